// Stand-in for androidx.fragment.app.FragmentTransaction: records add/replace/remove/show/hide
// steps and runs them in order on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> manager.addFragment(fragment, containerViewId, tag));
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    /**
     * Removes every fragment in the container, then adds the new one.
     */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(() -> {
            for (Fragment old : new ArrayList<>(manager.fragments)) {
                if (old.containerId == containerViewId) {
                    manager.removeFragment(old);
                }
            }
            manager.addFragment(fragment, containerViewId, null);
        });
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.removeFragment(fragment));
        return this;
    }

    /** Takes the fragment's view down; the fragment stays in the manager. */
    public FragmentTransaction detach(Fragment fragment) {
        ops.add(() -> manager.detachFragment(fragment));
        return this;
    }

    /** Builds the view of a detached fragment again. */
    public FragmentTransaction attach(Fragment fragment) {
        ops.add(() -> manager.attachFragment(fragment));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(() -> fragment.setHidden(false));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(() -> fragment.setHidden(true));
        return this;
    }

    /**
     * Runs the steps at once. There is no back stack, so the result is always -1.
     */
    public int commit() {
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }
}
