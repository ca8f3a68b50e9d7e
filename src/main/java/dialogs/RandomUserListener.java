/*
 * Handles the tvIKnow button by saving a placeholder user and dismissing the dialog. Because
 * completeClicked stays false, that dismiss reports the show count with false.
 */
package dialogs;

import android.view.View;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.bean.UserBean;

import java.util.Random;

import app.util.AppUtils;
import app.ads2.UserSession;
import app.util.ZodiacUtil;

public final class RandomUserListener implements View.OnClickListener {
    public final CompleteUserInfoDialog dialog;

    public RandomUserListener(CompleteUserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        UserBean randomUser = new UserBean();
        // nextInt(100) yields 0 to 99, and half of those are even, so each gender has equal odds.
        randomUser.setGender(new Random().nextInt(100) % 2 == 0 ? "male" : "female");
        // The birthday comes from the current time in milliseconds, passed to
        // ZodiacUtil.formatDate as a string.
        randomUser.setBirthday(ZodiacUtil.formatDate(String.valueOf(System.currentTimeMillis())));
        randomUser.setName(AppUtils.context.getString(R.string.unknown_nickname));
        UserSession.saveUser(randomUser, -1);
        dialog.dismiss();
    }
}
