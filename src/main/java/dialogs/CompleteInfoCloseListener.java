/*
 * Close-button handler that just dismisses the dialog, letting the dialog's own dismiss decide
 * whether to report a skip.
 */
package dialogs;

import android.view.View;

public final class CompleteInfoCloseListener implements View.OnClickListener {
    public final CompleteUserInfoDialog dialog;

    public CompleteInfoCloseListener(CompleteUserInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
