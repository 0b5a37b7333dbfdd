package app.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

/**
 * Adds a [PoolingContainerListener] to the listeners on this `View`.
 *
 * @see PoolingContainerListener
 */
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    poolingContainerListenerHolder.addListener(listener)
}

private val listenerHolderTagKey = R.id.pooling_container_listener_holder_tag
private val poolingContainerTagKey = R.id.is_pooling_container_tag

/** Notify this View and all its descendants of the release of resources. */
internal fun View.releaseDescendantListeners() {
    // allViews yields this View first, then every descendant.
    allViews.forEach { descendant ->
        descendant.poolingContainerListenerHolder.notifyRelease()
    }
}

/** Notify all [ViewGroup.children] of the release of resources. */
internal fun ViewGroup.releaseChildListeners() {
    // Only direct children are notified, not this group or deeper descendants.
    children.forEach { child ->
        child.poolingContainerListenerHolder.notifyRelease()
    }
}

private val View.poolingContainerListenerHolder: PoolingContainerListenerHolder
    get() {
        // The holder is created on first access, so even removing or releasing attaches an empty
        // holder. A tag of another type under this key fails the cast.
        var holder = getTag(listenerHolderTagKey) as PoolingContainerListenerHolder?
        if (holder == null) {
            holder = PoolingContainerListenerHolder()
            setTag(listenerHolderTagKey, holder)
        }
        return holder
    }

/**
 * Whether this View is marked as a pooling container. The flag is kept as a tag on the View.
 */
var View.isPoolingContainer: Boolean
    get() = getTag(poolingContainerTagKey) as? Boolean ?: false
    set(value) = setTag(poolingContainerTagKey, value)

/**
 * Determines whether the current view is inside another View that is a pooling container.
 */
val View.isWithinPoolingContainer: Boolean
    get() = ancestors.any { (it as? View)?.isPoolingContainer == true }

/**
 * Removes a [PoolingContainerListener] from a View.
 *
 * @see PoolingContainerListener
 */
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    poolingContainerListenerHolder.removeListener(listener)
}
