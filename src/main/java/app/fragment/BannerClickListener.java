/*
 * Routes taps on a HomeFragment banner carousel to the camera screen. The slide position picks the
 * mode number, and the held fragment supplies the activity to launch from.
 */
package app.fragment;

import com.evvemex.analyse.camera.CameraActivity;
import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener implements OnBannerListener {
    public final HomeFragment fragment;

    public BannerClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        // Only positions 0, 1 and 2 launch anything. Other positions are ignored, and the data
        // argument is never read.
        if (position == 0) {
            CameraActivity.startCamera(this.fragment.getActivity(), 5);
        } else if (position == 1) {
            CameraActivity.startCamera(this.fragment.getActivity(), 8);
        } else if (position == 2) {
            CameraActivity.startCamera(this.fragment.getActivity(), 9);
        }
    }
}
