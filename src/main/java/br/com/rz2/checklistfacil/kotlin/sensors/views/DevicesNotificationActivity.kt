package br.com.rz2.checklistfacil.kotlin.sensors.views

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.WebViewBinding2
import br.com.rz2.checklistfacil.activity.MainActivity
import br.com.rz2.checklistfacil.activity.base.BaseActivity
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.Constant
import br.com.rz2.checklistfacil.utils.Preferences
import br.com.rz2.checklistfacil.utils.TenantUrlResolver
import crypto.TokenEncoder

class DevicesNotificationActivity : BaseActivity() {
    private lateinit var binding: WebViewBinding2

    override fun getLayoutResource(): Int {
        // The screen's view is not taken from this value; onCreate sets it from the inflated
        // binding.
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding2.inflate(layoutInflater)
        // The token is fetched before the page loads, and the cookie is set before loadUrl.
        val biometricToken = getToken()
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.webViewClient = object :
            WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                if (url != null && url.contains(
                        "checklist://"
                    )
                ) {
                    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the
                    // front instead of stacking a new one, and this screen then finishes.
                    val deepLinkIntent = Intent(
                        MyApplication.getAppContext(),
                        MainActivity::class.java
                    )
                    deepLinkIntent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    this@DevicesNotificationActivity.startActivity(deepLinkIntent)
                    finish()
                    return true
                }
                if (url != null && view != null) {
                    view.loadUrl(url)
                }
                return false
            }
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are accepted for this WebView as well as the APP-AUTH cookie set
        // below.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        cookieManager.setCookie(
                TenantUrlResolver.getSpaUrl(),
                "APP-AUTH=" + biometricToken
            )
        binding.webView.loadUrl(Constant.BASE_URL_DEVICES)
        binding.webView.visibility = View.VISIBLE
    }

    private fun getToken(): String {
        // runCatching covers reading the context, reading the session and encoding. onSuccess does
        // nothing, and onFailure only logs before getOrElse supplies the fallback, whose own
        // exceptions are not caught.
        return runCatching {
            val appContext = MyApplication.getAppContext()
            TokenEncoder(appContext).encode(
                SessionRepository.getSession().token,
                SessionRepository.getSession().stringUserId
            )
        }.onSuccess { token ->
        }.onFailure { throwable ->
            Log.e("AuthorizationInterceptor","Failed to retrieve token")
        }.getOrElse {
            // falls back to the token saved at biometric registration
            val appContext = MyApplication.getAppContext()
            TokenEncoder(appContext).encode(
                Preferences.getBiometricRegisteredToken(),
                Preferences.getBiometricRegisteredId().toString()
            )
        }
    }
}
