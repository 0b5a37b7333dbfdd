/*
 * Click action that opens PictureDetailActivity for one product custom field, using the context
 * and field given at construction.
 */
package br.com.rz2.checklistfacil.bottomsheets

import android.content.Context
import br.com.rz2.checklistfacil.activity.PictureDetailActivity
import br.com.rz2.checklistfacil.entity.ProductCustomField

private class OpenCustomFieldAction(
    private val context: Context,
    private val customField: ProductCustomField
) : () -> Unit {
    override fun invoke() {
        PictureDetailActivity.startActivity(context, customField)
    }
}
