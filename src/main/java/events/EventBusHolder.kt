package events

import org.greenrobot.eventbus.EventBus

/**
 * The bus that carries the checklist screens' events: the answer business logic posts on it and
 * the checklist screen, registered while it is shown, receives.
 */
object EventBusHolder {
    @JvmField
    val bus: EventBus = EventBus.getDefault()
}
