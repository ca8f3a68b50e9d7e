/*
 * TreeLeafCheck loads a TreeSource into its TreeNode base and decides once, at construction,
 * whether following first children down from the first Branch reaches a completed children node.
 * isCompleted reports that cached answer, and isSuccess always returns true.
 */
package app.media

open class TreeLeafCheck(source: TreeSource?) : TreeNode(true) {

    @JvmField
    val allLeaves: Boolean

    init {
        this.load(source)
        val first = this.first() as? Branch
        allLeaves = hasLeaves(first)
    }

    private fun hasLeaves(branch: Branch?): Boolean {
        var children = branch?.children() ?: return false

        // The loop returns false as soon as a first child is not a Branch.
        while (true) {
            if (children.isCompleted()) {
                return true
            }

            val ch = children.first()
            val b = ch as? Branch ?: return false
            children = b.children()
        }
    }

    final override fun isCompleted(): Boolean = allLeaves

    final override fun isSuccess(): Boolean = true
}
