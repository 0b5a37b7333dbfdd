/*
 * Implements ResourceProvider by delegating each lookup to the wrapped Context's getString.
 */
package location3

import android.content.Context

class ContextStringProvider(
    private val context: Context
) : ResourceProvider {

    override fun getString(id: Int): String =
        context.getString(id)
}
