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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screens opened from settings and from a notification: each opens on the binding it declares and shows its content. */
@RunWith(RobolectricTestRunner::class)
class SupportAndTrashScreensTest {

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
        assertEquals("+55 11 5550.0100", phones.getChildAt(0).findViewById<TextView>(R.id.n_7f0a0731)!!.text.toString())
        assertEquals("support@helpdesk.example", activity.findViewById<TextView>(R.id.support_email_text_view)!!.text.toString())
    }
}
