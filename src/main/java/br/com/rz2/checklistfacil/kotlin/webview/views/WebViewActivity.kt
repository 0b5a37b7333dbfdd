package br.com.rz2.checklistfacil.kotlin.webview.views

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ui.binding.WebViewBinding4
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose.ChecklistAnalysisComponentActivity
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import logging.AppLogger
import crypto.TokenEncoder

class WebViewActivity : BaseActivity() {
    private lateinit var binding: WebViewBinding4

    // Flag para controlar se a WebView foi configurada
    private var webViewSetup = false
    /**
     * Read from the intent in onCreate and used only as context in the error report sent to
     * AppLogger.
     */
    private var isMfaFlow = false
    /**
     * Kept as received so that each setup rebuilds the query parameters from the unmodified URL.
     * When it is null, nothing is loaded.
     */
    private var originalUrl: String? = null
    /**
     * Stays true from the moment the delayed reload is scheduled until it runs, so another
     * onResume within those 300 ms schedules nothing more.
     */
    private var checkingPermissionInResume = false

    // Armazenar o último estado de permissão para evitar recriações desnecessárias
    private var lastPermissionState = false

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity starts. The callback calls setupWebView whether or not permission was granted,
     * so the page still loads when the user refuses, with hasPermission=false.
     */
    private val askCameraPermission: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        // Atualizar o estado da permissão
        lastPermissionState = isGranted

