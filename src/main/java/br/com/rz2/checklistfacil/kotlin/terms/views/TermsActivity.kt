package br.com.rz2.checklistfacil.kotlin.terms.views

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.widget.ImageView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.ScreenUtils
import app.ui.binding.ScrollContentBaseBinding
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * TermsActivity - Displays the application terms and conditions PDF.
 *
 * Selects the terms PDF asset based on the device's current language:
 *  - pt -> terms_pt.pdf (Portuguese)
 *  - es -> terms_es.pdf (Spanish)
 *  - any other -> terms_en.pdf (English)
 */
class TermsActivity : BaseActivity() {

    private lateinit var binding: ScrollContentBaseBinding
    private var pdfRenderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null

    /**
     * Initializes the terms activity, sets the toolbar, and loads the matching PDF asset.
     *
     * @param savedInstanceState Saved state from a previous configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollContentBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.actionBar.toolbar)
        // Shows the toolbar back arrow, which onSupportNavigateUp handles.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.settings_terms))

        setupColor()

        val locale = Locale.getDefault()
        val assetName = selectTermsAsset(locale)

        // Only the asset copy runs on the main thread; a failure there closes the screen because
        // there is nothing to show.
        try {
            val pdfFile = copyAssetToCache(assetName)
            // Opening the file and building the renderer happen off the main thread; if either
            // fails the screen simply stays empty.
            val thread = Thread {
                try {
                    val fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                    val renderer = PdfRenderer(fd)
                    // Stored in fields so onDestroy can close them; they stay null if the thread
                    // has not finished before the activity is destroyed.
                    fileDescriptor = fd
                    pdfRenderer = renderer
                    runOnUiThread {
                        // Posting to the scroll view delays rendering until after layout, so
                        // scrollContainer.width is measured rather than 0.
                        binding.scrollView2.post {
                            renderPdfPages(renderer)
                        }
                    }
                } catch (_: Exception) {
                }
            }
            thread.start()
        } catch (e: Exception) {
            finish()
        }
    }

    /**
     * Closes the PDF renderer and file descriptor to release resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The renderer is closed before its file descriptor, and each close is guarded so one
        // failure does not skip the other.
        try { pdfRenderer?.close() } catch (_: Exception) {}
        try { fileDescriptor?.close() } catch (_: Exception) {}
    }

    /**
     * Reapplies the toolbar color when returning to the activity.
     */
    override fun onResume() {
        super.onResume()
        setupColor()
    }

    /**
     * Handles toolbar back navigation by dispatching the back press.
     *
     * @return Always returns true after invoking the back dispatcher.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Copies the selected PDF asset to the cache directory, replacing any earlier copy.
     *
     * @param assetName Name of the asset PDF to copy.
     * @return File handle for the cached PDF.
     */
    private fun copyAssetToCache(assetName: String): File {
        val fileName = File(assetName).name
        val cacheFile = File(cacheDir, fileName)
        // The asset is copied on every call to a temporary file and then moved into place, so
        // the cached copy always matches the current asset and is never left half written.
        val tmpFile = File(cacheDir, "$fileName.tmp")
        assets.open(assetName).use { input ->
            tmpFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        if (!tmpFile.renameTo(cacheFile)) throw IOException("Could not move $fileName into cache")
        return cacheFile
    }

    /**
     * Renders each page of the PDF into bitmaps and adds them to the scroll container.
     *
     * @param renderer PdfRenderer used to access the PDF pages.
     */
    private fun renderPdfPages(renderer: PdfRenderer) {
        val screenWidth = resources.displayMetrics.widthPixels
        val viewWidth = binding.scrollContainer.width
        val paddingLeft = binding.scrollContainer.paddingLeft
        val paddingRight = binding.scrollContainer.paddingRight
        // Falls back to the screen width when the container has not been laid out yet, less the
        // same padding in both cases.
        val availableWidth = if (viewWidth > 0) viewWidth - paddingLeft - paddingRight else screenWidth - paddingLeft - paddingRight
        // Keeps the width at least 1 pixel, since createBitmap rejects a size of zero or less.
        val renderWidth = availableWidth.coerceAtLeast(1)

        for (i in 0 until renderer.pageCount) {
            try {
                // One PDF page may be open at a time, so each page is closed before the next
                // openPage call.
                val page = renderer.openPage(i)
                // Scales each page to fill the width and keep its aspect ratio; for example a
                // 612x792 page at width 1080 gives a height of 1397.
                val scaleFactor = renderWidth.toFloat() / page.width.toFloat()
                val renderHeight = (page.height * scaleFactor).toInt()
                val bitmap = Bitmap.createBitmap(renderWidth, renderHeight, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()

                // Views can only be added on the main thread; pages are appended in order, one
                // ImageView each.
                runOnUiThread {
                    val imageView = ImageView(this).apply {
                        setImageBitmap(bitmap)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setBackgroundColor(android.graphics.Color.TRANSPARENT)
                        val lp = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val margin = dpToPx(8f)
                        lp.topMargin = margin
                        lp.bottomMargin = margin
                        layoutParams = lp
                    }
                    binding.scrollContainer.addView(imageView)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Converts dp values to pixel values based on screen density.
     *
     * @param dp Value in density-independent pixels.
     * @return Integer pixel value.
     */
    private fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Applies the session-specific color scheme to the toolbar.
     */
    private fun setupColor() {
        val color = SessionRepository.getSession().systemColor
        // Only colors longer than 3 characters are applied; null or shorter values leave the
        // default toolbar color.
        if (color != null && color.length > 3) {
            val screenUtils = ScreenUtils(color, window)
            screenUtils.changeColor(supportActionBar, binding.actionBar.toolbar)
        }
    }
}
