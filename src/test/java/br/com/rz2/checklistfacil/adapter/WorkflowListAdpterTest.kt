/*
 * Builds a RecyclerView over a single workflow with WorkflowListAdpter and the row_list_workflow
 * layout. It then forces one measure and layout pass so that row 0 gets bound, and reads four
 * TextViews from that row. Each text comes from a different level of the workflow object: the
 * workflow's name and identifier, its step's name, and the step checklist's name.
 */
package br.com.rz2.checklistfacil.adapter

import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.workflows.entity.Workflow
import br.com.rz2.checklistfacil.workflows.entity.WorkflowStep
import br.com.rz2.checklistfacil.workflows.entity.WorkflowStepChecklist
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The workflows tab's list (ListWorkflowFragment's adapter and row): a workflow's row shows its texts. */
@RunWith(RobolectricTestRunner::class)
class WorkflowListAdpterTest {

    @Test
    fun workflowRowShowsItsTexts() {
        // Every field the assertions read gets a different value, so a text put into the wrong
        // view fails its own assertEquals.
        val workflow = Workflow().apply {
            name = "Daily inspection"
            identifier = "WF-7"
            workflowStep = WorkflowStep().apply {
                name = "Kitchen"
                workflowStepChecklist = WorkflowStepChecklist().apply { name = "Hygiene" }
            }
        }
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = LinearLayoutManager(list.context)
        // The trailing empty lambda is the row's click handler, and nothing here clicks.
        list.adapter = WorkflowListAdpter(listOf(workflow), R.layout.row_list_workflow) {}
        // Without an explicit measure and layout no view holder is created, so
        // findViewHolderForAdapterPosition(0) would return null and the !! below would throw.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The !! fails at once with a NullPointerException if an id is missing from the row
        // layout.
        fun text(id: Int) = row.findViewById<TextView>(id)!!.text.toString()
        assertEquals("Daily inspection", text(R.id.textView_workflow_title))
        assertEquals("Kitchen", text(R.id.textView_workflow_subtitle))
        assertEquals("WF-7", text(R.id.textView_workflow_unique))
        assertEquals("Hygiene", text(R.id.textView_checklist_name))
    }
}
