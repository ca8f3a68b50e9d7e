// Stand-in for androidx.fragment.app.DialogFragment: a fragment shown in its own Dialog. The view
// from onCreateView becomes the dialog's content; dismissing the dialog removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
    private Dialog dialog;
    private boolean cancelable = true;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (manager != null && added) {
            manager.beginTransaction().remove(this).commit();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    /**
     * The dialog gets the activity's default theme; DialogFragment passes the theme set by
     * setStyle to the dialog it makes.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    @Override
    void performCreateView(ViewGroup container) {
        dialog = onCreateDialog(null);
        view = onCreateView(host.getLayoutInflater(), null, null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(d -> dismiss());
        dialog.show();
    }

    @Override
    void performDestroyView() {
        Dialog shown = dialog;
        dialog = null;
        view = null;
        if (shown != null) {
            shown.setOnDismissListener(null);
            shown.dismiss();
        }
    }
}
