/*
 * Receives the sheet's OK and cancel button taps.
 */
package br.com.rz2.checklistfacil.kotlin.settings.interfaces

interface SettingsBiometryBottomSheetDialogListener {
    fun onOkClick()
    fun onCancelClick()
}
