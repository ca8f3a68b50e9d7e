package dialogs;

import android.app.Dialog;
import android.content.Context;

import com.dorridex.faceart.R;

/**
 * Asks before the result is saved and shared, with cancel and confirm buttons.
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_share);
    }
}
