/*
 * Robolectric tests that open bottom sheets and screens the way their callers do, then check the
 * views they show or the action a click takes. Sheets are shown on a Host activity through
 * shown(). It builds and resumes the host, shows the DialogFragment on the host's fragment
 * manager, and drains the main looper so the sheet's view exists before any findViewById.
 * Activities are started through their own start helpers, and each is then built from the intent
 * Robolectric recorded as next started. Between a click and any check on dismissal or a started
 * activity, idle() runs what the click posted.
 */
package br.com.rz2.checklistfacil.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.bottomsheets.ColorPickerBottomSheet
import br.com.rz2.checklistfacil.bottomsheets.PendenciesBottomSheet
import br.com.rz2.checklistfacil.bottomsheets.ReportsSelectBottomSheet
import br.com.rz2.checklistfacil.bottomsheets.UpdateSelectBottomSheet
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.kotlin.analyticsbi.views.AnalyticsBiActivity
import br.com.rz2.checklistfacil.kotlin.webview.views.WebViewActivity
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sheets and screens whose layout the mapper now binds: each opens as its caller opens it and shows its views. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetBindingsTest {

    /** Stands for the screen that shows the sheet (checklist, main menu, picture editor), on the app's theme. */
    class Host : AppCompatActivity() {
        /**
         * The theme is set before super.onCreate so the window, and any sheet inflated on this
         * host, resolves the app's theme attributes.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * A getter evaluated on each read, so each test gets the application Robolectric set up for
     * that test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks queued on the main looper until none remain, which commits posted fragment
     * transactions and click work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a fresh resumed Host and shows the sheet, tagged with its class's simple name. It
     * then idles so the show transaction commits and requireView() works. The host is returned
     * too, so tests can read the activities it started.
     */
    private fun <T : DialogFragment> shown(sheet: T): Pair<Host, T> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        sheet.show(host.supportFragmentManager, sheet.javaClass.simpleName)
        idle()
        return host to sheet
    }

    @Test
    fun pendenciesSheetOfTheChecklistClosesOnItsImage() {
        val (_, sheet) = shown(PendenciesBottomSheet())

        sheet.requireView().findViewById<android.widget.ImageView>(R.id.n_7f0a02f3)!!.performClick()
        idle()

        // isAdded is false only once the dismiss transaction has run, which is why idle() precedes
        // this check.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun reportsSheetOfTheMainMenuOpensAnalyticsBi() {
        val (host, sheet) = shown(ReportsSelectBottomSheet())

        // The click is expected to start a screen and close the sheet, both checked after idle().
        sheet.requireView().findViewById<TextView>(R.id.n_7f0a067c)!!.performClick()
        idle()

        // nextStartedActivity consumes the recorded intent, and its component's class name
        // identifies the screen the option opened.
        assertEquals(AnalyticsBiActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun updateSheetOfTheMainMenuOffersSchedules() {
        var picked = ""
        // The listener goes in through the constructor, and each callback writes a different
        // marker so the assertion can tell which option fired.
        val (_, sheet) = shown(UpdateSelectBottomSheet(object : UpdateSelectBottomSheet.OnOptionSelectedListener {
            override fun onUpdateData() { picked = "data" }
            override fun onUpdateSchedules() { picked = "schedules" }
        }))

        // No idle() follows this click, so the test requires the click to call the listener
        // synchronously.
        sheet.requireView().findViewById<TextView>(R.id.n_7f0a06fe)!!.performClick()

        assertEquals("schedules", picked)
    }

    @Test
    fun updateSheetShownWhileTheScreenRotatesClosesWithoutItsListener() {
        // The controller is kept, not the activity, because recreate() swaps the instance and
        // host.get() then returns the new one.
        val host = Robolectric.buildActivity(Host::class.java).setup()
        UpdateSelectBottomSheet(object : UpdateSelectBottomSheet.OnOptionSelectedListener {
            override fun onUpdateData() {}
            override fun onUpdateSchedules() {}
        }).show(host.get().supportFragmentManager, "update")
        idle()

        // recreate() saves state, destroys the activity and rebuilds it. A restored sheet would
        // come back without the listener it was constructed with, and the assertion requires that
        // no such sheet remains in the new fragment manager.
        host.recreate()
        idle()

        assertTrue(host.get().supportFragmentManager.fragments.none { it is UpdateSelectBottomSheet })
    }

    @Test
    fun colorPickerOfThePictureEditorGivesThePickedColor() {
        var color = 0
        // The listener is set before show(), so it is in place when the grid is bound; it
        // dismisses the sheet, as a caller would.
        val picker = ColorPickerBottomSheet().apply {
            setColorPickerListener { picked -> color = picked; dismiss() }
        }
        val (_, sheet) = shown(picker)

        val grid = sheet.requireView().findViewById<GridView>(R.id.n_7f0a01a0)!!
        // The grid holds 12 colors, and the test expects the one at position 3 to be Color.RED.
        assertEquals(12, grid.adapter.count)
        // performItemClick with a null view, position 3 and id 3 runs the grid's item click
        // listener the way a tap on that cell would.
        grid.performItemClick(null, 3, 3L)
        idle()

        assertEquals(Color.RED, color)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun unitInfoOfflineShowsTheStoredUnitInRows() {
        val unit = Unit().apply { setId(31); setName("Loja Centro"); setLatitude(0.0); setLongitude(0.0) }
        // Stored as the update stores units (Room or ORMLite, as the screen's repository reads them).
        UnitLocalRepository(context).insertUnitsFromUpdate(listOf(unit), false)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the screen sees the device as offline and must show the
        // unit stored above.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        // The start helper takes only the unit id and starts from the application context, so the
        // intent is read back from the application's shadow.
        UnitInfoActivity.startActivity(unit.id)
        // A signed-in user: sign-in keeps the decrypted token that the screen's REST client reads.
        MyApplication.setDecryptedToken("t0k")
        // The finally block resets the token even if building the activity throws, so the
        // signed-in state does not carry into other tests.
        val activity = try {
            Robolectric.buildActivity(UnitInfoActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        } finally {
            MyApplication.setDecryptedToken("")
        }

        // Each field is a row added to footerLayout. Row 0 must be the unit name, with its value
        // as the first child of the row's value container.
        val row = activity.findViewById<LinearLayout>(R.id.footerLayout)!!.getChildAt(0)
        assertEquals(context.getString(R.string.unit_name), row.findViewById<TextView>(R.id.textViewTitle)!!.text.toString())
        val values = row.findViewById<LinearLayout>(R.id.n_7f0a03ec)!!
        assertEquals("Loja Centro", (values.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun webViewOfTheMoreMenuLoadsItsUrl() {
        // The CAMERA grant is what the screen reports as hasPermission=true in the query it
        // appends to the URL.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        WebViewActivity.openWebView(launcher, "https://example.com/plans", true)

        val activity = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(launcher).nextStartedActivity)
            .setup().get()

        val url = shadowOf(activity.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl
        // startsWith lets further query parameters follow the two that are checked, and the URL
        // itself is the failure message.
        assertTrue(url, url.startsWith("https://example.com/plans?hasPermission=true&hasCameraAvailable=true"))
    }
}
