package app.pooling

internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    /** @see View.addPoolingContainerListener */
    fun addListener(listener: PoolingContainerListener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners += listener
    }

    /** @see View.removePoolingContainerListener */
    fun removeListener(listener: PoolingContainerListener) {
        // Only the first matching occurrence is removed.
        listeners -= listener
    }

    /** Notifies all listeners of onRelease, in last-in first-out order. */
    fun notifyRelease() {
        for (i in listeners.indices.reversed()) {
            listeners[i].onRelease()
        }
    }
}
