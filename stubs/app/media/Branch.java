// Stand-in for kotlinx.coroutines' ChildHandleNode (renamed app.media.Branch): the parent link whose job
// app.media.TreeLeafCheck follows.
package app.media;

public abstract class Branch {

    /** The job this handle belongs to. */
    public abstract TreeNode children();
}
