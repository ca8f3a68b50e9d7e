/*
 * Pairs a fixed banner listener owner with a JSON payload that stays null until assigned.
 */
package app.json.task;

import org.json.JSONObject;

import app.ads.AdCallbacks;
import app.ads.BannerListener;

public final class JsonResult implements AdCallbacks.Listener {
    public JSONObject json;
    public final BannerListener owner;

    public JsonResult(BannerListener owner) {
        this.owner = owner;
    }
}
