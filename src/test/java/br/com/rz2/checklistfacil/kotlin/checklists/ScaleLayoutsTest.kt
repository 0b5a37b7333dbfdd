/*
 * Before each test a local database is opened, checklist 1 and one response for it are saved, and
 * a plain themed activity gets a LinearLayout as the scale container. item() saves an item of a
 * given scale, and inflateScale puts the layout chosen by ItemBL into the container. The tests
 * then drive that layout through the static helpers of ItemBL, SensorsBL and the recognition
 * service, reading results from the views or from the stored item response. The last two tests
 * build the real ItemAdapter and the product picker dialog instead.
 */
package br.com.rz2.checklistfacil.kotlin.checklists

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.adapter.ItemAdapter
import br.com.rz2.checklistfacil.businessLogic.ItemBL
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL
import br.com.rz2.checklistfacil.businessLogic.ProductSelectedItemResponseBL
import br.com.rz2.checklistfacil.businessLogic.SensorsBL
import br.com.rz2.checklistfacil.entity.Checklist
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemAnswerWithAi
import br.com.rz2.checklistfacil.entity.ItemAnswerWithSensors
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.entity.Product
import br.com.rz2.checklistfacil.extras.AlertDialogProductListSpinner
import br.com.rz2.checklistfacil.fragments.ChecklistFragment
import br.com.rz2.checklistfacil.kotlin.checklists.services.RecognitionImageInflateScaleService
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.LocalRepository
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.session.model.Session
import com.google.android.material.button.MaterialButton
import com.j256.ormlite.dao.Dao
import model.QuestionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The scale an item row holds, as ItemAdapter.inflateScale builds it: the layout that
 * ItemBL.processItemScale chooses, inflated into the row's scale container, then answered through
 * the views that the adapter, RecognitionImageInflateScaleService and SensorsBL look up in it.
 */
@RunWith(RobolectricTestRunner::class)
class ScaleLayoutsTest {

    /**
     * A getter, so it always returns the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var scaleContainer: LinearLayout
    private lateinit var checklistResponse: ChecklistResponse

    @Before
    fun openUserDatabase() {
        // Closes any connection left open before this test's database is opened.
        LocalRepository.closeDatabase()
        LocalRepository.initDatabase("7")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is applied before the container is created on this activity, so views built
        // from its context use the app theme.
        activity.setTheme(R.style.AppTheme)
        scaleContainer = LinearLayout(activity)
        activity.setContentView(scaleContainer)
        // Every test works on checklist 1 and on this single response.
        val checklist = save(Checklist().apply { id = 1 })
        checklistResponse = save(ChecklistResponse().apply { this.checklist = checklist; checklistId = 1 })
    }

    @After
    fun closeUserDatabase() = LocalRepository.closeDatabase()

    /**
     * Inserts through the DAO of the row's own class and returns the same object.
     */
    private fun <T : Any> save(row: T): T {
        (object : LocalRepository(app) {}).database.getDao<Dao<T, Any>, T>(row.javaClass).create(row)
        return row
    }

    /**
     * Every item defaults to id 100 in category 10 of checklist 1. setup runs last so it can
     * override any of these, as the AI text item does with id 101.
     */
    private fun item(scale: QuestionType, setup: Item.() -> Unit = {}) =
        save(Item().apply { id = 100; categoryId = 10; checklistId = 1; this.scale = scale.code; setup() })

    /** ItemAdapter.inflateScale: the chosen layout goes into the row's scale container. */
    private fun inflateScale(item: Item, voiceFill: Boolean = false): Int {
        // processItemScale returns a layout resource id, and the container is emptied first so
        // that lookups find only the new scale's views.
        val layout = ItemBL.processItemScale(item, voiceFill)
        scaleContainer.removeAllViews()
        scaleContainer.addView(View.inflate(scaleContainer.context, layout, null))
        return layout
    }

    /**
     * Reads the stored item response for the given item and the shared checklist response.
     */
    private fun storedResponse(itemId: Int) =
        ItemResponseBL(ItemResponseLocalRepository(app)).getItemResponseFromLocalRepository(itemId, checklistResponse.id)

