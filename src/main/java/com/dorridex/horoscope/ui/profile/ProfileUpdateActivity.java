/*
 * Edits the stored profile: the name comes from UserSession.getNickname and the sex from
 * UserSession.isFemale. The birthday comes from the string stored under key_user_info, or today's
 * date if none is stored. Save starts disabled and updateSaveButton enables it only after an edit,
 * a sex pick or a DateSelectedEvent, so an unchanged form cannot be saved. Save clicks go through
 * onViewIdClick with the item clicks, write a new UserBean through UserSession.saveUser and
 * finish. The sex popup toggles through updateSexSelection as on the register screen, and EventBus
 * registration spans onCreate to onDestroy.
 */
package com.dorridex.horoscope.ui.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.bean.UserBean;

import app.ads2.UserSession;

import app.util.ZodiacUtil;

import dialogs.BirthdayPickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import prefs.PrefsHelper;

import ui.ViewUtil;

import events.DateSelectedEvent;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

public class ProfileUpdateActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public Button saveButton;
    public TextView birthdayView;
    public View sexPopupView;
    public View sexEditView;
    public EditText nameInput;
    public LinearLayout girlItem;
    public LinearLayout boyItem;
    public ImageView sexIcon;
    public TextView sexLabel;

    // 1 = not chosen, 2 = female, 3 = male
    public int selectedSex = 1;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_profile_update;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarHeight = ViewUtil.getStatusBarHeight();
        // The spacer view is sized to the status bar height.
        ViewUtil.setHeight(findViewById(R.id.space), statusBarHeight);
        // This registration is paired with the unregister in onDestroy so picked dates reach
        // onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void initView() {
        View back = findViewById(R.id.back);
        // Routing through onBackPressed lets the arrow close an open sex popup before leaving.
        back.setOnClickListener(v -> onBackPressed());
        nameInput = findViewById(R.id.et_name);
        // The name is filled in before the watcher is added, so prefilling does not run
        // updateSaveButton.
        nameInput.setText(UserSession.getNickname());
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButton();
            }
        });
        findViewById(R.id.ll_birthday).setOnClickListener(v -> {
            new BirthdayPickerDialog(ProfileUpdateActivity.this).show();
        });
        birthdayView = findViewById(R.id.tv_birthday);
        String saveContent = PrefsHelper.getString("key_user_info");
        // With nothing stored, the birthday is today's date formatted from the current millis.
        // Otherwise the stored string is passed through c_2.b and that result's birthday is shown.
        String birthday = TextUtils.isEmpty(saveContent) ? ZodiacUtil.formatDate(String.valueOf(System.currentTimeMillis())) : ((UserBean) androidx.concurrent.futures.c_2.b(saveContent, UserBean.class)).getBirthday();
        birthdayView.setText(birthday);
        saveButton = findViewById(R.id.btn_save);
        saveButton.setAlpha(0.5f);
        // Save starts disabled even though every field is filled, so saving needs at least one
        // change event.
        saveButton.setEnabled(false);
        // Save clicks reach the btn_save case in onViewIdClick.
        saveButton.setOnClickListener(this);
        sexPopupView = findViewById(R.id.ll_sex_pop);
        sexPopupView.setVisibility(View.INVISIBLE);
        sexEditView = findViewById(R.id.ll_sex_edit);
        sexEditView.setOnClickListener(v -> {
            updateSexSelection();
        });
        girlItem = findViewById(R.id.item_girl);
        boyItem = findViewById(R.id.item_boy);
        girlItem.setOnClickListener(this);
        boyItem.setOnClickListener(this);
        sexIcon = findViewById(R.id.iv_sex_left);
        sexLabel = findViewById(R.id.tv_sex_right);
        // Any profile that is not female is shown as male, so after this selectedSex is always 2
        // or 3 and never 1.
        if (UserSession.isFemale()) {
            selectedSex = 2;
            sexIcon.setVisibility(View.VISIBLE);
            sexIcon.setImageResource(R.drawable.icon_sex_female);
            sexLabel.setText(R.string.sex_female);
        } else {
            selectedSex = 3;
            sexIcon.setVisibility(View.VISIBLE);
            sexIcon.setImageResource(R.drawable.icon_sex_male);
            sexLabel.setText(R.string.sex_male);
        }
    }

    @Override
    public final void onViewIdClick(@IdRes int viewId) {
        switch (viewId) {
            case R.id.item_girl:
                selectedSex = 2;
                updateSexSelection();
                sexIcon.setVisibility(View.VISIBLE);
                sexIcon.setImageResource(R.drawable.icon_sex_female);
                sexLabel.setText(R.string.sex_female);
                updateSaveButton();
                break;
            case R.id.item_boy:
                selectedSex = 3;
                updateSexSelection();
                sexIcon.setVisibility(View.VISIBLE);
                sexIcon.setImageResource(R.drawable.icon_sex_male);
                sexLabel.setText(R.string.sex_male);
                updateSaveButton();
                break;
            // Gender maps 3 to male and anything else to female; the second argument -1 matches
            // the register screen's Continue.
            case R.id.btn_save:
                UserBean userBean = new UserBean();
                userBean.setGender(selectedSex == 3 ? "male" : "female");
                userBean.setBirthday(birthdayView.getText().toString());
                userBean.setName(nameInput.getText().toString());
                UserSession.saveUser(userBean, -1);
                finish();
                break;
        }
    }

    public final void updateSaveButton() {
        // Unlike the register form, there is no trim, so a whitespace-only name such as "   "
        // enables Save.
        if (TextUtils.isEmpty(nameInput.getText()) || TextUtils.isEmpty(birthdayView.getText())
                || selectedSex == 1) {
            saveButton.setAlpha(0.5f);
            saveButton.setEnabled(false);
        } else {
            saveButton.setAlpha(1);
            saveButton.setEnabled(true);
        }
    }

    public final void updateSexSelection() {
        if (selectedSex == 2) {
            girlItem.setSelected(true);
            boyItem.setSelected(false);
        } else if (selectedSex == 3) {
            girlItem.setSelected(false);
            boyItem.setSelected(true);
        } else {
            girlItem.setSelected(false);
            boyItem.setSelected(false);
        }
        // An open popup fades out over 200 ms and is hidden when the fade ends. A closed one is
        // shown, then fades in over 300 ms.
        if (sexPopupView.getVisibility() == View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    sexPopupView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            sexPopupView.startAnimation(animation);
        } else {
            sexPopupView.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            sexPopupView.startAnimation(animation);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open popup and leaves only when it is hidden.
        if (sexPopupView.getVisibility() == View.VISIBLE) {
            updateSexSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops further date events from reaching this
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DateSelectedEvent event) {
        birthdayView.setText(event.date);
        updateSaveButton();
    }

}
