/*
 * Shows the delete-email dialog for one address on a set-up login activity, recreates the activity
 * as a screen rotation would, and checks that the dialog restored under the same tag still names
 * that address in its message.
 */
package br.com.rz2.checklistfacil.kotlin.components.dialogs

import android.os.Looper
import android.widget.TextView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen asks before it forgets a remembered email address. */
@RunWith(RobolectricTestRunner::class)
class DeleteEmailDialogTest {

    @Test
    fun theDeleteEmailDialogOpenWhileTheScreenRotatesComesBackAskingAboutTheSameAddress() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        DeleteEmailDialog("ana@example.com").show(login.get().supportFragmentManager, DeleteEmailDialog::class.java.name)
        shadowOf(Looper.getMainLooper()).idle()

        // recreate builds a new activity from saved state, so the dialog found below is the
        // instance the fragment manager restored, and its text shows whether the address survived
        // that.
        login.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = login.get().supportFragmentManager.findFragmentByTag(DeleteEmailDialog::class.java.name) as DeleteEmailDialog
        assertEquals("Deseja excluir o e-mail ana@example.com?", dialog.requireDialog().findViewById<TextView>(R.id.email_address)!!.text.toString())
    }
}
