package splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorridex.faceart.R;

/**
 * Splash screen: shows the splash layout, then after getSplashDuration milliseconds ends the
 * splash and goes on to the next page.
 */
public abstract class SplashBaseActivity extends AppCompatActivity {

    public abstract long getSplashDuration();

    public abstract void initView();

    public abstract void onSplashStart();

    public abstract void onSplashEnd();

    public abstract void toNextPage();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initView();
        onSplashStart();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplashEnd();
                toNextPage();
            }
        }, getSplashDuration());
    }
}
