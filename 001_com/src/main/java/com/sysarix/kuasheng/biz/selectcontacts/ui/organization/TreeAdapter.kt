/*
 * Keeps a tree of SelContactsNode rows for a multi-type RecyclerView adapter. mAllNodes holds
 * every node, and mNodes holds the rows currently shown. Each structural change goes through
 * notifyData, then updateNotify, which refills mNodes from TreeHelper.filterVisibleNode, assigns
 * it to items and calls notifyDataSetChanged. Expanding or collapsing a node flips its isExpand
 * flag and then refilters. Checking a node cascades down to every descendant and then up through
 * each ancestor.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization

import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.nodelist.SelContactsNode
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.nodelist.TreeHelper
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter

class TreeAdapter(
    var defaultExpandLevel: Int = 0,
    var iconExpand: Int = -1,
    var iconNoExpand: Int = -1
) : KyeMultiTypeAdapter() {

    /**
     * Nullable, but most methods dereference it with !!, and only getAllNodes recreates it when it
     * is null.
     */
    var mAllNodes: MutableList<SelContactsNode>? = ArrayList<SelContactsNode>()
    var mNodes: MutableList<SelContactsNode> = ArrayList<SelContactsNode>()

    /**
     * Scans mAllNodes rather than mNodes, so checked nodes inside collapsed branches are still
     * returned.
     */
    fun getSelectedNode(): List<SelContactsNode> {
        val selectedNodes = mutableListOf<SelContactsNode>()
        val size = mAllNodes!!.size
        for (position in 0 until size) {
            val node: SelContactsNode = mAllNodes!![position]
            if (node.isChecked) {
                selectedNodes.add(node)
            }
        }
        return selectedNodes
    }

    /**
     * 控制节点展开与折叠。
     *
     * @param position item的索引。
     */
    fun expandOrCollapse(position: Int) {
        val n = mNodes.getOrNull(position)
        // getOrNull returns null for an out-of-range position, so bad positions and leaves are
        // ignored.
        if (n != null && !n.isLeaf) {
            n.isExpand = !n.isExpand
            updateNotify()
        }
    }

    //更新显示的列表并刷新
    private fun updateNotify() {
        // mNodes is the same list instance handed to items, so it is emptied and refilled rather
        // than replaced.
        mNodes.clear()
        val list = TreeHelper.filterVisibleNode(mAllNodes)
        mNodes.addAll(list)
        items = (mNodes)
        notifyDataSetChanged()
    }

    fun expandNode(position: Int) {
        if (position < 0 || position >= mNodes.size) return
        val n = mNodes.getOrNull(position)
        // Only a collapsed branch is changed, so calling this twice does not refilter again.
        if (n != null && !n.isLeaf && !n.isExpand) {
            n.isExpand = true
            updateNotify()
        }
    }

    fun getAllNodes(): List<SelContactsNode> {
        if (mAllNodes == null) {
            mAllNodes = ArrayList()
        }
        return mAllNodes!!
    }

    /**
     * The node and its descendants are set first, then its ancestors; only a redraw follows,
     * because the set of visible rows does not change.
     */
    fun setChecked(node: SelContactsNode, isChecked: Boolean) {
        node.isChecked = isChecked
        setChildChecked(node, isChecked)
        val parent = node.parent
        if (parent != null) {
            setNodeParentChecked(parent, isChecked)
        }
        notifyDataSetChanged()
    }

    fun setChildChecked(node: SelContactsNode, isChecked: Boolean) {
        if (!node.isLeaf) {
            node.isChecked = isChecked
            val children: MutableList<SelContactsNode> = node.children
            for (child in children) {
                setChildChecked(child, isChecked)
            }
        } else {
            node.isChecked = isChecked
        }
    }

    /**
     * Checking marks every ancestor up to the root. Unchecking clears a parent only if none of its
     * children remain checked, but recursion continues upward either way. Example: unchecking one
     * of two checked siblings leaves their parent checked, and so the grandparent also stays
     * checked.
     */
    private fun setNodeParentChecked(node: SelContactsNode, isChecked: Boolean) {
        if (isChecked) {
            node.isChecked = isChecked
            val parentNode = node.parent
            if (parentNode != null) {
                setNodeParentChecked(parentNode, isChecked)
            }
        } else {
            // Becomes true as soon as any child is still checked.
            var isAllUnChecked = false
            for (child in node.children) {
                if (child.isChecked) {
                    isAllUnChecked = true
                }
            }
            if (!isAllUnChecked) {
                node.isChecked = isChecked
            }
            val parent = node.parent
            if (parent != null) {
                setNodeParentChecked(parent, isChecked)
            }
        }
    }

    fun addDataAll(
        mlists: List<SelContactsNode>,
        defaultExpandLevel: Int
    ) {
        // Empties the list first; -1 then tells notifyData to append instead of insert.
        mAllNodes!!.clear()
        addData(-1, mlists, defaultExpandLevel)
    }

    fun addData(
        index: Int,
        mlists: List<SelContactsNode>,
        defaultExpandLevel: Int
    ) {
        this.defaultExpandLevel = defaultExpandLevel
        notifyData(index, mlists)
    }

    fun addData(index: Int, mlists: List<SelContactsNode>) {
        notifyData(index, mlists)
    }

    @JvmOverloads
    fun addData(
        mlists: List<SelContactsNode>,
        defaultExpandLevel: Int = this.defaultExpandLevel
    ) {
        this.defaultExpandLevel = defaultExpandLevel
        notifyData(-1, mlists)
    }

    @JvmOverloads
    fun addData(
        node: SelContactsNode,
        defaultExpandLevel: Int = this.defaultExpandLevel
    ) {
        // Wraps the single node so it follows the same list path as the other overloads.
        val nodes: MutableList<SelContactsNode> = java.util.ArrayList<SelContactsNode>()
        nodes.add(node)
        this.defaultExpandLevel = defaultExpandLevel
        notifyData(-1, nodes)
    }

    /**
     * index -1 appends; any other value inserts at that position of mAllNodes, which must lie in
     * 0..size or addAll throws.
     */
    private fun notifyData(index: Int, mListNodes: List<SelContactsNode>) {
        for (n in mListNodes) {
            n.children.clear()
            // Only incoming nodes receive the adapter's icons; existing nodes keep theirs.
            n.iconExpand = iconExpand
            n.iconNoExpand = iconNoExpand
        }
        // Child links of old and new nodes are cleared so TreeHelper.getSortedNodes starts from
        // unlinked nodes.
        for (n in mAllNodes!!) {
            n.children.clear()
        }
        if (index != -1) {
            mAllNodes!!.addAll(index, mListNodes)
        } else {
            mAllNodes!!.addAll(mListNodes)
        }
        //排序+层级关系
        mAllNodes = TreeHelper.getSortedNodes(mAllNodes, defaultExpandLevel)
        updateNotify() //筛选可见节点并刷新
    }

    //获取列表中已选的第一条索引
    fun getFirstCheckIndexAndNotify(): Int {
        // Refreshes first so the returned index matches the current visible rows; a checked node
        // hidden in a collapsed branch gives -1.
        updateNotify()
        var index: Int = -1
        for ((i, n) in mNodes.withIndex()) {
            if (n.isChecked) {
                index = i
                break
            }
        }
        if (index < 0 || index >= mNodes.size) {
            index = -1
        }
        return index
    }
}
