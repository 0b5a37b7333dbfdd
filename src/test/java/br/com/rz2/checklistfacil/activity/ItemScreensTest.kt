package br.com.rz2.checklistfacil.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractListFabBinding
import app.ui.binding.ActionBarFormBinding
import app.ui.binding.RecyclerScreenBinding
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import com.j256.ormlite.dao.Dao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens an item's buttons open, started with the intent their caller builds. */
@RunWith(RobolectricTestRunner::class)
class ItemScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openUserDatabase() {
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    private fun <T : Any> save(row: T): T {
        (object : LocalRepository(app) {}).database.getDao<Dao<T, Any>, T>(row.javaClass).create(row)
        return row
    }

    @Test
    fun tipScreenShowsTheItemsDescription() {
        save(Item().apply { id = 401; categoryId = 10; checklistId = 4; item = "Extintor lacrado?"; description = "Verifique o lacre" })
        ItemTipActivity.startActivity(401)
        val tip = Robolectric.buildActivity(ItemTipActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val binding = DataBindingUtil.findBinding<RecyclerScreenBinding>(tip.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("Verifique o lacre", binding.emptyText.text.toString())
        assertEquals("Extintor lacrado?", tip.findViewById<TextView>(R.id.txtItem)!!.text.toString())
    }

    @Test
    fun drawnSignatureIsSavedAndListedWithNameAndJob() {
        val checklist = save(Checklist().apply { id = 4 })
        val response = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 4 })
        save(Item().apply { id = 401; categoryId = 10; checklistId = 4; item = "Extintor lacrado?" })
        SignEditActivity.startActivity(0, 401, response)
        val edit = Robolectric.buildActivity(SignEditActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val form = DataBindingUtil.findBinding<ActionBarFormBinding>(edit.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val pad = form.layoutSign.getChildAt(form.layoutSign.childCount - 1)
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10f + i * 8, 10f + i * 3, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 90f, 40f, 0))
        form.editTextName.setText("Ana Lima")
        form.editTextJob.setText("Gerente")
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        shadowOf(Looper.getMainLooper()).idle()

        val list = Robolectric.buildActivity(SignListActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val rows = DataBindingUtil.findBinding<AbstractListFabBinding>(list.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.itemRecycler
        rows.measure(0, 0); rows.layout(0, 0, 480, 800)
        val row = rows.getChildAt(0)
        assertEquals("Ana Lima", row.findViewById<TextView>(R.id.textViewName)!!.text.toString())
        assertEquals("Gerente", row.findViewById<TextView>(R.id.textViewJob)!!.text.toString())
    }
}
