/*
 * Shows the details of one unit: it reads the unit id from the launching intent, loads that unit
 * from local storage, and adds its contact, address and custom fields as rows to the footer
 * layout. When online, it first fetches additional fields for the unit on an IO thread. The result
 * or error reaches the screen through two LiveData holders that onCreate observes. On success the
 * result is saved as JSON on the unit before the rows are built, so the JSON branch of
 * loadUnitFieldInfo displays it. Offline, the rows come straight from the stored unit, and a
 * Compose map button is set up only when the unit has coordinates.
 */
package br.com.rz2.checklistfacil.activity

import app.ui.binding.AppBarBindingBase
import app.ui.binding.SimpleRowBinding
import app.ui.maplocation.MapLocationComponent
import androidx.appcompat.app.ActionBar
import androidx.compose.ui.res.stringResource
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.base.BaseActivity
import br.com.rz2.checklistfacil.application.MyApplication
import br.com.rz2.checklistfacil.businessLogic.UnitBL
import br.com.rz2.checklistfacil.businessLogic.UnitFieldBL
import br.com.rz2.checklistfacil.entity.Unit
import br.com.rz2.checklistfacil.entity.UnitField
import br.com.rz2.checklistfacil.entity.data.UnitAdditionalFields
import br.com.rz2.checklistfacil.network.SessionManager
import br.com.rz2.checklistfacil.network.retrofit.clients.UnitAdditionalFieldsRestClient
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository
import br.com.rz2.checklistfacil.utils.ConnectionUtils
import br.com.rz2.checklistfacil.utils.LocaleUtil
import br.com.rz2.checklistfacil.utils.ScreenUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Instrumented
class UnitInfoActivity : BaseActivity() {

    private var unitFieldBL: UnitFieldBL? = null
    /**
     * One client per screen, which fetchAdditionalFields calls with unitId.
     */
    private val unitAdditionalFieldsRestClient = UnitAdditionalFieldsRestClient()

    /**
     * Set by getExtras from the intent extra, and left at 0 if the extra is missing or reading it
     * fails.
     */
    private var unitId: Int = 0
    /**
     * The local copy of the unit, or null if the lookup failed. The display and map methods read
     * it, and saveAdditionalFieldsToLocal writes unitFieldsJson on it.
     */
    private var unit: Unit? = null

    private lateinit var mBinding: AppBarBindingBase