    @Test
    fun answerAnItemWithAnAiScale() {
        // Yes/no with N/A and an enabled AI answer selects the AI variant of the yes/no layout
        // with N/A.
        val item = item(QuestionType.YES_NO) {
            isHasYesNo = true; isNotApply = true; itemAnswerWithAi = ItemAnswerWithAi().apply { id = 1; isEnabled = true }
        }

        assertEquals(R.layout.evaluative_scale_yes_no_with_na_with_ai, inflateScale(item))

        // The adapter's AI block and answer buttons, then the buttons that the recognition result presses.
        assertTrue(scaleContainer.findViewById<View>(R.id.btnImageAttachAi) is MaterialButton)
        val body = scaleContainer.findViewById<LinearLayout>(R.id.yesNoBody)!!
        assertNotNull(body.findViewById<View>(R.id.ivAiPic))
        assertTrue(body.findViewById<View>(R.id.da_s_i) is Button)
        assertTrue(body.findViewById<View>(R.id.da_n_a) is Button)
        // The recognition service looks the answer buttons up in the same container; the positive
        // one is clicked and the negative one must be found.
        val service = RecognitionImageInflateScaleService()
        service.getPositiveButton(item, scaleContainer).performClick()
        assertNotNull(service.getNegativeButton(item, scaleContainer))

        // A text item with AI gets the AI text field.
        inflateScale(item(QuestionType.TEXT) { id = 101; itemAnswerWithAi = ItemAnswerWithAi().apply { id = 2; isEnabled = true } })
        // The AI text item is saved as id 101, apart from item 100 above, and its layout offers an
        // EditText for the AI text.
        assertTrue(scaleContainer.findViewById<View>(R.id.inputTextAi) is EditText)
    }

    @Test
    fun answerAnItemWithATextInputScale() {
        val item = item(QuestionType.TEXT)
        assertEquals(R.layout.scale_input_text, inflateScale(item))

        val input = scaleContainer.findViewById<EditText>(R.id.inputText)!!
        // Wires the input so that what is typed ends up in this item's stored response, which the
        // final assertion reads back.
        ItemBL.processInputItemResponseStatic(input, item, checklistResponse.id, scaleContainer, LinearLayout(app), null)
        input.requestFocus()
        input.setText("Extintor no lugar")
        // Runs main-looper tasks scheduled up to 600 ms ahead, so a delayed save has run before
        // the response is read.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)

        assertEquals("Extintor no lugar", storedResponse(item.id).response)
    }

    @Test
    fun aSeparatorTypedInsideADecimalAnswerIsTakenBackAlone() {
        val item = item(QuestionType.FLOAT)
        inflateScale(item)
        val input = scaleContainer.findViewById<EditText>(R.id.inputText)!!
        // processMask installs the FLOAT scale's input mask on this field.
        ItemBL.processMask(item, input, null, null, null, null, checklistResponse, scaleContainer.context)
        input.setText("12.5")

        // A second separator typed after the first digit breaks the number: only that keystroke goes.
        input.text.insert(1, ",")

        // Inserting "," at index 1 would make "1,2.5"; the mask takes back only that keystroke and
        // leaves "12.5".
        assertEquals("12.5", input.text.toString())
    }

