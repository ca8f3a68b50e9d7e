package dialog;

import android.app.Dialog;
import android.content.Context;

import com.dorridex.faceart.R;

/**
 * Exit confirmation with cancel and confirm buttons and a frame for a native ad.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_exit);
    }
}
