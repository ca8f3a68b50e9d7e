/*
 * Shows the love-compatibility result for the two zodiac signs passed in the intent as "you" and
 * "partner". initViews checks both extras, fills the header with gender icons, localized sign
 * names and sign images, then calls loadCompatibility. loadCompatibility shows the loading state
 * and asks HoroscopeClient for the result, with a ResultCallback bound to this activity. On
 * failure the callbacks switch the screen to a reload layout, whose button retries the request.
 * The fields are public so the callback classes in this package can reach the views and the shared
 * loadedCount.
 */
package com.dorridex.horoscope.ui.love;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewScreenshot;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.api.HoroscopeClient;

import app.util.ZodiacUtil;

import app.media.AppUtils;

import util.ResourceUtils;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ads2.UserSession;

import util.ShareUtil;
import ui.ViewUtil;

import zodiac.ZodiacSign;

import base.BaseActivity;

public class CompatibilityResultActivity extends BaseActivity {
    /**
     * Set from the intent extras; their name strings are the request keys, the source of the
     * localized labels and the base of the drawable lookups.
     */
    public ZodiacSign youProfile;
    public ZodiacSign partnerProfile;
    /**
     * Counts section translations finished by ResultContentCallback; it is atomic because those
     * results may arrive on other threads.
     */
    public AtomicInteger loadedCount = new AtomicInteger(0);
    public TextView youName;
    public TextView partnerName;
    public ImageView youImage;
    public ImageView partnerImage;
    public RecyclerView rvList;
    public View resultLayout;
    public View reloadLayout;
    public View loadFailProgress;
    public CircleProgressBar progressBar;
    public TextView bestSignYouTitle;
    public TextView bestSignYouName;
    public TextView bestSignPartnerTitle;
    public TextView bestSignPartnerName;
    public ImageView bestSignYouIcon;
    public ImageView bestSignPartnerIcon;
    public TextView commentText;

