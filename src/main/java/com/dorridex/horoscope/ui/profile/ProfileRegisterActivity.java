/*
 * Collects a name, a birthday and a sex for a new profile. Continue stays disabled at half opacity
 * until updateContinueButton finds a non-blank name, a birthday and a chosen sex. Text edits, sex
 * picks and a DateSelectedEvent from EventBus each re-run that check, and the subscription lives
 * from onCreate to onDestroy. Continue saves the profile and opens ProfileGenActivity. Skip either
 * saves a random profile or only records a skip flag, then opens HomeActivity. The sex popup opens
 * and closes through updateSexSelection, which the sex row, the two items and the back key all
 * use.
 */
package com.dorridex.horoscope.ui.profile;

import android.content.Intent;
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
import com.dorridex.horoscope.ui.HomeActivity;
import com.dorridex.horoscope.view.MyScrollView;

import app.ads2.HoroscopeApp;

import app.ads2.UserSession;

import app.util.ZodiacUtil;

import dialogs.BirthdayPickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import prefs.PrefsHelper;

import ui.ViewUtil;

import events.DateSelectedEvent;

import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseActivity;

public class ProfileRegisterActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public boolean initialFlag = true;
    public TextView birthdayView;
    public Button continueButton;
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
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The spacer view is sized to the status bar height, so the layout must already be present
        // after super.onCreate.
        int statusBarHeight = ViewUtil.getStatusBarHeight();
        ViewUtil.setHeight(findViewById(R.id.space), statusBarHeight);
        // This registration is paired with the unregister in onDestroy; without it, onEvent never
        // receives the picked date.
        EventBus.getDefault().register(this);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_profile_register;
    }

    @Override
    public final void initView() {
        MyScrollView scrollView = findViewById(R.id.scrollView);
        View ivBackTop = findViewById(R.id.ivBackTop);
        ivBackTop.setVisibility(View.GONE);
        // Posting defers fullScroll until after layout, when the content height is known, so the
        // form opens scrolled to its bottom.
        scrollView.post(new ScrollToBottomTask(scrollView));
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onChange() {
                // The back-to-top button shows while the form is scrolled away from its top.
                ivBackTop.setVisibility(scrollView.getScrollY() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        ivBackTop.setOnClickListener(new ScrollToTopClickListener(scrollView));
        nameInput = findViewById(R.id.et_name);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-checks the form, so deleting the name disables Continue again.
                updateContinueButton();
            }
        });
        findViewById(R.id.ll_birthday).setOnClickListener(v -> {
            new BirthdayPickerDialog(ProfileRegisterActivity.this).show();
        });
        birthdayView = findViewById(R.id.tv_birthday);
        continueButton = findViewById(R.id.btn_continue);
        // The form starts empty, so Continue starts disabled and dimmed.
        continueButton.setAlpha(0.5f);
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(v -> {
            UserBean userBean = new UserBean();
            // Only 3 maps to male, and anything else is saved as female; Continue is enabled only
            // when selectedSex is not 1, so in practice 2 becomes female.
            userBean.setGender(selectedSex == 3 ? "male" : "female");
            userBean.setBirthday(birthdayView.getText().toString());
            // The name is saved untrimmed, although the enable check trims it; "  Ann " is stored
            // with its spaces.
            userBean.setName(nameInput.getText().toString());
            UserSession.saveUser(userBean, -1);
            startActivity(new Intent(ProfileRegisterActivity.this, ProfileGenActivity.class));
            // Finishing removes this form from the back stack, so back from the next screen does
            // not return here.
            finish();
        });
        Button skipButton = findViewById(R.id.btSkip);
        // Removing the state list animator drops the button's default press elevation animation.
        skipButton.setStateListAnimator(null);
        skipButton.setOnClickListener(v -> {
            Random random = new Random();
            // An even value from 0–99 takes this branch, which is 50 of the 100 values, so about
            // half of all skips.
            int nextInt = random.nextInt(100);
            if (nextInt % 2 == 0) {
                UserBean userBean = new UserBean();
                // A second, independent draw picks the gender, again 50/50.
                int anInt = new Random().nextInt(100);
                String gender = anInt % 2 == 0 ? "male" : "female";
                userBean.setGender(gender);
                // The current time in milliseconds, as a string, is formatted into a birthday, so
                // a skipped profile gets today's date.
                String birthday = ZodiacUtil.formatDate(String.valueOf(System.currentTimeMillis()));
                userBean.setBirthday(birthday);
                userBean.setName(HoroscopeApp.instance.context.getString(R.string.unknown_nickname));
                UserSession.saveUser(userBean, 0);
                startActivity(new Intent(ProfileRegisterActivity.this, HomeActivity.class));
                finish();
            } else {
                // In this branch no profile is saved; only the skip type 1 is stored.
                PrefsHelper.put("key_user_info_skip_type", 1);
                startActivity(new Intent(ProfileRegisterActivity.this, HomeActivity.class));
                finish();
            }
        });
        sexPopupView = findViewById(R.id.ll_sex_pop);
        // The popup starts hidden, so the first call to updateSexSelection fades it in.
        sexPopupView.setVisibility(View.INVISIBLE);
        sexEditView = findViewById(R.id.ll_sex_edit);
        // Tapping the sex row toggles the popup without changing selectedSex.
        sexEditView.setOnClickListener(v -> {
            updateSexSelection();
        });
        girlItem = findViewById(R.id.item_girl);
        boyItem = findViewById(R.id.item_boy);
        // The activity itself is the click listener for both items, and onViewIdClick handles
        // their ids.
        girlItem.setOnClickListener(this);
        boyItem.setOnClickListener(this);
        sexIcon = findViewById(R.id.iv_sex_left);
        sexLabel = findViewById(R.id.tv_sex_right);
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
                updateContinueButton();
                break;
            case R.id.item_boy:
                selectedSex = 3;
                updateSexSelection();
                sexIcon.setVisibility(View.VISIBLE);
                sexIcon.setImageResource(R.drawable.icon_sex_male);
                sexLabel.setText(R.string.sex_male);
                updateContinueButton();
                break;
        }
    }

    public final void updateContinueButton() {
        // The button is disabled for an empty or whitespace-only name, an empty birthday, or no
        // sex chosen. For example, a name of "   " trims to "" and keeps it off. The first isEmpty
        // test is covered by the trimmed one.
        if (TextUtils.isEmpty(nameInput.getText()) || TextUtils.isEmpty(nameInput.getText().toString().trim())
                || TextUtils.isEmpty(birthdayView.getText())
                || selectedSex == 1) {
            continueButton.setAlpha(0.5f);
            continueButton.setEnabled(false);
        } else {
            continueButton.setAlpha(1);
            continueButton.setEnabled(true);
        }
    }

    /**
     * Item selection is synced first, then the popup toggles. While the 200 ms fade-out runs, the
     * popup is still VISIBLE, so a second call in that window starts another fade-out, not a
     * fade-in.
     */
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
        if (sexPopupView.getVisibility() == View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // AlphaAnimation does not change visibility, so without this the popup would
                    // reappear fully opaque when the fade ends.
                    sexPopupView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            sexPopupView.startAnimation(animation);
        } else {
            // The popup is made visible before the fade-in starts, or the 300 ms animation would
            // draw nothing.
            sexPopupView.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            sexPopupView.startAnimation(animation);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open sex popup first and leaves the screen only on a second press.
        if (sexPopupView.getVisibility() == View.VISIBLE) {
            updateSexSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy stops any further date events from reaching a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DateSelectedEvent event) {
        birthdayView.setText(event.date);
        updateContinueButton();
    }

}
