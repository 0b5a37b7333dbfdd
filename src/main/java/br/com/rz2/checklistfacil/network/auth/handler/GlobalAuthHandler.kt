package br.com.rz2.checklistfacil.network.auth.handler

import android.content.Context
import android.content.Intent
import android.util.Log
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.network.auth.events.AuthEventEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Listens, for the whole process, to the authentication events that the network layer emits
 * (session expired, forced logout, company blocked) and runs the logout given to init once per
 * event burst, then opens the sign-in screen: events that arrive while one is being handled are
 * dropped.
 */
object GlobalAuthHandler {
    private const val TAG = "GlobalAuthHandler"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var job: Job? = null

    @Volatile
    private var handlingAuthEvent = false

    /**
     * Starts listening; a second call replaces the first listener. [onAuthFailure] runs on the
     * main thread.
     */
    fun init(context: Context, onAuthFailure: Runnable) {
        job?.cancel()
        job = scope.launch {
            AuthEventEmitter.events.collect { event ->
                if (handlingAuthEvent) return@collect
                handlingAuthEvent = true
                try {
                    Log.d(TAG, "Handling auth event: $event")
                    withContext(Dispatchers.Main) {
                        onAuthFailure.run()
                        // The user is signed out: the sign-in screen replaces whatever was open.
                        context.startActivity(
                            Intent(context, LoginActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Auth event handling failed", e)
                } finally {
                    handlingAuthEvent = false
                }
            }
        }
    }

    /**
     * True while an authentication event is being handled, so screens can hold back their own
     * error messages.
     */
    @JvmStatic
    fun isHandlingAuthEvent(): Boolean = handlingAuthEvent
}
