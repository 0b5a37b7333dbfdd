/*
 * Describes a shadowed graphics layer as a node element. create builds a LayerBlockNode from a
 * block that copies elevation, shape, clip and both shadow colors onto a LayerScope. update puts a
 * fresh block on an existing node and then invalidates it. equals and hashCode use the same five
 * fields, so equal elements hash alike.
 */
package shadow

import graphics.AppColors
import graphics.LayerBlockNode
import graphics.LayerScope
import graphics.Shape
import node.NodeElement
import unit.Dp

internal class ShadowGraphicsLayerElement(
	val elevation: Float,
	val shape: Shape,
	val clip: Boolean,
	val ambientColor: Long,
	val spotColor: Long
) : NodeElement<LayerBlockNode>() {
	override fun create(): LayerBlockNode {
		return LayerBlockNode(createBlock())
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
		    return true
		}
		if (other !is ShadowGraphicsLayerElement) {
		    return false
		}
		// Elevation goes through Dp.isEqual, matching Dp.hashOf in hashCode.
		if (!Dp.isEqual(elevation, other.elevation)) {
		    return false
		}
		if (shape != other.shape) {
		    return false
		}
		if (clip != other.clip) {
		    return false
		}
		// Colors are packed Longs and are compared with AppColors.isEqual, matching
		// AppColors.hashOf.
		if (!AppColors.isEqual(ambientColor, other.ambientColor)) {
		    return false
		}
		return AppColors.isEqual(spotColor, other.spotColor)
	}

	override fun hashCode(): Int {
		var result = Dp.hashOf(elevation)
		result = 31 * result + shape.hashCode()
		result = 31 * result + clip.hashCode()
		result = 31 * result + AppColors.hashOf(ambientColor)
		result = 31 * result + AppColors.hashOf(spotColor)
		return result
	}

	override fun update(node: LayerBlockNode) {
		// The new block is set before invalidation, so the node is invalidated with the new values
		// in place.
		node.setLayerBlock(createBlock())
		node.invalidateLayerBlock()
	}

	override fun toString(): String {
		return "ShadowGraphicsLayerElement(" +
			"elevation=${Dp.format(elevation)}, " +
			"shape=$shape, " +
			"clip=$clip, " +
			"ambientColor=${AppColors.format(ambientColor)}, " +
			"spotColor=${AppColors.format(spotColor)})"
	}

	private fun createBlock(): (LayerScope) -> Unit {
		return { layer: LayerScope ->
			layer.setShadowElevation(layer.toPx(this.elevation))
			layer.setShape(this.shape)
			layer.setClip(this.clip)
			layer.setAmbientShadowColor(this.ambientColor)
			layer.setSpotShadowColor(this.spotColor)
		}
	}
}
