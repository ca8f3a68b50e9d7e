/*
 * Click handler that dismisses the birthday dialog, which in turn posts the picker's current date
 * on the EventBus.
 */
package dialogs;

import android.view.View;

public final class DatePickerDismissListener implements View.OnClickListener {
    public final BirthdayPickerDialog dialog;

    public DatePickerDismissListener(BirthdayPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
