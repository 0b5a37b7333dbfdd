/*
 * Shows ListChecklistStartedListFragment inside a minimal FragmentActivity host and waits until
 * its RecyclerView receives an adapter. It then checks the adapter's type, that it has no rows,
 * and that the empty-state view is visible.
 */
package br.com.rz2.checklistfacil.fragments

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.adapter.ListChecklistAdapter
import events.AppEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The started checklists tab comes up on its binding and fills its list. */
@RunWith(RobolectricTestRunner::class)
class ListChecklistStartedListFragmentTest {

    /**
     * The host activity is also an AppEventListener, and both of its callbacks do nothing.
     */
    class Host : FragmentActivity(), AppEventListener {
        override fun enableRoutes() {}
        override fun logginAgain() {}
    }

    private fun show(fragment: Fragment): View {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView() returns its view
        // straight away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), running the queued main-looper tasks each
     * time. It returns the list even without an adapter, so a timeout shows up as a failed
     * assertion.
     */
    private fun listOf(view: View): RecyclerView {
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list is loaded on the io scheduler and handed back on the main thread.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) return list
            Thread.sleep(50)
        }
        return list
    }

    @Test
    fun startedTabShowsEmptyStateWithoutStartedChecklists() {
        val view = show(ListChecklistStartedListFragment())

        val list = listOf(view)
        assertTrue(list.adapter is ListChecklistAdapter)
        assertEquals(0, list.adapter!!.itemCount)
        // The empty state is the parent of the auxiliary action text, not the text view itself.
        val emptyState = view.findViewById<View>(R.id.auxiliaryActionText)!!.parent as View
        assertEquals(View.VISIBLE, emptyState.visibility)
    }
}
