/*
 * Runs an add-product form screen in the MVI pattern: each event reaching onEvent either updates
 * the immutable UI state through setState or emits a one-off effect through sendAction. Loading
 * fetches the catalog's fields and turns HTTP or network failures into modals. Edits clear the
 * matching validation error, and picked images are written to cache files keyed by field id while
 * their URI strings go into the field values. Submit validates a snapshot of the state, then hands
 * the values and cached files to the repository, whose error types become modals. Init must run
 * first so catalogId and catalogFields are set before submitting.
 */
package product.addproduct.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.addproduct.AddProductEffect
import app.addproduct.AddProductEvent
import app.addproduct.AddProductUiState
import app.addproduct.AddProductViewState
import app.addproduct.ValidationResultUi
import app.image.saveScaledJpeg
import app.product.data.AddProductRepository
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.common.viewmodels.MVIViewModel
import br.com.rz2.checklistfacil.product.data.model.CatalogFieldRequest
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class AddProductViewModel(
    private val app: Application,
    private val repository: AddProductRepository
) : MVIViewModel<AddProductUiState, AddProductEffect, AddProductEvent>(
    initialState = AddProductUiState(
        viewState = AddProductViewState.Loading
    )
) {

    /**
     * Cached image file per field id waiting for upload; an entry is replaced (old file deleted)
     * when a new image is picked for the same field, removed on a confirmed preview delete, and
     * cleared after a successful submit.
     */
    private val _imageFiles = mutableMapOf<Int, File>()

    /**
     * Init and RetryLoad both restart loadCatalog, and both image sources share one handler, so
     * camera and gallery picks are stored the same way.
     */
    override suspend fun onEvent(event: AddProductEvent) {
        when (event) {
            is AddProductEvent.Init -> loadCatalog(event.catalogId)
            is AddProductEvent.OnBackPressed -> sendAction(AddProductEffect.Dismiss)
            is AddProductEvent.OnCancel -> clearError()
            is AddProductEvent.OnNameChanged -> updateName(event.value)
            is AddProductEvent.OnBarCodeChanged -> updateBarCode(event.value)
            is AddProductEvent.OnFieldValueChanged -> updateFieldValue(event.fieldId, event.value)
            is AddProductEvent.OnOpenCamera -> sendAction(AddProductEffect.OpenCamera(event.fieldId))
            is AddProductEvent.OnOpenGallery -> sendAction(AddProductEffect.OpenGallery(event.fieldId))
            is AddProductEvent.OnOpenPreview -> sendAction(
                AddProductEffect.OpenPreview(event.fieldId, event.imageUri)
            )

            is AddProductEvent.OnImageFromCameraSelected -> handleImageSelected(event.fieldId, event.imageUri)
            is AddProductEvent.OnImageFromGallerySelected -> handleImageSelected(event.fieldId, event.imageUri)
            is AddProductEvent.OnPreviewClosed -> removeImage(event.fieldId, event.shouldDelete)
            is AddProductEvent.Submit -> submit(event.context)
            is AddProductEvent.RetryLoad -> loadCatalog(event.catalogId)
        }
    }

    private fun loadCatalog(catalogId: Int) {
        // catalogId is stored here, before any result arrives, because submit later reads it from
        // state.
        setState { copy(viewState = AddProductViewState.Loading, catalogId = catalogId) }

        repository.loadCatalogFieldsFlow(
            catalogId = catalogId,
            onSuccess = { fields ->
                setState {
                    copy(
                        viewState = AddProductViewState.Ready,
                        catalogFields = fields
                    )
                }
            },
            onHttpError = { code ->
                if (code == 403) {
                    // A 403 leaves the screen in Loading behind the RegistrationDisabled modal;
                    // any other HTTP code drops to Idle with no modal.
                    setState {
                        copy(
                            viewState = AddProductViewState.Loading,
                            activeModal = AddProductUiState.ActiveModal.RegistrationDisabled
                        )
                    }
                } else {
                    setState { copy(viewState = AddProductViewState.Idle) }
                }
            },
            onNetworkFail = {
                setState {
                    // Network failure also keeps Loading and only shows the ConnectionIssues
                    // modal, so the form stays hidden until RetryLoad or dismissal.
                    copy(
                        viewState = AddProductViewState.Loading,
                        activeModal = AddProductUiState.ActiveModal.ConnectionIssues
                    )
                }
            }
        ).catch {
            // Any exception thrown by the flow ends in Idle instead of propagating into
            // viewModelScope.
            setState { copy(viewState = AddProductViewState.Idle) }
        }.launchIn(viewModelScope)
    }

    private fun submit(context: Context) {
        viewModelScope.launch {
            // One snapshot is used for the whole submit, so edits made while the request runs are
            // not sent.
            val current = state.value

            val validation = validateForm(
                context,
                current.productName,
                current.productBarCode,
                current.catalogFields,
                current.fieldValues
            )
            // The result is stored even when valid, which replaces any stale errors from an
            // earlier attempt.
            setState { copy(validationResult = validation) }
            if (!validation.isValid) return@launch

            setState { copy(showBlockingLoading = true) }

            // Null entries are dropped and the rest cast so the map fits Map<Int, Any>; e.g. {1 to
            // "a", 2 to null} becomes {1 to "a"}.
            val cleanedFieldValues = current.fieldValues
                .filterValues { it != null }
                .mapValues { it.value as Any }

            repository.submitProductWithImages(
                catalogId = current.catalogId,
                productName = current.productName.trim(),
                productBarCode = current.productBarCode.trim(),
                catalogFields = current.catalogFields,
                fieldValues = cleanedFieldValues,
                pendingImageFiles = _imageFiles.toMap(),
                onSuccess = { successName, successBarCode, productId ->
                    _imageFiles.values.forEach { it.delete() }
                    _imageFiles.clear()
                    setState { copy(showBlockingLoading = false, activeModal = null) }
                    sendAction(AddProductEffect.FinishWithResult(successName, successBarCode, productId))
                },
                onError = { errorType ->
                    val modal = when (errorType) {
                        // Each repository error type picks one modal; the blocking loader is
                        // turned off in both the success and error callbacks.
                        AddProductRepository.SubmitError.DUPLICATE_CODE -> AddProductUiState.ActiveModal.DuplicateCode
                        AddProductRepository.SubmitError.REGISTRATION_DISABLED -> AddProductUiState.ActiveModal.RegistrationDisabled
                        AddProductRepository.SubmitError.CATALOG_LIMIT_EXCEEDED -> AddProductUiState.ActiveModal.CatalogLimitReached
                        AddProductRepository.SubmitError.CONNECTION -> AddProductUiState.ActiveModal.ConnectionIssues
                        AddProductRepository.SubmitError.GENERIC -> AddProductUiState.ActiveModal.FinishError
                    }
                    setState { copy(showBlockingLoading = false, activeModal = modal) }
                }
            )
        }
    }

    /**
     * Names are cut to 50 characters, so a 60-character paste keeps only its first 50; the name
     * error is cleared on every keystroke.
     */
    private fun updateName(value: String) {
        val current = state.value
        setState {
            copy(
                productName = value.take(50),
                validationResult = current.validationResult.copy(nameError = null)
            )
        }
    }

    /**
     * Bar codes are stored untrimmed with no length cap; submit trims them before sending.
     */
    private fun updateBarCode(value: String) {
        val current = state.value
        setState {
            copy(
                productBarCode = value,
                validationResult = current.validationResult.copy(barcodeError = null)
            )
        }
    }

    /**
     * A null value removes the key, so a required field emptied here fails validation as missing.
     */
    private fun updateFieldValue(fieldId: Int, value: Any?) {
        val current = state.value
        val updatedValues = current.fieldValues.toMutableMap()
        if (value == null) {
            updatedValues.remove(fieldId)
        } else {
            updatedValues[fieldId] = value
        }

        // Only this field's error is removed; errors on other fields stay until they are edited or
        // the form is resubmitted.
        val validatedValues = current.validationResult.fieldErrors.toMutableMap()
        validatedValues.remove(fieldId)

        setState {
            copy(
                fieldValues = updatedValues,
                validationResult = current.validationResult.copy(fieldErrors = validatedValues)
            )
        }
    }

    private fun clearError() {
        setState { copy(activeModal = null) }
    }

    /**
     * Decodes the picked image, writes a scaled JPEG into the cache directory and links it to the
     * field; the file name carries the field id and a timestamp so repeated picks for one field do
     * not reuse a path.
     */
    private fun handleImageSelected(fieldId: Int, imageUri: Uri) {
        viewModelScope.launch {
            val context = app
            try {
                getImageExtension(context, imageUri)
                val file = File(context.cacheDir, "product_image_${fieldId}_${System.currentTimeMillis()}.jpg")
                // openInputStream can return null, which leaves bitmap null and takes the raw-copy
                // branch below.
                val bitmap = context.contentResolver.openInputStream(imageUri)?.use { stream ->
                    BitmapFactoryInstrumentation.decodeStream(stream)
                }
                if (bitmap != null) {
                    val result = bitmap.saveScaledJpeg(file)
                    if (result.isSuccess) {
                        // The previous file for this field is deleted before being replaced so
                        // earlier picks do not linger in the cache.
                        _imageFiles[fieldId]?.delete()
                        _imageFiles[fieldId] = file
                        val newPreviews = state.value.imagePreviews.toMutableMap().apply {
                            put(fieldId, imageUri.toString())
                        }
                        // The URI string becomes the field value, which lets a required image
                        // field pass validation, while the preview map shows the same URI.
                        updateFieldValue(fieldId, imageUri.toString())
                        setState { copy(imagePreviews = newPreviews) }
                    } else {
                        // Saving the scaled image failed: keep a raw copy of the original instead
                        context.contentResolver.openInputStream(imageUri)?.use { input ->
                            FileOutputStream(file).use { output -> input.copyTo(output) }
                        }
                        _imageFiles[fieldId]?.delete()
                        _imageFiles[fieldId] = file
                        val newPreviews = state.value.imagePreviews.toMutableMap().apply {
                            put(fieldId, imageUri.toString())
                        }
                        updateFieldValue(fieldId, imageUri.toString())
                        setState { copy(imagePreviews = newPreviews) }
                    }
                } else {
                    // The image could not be decoded: keep a raw copy of the original instead
                    context.contentResolver.openInputStream(imageUri)?.use { input ->
                        FileOutputStream(file).use { output -> input.copyTo(output) }
                    }
                    _imageFiles[fieldId]?.delete()
                    _imageFiles[fieldId] = file
                    val newPreviews = state.value.imagePreviews.toMutableMap().apply {
                        put(fieldId, imageUri.toString())
                    }
                    updateFieldValue(fieldId, imageUri.toString())
                    setState { copy(imagePreviews = newPreviews) }
                }
            } catch (e: Exception) {
                // Failures while reading or storing the image are ignored
            }
        }
    }

    /**
     * Maps the content resolver's MIME type to an extension; any other or null type falls back to
     * "jpg", e.g. "image/heic" gives "jpg".
     */
    fun getImageExtension(context: Context, uri: Uri): String {
        return when (context.contentResolver.getType(uri)) {
            "image/png" -> "png"
            "image/webp" -> "webp"
            "image/gif" -> "gif"
            else -> "jpg"
        }
    }

    /**
     * Closing the preview without shouldDelete keeps the image, its file and its field value
     * unchanged.
     */
    private fun removeImage(fieldId: Int, shouldDelete: Boolean) {
        if (shouldDelete) {
            // remove returns the cached file, which is deleted from disk together with the preview
            // and the field value.
            _imageFiles.remove(fieldId)?.delete()
            val newPreviews = state.value.imagePreviews.toMutableMap().apply { remove(fieldId) }
            val newValues = state.value.fieldValues.toMutableMap().apply { remove(fieldId) }
            setState { copy(imagePreviews = newPreviews, fieldValues = newValues) }
        }
    }

    /**
     * Every check runs even after the first failure, so all name, bar code and field errors are
     * returned together.
     */
    private fun validateForm(
        context: Context,
        productName: String,
        productBarCode: String,
        catalogFields: List<CatalogFieldRequest>,
        fieldValues: Map<Int, Any?>
    ): ValidationResultUi {
        val fieldErrors = mutableMapOf<Int, String>()
        var isValid = true

        // Name, bar code and field errors all use the same validate_product string.
        val nameError = if (productName.isBlank()) {
            isValid = false
            context.getString(R.string.validate_product)
        } else null

        val barCodeError = if (productBarCode.isBlank()) {
            isValid = false
            context.getString(R.string.validate_product)
        } else null

        catalogFields.forEach { field ->
            if (field.required) {
                val value = fieldValues[field.id]
                // Values are checked through toString, so a whitespace-only string, or any value
                // whose text is blank, counts as missing for a required field.
                if (value == null || value.toString().isBlank()) {
                    isValid = false
                    fieldErrors[field.id] = context.getString(R.string.validate_product)
                }
            }
        }

        // isValid is true only when none of the checks above set it to false.
        return ValidationResultUi(
            nameError = nameError,
            barcodeError = barCodeError,
            fieldErrors = fieldErrors,
            isValid = isValid
        )
    }

}
