package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the share dialog: closes it.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
