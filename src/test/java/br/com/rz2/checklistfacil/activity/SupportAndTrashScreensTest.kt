/*
 * Two Robolectric tests open screens directly from explicit intents, with no launcher or static
 * start method. With nothing stored, the trash screen must show its empty view and hide its list.
 * The support screen must list three phone rows, show the expected first number and email, and
 * place its text below the toolbar. That last check works only after the whole window has been
 * measured and laid out by hand.
 */
package br.com.rz2.checklistfacil.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.trash.views.ChecklistResponseTrashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Assert.assertTrue
import android.view.ViewGroup
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screens opened from settings and from a notification: each opens on the binding it declares and shows its content. */
@RunWith(RobolectricTestRunner::class)
class SupportAndTrashScreensTest {

    /**
     * A getter, so each test gets the application of its own run.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun emptyTrashShowsItsEmptyView() {
        val activity = Robolectric.buildActivity(ChecklistResponseTrashActivity::class.java,
            Intent(context, ChecklistResponseTrashActivity::class.java)).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_view)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<RecyclerView>(R.id.recycler_view)!!.visibility)
    }

    @Test
    fun supportListsItsThreePhones() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java,
            Intent(context, SupportActivity::class.java)).setup().get()

        val phones = activity.findViewById<LinearLayout>(R.id.ll_phone)!!
        assertEquals(3, phones.childCount)
        // This is the text view inside the first phone row, read by its own id.
        assertEquals("+55 11 5550.0100", phones.getChildAt(0).findViewById<TextView>(R.id.n_7f0a0731)!!.text.toString())
        assertEquals("support@helpdesk.example", activity.findViewById<TextView>(R.id.support_email_text_view)!!.text.toString())
        // The text starts below the toolbar.
        val root = activity.window.decorView
        // Laying out the full decor view gives every view a real position, which
        // getLocationInWindow needs in order to return anything other than zeros.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // The toolbar's bottom edge is its window y plus its height. For example, a toolbar at y
        // 63 that is 147 tall ends at 210.
        val toolbar = IntArray(2).also { activity.findViewById<View>(R.id.toolbar)!!.getLocationInWindow(it) }[1] + activity.findViewById<View>(R.id.toolbar)!!.height
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The content root's child at index 1 must start at or below that bottom edge. Equal
        // values pass, so touching the toolbar is allowed.
        assertTrue(IntArray(2).also { content.getChildAt(1).getLocationInWindow(it) }[1] >= toolbar)
    }
}
