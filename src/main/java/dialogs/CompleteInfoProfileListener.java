/*
 * Handles the complete-profile button by marking and dismissing the dialog and opening
 * ProfileUpdateActivity. If setup was not skipped, it then reports the stored show count with
 * true.
 */
package dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorridex.horoscope.ui.profile.ProfileUpdateActivity;
import com.safedk.android.utils.Logger;

import app.util.AppUtils;
import prefs.PrefsHelper;
import app.ads2.UserSession;

public final class CompleteInfoProfileListener implements View.OnClickListener {
    public final CompleteUserInfoDialog dialog;

    public CompleteInfoProfileListener(CompleteUserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.getContext() == null) return;
        // Must be set before dismiss(), which reads it and otherwise would also report the count
        // with false.
        dialog.completeClicked = true;
        dialog.dismiss();
        Intent intent = new Intent(dialog.getContext(), ProfileUpdateActivity.class);
        startActivityWithLog(dialog.getContext(), intent);
        if (!UserSession.hasSkippedSetup())
            AppUtils.reportStatus(PrefsHelper.getInt("show_dialog_complete_user_info_hint_count", 0), true);
    }

    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // The call is logged first, then the activity is started only for a non-null intent.
        if (intent == null) return;
        context.startActivity(intent);
    }
}