        // Configurar a WebView com base no resultado da permissão
        setupWebView(isGranted)
    }

    companion object {
        private const val URL_KEY = "URL"
        private const val IS_MFA_FLOW_KEY = "isMfaFlow"
        private const val USE_COOKIES_KEY = "useCookies"
        /**
         * These link constants are compared by exact equality in shouldOverrideUrlLoading.
         * URL_RECAPTCHA is matched as a substring instead, and the text after it becomes the
         * result.
         */
        private const val URL_HOMEPAGE = "checklist://homepage"
        private const val URL_UPDATE_DATA = "checklist://planUpgraded"
        private const val URL_REPROVED = "checklist://reproved"
        private const val URL_APPROVED = "checklist://approved"
        private const val URL_RECAPTCHA = "checklist://recaptcha/"
        const val RECAPTCHA_RESULT = "recaptcha_result"

        /**
         * Starts the screen without expecting a result. useCookies decides whether the session
         * token is written as the APP-AUTH cookie before loading.
         */
        fun openWebView(context: Context, url: String, useCookies: Boolean, isMfaFlow: Boolean = false) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL_KEY, url)
            intent.putExtra(USE_COOKIES_KEY, useCookies)
            intent.putExtra(IS_MFA_FLOW_KEY, isMfaFlow)
            context.startActivity(intent)
        }

        /**
         * Returns the Intent instead of starting it, so the caller can launch it for a result and
         * read RECAPTCHA_RESULT. Cookies are off, and isMfaFlow is not set, so it reads as false.
         */
        fun openWebViewForRecaptchaResult(context: Context, url: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL_KEY, url)
            intent.putExtra(USE_COOKIES_KEY, false)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding4.inflate(layoutInflater)
        setContentView(binding.root)

        // The comparison with true turns a missing intent or a missing extra into false.
        isMfaFlow = intent?.getBooleanExtra(IS_MFA_FLOW_KEY, false) == true
        originalUrl = intent?.getStringExtra(URL_KEY)

        // Verificar estado inicial da permissão da câmera
        val hasPermission = ContextCompat.checkSelfPermission(
            this, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // Armazenar estado inicial da permissão
        lastPermissionState = hasPermission

        // When permission is missing, no WebView setup happens here. Setup waits for the launcher
        // callback.
        if (!hasPermission) {
            // Solicitar permissão da câmera
            askCameraPermission.launch(Manifest.permission.CAMERA)
        } else {
            // Se já tiver permissão, configurar a WebView diretamente
            setupWebView(true)
        }
    }

    private fun setupWebView(hasCameraPermission: Boolean) {
        // Marcar que a WebView foi configurada
        webViewSetup = true

        // Modificar a URL para incluir o parâmetro hasPermission
        val updatedUrl = originalUrl?.let { url ->
            updateUrlWithPermission(url, hasCameraPermission)
        }
        // Read on every call, so a run triggered from onResume uses the same cookie choice as the
        // first run.
        val useCookies = intent?.getBooleanExtra(USE_COOKIES_KEY, false) == true

        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Together with the changing _ts parameter, this makes every load fetch the page from
            // the network.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Suporte a telas de diferentes tamanhos
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false

            allowFileAccess = false
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

            // Lets the page start camera or media playback without a tap first.
            mediaPlaybackRequiresUserGesture = false

            javaScriptCanOpenWindowsAutomatically = true

            pluginState = WebSettings.PluginState.ON

            safeBrowsingEnabled = false
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs for every finished load, including redirects. The bar is hidden only while
                // it is still shown.
                if (binding.progressBar.isShown) {
                    binding.progressBar.visibility = View.GONE
                }
            }

            // Every navigation shows the progress bar again and makes the WebView visible.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
                binding.webView.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String?, failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                android.util.Log.e(
                    "WebViewActivity",
                    "Erro ao carregar página: $description (código: $errorCode)"
                )

                // Besides the logcat line, the failure goes to AppLogger with the error code,
                // description, failing URL and MFA flag as context.
                AppLogger.recordException(
                    "WebViewActivity_onReceivedError",
                    "Falha ao carregar página na WebView",
                    Exception("ErrorCode: $errorCode - $description"),
                    mapOf(
                        "errorCode" to errorCode,
                        "description" to description,
                        "failingUrl" to failingUrl,
                        "isMfaFlow" to isMfaFlow
                    )
                )
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, url: String?
            ): Boolean {
                if (URLUtil.isNetworkUrl(url)) return false

                when (url) {
                    URL_HOMEPAGE -> {
                        finish()
                        return true
                    }

                    URL_UPDATE_DATA -> {
                        startUpdateDataActivity()
                        return true
                    }

                    URL_REPROVED, URL_APPROVED -> {
                        startAnalysedChecklistActivity()
                        return true
                    }
                }

                return when {
                    url?.contains(other = URL_RECAPTCHA) == true -> {
                        val intent = Intent()
                        intent.putExtra(RECAPTCHA_RESULT, url.split(URL_RECAPTCHA)[1])

                        setResult(RESULT_OK, intent)
                        finish()

                        true
                    }

                    url == "checklist://" ||
                            (url?.startsWith("checklist://") == true &&
                                    !url.contains("login") &&
                                    !url.contains(URL_HOMEPAGE) &&
                                    !url.contains(URL_UPDATE_DATA) &&
                                    !url.contains(URL_REPROVED) &&
                                    !url.contains(URL_APPROVED)) -> {
                        setResult(RESULT_CANCELED)
                        finish()

                        true
                    }

                    else -> {
                        // Any remaining scheme is handed to the system with ACTION_VIEW. When no
                        // app can open it, the failure is only logged. Either way the WebView does
                        // not try to load it.
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            android.util.Log.e("WebViewActivity", "Nenhum app para abrir a URL: $url")
                        }

                        true
                    }
                }
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // The decision uses the hasCameraPermission value captured when this setupWebView call
            // ran, not the current permission state. When allowed, it grants every resource the
            // page asked for.
            override fun onPermissionRequest(request: PermissionRequest) {
                runOnUiThread {
                    if (hasCameraPermission) {
                        request.grant(request.resources)  // Conceder todas as permissões solicitadas
                    } else {
                        request.deny()

                        // Logar apenas se negar permissão
                        android.util.Log.d("WebViewActivity", "Permissão negada para a URL: $updatedUrl")
                    }
                }
            }
        }

        // Third-party cookies are enabled whenever useCookies is true, even when no session token
        // is available.
        if (useCookies) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)

            val sessionRepository = SessionRepository.getSession()
            val token = sessionRepository?.token

            // The APP-AUTH cookie is written only when a session and its token both exist. The
            // token is encoded with the user id before it is stored.
            if (sessionRepository != null && token != null) {
                val encodedToken = TokenEncoder(this).encode(
                    token,
                    sessionRepository.stringUserId
                )
                // The cookie is set for the SPA URL from TenantUrlResolver, which may differ from
                // the host of the loaded URL.
                cookieManager.setCookie(TenantUrlResolver.getSpaUrl(), "APP-AUTH=$encodedToken")
            }

            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        }

        // Carregar a URL modificada
        updatedUrl?.let {
            binding.webView.loadUrl(it)
            android.util.Log.d("WebViewActivity", "Carregando URL: $it")
        }
    }

    /**
     * Both navigation helpers build the intent from the application context and then finish, so
     * pressing back does not return to this screen.
     */
    private fun startAnalysedChecklistActivity() {
        startActivity(Intent(MyApplication.getAppContext(), ChecklistAnalysisComponentActivity::class.java))
        finish()
    }

    private fun startUpdateDataActivity() {
        startActivity(Intent(MyApplication.getAppContext(), NewUpdateDataActivity::class.java))
        finish()
    }

    // Função para modificar a URL e adicionar o hasPermission
    private fun updateUrlWithPermission(url: String, hasPermission: Boolean): String {
        // Verificar se a URL já contém um parâmetro 'hasPermission'
        val updatedUrl = if (url.contains("hasPermission=")) {
            // Substituir valor existente usando regex
            url.replace(Regex("hasPermission=(true|false)"), "hasPermission=$hasPermission")
        } else {
            // Adicionar novo parâmetro
            if (url.contains("?")) {
                "$url&hasPermission=$hasPermission"
            } else {
                "$url?hasPermission=$hasPermission"
            }
        }

        // Marcar a câmera como disponível
        val finalUrl = if (updatedUrl.contains("hasCameraAvailable=")) {
            // Substituir valor existente usando regex
            updatedUrl.replace(Regex("hasCameraAvailable=(true|false)"), "hasCameraAvailable=true")
        } else {
            // Adicionar novo parâmetro
            if (updatedUrl.contains("?")) {
                "$updatedUrl&hasCameraAvailable=true"
            } else {
                "$updatedUrl?hasCameraAvailable=true"
            }
        }

        // Adicionar parâmetro de timestamp
        return if (finalUrl.contains("?")) {
            "$finalUrl&_ts=${System.currentTimeMillis()}"
        } else {
            "$finalUrl?_ts=${System.currentTimeMillis()}"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Also runs right after onCreate. While the permission dialog is pending, webViewSetup is
     * still false and nothing happens here.
     */
    override fun onResume() {
        super.onResume()

        // Evitar múltiplas verificações simultâneas
        if (checkingPermissionInResume) return

        // Só recriar a WebView se:
        // 1. A WebView já foi configurada inicialmente
        // 2. A permissão foi concedida agora (estava negada antes)
        if (webViewSetup) {
            // Reads the live permission, so a grant made in system settings while the screen was
            // in the background is detected.
            val hasPermission = ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

            // Se a permissão não estava concedida antes mas agora está
            if (hasPermission && !lastPermissionState) {
                // Updated before the delayed work so later resumes do not trigger another rebuild.
                lastPermissionState = true
                android.util.Log.d("WebViewActivity", "Permissão concedida manualmente, recriando WebView")

                // Marcar que estamos verificando a permissão
                checkingPermissionInResume = true

                // Parar a WebView atual
                binding.webView.stopLoading()
                // Passing true also removes cached files on disk, not just memory, before the page
                // is rebuilt.
                binding.webView.clearCache(true)
                binding.webView.clearHistory()

                // Atrasar a recriação
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    // Reconfigurar a WebView
                    setupWebView(true)

                    // Carregar a URL
                    originalUrl?.let { url ->
                        val updatedUrl = updateUrlWithPermission(url, true)
                        // setupWebView(true) has already started a load from originalUrl. This
                        // call starts another with a newly built URL, so hasPermission=true and
                        // the _ts value is fresh.
                        binding.webView.loadUrl(updatedUrl)
                        android.util.Log.d("WebViewActivity", "Recarregando com URL atualizada: $updatedUrl")
                    }

                    // Resetar a flag
                    checkingPermissionInResume = false
                }, 300)
            }
        }
    }
}
