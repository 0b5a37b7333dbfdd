/*
 * Callback the biometry sheet calls on its OK path, after dismissing itself.
 */
package br.com.rz2.checklistfacil.kotlin.login.interfaces

interface BiometryBottomSheetDialogListener {
    fun onOkClick()
}
