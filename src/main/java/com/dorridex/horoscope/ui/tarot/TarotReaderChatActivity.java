/*
 * Shows a chat with a tarot reader chosen by the "name" extra and sends the user's messages. The
 * messages list is handed to ChatAdapter and grows both from sends and from received messages,
 * with notifyDataSetChanged after each change. Premium status gates the chat: loadHistory listens
 * for messages only for premium users, and onResume shows either the input bar or a limit bar that
 * opens the store. The activity registers as a purchase listener in onCreate and removes itself in
 * onDestroy.
 */
package com.dorridex.horoscope.ui.tarot;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.bean.IMMessageBean;
import com.dorridex.horoscope.store.StoreActivity;

import java.util.ArrayList;

import app.ads2.HoroscopeApp;
import base.BaseActivity;
import app.billing.BillingManager;
import executor.BackgroundExecutor;
import app.im.ImCallbacks;
import app.im.ImClient;
import app.im.ImSendTask;
import app.tarot.TarotReader;
import app.tarot.card.ChatLoadCallback;
import horoscope.ui2.ChatAdapter;

/**
 * Tarot teller page and chat list.
 */
public class TarotReaderChatActivity extends BaseActivity implements ImCallbacks {
    /**
     * The list given to ChatAdapter; every change to it is followed by notifyDataSetChanged.
     */
    public ArrayList messages = new ArrayList<>();

    public RecyclerView messageList;
    public ChatAdapter adapter;
    public EditText inputField;
    public Button sendButton;
    public boolean pending;

    public View inputGroup;
    public View inputLimitGroup;

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tarot_reader_chat;
    }

    @Override
    public final void initViews() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        TextView teller = findViewById(R.id.tv_who);
        // Enum.valueOf throws IllegalArgumentException when the "name" extra matches no constant
        // and NullPointerException when it is missing, so callers must pass a reader's constant
        // name.
        TarotReader reader = TarotReader.valueOf(getIntent().getStringExtra("name"));
        teller.setText(String.format("%s %s", getString(R.string.tarot_division), reader.name));

        messageList = findViewById(R.id.recyclerView);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(messages, reader, getIntent().getStringExtra("channel"));
        messageList.setAdapter(adapter);
        // post defers the load until the current UI work has run, after the adapter is attached.
        messageList.post(new Runnable() {
            @Override
            public void run() {
                ImClient.getInstance().loadChat(new ChatLoadCallback(TarotReaderChatActivity.this));
            }
        });

        inputField = findViewById(R.id.et_input);
        inputField.addTextChangedListener(inputWatcher);
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        inputGroup = findViewById(R.id.group_input);
        inputLimitGroup = findViewById(R.id.group_input_limit);
        inputLimitGroup.setOnClickListener(this);
    }

    @Override
    public final void onViewClick(int id) {
        if (id == R.id.btn_send) {
            // Send text message
            Editable text = inputField.getText();
            ImClient.ImSendCallback sendCallback = new ImClient.ImSendCallback() {
            };
            // A sent message starts in the sending state; ImSendTask gets the bean and the
            // callback.
            IMMessageBean bean = new IMMessageBean(IMMessageBean.SENT);
            bean.setMessage(text.toString());
            bean.setCode(IMMessageBean.CODE_SENDING);
            BackgroundExecutor.execute(new ImSendTask(bean, sendCallback));
            // Added and shown while still marked as sending.
            messages.add(bean);
            adapter.notifyDataSetChanged();
            // Clearing the field fires inputWatcher with empty text, which disables the send
            // button again.
            inputField.setText("");
            // Scrolls to the new last item; the list holds at least one message here.
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        } else if (id == R.id.group_input_limit) {
            // Navigate to store
            StoreActivity.launch(this, getClass().getSimpleName());
        }
    }

    public TextWatcher inputWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(Editable s) {
            // Empty input disables the button and dims it to 70% opacity.
            if (TextUtils.isEmpty(s)) {
                sendButton.setEnabled(false);
                sendButton.setAlpha(0.7f);
            } else {
                sendButton.setEnabled(true);
                sendButton.setAlpha(1.0f);
            }
        }
    };

    @Override
    public final void initData(@Nullable Bundle savedInstanceState) {
        loadHistory();

        HoroscopeApp.instance.disableAds();
    }

    /**
     * Returns without listening for non-premium users. Received messages are appended, and a
     * problem request marks the given message with setSayProblem and the received-success code
     * before the refresh.
     */
    public final void loadHistory() {
        if (!HoroscopeApp.instance.isPremium()) return;

        ImClient.getInstance().loadChat(new ImClient.ImMessageListener() {
            @Override
            public void onMessageReceived(IMMessageBean msg) {
                messages.add(msg);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onProblemRequested(IMMessageBean msg) {
                msg.setSayProblem(true);
                msg.setCode(IMMessageBean.CODE_RECEIVE_SUCCESS);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingManager.getInstance().addPurchaseListener(this);
    }

    @Override
    public final void onImReady() {
    }

    @Override
    public final void onImNotReady() {

    }

    @Override
    public final void onImRestore(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BillingManager.getInstance().removePurchaseListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so a change in premium status shows up when the user returns,
        // for example from the store.
        if (!HoroscopeApp.instance.isPremium()) {
            inputGroup.setVisibility(View.GONE);
            inputLimitGroup.setVisibility(View.VISIBLE);
        } else {
            inputGroup.setVisibility(View.VISIBLE);
            inputLimitGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean shouldShowAd() {
        return false;
    }
}
