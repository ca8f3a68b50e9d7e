// Stand-in for the translation server that Translator calls (translate_a/single): no real
// translation can be had here, so each sentence of q comes back as its own "translation", and
// the sentences joined give q again.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

public final class TranslateServer {

    public static LocalServer start() throws IOException {
        return new LocalServer(TranslateServer::answer);
    }

    static String answer(Map<String, String> query) {
        if (!query.get("_path").endsWith("/translate_a/single") || !query.containsKey("q")) {
            return null;
        }
        JsonArray sentences = new JsonArray();
        for (String sentence : query.get("q").split("(?<=[.!?] )")) {
            JsonObject item = new JsonObject();
            item.addProperty("trans", sentence);
            item.addProperty("orig", sentence);
            sentences.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("sentences", sentences);
        reply.addProperty("src", query.getOrDefault("sl", "auto"));
        return reply.toString();
    }
}
