/*
 * Onboarding page assembled in code instead of inflated from a layout. Each onCreateView builds a
 * new view tree, so nothing is kept between calls. The fragment is left by starting another
 * activity.
 */
package intro;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.ui.profile.ProfileRegisterActivity;

import app.util.AppUtils;

/**
 * The onboarding page: the app's icon and name over a button that moves on to the profile
 * registration and closes the onboarding.
 */
public final class IntroFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.parseColor("#0E1C5A"));
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.mipmap.ic_launcher);
        // Sizes go through AppUtils.dpToPx so the 96 dp icon and the spacing keep their physical
        // size across screen densities.
        page.addView(icon, new LinearLayout.LayoutParams(AppUtils.dpToPx(96), AppUtils.dpToPx(96)));
        TextView title = new TextView(context);
        title.setText(R.string.app_name);
        title.setTextColor(Color.WHITE);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        // The 16 dp above the title separates it from the icon, and the 32 dp below separates it
        // from the button.
        title.setPadding(0, AppUtils.dpToPx(16), 0, AppUtils.dpToPx(32));
        page.addView(title);
        Button start = new Button(context);
        start.setText(android.R.string.ok);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ProfileRegisterActivity.class));
                // Finishing the host removes the onboarding from the back stack, so pressing back
                // in registration does not return here.
                getActivity().finish();
            }
        });
        // Fixed at 200 dp wide; the height follows the button text.
        page.addView(start, new LinearLayout.LayoutParams(AppUtils.dpToPx(200), ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }
}
