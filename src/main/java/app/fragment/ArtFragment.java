/*
 * Builds the art tab: three cards that each open the camera screen with their own mode number, a
 * settings button, and a bottom banner ad that only non-premium users get. The inflated view is
 * kept in rootView and reused on later onCreateView calls. So each call first detaches it from any
 * old parent, then rebinds listeners, resizes the card images from the screen width and replaces
 * the banner.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ads2.HoroscopeApp;

import com.applovin.mediation.ads.MaxAdView;
import com.evvemex.analyse.camera.CameraActivity;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.SettingsActivity;
import com.safedk.android.utils.Logger;

import ui.ViewUtil;

import util.DensityUtil;

import ads.MaxBannerListener;

public final class ArtFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and reused across view recreations. Inflation passes a null parent, so the
     * root gets no layout params from a container.
     */
    public View rootView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflation happens only the first time. Later calls return the same view tree with its
        // earlier state.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_art, null);
        }
        // A reused view may still sit in the previous container. Adding a view that already has a
        // parent throws IllegalStateException, so it is removed first.
        ViewGroup parent = (ViewGroup) this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }
        // Sets the top spacer to the status bar height, so content starts below the status bar.
        ViewUtil.setHeight(this.rootView.findViewById(R.id.space), ViewUtil.getStatusBarHeight());
        View root = this.rootView;
        root.findViewById(R.id.rl_animal_face).setOnClickListener(this);
        root.findViewById(R.id.rl_cartoon_face).setOnClickListener(this);
        root.findViewById(R.id.rl_hairstyle).setOnClickListener(this);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        // Card width is the screen width minus a 15dp margin on each side. Example: a 1080px
        // screen at density 3 gives 1080 - 45 * 2 = 990px.
        float width = point.x - (DensityUtil.dp2px(getContext(), 15) * 2.0f);
        ViewGroup.LayoutParams layoutParams = root.findViewById(R.id.imageView_animal).getLayoutParams();
        layoutParams.width = Math.round(width);
        // All three images keep a 660:308 width-to-height ratio. For a 990px width, 308 * 990 /
        // 660 = 462px.
        layoutParams.height = Math.round((308.0f * width) / 660.0f);
        ViewGroup.LayoutParams layoutParams2 = root.findViewById(R.id.imageView_cartoon).getLayoutParams();
        layoutParams2.width = Math.round(width);
        layoutParams2.height = Math.round((308.0f * width) / 660.0f);
        ViewGroup.LayoutParams layoutParams3 = root.findViewById(R.id.imageView_hairstyle).getLayoutParams();
        layoutParams3.width = Math.round(width);
        layoutParams3.height = Math.round((width * 308.0f) / 660.0f);
        root.findViewById(R.id.toolbar_setting).setOnClickListener(this);
        View bannerRoot = this.rootView;
        LinearLayout linearLayout = bannerRoot.findViewById(R.id.ll_banner);
        // A reused view still holds the banner of its last creation, which goes before a new one.
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            ((MaxAdView) linearLayout.getChildAt(i)).destroy();
        }
        linearLayout.removeAllViews();
        // Premium users are left with the empty container. Otherwise a new banner fills the width
        // (-1 is MATCH_PARENT), takes the banner_height dimension and starts loading at once.
        if (!HoroscopeApp.instance.isPremium()) {
            MaxAdView maxAdView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", bannerRoot.getContext());
            maxAdView.setListener(new MaxBannerListener());
            maxAdView.setLayoutParams(new LinearLayout.LayoutParams(-1, getResources().getDimensionPixelSize(R.dimen.banner_height)));
            linearLayout.addView(maxAdView);
            maxAdView.loadAd();
        }
        return this.rootView;
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public final void onClick(View view) {
        // Each card opens the camera with its own mode number. Ids without a case are ignored.
        switch (view.getId()) {
            case R.id.rl_animal_face:
                CameraActivity.startCamera(getActivity(), 7);
                return;
            case R.id.rl_cartoon_face:
                CameraActivity.startCamera(getActivity(), 6);
                return;
            case R.id.rl_hairstyle:
                CameraActivity.startCamera(getActivity(), 9);
                return;
            case R.id.toolbar_setting:
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this, new Intent(getActivity(), SettingsActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * Starts an activity from the given fragment after logging a fixed message through Logger. A
     * null intent returns without starting anything.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
