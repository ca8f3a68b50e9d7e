package app.fragment;

import com.evvemex.analyse.camera.CameraActivity;
import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener implements OnBannerListener {
    public final HomeFragment fragment;

    public BannerClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void OnBannerClick(Object obj, int i) {
        // Positions 0 to 2 open the camera each in its own mode. Any other position is ignored.
        if (i == 0) {
            CameraActivity.startCamera(this.fragment.getActivity(), 5);
        } else if (i == 1) {
            CameraActivity.startCamera(this.fragment.getActivity(), 8);
        } else if (i == 2) {
            CameraActivity.startCamera(this.fragment.getActivity(), 9);
        }
    }
}
