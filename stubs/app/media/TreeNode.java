// Stand-in for kotlinx.coroutines' JobSupport (renamed app.media.TreeNode), the base of app.media.TreeLeafCheck.
// kotlinx keeps these members internal, so Kotlin code cannot use the real class; attaching to a parent is
// kotlinx's work and is not part of this build.
package app.media;

public abstract class TreeNode {

    public TreeNode(boolean active) {
    }

    /** Attaches this node to its parent (initParentJob). */
    public final void load(TreeSource parent) {
        throw new UnsupportedOperationException();
    }

    /** The handle that links this node to its parent (parentHandle). */
    public final Object first() {
        throw new UnsupportedOperationException();
    }

    /** handlesException */
    public abstract boolean isCompleted();

    /** onCancelComplete */
    public abstract boolean isSuccess();
}
