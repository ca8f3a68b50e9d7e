/*
 * Binds chat messages into a list that uses two row layouts, one for sent messages and one for
 * received ones. The constructor registers a layout for each message type in layoutIds.
 * getDefaultItemViewType reads the type from each ChatItem, onCreateDefaultViewHolder inflates the
 * registered layout for that type, and convert then fills the row. Sent rows show the text, plus a
 * progress bar while the message is sending. Received rows show the reader's avatar and one of
 * four things: a typing animation, a greeting that lists three drawn cards, a question picked by
 * problemType, or plain text.
 */
package horoscope.ui2;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import app.tarot.TarotReader;
import app.tarot.TarotUtils;
import app.ads2.UserSession;
import app.util.AppUtils;
import format.CardNameFormatter;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.bean.IMMessageBean;
import com.dorridex.horoscope.view.TypingView;

import entity.ChatItem;

import java.util.List;

public final class ChatAdapter extends ItemAdapter {
    /**
     * Supplies the avatar lookup name and the display name used in received rows.
     */
    public TarotReader reader;
    /**
     * Compared against "love", "career", "wealth" and "health" to pick the question text; null or
     * any other value leaves that text unset.
     */
    public String problemType;

    public ChatAdapter(@Nullable List<IMMessageBean> data,TarotReader reader,String problemType) {
        // The layout argument is 0 because onCreateDefaultViewHolder below takes each row's layout
        // from layoutIds.
        super(0, data);

        // layoutIds has no initializer, so it is still null at this point and must be created
        // before the first put.
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(IMMessageBean.SENT, R.layout.item_im_chat_self);
        if (layoutIds == null) {
            layoutIds = new SparseIntArray();
        }
        layoutIds.put(IMMessageBean.RECEIVE, R.layout.item_im_chat_reader);
        this.reader = reader;
        this.problemType = problemType;
    }
    @Override
    public final void convert(ItemViewHolder holder, Object item) {
        // Every item must be an IMMessageBean; any other type throws ClassCastException here.
        IMMessageBean imData = (IMMessageBean) item;
        int itemType = holder.getItemViewType();
        // View types other than SENT and RECEIVE fall through and leave the row unbound.
        switch (itemType) {
            case IMMessageBean.SENT:
                ((TextView) holder.getView(R.id.tv_content)).setText(imData.getMessage());
                ProgressBar progressBar = holder.getView(R.id.progressBar);
                // Success and failure both hide the bar; any other code leaves it as it was, which
                // may be a recycled row's earlier state.
                if(imData.getCode()==IMMessageBean.CODE_SENDING){
                    progressBar.setVisibility(View.VISIBLE);
                }else if(imData.getCode()==IMMessageBean.CODE_SEND_SUCCESS){
                    progressBar.setVisibility(View.GONE);
                }else if(imData.getCode()==IMMessageBean.CODE_SEND_FAIL){
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case IMMessageBean.RECEIVE:
                TextView content = holder.getView(R.id.tv_content);
                View autoMessage1 = holder.getView(R.id.auto_message1);
                View autoMessage2 = holder.getView(R.id.auto_message2);
                View waiting = holder.getView(R.id.waiting);
                ImageView avatar = holder.getView(R.id.iv_avatar);
                // The lowercased result of reader.name() is looked up as a mipmap name;
                // getIdentifier returns 0 when no such resource exists.
                String avatarName = reader.name().toLowerCase();
                avatar.setImageResource(context.getResources().getIdentifier(avatarName, "mipmap",
                        context.getPackageName()));
                // A waiting message shows its text together with the animated typing indicator,
                // and hides both auto-message blocks.
                if (imData.getCode() == IMMessageBean.CODE_RECEIVE_WAITING) {
                    content.setVisibility(View.VISIBLE);
                    content.setText(imData.getMessage());
                    autoMessage1.setVisibility(View.GONE);
                    autoMessage2.setVisibility(View.GONE);
                    waiting.setVisibility(View.VISIBLE);
                    TypingView typing = holder.getView(R.id.typing);
                    typing.setDelayMilliseconds(500);
                    typing.setPaintColor(Color.parseColor("#FFFFFF"));
                    // Width and height are given in dp and converted to pixels, so the indicator
                    // is 76 by 49 dp on any screen density.
                    typing.width = AppUtils.dpToPx(76);
                    typing.height = AppUtils.dpToPx(49);
                    typing.setSmallRadius(AppUtils.dpToPx(3));
                    typing.setBigRadius(AppUtils.dpToPx(5));
                    // start the typing animation once
                    synchronized (typing) {
                        if (!typing.started) {
                            typing.started = true;
                            typing.postInvalidate();
                            typing.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A holder recycled from a waiting row may still be animating, so the
                    // animation is stopped and hidden before other content is shown.
                    waiting.setVisibility(View.GONE);
                    TypingView typing = holder.getView(R.id.typing);
                    // stop the typing animation if it runs
                    synchronized (typing) {
                        if (typing.started) {
                            typing.started = false;
                            typing.postInvalidate();
                            typing.setVisibility(View.GONE);
                        }
                    }
                    // The greeting replaces the plain text with the first auto-message block,
                    // filled from the user's nickname and the three drawn cards.
                    if (imData.isSayHello()) {
                        content.setVisibility(View.GONE);
                        autoMessage1.setVisibility(View.VISIBLE);
                        autoMessage2.setVisibility(View.GONE);
                        TextView tvRobotSay = holder.getView(R.id.tv_robot_say);
                        String userName = UserSession.getNickname();
                        String detail;
                        // Builds a block that begins with a newline and has one "label: card" line
                        // for each of the three positions, each ending in a newline, e.g.
                        // "\nStart: A\nCenter: B\nEnd: C\n".
                        StringBuilder sb = new StringBuilder("\n");
                        sb = sb.append(context.getString(R.string.label_life_start)).append(": ").append(CardNameFormatter.format(TarotUtils.getResult0Name()));
                        sb = sb.append("\n");
                        sb = sb.append(context.getString(R.string.label_life_center)).append(": ").append(CardNameFormatter.format(TarotUtils.getResult1Name()));
                        sb = sb.append("\n");
                        sb = sb.append(context.getString(R.string.label_life_end)).append(": ").append(CardNameFormatter.format(TarotUtils.getResult2Name()));
                        sb = sb.append("\n");
                        detail = sb.toString();
                        // The format string takes three arguments in this order: the nickname, the
                        // reader's display name, and the card block.
                        tvRobotSay.setText((String.format(context.getString(R.string.online_reader_robot_say),
                                userName, reader.name, detail)));
                        ImageView ivCardStart = holder.getView(R.id.iv_card_start);
                        ImageView ivCardCenter = holder.getView(R.id.iv_card_center);
                        ImageView ivCardEnd = holder.getView(R.id.iv_card_end);
                        {
                            // An image is set only for a positive resource id; otherwise the view
                            // keeps whatever it showed before, possibly from a recycled row.
                            int resId = TarotUtils.getResult0Image();
                            if (resId > 0) {
                                ivCardStart.setImageResource(resId);
                            }
                        }
                        {
                            int resId = TarotUtils.getResult1Image();
                            if (resId > 0) {
                                ivCardCenter.setImageResource(resId);
                            }
                        }
                        {
                            int resId = TarotUtils.getResult2Image();
                            if (resId > 0) {
                                ivCardEnd.setImageResource(resId);
                            }
                        }
                    } else if (imData.isSayProblem()) {
                        content.setVisibility(View.GONE);
                        autoMessage1.setVisibility(View.GONE);
                        autoMessage2.setVisibility(View.VISIBLE);
                        TextView tvQuestion = holder.getView(R.id.tv_question);
                        // These are separate ifs rather than else-ifs, but since problemType can
                        // equal at most one literal, at most one text is set.
                        if("love".equals(problemType)){
                            tvQuestion.setText(R.string.online_reader_robot_problem_love);
                        }if("career".equals(problemType)){
                            tvQuestion.setText(R.string.online_reader_robot_problem_career);
                        }if("wealth".equals(problemType)){
                            tvQuestion.setText(R.string.online_reader_robot_problem_wealth);
                        }if("health".equals(problemType)){
                            tvQuestion.setText(R.string.online_reader_robot_problem_health);
                        }
                    } else {
                        // An ordinary received message shows just its text.
                        content.setVisibility(View.VISIBLE);
                        autoMessage1.setVisibility(View.GONE);
                        autoMessage2.setVisibility(View.GONE);
                        content.setText(imData.getMessage());
                    }
                }
                break;
        }
    }


    @Override
    public final int getDefaultItemViewType(int position) {
        // Items that are not ChatItem get -0xff (-255), for which no layout is registered.
        Object item = data.get(position);
        if (item instanceof ChatItem) {
            ChatItem chatItem = (ChatItem) item;
            return chatItem.getItemType();
        }
        return -0xff;
    }
    @Override
    public final ItemViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // A view type with no registered layout yields -404, which is passed unchanged to inflate.
        int layoutId = layoutIds.get(viewType, -404);
        return createHolder(layoutInflater.inflate(layoutId, parent, false));
    }
    /**
     * Maps a message view type to its row layout resource; it is filled in the constructor.
     */
    public SparseIntArray layoutIds;
}
