package br.com.rz2.checklistfacil.kotlin.webview.views

import android.Manifest
import android.webkit.WebView
import br.com.rz2.checklistfacil.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app web page (plans, analysed checklists): its links leave the page as the user taps them. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun aLinkNoInstalledAppOpensKeepsThePageOpen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Only the activities the device has can be started, as on a phone.
        shadowOf(app).checkActivities(true)
        val intent = android.content.Intent(app, WebViewActivity::class.java).putExtra("URL", "https://app.example.com/plans")
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = screen.findViewById<WebView>(R.id.webView)!!

        // The page's mail link, on a device with no mail app.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "mailto:suporte@example.com"))

        assertFalse(screen.isFinishing)
    }
}
