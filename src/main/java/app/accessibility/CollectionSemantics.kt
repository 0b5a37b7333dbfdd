/*
 * Derives accessibility collection and item descriptions from semantics nodes. setCollectionInfo
 * copies a declared collection range. For a selectable group without one, it counts the children
 * that carry the selected key and lays them out as one row or one column. setCollectionItemInfo
 * gives each such child its row or column index. Both call isLinearlyArranged on the same list of
 * selectable children to pick the axis, so a group and its items agree on orientation.
 */
package app.accessibility

import nodeinfo.SemanticsCollectionInfo
import nodeinfo.SemanticsCollectionInfo.CollectionInfo
import nodeinfo.SemanticsCollectionInfo.CollectionItemInfo
import semantics.CollectionRange
import semantics.SemanticsKeys
import semantics.SemanticsNode
import semantics.getOrNull
import geometry.Offset
import kotlin.math.abs

// True when the centers of the items spread less along y than along x, i.e. they sit side by side
private fun isLinearlyArranged(items: List<SemanticsNode>): Boolean {
    // Zero or one item counts as horizontal. The early return is also needed because reduce below
    // throws on the empty list that zipWithNext gives for such input.
    if (items.size < 2) {
        return true
    }

    // Distance between the centers of neighbouring items, per axis
    val directionDifferences = items.zipWithNext { a, b ->
        Offset(
            abs(a.bounds().center().x - b.bounds().center().x),
            abs(a.bounds().center().y - b.bounds().center().y)
        )
    }

    // Fold over the direction differences to accumulate them
    val primaryDirection = directionDifferences.reduce { left, right -> right + left }

    // The sums favour the axis along which centers move. Centers (0,0), (10,1) and (20,0) give
    // (20,2), and 2 < 20 means horizontal. Equal sums fall to vertical.
    return primaryDirection.y < primaryDirection.x
}

internal fun SemanticsNode.isCollectionNode(): Boolean {
    val collectionInfo = config().getOrNull(SemanticsKeys.collectionInfo())
    return collectionInfo != null || config().getOrNull(SemanticsKeys.selectableGroup()) != null
}

/**
 * A negative count on either axis marks the range as lazy. setCollectionItemInfo then keeps the
 * declared item info instead of computing a position.
 */
private fun CollectionRange.isLazyCollection(): Boolean = rowCount() < 0 || columnCount() < 0

internal fun setCollectionInfo(node: SemanticsNode, info: SemanticsCollectionInfo) {
    val collection = node.config().getOrNull(SemanticsKeys.collectionInfo())
    // A declared collection range wins, even on a selectable group.
    if (collection != null) {
        info.setCollectionInfo(collection.toCollectionInfo())
    } else {
        // Gather the selectable children of a selectable group
        val items = ArrayList<SemanticsNode>()
        val group = node.config().getOrNull(SemanticsKeys.selectableGroup())
        if (group != null) {
            val children = node.children()
            for (i in 0 until children.size) {
                val child = children[i]
                // Only the presence of the selected key matters, not its value, so unselected
                // options still count as items.
                if (child.config().contains(SemanticsKeys.selected())) {
                    items.add(child)
                }
            }
        }
        
        // With no such children, info is left untouched.
        if (items.isNotEmpty()) {
            val isHorizontal = isLinearlyArranged(items)
            val rows = if (isHorizontal) 1 else items.size
            // Three side-by-side items give 1 row and 3 columns; three stacked items give 3 rows
            // and 1 column.
            val columns = if (isHorizontal) items.size else 1
            info.setCollectionInfo(CollectionInfo.obtain(rows, columns, false, 0))
        }
    }
}

internal fun setCollectionItemInfo(node: SemanticsNode, info: SemanticsCollectionInfo) {
    // Explicit item info is set first; a selectable group parent below may still replace it.
    val declared = node.config().getOrNull(SemanticsKeys.collectionItemInfo())
    if (declared != null) {
        info.setCollectionItemInfo(CollectionItemInfo.obtain(
            declared.rowIndex(), declared.rowSpan(), declared.columnIndex(), declared.columnSpan(), false,
            node.config().getOrElse(SemanticsKeys.selected()) { false }
        ))
    }
    // A node without a parent keeps only its declared item info, if it has any.
    val parent = node.parent() ?: return
    
    if (parent.config().getOrNull(SemanticsKeys.selectableGroup()) != null) {
        val collection = parent.config().getOrNull(SemanticsKeys.collectionInfo())
        // For lazy ranges the declared item info set above stands.
        if (collection != null && collection.isLazyCollection()) {
            return
        }
        
        // Only a node carrying the selected property is described as an item
        if (!node.config().contains(SemanticsKeys.selected())) {
            return
        }
        
        val items = ArrayList<SemanticsNode>()
        var itemIndex = 0
        val children = parent.children()
        for (i in 0 until children.size) {
            val child = children[i]
            if (child.config().contains(SemanticsKeys.selected())) {
                items.add(child)
                // The index counts selectable siblings placed strictly before this node. Place
                // orders 0, 2 and 5 give the node at 5 index 2, and equal place orders share an
                // index.
                if (child.layoutNode().placeOrder() < node.layoutNode().placeOrder()) {
                    itemIndex++
                }
            }
        }
        
        if (items.isNotEmpty()) {
            val isHorizontal = isLinearlyArranged(items)
            val itemInfo = CollectionItemInfo.obtain(
                /* rowIndex = */ if (isHorizontal) 0 else itemIndex,
                /* rowSpan = */ 1,
                /* columnIndex = */ if (isHorizontal) itemIndex else 0,
                /* columnSpan = */ 1,
                /* heading = */ false,
                /* selected = */ node.config().getOrElse(SemanticsKeys.selected()) { false }
            )
            if (itemInfo != null) {
                info.setCollectionItemInfo(itemInfo)
            }
        }
    }
}

/**
 * Counts pass through unchanged, including negative ones.
 */
private fun CollectionRange.toCollectionInfo(): CollectionInfo {
    return CollectionInfo.obtain(
        /* rowCount = */ rowCount(),
        /* columnCount = */ columnCount(),
        /* hierarchical = */ false,
        /* selectionMode = */ 0
    )
}