    // Created lazily on first access
    private var additionalFieldListMutableLiveData: MutableLiveData<List<UnitAdditionalFields.AdditionalField>>? = null
        get() {
            // Every later read returns the same instance, so the observer set in onCreate and the
            // postValue in the fetch use one holder.
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    // Created lazily on first access
    private var throwableMutableLiveData: MutableLiveData<Throwable>? = null
        get() {
            // The same single-instance rule applies here. This holder carries fetch errors to
            // onAdditionalFieldsFetchedError.
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    override fun getLayoutResource(): Int = R.layout.activity_unit_info

    override fun onConfigActionBar(actionBar: ActionBar) {
        super.onConfigActionBar(actionBar)

        actionBar.setTitle(R.string.unit_info)
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mBinding is lateinit, so this must run before showLoading, showMapBtm or anything else
        // that touches it.
        mBinding = DataBindingUtil.setContentView(this, layoutResource)
        showLoading(true)
        // The spinner shows and the map button stays hidden until the fetch finishes; the offline,
        // success and error paths each switch them back.
        showMapBtm(false)

        // getExtras must come first, because hasLocation reads the unit it loads.
        getExtras()
        if (hasLocation()) {
            setupMapBtn()
        }

        val systemColor = SessionManager.getSystemColor()
        // The color is applied only when the session value is longer than three characters.
        if (systemColor != null && systemColor.length > 3) {
            val screenUtils = ScreenUtils(systemColor, window)
            screenUtils.changeColor(supportActionBar, mBinding.toolbar)
        }

        // Both observers are tied to this activity's lifecycle and are registered before the fetch
        // starts.
        additionalFieldListMutableLiveData?.observe(this) {
            onAdditionalFieldsFetched(it)
        }

        throwableMutableLiveData?.observe(this) {
            onAdditionalFieldsFetchedError(it)
        }

        // Starts the load last, so both observers already exist.
        shouldShowAdditionalFields()
    }

    /**
     * Produces Java overloads in which isEmail defaults to false.
     */
    @JvmOverloads
    fun inflateFieldContainer(fieldTitle: String?, fieldStringValues: String?, isEmail :Boolean = false): View {
        val binding = DataBindingUtil.inflate<SimpleRowBinding>(
            layoutInflater,
            R.layout.simple_row,
            null,
            false
        )

        binding.messageText.setText(fieldTitle)

        // A null or empty value gives a row with only the title.
        if (!TextUtils.isEmpty(fieldStringValues)) {
            // Values are separated by ';', trailing empty entries are dropped
            val emails: Array<String> = if (fieldStringValues != null)arrayOf(*fieldStringValues.split((";").toRegex()).dropLastWhile({ it.isEmpty() })
                .toTypedArray()) else arrayOf<String>()
            var emailText : TextView? = null
            for (email in emails) {
                emailText = TextView(this, null, R.style.HyperLink)
                emailText.setTextAppearance(this, R.style.HyperLink);
                emailText.setText(email)

                // Only email rows are clickable. A tap opens a send intent typed message/rfc822
                // and addressed to that single entry.
                if(isEmail) {
                    emailText.setOnClickListener {
                        val emailIntent = Intent(Intent.ACTION_SEND)
                        emailIntent.type = "message/rfc822"
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, (arrayOf(email)))
                        startActivity(emailIntent)
                    }
                }
                // Each value becomes its own line inside the row's root layout.
                binding.rootLayout.addView(emailText)
            }
        }
        return binding.root
    }

    private fun addTextField(inputText: String?, labelId: Int) {
        // Null or empty values are skipped, so missing unit data adds no blank row.
        if (!TextUtils.isEmpty(inputText)) {
            val view = inflateFieldContainer(getString(labelId), inputText)
            mBinding.footerLayout.addView(view)
        }
    }

    private fun fetchAdditionalFields() {
        showLoading(true)
        showMapBtm(false)

        // Offline, the stored unit is shown at once, including any unitFieldsJson saved by an
        // earlier successful fetch.
        if (!ConnectionUtils.isOnline()){
            mBinding.contentLayout.visibility = View.VISIBLE
            loadInfo()
            showLoading(false)
            showMapBtm(true)
            return
        }

        // The request runs on an IO thread and its result is handled on the main thread. A null
        // response posts nothing.
        unitAdditionalFieldsRestClient.getUnitAdditionalFieldsGetResponse(unitId)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { additionalFieldsGetResponse ->
                    additionalFieldsGetResponse?.let { response ->
                        additionalFieldListMutableLiveData?.postValue(getByUnitId(response.unitAdditionalFields))
                    }
                }
            ) {
                // The error observer stops the spinner and shows a snackbar.
                throwableMutableLiveData?.postValue(it)
            }
    }

    /**
     * Returns the fields of the first entry whose unitId matches this screen's. For example,
     * entries for units 5 and 7 with unitId 7 return the second list. With no match the empty list
     * is still saved as "[]" and shows no extra rows.
     */
    private fun getByUnitId(unitAdditionalFields: List<UnitAdditionalFields>) : List<UnitAdditionalFields.AdditionalField> {
        unitAdditionalFields.forEach {
            if (it.unitId == unitId) return it.additionalFields
        }

        return mutableListOf()
    }

    private fun getExtras() {
        // Any failure reading the extra or the database is swallowed, leaving unitId at 0 or unit
        // null.
        kotlin.runCatching {
            unitId = intent.extras?.getInt(EXTRA_UNIT_ID, 0) ?: 0
            unit = UnitBL(UnitLocalRepository(this)).getUnitById(unitId)
        }
    }

    internal fun goToMaps() {
        // A missing unit gives an empty label and coordinates of 0.0.
        val mapLabel = unit?.name ?: ""

        val latitude = unit?.latitude ?: 0.0
        val longitude = unit?.longitude ?: 0.0

        kotlin.runCatching {
            // For example, latitude -23.5, longitude -46.6 and name Shop give
            // geo:-23.5,-46.6?q=-23.5,-46.6(Shop)&mode=d. runCatching swallows failures such as no
            // app handling the intent.
            val uri = "geo:$latitude,$longitude?q=$latitude,$longitude($mapLabel)&mode=d"

            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(mapIntent)
        }
    }

    /**
     * For a loaded unit this is false when either coordinate is exactly 0.0.
     */
    internal fun hasLocation() = unit?.latitude != 0.0 && unit?.longitude != 0.0

