// Stand-in for androidx.fragment.app.Fragment: a part of an activity's screen. The FragmentManager
// puts its view into a container of the host and moves it along the host's lifecycle.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int ACTIVITY_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity host;
    FragmentManager manager;
    Bundle arguments;
    String tag;
    int containerId;
    boolean added;
    boolean hidden;
    View view;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Resources getResources() {
        return requireHost().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /**
     * Only onAttach, onCreateView, onActivityCreated, onResume, onPause and onDetach are ever
     * called; Fragment also runs onCreate, onViewCreated, onStart, onStop, onDestroyView and
     * onDestroy.
     */
    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDetach() {
    }

    private FragmentActivity requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /**
     * Creates the view and puts it into the container; a hidden fragment's view is GONE.
     */
    void performCreateView(ViewGroup container) {
        view = onCreateView(host.getLayoutInflater(), container, null);
        if (view != null && container != null) {
            container.addView(view);
            if (hidden) {
                view.setVisibility(View.GONE);
            }
        }
    }

    void performDestroyView() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    void setHidden(boolean hidden) {
        this.hidden = hidden;
        if (view != null) {
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
