/*
 * Runs the settings screen, which binds its switches to stored user preferences and shows or hides
 * rows based on the session, feature flags, remote config and biometric support. onCreate inflates
 * the binding and then calls setupViews, which styles the toolbar, wires the switches and rows,
 * registers the location permission launcher and sets biometric visibility, in that order. Two
 * cached flags hold the location permission state; the launcher callback updates them and
 * hasLocationPermissionsToStartRoute reads them before the location tracking service is started.
 * Sending a log creates a log record, adding coordinates when location is permitted, then dumps
 * the database and retries on error.
 */
package br.com.rz2.checklistfacil.kotlin.settings.views

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.intercom.IntercomTracker
import app.ui.binding.SettingsBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.Access
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL
import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL
import br.com.rz2.checklistfacil.entity.Synchronize
import br.com.rz2.checklistfacil.firebase.FirestoreMovideskLog
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler
import br.com.rz2.checklistfacil.kotlin.terms.views.TermsActivity
import br.com.rz2.checklistfacil.kotlin.trash.views.ChecklistResponseTrashActivity
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository
import br.com.rz2.checklistfacil.repository.remote.SynchronizeRemoteRepository
import br.com.rz2.checklistfacil.services.LocationTrackerService
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.config.utils.UserConfig
import br.com.rz2.checklistfacil.utils.ScreenUtils
import br.com.rz2.checklistfacil.utils.ServiceToolsUtil
import br.com.rz2.checklistfacil.utils.UserPreferences
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import growthbook.FeatureFlags
import logging.AppLogger
import location.LocationCaptor
import java.io.File

class SettingsActivity : Hilt_SettingsActivity() {

    private lateinit var binding: SettingsBinding
    /**
     * Cached results of the permission checks, so they are false until
     * setupLocationPermissionLauncher runs in onCreate; they are refreshed only there and in the
     * launcher callback.
     */
    private var isFineLocationPermissionGranted = false
    private var isForegroundLocationPermissionGranted = false
    /**
     * Must be registered before the activity reaches STARTED, which is why
     * setupLocationPermissionLauncher runs from onCreate rather than on a click.
     */
    private lateinit var locationPermissionLauncher: ActivityResultLauncher<Array<String>>

    companion object {
        // Passed to setResult when the incremental update row is tapped, just before the activity
        // finishes.
        const val RESULT_UPDATE_ALL_DATA: Int = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.headerInclude.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        IntercomTracker.events.clearCurrentScreen()
    }

    override fun onResume() {
        super.onResume()
        IntercomTracker.events.logScreenView("configuracoes")
        // Runs on every resume and overrides the route row visibility set in setupLayout. With the
        // feature on, the row is always hidden; with it off, the row follows the session's
        // hasRoutes. Both branches re-read the incremental update flag, so a config change made
        // while the screen was paused is shown.
        GrowthBookHandler.validateRouteTeamMapMenu(object : GrowthBookHandler.GBListener {
            override fun onFeatureOff() {
                setIncrementalUpdateVisibility()
                binding.rowContainer3.visibility = if (SessionRepository.getSession().hasRoutes()) View.VISIBLE else View.GONE
            }

            override fun onFeatureOn() {
                setIncrementalUpdateVisibility()
                binding.rowContainer3.visibility = GONE
            }
        })
    }

    /**
     * Chooses one of three outcomes from the cached flags: start the service when both are
     * granted, show the explanation dialog when the system asks for a rationale, or otherwise
     * request the missing permissions directly.
     */
    fun onStartRouteClick() {
        if (hasLocationPermissionsToStartRoute()) {
            startGpsTrackerService()
        } else if (shouldShowLocationRationale()) {
            showRequestLocationPermissionDialogRationale()
        } else {
            requestLocationPermissionsToStartRoute()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Requests only the permissions that are still missing. Example: fine location granted on API
     * 34 without the foreground one yields a one-element array. When nothing is missing the
     * launcher is not launched, so its callback never runs.
     */
    fun requestLocationPermissionsToStartRoute() {
        val permissionsToRequest = mutableListOf<String>()
        if (!isFineLocationPermissionGranted)
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // FOREGROUND_SERVICE_LOCATION exists only from API 34 (UPSIDE_DOWN_CAKE); below that its
        // flag is preset to true and it is never requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !isForegroundLocationPermissionGranted)
            permissionsToRequest.add(Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        if (permissionsToRequest.isNotEmpty()) locationPermissionLauncher.launch(permissionsToRequest.toTypedArray())
    }

    fun setupLocationPermissionLauncher() {
        val isFineLocationPermissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        this.isFineLocationPermissionGranted = isFineLocationPermissionGranted
        this.isForegroundLocationPermissionGranted =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                val isForegroundLocationPermissionGranted = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.FOREGROUND_SERVICE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                isForegroundLocationPermissionGranted
            } else {
                true
            }
        // The result map holds only the permissions that were requested, so the elvis keeps the
        // earlier value for any that are absent. Example: requesting only the foreground
        // permission and getting {FOREGROUND_SERVICE_LOCATION: true} leaves the fine flag true,
        // and the service starts.
        locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            this.isFineLocationPermissionGranted =
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: this.isFineLocationPermissionGranted
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                this.isForegroundLocationPermissionGranted =
                    permissions[Manifest.permission.FOREGROUND_SERVICE_LOCATION] ?: this.isForegroundLocationPermissionGranted
            }

            // An empty result map, as returned when the request is cancelled, counts as no denial
            // and starts the service only if the permissions are already held; any single denied
            // entry shows the rationale dialog instead.
            if (permissions.isNotEmpty() && permissions.any { !it.value }) {
                showRequestLocationPermissionDialogRationale()
            } else if (hasLocationPermissionsToStartRoute()) {
                startGpsTrackerService()
            }
        }
    }