    @Override
    public final void initViews() {
        // The spacer takes the status bar height so the content starts below the status bar.
        ViewUtil.setHeight(findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        Serializable you = getIntent().getSerializableExtra("you");
        Serializable partner = getIntent().getSerializableExtra("partner");
        // Both signs are required; the return stops setup before the null profiles would be
        // dereferenced.
        if (you == null || partner == null) {
            finish();
            return;
        }
        youProfile = (ZodiacSign) you;
        partnerProfile = (ZodiacSign) partner;
        loadFailProgress = findViewById(R.id.tvLoadFailProgress);
        resultLayout = findViewById(R.id.llResult);
        reloadLayout = findViewById(R.id.llReload);
        findViewById(R.id.tvReload).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        progressBar = findViewById(R.id.progress);
        ImageView ivSexYou = findViewById(R.id.iv_sex_you);
        ImageView ivSexPartner = findViewById(R.id.iv_sex_partner);
        // The user's slot shows the user's own gender icon and the partner's slot shows the other
        // one.
        if (UserSession.isFemale()) {
            ivSexYou.setImageResource(R.drawable.icon_love_match_female);
            ivSexPartner.setImageResource(R.drawable.icon_love_match_male);
        } else {
            ivSexYou.setImageResource(R.drawable.icon_love_match_male);
            ivSexPartner.setImageResource(R.drawable.icon_love_match_female);
        }
        youImage = findViewById(R.id.image_view_you);
        partnerImage = findViewById(R.id.image_view_partner);
        partnerName = findViewById(R.id.text_view_partner);
        youName = findViewById(R.id.text_view_you);
        partnerName.setText(ZodiacUtil.getLocalizedName(partnerProfile.name));
        if (!UserSession.isFemale()) {
            String resourcePrefix = "ic_";
            // The drawable is found by name at runtime as "ic_" plus the lowercased sign name,
            // e.g. "Scorpio" gives "ic_scorpio".
            String drawableName = resourcePrefix + partnerProfile.name.toLowerCase();
            int drawableId = ResourceUtils.getIdentifier(getPackageName(), "drawable", drawableName);
            partnerImage.setImageResource(drawableId);
        } else {
            String resourcePrefix = "ic_";
            String drawableName = resourcePrefix + partnerProfile.name.toLowerCase();
            int drawableId = ResourceUtils.getIdentifier(getPackageName(), "drawable", drawableName);
            partnerImage.setImageResource(drawableId);
        }
        youName.setText(ZodiacUtil.getLocalizedName(youProfile.name));
        if (UserSession.isFemale()) {

            String resourcePrefix = "ic_";
            String drawableName = resourcePrefix + youProfile.name.toLowerCase();
            int drawableId = ResourceUtils.getIdentifier(getPackageName(), "drawable", drawableName);
            youImage.setImageResource(drawableId);
        } else {
            String resourcePrefix = "ic_";
            String drawableName = resourcePrefix + youProfile.name.toLowerCase();
            int drawableId = ResourceUtils.getIdentifier(getPackageName(), "drawable", drawableName);
            youImage.setImageResource(drawableId);
        }
        rvList = findViewById(R.id.rv_list);
        // Only the layout manager is set here; the adapter is attached later, once the section
        // translations are done.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        bestSignYouTitle = findViewById(R.id.tv_best_sign_you_title);
        bestSignYouName = findViewById(R.id.tv_best_sign_you_name);
        bestSignPartnerTitle = findViewById(R.id.tv_best_sign_partner_title);
        bestSignPartnerName = findViewById(R.id.tv_best_sign_partner_name);
        bestSignYouIcon = findViewById(R.id.civ_best_sign_you);
        bestSignPartnerIcon = findViewById(R.id.civ_best_sign_partner);
        commentText = findViewById(R.id.tv_comment);
        // The request starts only after every view field is assigned, because the callbacks write
        // into these views.
        loadCompatibility();
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    @Override
    public final void onViewClick(int id) {
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_share) {
            // Render the scroll content to an image, then share the saved file
            NestedScrollView scrollView = findViewById(R.id.scrollView);
            // The screenshot is saved first, and its path is read back afterwards, so the shared
            // file is the one just written.
            AppUtils.saveImageAsSecondary(this, ViewScreenshot.captureNestedScrollView(scrollView));
            String path = AppUtils.secondaryImagePath(this);
            ShareUtil.shareImage(this, new File(path));
        } else if (id == R.id.tvReload) {
            // The reload layout is hidden before retrying; loadCompatibility then shows the
            // loading indicator again.
            reloadLayout.setVisibility(View.GONE);
            loadCompatibility();
        }
    }

    public final void loadCompatibility() {
        showLoading();
        // The raw sign names are sent unchanged, and the callback keeps a reference to this
        // activity to update it later.
        HoroscopeClient.instance.fetchLoveCompatibility(youProfile.name, partnerProfile.name, new ResultCallback(this));
    }

    /**
     * true shows the result layout and the spinning progress bar; false, as
     * ResultCallback.onFailure passes, shows the reload layout and the load-failure view instead.
     */
    public static void setLoadingState(CompatibilityResultActivity activity, boolean loading) {
        if (loading) {
            activity.resultLayout.setVisibility(View.VISIBLE);
            activity.reloadLayout.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.loadFailProgress.setVisibility(View.INVISIBLE);
        } else {
            activity.resultLayout.setVisibility(View.GONE);
            activity.reloadLayout.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.loadFailProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_compatibility_result;
    }

    // Returns the first capture group of the regex in input, or an empty string when nothing matches
    public static String extractGroup(CompatibilityResultActivity activity, String regex, String input) {
        // DOTALL lets '.' match newlines, so a pattern can span lines; e.g. "<b>(.*?)</b>" on
        // "<b>a\nb</b>" gives "a\nb". The regex needs at least one capture group, or group(1)
        // throws IndexOutOfBoundsException.
        Pattern pattern = Pattern.compile(regex, Pattern.DOTALL);
        Matcher matcher = pattern.matcher(input);
        if(matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }
}
