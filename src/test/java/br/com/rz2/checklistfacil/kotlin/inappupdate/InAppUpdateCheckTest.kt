/*
 * Checks how update priority comes from comparing the installed version name with the level
 * versions a document gives, both through the validator over file preferences and through the
 * service's static helper. One test checks that the service still tells its listener to continue
 * when no version document is available. The last test drives the new-version alert checker from
 * Firebase Remote Config defaults and resets those defaults afterwards, so later tests don't see
 * them.
 */
package br.com.rz2.checklistfacil.kotlin.inappupdate

import android.os.Looper
import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidatorImpl
import br.com.rz2.checklistfacil.data_repository.repository.preferences.FilePreferencesRepositoryImpl
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import br.com.rz2.checklistfacil.kotlin.inappupdate.services.InAppUpdateListener
import br.com.rz2.checklistfacil.kotlin.inappupdate.services.InAppUpdateService
import br.com.rz2.checklistfacil.remoteConfig.VersionAlertChecker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app update check: the installed version against the store's level versions. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateCheckTest {

    @Test
    fun anInstalledVersionOlderThanTheLevelFiveVersionGetsTheLevelFiveUpdate() {
        val app = RuntimeEnvironment.getApplication()
        val validator = InAppUpdateValidatorImpl(app, FilePreferencesRepositoryImpl(app))

        // 999.0.0 is above the version name the test app reports, so the level-five version
        // applies; the other levels keep their defaults.
        val priority = validator.checkInAppUpdate(InAppUpdateVersions(level_5 = "999.0.0"), InAppUpdateCheckTrigger.FROM_MAIN)

        assertEquals(UpdatePriority.LEVEL_5, priority)
    }

    @Test
    fun aVersionDocumentWithOnlyTheLevelOneVersionGetsTheLevelOneUpdate() {
        // A different InAppUpdateVersions class from the one the validator takes, which is why it
        // is named with its full package.
        val doc = br.com.rz2.checklistfacil.kotlin.inappupdate.models.InAppUpdateVersions(level_1 = "999.0.0")

        assertEquals(UpdatePriority.LEVEL_1, InAppUpdateService.checkUpdatePriorityFromDoc(doc))
    }

    @Test
    fun aMissingVersionDocumentLetsTheCallerContinueInsteadOfLeavingItWaiting() {
        var mayContinue: Boolean? = null
        // The service reports through a static listener, so one is installed before the check;
        // mayContinue stays null if it is never called.
        InAppUpdateService.listener = object : InAppUpdateListener {
            override fun onMayContinue(value: Boolean) {
                mayContinue = value
            }
        }

        InAppUpdateService.checkUpdatePriority()
        // Idling lets any callback posted to the main looper run before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, mayContinue)
    }

    /** A release newer than the store's level-five version is not pushed to update to it. */
    @Test
    fun anInstalledReleaseNewerThanTheLevelFiveVersionGetsNoLevelFiveUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // The package manager's version name is the installed version compared. 3.70.0 is newer
        // than 3.69.5 by its second part, so no level applies and LEVEL_0 is expected.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.70.0"
        val doc = br.com.rz2.checklistfacil.kotlin.inappupdate.models.InAppUpdateVersions(level_5 = "3.69.5")

        assertEquals(UpdatePriority.LEVEL_0, InAppUpdateService.checkUpdatePriorityFromDoc(doc))
    }

    /** Update data's new-version alert: a release newer than the version the console names hears of no new version. */
    @Test
    fun anInstalledReleaseNewerThanTheConsolesCurrentVersionHearsOfNoNewVersion() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "3.70.0"
        val config = FirebaseRemoteConfig.getInstance()
        // setDefaultsAsync gives values without any fetch; the checker reads the alert switch and
        // the current version from them.
        config.setDefaultsAsync(mapOf("android_new_version_alert_enabled" to true, "android_current_version" to "3.69.5"))
        try {
            var newVersion: Boolean? = null
            VersionAlertChecker { newVersion = it }.checkNewVersion()

            assertEquals(false, newVersion)
        } finally {
            // In finally, so a failed assertion still turns the alert off and empties the current
            // version for later tests.
            config.setDefaultsAsync(mapOf("android_new_version_alert_enabled" to false, "android_current_version" to ""))
        }
    }
}
