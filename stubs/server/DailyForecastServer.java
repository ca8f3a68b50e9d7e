// Stand-in for the app's second horoscope server (SecondaryHoroscopeClient): answers
// GET v1/horoscope/v10541?date=yyyyMMdd&zodiac=<sign> with the sign's profile and its day,
// next day, week, month and year predictions worked out by Stars for that date.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public final class DailyForecastServer {

    public static LocalServer start() throws IOException {
        return new LocalServer(DailyForecastServer::answer);
    }

    static String answer(Map<String, String> query) {
        if (!query.get("_path").endsWith("/v1/horoscope/v10541") || Stars.index(query.get("zodiac")) < 0) {
            return null;
        }
        // The date in ASCII digits, yyyyMMdd; other digits (Arabic-Indic ones) are a bad request.
        if (!query.get("date").matches("[0-9]{8}")) {
            return null;
        }
        LocalDate day = LocalDate.parse(query.get("date"), DateTimeFormatter.BASIC_ISO_DATE);
        Stars stars = new Stars(query.get("zodiac"), day);
        JsonObject reply = new JsonObject();
        JsonObject analysis = new JsonObject();
        analysis.addProperty("summary", stars.text("life", "season"));
        analysis.addProperty("compatible", stars.match());
        reply.add("analysis", analysis);
        reply.add("today", daily(stars));
        reply.add("tomorrow", daily(new Stars(query.get("zodiac"), day.plusDays(1))));
        reply.add("week", span(stars, "week"));
        reply.add("month", span(stars, "month"));
        JsonObject year = span(stars, "year");
        year.addProperty("year", day.getYear());
        reply.add("year", year);
        return reply.toString();
    }

    static JsonObject daily(Stars stars) {
        JsonObject day = span(stars, "day");
        day.addProperty("date", stars.day.toString());
        day.addProperty("lucky_color_name", stars.luckyColorName());
        day.addProperty("lucky_color_code", stars.luckyColorCode());
        day.addProperty("lucky_numbers", String.valueOf(stars.luckyNumber()));
        day.addProperty("match_love", stars.match().toLowerCase());
        day.addProperty("match_career", Stars.SIGNS[(stars.sign + 3) % 12].toLowerCase());
        day.addProperty("match_friendship", Stars.SIGNS[(stars.sign + 9) % 12].toLowerCase());
        day.addProperty("rating_love", String.valueOf(stars.rate("love")));
        day.addProperty("rating_career", String.valueOf(stars.rate("career")));
        day.addProperty("rating_money", String.valueOf(stars.rate("money")));
        day.addProperty("rating_luck", String.valueOf(stars.rate("luck")));
        return day;
    }

    static JsonObject span(Stars stars, String span) {
        JsonObject out = new JsonObject();
        out.addProperty("general", stars.text("life", span));
        out.addProperty("love", stars.text("love", span));
        out.addProperty("career", stars.text("career", span));
        out.addProperty("money", stars.text("money", span));
        out.addProperty("wellness", stars.text("health", span));
        return out;
    }
}
