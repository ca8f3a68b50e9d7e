// Stand-in for the app's horoscope server (HoroscopeClient): answers GET data?horoscope=<Sign>
// with the sign's today, tomorrow, week, month and year readings worked out by Stars, and GET
// love_compatibility?horoscope1=&horoscope2= with a reading of the pair.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;

public final class HoroscopeServer {
    static final String[] ASPECTS = {"Personal", "Love", "Health", "Career"};

    public static LocalServer start() throws IOException {
        return new LocalServer(HoroscopeServer::answer);
    }

    static String answer(Map<String, String> query) {
        String path = query.get("_path");
        JsonObject reply = new JsonObject();
        if (path.endsWith("/data") && Stars.index(query.get("horoscope")) >= 0) {
            LocalDate today = LocalDate.now();
            Stars stars = new Stars(query.get("horoscope"), today);
            JsonObject data = new JsonObject();
            data.add("today", readings(stars, "day"));
            data.add("tomorrow", readings(new Stars(query.get("horoscope"), today.plusDays(1)), "day"));
            data.addProperty("today_rate", stars.overall());
            data.addProperty("week", stars.text("life", "week"));
            data.addProperty("month", stars.text("life", "month"));
            data.addProperty("year", stars.text("life", "year"));
            reply.addProperty("status", "ok");
            reply.add("data", data);
        } else if (path.endsWith("/love_compatibility")
                && Stars.index(query.get("horoscope1")) >= 0 && Stars.index(query.get("horoscope2")) >= 0) {
            Stars first = new Stars(query.get("horoscope1"), LocalDate.now());
            Stars second = new Stars(query.get("horoscope2"), LocalDate.now());
            // Signs of one element, or of fire with air and earth with water, go well together.
            int a = first.sign % 4;
            int b = second.sign % 4;
            boolean kin = a == b || a + b == 2 || a + b == 4;
            JsonObject data = new JsonObject();
            data.addProperty("horoscope1", first.name());
            data.addProperty("horoscope2", second.name());
            data.addProperty("rate", kin ? 4 + (a == b ? 1 : 0) : 2);
            data.addProperty("content", first.name() + " (" + first.element() + ") and " + second.name() + " ("
                    + second.element() + ") " + (kin ? "share a natural ease: their elements feed each other."
                    : "pull in different directions: patience turns the difference into balance."));
            reply.addProperty("status", "ok");
            reply.addProperty("message", "");
            reply.add("data", data);
        } else {
            reply.addProperty("status", "error");
        }
        return reply.toString();
    }

    static JsonArray readings(Stars stars, String span) {
        JsonArray list = new JsonArray();
        for (String aspect : ASPECTS) {
            JsonObject content = new JsonObject();
            content.addProperty("title", aspect);
            content.addProperty("content", stars.text(aspect.toLowerCase(), span));
            content.addProperty("rate", stars.rate(aspect.toLowerCase()));
            list.add(content);
        }
        return list;
    }
}
