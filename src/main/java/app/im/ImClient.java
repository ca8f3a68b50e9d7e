package app.im;

import android.os.Handler;
import android.os.Looper;

import com.dorridex.horoscope.api.TarotRepository;
import com.dorridex.horoscope.bean.IMMessageBean;

import java.util.ArrayList;

/**
 * Chat with a tarot reader about the current reading. The conversation is kept for the reading
 * it belongs to; the reader's side is ChatService. Messages reach the listener of the last
 * loadChat call on the main thread.
 */
public final class ImClient {
    public static ImClient instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Messages of both sides, oldest first.
     */
    public final ArrayList<IMMessageBean> history = new ArrayList<>();
    /**
     * The reading the history belongs to.
     */
    public Object reading;
    public ImMessageListener listener;

    public interface ImMessageListener {
        void onMessageReceived(IMMessageBean msg);

        /**
         * The reader's typing placeholder msg now asks for the user's problem.
         */
        void onProblemRequested(IMMessageBean msg);
    }

    /**
     * Given with each message sent. The message's code shows how sending went.
     */
    public interface ImSendCallback {
    }

    public static ImClient getInstance() {
        if (instance == null) {
            instance = new ImClient();
        }
        return instance;
    }

    /**
     * Hands the conversation so far to listener. A new reading starts a new conversation: the
     * reader greets, then types and 2 s later asks about the user's problem.
     */
    public void loadChat(ImMessageListener listener) {
        this.listener = listener;
        if (reading != TarotRepository.instance.tarotResponse) {
            reading = TarotRepository.instance.tarotResponse;
            history.clear();
        }
        if (history.isEmpty()) {
            IMMessageBean hello = new IMMessageBean(IMMessageBean.RECEIVE);
            hello.setSayHello(true);
            hello.setCode(IMMessageBean.CODE_RECEIVE_SUCCESS);
            final IMMessageBean problem = new IMMessageBean(IMMessageBean.RECEIVE);
            problem.setCode(IMMessageBean.CODE_RECEIVE_WAITING);
            history.add(hello);
            history.add(problem);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ImClient.this.listener.onProblemRequested(problem);
                }
            }, 2000);
        }
        for (IMMessageBean msg : new ArrayList<>(history)) {
            listener.onMessageReceived(msg);
        }
    }

    /**
     * Sends the user's message; 1.5 s later it counts as sent and the reader's answer arrives.
     */
    public void send(final IMMessageBean msg, ImSendCallback callback) {
        final String answer = ChatService.answer(msg.getMessage());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                msg.setCode(IMMessageBean.CODE_SEND_SUCCESS);
                history.add(msg);
                IMMessageBean reply = new IMMessageBean(IMMessageBean.RECEIVE);
                reply.setCode(IMMessageBean.CODE_RECEIVE_SUCCESS);
                reply.setMessage(answer);
                history.add(reply);
                if (listener != null) {
                    listener.onMessageReceived(reply);
                }
            }
        }, 1500);
    }
}
