// Stand-in for androidx.fragment.app.FragmentActivity: an Activity that hosts fragments and
// passes its lifecycle to them.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private static final String FRAGMENTS_KEY = "android:support:fragments";

    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBundle(FRAGMENTS_KEY) != null) {
            fragmentManager.restoreState(savedInstanceState.getBundle(FRAGMENTS_KEY));
        }
        fragmentManager.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatch(Fragment.ACTIVITY_CREATED);
        fragmentManager.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragmentManager.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentManager.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragmentManager.dispatch(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.dispatch(Fragment.INITIALIZING);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle lists the fragments only; FragmentActivity also stores each fragment's saved
        // instance state, which no fragment gets back here.
        outState.putBundle(FRAGMENTS_KEY, fragmentManager.saveState());
    }
}
