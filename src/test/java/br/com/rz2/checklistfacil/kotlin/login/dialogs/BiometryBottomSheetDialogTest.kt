package br.com.rz2.checklistfacil.kotlin.login.dialogs

import android.os.Looper
import android.widget.Button
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.login.interfaces.BiometryBottomSheetDialogListener
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After sign-in the login screen offers biometric login; confirming it reaches the listener. */
@RunWith(RobolectricTestRunner::class)
class BiometryBottomSheetDialogTest {

    @Test
    fun confirmingBiometryNotifiesListenerAndCloses() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        var confirmed = false
        val sheet = BiometryBottomSheetDialog(object : BiometryBottomSheetDialogListener {
            override fun onOkClick() { confirmed = true }
        })
        sheet.show(login.supportFragmentManager, BiometryBottomSheetDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().findViewById<Button>(R.id.n_7f0a00fd)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(confirmed)
        assertFalse(sheet.isAdded)
    }
}
