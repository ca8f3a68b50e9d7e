/*
 * Shows a date picker in a dimmed dialog with a transparent background and posts the picked date
 * on the default EventBus on each dismiss. This happens whether the dismiss view or an outside tap
 * closes it, since the dialog can be cancelled by touching outside. datePicker is assigned only in
 * onCreate, so dismiss expects the dialog to have been created first.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.view.CustomDatePicker;

import events.DateSelectedEvent;
import org.greenrobot.eventbus.EventBus;

public final class BirthdayPickerDialog extends Dialog {

    public CustomDatePicker datePicker;

    @Override
    public final void dismiss() {
        // Posting before super.dismiss reads the picker while its view is still attached; this
        // line needs datePicker to be set by onCreate.
        EventBus.getDefault().post(new DateSelectedEvent(datePicker.getDate()));
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_birthday_picker);
        setCanceledOnTouchOutside(true);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        if (getWindow() != null) {
            WindowManager.LayoutParams param = getWindow().getAttributes();
            param.dimAmount = 0.6f;
            getWindow().setAttributes(param);
        }

        findViewById(R.id.dismiss).setOnClickListener(new DatePickerDismissListener(this));
        datePicker = findViewById(R.id.date_picker);
    }

    public BirthdayPickerDialog(@NonNull Context context) {
        super(context);
    }
}
