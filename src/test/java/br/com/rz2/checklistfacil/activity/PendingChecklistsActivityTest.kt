package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.adapter.ListChecklistAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pending checklists of a unit: with none pending the screen shows its empty state over an empty list. */
@RunWith(RobolectricTestRunner::class)
class PendingChecklistsActivityTest {

    @Test
    fun showsEmptyStateWhenNothingIsPending() {
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        PendingChecklistsActivity.startActivity(launcher, 7, 3)
        val intent = shadowOf(launcher).nextStartedActivity

        val pending = Robolectric.buildActivity(PendingChecklistsActivity::class.java, intent).setup().get()

        val list = pending.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(list.adapter is ListChecklistAdapter)
        assertEquals(0, list.adapter!!.itemCount)
        val emptyState = pending.findViewById<View>(R.id.auxiliaryActionText)!!.parent as View
        assertEquals(View.VISIBLE, emptyState.visibility)
    }
}
