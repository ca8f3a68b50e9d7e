package app.tarot.card;

import com.dorridex.horoscope.bean.IMMessageBean;
import com.dorridex.horoscope.ui.tarot.TarotReaderChatActivity;

import app.im.ImClient;

/**
 * Shows the reader's messages in the chat list, each once, and turns the reader's typing
 * placeholder into the question about the user's problem.
 */
public final class ChatLoadCallback implements ImClient.ImMessageListener {
    public final TarotReaderChatActivity activity;

    public ChatLoadCallback(TarotReaderChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(IMMessageBean msg) {
        if (!activity.messages.contains(msg)) {
            activity.messages.add(msg);
        }
        activity.adapter.notifyDataSetChanged();
        activity.messageList.scrollToPosition(activity.adapter.getItemCount() - 1);
    }

    @Override
    public void onProblemRequested(IMMessageBean msg) {
        msg.setSayProblem(true);
        msg.setCode(IMMessageBean.CODE_RECEIVE_SUCCESS);
        activity.adapter.notifyDataSetChanged();
    }
}
