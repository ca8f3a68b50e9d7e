/*
 * Builds the home screen fragment. It caches its inflated view across onCreateView calls, fills a
 * three-slide banner, and sizes four feature cards from the screen width. It routes taps either to
 * the camera screen with a mode number or to settings. It shows a banner ad only when the app
 * reports a non-premium user.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;
import com.evvemex.analyse.camera.CameraActivity;
import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.SettingsActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;

import ads.MaxBannerListener;
import app.ads2.HoroscopeApp;
import banner.BannerAdapter;
import banner.BannerItem;
import ui.ViewUtil;
import util.DensityUtil;

public final class HomeFragment extends Fragment implements View.OnClickListener {
    public View rootView;

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        // Each of the four cards starts CameraActivity with its own mode number from 1 to 4, and
        // the toolbar setting opens SettingsActivity. A click from any other view id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.rl_beauty_analyze:
                CameraActivity.startCamera(getActivity(), 1);
                break;

            case R.id.rl_face_shape:
                CameraActivity.startCamera(getActivity(), 2);
                break;

            case R.id.rl_beauty_contest:
                CameraActivity.startCamera(getActivity(), 3);
                break;

            case R.id.rl_skin_analyze:
                CameraActivity.startCamera(getActivity(), 4);
                break;

            case R.id.toolbar_setting:
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once with no parent and then reused on later calls, so every setup
        // step below runs again on the same views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
        }

        // A reused view may still be attached to the container from its last creation. It is
        // detached here because Android throws if a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // The spacer gets the status bar's height so the content below it starts under the system
        // bar.
        ViewUtil.setHeight(rootView.findViewById(R.id.space), ViewUtil.getStatusBarHeight());

        //region Banner View
        Banner banner = rootView.findViewById(R.id.banner);
        // Slides appear in the order they are added: banner 1, banner 2, then the hairstyle
        // changer.
        ArrayList<BannerItem> items = new ArrayList<>();
        BannerItem item;

        item = new BannerItem();
        item.imageResId = R.drawable.icon_top_banner1;
        item.title = getString(R.string.banner_title1);
        item.message = getString(R.string.banner_message1);
        items.add(item);

        item = new BannerItem();
        item.imageResId = R.drawable.icon_top_banner2;
        item.title = getString(R.string.banner_title2);
        item.message = getString(R.string.banner_message2);
        items.add(item);

        item = new BannerItem();
        item.imageResId = R.drawable.icon_top_banner3;
        item.title = getString(R.string.hairstyle_changer);
        item.message = getString(R.string.hairstyle_changer_extra);
        items.add(item);

        banner.setAdapter(new BannerAdapter(items));
        banner.setIndicator(new RectangleIndicator(getContext()));
        banner.setOnBannerListener(new BannerClickListener(this));
        //endregion

        rootView.findViewById(R.id.rl_beauty_analyze).setOnClickListener(this);
        rootView.findViewById(R.id.rl_face_shape).setOnClickListener(this);
        rootView.findViewById(R.id.rl_beauty_contest).setOnClickListener(this);
        rootView.findViewById(R.id.rl_skin_analyze).setOnClickListener(this);
        rootView.findViewById(R.id.toolbar_setting).setOnClickListener(this);

        // Get the display size
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Each card is half the screen width minus 30dp, converted to pixels by DensityUtil. For
        // example, a 1080-pixel-wide screen where 30dp converts to 90 gives 540 − 90 = 450.
        final float cardWidth = point.x / 2f - DensityUtil.dpToPx(getContext(), 30);

        ImageView imageViewBeauty = rootView.findViewById(R.id.imageView_beauty);
        ViewGroup.LayoutParams beautyParams = imageViewBeauty.getLayoutParams();

        // Cards keep a 314:390 aspect ratio
        beautyParams.width = Math.round(cardWidth);
        // Continuing the example, 450 × 390 / 314 ≈ 558.9, which rounds to a height of 559.
        beautyParams.height = Math.round(cardWidth * 390f / 314f);

        ImageView imageViewShape = rootView.findViewById(R.id.imageView_shape);
        imageViewShape.getLayoutParams().width = Math.round(cardWidth);
        imageViewShape.getLayoutParams().height = Math.round(cardWidth * 390f / 314f);

        ImageView imageViewContest = rootView.findViewById(R.id.imageView_contest);
        imageViewContest.getLayoutParams().width = Math.round(cardWidth);
        imageViewContest.getLayoutParams().height = Math.round(cardWidth * 390f / 314f);

        ImageView imageViewSkin = rootView.findViewById(R.id.imageView_skin);
        imageViewSkin.getLayoutParams().width = Math.round(cardWidth);
        imageViewSkin.getLayoutParams().height = Math.round(cardWidth * 390f / 314f);

        // Banner ad, only for users without premium
        LinearLayout adLayout = rootView.findViewById(R.id.ll_banner);
        // A reused rootView still holds the banner of its last creation, which goes first.
        for (int i = 0; i < adLayout.getChildCount(); i++) {
            ((MaxAdView) adLayout.getChildAt(i)).destroy();
        }
        // Views are removed only after they are destroyed, so the old ad is both released and
        // detached. The loop's cast requires every child of ll_banner to be a MaxAdView.
        adLayout.removeAllViews();
        // Premium status is read on every onCreateView, so a change shows up the next time the
        // view is created.
        if (!HoroscopeApp.instance.isPremium()) {
            MaxAdView adView = new MaxAdView("YOUR_AD_UNIT_ID", rootView.getContext());
            adView.setListener(new MaxBannerListener());
            int bannerHeight = getResources().getDimensionPixelSize(R.dimen.banner_height);
            // The ad fills the layout's width, and its height comes from the banner_height
            // dimension in pixels.
            adView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
            adLayout.addView(adView);
            // The ad is loaded only after it has been added to the layout, and MaxBannerListener
            // receives its callbacks.
            adView.loadAd();
        }

        return rootView;
    }
}
