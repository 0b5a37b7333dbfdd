/*
 * Exposes a Play Store update check and a Firestore document of update versions as cold Flows.
 * Each flow method first starts an asynchronous task whose listeners write into a private
 * MutableStateFlow. It then collects the matching public StateFlow, skipping the initial null so
 * callers only see resolved values. Both StateFlows live on the instance, so repeated calls share
 * and overwrite the same state. requestInAppUpdate bypasses this state and emits the validator's
 * single verdict.
 */
package br.com.rz2.checklistfacil.data_remote.source.inappupdate

import com.google.android.play.core.appupdate.AppUpdateManagerFactory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

import android.content.Context

import br.com.rz2.checklistfacil.data_repository.data_source.remote.inappupdate.RemoteInAppUpdateDataSource
import br.com.rz2.checklistfacil.data_repository.extras.InAppUpdateValidator
import br.com.rz2.checklistfacil.domain.entity.inappupdate.InAppUpdateVersions

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore

import app.sync2.InAppUpdateCheckTrigger
import app.sync2.UpdatePriority

class RemoteInAppUpdateDataSourceImpl(
    private val context: Context,
    private val firebaseFirestore: FirebaseFirestore,
    private val inAppUpdateValidator: InAppUpdateValidator
) : RemoteInAppUpdateDataSource {

    /**
     * Null means no check has finished yet; the store listeners only ever replace it with true or
     * false.
     */
    private val _updateAvailabilityFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val updateAvailabilityFlow: StateFlow<Boolean?> get() = _updateAvailabilityFlow

    private val _inAppUpdateVersionsFlow: MutableStateFlow<InAppUpdateVersions?> = MutableStateFlow(
        null)
    val inAppUpdateVersionsFlow: StateFlow<InAppUpdateVersions?>
        get() = _inAppUpdateVersionsFlow

    /**
     * Collecting a StateFlow never ends, so this flow does not complete on its own and each caller
     * decides when to stop. On a second call the previous result is emitted at once, before the
     * new check replaces it.
     */
    override fun checkUpdateAvailabilityOnStore(): Flow<Boolean> = flow {
        setUpdateAvailabilityFlow()
        updateAvailabilityFlow.collect { updateAvailability ->
            updateAvailability?.let {
                emit(it)
            }
        }
    }

    override fun fetchInAppUpdateVersions(): Flow<InAppUpdateVersions> = flow {
        setInAppUpdateVersionsFlow()
        // Emission waits for the Firestore listener; if the document is absent, maps to null or
        // can't be fetched, fixed default versions are emitted.
        inAppUpdateVersionsFlow.collect { inAppUpdateVersions ->
            inAppUpdateVersions?.let {
                emit(it)
            }
        }
    }

    /**
     * The validator runs when the flow is collected, and the flow emits exactly one priority
     * before completing.
     */
    override fun requestInAppUpdate(
        inAppUpdateVersions: InAppUpdateVersions,
        inAppUpdateCheckTrigger: InAppUpdateCheckTrigger
    ): Flow<UpdatePriority> = flow {
        val updateResult =
            inAppUpdateValidator.checkInAppUpdate(inAppUpdateVersions, inAppUpdateCheckTrigger)
        emit(updateResult)
    }

    /**
     * Only a successful fetch whose snapshot maps to a non-null object stores real versions. A
     * null snapshot, a null mapping, a mapping exception and a failed task all store the defaults.
     */
    fun setInAppUpdateVersionsFlow() {
        val task: Task<DocumentSnapshot?> = firebaseFirestore.collection("in_app_update_versions")
            .document("ANDROID").get()
        task.addOnSuccessListener { result: DocumentSnapshot? ->
            result?.let {
                // A mapping exception, a missing document or a failed fetch falls back to
                // fixed versions.
                try {
                    val inAppUpdateVersions = it.toObject(InAppUpdateVersions::class.java)
                    _inAppUpdateVersionsFlow.value =
                        inAppUpdateVersions ?: defaultInAppUpdateVersions()
                } catch (e: Exception) {
                    // Fall back to default versions when the document can't be read
                    _inAppUpdateVersionsFlow.value = defaultInAppUpdateVersions()
                }
            } ?: run { _inAppUpdateVersionsFlow.value = defaultInAppUpdateVersions() }
        }.addOnFailureListener {
            _inAppUpdateVersionsFlow.value = defaultInAppUpdateVersions()
        }
    }

    private fun defaultInAppUpdateVersions(): InAppUpdateVersions = InAppUpdateVersions(
        "1.0.0",
        "1.0.0",
        "1.0.0",
        "1.0.0",
        "1.0.0",
        8,
    )

    /**
     * A new AppUpdateManager is created on each call. Failure and cancellation both report false,
     * so collectors cannot tell an error apart from no update being available.
     */
    fun setUpdateAvailabilityFlow() {
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        val appUpdateTask = appUpdateManager.appUpdateInfo
        appUpdateTask.addOnSuccessListener { appUpdateInfo ->
            // Status 2 marks an update as available on the store
            _updateAvailabilityFlow.value =
                appUpdateInfo.updateAvailability() == 2
        }.addOnFailureListener {
            _updateAvailabilityFlow.value = false
        }.addOnCanceledListener {
            _updateAvailabilityFlow.value = false
        }
    }
}
