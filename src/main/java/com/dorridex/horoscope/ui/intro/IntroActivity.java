/*
 * Hosts an intro fragment full screen: the fragment is built when the activity object is
 * constructed, and onCreate sets up a title-less, full-screen window, inflates the layout and puts
 * that fragment into its frame container.
 */
package com.dorridex.horoscope.ui.intro;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorridex.faceart.R;

import intro.IntroFragment;

public class IntroActivity extends AppCompatActivity {
    public IntroFragment fragment;
    public FrameLayout frameView;

    /**
     * The fragment gets an empty argument bundle here, so the instance already exists before
     * onCreate places it in the frame.
     */
    public IntroActivity() {
        IntroFragment fragment = new IntroFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);

        this.fragment = fragment;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this call runs ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // full screen
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        frameView = findViewById(R.id.frame);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }
}
