/*
 * Shows today's horoscope for the user's sign: lucky colour and numbers, a matching sign, category
 * rating bars and an overall rating of up to five stars. The views are filled from JSON stored in
 * prefs. This happens on view creation and again when a DailyFortuneEvent or DailyPredictionEvent
 * arrives over EventBus. onActivityCreated calls UserSession.loadDailyFortune. The fragment is
 * registered on the bus from onAttach until onDetach. Chinese locales first try a separate star
 * reply with its own fields and fall back to the two-part reply that other locales use. onResume
 * refreshes the sign name, icon and date range on each return.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.Fragment;

import app.ads2.UserSession;

import app.util.ZodiacUtil;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.api.HoroscopeResponse;
import com.dorridex.horoscope.api.horoscope.DailyPrediction;
import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.trans.Translator;
import com.dorridex.horoscope.ui.DailyHoroscopeActivity;
import com.dorridex.horoscope.ui.SettingsActivity;
import com.dorridex.horoscope.ui.love.LoveCompatibilityActivity;
import com.safedk.android.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.DailyFortuneEvent;
import events.DailyPredictionEvent;

import prefs.PrefsHelper;

import util.SignIconUtil;
import ui.ViewUtil;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import util.DensityUtil;

public final class ForecastFragment extends Fragment implements View.OnClickListener {
    /**
     * Bound in onCreateView, so any method that writes to these views must run after the first
     * view creation.
     */
    public TextView luckyColorText;
    public TextView luckyNumberText;
    public TextView matchText;
    public View rootView;
    public AppCompatRatingBar personalRatingBar = null;
    public AppCompatRatingBar careerRatingBar = null;
    public AppCompatRatingBar loveRatingBar = null;
    public AppCompatRatingBar healthRatingBar = null;
    /**
     * star1 is never hidden anywhere, so at least one star always shows. star2 to star5 are hidden
     * from the right to show the overall rate.
     */
    public View star1 = null;
    public View star2 = null;
    public View star3 = null;
    public View star4 = null;
    public View star5 = null;

    /**
     * The overall rate is shown by hiding trailing stars: rate 3 hides star4 and star5, leaving
     * three. Values outside 1 to 4, including 5 and 0, hide nothing. Stars are only hidden here;
     * showStoredFortune shows all five first.
     */
    public final void updateRatingsFromData(HoroscopeResponse.Data data) {
        if (data == null) {
            return;
        }
        // Each branch hides the stars above the rate. Example: rate 2 hides star3, star4 and
        // star5, leaving star1 and star2.
        if (data.getToday_rate() == 4) {
            this.star5.setVisibility(View.GONE);
        } else if (data.getToday_rate() == 3) {
            this.star4.setVisibility(View.GONE);
            this.star5.setVisibility(View.GONE);
        } else if (data.getToday_rate() == 2) {
            this.star3.setVisibility(View.GONE);
            this.star4.setVisibility(View.GONE);
            this.star5.setVisibility(View.GONE);
        } else if (data.getToday_rate() == 1) {
            this.star2.setVisibility(View.GONE);
            this.star3.setVisibility(View.GONE);
            this.star4.setVisibility(View.GONE);
            this.star5.setVisibility(View.GONE);
        }
        // A null category list leaves the rating bars as they were, after the stars have already
        // been updated.
        List<HoroscopeResponse.Content> today = data.getToday();
        if (today == null) {
            return;
        }
        for (HoroscopeResponse.Content content : today) {
            // Titles are compared exactly and case-sensitively. Entries with any other title are
            // skipped, so their bars keep their previous rating.
            if (content.getTitle().equals("Personal")) {
                this.personalRatingBar.setRating(content.getRate());
            } else if (content.getTitle().equals("Love")) {
                this.loveRatingBar.setRating(content.getRate());
            } else if (content.getTitle().equals("Health")) {
                this.healthRatingBar.setRating(content.getRate());
            } else if (content.getTitle().equals("Career")) {
                this.careerRatingBar.setRating(content.getRate());
            }
        }
    }

    /**
     * Fills the lucky colour, lucky numbers and matching sign from the second part of the stored
     * reply. Null input leaves every view as it was.
     */
    public final void updatePrediction(DailyPrediction dailyPrediction) {
        if (dailyPrediction == null) {
            return;
        }
        this.luckyColorText.setText(dailyPrediction.getLucky_color_name());
        String lucky_color_code = dailyPrediction.getLucky_color_code();
        // The colour code is accepted with or without '#'. "FF0000" becomes "#FF0000" before
        // parsing. Color.parseColor throws IllegalArgumentException on text it cannot parse. An
        // empty code keeps the previous text colour.
        if (!TextUtils.isEmpty(lucky_color_code)) {
            if (lucky_color_code.contains("#")) {
                this.luckyColorText.setTextColor(Color.parseColor(lucky_color_code));
            } else {
                this.luckyColorText.setTextColor(Color.parseColor("#" + lucky_color_code));
            }
        }
        this.luckyNumberText.setText(dailyPrediction.getLucky_numbers());
        // Marking the text selected lets a marquee-ellipsized TextView scroll its text.
        this.luckyNumberText.setSelected(true);
        String match_love = dailyPrediction.getMatch_love();
        // An empty match leaves the previous text. Otherwise the first letter is upper-cased, so
        // "leo" is shown as "Leo".
        if (TextUtils.isEmpty(match_love)) {
            return;
        }
        this.matchText.setText(String.format("%s%s", match_love.substring(0, 1).toUpperCase(), match_love.substring(1)));
    }

    /**
     * The view already shows what was stored, through showStoredFortune in onCreateView. Newer
     * data only reaches the screen when one of the events below makes it re-read prefs.
     */
    @Override
    public final void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        UserSession.loadDailyFortune();
    }

    /**
     * Registration lasts from attach to detach, so it spans every view recreation in between. The
     * subscriber methods need this registration to receive events.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    /**
     * The fortune card opens the daily horoscope, the love match card opens compatibility, and the
     * settings icon opens settings. Any other id returns without action.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id != R.id.ll_fortune) {
            if (id != R.id.rl_love_match) {
                if (id != R.id.toolbar_setting) {
                    return;
                }
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this, new Intent(getActivity(), SettingsActivity.class));
                return;
            }
            safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this, new Intent(getContext(), LoveCompatibilityActivity.class));
            return;
        }
        safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this, new Intent(getContext(), DailyHoroscopeActivity.class));
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (this.rootView == null) {
            // The view is inflated only once. Later calls reuse it, so all bindings below are
            // simply redone on the same views.
            this.rootView = layoutInflater.inflate(R.layout.fragment_forecast, null);
        }
        // Detaching the reused view from an old parent avoids the IllegalStateException thrown
        // when a view with a parent is added again.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        ViewUtil.setHeight(this.rootView.findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        View root = this.rootView;
        root.findViewById(R.id.ll_fortune).setOnClickListener(this);
        root.findViewById(R.id.rl_love_match).setOnClickListener(this);
        this.luckyColorText = root.findViewById(R.id.tv_lucky_color);
        this.luckyNumberText = root.findViewById(R.id.tv_lucky_number);
        this.matchText = root.findViewById(R.id.tv_match);
        this.personalRatingBar = root.findViewById(R.id.rating_bar1);
        this.loveRatingBar = root.findViewById(R.id.rating_bar2);
        this.healthRatingBar = root.findViewById(R.id.rating_bar3);
        this.careerRatingBar = root.findViewById(R.id.rating_bar4);
        this.star1 = root.findViewById(R.id.star1);
        this.star2 = root.findViewById(R.id.star2);
        this.star3 = root.findViewById(R.id.star3);
        this.star4 = root.findViewById(R.id.star4);
        this.star5 = root.findViewById(R.id.star5);
        // Must follow the view lookups above, because it writes to those fields. It shows the last
        // saved fortune before any event arrives.
        showStoredFortune();
        View loveMatchView = root.findViewById(R.id.rl_love_match);
        // The love match card is sized only when an activity is present. The settings listener is
        // set in the same branch, so without an activity the settings icon is not bound.
        if (getActivity() != null) {
            WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            // Card width is the screen width minus 15dp on each side.
            float width = point.x - (DensityUtil.dp2px(getActivity(), 15) * 2.0f);
            ViewGroup.LayoutParams layoutParams = loveMatchView.getLayoutParams();
            layoutParams.width = Math.round(width);
            // Height keeps a 66:20 ratio to width. For a 990px width, 990 * 20 / 66 = 300px.
            layoutParams.height = Math.round((width * 20.0f) / 66.0f);
            root.findViewById(R.id.toolbar_setting).setOnClickListener(this);
        }
        return this.rootView;
    }

    /**
     * Shows the stored daily fortune: on creation and again on each DailyFortuneEvent, as a saved
     * profile loads another sign's. All five stars show before the rate hides some.
     */
    public final void showStoredFortune() {
        StarBean starBean;
        View root = this.rootView;
        // Resets the stars hidden by an earlier rate, so a lower rate followed by a higher one
        // shows correctly. star1 is left out because nothing hides it.
        for (View star : new View[]{this.star2, this.star3, this.star4, this.star5}) {
            star.setVisibility(View.VISIBLE);
        }
        // Chinese locales prefer the star reply stored under key_daily_fortune_hans. An empty
        // value, or one that parses without responseData, falls back to the two-part reply.
        if (Translator.instance.isSimplifiedChinese() || Translator.instance.isChineseOutsideMainland()) {
            String hansJson = PrefsHelper.getString("key_daily_fortune_hans");
            if (TextUtils.isEmpty(hansJson)) {
                starBean = null;
            } else {
                starBean = (StarBean) androidx.concurrent.futures.c_2.b(hansJson, StarBean.class);
            }
            if (starBean == null || starBean.responseData == null) {
                // part1 holds the ratings and part2 the lucky values. The two update methods each
                // return early on null, so a missing part leaves only its own views unchanged.
                HoroscopeResponse.Data data = (HoroscopeResponse.Data) androidx.concurrent.futures.c_2.b(PrefsHelper.getString("key_daily_fortune_part1"), HoroscopeResponse.Data.class);
                DailyPrediction dailyPrediction = (DailyPrediction) androidx.concurrent.futures.c_2.b(PrefsHelper.getString("key_daily_fortune_part2"), DailyPrediction.class);
                updateRatingsFromData(data);
                updatePrediction(dailyPrediction);
            } else {
                // A null dayData changes nothing beyond the reset above. All stars stay visible
                // and the other views keep their values.
                StarBean.ResponseData.SingleData singleData = starBean.responseData.dayData;
                if (singleData != null) {
                    this.luckyColorText.setText(singleData.luckyColor);
                    this.luckyNumberText.setText(singleData.luckyNumber);
                    // summaryStar uses the same star mapping as the rate in updateRatingsFromData.
                    // For example, 4 hides only star5.
                    int summaryStar = singleData.summaryStar;
                    if (summaryStar == 4) {
                        this.star5.setVisibility(View.GONE);
                    } else if (summaryStar == 3) {
                        this.star4.setVisibility(View.GONE);
                        this.star5.setVisibility(View.GONE);
                    } else if (summaryStar == 2) {
                        this.star3.setVisibility(View.GONE);
                        this.star4.setVisibility(View.GONE);
                        this.star5.setVisibility(View.GONE);
                    } else if (summaryStar == 1) {
                        this.star2.setVisibility(View.GONE);
                        this.star3.setVisibility(View.GONE);
                        this.star4.setVisibility(View.GONE);
                        this.star5.setVisibility(View.GONE);
                    }
                    this.matchText.setText(singleData.guiRenXingZuo);
                    // The personal bar takes moneyStar in this reply. No health score is set here,
                    // and the health bar is hidden below.
                    this.personalRatingBar.setRating(singleData.moneyStar);
                    this.loveRatingBar.setRating(singleData.loveStar);
                    this.careerRatingBar.setRating(singleData.workStar);
                    // INVISIBLE keeps the health row's space, so the layout does not shift. The
                    // lucky direction row is made visible to fill that slot.
                    root.findViewById(R.id.ll_health).setVisibility(View.INVISIBLE);
                    View luckyPositionView = root.findViewById(R.id.ll_lucky_position);
                    TextView textView = root.findViewById(R.id.tv_lucky_position);
                    luckyPositionView.setVisibility(View.VISIBLE);
                    textView.setText(singleData.luckyDirection);
                }
            }
        } else {
            // Other locales only use the two-part reply.
            HoroscopeResponse.Data data = (HoroscopeResponse.Data) androidx.concurrent.futures.c_2.b(PrefsHelper.getString("key_daily_fortune_part1"), HoroscopeResponse.Data.class);
            DailyPrediction dailyPrediction = (DailyPrediction) androidx.concurrent.futures.c_2.b(PrefsHelper.getString("key_daily_fortune_part2"), DailyPrediction.class);
            updateRatingsFromData(data);
            updatePrediction(dailyPrediction);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DailyFortuneEvent event) {
        // The event only signals. Data is re-read from prefs (the star reply in Chinese locales), on
        // the main thread because views are updated.
        showStoredFortune();
    }

    /**
     * The sign may change while the fragment is paused, so name, icon and date range are re-read
     * on every resume. Before the first onCreateView there is no view, and the method returns
     * early.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.rootView == null) {
            return;
        }
        ((TextView) this.rootView.findViewById(R.id.tv_sign)).setText(ZodiacUtil.getLocalizedName(UserSession.getZodiacSign()));
        ((ImageView) this.rootView.findViewById(R.id.iv_sign)).setImageResource(SignIconUtil.getSignIcon(getActivity()));
        ((TextView) this.rootView.findViewById(R.id.tv_sign_date)).setText(ZodiacUtil.getDateRange(UserSession.getZodiacSign()));
    }

    /**
     * Re-reads only part2 of the stored reply. Ratings and stars are left as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DailyPredictionEvent event) {
        updatePrediction((DailyPrediction) androidx.concurrent.futures.c_2.b(PrefsHelper.getString("key_daily_fortune_part2"), DailyPrediction.class));
    }

    /**
     * Same helper as in ArtFragment. It logs a fixed message, then starts the activity unless the
     * intent is null.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
