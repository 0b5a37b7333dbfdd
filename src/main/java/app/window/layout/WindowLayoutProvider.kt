/*
 * Contract for registering a layout callback with a context and executor, and for unregistering
 * that callback.
 */
package app.window.layout

import android.content.Context
import callback.LayoutCallback
import java.util.concurrent.Executor

interface WindowLayoutProvider {

    fun registerLayoutCallback(context: Context, executor: Executor, callback: LayoutCallback)

    fun unregisterLayoutCallback(callback: LayoutCallback)

}
