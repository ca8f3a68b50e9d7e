// Stand-in for the star-sign server that HoroscopeClient (horoscope3) asks in Chinese locales:
// answers POST 872-1?star=<pinyin name> with the sign's day, tomorrow, week, month and year
// readings worked out by Stars (in English: the stand-in writes no Chinese).
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Map;

public final class StarServer {
    /** Pinyin names in the order of Stars.SIGNS. */
    static final String[] PINYIN = {"baiyang", "jinniu", "shuangzi", "juxie", "shizi", "chunv", "tiancheng",
            "tianxie", "sheshou", "mojie", "shuiping", "shuangyu"};

    public static LocalServer start() throws IOException {
        return new LocalServer(StarServer::answer);
    }

    static String answer(Map<String, String> query) {
        int sign = Arrays.asList(PINYIN).indexOf(query.get("star"));
        JsonObject reply = new JsonObject();
        if (!query.get("_path").endsWith("/872-1") || sign < 0) {
            reply.addProperty("showapi_res_code", -1);
            reply.addProperty("showapi_res_error", "unknown star");
            return reply.toString();
        }
        LocalDate today = LocalDate.now();
        Stars stars = new Stars(Stars.SIGNS[sign], today);
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        body.addProperty("star", PINYIN[sign]);
        body.add("day", day(stars));
        body.add("tomorrow", day(new Stars(Stars.SIGNS[sign], today.plusDays(1))));
        body.add("week", span(stars, "week"));
        body.add("month", span(stars, "month"));
        JsonObject year = span(stars, "year");
        year.addProperty("oneword", stars.text("life", "year"));
        year.addProperty("general_index", String.valueOf(stars.rate("year")));
        body.add("year", year);
        reply.addProperty("showapi_res_code", 0);
        reply.addProperty("showapi_res_error", "");
        reply.add("showapi_res_body", body);
        return reply.toString();
    }

    static JsonObject day(Stars stars) {
        JsonObject out = span(stars, "day");
        out.addProperty("lucky_color", stars.luckyColorName());
        out.addProperty("lucky_num", String.valueOf(stars.luckyNumber()));
        out.addProperty("lucky_direction", stars.luckyDirection());
        out.addProperty("grxz", stars.match());
        out.addProperty("day_notice", stars.text("luck", "day"));
        return out;
    }

    static JsonObject span(Stars stars, String span) {
        JsonObject out = new JsonObject();
        out.addProperty("time", stars.day.toString());
        out.addProperty("general_txt", stars.text("life", span));
        out.addProperty("love_txt", stars.text("love", span));
        out.addProperty("work_txt", stars.text("career", span));
        out.addProperty("money_txt", stars.text("money", span));
        out.addProperty("health_txt", stars.text("health", span));
        out.addProperty("summary_star", stars.overall());
        out.addProperty("love_star", stars.rate("love"));
        out.addProperty("work_star", stars.rate("career"));
        out.addProperty("money_star", stars.rate("money"));
        return out;
    }
}
