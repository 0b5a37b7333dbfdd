/*
 * Adapts a nullable-string callback into a no-argument action that passes null on every call.
 */
package app.product.compose

class NullInvokeAction(private val action: (String?) -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke(null)
    }
}