    // Initialization and setup methods
    fun setupViews() {
        // setupLayout attaches the switchFour listener before the launcher is registered; this
        // works only because the listener fires on user interaction, after onCreate has finished.
        setupColor()
        setupLayout()
        setupLocationPermissionLauncher()
        setupClickListeners()
        setupVisibility()
    }

    /**
     * The positive button runs the permission request again, and Cancel does nothing. Both this
     * method and the launcher callback reach this dialog, so repeated denials can bring it back.
     */
    fun showRequestLocationPermissionDialogRationale() {
        AlertDialogCustom.Builder(supportFragmentManager)
            .setTitle(getString(R.string.dashboard_title_location_permission_rationale))
            .setSubTitle(getString(R.string.dashboard_message_location_permission_rationale))
            .setImage(R.drawable.location_system_permission)
            .setNeutralAction(getString(R.string.cancel)) { _, _ -> }
            .setNeutralButtonTextColor(Color.GRAY)
            .setPositiveAction(getString(R.string.text_locate)) { _, _ ->
                requestLocationPermissionsToStartRoute()
            }.show()
    }

    /**
     * A live check that accepts either fine or coarse location. It only chooses whether the log
     * carries coordinates, unlike the stricter cached check used for routes.
     */
    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Reads the cached flags instead of asking the system, so a permission granted outside this
     * screen is seen only after the activity is recreated.
     */
    fun hasLocationPermissionsToStartRoute(): Boolean {
        return isFineLocationPermissionGranted && isForegroundLocationPermissionGranted
    }

