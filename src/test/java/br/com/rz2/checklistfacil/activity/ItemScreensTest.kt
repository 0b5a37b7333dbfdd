package br.com.rz2.checklistfacil.activity

import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding.RecyclerScreenBinding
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
}
