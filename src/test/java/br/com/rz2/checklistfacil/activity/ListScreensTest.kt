/*
 * Robolectric tests for screens reached from a checklist or from a notification. open() builds and
 * resumes an activity from an intent, or from a bare intent to that class for screens started
 * without extras. storedResponse() inserts a response to checklist 7 through ORMLite. For screens
 * whose view models build a REST client, a decrypted token is set before the build and cleared in
 * a finally block. The paging test pushes pages straight into the screen's view-model LiveData and
 * checks that the list grows without jumping.
 */
package br.com.rz2.checklistfacil.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.MessageList
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.syncnotification.NotificationViewModel
import br.com.rz2.checklistfacil.syncnotification.responses.Pagination
import com.google.gson.Gson
import com.j256.ormlite.dao.Dao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens a user opens from a checklist and from a notification: each opens on its layout's binding and shows its content. */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The default intent has no extras, the way a screen is opened when its caller passes none.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(context, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun storedResponse(id: Int, completed: Boolean = false): ChecklistResponse {
        // The id comes from the caller, so the test knows which response the screen is given.
        val response = ChecklistResponse().apply { this.id = id; checklistId = 7; this.isCompleted = completed }
        LocalRepository(context).database
            .getDao<Dao<ChecklistResponse, Int>, ChecklistResponse>(ChecklistResponse::class.java).create(response)
        return response
    }

    @Test
    fun partialShowsTheScaleTotalsOfTheResponse() {
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        PartialActivity.startActivity(launcher, storedResponse(51))

        val activity = open(PartialActivity::class.java, shadowOf(launcher).nextStartedActivity)

        assertFalse(activity.isFinishing)
        // Each of the two answer lines must hold four children.
        assertEquals(4, activity.findViewById<LinearLayout>(R.id.linearLayoutAnswersLine1)!!.childCount)
        assertEquals(4, activity.findViewById<LinearLayout>(R.id.linearLayoutAnswersLine2)!!.childCount)
    }

    @Test
    fun notificationShowsTheMessageItWasOpenedWith() {
        val intent = Intent(context, NotificationActivity::class.java)
            .putExtra(NotificationActivity.MESSAGE_TITLE, "Checklist reprovado")

        val activity = open(NotificationActivity::class.java, intent)

        val title = activity.findViewById<TextView>(R.id.textViewTitle)!!
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Checklist reprovado", title.text.toString())
    }

    @Test
    fun notificationDetailWithoutAnIdShowsItsEmptyViewInsteadOfLoading() {
        val launcher = Robolectric.buildActivity(Activity::class.java).get()
        NotificationDetailActivity.startActivityForResult(launcher, 1, 0, false, launcher)

        // A signed-in user: the screen's view model builds its REST client on the decrypted token.
        MyApplication.setDecryptedToken("t0k")
        // The finally block clears the token even if the build throws, so later tests do not start
        // signed in.
        val activity = try { open(NotificationDetailActivity::class.java, shadowOf(launcher).nextStartedActivity) } finally { MyApplication.setDecryptedToken("") }

        // The loading indicator stays hidden while the empty view shows, so no load ran.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingNotification)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noNotificationsView)!!.visibility)
    }

    @Test
    fun theNextPageOfMessagesKeepsTheListWhereTheUserScrolledTo() {
        val intent = Intent(context, NotificationMessageListActivity::class.java)
            .putExtra(NotificationMessageListActivity.MESSAGE_MAIN_ACTIVITY_IS_MESSAGE, true)
        MyApplication.setDecryptedToken("t0k")
        val activity = try { open(NotificationMessageListActivity::class.java, intent) } finally { MyApplication.setDecryptedToken("") }
        // The server's pages of 20 messages out of 40, as the screen's view model hands them on.
        val model = ViewModelProvider(activity)[NotificationViewModel::class.java]
        // page(1) builds messages with ids 1 to 20 and page(21) builds ids 21 to 40, each parsed
        // by Gson from JSON.
        fun page(first: Int) = (first until first + 20).map { Gson().fromJson("""{"id":$it,"subject":"Mensagem $it","requester":"Ana"}""", MessageList::class.java) }
        // ViewModelProvider on the activity returns the same view model the screen observes, so
        // values set here reach its observers. The pagination says page 1 of 20 with a total of
        // 40, which leaves one more page.
        model.paginationMessageLiveData.value = Gson().fromJson("""{"page":1,"size":20,"total":40}""", Pagination::class.java)
        // LiveData.value must be set on the main thread, and the Robolectric test body runs there.
        model.messageListLiveData.value = page(1)
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerViewList)!!
        // The list has no window size to work from here, so it is measured and laid out at an
        // exact 1080 by 800 after each change.
        fun layOut() = rows.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 800) }
        // Scrolling 2000 pixels down moves the first visible position past 0, giving a position
        // the next page must keep.
        layOut().scrollBy(0, 2000)
        val shown = (rows.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // The second page replaces the LiveData value. The screen must append it rather than reset
        // the list.
        model.messageListLiveData.value = page(21)
        layOut()

        // 20 plus 20 items, with the first visible position unchanged after the new layout.
        assertEquals(40, rows.adapter!!.itemCount)
        assertEquals(shown, (rows.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }
}
