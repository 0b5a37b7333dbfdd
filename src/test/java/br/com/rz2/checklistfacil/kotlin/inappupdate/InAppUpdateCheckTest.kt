package br.com.rz2.checklistfacil.kotlin.inappupdate

import android.os.Looper
import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidatorImpl
import br.com.rz2.checklistfacil.data_repository.repository.preferences.FilePreferencesRepositoryImpl
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions
import br.com.rz2.checklistfacil.kotlin.inappupdate.services.InAppUpdateListener
import br.com.rz2.checklistfacil.kotlin.inappupdate.services.InAppUpdateService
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

        val priority = validator.checkInAppUpdate(InAppUpdateVersions(level_5 = "999.0.0"), InAppUpdateCheckTrigger.FROM_MAIN)

        assertEquals(UpdatePriority.LEVEL_5, priority)
    }

    @Test
    fun aVersionDocumentWithOnlyTheLevelOneVersionGetsTheLevelOneUpdate() {
        val doc = br.com.rz2.checklistfacil.kotlin.inappupdate.models.InAppUpdateVersions(level_1 = "999.0.0")

        assertEquals(UpdatePriority.LEVEL_1, InAppUpdateService.checkUpdatePriorityFromDoc(doc))
    }

    @Test
    fun aMissingVersionDocumentLetsTheCallerContinueInsteadOfLeavingItWaiting() {
        var mayContinue: Boolean? = null
        InAppUpdateService.listener = object : InAppUpdateListener {
            override fun onMayContinue(value: Boolean) {
                mayContinue = value
            }
        }

        InAppUpdateService.checkUpdatePriority()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, mayContinue)
    }
}
