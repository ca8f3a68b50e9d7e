package lookalikeapi;

import com.dorridex.horoscope.looklike.bean.Celebrity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last look-alike matches for the result screen, and the landmark keys read from a
 * detected face.
 */
public final class LooklikeClient {
    private static LooklikeClient instance;

    /**
     * The keys of a face's "landmark150" object, "point_0" to "point_149". The service's own names
     * are not in the code; these are the ones our look-alike service answers with.
     */
    public static final List<String> landmarkKeys = new ArrayList<>();

    static {
        for (int i = 0; i < 150; i++) {
            landmarkKeys.add("point_" + i);
        }
    }

    public List<Celebrity> celebrities;

    public static synchronized LooklikeClient getInstance() {
        if (instance == null) {
            instance = new LooklikeClient();
        }
        return instance;
    }
}