    /**
     * The update row returns RESULT_UPDATE_ALL_DATA to the caller and closes the screen, so any
     * further handling happens outside this activity.
     */
    private fun setupClickListeners() {
        binding.rowContainer1.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, AlertsNotificationsSettingsActivity::class.java))
        }

        binding.sectionThree.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, BiometricsSettingsActivity::class.java))
        }

        binding.rowContainer6.setOnClickListener {
            setResult(RESULT_UPDATE_ALL_DATA)
            finish()
        }
    }

    /**
     * A null system color, or one of three or fewer characters, keeps the default toolbar and
     * window colors.
     */
    private fun setupColor() {
        val systemColor = SessionRepository.getSession().getSystemColor()
        if (systemColor != null && systemColor.length > 3) {
            val screenUtils = ScreenUtils(systemColor, window)
            screenUtils.changeColor(supportActionBar, binding.headerInclude.toolbar)
        }
    }

    private fun setupLayout() {
        setIncrementalUpdateVisibility()
        binding.rowContainer3.visibility = if (SessionRepository.getSession().hasRoutes()) VISIBLE else GONE

        // The checked state is set before the listener is attached, so showing the current service
        // state does not start or stop it.
        binding.switchFour.isChecked = isGpsServiceRunning
        // Unchecking only stops the service when it runs; checking it goes through the permission
        // flow in onStartRouteClick.
        binding.switchFour.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (!isChecked) {
                if (isGpsServiceRunning) stopGpsTrackerService()
                return@setOnCheckedChangeListener
            }
            onStartRouteClick()
        }

        binding.switchSeven.isChecked = UserPreferences.isSyncOnlyOnWifi()
        // This switch stores the Wi-Fi-only sync preference and logs the change as a tracking
        // event.
        binding.switchSeven.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if (isChecked) {
                IntercomTracker.events.logEnableSyncOnlyWifi()
            } else {
                IntercomTracker.events.logDisableSyncOnlyWifi()
            }
            UserPreferences.setSyncOnlyOnWifi(isChecked)
        }

        // The flag defaults to false when it cannot be read. When it is off, the footer is hidden
        // and switchFive gets no listener.
        if (FeatureFlags.isFeatureEnabled("feat_CLF-22813_atualizacao-agendamentos-online-android", false).not()) {
            binding.footerContainer.visibility = GONE
        } else {
            binding.footerContainer.visibility = VISIBLE
            binding.switchFive.isChecked = UserPreferences.isScheduleUpdateOnlyOnWifi()
            binding.switchFive.setOnCheckedChangeListener { _, isChecked: Boolean ->
                UserPreferences.setScheduleUpdateOnlyOnWifi(isChecked)
            }
        }

        binding.switchOne.isChecked = UserPreferences.isNativeCameraMode()
        // Each toggle also calls setNativeCameraModeChanged, in addition to storing the new mode.
        binding.switchOne.setOnCheckedChangeListener { _, isChecked: Boolean ->
            UserPreferences.setNativeCameraMode(isChecked)
            UserPreferences.setNativeCameraModeChanged()
        }

        binding.switchTwo.isChecked = UserPreferences.isUpdateFiles()
        binding.switchTwo.setOnCheckedChangeListener { _, isChecked: Boolean ->
            UserPreferences.setUpdateFiles(isChecked)
            // Only turning the option on shows the attention dialog. Any open dialog is dismissed
            // first, so the shared mAlertDialogCustom reference holds at most the latest one.
            if (isChecked) {
                dismissAlertDialogFragment()
                mAlertDialogCustom = (
                    AlertDialogCustom.Builder(supportFragmentManager)
                        .setTitle(getString(R.string.settings_attention_title))
                        .setSubTitle(getString(R.string.settings_attention_msg))
                        .setPositiveAction(getString(R.string.text_OK)) { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                        }.show()
                )
            }
        }

        binding.switchThree.isChecked = UserPreferences.isForceGPSMode()
        binding.switchThree.setOnCheckedChangeListener { _, isChecked: Boolean ->
            UserPreferences.setForceGPSMode(isChecked)
        }

        binding.switchSix.isChecked = UserPreferences.isForceUpdateProduct()
        binding.switchSix.setOnCheckedChangeListener { _, isChecked: Boolean ->
            UserPreferences.setForceUpdateProduct(isChecked)
        }

        // The remote config flag is read on every tap and decides whether media is included. With
        // location permission, the log is sent after a location fix; otherwise it is sent at once.
        binding.rowContainer4.setOnClickListener {
            if (hasLocationPermission()) {
                sendLogWithLocation(FirebaseRemoteConfig.getInstance().getBoolean("android_send_log_with_medias"))
            } else {
                sendLog(FirebaseRemoteConfig.getInstance().getBoolean("android_send_log_with_medias"))
            }
            showSnackBar(binding.rowContainer4, getString(R.string.log_send))
        }

        binding.rowContainer2.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, TermsActivity::class.java))
        }

        binding.rowContainer5.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, ChecklistResponseTrashActivity::class.java))
        }
    }

    private fun setupVisibility() {
        val biometricManager = BiometricManager.from(this)
        // Only BIOMETRIC_SUCCESS shows the biometrics section; any other status, such as no
        // hardware or nothing enrolled, hides it.
        val canAuthenticate = biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        )
        val visibility = if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) VISIBLE else GONE
        binding.sectionThree.visibility = visibility
    }

    private fun shouldShowLocationRationale(): Boolean {
        // On API 34 and above, the rationale is shown if either permission calls for one; below
        // that, only fine location is checked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Shown instead of starting the tracker when access is blocked; an earlier dialog is dismissed
     * first.
     */
    private fun showOutOfTimeAlert() {
        dismissAlertDialogFragment()
        mAlertDialogCustom = (
            AlertDialogCustom.Builder(supportFragmentManager)
                .setImage(R.drawable.ic_time_out)
                .setTitle(getString(R.string.outOfTimeTitle))
                .setPositiveAction(getString(R.string.text_OK)) { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                }
                .setPositiveButtonTextColor(Color.GRAY)
                .show()
        )
    }

    /**
     * A blocked access shows the time-out alert and starts nothing. An already running service is
     * not started again, so repeated taps or callbacks are harmless. Above API O it is launched as
     * a foreground service, otherwise with startService.
     */
    private fun startGpsTrackerService() {
        if (Access.isAccessBlocked()) {
            showOutOfTimeAlert()
            return
        }
        if (!isGpsServiceRunning) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                startForegroundService(Intent(this, LocationTrackerService::class.java))
            } else {
                startService(Intent(this, LocationTrackerService::class.java))
            }
        }
    }

    private fun stopGpsTrackerService() {
        stopService(Intent(this, LocationTrackerService::class.java))
    }

    /**
     * Queried by class name on every read rather than cached, so it reflects stops made by the
     * service itself.
     */
    private val isGpsServiceRunning: Boolean
        get() = ServiceToolsUtil.isServiceRunning(LocationTrackerService::class.java.name)

    /**
     * Creates a log record without coordinates, then dumps the database starting at attempt 0 with
     * result messages turned off, so success or failure of the dump is not reported here.
     */
    private fun sendLog(recoveryMedia: Boolean) {
        FirestoreMovideskLog.createNewMovideskLog()
        dumpAllDatabase(0, false, recoveryMedia)
        showSnackBar(binding.root, getString(R.string.log_send))
    }

    /**
     * Coordinates may arrive as null and are passed on unchanged. Location updates are stopped
     * only after a successful capture. A failed capture, or an exception while setting up the
     * captor, falls back to sendLog so that a log is still sent.
     */
    private fun sendLogWithLocation(recoveryMedia: Boolean) {
        try {
            val locationCaptor = LocationCaptor(this)
            locationCaptor.startLocationUpdate(object : LocationCaptor.LocationCaptureListener {
                override fun onLocationCaptured(address: Address?, latitude: String?, longitude: String?) {
                    FirestoreMovideskLog.createNewMovideskLogWithLocation(latitude, longitude)
                    dumpAllDatabase(0, false, recoveryMedia)
                    showSnackBar(binding.rowContainer4, getString(R.string.log_send))
                    locationCaptor.stopUpdates()
                }

                override fun onLocationFailed() {
                    sendLog(recoveryMedia)
                }
            })
        } catch (e: Exception) {
            AppLogger.d("SettingsActivity_sendLogWithLocation", e)
            sendLog(recoveryMedia)
        }
    }

    /**
     * Retries through onError with attempts increasing by one each time. Starting from 0, it calls
     * dumpAllDatabaseFromMain for attempts 0, 1, 2 and 3 and stops when attempt 3 also fails, so
     * four calls at most. An exception thrown while building or starting the call is only logged
     * and not retried.
     */
    private fun dumpAllDatabase(attempts: Int, showMessages: Boolean, recoveryMedia: Boolean) {
        try {
            val synchronizeBL = SynchronizeBL(
                SynchronizeRemoteRepository(Synchronize()),
                ChecklistResponseBL(ChecklistResponseLocalRepository(MyApplication.getAppContext())), null
            )
            synchronizeBL.dumpAllDatabaseFromMain(
                4,
                recoveryMedia,
                object : ChecklistBL.Callback {
                    override fun onComplete() {
                        if (showMessages) {
                            showSnackBar(binding.root, getString(R.string.activitySettings_textSentWithSucess))
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        if (attempts > 2) {
                            if (showMessages) {
                                showSnackBar(binding.root, resources.getString(R.string.error_send_log_attempts))
                            }
                        } else {
                            dumpAllDatabase(attempts + 1, showMessages, recoveryMedia)
                        }
                    }
                }
            )
        } catch (e: Exception) {
            AppLogger.d("SettingsActivity_dumpAllDatabase", e)
        }
    }

    /**
     * Uses the same four-call retry scheme as dumpAllDatabase, passing the same zippedDir to every
     * attempt.
     */
    private fun dumpAllDatabaseWithZippedDir(
        attempts: Int,
        showMessages: Boolean,
        recoveryMedia: Boolean,
        zippedDir: File
    ) {
        try {
            val synchronizeBL = SynchronizeBL(
                SynchronizeRemoteRepository(Synchronize()),
                ChecklistResponseBL(ChecklistResponseLocalRepository(MyApplication.getAppContext())), null
            )
            synchronizeBL.dumpAllDatabaseFromMainWithZippedDir(
                4,
                recoveryMedia,
                zippedDir,
                object : ChecklistBL.Callback {
                    public override fun onComplete() {
                        if (showMessages) {
                            showSnackBar(binding.root, getString(R.string.activitySettings_textSentWithSucess))
                        }
                    }

                    public override fun onError(throwable: Throwable) {
                        if (attempts > 2) {
                            if (showMessages) {
                                showSnackBar(binding.root, getResources().getString(R.string.error_send_log_attempts))
                            }
                        } else {
                            dumpAllDatabaseWithZippedDir(attempts + 1, showMessages, recoveryMedia, zippedDir)
                        }
                    }
                })
        } catch (e: Exception) {
            AppLogger.d("SettingsActivity_dumpAllDatabaseWithZippedDir", e)
        }
    }

    /**
     * Reads the incrementalUpdate user config, which defaults to false and then hides the row. It
     * is called from setupLayout and from both onResume branches.
     */
    private fun setIncrementalUpdateVisibility() {
        val incrementalUpdate = UserConfig.getBoolean("incrementalUpdate", false)
        binding.rowContainer6.setVisibility(if (!incrementalUpdate) View.GONE else View.VISIBLE)
    }
}
