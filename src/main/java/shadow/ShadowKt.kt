/*
 * Adds a shadow by appending a ShadowGraphicsLayerElement to the chain.
 */
package shadow

import graphics.ShadowDefaults
import graphics.Shape
import graphics.Shapes
import unit.Dp
import ui.Modifier

fun Modifier.shadow(
	elevation: Float,
	shape: Shape = Shapes.defaultShape(),
	clip: Boolean = Dp.compare(elevation, Dp.of(0f)) > 0,
	ambientColor: Long = ShadowDefaults.color(),
	spotColor: Long = ShadowDefaults.color()
): Modifier = if (Dp.compare(elevation, Dp.of(0f)) <= 0 && !clip) {
	// For example, elevation 0 with the default clip (false) skips the element, but elevation 0
	// with clip true still adds it.
	this
} else {
	this.then(
		ShadowGraphicsLayerElement(
			elevation,
			shape,
			clip,
			ambientColor,
			spotColor
		)
	)
}
