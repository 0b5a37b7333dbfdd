/*
 * Packages a date-picker request as a no-argument action that calls showDatePicker with the stored
 * title, context, callback and date.
 */
package app.product.compose

import android.content.Context

class InvokeWithArgsAction(
    private val title: String,
    private val context: Context,
    private val onSelected: (String) -> Unit,
    private val date: Long
) : () -> Unit {
    override fun invoke() {
        showDatePicker(title, context, onSelected, date)
    }
}
