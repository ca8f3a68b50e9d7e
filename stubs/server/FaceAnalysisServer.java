// Stand-in for the face analysis backend (api.FaceAnalysisService: beauty/test, beauty/compete,
// face/shape, skin/test): reads the uploaded picture at the form field url (the upload stand-in's
// file:// address) and works its answer out of the faces that Faces finds there; code -1001 when
// there is none.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FaceAnalysisServer {
    /** Shape type, name and description. */
    static final String[][] SHAPES = {
            {"square_face", "Square face", "A broad forehead and a strong, square jaw of the same width."},
            {"long_square_face", "Long square face", "A long face with straight sides and a firm jaw."},
            {"pear_face", "Pear face", "The jaw is wider than the forehead."},
            {"asymmetric_face", "Asymmetric face", "The two halves of the face differ clearly."},
            {"long_face", "Long face", "The face is much longer than it is wide."},
            {"round_face", "Round face", "About as wide as long, with soft, full cheeks."},
            {"oval_face", "Oval face", "Longer than wide, with a rounded jaw a little narrower than the forehead."}};

    public static LocalServer start() throws IOException {
        return new LocalServer(FaceAnalysisServer::answer);
    }

    static String answer(Map<String, String> query) {
        String path = query.get("_path");
        List<Faces.Face> faces;
        try {
            faces = Faces.read(Files.readAllBytes(Paths.get(URI.create(query.get("url"))))).faces;
        } catch (IOException | RuntimeException e) {
            faces = new ArrayList<>();
        }
        JsonObject reply = new JsonObject();
        if (faces.isEmpty()) {
            reply.addProperty("code", -1001);
            return reply.toString();
        }
        Faces.Face face = faces.get(0);
        JsonObject data = new JsonObject();
        if (path.endsWith("/beauty/test")) {
            double total = round(face.beauty());
            data.addProperty("totalScore", total);
            data.add("detailScores", scores("eye", face.symmetry(.25, .5), "nose", face.symmetry(.45, .7),
                    "mouth", face.symmetry(.65, .9), "face", face.symmetry(0, 1)));
            data.addProperty("scoreString", String.valueOf(total));
            data.addProperty("rankingString", Math.round(Math.max(0, total - 40) * 100 / 60) + "%");
            data.addProperty("resultDescribe", "Your beauty score is %s, higher than %r of the faces tested.");
            data.addProperty("gender", face.female() ? "female" : "male");
            data.add("faceRectangle", box(face));
        } else if (path.endsWith("/skin/test")) {
            double total = round((face.evenness() + 100 * face.brightness()) / 2);
            data.addProperty("totalScore", total);
            data.add("detailScores", scores("evenness", face.evenness(), "brightness", 100 * face.brightness()));
            data.addProperty("scoreString", String.valueOf(total));
            data.addProperty("rankingString", total >= 80 ? "smooth and even" : total >= 60 ? "fairly even" : "uneven");
            data.addProperty("resultDescribe", "Your skin scores %s: %r.");
            data.addProperty("gender", face.female() ? "female" : "male");
            data.add("faceRectangle", box(face));
        } else if (path.endsWith("/face/shape")) {
            String[] shape = SHAPES[shape(face)];
            data.addProperty("faceShapeType", shape[0]);
            data.addProperty("faceShapeName", shape[1]);
            data.addProperty("faceShapeDescribe", shape[2]);
            data.add("faceRectangle", box(face));
        } else if (path.endsWith("/beauty/compete")) {
            faces = new ArrayList<>(faces);
            faces.sort((a, b) -> Double.compare(b.beauty(), a.beauty()));
            JsonArray ranking = new JsonArray();
            for (int i = 0; i < faces.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("ranking", i + 1);
                item.addProperty("totalScore", round(faces.get(i).beauty()));
                item.add("faceRectangle", box(faces.get(i)));
                ranking.add(item);
            }
            data.add("rankingFaces", ranking);
            data.addProperty("resultDescribe", String.format(Locale.ROOT, "%d faces took part; the winner scores %s.",
                    faces.size(), round(faces.get(0).beauty())));
        } else {
            return null;
        }
        reply.addProperty("code", 0);
        reply.add("data", data);
        return reply.toString();
    }

    /** Index into SHAPES from the patch's fill of its box, its widths near the top and bottom, mirror likeness and height to width. */
    static int shape(Faces.Face face) {
        double aspect = face.height() / (double) face.width();
        if (face.fill(-1) > .9) {
            return aspect > 1.3 ? 1 : 0;
        }
        if (face.fill(.8) > face.fill(.2) * 1.15) {
            return 2;
        }
        if (face.symmetry(0, 1) < 80) {
            return 3;
        }
        return aspect > 1.5 ? 4 : aspect < 1.1 ? 5 : 6;
    }

    private static JsonArray scores(Object... typesAndScores) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < typesAndScores.length; i += 2) {
            JsonObject item = new JsonObject();
            item.addProperty("type", (String) typesAndScores[i]);
            item.addProperty("score", round((Double) typesAndScores[i + 1]));
            list.add(item);
        }
        return list;
    }

    private static JsonObject box(Faces.Face face) {
        int[] widened = face.widened();
        JsonObject box = new JsonObject();
        box.addProperty("expansionLeft", widened[0]);
        box.addProperty("expansionTop", widened[1]);
        box.addProperty("expansionRight", widened[2]);
        box.addProperty("expansionBottom", widened[3]);
        return box;
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
