/*
 * One immutable snapshot of the add-product screen: entered name and barcode, dynamic field values
 * and image previews keyed by field id, the catalog's field definitions, validation output,
 * loading flags and the open modal.
 */
package app.addproduct

data class AddProductUiState(
    val viewState: AddProductViewState = AddProductViewState.Loading,
    val catalogId: Int = 0,
    val productName: String = "",
    val productBarCode: String = "",
    
    // Dynamic Fields
    val fieldValues: Map<Int, Any?> = emptyMap(),
    val imagePreviews: Map<Int, String> = emptyMap(),
    
    // Data Models
    val catalogFields: List<br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest> = emptyList(),
    
    // UI Models
    val validationResult: ValidationResultUi = ValidationResultUi(),
    
    // Loading State
    val showBlockingLoading: Boolean = false,
    
    // Submit flow
    val activeModal: ActiveModal? = null
) {
    /**
     * Dialogs of the submit flow; activeModal holds one nullable value, so at most one shows at a
     * time.
     */
    enum class ActiveModal {
        ConnectionIssues, DuplicateCode, RegistrationDisabled, CatalogLimitReached, FinishError
    }
}
