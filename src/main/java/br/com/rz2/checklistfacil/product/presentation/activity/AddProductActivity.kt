/*
 * Hosts the add-product Compose screen: it gets the view model, sends it an Init event with the
 * category id, then collects its effects to close, return the created product, or open the camera,
 * gallery or preview screen. pendingFieldId records which image field the latest launch was for.
 * The result callbacks read it to send the returned image back to the view model tagged with that
 * field. The launchers are property initializers so they are registered while the activity is
 * constructed.
 */
package br.com.rz2.checklistfacil.product.presentation.activity

import app.addproduct.AddProductEffect
import app.addproduct.AddProductEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.flow.collectLatest
import addproduct.ui.AddProductRoute
import product.addproduct.viewmodel.AddProductViewModel

class AddProductActivity : Hilt_AddProductActivity() {

    /**
     * Assigned during composition, so it stays null until setContent has run, and callbacks that
     * fire before then send nothing.
     */
    private var viewModel: AddProductViewModel? = null
    /**
     * Set just before each camera, gallery or preview launch; only the preview callback clears it.
     */
    private var pendingFieldId: Int? = null

    companion object

    /**
     * registerForActivityResult must be called before the activity is started, which is why it
     * runs at construction time.
     */
    private val imageCaptureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> onImageCaptureResult(result) }

    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> onPickImageResult(result) }

    private val previewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> onPreviewResult(result) }

    /**
     * Drops the result when the pick was cancelled, no URI came back, or no field is pending;
     * otherwise forwards the picked URI for the pending field.
     */
    private fun onPickImageResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val uri = result.data?.data ?: return
        val fieldId = pendingFieldId ?: return
        viewModel?.sendEvent(
            AddProductEvent.OnImageFromGallerySelected(fieldId, uri),
        )
    }

    private fun onImageCaptureResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val uriStr = result.data?.getStringExtra("EXTRA_IMAGE_URI")
        // A missing extra or missing data yields 0, which then matches only if pendingFieldId is
        // 0.
        val fieldId = result.data?.getIntExtra("EXTRA_FIELD_ID", 0) ?: 0
        val imageUri = uriStr?.let { Uri.parse(it) } ?: return
        // The event is sent only if the returned id equals the pending one: a result for field 3
        // while field 5 is pending is ignored, and pendingFieldId is not cleared.
        if (fieldId == pendingFieldId) {
            viewModel?.sendEvent(
                AddProductEvent.OnImageFromCameraSelected(fieldId, imageUri),
            )
        }
    }

    private fun onPreviewResult(result: ActivityResult) {
        // Result code 100 from the preview is passed on as delete = true; any other code,
        // including a cancel, passes false.
        val delete = result.resultCode == 100
        val fieldId = pendingFieldId
        if (fieldId != null) {
            viewModel?.sendEvent(
                AddProductEvent.OnPreviewClosed(fieldId, delete),
            )
        }
        // Cleared in every case, so a later preview result without a new launch sends no event.
        pendingFieldId = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Falls back to 0 when the caller gave no id; the same value is echoed back as catalog_id
        // on success.
        val catalogId = intent.getIntExtra("category_id", 0)
        setContent {
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }

            val addProductViewModel = hiltViewModel<AddProductViewModel>(owner)
            viewModel = addProductViewModel
            // Keyed on catalogId, which is fixed for the activity, so Init is sent and collection
            // starts once for as long as this composition lives.
            LaunchedEffect(catalogId) {
                addProductViewModel.sendEvent(
                    AddProductEvent.Init(
                        catalogId = catalogId,
                    ),
                )
                addProductViewModel.action.collectLatest { effect ->
                    when (effect) {
                        is AddProductEffect.Dismiss -> {
                            finish()
                        }

                        is AddProductEffect.FinishWithResult -> {
                            // The caller reads the new product back from these extras after the
                            // RESULT_OK finish.
                            val resultIntent = Intent().apply {
                                putExtra("created_id", effect.id)
                                putExtra("created_name", effect.name)
                                putExtra("created_barcode", effect.barCode)
                                putExtra("catalog_id", catalogId)
                            }
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }

                        is AddProductEffect.OpenCamera -> {
                            // Recorded before launching so onImageCaptureResult can check the
                            // returned field id against it.
                            pendingFieldId = effect.fieldId
                            imageCaptureLauncher.launch(
                                ProductImageCaptureActivity.newIntent(
                                    this@AddProductActivity,
                                    effect.fieldId,
                                ),
                            )
                        }

                        is AddProductEffect.OpenGallery -> {
                            // The gallery result carries no field id, so this value alone decides
                            // which field gets the image.
                            pendingFieldId = effect.fieldId
                            val pickIntent = Intent(Intent.ACTION_PICK).apply {
                                type = "image/*"
                            }
                            pickImageLauncher.launch(pickIntent)
                        }

                        is AddProductEffect.OpenPreview -> {
                            // Read by onPreviewResult to tell the view model which field's preview
                            // was closed.
                            pendingFieldId = effect.fieldId
                            previewLauncher.launch(
                                ProductImagePreviewActivity.newIntent(
                                    this@AddProductActivity,
                                    effect.imageUri,
                                ),
                            )
                        }
                    }
                }
            }

            AddProductRoute(addProductViewModel)
        }
    }
}
