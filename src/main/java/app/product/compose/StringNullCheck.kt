/*
 * String callback that ignores its argument, for use where a (String) -> Unit is required but
 * nothing should happen.
 */
package app.product.compose

object StringNullCheck : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
