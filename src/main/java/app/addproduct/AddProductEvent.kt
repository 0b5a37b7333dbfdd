/*
 * User and lifecycle inputs for the add-product screen: loading a catalog, editing the name,
 * barcode and dynamic field values, taking or previewing an image for a field, cancelling,
 * submitting and retrying a failed load.
 */
package app.addproduct

import android.content.Context
import android.net.Uri

sealed interface AddProductEvent {
    data class Init(val catalogId: Int) : AddProductEvent
    data class OnNameChanged(val value: String) : AddProductEvent
    data class OnBarCodeChanged(val value: String) : AddProductEvent
    /**
     * The value is typed Any? so that fields of different types share one event, and null is
     * accepted.
     */
    data class OnFieldValueChanged(val fieldId: Int, val value: Any?) : AddProductEvent
    
    // Image Events
    data class OnOpenCamera(val fieldId: Int) : AddProductEvent
    data class OnOpenGallery(val fieldId: Int) : AddProductEvent
    data class OnOpenPreview(val fieldId: Int, val imageUri: String) : AddProductEvent
    /**
     * shouldDelete says whether the previewed image of fieldId is to be removed.
     */
    data class OnPreviewClosed(val fieldId: Int, val shouldDelete: Boolean) : AddProductEvent
    data class OnImageFromCameraSelected(val fieldId: Int, val imageUri: Uri) : AddProductEvent
    data class OnImageFromGallerySelected(val fieldId: Int, val imageUri: Uri) : AddProductEvent

    object OnCancel : AddProductEvent
    data class Submit(val context: Context) : AddProductEvent
    data class RetryLoad(val catalogId: Int) : AddProductEvent
    object OnBackPressed : AddProductEvent
}
