/*
 * Drives two bottom sheets that offer biometric login. The login screen's sheet must call its
 * listener and dismiss itself when confirmed; the settings screen's sheet must come back as a
 * single instance when its activity is recreated. The main looper is idled after each show, click
 * and recreate, so fragment transactions and posted work have run before anything is checked.
 */
package br.com.rz2.checklistfacil.kotlin.login.dialogs

import android.os.Looper
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.login.interfaces.BiometryBottomSheetDialogListener
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.kotlin.settings.dialogs.SettingsBiometryBottomSheetDialog
import br.com.rz2.checklistfacil.kotlin.settings.views.BiometricsSettingsActivity
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import org.junit.Assert.assertEquals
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
        // The listener is given to the constructor, and the flag records whether onOkClick ran.
        val sheet = BiometryBottomSheetDialog(object : BiometryBottomSheetDialogListener {
            override fun onOkClick() { confirmed = true }
        })
        sheet.show(login.supportFragmentManager, BiometryBottomSheetDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        // The button is looked up in the sheet's own view, which exists only after the show above
        // has been idled; requireView throws before that.
        sheet.requireView().findViewById<Button>(R.id.n_7f0a00fd)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(confirmed)
        // isAdded false means the same click also dismissed the sheet.
        assertFalse(sheet.isAdded)
    }

    /** Switching biometric login on in the settings opens the same kind of sheet. */
    @Test
    fun theSettingsBiometrySheetOpenWhileTheScreenRotatesComesBackAsOneSheet() {
        // The settings activity runs with this logged-in session; finally logs the same email out
        // so the session does not reach other tests.
        SessionRepository.loginUser(Session().apply { id = 501; email = "biometria@example.com"; companyId = 12 })
        try {
            val settings = Robolectric.buildActivity(BiometricsSettingsActivity::class.java).setup()
            // Turning the switch on is what opens the sheet.
            settings.get().findViewById<SwitchCompat>(R.id.toggleSwitchThree)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            settings.recreate()
            shadowOf(Looper.getMainLooper()).idle()

            // Counting every sheet instead of finding one by tag catches a restored sheet plus a
            // second one the new activity might show.
            assertEquals(1, settings.get().supportFragmentManager.fragments.count { it is SettingsBiometryBottomSheetDialog })
        } finally {
            SessionRepository.logoutUser("biometria@example.com")
        }
    }
}
