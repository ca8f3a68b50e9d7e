package app.im;

import com.dorridex.horoscope.bean.IMMessageBean;

/**
 * Sends one of the user's chat messages, off the main thread.
 */
public final class ImSendTask implements Runnable {
    public final IMMessageBean message;
    public final ImClient.ImSendCallback callback;

    public ImSendTask(IMMessageBean message, ImClient.ImSendCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        ImClient.getInstance().send(message, callback);
    }
}
