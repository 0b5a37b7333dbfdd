/*
 * Shows the action manager web app inside a WebView when the device is online, or an offline
 * message with retry controls when it is not. onCreate inflates the layout and calls setup, which
 * wires the retry button and pull-to-refresh to loadScreen. When online, loadScreen configures the
 * WebView, sets an APP-AUTH cookie built from the session token and user id on the SPA URL, and
 * then loads the action manager URL. The Chrome client grants page permissions only to origins
 * accepted by isAppOrigin, and its file chooser leaves a pending callback for onActivityResult to
 * answer and clear. Back presses step through WebView history until the start URL is showing.
 */
package br.com.rz2.checklistfacil.kotlin.actionmanager.views

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.WebPageBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.ConnectionUtils
import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.utils.ScreenUtils
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import crypto.TokenEncoder

class ActionManagerWebViewActivity : BaseActivity() {
    private lateinit var binding: WebPageBinding
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Request code that lets onActivityResult tell a file chooser result apart from other results.
     */
    private val FILE_CHOOSER_RESULT_CODE = 1

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadScreen() {
        // Checked on every call, so the retry button and pull-to-refresh can switch between the
        // web view and the offline view.
        val isOnline = ConnectionUtils.isOnline()

        if (isOnline) {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.allowFileAccess = true
            binding.webView.settings.allowContentAccess = true
            binding.webView.settings.domStorageEnabled = true
            // Pages loaded from file URLs cannot read other file URLs or other origins.
            binding.webView.settings.allowFileAccessFromFileURLs = false
            binding.webView.settings.allowUniversalAccessFromFileURLs = false

            binding.webView.webChromeClient = object : WebChromeClient() {

                // A page from the action manager or SPA host gets every resource it asks for, and
                // any other origin is denied outright.
                override fun onPermissionRequest(request: PermissionRequest) {
                    if (isAppOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // The callback is kept until onActivityResult answers it, and returning true
                    // tells the WebView that this activity owns the request.
                    this@ActionManagerWebViewActivity.filePathCallback = filePathCallback

                    // Offers any openable file of any type through the system chooser.
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    val intent3 = Intent.createChooser(intent, "File Chooser")
                    startActivityForResult(intent3, FILE_CHOOSER_RESULT_CODE)
                    return true
                }
            }

            binding.webView.webViewClient = object : WebViewClient() {
                // Every link the page follows is claimed here by returning true: the homepage
                // scheme closes this screen, and any other URL is handed to another app, so the
                // WebView does not navigate by link.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // The web app asks to return to the app's home page
                    if(url == "checklist://homepage"){
                        finish()
                        return true
                    }

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // If no installed app can open the URL, the exception is swallowed and the tap
                    // does nothing.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }

                    return true
                }
            }

            val cookieManager = CookieManager.getInstance()

            val authCookieBuilder = TokenEncoder(this)

            val token = SessionRepository.getSession().getToken()
            val userId = SessionRepository.getSession().stringUserId

            val authCookie = authCookieBuilder.encode(token, userId)

            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            // The cookie is set before loadUrl so the first request to the SPA host already
            // carries APP-AUTH, and third-party cookies are accepted for this WebView.
            cookieManager.setCookie(TenantUrlResolver.getSpaUrl(), "APP-AUTH=$authCookie")

            binding.webView.loadUrl(Constant.BASE_URL_ACTION_MANAGER)

            binding.webView.visibility = View.VISIBLE
            binding.contentRow.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE

        } else {
            // Offline, the WebView is hidden and the message is shown together with the retry
            // button and pull-to-refresh, each of which runs loadScreen again.
            binding.webView.visibility = View.GONE
            binding.contentRow.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
            binding.titleText.text =
                Html.fromHtml(getString(R.string.offline_connection_profile), Html.FROM_HTML_MODE_LEGACY)

        }


    }

    private fun setup() {
        loadScreen()
        binding.actionButton.setOnClickListener {
            loadScreen()
        }

        binding.refreshLayout.setOnRefreshListener {
            loadScreen()
        }

        setupColor()
    }

    /**
     * Matches on scheme and host only, ignoring case, port and path. For example, an https origin
     * on the SPA host matches, while the same host over http is denied, and a null origin or one
     * without a host is rejected.
     */
    private fun isAppOrigin(origin: Uri?): Boolean {
        val host = origin?.host ?: return false
        return listOf(Constant.BASE_URL_ACTION_MANAGER, TenantUrlResolver.getSpaUrl()).any {
            val appUri = Uri.parse(it)
            host.equals(appUri.host, ignoreCase = true) &&
                origin.scheme.equals(appUri.scheme, ignoreCase = true)
        }
    }

    private fun setupColor(){
        val systemColor = SessionRepository.getSession().systemColor
        // The color is applied only when it is longer than three characters, and building
        // ScreenUtils with it and the window is the whole step.
        if(systemColor != null && systemColor.length > 3) {
            ScreenUtils(systemColor, window)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // The WebView expects one answer per chooser request: a single picked URI on success,
            // or null on cancel or error. The callback is dropped afterwards so a later request
            // starts fresh.
            if (resultCode == RESULT_OK && filePathCallback != null) {
                // A success result with no data delivers null, which cancels the chooser request.
                val results = data?.dataString?.let { arrayOf(Uri.parse(it)) }
                filePathCallback!!.onReceiveValue(results)
            } else {
                filePathCallback?.onReceiveValue(null)
            }
            filePathCallback = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            // On the start URL, back closes the screen even if history remains; on any other page
            // it steps back one page.
            if (binding.webView.url == Constant.BASE_URL_ACTION_MANAGER) {
                finish()
            } else {
                binding.webView.goBack()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The orientation is locked to the current one, so rotating the device does not recreate
        // the activity and rerun loadScreen.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        setup()
        loadScreen()
    }
}
