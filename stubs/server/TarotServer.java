// Stand-in for the tarot server that TarotRepository calls (webapps/tarot/game_data.php): draws
// three of the 22 major arcana for the user (useridstr), the spread (matrixid: 1 love, 7 career,
// 72 wealth, 63 health) and the day, and answers the cards with their display names and
// meanings and the spread with one tip per position (past, present, future).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class TarotServer {
    public static final String[] CARDS = {"The Fool", "The Magician", "The High Priestess", "The Empress",
            "The Emperor", "The Hierophant", "The Lovers", "The Chariot", "Strength", "The Hermit",
            "Wheel of Fortune", "Justice", "The Hanged Man", "Death", "Temperance", "The Devil", "The Tower",
            "The Star", "The Moon", "The Sun", "Judgement", "The World"};
    static final String[] MEANINGS = {"a fresh start", "skill put to use", "quiet intuition", "growth and care",
            "order and firm ground", "tradition and good counsel", "a heartfelt choice", "drive and will",
            "gentle courage", "time alone to reflect", "a turn of luck", "fairness and truth",
            "a new point of view", "an ending that clears the way", "balance and patience", "ties that bind",
            "a sudden shake-up", "hope and healing", "doubt and dreams", "joy and success", "an awakening",
            "completion"};
    static final String[] POSITIONS = {"Past", "Present", "Future"};

    public static LocalServer start() throws IOException {
        return new LocalServer(TarotServer::answer);
    }

    /** The spread's topic by matrix id, or null for an unknown spread. */
    static String topic(String matrixId) {
        switch (String.valueOf(matrixId)) {
            case "1": return "love";
            case "7": return "career";
            case "72": return "wealth";
            case "63": return "health";
            default: return null;
        }
    }

    /** The indexes of the three cards that the user draws for the spread today. */
    public static int[] draw(String userId, String matrixId) {
        List<Integer> deck = new ArrayList<>();
        for (int i = 0; i < CARDS.length; i++) {
            deck.add(i);
        }
        Collections.shuffle(deck, new Random((userId + "/" + matrixId + "/" + LocalDate.now()).hashCode()));
        return new int[]{deck.get(0), deck.get(1), deck.get(2)};
    }

    /** What a card says in a position of the spread, as the tip of that position. */
    public static String tip(int card, int position, String matrixId) {
        return CARDS[card] + " in your " + POSITIONS[position].toLowerCase() + " speaks of " + MEANINGS[card]
                + " in " + topic(matrixId) + ".";
    }

    static String answer(Map<String, String> query) {
        String matrixId = query.get("matrixid");
        if (!query.get("_path").endsWith("/webapps/tarot/game_data.php") || topic(matrixId) == null
                || query.get("useridstr") == null) {
            return null;
        }
        int[] drawn = draw(query.get("useridstr"), matrixId);
        JsonArray result = new JsonArray();
        JsonArray cards = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject info = new JsonObject();
            info.addProperty("title", CARDS[drawn[i]]);
            info.addProperty("content", CARDS[drawn[i]] + " stands for " + MEANINGS[drawn[i]] + ".");
            JsonArray infos = new JsonArray();
            infos.add(info);
            JsonObject card = new JsonObject();
            card.addProperty("name", CARDS[drawn[i]]);
            card.addProperty("position", i + 1);
            card.addProperty("index", drawn[i]);
            card.add("infos", infos);
            result.add(card);
            JsonObject slot = new JsonObject();
            slot.addProperty("idx", i + 1);
            slot.addProperty("desc", POSITIONS[i]);
            slot.addProperty("tips", tip(drawn[i], i, matrixId));
            slot.addProperty("remark", "");
            slot.addProperty("x", String.valueOf(i));
            slot.addProperty("y", "0");
            cards.add(slot);
        }
        JsonObject matrix = new JsonObject();
        matrix.addProperty("name", "Past, present and future");
        matrix.addProperty("matrixid", Integer.parseInt(matrixId));
        matrix.addProperty("jieshao", "Three cards on " + topic(matrixId) + ": where you come from, where you stand, where you go.");
        matrix.addProperty("record_id", Integer.toHexString((query.get("useridstr") + matrixId + LocalDate.now()).hashCode()));
        matrix.add("cards", cards);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.add("matrix", matrix);
        return reply.toString();
    }
}
