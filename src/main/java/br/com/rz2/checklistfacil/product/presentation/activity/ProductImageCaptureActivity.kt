package br.com.rz2.checklistfacil.product.presentation.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import br.com.rz2.checklistfacil.common.activities.BaseActivity
import java.io.File

/**
 * Gets one image for a product field, from the camera or the gallery, and lets the user confirm it
 * in the preview. The confirmed image goes back with RESULT_OK in "EXTRA_IMAGE_URI", together with
 * the field id in "EXTRA_FIELD_ID".
 */
class ProductImageCaptureActivity : BaseActivity() {

    /**
     * The file the camera writes into; set before each launch.
     */
    private var pendingPhotoUri: Uri? = null

    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val uri = pendingPhotoUri
            if (saved && uri != null) openPreview(uri)
        }

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) openPreview(uri)
        }

    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPreviewResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = ProductImageCaptureContent(this)
        setContent { content.Content() }
    }

    /**
     * Takes a photo with the camera app into a file of the app's cache.
     */
    fun primaryAction() {
        val photoFile = File(cacheDir, "product_image_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile)
        pendingPhotoUri = uri
        takePictureLauncher.launch(uri)
    }

    /**
     * Picks an image from the gallery.
     */
    fun secondaryAction() {
        pickImageLauncher.launch("image/*")
    }

    private fun openPreview(uri: Uri) {
        previewLauncher.launch(ProductImagePreviewActivity.newIntent(this, uri.toString()))
    }

    /**
     * Only a confirmed preview ends this screen; back or delete in the preview return here to
     * choose again.
     */
    private fun onPreviewResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val imageUri = result.data?.getStringExtra(EXTRA_IMAGE_URI) ?: return
        val data = Intent()
            .putExtra(EXTRA_IMAGE_URI, imageUri)
            .putExtra(EXTRA_FIELD_ID, intent.getIntExtra(EXTRA_FIELD_ID, 0))
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {
        private const val EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI"
        private const val EXTRA_FIELD_ID = "EXTRA_FIELD_ID"

        fun newIntent(context: Context, fieldId: Int): Intent =
            Intent(context, ProductImageCaptureActivity::class.java)
                .putExtra(EXTRA_FIELD_ID, fieldId)
    }
}
