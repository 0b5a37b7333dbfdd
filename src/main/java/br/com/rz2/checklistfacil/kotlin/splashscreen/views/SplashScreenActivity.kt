/*
 * Shows a splash layout and waits. It then either opens LoginActivity or, on a rooted device,
 * shows an error toast and closes. The wait runs in a main-thread coroutine kept in splashJob so
 * that onDestroy can cancel it. The later steps run only while inAppUpdateAnswered is still false.
 */
package br.com.rz2.checklistfacil.kotlin.splashscreen.views

import app.ui.binding.SimpleBinding

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.kotlin.login.views.LoginActivity
import br.com.rz2.checklistfacil.utils.Preferences
import br.com.rz2.checklistfacil.utils.RootUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

class SplashScreenActivity : BaseActivity() {
    private lateinit var binding: SimpleBinding
    private var inAppUpdateAnswered = false
    private val delayToStart = 2.seconds
    private var splashJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SimpleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Timing is 5 seconds here plus delayToStart of 2 seconds in handleSplashScreen, so login
        // opens about 7 seconds after creation on a non-rooted device.
        splashJob = CoroutineScope(Dispatchers.Main).launch {
            delay(5.seconds)
            if (!inAppUpdateAnswered) {
                handleSplashScreen()
            }
        }

        // Runs right away, not after the delay, so the last-shown day of the battery-optimization
        // dialog is reset each time this screen is created.
        Preferences.clearLastDayShowIgnoreBatteryOptimizationsDialog()
    }

    private suspend fun handleSplashScreen() {
        val checkRoot = RootUtil.isDeviceRooted()

        if (!checkRoot) {
            delay(delayToStart)
            showLogin()
        } else {
            // On this path login never opens; the activity waits delayToStart after the toast and
            // then finishes.
            Toast.makeText(
                this, getString(R.string.init_root_detect_error), Toast.LENGTH_LONG
            ).show()
            delay(delayToStart)
            finish()
        }
    }

    private fun showLogin() {
        val intent = Intent(this@SplashScreenActivity, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onDestroy() {
        // Cancelling before super stops a pending delay from later calling startActivity or finish
        // on a destroyed activity.
        splashJob?.cancel()
        super.onDestroy()
    }

    override fun getSystemColor(): Int? = null
}
