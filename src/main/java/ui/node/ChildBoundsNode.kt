/*
 * Declares the contract for a node that receives a child's layout coordinates and a lazily
 * computed bounds lambda.
 */
package ui.node

import layout.LayoutCoordinates
import diffutil.DelegatableNode
import geometry.Shader2

interface ChildBoundsNode : DelegatableNode {
    suspend fun requestChildBounds(
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> Shader2?
    )
}
