/*
 * Searches upward from a modifier node for the nearest enclosing ChildBoundsNode and hands it a
 * lazily evaluated bounds lambda. The search walks the modifier nodes of each layout node and
 * descends into delegates. It then moves to the parent layout node's chain and stops at the first
 * match.
 */
package ui.node

import diffutil.DelegatableNode
import diffutil.DelegatingNode
import diffutil.LayoutNode
import diffutil.calculateNodeKindSet
import diffutil.pop
import diffutil.requireCoordinator
import diffutil.requireLayoutNode
import collection.MutableVector
import helpers.throwIllegalStateException
import modifier.Modifier
import geometry.Shader2
import geometry.toBounds
import unit.toSize

/**
 * Finds the nearest [ChildBoundsNode] among the ancestors of this node and asks it
 * for this node's bounds, falling back to the coordinator's size when no provider is given.
 */
suspend fun DelegatableNode.visitAncestors(boundsProvider: (() -> Shader2?)? = null) {
    // A detached node has no tree to search, so the call does nothing.
    if (!node.isAttached) return

    // This mask of node kinds is tested against kindSet and aggregateChildKindSet throughout the
    // walk, and only nodes whose kinds intersect it are examined.
    val mask = calculateNodeKindSet(524288)
    if (!node.isAttached) {
        throwIllegalStateException("visitAncestors called on an unattached node")
    }

    // Starting at the parent leaves this node itself out, even if it implements ChildBoundsNode.
    var potentialParent = node.parent
    var nearestBringIntoView: ChildBoundsNode? = null
    var layoutNode: LayoutNode? = requireLayoutNode()

    outer@while (layoutNode != null) {
        // The head's aggregateChildKindSet covers this layout node's whole chain, so one test
        // skips a layout node that holds no matching node.
        if (layoutNode.nodes.head.aggregateChildKindSet and mask != 0) {
            while (potentialParent != null) {
                if (potentialParent.kindSet and mask != 0) {
                    // This stack is created lazily and holds delegates still to visit when a
                    // DelegatingNode has more than one matching delegate. It is reused while
                    // searching under the same potentialParent.
                    var dReusable: MutableVector<Modifier.Node>? = null
                    var next: Modifier.Node? = potentialParent
                    while (next != null) {
                        when (next) {
                            is ChildBoundsNode -> {
                                nearestBringIntoView = next
                                // Breaking the outer loop keeps the first match found, which is
                                // the nearest one.
                                break@outer
                            }
                            is DelegatingNode -> {
                                if (next.kindSet and mask != 0) {
                                    // With exactly one matching delegate the walk simply moves to
                                    // it; from the second match on, the pending node and each
                                    // further delegate are pushed on the stack. For example, if
                                    // delegates A and B both match, next becomes A, then A and B
                                    // are pushed and next is cleared.
                                    var delegatesFound = 0
                                    var delegate: Modifier.Node? = next.delegate
                                    while (delegate != null) {
                                        if (delegate.kindSet and mask != 0) {
                                            delegatesFound++
                                            if (delegatesFound == 1) {
                                                next = delegate
                                            } else {
                                                val d = if (dReusable != null) {
                                                    dReusable
                                                } else {
                                                    val new = MutableVector<Modifier.Node>(
                                                        16
                                                    )
                                                    dReusable = new
                                                    new
                                                }
                                                next?.let(d::add)
                                                next = null
                                                d.add(delegate)
                                            }
                                        }
                                        delegate = delegate.nextDelegate
                                    }
                                    if (delegatesFound == 1) {
                                        // Continuing re-examines the single delegate as the new
                                        // next without popping the stack.
                                        continue
                                    }
                                }
                            }
                        }
                        // This takes the next pending delegate, and the inner loop ends when it
                        // yields null.
                        next = dReusable.pop()
                    }
                }
                potentialParent = potentialParent.parent
            }
        }

        layoutNode = layoutNode.parent
        // The walk continues from the tail of the parent layout node's chain, so the parent-link
        // walk covers that whole chain.
        potentialParent = layoutNode?.nodes?.tail
    }

    // When no ancestor matched, no bounds are requested.
    nearestBringIntoView?.let { parent ->
        val child = requireCoordinator()
        parent.requestChildBounds(child) {
            // The provider's result is used unless the provider is absent or returns null. In that
            // case a detached child yields null and an attached one yields bounds built from its
            // size, so a 100×50 size becomes bounds of that size.
            boundsProvider?.invoke() ?: if (!child.isAttached) {
                null
            } else {
                child.size.toSize().toBounds()
            }
        }
    }
}
