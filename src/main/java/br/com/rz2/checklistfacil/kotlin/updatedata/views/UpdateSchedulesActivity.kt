/*
 * Runs a schedule update through UpdateSchedulesVM on a loading screen and reports the outcome in
 * a dialog. onCreate inflates the binding, attaches the result observer, tints the layout with the
 * session's stored color and then either requests the update or, when offline, shows an
 * internet-error dialog. A true result shows a success dialog that opens MainActivity; any other
 * value sends the user to LoginActivity. mAlertDialogCustom holds whichever dialog was last shown,
 * so the back handler can check whether it is visible.
 */
package br.com.rz2.checklistfacil.kotlin.updatedata.views

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.kotlin.updatedata.viewmodels.UpdateSchedulesVM
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.utils.ConnectionUtils
import br.com.rz2.checklistfacil.utils.ScreenUtils
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom
import br.com.rz2.checklistfacil.databinding.ActivityUpdateSchedulesBinding

class UpdateSchedulesActivity : BaseActivity() {

    private lateinit var binding: ActivityUpdateSchedulesBinding
    private val updateSchedulesVM: UpdateSchedulesVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateSchedulesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is attached before any update is requested, so the result path is ready
        // when the view model emits.
        setObservers()
        val systemColor: String? = SessionManager.getSystemColor()
        // A null or empty stored color leaves the layout's default colors in place.
        if (!systemColor.isNullOrEmpty()) {
            ScreenUtils(systemColor, window).apply {
                this.changeLayoutLightColor(binding.constraintLayout)
            }
        }

        if (ConnectionUtils.isOnline()) {
            updateSchedules()
        } else {
            connectionProblem()
        }
    }

    private fun connectionProblem() {
        // Not cancelable from outside, so the OK button is the only way off this dialog.
        mAlertDialogCustom = AlertDialogCustom.Builder(supportFragmentManager)
            .setTitle(getString(R.string.internet_error))
            .setImage(R.drawable.img_dialog_internet_error)
            .setPositiveAction(getString(R.string.ok)) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                // Offline, no retry is offered; dismissing the dialog closes the screen.
                finish()
            }
            .setPositiveButtonTextColor(Color.GRAY)
            .setCancelableFromOutside(false)
            .show()
    }

    private fun onError() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun setObservers() {
        // Only true counts as success; false or null both fall through to onError.
        updateSchedulesVM.updateSchedules.observe(this) { updateSchedules: Boolean? ->
            if (updateSchedules == true) {
                mAlertDialogCustom = AlertDialogCustom.Builder(supportFragmentManager)
                    .setTitle(getString(R.string.all_database_updated_successfully))
                    .setImage(R.drawable.ic_ok_green)
                    .setPositiveAction(getString(R.string.action_ok))
                    { dialogInterface: DialogInterface, _: Int ->
                        dialogInterface.dismiss()
                        MainActivity.startActivity(this, true)
                        // Finishing here keeps back navigation from returning to this loading
                        // screen after MainActivity opens.
                        this.finish()
                    }
                    .setCancelableFromOutside(false)
                    .show()
            } else {
                onError()
            }
        }
    }

    private fun updateSchedules() {
        // The loading text is set before the request, so it shows while the view model works.
        binding.textViewLoading.text = getString(R.string.saving_your_data)
        updateSchedulesVM.updateSchedules()
    }

    // Back is ignored while a dialog is showing
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // With no dialog created yet, or one no longer visible, the handler falls through to
        // finish().
        mAlertDialogCustom?.run {
            if (this.isVisible) {
                return
            }
        }
        finish()
    }
}
