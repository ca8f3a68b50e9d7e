/*
 * Handles the config index response. A non-empty body is logged and parsed on a new thread by
 * ConfigParseTask, while a failure posts a ZodiacUtil event on the EventBus.
 */
package config.update;

import android.text.TextUtils;

import app.util.ZodiacUtil;

import app.network.StringCallback;

import org.greenrobot.eventbus.EventBus;

import log.LogUtils;

public final class ConfigCallback extends StringCallback {

    public final ConfigManager manager;

    public ConfigCallback(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object data) {
        // 请求数据正常下载
        String json = (String) data;
        // An empty or null body does nothing: nothing is parsed and no event is posted.
        if (!TextUtils.isEmpty(json)) {
            LogUtils.i("g" + "[onResponse]" + json);
            new Thread(new ConfigParseTask(manager, json)).start();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        LogUtils.i("g[onError]" + exception.toString());
        // Failure still posts the same event that ends every other update path.
        EventBus.getDefault().post(new ZodiacUtil());
    }
}
