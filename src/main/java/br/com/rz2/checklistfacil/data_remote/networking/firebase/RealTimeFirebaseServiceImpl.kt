/*
 * Streams a user's recovery-file records from the Realtime Database path
 * RecoveryEvents/<userId>/recovery_files as a growing list. checkRecoveryFilesEvents creates a
 * StateFlow and passes it to getObjectsFromUser, which registers a child listener that appends
 * each added record and publishes the whole list. The flow relays those lists until collection
 * stops, then detaches the listener from the same path. Only additions change the list; changes,
 * removals, moves and cancellation leave it as is.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase

import app.cache.recovery.RecoveryFiles
import br.com.rz2.checklistfacil.data_remote.entitydto.RecoveryFilesDto
import br.com.rz2.checklistfacil.data_remote.entitydto.fromDto
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.getValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

class RealTimeFirebaseServiceImpl(
    private val recoveryEventsReference: FirebaseDatabase,
) : RealTimeFirebaseService {

    /**
     * Attaches a new listener on each collection and removes it when the collection stops; the flow
     * stays open because a StateFlow never completes.
     */
    override fun checkRecoveryFilesEvents(userId: String) = flow<List<RecoveryFiles>> {
        // Holds this collection's own accumulated list; each update replaces the value with a fresh
        // copy, so the collector sees a new list instance.
        val recoveryFilesListFlow = MutableStateFlow<List<RecoveryFiles>>(listOf())
        // The listener is registered before collecting starts, and its instance is kept because
        // removal needs that same object.
        val recoveryFileListener = getObjectsFromUser(userId, recoveryFilesListFlow)
        try {
            // The StateFlow first yields the empty starting list and may skip intermediate lists
            // when additions arrive quickly, but each value holds every record added so far.
            recoveryFilesListFlow.collect {
                emit(it)
            }
        } finally {
            // The finally block also runs when the collector is cancelled, so the listener is
            // detached however collection ends.
            getRecoveryFileListReference(userId).removeEventListener(recoveryFileListener)
        }
    }

    fun getObjectsFromUser(
        userId: String,
        recoveryFilesListFlow: MutableStateFlow<List<RecoveryFiles>>
    ): ChildEventListener {
        // Each call owns its own list, so separate collections never share accumulated records.
        val recoveryFileList = mutableListOf<RecoveryFiles>()
        val recoveryFileListener = object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                val recoveryFileKey = snapshot.key

                // A snapshot whose value is null is skipped; otherwise the snapshot's key is
                // stored as realTimeDatabaseId.
                snapshot.getValue<RecoveryFilesDto>()?.let {
                    recoveryFileList.add(
                        it.fromDto().copy(realTimeDatabaseId = recoveryFileKey)
                    )
                    // Each addition makes the list one longer, so the new value never equals the
                    // previous one and the StateFlow always publishes it.
                    recoveryFilesListFlow.value = recoveryFileList.toList()
                }
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildRemoved(snapshot: DataSnapshot) {}
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
            // Errors are not forwarded, so the flow keeps its last list and stays open.
            override fun onCancelled(error: DatabaseError) {}
        }

        return getRecoveryFileListReference(userId).addChildEventListener(recoveryFileListener)
    }

    fun getRecoveryFileListReference(userId: String): DatabaseReference =
        recoveryEventsReference
            .reference.child("RecoveryEvents")
            .child(userId)
            .child("recovery_files")
}
