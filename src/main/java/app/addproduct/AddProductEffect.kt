/*
 * One-shot outputs of the add-product screen: finish with a product's name, barcode and id,
 * dismiss, or open image screens.
 */
package app.addproduct

sealed interface AddProductEffect {
    data class FinishWithResult(val name: String, val barCode: String, val id: Long) : AddProductEffect
    object Dismiss : AddProductEffect
    
    // Navigation Effects
    data class OpenCamera(val fieldId: Int) : AddProductEffect
    data class OpenGallery(val fieldId: Int) : AddProductEffect
    data class OpenPreview(val fieldId: Int, val imageUri: String) : AddProductEffect
}
