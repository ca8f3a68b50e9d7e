/*
 * Reads the tarot response held in TarotRepository.instance at the moment of each call and pulls
 * out one field of the result or matrix card at position 0, 1 or 2. The twelve getters share one
 * pattern: text getters return an empty string and image getters return 0 when no response is
 * stored, so callers see blanks until a response arrives. Nothing is cached, so a newly stored
 * response is picked up by the next call.
 */
package app.tarot;

import com.dorridex.horoscope.api.TarotRepository;
import com.dorridex.horoscope.api.tarot.TarotResponse;

import app.ads2.HoroscopeApp;
import util.ResourceUtils;

/**
 * Reads names, texts, images and tips of the three drawn cards from the current tarot response.
 */
public final class TarotUtils {

    public static String getResult0Name() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        // No stored response yields an empty name rather than null.
        if (response == null) return "";

        // get(0) needs a result list with at least one entry; a null entry in that slot is handled
        // below.
        final TarotResponse.Result result0 = response.getResult().get(0);

        if (result0 != null) return result0.getName();

        return "";
    }

    public static String getResult0Content() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response == null) return "";

        final TarotResponse.Result result0 = response.getResult().get(0);

        // Returns only the first info entry's content; a null entry or infos list gives "".
        if (result0 != null && result0.getInfos() != null) {
            // get content
            return result0.getInfos().get(0).getContent();
        }

        return "";
    }

    /**
     * Maps the first result's card index to a mipmap resource id, looked up by name in the app's
     * package.
     */
    public static int getResult0Image() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response != null) {
            final TarotResponse.Result result0 = response.getResult().get(0);
            final int index = result0.getIndex();
            // Resource names count from 1 while the index counts from 0, so index 0 gives
            // major_arcana_1 and index 21 gives major_arcana_22.
            final String image = "major_arcana_" + (index + 1);
            return ResourceUtils.getIdentifier(HoroscopeApp.instance.context.getPackageName(), "mipmap", image);
        }

        return 0;
    }

    public static String getMatrixCard0Tips() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response == null) return "";

        // Tips come from the matrix card list, which is separate from the result list, at the same
        // position.
        final TarotResponse.Matrix.Card card0 = response.getMatrix().getCards().get(0);

        if (card0 != null) return card0.getTips();

        return "";
    }

    public static String getResult1Name() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response == null) return "";

        // Position 1 needs at least two results.
        final TarotResponse.Result result1 = response.getResult().get(1);

        if (result1 != null) {
            return result1.getName();
        }

        return "";
    }

    public static String getResult1Content() {
        final TarotResponse response = TarotRepository.instance.tarotResponse;
        if (response == null) return "";
        // As in the position 0 case, only the first info entry's content is returned from this
        // entry.
        final TarotResponse.Result result1 = response.getResult().get(1);
        // get content
        if (result1 != null && result1.getInfos() != null) return result1.getInfos().get(0).getContent();
        return "";
    }

    public static int getResult1Image() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response != null) {
            // Here the entry is used directly, so a stored response must hold a non-null result at
            // position 1.
            final TarotResponse.Result result1 = response.getResult().get(1);
            final int index = result1.getIndex();
            final String image = "major_arcana_" + (index + 1);
            return ResourceUtils.getIdentifier(HoroscopeApp.instance.context.getPackageName(), "mipmap", image);
        }

        return 0;
    }

    public static String getMatrixCard1Tips() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response == null) return "";

        // Position 1 of the matrix card list, which must hold at least two cards.
        final TarotResponse.Matrix.Card card1 = response.getMatrix().getCards().get(1);

        if (card1 != null) return card1.getTips();

        return "";
    }

    public static String getResult2Name() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response == null) return "";

        // Position 2 needs at least three results.
        final TarotResponse.Result result2 = response.getResult().get(2);

        if (result2 != null) {
            return result2.getName();
        }

        return "";
    }

    public static String getResult2Content() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response == null) {
            return "";
        }

        final TarotResponse.Result result2 = response.getResult().get(2);

        // Requires both the entry and its infos list to be present; the infos list must then have
        // a first entry.
        if (result2 != null && result2.getInfos() != null) {
            // get content
            return result2.getInfos().get(0).getContent();
        }

        return "";
    }

    public static int getResult2Image() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response != null) {
            final TarotResponse.Result result2 = response.getResult().get(2);
            // An index of 2 here gives major_arcana_3.
            final int index = result2.getIndex();
            final String image = "major_arcana_" + (index + 1);
            return ResourceUtils.getIdentifier(
                HoroscopeApp.instance.context.getPackageName(), "mipmap", image
            );
        }

        return 0;
    }

    public static String getMatrixCard2Tips() {

        final TarotResponse response = TarotRepository.instance.tarotResponse;

        if (response == null) return "";

        // Last of the three tip getters; the card list must hold at least three cards.
        final TarotResponse.Matrix.Card card2 = response.getMatrix().getCards().get(2);

        if (card2 != null) return card2.getTips();

        return "";
    }
}
