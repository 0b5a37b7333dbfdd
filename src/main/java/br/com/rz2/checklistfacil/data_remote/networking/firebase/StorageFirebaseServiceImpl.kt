/*
 * Uploads files to Firebase Storage under
 * RecoveryEvents/<userId>/recovery_files/<evaluationId>/<fileName>. pushFile starts an upload and
 * records its outcome only in uploadFileTaskResultFlow. pushFileToStorage waits for the upload to
 * finish, records the outcome in that same state, and also emits it. The state starts false and
 * holds the result of whichever upload from either method finished last.
 */
package br.com.rz2.checklistfacil.data_remote.networking.firebase

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.io.File
import java.io.FileInputStream

class StorageFirebaseServiceImpl(
    private val storage: FirebaseStorage,
) : StorageFirebaseService {

    fun getFileRef(
        userId: String,
        evaluationId: String,
        fileName: String
    ): StorageReference = storage.reference.child("RecoveryEvents")
        .child(userId)
        .child("recovery_files")
        .child(evaluationId)
        .child(fileName)

    private val _uploadFileTaskResultFlow = MutableStateFlow(false)
    val uploadFileTaskResultFlow: StateFlow<Boolean> get() = _uploadFileTaskResultFlow

    fun pushFile(userId: String, evaluationId: String, fileName: String, file: File) {
        val fileRef = getFileRef(userId, evaluationId, fileName)
        val uploadTask = fileRef.putStream(FileInputStream(file))

        // With overlapping uploads, the state reflects whichever finished last, not a particular
        // call.
        uploadTask.addOnFailureListener {
            _uploadFileTaskResultFlow.value = false
        }.addOnSuccessListener {
            _uploadFileTaskResultFlow.value = true
        }
    }

    override fun pushFileToStorage(
        userId: String,
        evaluationId: String,
        fileName: String,
        file: File,
    ) = flow<Boolean> {
        // Keeps the text after the last slash, e.g. "a/b.jpg" becomes "b.jpg"; a name without a
        // slash is kept whole.
        val fileNameWithoutExtension = fileName.substringAfterLast("/")

        // The complete listener fires on both success and failure, so a failed upload resumes with
        // false instead of throwing.
        val result = suspendCancellableCoroutine<Boolean> { cont ->
            getFileRef(userId, evaluationId, fileNameWithoutExtension)
                .putStream(FileInputStream(file))
                .addOnCompleteListener {
                    _uploadFileTaskResultFlow.value = it.isSuccessful
                    // If the waiting coroutine was already cancelled, the resume is skipped.
                    if (cont.isActive) cont.resume(it.isSuccessful)
                }
        }

        // Emits this upload's result once it finishes, then completes.
        emit(result)
    }
}
