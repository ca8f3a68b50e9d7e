// Stand-in for Face++ Detect (POST facepp/v3/detect, which api.FaceApi calls): decodes image_base64
// and answers with the faces that Faces finds in it (none for a blank picture), each with the
// landmarks the app reads, gender, age and beauty scores worked out from the picture.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Base64;
import java.util.Map;

/**
 * Answers a detect call with these landmarks and gender, age and beauty attributes, where Face++
 * returns them only when return_landmark and return_attributes ask; Face++ also sends image_id and
 * time_used, left out here, and scores beauty from a male and a female view separately, while here
 * both scores are one value.
 */
public final class FaceppServer {
    /** Landmark names and their places, as fractions of the face's box. */
    static final Object[][] LANDMARKS = {
            {"left_eyebrow_left_corner", .18, .30}, {"right_eyebrow_right_corner", .82, .30},
            {"left_eye_left_corner", .22, .40}, {"left_eye_right_corner", .42, .40},
            {"right_eye_left_corner", .58, .40}, {"right_eye_right_corner", .78, .40},
            {"contour_left4", .03, .55}, {"contour_right4", .97, .55},
            {"nose_contour_left1", .44, .45}, {"nose_contour_right1", .56, .45}, {"nose_tip", .50, .62},
            {"mouth_left_corner", .35, .78}, {"mouth_upper_lip_top", .50, .74},
            {"mouth_right_corner", .65, .78}, {"mouth_lower_lip_bottom", .50, .84}};

    public static LocalServer start() throws IOException {
        return new LocalServer(FaceppServer::answer);
    }

    static String answer(Map<String, String> query) {
        if (!query.get("_path").endsWith("/facepp/v3/detect") || !query.containsKey("image_base64")) {
            return null;
        }
        JsonArray faces = new JsonArray();
        for (Faces.Face face : Faces.read(Base64.getMimeDecoder().decode(query.get("image_base64"))).faces) {
            JsonObject rectangle = new JsonObject();
            rectangle.addProperty("left", face.left);
            rectangle.addProperty("top", face.top);
            rectangle.addProperty("width", face.width());
            rectangle.addProperty("height", face.height());
            JsonObject landmark = new JsonObject();
            for (Object[] point : LANDMARKS) {
                int[] xy = face.at((Double) point[1], (Double) point[2]);
                JsonObject p = new JsonObject();
                p.addProperty("x", xy[0]);
                p.addProperty("y", xy[1]);
                landmark.add((String) point[0], p);
            }
            JsonObject attributes = new JsonObject();
            attributes.add("gender", value(face.female() ? "Female" : "Male"));
            JsonObject age = new JsonObject();
            age.addProperty("value", face.age());
            attributes.add("age", age);
            JsonObject beauty = new JsonObject();
            beauty.addProperty("male_score", Math.round(face.beauty() * 1000) / 1000.0);
            beauty.addProperty("female_score", Math.round(face.beauty() * 1000) / 1000.0);
            attributes.add("beauty", beauty);
            JsonObject item = new JsonObject();
            item.addProperty("face_token", Integer.toHexString(rectangle.hashCode()));
            item.add("face_rectangle", rectangle);
            item.add("landmark", landmark);
            item.add("attributes", attributes);
            faces.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("request_id", Long.toHexString(System.nanoTime()));
        reply.add("faces", faces);
        reply.addProperty("face_num", faces.size());
        return reply.toString();
    }

    private static JsonObject value(String value) {
        JsonObject object = new JsonObject();
        object.addProperty("value", value);
        return object;
    }
}
