// Stand-in for androidx.fragment.app.FragmentManager: keeps an activity's fragments, runs their
// transactions at once and moves them along with the host's lifecycle. After the activity is
// re-created the fragments are rebuilt from the saved state, so they can be found by tag again.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity host;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * The search starts at the first fragment added, so with a duplicate tag the oldest one is
     * returned; FragmentManager searches from the one added last.
     */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * As with tags, the first fragment added to the container is returned, while FragmentManager
     * returns the one added last.
     */
    public Fragment findFragmentById(int id) {
        for (Fragment fragment : fragments) {
            if (fragment.containerId == id) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Adding the same fragment twice puts it in the list twice; FragmentManager throws
     * IllegalStateException for a fragment that is already added.
     */
    void addFragment(Fragment fragment, int containerId, String tag) {
        fragment.containerId = containerId;
        if (tag != null) {
            fragment.tag = tag;
        }
        fragment.added = true;
        fragment.manager = this;
        fragments.add(fragment);
        moveToState(fragment, state);
    }

    void removeFragment(Fragment fragment) {
        moveToState(fragment, Fragment.INITIALIZING);
        fragment.added = false;
        fragments.remove(fragment);
    }

    void detachFragment(Fragment fragment) {
        moveToState(fragment, Math.min(state, Fragment.CREATED));
    }

    void attachFragment(Fragment fragment) {
        moveToState(fragment, state);
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            moveToState(fragment, newState);
        }
    }

    private void moveToState(Fragment fragment, int target) {
        while (fragment.state < target) {
            if (fragment.state == Fragment.INITIALIZING) {
                fragment.host = host;
                fragment.onAttach(host);
            } else if (fragment.state == Fragment.CREATED) {
                fragment.performCreateView(findContainer(fragment.containerId));
                fragment.onActivityCreated(null);
            } else if (fragment.state == Fragment.STARTED) {
                fragment.onResume();
            }
            fragment.state++;
        }
        while (fragment.state > target) {
            if (fragment.state == Fragment.RESUMED) {
                fragment.onPause();
            } else if (fragment.state == Fragment.ACTIVITY_CREATED) {
                fragment.performDestroyView();
            } else if (fragment.state == Fragment.CREATED) {
                fragment.onDetach();
                fragment.host = null;
            }
            fragment.state--;
        }
    }

    private ViewGroup findContainer(int containerId) {
        if (containerId == 0) {
            return null;
        }
        ViewGroup container = host.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
        }
        return container;
    }

    Bundle saveState() {
        ArrayList<Bundle> list = new ArrayList<>();
        for (Fragment fragment : fragments) {
            Bundle bundle = new Bundle();
            bundle.putString("class", fragment.getClass().getName());
            bundle.putString("tag", fragment.tag);
            bundle.putInt("container", fragment.containerId);
            bundle.putBoolean("hidden", fragment.hidden);
            bundle.putBundle("arguments", fragment.arguments);
            list.add(bundle);
        }
        Bundle state = new Bundle();
        state.putParcelableArrayList("fragments", list);
        return state;
    }

    void restoreState(Bundle state) {
        ArrayList<Bundle> list = state.getParcelableArrayList("fragments");
        for (Bundle bundle : list) {
            Fragment fragment;
            try {
                fragment = (Fragment) Class.forName(bundle.getString("class"), true, host.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to instantiate fragment " + bundle.getString("class"), e);
            }
            fragment.arguments = bundle.getBundle("arguments");
            fragment.hidden = bundle.getBoolean("hidden");
            addFragment(fragment, bundle.getInt("container"), bundle.getString("tag"));
        }
    }
}
