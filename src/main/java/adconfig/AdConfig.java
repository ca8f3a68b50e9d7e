package adconfig;

import android.content.Context;

import io.lemon.api.base.bean.AdBean;

import java.util.HashMap;

/**
 * The ads the app uses, by config key, and the context to load them with.
 */
public final class AdConfig {
    public final Context context;
    public final HashMap<String, AdBean> adBeans = new HashMap<>();

    public AdConfig(Context context) {
        this.context = context;
    }
}
