/*
 * Prompts the user to finish their profile, choosing its text and buttons by whether setup was
 * skipped. Each show outside the skipped state adds one to a persisted show count. Each dismiss
 * reports that count with false, unless completeClicked is set or setup was skipped.
 * CompleteInfoProfileListener reports the same count with true instead. The close, complete and
 * tvIKnow buttons close the dialog, open the profile editor, or save a placeholder user.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorridex.faceart.R;

import app.util.AppUtils;
import prefs.PrefsHelper;
import app.ads2.UserSession;

public final class CompleteUserInfoDialog extends Dialog {

    // Set when the user chose to complete the profile, so dismiss() does not report a skip
    public boolean completeClicked = false;

    @Override
    public final void dismiss() {
        // The report runs after the window is gone, and super.dismiss comes before the check, so
        // the report never happens before the dialog closes.
        super.dismiss();
        if (!UserSession.hasSkippedSetup() && !completeClicked)
            AppUtils.reportStatus(PrefsHelper.getInt("show_dialog_complete_user_info_hint_count", 0), false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_complete_user_info_hint);
        setCanceledOnTouchOutside(true);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        if (getWindow() != null) {
            WindowManager.LayoutParams param = getWindow().getAttributes();
            param.dimAmount = 0.6f;
            getWindow().setAttributes(param);
        }

        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.dialog_animation);
        }

        findViewById(R.id.ivClose).setOnClickListener(new CompleteInfoCloseListener(this));

        TextView contentTextView = findViewById(R.id.tvContent);
        // The message differs by case: with setup skipped it tells the user the profile was
        // auto-completed; otherwise it says the profile is unfinished.
        if (UserSession.hasSkippedSetup()) {
            contentTextView.setText(AppUtils.context.getString(R.string.complete_user_info_hint_auto_complete));
        } else {
            contentTextView.setText(AppUtils.context.getString(R.string.complete_user_info_hint_unfinish));
        }

        findViewById(R.id.tvComplete).setOnClickListener(new CompleteInfoProfileListener(this));

        View tvIKnow = findViewById(R.id.tvIKnow);
        // With setup skipped, tvIKnow is hidden and gets no listener, so only close and complete
        // remain.
        if (UserSession.hasSkippedSetup()) tvIKnow.setVisibility(View.GONE);
        else {
            tvIKnow.setVisibility(View.VISIBLE);
            tvIKnow.setOnClickListener(new RandomUserListener(this));
        }
    }

    @Override
    public final void show() {
        super.show();
        // The count rises after super.show, so the value reported on dismiss includes this
        // showing; a first show stores 0 + 1 = 1.
        if (!UserSession.hasSkippedSetup())
            PrefsHelper.put("show_dialog_complete_user_info_hint_count", PrefsHelper.getInt("show_dialog_complete_user_info_hint_count", 0) + 1);
    }

    public CompleteUserInfoDialog(@NonNull Context context) {
        super(context);
    }
}
