package br.com.rz2.checklistfacil.network.auth.handler

import android.content.Context
import br.com.rz2.checklistfacil.network.auth.events.AuthEventEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Listens to AuthEventEmitter for the whole process and runs the logout action once per event,
 * on the main thread. While an event is handled, further events are ignored and screens can ask
 * isHandlingAuthEvent() to hold back their own error dialogs.
 */
object GlobalAuthHandler {
    @Volatile
    private var handling = false
    private var started = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun init(context: Context, onUnauthorized: Runnable) {
        if (started) return
        started = true
        AuthEventEmitter.events.onEach {
            if (handling) return@onEach
            handling = true
            try {
                onUnauthorized.run()
            } finally {
                handling = false
            }
        }.launchIn(scope)
    }

    @JvmStatic
    fun isHandlingAuthEvent(): Boolean = handling
}
