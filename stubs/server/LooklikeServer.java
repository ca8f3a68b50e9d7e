// Stand-in for the look-alike service of lookalikeapi.LooklikeApi. POST detect reads the Base64
// photo and finds the face as the box of skin-coloured pixels: its box, 150 landmarks on the oval
// in the box, the head angles from where the face sits in the photo and how its skin is tilted,
// and the gender from the face's build (a box at least 0.8 as wide as high reads "male"); no skin,
// no face. POST match answers the celebrities of the asked gender, the closest head pose first,
// each with a picture served by GET img/<n>.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

public final class LooklikeServer {
    /** Name, Chinese name, gender (1 male, 2 female), yaw, pitch, roll, picture colour. */
    static final Object[][] CELEBRITIES = {
            {"Leo Marlow", "里奥·马洛", 1, 0.0, 0.0, 0.0, 0x8A5A44},
            {"Oscar Vance", "奥斯卡·万斯", 1, 15.0, 5.0, 3.0, 0xC68642},
            {"Hugo Brandt", "雨果·勃兰特", 1, -15.0, -5.0, -3.0, 0xE0AC69},
            {"Nora Castell", "诺拉·卡斯特尔", 2, 0.0, 0.0, 0.0, 0xF1C27D},
            {"Iris Delane", "艾丽丝·德莱恩", 2, 15.0, 5.0, 3.0, 0xFFDBAC},
            {"Mia Sorrento", "米娅·索伦托", 2, -15.0, -5.0, -3.0, 0xD9A066},
    };

    private static LocalServer server;

    public static LocalServer start() throws IOException {
        server = new LocalServer(LooklikeServer::answer);
        return server;
    }

    static String answer(Map<String, String> request) {
        String path = request.get("_path");
        try {
            if (path.endsWith("/detect")) {
                String image = JsonParser.parseString(request.get("_body")).getAsJsonObject().get("image").getAsString();
                return detect(ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(image)))).toString();
            }
            if (path.endsWith("/match")) {
                return match(JsonParser.parseString(request.get("_body")).getAsJsonObject()).toString();
            }
            if (path.matches(".*/img/\\d+")) {
                return picture((Integer) CELEBRITIES[Integer.parseInt(path.replaceAll(".*/", ""))][6]);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return null;
    }

    static boolean skin(int rgb) {
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;
        return r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && r - g > 15;
    }

    static JsonObject detect(BufferedImage image) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1;
        double count = 0, sumX = 0, sumY = 0, sumXX = 0, sumYY = 0, sumXY = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (skin(image.getRGB(x, y))) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                    count++;
                    sumX += x;
                    sumY += y;
                    sumXX += (double) x * x;
                    sumYY += (double) y * y;
                    sumXY += (double) x * y;
                }
            }
        }
        JsonArray faces = new JsonArray();
        // A face fills at least a twentieth of the photo.
        if (count * 20 >= image.getWidth() * image.getHeight()) {
            double width = right - left + 1;
            double height = bottom - top + 1;
            double cx = sumX / count;
            double cy = sumY / count;
            // Tilt of the skin's long axis from upright (second moments).
            double xx = sumXX / count - cx * cx;
            double yy = sumYY / count - cy * cy;
            double xy = sumXY / count - cx * cy;
            double roll = Math.toDegrees(0.5 * Math.atan2(2 * xy, yy - xx));
            JsonObject face = new JsonObject();
            JsonObject gender = new JsonObject();
            gender.addProperty("type", width >= 0.8 * height ? "male" : "female");
            face.add("gender", gender);
            JsonObject angle = new JsonObject();
            angle.addProperty("yaw", Math.round((cx / image.getWidth() - 0.5) * 90));
            angle.addProperty("pitch", Math.round((cy / image.getHeight() - 0.5) * 60));
            angle.addProperty("roll", Math.round(roll));
            face.add("angle", angle);
            JsonObject landmarks = new JsonObject();
            for (int i = 0; i < 150; i++) {
                JsonObject point = new JsonObject();
                point.addProperty("x", Math.round(left + width / 2 + width / 2 * Math.sin(2 * Math.PI * i / 150)));
                point.addProperty("y", Math.round(top + height / 2 - height / 2 * Math.cos(2 * Math.PI * i / 150)));
                landmarks.add("point_" + i, point);
            }
            face.add("landmark150", landmarks);
            JsonObject location = new JsonObject();
            location.addProperty("left", left);
            location.addProperty("top", top);
            location.addProperty("width", width);
            location.addProperty("height", height);
            face.add("location", location);
            faces.add(face);
        }
        JsonObject result = new JsonObject();
        result.add("face_list", faces);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        return reply;
    }

    static JsonObject match(JsonObject request) {
        int gender = request.get("gender").getAsInt();
        double yaw = request.get("yaw").getAsDouble();
        double pitch = request.get("pitch").getAsDouble();
        double roll = request.get("roll").getAsDouble();
        java.util.List<Integer> found = new java.util.ArrayList<>();
        for (int i = 0; i < CELEBRITIES.length; i++) {
            if ((Integer) CELEBRITIES[i][2] == gender) {
                found.add(i);
            }
        }
        found.sort(java.util.Comparator.comparingDouble(i -> Math.abs((Double) CELEBRITIES[i][3] - yaw)
                + Math.abs((Double) CELEBRITIES[i][4] - pitch) + Math.abs((Double) CELEBRITIES[i][5] - roll)));
        JsonArray celebrities = new JsonArray();
        for (int i : found) {
            JsonObject celebrity = new JsonObject();
            celebrity.addProperty("enName", (String) CELEBRITIES[i][0]);
            celebrity.addProperty("cnName", (String) CELEBRITIES[i][1]);
            celebrity.addProperty("img", server.url() + "img/" + i);
            celebrities.add(celebrity);
        }
        JsonObject reply = new JsonObject();
        reply.add("celebrities", celebrities);
        return reply;
    }

    /** A portrait: a face of the colour on a grey ground, as a PNG data URI that LocalServer sends as the image. */
    static String picture(int colour) throws IOException {
        BufferedImage image = new BufferedImage(120, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.LIGHT_GRAY);
        graphics.fillRect(0, 0, 120, 150);
        graphics.setColor(new Color(colour));
        graphics.fillOval(25, 20, 70, 95);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
