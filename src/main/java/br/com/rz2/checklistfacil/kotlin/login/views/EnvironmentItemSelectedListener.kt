/*
 * Saves the position picked in an adapter view as the login environment, then asks Constant to
 * update all addresses.
 */
package br.com.rz2.checklistfacil.kotlin.login.views

import android.view.View
import android.widget.AdapterView

import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.utils.Preferences

class EnvironmentItemSelectedListener: AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        Preferences.setLoginEnvironment(position)
        Constant.updateAllAddress()
    }

    /**
     * When the selection is cleared, the stored environment stays as it was.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) { }
}