    @Test
    fun answerASensorItem() {
        val item = item(QuestionType.FLOAT) {
            // With sensor answering set on the FLOAT item, the layout chosen is
            // scale_numeric_input.
            itemAnswerWithSensors = ItemAnswerWithSensors(1, null, true, 1, false)
        }
        assertEquals(R.layout.scale_numeric_input, inflateScale(item))

        // ItemAdapter.inflateSensors for a numeric item, then the offline state of the row.
        val sensors = scaleContainer.findViewById<LinearLayout>(R.id.linearLayoutContentSensors)!!
        // This is the numeric-item path the adapter takes for sensors. It makes the sensor block
        // visible and, as the next assertion shows, leaves a stored response for the item.
        SensorsBL.processSensorContentForInputText(sensors, scaleContainer.findViewById(R.id.textViewDescription)!!,
            scaleContainer.findViewById(R.id.inputText)!!, item, checklistResponse, LinearLayout(app))
        assertEquals(View.VISIBLE, sensors.visibility)
        assertNotNull(storedResponse(item.id))

        // false means no connection: the manual field stays enabled, the no-data alert shows and
        // the sensor picker is disabled.
        SensorsBL.setViewsBasedOnInternetConnection(scaleContainer, false, checklistResponse)
        val manual = scaleContainer.findViewById<EditText>(R.id.edit_text_sensor_input)!!
        assertTrue(manual.isEnabled)
        assertEquals(View.VISIBLE, scaleContainer.findViewById<View>(R.id.sensor_item_no_data_alert)!!.visibility)
        assertEquals(false, scaleContainer.findViewById<View>(R.id.linear_layout_sensor_select_parent)!!.isEnabled)
    }

    @Test
    fun anUnansweredProductItemOfAnOpenChecklistShowsItsProductLinks() {
        val item = item(QuestionType.PRODUCT) { isScaleProductCanAddRecord = true }
        // The container was created on the activity, so its context is that activity.
        val activity = scaleContainer.context as Activity
        val adapter = ItemAdapter(activity, mutableListOf(item), null, checklistResponse.checklist, checklistResponse,
            ChecklistFragment.ListType.NORMAL, activity, true)
        // The holder is created directly, without a RecyclerView, and its container_scale is
        // filled by hand with the product layout, as inflateScale would fill it.
        val holder = adapter.onCreateViewHolder(scaleContainer, 1)
        val container = holder.itemView.findViewById<ViewGroup>(R.id.container_scale)!!
        container.addView(View.inflate(activity, ItemBL.processItemScale(item, false), null))

        // No response is stored yet for the item.
        adapter.inflateProductList(item, null, holder)

        // With adding records allowed and nothing answered yet, both the select-product link and
        // the trash icon are visible.
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.textViewSelectProduct)!!.visibility)
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.imageViewProductTrash)!!.visibility)
    }

    @Test
    fun aProductTickedInTheMultipleChoicePickerAfterARotationIsStoredForTheItem() {
        // The picker's rows take the signed-in user's colour.
        SessionRepository.loginUser(Session().apply { id = 7; email = "inspetor@example.com"; companyId = 12; systemColor = "#1565C0" })
        // The logout in finally keeps the signed-in session from reaching later tests even when an
        // assertion fails.
        try {
            // The item's scaleOption of 5 is the same 5 that the picker is opened with and that
            // the saved product carries.
            val item = item(QuestionType.PRODUCT) { isHasMultipleChoice = true; scaleOption = 5 }
            // An empty response for the item is stored before the picker opens.
            save(ItemResponse().apply { itemId = item.id; checklistResponseId = checklistResponse.id })
            val products = mutableListOf(save(Product(9, "Farinha", "789", 5, true, false)))
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
            // Opens the multiple-choice picker for this response and item, and idling the looper
            // lets the pending show run.
            AlertDialogProductListSpinner.newInstance(host.get().supportFragmentManager, 5, products, checklistResponse.id, item.id, true, false).showDialog()
            ShadowLooper.idleMainLooper()

            // recreate() destroys and rebuilds the activity, so the click below goes to the dialog
            // as it exists after the rotation.
            host.recreate()
            val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.options)!!
            // The list is measured and laid out by hand so that its first row exists and can be
            // clicked.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 1920)
            list.getChildAt(0).findViewById<View>(R.id.layout_list)!!.performClick()

            // The tick has reached storage: the selection stored for this response and item holds
            // product 9.
            assertEquals(listOf(9L), ProductSelectedItemResponseBL(app).listSelectedItems(checklistResponse.id.toLong(), item.id.toLong()).map { it.productId })
        } finally {
            SessionRepository.logoutUser("inspetor@example.com")
        }
    }
}
