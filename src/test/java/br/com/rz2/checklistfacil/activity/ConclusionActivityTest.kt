/*
 * Robolectric test that stores a checklist and a response to it through ORMLite, starts the
 * conclusion screen with the intent its start helper builds, and checks that tapping the header
 * reveals the checklist's details. The response's checklistId of 41 matches the stored checklist's
 * id, which links the two rows. Both rows are written before the intent is built.
 */
package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.j256.ormlite.dao.Dao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The conclusion screen of an answered checklist: its header opens the checklist's details. */
@RunWith(RobolectricTestRunner::class)
class ConclusionActivityTest {

    @Test
    fun headerOpensChecklistDetails() {
        val checklist = Checklist().apply { id = 41; name = "Extintores"; description = "Inspeção mensal" }
        val database = LocalRepository(RuntimeEnvironment.getApplication()).database
        // create inserts the row with the explicit id 41 that the response points to.
        database.getDao<Dao<Checklist, Int>, Checklist>(Checklist::class.java).create(checklist)
        val response = ChecklistResponse().apply { checklistId = 41 }
        database.getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(response)
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        ConclusionActivity.startActivityForResult(launcher, 1, response)
        val intent = shadowOf(launcher).nextStartedActivityForResult.intent

        val conclusion = Robolectric.buildActivity(ConclusionActivity::class.java, intent).setup().get()
        val details = conclusion.findViewById<View>(R.id.layoutChecklistDetails)!!
        assertFalse(conclusion.isFinishing)
        // The details start hidden, so the click must be what switches them to VISIBLE.
        assertEquals(View.GONE, details.visibility)

        conclusion.findViewById<View>(R.id.layoutHeader)!!.performClick()
        // Drains what the click posted before the visibility checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, details.visibility)
        assertEquals(View.VISIBLE, conclusion.findViewById<TextView>(R.id.txtConclusionChecklistDescription)!!.visibility)
    }
}