    /**
     * Appends rows to footerLayout in a fixed order: name, email, address, number, adjunct, zip
     * code, city, state, country, then custom fields. It never clears the layout, so a second call
     * would repeat every row.
     */
    private fun loadInfo() {

        try {
            unit?.let {unit ->
                addTextField(unit.name, R.string.unit_name)

                if (!TextUtils.isEmpty(unit.email)) {
                    // Passing isEmail makes the entries in this row tappable.
                    val view = inflateFieldContainer(getString(R.string.email), unit.email, true)
                    mBinding.footerLayout.addView(view)
                }
                addTextField(unit.address, R.string.address)
                addTextField(unit.number, R.string.number)
                addTextField(unit.adjunct, R.string.adjunct)
                addTextField(unit.zipCode, R.string.zipcode)

                unit.city?.let { addTextField(it.name, R.string.city) }
                unit.state?.let { addTextField(it.name, R.string.state) }

                unit.country?.let { country ->
                    val currentLanguageId = LocaleUtil.getCurrentLanguageId()
                    // The country name follows the app language id: 1 uses nameBr, 2 nameEs and 3
                    // nameEn. Any other id adds no country row.
                    if (currentLanguageId == 1) {
                        addTextField(country.nameBr, R.string.country)
                    } else if (currentLanguageId == 2) {
                        addTextField(country.nameEs, R.string.country)
                    } else if (currentLanguageId == 3) {
                        addTextField(country.nameEn, R.string.country)
                    }
                }

                loadUnitFieldInfo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun loadUnitFieldInfo() {
        unit?.let { unit ->
            // Without stored JSON the unit's own field list is shown
            if (unit.unitFieldsJson == null || unit.unitFieldsJson == ""){
                // Titles come from field.field, and entries with a null or empty value are
                // skipped.
                unit.unitFields?.let { fields ->
                    if (fields.isNotEmpty()){
                        fields.forEach {field ->
                            if ((field.value != null) && (field.value != "")) {
                                val view = inflateFieldContainer(field.field, field.value)
                                mBinding.footerLayout.addView(view)
                            }
                        }
                    }
                }
            }else{
                val builder = Gson()
                val listType = object : TypeToken<ArrayList<UnitField?>?>() {}.type
                // Gson fills each UnitField by matching JSON keys and ignores keys with no
                // matching field. A malformed string throws here, and the catch in loadInfo logs
                // it.
                val fields: List<UnitField> = GsonInstrumentation.fromJson<List<UnitField>>(builder, unit.unitFieldsJson, listType)

                fields.forEach {field ->
                    if ((field.value != null) && (field.value != "")) {
                        // The title uses name and falls back to field.
                        val view = inflateFieldContainer(field.name ?: field.field, field.value)
                        mBinding.footerLayout.addView(view)
                    }
                }
            }
        }
    }

    private fun onAdditionalFieldsFetched(additionalFields: List<UnitAdditionalFields.AdditionalField>) {
        // Saving first sets unitFieldsJson, so loadInfo then shows the fetched fields through the
        // JSON branch.
        saveAdditionalFieldsToLocal(additionalFields)
        loadInfo()

        showLoading(false)
        showMapBtm(true)
    }

    private fun onAdditionalFieldsFetchedError(throwable: Throwable) {
        // No rows are built on this path; only the spinner, the map button and a generic message
        // change.
        throwable.printStackTrace()

        showLoading(false)
        showMapBtm(true)

        showSnackBar(getString(R.string.something_went_wrong))
    }

    private fun saveAdditionalFieldsToLocal(additionalFields: List<UnitAdditionalFields.AdditionalField>) {
        // Failures are swallowed. If persisting fails after unitFieldsJson is set, the current
        // screen still shows the fetched fields.
        kotlin.runCatching {

            val builder = Gson()
            val additionalFieldsJson = GsonInstrumentation.toJson(builder, additionalFields)

            unit?.unitFieldsJson = additionalFieldsJson
            UnitBL().persistUnitWithAdditionalInfo(unit)
        }
    }

    private fun setupMapBtn() {
        // This runs only when hasLocation was true in onCreate, and the click checks it again
        // before opening the map.
        mBinding.composeView.setContent {
            MapLocationComponent(
                text = stringResource(R.string.digital_signature),
                description = stringResource(R.string.digital_signature_helping_text),
                goToMaps = {
                    if (hasLocation()) {
                        goToMaps()
                    }
                })
        }
    }

    private fun shouldShowAdditionalFields() {
        // Exceptions thrown while starting the fetch are swallowed here.
        kotlin.runCatching {

            fetchAdditionalFields()
        }
    }

    private fun showLoading(value: Boolean) {
        mBinding.progressBar.visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun showMapBtm(value: Boolean) {
        // Shows or hides composeView, which hosts the map button.
        mBinding.composeView.visibility = if (value) View.VISIBLE else View.GONE
    }

    companion object {
        private const val EXTRA_UNIT_ID = "unit_id"

        @JvmStatic
        fun startActivity(unitId: Int) {
            val intent =
                Intent(MyApplication.getAppContext(), UnitInfoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(EXTRA_UNIT_ID, unitId)
            MyApplication.getAppContext().startActivity(intent)
        }
    }
}
