package br.com.rz2.checklistfacil.activity.camerax.presentation

import android.util.Size
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.lifecycle.lifecycleScope
import compression.PictureCompression
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.result.UiResult
import java.util.Locale

class CameraXActivity : AppCompatActivity() {

    val filesViewModel by viewModels<FilesViewModel>()
    val cameraXViewModel by viewModels<CameraXViewModel>()

    private fun collectCopyVideoToInnerDirectoryFlow(copyVideoFlow: Flow<UiResult<String>>) {
        jobCollectCopyVideoToInnerDirectoryFlow = lifecycleScope.launch {
            copyVideoFlow.collect { value ->
                when (value) {
                    is UiResult.Empty -> Unit
                    is UiResult.Loading -> showProgressBar()
                    is UiResult.Success -> {
                        onCollectCopyVideoToInnerDirectorySuccess(value.data)
                        // The job cancels itself after the first success, so later emissions from
                        // the flow are not handled.
                        jobCollectCopyVideoToInnerDirectoryFlow?.cancel()
                    }
                    is UiResult.UiResultError -> {
                        showSnackBar(binding.root, value.errorMessage)
                        hideProgressBar()
                        jobCollectCopyVideoToInnerDirectoryFlow?.cancel()
                    }
                }
            }
        }
    }

    private fun collectSaveCompressedPicture(compressedPictureFlow: Flow<UiResult<PictureCompression.BitmapResult>>) {
        lifecycleScope.launch {
            // collectLatest drops handling of an older result once a newer one arrives.
            compressedPictureFlow.collectLatest { compressedPicture ->
                when (compressedPicture) {
                    is UiResult.Empty -> Unit
                    is UiResult.Loading -> Unit
                    is UiResult.Success -> {
                        // With a null bitmap nothing runs, and the capture button stays disabled.
                        compressedPicture.data.bitmap?.let { compressedBitmap ->
                            binding.captureButton.isEnabled = true
                            filesViewModel.showCreatingItemResponse()
                            onSaveCompressedPictureSuccess(compressedBitmap)
                        }
                    }
                    is UiResult.UiResultError -> binding.captureButton.isEnabled = true
                }
            }
        }
    }

    // Orders the offered sizes by how close they are to the requested size
    private fun forSize(size: Size) = ResolutionFilter { supportedSizes, _ ->
        supportedSizes.sortedBy { difference(it, size) }
    }

    private fun setTimerDisplay(currentSecond: Long) {
        // lifecycleScope runs on the main thread, so the text can be updated from any caller.
        lifecycleScope.launch {
            // maxTime is divided by 1000 to get seconds. For example, 7 and 30000 display "00:07 /
            // 00:30".
            binding.timerTextView.text = String.format(
                Locale.getDefault(),
                "00:%02d / 00:%02d",
                currentSecond,
                cameraRecording.maxTime / 1000
            )
        }
    }
}
