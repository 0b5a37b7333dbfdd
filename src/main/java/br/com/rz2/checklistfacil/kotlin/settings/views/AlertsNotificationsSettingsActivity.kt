/*
 * A settings screen where the user turns four notification options on or off (start of schedules,
 * end of schedules, daily summary, sensors) and picks an alert time for the first three. onCreate
 * inflates the binding, and setupViews then fills every switch and time label from UserPreferences
 * before it attaches any listener. Turning a switch on first passes a notification-permission gate
 * on Android 13 and later. Every path ends in one of the set…Checked setters, which store the
 * flag, restyle the section and, for the two schedule options, re-run
 * ScheduledNotificationManager. Time picks store the hour and minute and rewrite the matching
 * label.
 */
package br.com.rz2.checklistfacil.kotlin.settings.views

import android.Manifest
import android.app.TimePickerDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.icu.util.Calendar
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.kotlin.managers.ScheduledNotificationManager
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.Permissions
import br.com.rz2.checklistfacil.utils.ScreenUtils
import br.com.rz2.checklistfacil.utils.UserPreferences
import app.ui.binding.AbstractSettingsBinding
import java.sql.Time

/**
 * Switches and features pair up as follows: backupSwitch is start of schedules, vibrationSwitch is
 * end of schedules, soundSwitch is the daily summary and reminderSwitch is sensors. The time
 * labels are captionText (start), detailText (end) and titleText (daily summary).
 */
class AlertsNotificationsSettingsActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setupViews runs, so every other method can read it without a
     * check.
     */
    private lateinit var binding: AbstractSettingsBinding

    /**
     * Each launcher is registered as a property initializer, so registration happens before the
     * activity starts, as the Activity Result API requires. Its Boolean "granted" result goes
     * straight to the setter, so a denial stores false and turns the switch back off.
     */
    private val requestNotificationPermissionToSwitchOnStartOfSchedules = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::setStartOfSchedulesChecked
    )

    private val requestNotificationPermissionToSwitchOnEndOfSchedules = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::setEndOfSchedulesChecked
    )

    private val requestNotificationPermissionToSwitchOnDailySummary = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::setDailySummaryChecked
    )

    private val requestNotificationPermissionToSwitchOnSensorsNotification = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::setSensorsNotificationChecked
    )

    /**
     * Opens a 24-hour Holo-styled picker preset to the given time. The chosen hour and minute
     * reach the caller only through timeSetListener, and cancelling the dialog changes nothing.
     */
    private fun callTimePicker(
        hours: Int,
        minutes: Int,
        timeSetListener: TimePickerDialog.OnTimeSetListener
    ) {
        val timePicker = TimePickerDialog(
            this,
            android.R.style.Theme_Holo_Light_Dialog,
            timeSetListener,
            hours,
            minutes,
            true
        )
        timePicker.show()
    }

    /**
     * Only called inside the Android 13 (TIRAMISU) branches, because POST_NOTIFICATIONS is a
     * runtime permission only from that version on.
     */
    private fun hasNotificationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED

    private fun onDailySummaryAlertTimeClick() {
        val calendar = Calendar.getInstance()
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, UserPreferences.getHoursToShowDailySummaryNotification())
            calendar.set(Calendar.MINUTE, UserPreferences.getMinutesToShowDailySummaryNotification())
            // Only the hour and minute from the picker are passed on, for example 21 and 30, which
            // store 21:30 and show "21:30".
            setDailySummaryAlertTime(hour, minute)
        }
        // The picker opens at the currently stored daily-summary time, so confirming without
        // changes stores the same values again.
        callTimePicker(
            UserPreferences.getHoursToShowDailySummaryNotification(),
            UserPreferences.getMinutesToShowDailySummaryNotification(),
            timeSetListener
        )
    }

    private fun onPriorityEndOfTheAlertTimeClick() {
        val calendar = Calendar.getInstance()
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, UserPreferences.getHoursToShowEndOfSchedulesNotification())
            calendar.set(Calendar.MINUTE, UserPreferences.getMinutesToShowEndOfSchedulesNotification())
            setPriorityEndOfTheAlertTime(hour, minute)
        }
        callTimePicker(
            UserPreferences.getHoursToShowEndOfSchedulesNotification(),
            UserPreferences.getMinutesToShowEndOfSchedulesNotification(),
            timeSetListener
        )
    }

    private fun onPriorityOfTheAlertTimeClick() {
        val calendar = Calendar.getInstance()
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, UserPreferences.getHoursToShowStartOfSchedulesNotification())
            calendar.set(Calendar.MINUTE, UserPreferences.getMinutesToShowStartOfSchedulesNotification())
            setPriorityOfTheAlertTime(hour, minute)
        }
        callTimePicker(
            UserPreferences.getHoursToShowStartOfSchedulesNotification(),
            UserPreferences.getMinutesToShowStartOfSchedulesNotification(),
            timeSetListener
        )
    }

    private fun onSwitchDailySummaryChanged(isChecked: Boolean) {
        // The permission gate applies only when switching on under Android 13 or later. Permission
        // already granted applies the change at once, an earlier soft denial shows the rationale
        // dialog first, and any other case launches the system request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isChecked) {
            when {
                hasNotificationPermission() -> {
                    setDailySummaryChecked(true)
                }

                shouldShowNotificationRationale() -> {
                    showAlertDialogRequestDailySummaryPermissionRationale()
                }

                else -> {
                    requestNotificationPermissionToSwitchOnDailySummary.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Switching off, or any change below Android 13, needs no permission and is applied
            // directly.
            setDailySummaryChecked(isChecked)
        }
    }

    private fun onSwitchEndOfSchedulesChanged(isChecked: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isChecked) {
            when {
                hasNotificationPermission() -> {
                    setEndOfSchedulesChecked(true)
                }

                shouldShowNotificationRationale() -> {
                    showAlertDialogRequestEndOfSchedulesPermissionRationale()
                }

                else -> {
                    requestNotificationPermissionToSwitchOnEndOfSchedules.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            setEndOfSchedulesChecked(isChecked)
        }
    }

    private fun onSwitchSensorsNotificationChanged(isChecked: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isChecked) {
            when {
                hasNotificationPermission() -> {
                    setSensorsNotificationChecked(true)
                }

                shouldShowNotificationRationale() -> {
                    showAlertDialogRequestSensorsNotificationPermissionRationale()
                }

                else -> {
                    requestNotificationPermissionToSwitchOnSensorsNotification.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            setSensorsNotificationChecked(isChecked)
        }
    }

    private fun onSwitchStartOfSchedulesChanged(isChecked: Boolean) {
        // Same gate as the other three switch handlers. Only the launcher, the rationale dialog
        // and the setter differ.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isChecked) {
            when {
                hasNotificationPermission() -> {
                    setStartOfSchedulesChecked(true)
                }

                shouldShowNotificationRationale() -> {
                    showAlertDialogRequestStartOfSchedulesPermissionRationale()
                }

                else -> {
                    requestNotificationPermissionToSwitchOnStartOfSchedules.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            setStartOfSchedulesChecked(isChecked)
        }
    }

    /**
     * Stores the time and refreshes the label, but triggers no rescheduling, unlike the schedule
     * on/off setters.
     */
    private fun setDailySummaryAlertTime(hours: Int, minutes: Int) {
        UserPreferences.setHoursToShowDailySummaryNotification(hours)
        UserPreferences.setMinutesToShowDailySummaryNotification(minutes)
        setTimeToTextView(hours, minutes, binding.titleText)
    }

    /**
     * Shared by the switch handler, the permission result and the rationale callback, so it must
     * tolerate being called with the switch already in either state.
     */
    private fun setDailySummaryChecked(isChecked: Boolean) {
        binding.summaryText.setTextColor(getEnabledColor(isChecked))
        binding.subtitleText.setTextColor(getEnabledColor(isChecked))
        binding.titleText.isEnabled = isChecked
        UserPreferences.setShowDailySummaryNotification(isChecked)
        // Setting isChecked fires the switch listener only when the value actually changes. After
        // a denial the switch goes from on to off, so the listener runs once more with false and
        // calls this setter a second time with the same value.
        binding.soundSwitch.isChecked = isChecked
    }

    private fun setEndOfSchedulesChecked(isChecked: Boolean) {
        binding.hintText.setTextColor(getEnabledColor(isChecked))
        binding.valueText.setTextColor(getEnabledColor(isChecked))
        binding.detailText.isEnabled = isChecked
        UserPreferences.setShowEndOfSchedulesNotification(isChecked)
        // Rescheduling is triggered only after the new flag has been written to UserPreferences.
        ScheduledNotificationManager.setupScheduledNotifications()
        binding.vibrationSwitch.isChecked = isChecked
    }

    private fun setPriorityEndOfTheAlertTime(hours: Int, minutes: Int) {
        UserPreferences.setHoursToEndOfSchedulesNotification(hours)
        UserPreferences.setMinutesToEndOfSchedulesNotification(minutes)
        setTimeToTextView(hours, minutes, binding.detailText)
    }

    private fun setPriorityOfTheAlertTime(hours: Int, minutes: Int) {
        UserPreferences.setHoursToStartOfSchedulesNotification(hours)
        UserPreferences.setMinutesToStartOfSchedulesNotification(minutes)
        setTimeToTextView(hours, minutes, binding.captionText)
    }

    /**
     * Unlike the other setters, this one changes no colours or enabled state and does not
     * reschedule anything.
     */
    private fun setSensorsNotificationChecked(isChecked: Boolean) {
        UserPreferences.setSensorsNotification(isChecked)
        binding.reminderSwitch.isChecked = isChecked
    }

    private fun setStartOfSchedulesChecked(isChecked: Boolean) {
        binding.versionText.setTextColor(getEnabledColor(isChecked))
        binding.footerText.setTextColor(getEnabledColor(isChecked))
        binding.captionText.isEnabled = isChecked
        UserPreferences.setShowStartOfSchedulesNotification(isChecked)
        ScheduledNotificationManager.setupScheduledNotifications()
        binding.backupSwitch.isChecked = isChecked
    }

    /**
     * Builds a time-of-day value and formats it as two-digit 24-hour text. For example, hours 9
     * and minutes 5 give "09:05", and hours 0 and minutes 0 give "00:00".
     */
    private fun setTimeToTextView(hours: Int, minutes: Int, textView: TextView) {
        val time = Time(hours, minutes, 0)
        val format = SimpleDateFormat("HH:mm")
        textView.text = format.format(time)
    }

    private fun setupCheckChangeListeners() {
        // Listeners are attached only after setupLayout has set the initial isChecked values, so
        // loading the screen does not run the permission gate or rewrite preferences.
        binding.backupSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchStartOfSchedulesChanged(isChecked)
        }
        binding.vibrationSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchEndOfSchedulesChanged(isChecked)
        }
        binding.soundSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchDailySummaryChanged(isChecked)
        }
        binding.reminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchSensorsNotificationChanged(isChecked)
        }
    }

    private fun setupClickListeners() {
        binding.captionText.setOnClickListener { onPriorityOfTheAlertTimeClick() }
        binding.detailText.setOnClickListener { onPriorityEndOfTheAlertTimeClick() }
        binding.titleText.setOnClickListener { onDailySummaryAlertTimeClick() }
    }

    private fun setupColor() {
        val systemColor = SessionRepository.getSession().systemColor
        // The toolbar colour is applied only when the session colour is non-null and longer than
        // three characters, so null, empty and very short values keep the default styling.
        if (systemColor != null && systemColor.length > 3) {
            val color = ScreenUtils(systemColor, window)
            color.changeColor(
                supportActionBar,
                binding.commonActionBar.toolbar
            )
        }
    }

    private fun setupDailySummarySwitchLayout() {
        // If the notification permission is missing, the stored flag is forced to false before it
        // is read, so the switch never shows on for notifications that could not be posted.
        if (!Permissions.hasNotificationPermission(this)) {
            UserPreferences.setShowDailySummaryNotification(false)
        }
        val isChecked = UserPreferences.getShowDailySummaryNotification()
        binding.titleText.isEnabled = isChecked
        binding.summaryText.setTextColor(getEnabledColor(isChecked))
        binding.subtitleText.setTextColor(getEnabledColor(isChecked))
        binding.soundSwitch.isChecked = isChecked
        val hours = UserPreferences.getHoursToShowDailySummaryNotification()
        val minutes = UserPreferences.getMinutesToShowDailySummaryNotification()
        setTimeToTextView(hours, minutes, binding.titleText)
    }

    private fun setupEndPrioritySwitchLayout() {
        if (!Permissions.hasNotificationPermission(this)) {
            UserPreferences.setShowEndOfSchedulesNotification(false)
        }
        val isChecked = UserPreferences.getShowEndOfSchedulesNotification()
        binding.detailText.isEnabled = isChecked
        binding.hintText.setTextColor(getEnabledColor(isChecked))
        binding.valueText.setTextColor(getEnabledColor(isChecked))
        binding.vibrationSwitch.isChecked = isChecked
        val hours = UserPreferences.getHoursToShowEndOfSchedulesNotification()
        val minutes = UserPreferences.getMinutesToShowEndOfSchedulesNotification()
        setTimeToTextView(hours, minutes, binding.detailText)
    }

    /**
     * Each section reads only its own preferences, so these four calls do not depend on one
     * another's order.
     */
    private fun setupLayout() {
        setupStartPrioritySwitchLayout()
        setupEndPrioritySwitchLayout()
        setupDailySummarySwitchLayout()
        setupSensorsSwitchLayout()
    }

    private fun setupSensorsSwitchLayout() {
        // The stored sensors flag is cleared whenever permission is missing, even when the section
        // stays hidden.
        if (!Permissions.hasNotificationPermission(this)) {
            UserPreferences.setSensorsNotification(false)
        }
        val session = SessionRepository.getSession()
        // The sensors section is shown and its switch set only for sessions that have IoT sensors.
        // Otherwise reminderSwitch keeps its layout default.
        if (session.isHasIotSensors) {
            val isChecked = UserPreferences.isSensorsNotification()
            binding.sectionSix.visibility = View.VISIBLE
            binding.reminderSwitch.isChecked = isChecked
        }
    }

    private fun setupStartPrioritySwitchLayout() {
        if (!Permissions.hasNotificationPermission(this)) {
            UserPreferences.setShowStartOfSchedulesNotification(false)
        }
        val isChecked = UserPreferences.getShowStartOfSchedulesNotification()
        binding.captionText.isEnabled = isChecked
        binding.versionText.setTextColor(getEnabledColor(isChecked))
        binding.footerText.setTextColor(getEnabledColor(isChecked))
        binding.backupSwitch.isChecked = isChecked
        val hours = UserPreferences.getHoursToShowStartOfSchedulesNotification()
        val minutes = UserPreferences.getMinutesToShowStartOfSchedulesNotification()
        setTimeToTextView(hours, minutes, binding.captionText)
    }

    /**
     * Returns true after an earlier denial that did not block further prompts. In that case the
     * rationale dialog is shown before asking again.
     */
    private fun shouldShowNotificationRationale() =
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Hands the dialog the same launcher used for a direct request, so a request made from it
     * still ends in setDailySummaryChecked. The lambda turns the option off.
     */
    private fun showAlertDialogRequestDailySummaryPermissionRationale() {
        showAlertDialogRequestSinglePermissionRationale(
            requestNotificationPermissionToSwitchOnDailySummary,
            Manifest.permission.POST_NOTIFICATIONS,
            getString(R.string.notifications),
            false,
            { setDailySummaryChecked(false) }
        )
    }

    private fun showAlertDialogRequestEndOfSchedulesPermissionRationale() {
        showAlertDialogRequestSinglePermissionRationale(
            requestNotificationPermissionToSwitchOnEndOfSchedules,
            Manifest.permission.POST_NOTIFICATIONS,
            getString(R.string.notifications),
            false,
            { setEndOfSchedulesChecked(false) }
        )
    }

    private fun showAlertDialogRequestSensorsNotificationPermissionRationale() {
        showAlertDialogRequestSinglePermissionRationale(
            requestNotificationPermissionToSwitchOnSensorsNotification,
            Manifest.permission.POST_NOTIFICATIONS,
            getString(R.string.notifications),
            false,
            { setSensorsNotificationChecked(false) }
        )
    }

    private fun showAlertDialogRequestStartOfSchedulesPermissionRationale() {
        showAlertDialogRequestSinglePermissionRationale(
            requestNotificationPermissionToSwitchOnStartOfSchedules,
            Manifest.permission.POST_NOTIFICATIONS,
            getString(R.string.notifications),
            false,
            { setStartOfSchedulesChecked(false) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set as the content view before setupViews, which reads
        // its views.
        binding = AbstractSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
    }

    /**
     * Makes the toolbar up arrow behave like the back button. Returning true marks the navigation
     * as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun setupViews() {
        // The toolbar must become the support action bar before setupColor, because setupColor
        // passes supportActionBar to changeColor.
        setSupportActionBar(binding.commonActionBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupColor()
        setupLayout()
        setupClickListeners()
        setupCheckChangeListeners()
    }

    /**
     * Both colours are black and differ only in alpha. Enabled sections use 153 of 255 (about 60%
     * opacity), and disabled ones use 97 (about 38%).
     */
    private fun getEnabledColor(isChecked: Boolean) = if (isChecked) {
        Color.argb(153,0,0,0)
    } else {
        Color.argb(97,0,0,0)
    }
}
