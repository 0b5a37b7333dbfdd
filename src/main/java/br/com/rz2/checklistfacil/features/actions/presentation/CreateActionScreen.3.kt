package br.com.rz2.checklistfacil.features.actions.presentation

import androidx.compose.runtime.Composable

@Composable
fun CreateActionFormDeleteDialogOpenPreview() {
    CreateActionForm(showDeleteConfirmation = true)
}

@Composable
fun CreateActionFormOpenDetailsPreview() {
    // Passes positional arguments, so the order must match CreateActionForm's parameter list.
    CreateActionForm("Americanas", "Chocolates", "M&M", true)
}

@Composable
fun CreateActionFormPreview() {
    CreateActionForm()
}

@Composable
fun CreateActionFormShowPreviewDatePickerPreview() {
    CreateActionForm(showPreviewDatePicker = true)
}

@Composable
fun CreateActionFormWithAttachmentPreview() {
    CreateActionForm(deleteIndex = 2)
}

/**
 * True when any of name, category or brand holds non-whitespace text; all three blank or empty
 * gives false, so the details section stays collapsed.
 */
private fun shouldShowDetailsExpandable(name: String, category: String, brand: String): Boolean {
    return name.isNotBlank() || category.isNotBlank() || brand.isNotBlank()
}
