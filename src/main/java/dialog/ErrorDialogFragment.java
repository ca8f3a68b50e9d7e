/*
 * Error dialog whose message comes from the fragment arguments, with one OK button that forwards
 * to an optional retry callback.
 */
package dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Shows the "msg" argument. OK hands over to the retry callback; back only closes the dialog.
 */
public class ErrorDialogFragment extends DialogFragment {

    /**
     * Assigned by the host. As a plain field it is lost if the system recreates the fragment, and
     * then OK only closes the dialog.
     */
    public CameraRetryCallback retryCallback;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("msg"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (retryCallback != null) {
                        retryCallback.onRetry();
                    }
                })
                .create();
    }

    public interface CameraRetryCallback {
        void onRetry();
    }
}
