/*
 * Shows a web checklist page in a WebView for the checklist whose UUID arrives in the launching
 * intent, and reports completion or continue-later back to the caller as an activity result.
 * onCreate reads the extras and shows an offline view when not connected. It then configures the
 * WebView in a main-thread coroutine, which encodes a token on the IO dispatcher before setting
 * the APP-AUTH cookie and loading the page. File and camera requests from the page share one
 * stored filePathCallback, which one of three result launchers answers and clears. Back presses
 * walk the WebView history until the start URL is showing, then close the activity.
 */
package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Html
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import crypto.TokenEncoder
import databinding.ActivityStartedOnWebWebViewBinding
import checklist.startedonweb.presentation.SessionDataViewModel
import resources.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import location3.StatusBarStyles
import java.io.File
import java.util.UUID

class StartedOnWebWebViewActivity : HiltStartedOnWebWebViewActivity() {
    /**
     * Empty until handleExtras reads the intent; a blank value makes the activity finish.
     */
    private var checklistUuid = ""
    /**
     * The apply URL built from checklistUuid; back navigation also compares against it to decide
     * whether to close instead of going back.
     */
    private var currentUrl: String = ""
    private lateinit var binding: ActivityStartedOnWebWebViewBinding
    private val viewModel: SessionDataViewModel by viewModels()
    /**
     * Held from onShowFileChooser until a launcher result delivers URIs or null, then cleared, so
     * each page request gets one answer.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Read once in onCreate and later updated only by cameraPermissionLauncher; it gates both the
     * camera chooser and WebView video-capture grants.
     */
    private var cameraPermissionGranted: Boolean = false
    /**
     * FileProvider URI of the temp file the photo app writes into, used when the camera result
     * carries no data URI of its own.
     */
    private var cameraImageUri: Uri? = null
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var cameraOptionsLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartedOnWebWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        cameraPermissionGranted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
        setup()
        loadScreen()
        setupBackNavigation()
    }

    private fun setupBackNavigation() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Example: with history present and the WebView on a page other than currentUrl,
                // back goes one page back; on currentUrl itself, or with no history, the activity
                // closes.
                if (binding.webView.canGoBack()) {
                    if (binding.webView.url != currentUrl) {
                        binding.webView.goBack()
                    } else {
                        finish()
                    }
                } else {
                    finish()
                }
            }
        })
    }

    private fun launchCameraChooser() {
        // The permission callback calls this method again when access is granted, or answers the
        // page with null when it is denied.
        if (!cameraPermissionGranted) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        val photoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // File.createTempFile falls back to the default temp directory if getExternalFilesDir
        // returns null, and throws IOException if the file cannot be created.
        val photoFile = createImageFile()

        if (photoFile != null) {
            cameraImageUri = FileProvider.getUriForFile(
                this, "$packageName.fileprovider", photoFile
            )
            // With EXTRA_OUTPUT set, the photo app writes the full image into that file, so its
            // result may carry no data URI.
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        val videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val initialIntents: Array<Parcelable> = arrayOf(photoIntent, videoIntent)

        // The chooser is built on the photo intent and also lists the photo and video intents as
        // initial choices; its title is empty.
        val chooser = Intent.createChooser(photoIntent, "")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents)

        cameraOptionsLauncher.launch(chooser)
    }

    private fun createImageFile(): File? {
        return File.createTempFile(
            UUID.randomUUID().toString(),
            ".jpg",
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    private fun launchFilePicker(): Boolean {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            // Accepts any MIME type from openable sources and allows multiple selection, so
            // results may come back as clipData.
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        fileChooserLauncher.launch(intent)
        return true
    }

    /**
     * Example: uuid "abc" gives ".../apply/abc?redirectType=startedFromWeb&os=a".
     */
    private fun buildApplyUrl(uuid: String): String =
        "https://spa.inspections.example/apply/$uuid?redirectType=startedFromWeb&os=a"


    private suspend fun handleWebViewClient() {
        binding.webView.webViewClient = object : WebViewClient() {
            // checklist:// URLs hand control back to the app; other links open externally
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // A null request or URL becomes an empty string, which matches no case and falls
                // to the else branch.
                val url = request?.url?.toString().orEmpty()
                Log.i("URL_WEB_VIEW", "url = $url")
                // Matching is by exact string. Returning false lets the WebView load the URL
                // itself; returning true means the app handled it. Any variant of the allowed
                // https URL, for example one with a query, is not matched.
                return when (url) {
                    "https://app.inspections.example/" -> false
                    "checklist://homepage" -> {
                        finish()
                        true
                    }

                    CHECKLIST_COMPLETED_URL -> {
                        val resultIntent = Intent().apply {
                            putExtra(MODE_BACK_EXTRA_KEY, CHECKLIST_COMPLETED_URL)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                        Log.i("URL_WEB_VIEW", "MODE_BACK_EXTRA = checklistCompleted")
                        finish()
                        true
                    }

                    CHECKLIST_CONTINUE_LATER_URL -> {
                        val resultIntent = Intent().apply {
                            putExtra(MODE_BACK_EXTRA_KEY, CHECKLIST_CONTINUE_LATER_URL)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                        Log.i("URL_WEB_VIEW", "MODE_BACK_EXTRA = checklistContinueLater")
                        finish()
                        true
                    }

                    else -> {
                        // Every other URL, including other pages on the web hosts, goes to an
                        // external app. If none can open it, the failure is logged and the URL is
                        // still consumed, so the WebView stays on its page.
                        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Log.w("URL_WEB_VIEW", "No app can open url = $url", e)
                        }
                        true
                    }
                }
            }
        }

        val cookieManager = CookieManager.getInstance()

        // The cookie is set only after the token fetch completes, and loadUrl is called after it,
        // so the first page request carries APP-AUTH.
        val authToken = lifecycleScope.async(Dispatchers.IO) {
            val authorizationProvider = TokenEncoder(
                this@StartedOnWebWebViewActivity
            )
            authorizationProvider.encode(
                viewModel.getLoggedUserToken(), viewModel.getUserId()
            )
        }.await()

        cookieManager.apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(binding.webView, true)
            // The cookie is attached to viewModel.getBaseUrl(), so a request carries it only if it
            // falls within that base URL's cookie scope.
            setCookie(viewModel.getBaseUrl(), "APP-AUTH=$authToken")
        }

        binding.webView.loadUrl(currentUrl)

        // Only reveals the WebView. When offline, the views set by loadScreen stay as they are,
        // although the page load was still requested.
        if (viewModel.isConnected()) {
            binding.webView.visibility = View.VISIBLE
            binding.noConnectionView.visibility = View.GONE
            binding.swipeRefresh.visibility = View.GONE
        }
    }

    private fun configureWebView() {
        // Runs on Main so that every WebView call happens on the UI thread; handleWebViewClient
        // suspends this coroutine while the token is encoded.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    allowFileAccess = false
                    allowContentAccess = true
                    domStorageEnabled = true
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onPermissionRequest(request: PermissionRequest) {
                        // Only video capture is considered. Example: a request for video and audio
                        // grants video alone when the camera permission is held, while an
                        // audio-only request is denied.
                        val cameraResources = request.resources
                            .filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
                            .toTypedArray()
                        if (cameraPermissionGranted && cameraResources.isNotEmpty()) {
                            request.grant(cameraResources)
                        } else {
                            request.deny()
                        }
                    }

                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: FileChooserParams?
                    ): Boolean {
                        // Stored so the launcher callbacks can answer the page later; both
                        // branches return true, which promises that answer.
                        this@StartedOnWebWebViewActivity.filePathCallback = filePathCallback
                        return when {
                            // An input that asks for capture goes to the camera chooser; every
                            // other input opens the document picker.
                            fileChooserParams?.isCaptureEnabled == true -> {
                                launchCameraChooser()
                                true
                            }

                            else -> launchFilePicker()
                        }
                    }
                }
            }
            handleWebViewClient()
        }
    }

    private fun handleExtras() {
        // A missing extras bundle or key both yield "".
        checklistUuid = intent.extras?.getString(UUID_EXTRA_KEY, "") ?: ""
        loadUrlFromUuid()

        // finish() only schedules closing, so setup() still goes on to configure colors, the
        // WebView and the launchers.
        if (checklistUuid.isBlank()) finish()
    }

    private fun loadUrlFromUuid() {
        currentUrl = buildApplyUrl(checklistUuid)
    }

    private fun registerActivityLaunchers() {
        // Registration happens during onCreate because registerForActivityResult must be called
        // before the activity reaches STARTED.
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            cameraPermissionGranted = isGranted
            if (isGranted) {
                launchCameraChooser()
            } else {
                // A denied permission answers the page with null so its file input is released.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }

        fileChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val uris = if (result.resultCode == Activity.RESULT_OK) {
                // Example: three picked files arrive as clipData and give a three-element array. A
                // single file with no clipData gives a one-element array from data. Neither
                // present gives null.
                result.data?.let { data ->
                    data.clipData?.let { clipData ->
                        Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                    } ?: data.data?.let { arrayOf(it) }
                }
            } else {
                null
            }
            filePathCallback?.onReceiveValue(uris)
            filePathCallback = null
        }

        cameraOptionsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val uris = if (result.resultCode == Activity.RESULT_OK) {
                // A URI returned in the result, such as a recorded video, is preferred; otherwise
                // the photo file URI is used. A cancelled result yields null.
                result.data?.data?.let { arrayOf(it) } ?: cameraImageUri?.let { arrayOf(it) }
            } else {
                null
            }
            filePathCallback?.onReceiveValue(uris)
            filePathCallback = null
        }
    }

    private fun loadScreen() {
        // Changes views only when offline; revealing the WebView happens in handleWebViewClient,
        // so a retry or swipe while connected changes nothing here.
        if (!viewModel.isConnected()) {
            binding.webView.visibility = View.GONE
            binding.noConnectionView.visibility = View.VISIBLE
            binding.swipeRefresh.visibility = View.VISIBLE
            // The message string is parsed as HTML before display.
            binding.messageText.text = Html.fromHtml(
                getString(R.string.connection_error_message), Html.FROM_HTML_MODE_LEGACY
            )
        }
    }

    private fun setup() {
        handleExtras()
        loadScreen()
        binding.retryButton.setOnClickListener { loadScreen() }
        binding.swipeRefresh.setOnRefreshListener { loadScreen() }
        setupColor()
        // Dispatchers.Main posts the coroutine instead of running it inline, so
        // registerActivityLaunchers completes before any WebView client exists that could call the
        // launchers.
        configureWebView()
        registerActivityLaunchers()
    }

    private fun setupColor() {
        lifecycleScope.launch {
            try {
                val systemColor = viewModel.getSystemColor()
                when {
                    // A missing value, or one of three characters or fewer, is ignored, leaving
                    // the default status bar color.
                    systemColor != null && systemColor.length > 3 -> {
                        StatusBarStyles.applyHexColor(window, systemColor)
                    }
                }
            } catch (e: Exception) {
                // A failure in reading or applying the color is only printed, and the default
                // status bar color stays.
                e.printStackTrace()
            }
        }
    }

    companion object {
        val UUID_EXTRA_KEY = "UUID_EXTRA"
        val MODE_BACK_EXTRA_KEY = "MODE_BACK_EXTRA"
        val CHECKLIST_COMPLETED_URL = "checklist://checklistCompleted"
        val CHECKLIST_CONTINUE_LATER_URL =
            "checklist://checklistContinueLater"

        fun createIntent(context: Context, uuid: String) =
            Intent(context, StartedOnWebWebViewActivity::class.java).run {
                putExtra(UUID_EXTRA_KEY, uuid)
            }
    }

}
