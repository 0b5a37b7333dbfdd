/*
 * Validation outcome with optional name, barcode and per-field-id messages; the defaults describe
 * a valid form with no errors.
 */
package app.addproduct

data class ValidationResultUi(
    val nameError: String? = null,
    val barcodeError: String? = null,
    
    // Field Errors (FieldID -> Error)
    val fieldErrors: Map<Int, String> = emptyMap(),
    
    val isValid: Boolean = true
)
