/*
 * Decides whether and how to offer a Google Play in-app update. verifyInAppUpdate stores the
 * caller's context, lifecycle owner, activity and listener in companion fields, observes a
 * LiveData flag and asks the Play update manager whether an update exists. A positive answer posts
 * the flag, and its observer reads version thresholds from a Firestore document and turns the
 * installed version into an UpdatePriority. LEVEL_5 starts an immediate update flow; lower levels
 * pass a day-based throttle and only mark a flexible update in Preferences. Each failure or
 * no-update branch of the Play and Firestore callbacks ends in listener.onMayContinue(true), so
 * the caller goes on.
 */
package br.com.rz2.checklistfacil.kotlin.inappupdate.services

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.kotlin.inappupdate.models.InAppUpdateVersions
import br.com.rz2.checklistfacil.repository.temp_injection.PackageInfoProviderImpl
import app.sync2.UpdatePriority
import br.com.rz2.checklistfacil.utils.Preferences
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import java.time.LocalDate

class InAppUpdateService {

    /**
     * All state lives in the companion, so it is shared process-wide and is overwritten by each
     * verifyInAppUpdate call; the other entry points read these fields.
     */
    companion object {

        /**
         * Kept so that update flows can be launched for this activity; it stays referenced until
         * the next verifyInAppUpdate call replaces it.
         */
        internal var activity: Activity? = null
        private var context: Context? = null
        private var lifecycleOwner: LifecycleOwner? = null
        internal var listener: InAppUpdateListener? = null
        /**
         * The backing flag is written only through setHasAvailableUpdateVersion; the read-only
         * view below is what setupObservers observes.
         */
        private val _hasAvailableUpdateVersion: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
        private val hasAvailableUpdateVersion: LiveData<Boolean> = _hasAvailableUpdateVersion

        /**
         * Passed to startUpdateFlowForResult, so the activity's result callback can tell an
         * immediate flow (1) from a flexible one (2).
         */
        val UPDATE_IMMEDIATE_REQUEST_CODE = 1
        val UPDATE_FLEXIBLE_REQUEST_CODE = 2

        /**
         * First step of the chain: only an UPDATE_AVAILABLE answer leads on to the Firestore
         * priority check, through the LiveData observer.
         */
        private fun checkAvailableUpdateVersion(context: Context) {
            getAppUpdateManager(context).appUpdateInfo
                .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        // postValue is asynchronous; the observer from setupObservers runs later
                        // on the main thread and only while the owner is at least STARTED.
                        setHasAvailableUpdateVersion(true)
                    }
                    else {
                        // With no update, the observer is dropped so that later posts start no
                        // Firestore read, and the caller is released.
                        removeHasAvailableUpdateVersionObserver()
                        listener?.onMayContinue(true)
                    }
                }
                .addOnFailureListener { exception: Exception ->
                    removeHasAvailableUpdateVersionObserver()
                    listener?.onMayContinue(true)
                }
        }

        // Returns 1 when checkVersion is newer than actualVersion, -1 when it is older and 0 when both are equal
        private fun checkBiggerVersionName(actualVersion: String, checkVersion: String): Int {
            val actualVersionNumbersList = versionStringToNumberList(actualVersion.split('.'))
            val checkVersionNumbersList = versionStringToNumberList(checkVersion.split('.'))
            // Shared positions decide first; if they all match, the longer list counts as newer.
            // Example: "2.3" against "2.3.1" gives 1, and "2.10" against "2.9" gives -1 because
            // parts compare as numbers, not text.
            if (actualVersionNumbersList.size == checkVersionNumbersList.size) {
                return checkVersionNumberByPositions(actualVersionNumbersList, checkVersionNumbersList, actualVersionNumbersList.size, 0)
            }
            if (actualVersionNumbersList.size > checkVersionNumbersList.size) {
                return checkVersionNumberByPositions(actualVersionNumbersList, checkVersionNumbersList, checkVersionNumbersList.size, -1)
            }
            if (actualVersionNumbersList.size < checkVersionNumbersList.size) {
                return checkVersionNumberByPositions(actualVersionNumbersList, checkVersionNumbersList, actualVersionNumbersList.size, 1)
            }
            return 0
        }

        private fun checkFlexibleInAppUpdate() {
            // Before verifyInAppUpdate has stored a context, this returns without notifying the
            // listener.
            val ctx = context ?: return
            getAppUpdateManager(ctx)
                .appUpdateInfo
                .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        // The flexible flow is not started here; only the Preferences flag is set
                        // and the caller continues. startFlexibleUpdateFlow is the method that
                        // starts one.
                        Preferences.setShouldStartFlexibleUpdate(true)
                        listener?.onMayContinue(true)
                    }
                    else {
                        listener?.onMayContinue(true)
                    }
                }
                .addOnFailureListener { exception: Exception ->
                    listener?.onMayContinue(true)
                }
        }

        private fun checkImmediateInAppUpdate() {
            val ctx = context ?: return
            getAppUpdateManager(ctx).appUpdateInfo
                .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    ) {
                        // On this path onMayContinue is not called; the Play immediate-update
                        // screen takes over the activity instead.
                        startImmediateUpdateFlow(appUpdateInfo)
                    }
                    else {
                        listener?.onMayContinue(true)
                    }
                }
                .addOnFailureListener { exception: Exception ->
                    listener?.onMayContinue(true)
                }
        }

        private fun checkInAppUpdates(context: Context) {
            checkAvailableUpdateVersion(context)
        }

        internal fun checkUpdatePriority() {
            getDocFromFirestore()
        }

        /**
         * A device below the document's minimum_sdk_version gets NO_UPDATE, which
         * requestRightUpdateFlow still sends through the throttled flexible path.
         */
        internal fun checkUpdatePriorityFromDoc(doc: InAppUpdateVersions): UpdatePriority {
            if (validateSdkMinimumVersion(doc)) {
                return checkVersionPriority(doc)
            }
            return UpdatePriority.NO_UPDATE
        }

        /**
         * Returns as soon as one index differs: 1 if the checked list is larger there, -1 if
         * smaller. defaultResult is used only when the first listMinimumSize entries are equal.
         */
        private fun checkVersionNumberByPositions(
            actualNumberList: List<Int>,
            checkNumberList: List<Int>,
            listMinimumSize: Int,
            defaultResult: Int
        ): Int {
            var i = 0
            while (i < listMinimumSize) {
                if (actualNumberList[i] < checkNumberList[i]) {
                    return 1
                }
                if (actualNumberList[i] > checkNumberList[i]) {
                    return -1
                }
                i++
            }
            return defaultResult
        }

        private fun checkVersionPriority(doc: InAppUpdateVersions): UpdatePriority {
            // Installed version name, compared against each level threshold in the document.
            val installedVersion = PackageInfoProviderImpl(MyApplication.getAppContext()).getAppVersionName()
            // Levels are tested from 5 down, so the highest threshold newer than the installed
            // version wins. Example: installed 3.1.0, level_5 3.0.0 (older, -1), level_4 3.2.0
            // (newer, 1) gives LEVEL_4.
            if (checkBiggerVersionName(installedVersion, doc.level_5) > 0) {
                return UpdatePriority.LEVEL_5
            }
            if (checkBiggerVersionName(installedVersion, doc.level_4) > 0) {
                return UpdatePriority.LEVEL_4
            }
            if (checkBiggerVersionName(installedVersion, doc.level_3) > 0) {
                return UpdatePriority.LEVEL_3
            }
            if (checkBiggerVersionName(installedVersion, doc.level_2) > 0) {
                return UpdatePriority.LEVEL_2
            }
            return if (checkBiggerVersionName(installedVersion, doc.level_1) > 0) {
                UpdatePriority.LEVEL_1
            }
            else {
                UpdatePriority.LEVEL_0
            }
        }

        internal fun getAppUpdateManager(context: Context): AppUpdateManager {
            return AppUpdateManagerFactory.create(context)
        }

        private fun getDocFromFirestore() {
            // Reads the single fixed document in_app_update_versions/ANDROID; a failed read lets
            // the caller continue.
            Firebase.firestore
                .collection("in_app_update_versions")
                .document("ANDROID")
                .get()
                .addOnSuccessListener { document: DocumentSnapshot? ->
                    if (document != null) {
                        // toObject gives null when the snapshot has no data, and that case also
                        // lets the caller continue.
                        val updateVersionsDoc = document.toObject(InAppUpdateVersions::class.java) ?: run {
                            listener?.onMayContinue(true)
                            return@addOnSuccessListener
                        }
                        requestRightUpdateFlow(
                            checkUpdatePriorityFromDoc(updateVersionsDoc),
                            updateVersionsDoc
                        )
                    }
                    else {
                        listener?.onMayContinue(true)
                    }
                }
                .addOnFailureListener { exception ->
                    listener?.onMayContinue(true)
                }
        }

        /**
         * removeObservers(owner) detaches every observer of this LiveData that is tied to that
         * owner.
         */
        internal fun removeHasAvailableUpdateVersionObserver() {
            val owner = lifecycleOwner ?: return
            hasAvailableUpdateVersion.removeObservers(owner)
        }

        private fun requestFlexibleUpdate(
            updatePriority: UpdatePriority,
            updateVersionsDoc: InAppUpdateVersions
        ) {
            if (validateRequestFlexibleUpdate(updatePriority, updateVersionsDoc)) {
                checkFlexibleInAppUpdate()
            }
            else {
                listener?.onMayContinue(true)
            }
        }

        internal fun requestRightUpdateFlow(
            updatePriority: UpdatePriority,
            updateVersionsDoc: InAppUpdateVersions
        ) {
            // Every priority except LEVEL_5, NO_UPDATE included, goes through the flexible path
            // and its day throttle; only LEVEL_5 forces the immediate flow.
            when (updatePriority) {
                UpdatePriority.NO_UPDATE -> requestFlexibleUpdate(
                    updatePriority,
                    updateVersionsDoc
                )
                UpdatePriority.LEVEL_0 -> requestFlexibleUpdate(
                    updatePriority,
                    updateVersionsDoc
                )
                UpdatePriority.LEVEL_1 -> requestFlexibleUpdate(
                    updatePriority,
                    updateVersionsDoc
                )
                UpdatePriority.LEVEL_2 -> requestFlexibleUpdate(
                    updatePriority,
                    updateVersionsDoc
                )
                UpdatePriority.LEVEL_3 -> requestFlexibleUpdate(
                    updatePriority,
                    updateVersionsDoc
                )
                UpdatePriority.LEVEL_4 -> requestFlexibleUpdate(
                    updatePriority,
                    updateVersionsDoc
                )
                UpdatePriority.LEVEL_5 -> requestUpdateLevel5()
            }
        }

        private fun requestUpdateLevel5() {
            checkImmediateInAppUpdate()
        }
        /**
         * Safe to call from any thread; if several posts land before the main thread runs, only
         * the last value is delivered.
         */
        internal fun setHasAvailableUpdateVersion(value: Boolean) {
            _hasAvailableUpdateVersion.postValue(value)
        }


        private fun setupObservers() {
            // LiveData.observe throws IllegalStateException off the main thread; here the
            // exception is only printed, and then no priority check will follow.
            try {
                val owner = lifecycleOwner ?: return
                hasAvailableUpdateVersion.observe(owner) { hasAvailableUpdateVersion ->
                    if (hasAvailableUpdateVersion) {
                        // A false value is ignored; only true starts the Firestore read.
                        checkUpdatePriority()
                    }
                }
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Needs both a stored context and an activity; if either is missing, it returns without
         * launching or notifying.
         */
        internal fun startImmediateUpdateFlow(appUpdateInfo: AppUpdateInfo) {
            val ctx = context ?: return
            val act = activity ?: return
            getAppUpdateManager(ctx).startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                act,
                UPDATE_IMMEDIATE_REQUEST_CODE
            )
        }

        private fun validateRequestFlexibleUpdate(
            updatePriority: UpdatePriority,
            updateVersionsDoc: InAppUpdateVersions
        ): Boolean {
            // Days are compared as epoch-day counts, so the difference is a whole number of days.
            val todayEpochDay = LocalDate.now().toEpochDay()
            val lastRequestEpochDay = Preferences.getLastInAppUpdateRequestDay()
            // Minimum gap between prompts per level: LEVEL_4 1 day, LEVEL_3 3, LEVEL_2 7; LEVEL_0,
            // LEVEL_1 and every other value use large gaps that the date rule seldom passes.
            val daysToShowRequest = when (updatePriority) {
                UpdatePriority.LEVEL_0 -> 10000
                UpdatePriority.LEVEL_1 -> 1000
                UpdatePriority.LEVEL_2 -> 7
                UpdatePriority.LEVEL_3 -> 3
                UpdatePriority.LEVEL_4 -> 1
                else -> 10000
            }
            // The gap must be strictly greater: for LEVEL_4, last day 19000 and today 19001 gives
            // 1 > 1, false, while 19002 gives 2 > 1, true, and today is stored. The !! requires
            // the stored day to be non-null.
            if (todayEpochDay - lastRequestEpochDay!! > daysToShowRequest) {
                Preferences.setLastInAppUpdateRequestDay(todayEpochDay)
                return true
            }
            // For LEVEL_1, a level_1 version that differs from the last one recorded allows one
            // prompt regardless of days, then it is recorded so the same version does not prompt
            // again.
            if (updatePriority == UpdatePriority.LEVEL_1 &&
                Preferences.getLastLevel1VersionUpdateVerified() != updateVersionsDoc.level_1
            ) {
                Preferences.setLastLevel1VersionUpdateVerified(
                    updateVersionsDoc.level_1
                )
                return true
            }
            return false
        }

        private fun validateSdkMinimumVersion(doc: InAppUpdateVersions): Boolean {
            // Compares the running API level with the document's minimum; equal counts as allowed.
            return Build.VERSION.SDK_INT >= doc.minimum_sdk_version
        }

        // A level missing from the document stays empty and reads as version 0, which is never
        // newer than the installed one.
        private fun versionStringToNumberList(stringList: List<String>): List<Int> {
            val list: MutableList<Int> = ArrayList()
            for (s in stringList) {
                // Any part that is not an integer counts as 0, so "1.x.3" becomes [1, 0, 3].
                list.add(s.toIntOrNull() ?: 0)
            }
            return list
        }

        /**
         * Public entry point that starts the flexible download; it adds no failure listener and
         * does nothing when no flexible update is allowed or no activity is stored.
         */
        fun startFlexibleUpdateFlow(context: Context, listener: InstallStateUpdatedListener) {
            getAppUpdateManager(context).appUpdateInfo
                .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    ) {
                        val act = activity ?: return@addOnSuccessListener
                        val appUpdateManager = getAppUpdateManager(context)
                        // The listener is registered before the flow starts, so it receives
                        // install-state changes from this manager during the download.
                        appUpdateManager.registerListener(listener)
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            act,
                            UPDATE_FLEXIBLE_REQUEST_CODE
                        )
                    }
                }
        }

        /**
         * Fields are assigned before the check starts because every callback in the chain reads
         * them from the companion.
         */
        fun verifyInAppUpdate(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            activity: Activity,
            listener: InAppUpdateListener
        ) {
            this.context = context
            this.lifecycleOwner = lifecycleOwner
            this.activity = activity
            this.listener = listener
            // The observer is attached before the Play query, so a true value posted from its
            // success callback has an observer waiting.
            setupObservers()
            checkInAppUpdates(context)
        }
    }

}
