/*
 * Wraps a provider GraphicsContext and keeps every layer obtained through it, so they can all be
 * released together.
 */
package shadow

import graphics.GraphicsContext
import layer.GraphicsLayer
import util.Preconditions
import androidx.collection.P_2
import androidx.collection.b0_2

internal class ShadowLayerCache : GraphicsContext {
	private var layers: P_2<GraphicsLayer>? = null

	// Switching the provider first releases every layer obtained from the previous one
	var provider: GraphicsContext? = null
        set(value) {
            releaseAll()
            field = value
        }

	override fun obtainLayer(): GraphicsLayer {
		// Calling this with no provider set throws an IllegalStateException.
		val provider = provider ?: Preconditions.throwIllegalState("GraphicsContext not provided")
		val layer = provider.obtainLayer()
		val layers = layers
		// The collection is created lazily when the first layer is obtained.
		if (layers == null) {
			this.layers = b0_2.g(layer)
		} else {
			layers.n(layer)
		}
		return layer
	}

	override fun releaseLayer(layer: GraphicsLayer) {
		// With no provider set, the layer is not passed anywhere.
		provider?.releaseLayer(layer)
	}

	/**
	 * Every layer goes through releaseLayer, so it reaches the current provider, and the cache is
	 * then emptied with u.
	 */
	fun releaseAll() {
		layers?.let { cache ->
			val content = cache.a
			for (i in 0 until cache.b) {
				releaseLayer(content[i] as GraphicsLayer)
			}
			cache.u()
		}
	}
}
