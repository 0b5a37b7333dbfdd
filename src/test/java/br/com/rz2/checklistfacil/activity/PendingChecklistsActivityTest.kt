/*
 * Two tests start PendingChecklistsActivity from a bare launcher with two ids and inspect its
 * list. The first stores nothing and expects a ListChecklistAdapter with no items under a visible
 * empty state. The second stores a checklist, a scheduled response and its schedule, then checks
 * the status shown on the first row. Rows are only bound after the RecyclerView has a size, so
 * that test measures and lays the list out by hand before asking for a view holder.
 */
package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.adapter.ListChecklistAdapter
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Schedule
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.j256.ormlite.dao.Dao
import org.robolectric.RuntimeEnvironment
import java.util.Date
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
        // The ids 7 and 3 are passed as they stand. No rows exist, so nothing can be pending for
        // them.
        PendingChecklistsActivity.startActivity(launcher, 7, 3)
        val intent = shadowOf(launcher).nextStartedActivity

        val pending = Robolectric.buildActivity(PendingChecklistsActivity::class.java, intent).setup().get()

        val list = pending.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(list.adapter is ListChecklistAdapter)
        assertEquals(0, list.adapter!!.itemCount)
        // The empty state is found through its child auxiliaryActionText, and its parent's
        // visibility is what the test asserts.
        val emptyState = pending.findViewById<View>(R.id.auxiliaryActionText)!!.parent as View
        assertEquals(View.VISIBLE, emptyState.visibility)
    }

    @Test
    fun pendingScheduledChecklistRowShowsItsScheduleStatus() {
        val db = LocalRepository(RuntimeEnvironment.getApplication()).database
        db.getDao<Dao<Checklist, Int>, Checklist>(Checklist::class.java).create(Checklist().apply { id = 4; name = "Abertura" })
        db.getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(ChecklistResponse().apply {
            // Ids 4 and 9 here are the ones passed to the start call below. evaluationId 70
            // matches the Schedule row stored next.
            checklistId = 4; unityId = 9; isSchedule = true; startDate = Date(); evaluationId = 70
            // 3_600_000 ms is one hour, so the window runs from an hour ago to an hour ahead and
            // the current time falls inside it.
            startScheduleDate = Date(System.currentTimeMillis() - 3_600_000); endScheduleDate = Date(System.currentTimeMillis() + 3_600_000)
        })
        // A scheduled response's schedule, which the update stores with it.
        db.getDao<Dao<Schedule, Int>, Schedule>(Schedule::class.java).create(Schedule().apply { id = 5; evaluationId = 70 })
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        PendingChecklistsActivity.startActivity(launcher, 9, 4)

        val pending = Robolectric.buildActivity(PendingChecklistsActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()

        val list = pending.findViewById<RecyclerView>(R.id.recyclerView)!!
        // An exact 1080×1920 measure and layout give the list bounds. Without them
        // findViewHolderForAdapterPosition(0) returns null, because no row has been bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The status icon is expected to carry a GradientDrawable background, and the status text
        // must not be empty.
        assertTrue(row.findViewById<View>(R.id.imageviewStatus)!!.background is GradientDrawable)
        assertTrue(row.findViewById<TextView>(R.id.textViewStatus)!!.text.isNotEmpty())
    }
}
