/*
 * Declares the closed set of actions the camera flow can dispatch, covering capture, gallery
 * import, captions, file copies, deletion, multi-photo mode and AI revalidation. Because the class
 * is sealed, a `when` over it can be exhaustive, so adding a subclass makes such a `when` fail to
 * compile until it handles the new case. Several actions identify their target by checklist
 * response, item and item response ids.
 */
package camera

import androidx.camera.core.ImageProxy

sealed class CameraAction {
    /**
     * Carries a Uri to an image that is already stored, whereas OnPhotoTaken carries the in-memory
     * frame.
     */
    data class TakePhotoUri(
        val checklistResponseId: Int,
        val itemId: Int,
        val itemResponseId: Int,
        val uri: android.net.Uri
    ) : CameraAction()

    object Dismiss : CameraAction()

    object Confirm : CameraAction()

    object Cancel : CameraAction()

    /**
     * Three capability flags that describe the current camera setup.
     */
    data class InitCamera(val canSwitch: Boolean, val hasFrontFlash: Boolean, val hasBackFlash: Boolean) :
        CameraAction()

    object Reset : CameraAction()
    data class UpdateCaption(val caption: String) : CameraAction()

    /**
     * The file name is nullable, so handlers must cover the case where it is absent.
     */
    data class SaveFileCopy(val fileName: String?) : CameraAction()


data class SelectMediaFile(
    val fileName: String?,
    val itemResponseId: Int,
    val itemId: Int,
    val checklistResponseId: Int
) : CameraAction()

    data class SetMultiplePhotosMode(val enabled: Boolean) : CameraAction()
    data class ClearItemResponseOption(val itemResponseId: Int) : CameraAction()

    data class DeleteFile(
        val itemResponseId: Int,
        val checklistResponseId: Int
    ) : CameraAction()

    data class ConfirmMultiplePhotos(
        val itemId: Int,
        val itemResponseId: Int,
        val checklistResponseId: Int
    ) : CameraAction()

    /**
     * The list type allows an empty list, in which case there are no uris to process.
     */
    data class ProcessGalleryUrisAndRecognize(
        val checklistResponseId: Int,
        val itemId: Int,
        val itemResponseId: Int,
        val uris: List<android.net.Uri>
    ) : CameraAction()

    data class LoadImage(val itemResponseId: Int) : CameraAction()

    data class LoadChecklistItemsFilesList(val checklistResponseId: Int) : CameraAction()

    data class ResendImageToValidateByAI(val itemId: Int, val itemResponseId: Int, val checklistResponseId: Int) : CameraAction()

    /**
     * The positional order here is itemResponseId then itemId, the reverse of TakePhotoUri, so
     * named arguments help avoid swaps. The CameraX ImageProxy must be closed by whoever consumes
     * it to release its buffer.
     */
    data class OnPhotoTaken(
        val checklistResponseId: Int,
        val itemResponseId: Int,
        val itemId: Int,
        val image: ImageProxy
    ) : CameraAction()
}
