/*
 * Shows a dashboard screen: it asks DashboardsViewModel for dashboards, builds one chart view per
 * dashboard item inside a single container, and offers a right-side drawer of filters (period,
 * start and end dates, regions, checklists and responsibles). onCreate binds the layout and starts
 * collectors on the view model's flows; those collector objects receive this activity, and the
 * internal methods here turn emitted dashboards, charts, filters and lists into views. Each chart
 * is requested by item id, and each chart type keeps one long-lived collector, so every chart the
 * view model emits is appended to the container. Filter choices are passed to the view model as
 * they are made, and the Apply button closes the drawer and fetches the dashboard again.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.dashboard.ChartBar
import app.dashboard.ChartCombo
import app.dashboard.ChartDonut
import app.dashboard.ChartGauge
import app.dashboard.ChartNumber
import app.dashboard.Dashboard
import app.dashboard.DashboardFilter
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.dashboards.adapters.MultipleAdapter
import br.com.rz2.checklistfacil.dashboards.entity.ItemDash
import br.com.rz2.checklistfacil.dashboards.utils.Constants
import br.com.rz2.checklistfacil.dashboards.utils.DialogFilter
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.presentation_dashboards.charts.CombinedChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.DonutChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.GaugeChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.HorizontalBarChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.LineChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.NumberChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.VerticalBarChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.databinding.ActivityNewDashboardsBinding
import br.com.rz2.checklistfacil.presentation_dashboards.viewmodels.DashboardsViewModel
import br.com.rz2.checklistfacil.utils.DateTimeUtil
import br.com.rz2.checklistfacil.utils.ScreenUtils
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * Nearly every method reads binding, so none of them may run before onCreate has assigned it; a
 * lateinit read before that throws UninitializedPropertyAccessException.
 */
class NewDashboardsActivity : BaseActivity() {

    val TAG = "NewDashboard"
    /**
     * Obtained through the viewModels delegate, so the same view model instance is reused across
     * configuration changes of this activity.
     */
    private val viewModel by viewModels<DashboardsViewModel>()
    internal lateinit var binding: ActivityNewDashboardsBinding
    private var regionDialog: DialogFilter? = null
    private var checklistDialog: DialogFilter? = null
    private var userDialog: DialogFilter? = null
    /**
     * One job per chart type. A null job means no collector has been launched yet for that type;
     * once set, later requests for that type only ask the view model for data and reuse the
     * running collector.
     */
    private var chartBarJob: Job? = null
    private var chartColumnJob: Job? = null
    private var chartComboJob: Job? = null
    private var chartDonutJob: Job? = null
    private var chartGaugeJob: Job? = null
    private var chartLineJob: Job? = null
    private var chartNumberJob: Job? = null
    /**
     * Guards the first-dashboard collector the same way the chart jobs guard theirs, so repeated
     * fetchFirstDashboard calls launch it once.
     */
    private var firstDashboardJob: Job? = null

    /**
     * Shared selection lists for the three filter dialogs. The dialogs, their adapters and
     * updateSpinnerLabel all read the isSelected flags on these same items. They stay null until
     * assigned from elsewhere in the module, and a null list shows the default label.
     */
    internal var regions: MutableList<ItemDash>? = null
    internal var checklists: MutableList<ItemDash>? = null
    internal var users: MutableList<ItemDash>? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout through data binding and sets it as the content view; this must come
        // before setupViews, which starts collectors and configures the toolbar through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_dashboards)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each menu action is handled here, and the call still falls through to the superclass,
        // whose result is returned for every item.
        when {
            item.itemId == R.id.action_refresh -> {
                refreshDashboard()
            }

            item.itemId == R.id.action_filters -> {
                // Opens the filter drawer on the right edge; onBackPressed and the apply action
                // close it again from the END edge.
                binding.drawerLayoutNew.openDrawer(Gravity.RIGHT)
            }

            item.itemId == android.R.id.home -> {
                onHomeButtonPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // While the filter drawer is open, Back only closes it; only a Back press with the drawer
        // closed reaches the default handling and leaves the screen.
        if (binding.drawerLayoutNew.isDrawerOpen(binding.navViewRight)) {
            binding.drawerLayoutNew.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Enabling the home button and the up arrow is what makes taps on it reach
     * onOptionsItemSelected as android.R.id.home.
     */
    fun onConfigActionBar(actionBar: ActionBar) {
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    fun setupToolbar() {
        // supportActionBar is null until the toolbar has been installed here, so the apply block
        // below only runs after this call.
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        supportActionBar?.apply {
            onConfigActionBar(this)
        }
    }

    /**
     * Calls the view model's no-argument setter before the getter; the resulting checklist list is
     * delivered through itemDashChecklistsFlow to the collector started in startCollectors.
     */
    private fun setItemDashChecklists() {
        viewModel.setItemDashChecklists()
        viewModel.getItemDashChecklists()
    }

    private fun setItemDashRegions() {
        viewModel.setItemDashRegions()
        viewModel.getItemDashRegions()
    }

    private fun setupDrawer() {
    }

    /**
     * Every refresh path funnels through here: the refresh menu item, the Apply button and the
     * initial fetch in collectFetchDashboard.
     */
    fun refreshDashboard() {
        viewModel.fetchDashBoards()
    }

    /**
     * Visibility follows the flag directly: true shows the progress view, false hides it.
     */
    internal fun showLoadingState(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    internal fun handleFilterState(dashboardFilter: DashboardFilter?) {
        // A null filter state is ignored. Each non-null emission runs setupFilters again, which
        // reassigns every listener and requests the item lists again.
        dashboardFilter?.let { setupFilters(it) }
    }

    private fun setupFilters(dashboardFilter: DashboardFilter) {
        // The stored period is used as the spinner position without change, so it must fall within
        // the spinner's entries.
        binding.girarIntervaloChart.setSelection(dashboardFilter.period)
        binding.girarIntervaloChart.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onCustomPeriodItemSelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // Each calendar opens its picker on its date; a valid date chosen there is written back
        // into it, so the other picker checks against the new value.
        val startCalendar =
            Calendar.getInstance().apply {
                // A start date of zero or below counts as unset and opens at the current time; for
                // example, a cleared date (stored as 0 by clearStartDate) opens the picker at
                // today.
                val startTimestamp = dashboardFilter.startDate
                timeInMillis = if (startTimestamp <= 0) {
                    Date().time
                } else {
                    startTimestamp
                }
            }
        val endCalendar =
            Calendar.getInstance().apply {
                // Same rule as the start date: a stored end date of 0 or less becomes the current
                // time.
                val endTimestamp = dashboardFilter.endDate
                timeInMillis = if (endTimestamp <= 0) {
                    Date().time
                } else {
                    endTimestamp
                }
            }
        binding.txtStartDate.setOnClickListener {
            showStartDatePicker(it, startCalendar, endCalendar)
        }
        // The listener returns false, so the long press is not reported as consumed.
        binding.txtStartDate.setOnLongClickListener {
            clearStartDate(it)
            false
        }
        binding.txtEndDate.setOnClickListener {
            showEndDatePicker(it, startCalendar, endCalendar)
        }
        binding.txtEndDate.setOnLongClickListener {
            clearEndDate(it)
            false
        }
        // Regions are requested and a region collector is started before the label becomes
        // clickable.
        setItemDashRegions()
        collectItemDashRegions()
        binding.textRegions.setOnClickListener {
            openRegionDialog(it)
        }
        setItemDashChecklists()
        binding.textChecklists.setOnClickListener {
            openChecklistDialog(it)
        }
        // Requests the responsibles list; it is delivered through the responsibles flow collected
        // in startCollectors.
        loadInitialFilters()
        binding.textResponsibles.setOnClickListener {
            openUserDialog(it)
        }
        binding.textApply.setOnClickListener { view ->
            closeFiltersDrawer(view)
        }
        binding.textReset.setOnClickListener { view ->
            resetFilters(view)
        }
    }

    /**
     * Closing the drawer also triggers a fresh fetch, so all filter values already stored in the
     * view model take effect together.
     */
    private fun closeFiltersDrawer(view: View) {
        binding.drawerLayoutNew.closeDrawer(GravityCompat.END)
        refreshDashboard()
    }

    private fun resetFilters(view: View) {
        // Position 1 is written both to the spinner and to the view model. If the spinner listener
        // fires for this change, it also hides the date fields, since only position 5 shows them.
        // The dates themselves are not touched here.
        binding.girarIntervaloChart.setSelection(1)
        viewModel.setDashboardFilterPeriodPosition(1)
        // Each list is cleared through the view model, then its label is recomputed from the same
        // list and any open dialog adapter is redrawn, so label, dialog and stored filter stay in
        // step.
        viewModel.clearAndSetItemDashRegions(regions)
        updateSpinnerLabel(binding.textViewRegion, regions)
        regionDialog?.getMultipleAdapter()?.notifyDataSetChanged()
        viewModel.clearAndSetItemDashChecklists(checklists)
        updateSpinnerLabel(binding.textViewChecklist, checklists)
        checklistDialog?.getMultipleAdapter()?.notifyDataSetChanged()
        viewModel.clearAndSetItemDashResponsibles(users)
        updateSpinnerLabel(binding.textViewUser, users)
        userDialog?.getMultipleAdapter()?.notifyDataSetChanged()
    }

    private fun loadInitialFilters() {
        viewModel.setItemDashResponsibles()
        viewModel.getItemDashResponsibles()
    }

    /**
     * Stores the end date in the view model's filter; 0 is the value clearEndDate writes to mark
     * the date as unset.
     */
    private fun setEndDateMillis(selectedDateMillis: Long) {
        viewModel.setDashboardEndDateFilter(selectedDateMillis)
    }

    private fun clearEndDate(view: View) {
        // Clears the text and the stored date together; 0 is the value setupFilters reads as
        // unset.
        binding.txtEndDate.text = getString(R.string.string_default)
        setEndDateMillis(0L)
    }

    /**
     * The dates chosen in the pickers (StartDateListener, EndDateListener) land here and are
     * stored as the filter's dates.
     */
    internal var startTimestamp: Long = 0L
        set(value) {
            // Assigning the property stores the value and pushes it into the view model's filter
            // in one step.
            field = value
            setStartDateMillis(value)
        }

    internal var endTimestamp: Long = 0L
        set(value) {
            field = value
            setEndDateMillis(value)
        }

    /**
     * Stores the start date in the view model's filter; clearStartDate passes 0 through here.
     */
    private fun setStartDateMillis(selectedDateMillis: Long) {
        viewModel.setDashboardStartDateFilter(selectedDateMillis)
    }

    private fun clearStartDate(view: View) {
        binding.txtStartDate.text = getString(R.string.string_default)
        // Writes 0 straight to the filter, so the startTimestamp property keeps its last value.
        setStartDateMillis(0L)
    }

    private fun openRegionDialog(view: View) {
        val fm = supportFragmentManager
        // A new dialog and adapter are built on every tap, both over the shared regions list, so
        // selections persist between openings. If regions is null, the adapter gets a fresh empty
        // list that is not stored anywhere.
        regionDialog = DialogFilter
            .Builder(
                fm,
                android.R.style.Theme_Light_NoTitleBar_Fullscreen
            )
            .setTitle(getString(R.string.region))
            .setSubTitle(getString(R.string.string_default))
            .setItemDashs(regions)
            .setMultipleAdapter(MultipleAdapter(regions ?: mutableListOf(), RegionCheckListener(this)))
            .setOnOkClickListener { applyRegionFilter(it) }
            .setOnCleanClickListener { refreshRegionChart(it) }
        regionDialog?.show()
    }

    private fun applyRegionFilter(view: View) {
        // The list whose isSelected flags were changed in the dialog is handed to the view model,
        // then the label is rebuilt from the same flags before the dialog closes.
        viewModel.setItemDashRegions(regions)
        updateSpinnerLabel(binding.textViewRegion, regions)
        regionDialog?.dismiss()
    }

    private fun refreshRegionChart(view: View) {
        // Clears the selection and refreshes the label and the dialog's rows, but leaves the
        // dialog open.
        viewModel.clearAndSetItemDashRegions(regions)
        updateSpinnerLabel(binding.textViewRegion, regions)
        regionDialog?.getMultipleAdapter()?.notifyDataSetChanged()
    }

    /**
     * Each call loads one chart; the collector on the shared chartBar flow is started only once,
     * so each value that flow emits adds one chart.
     */
    private fun collectChartBar(id: Long) {
        Log.i(TAG, "NewDashboardsActivity.collectChartBar: ")
        viewModel.getChartBar(id)
        // The lifecycleScope coroutine is cancelled when the activity is destroyed, so the
        // collector does not outlive the screen.
        if (chartBarJob == null) chartBarJob = lifecycleScope.launch {
            viewModel.chartBar.collect(ChartBarCollector(this@NewDashboardsActivity))
        }
    }

    private fun collectChartColumn(id: Long) {
        viewModel.getChartColumn(id)
        if (chartColumnJob == null) chartColumnJob = lifecycleScope.launch {
            viewModel.chartColumn.collect(ChartDataCollector(this@NewDashboardsActivity))
        }
    }

    private fun collectChartCombo(id: Long) {
        viewModel.getChartCombo(id)
        if (chartComboJob == null) chartComboJob = lifecycleScope.launch {
            viewModel.chartCombo.collect(ChartSummaryCollector(this@NewDashboardsActivity))
        }
    }

    private fun collectChartDonut(id: Long) {
        viewModel.getChartDonut(id)
        if (chartDonutJob == null) chartDonutJob = lifecycleScope.launch {
            viewModel.chartDonutReadOnly.collect(ListDataCollector(this@NewDashboardsActivity))
        }
    }

    private fun collectChartGauge(id: Long) {
        viewModel.getChartGauge(id)
        if (chartGaugeJob == null) chartGaugeJob = lifecycleScope.launch {
            viewModel.chartGaugeReadOnly.collect(DetailsCollector(this@NewDashboardsActivity))
        }
    }

    private fun collectChartLine(id: Long) {
        viewModel.getChartLine(id)
        if (chartLineJob == null) chartLineJob = lifecycleScope.launch {
            viewModel.chartLine.collect(SummaryCollector(this@NewDashboardsActivity))
        }
    }

    private fun collectChartNumber(id: Long) {
        Log.i(TAG, "NewDashboardsActivity.collectChartNumber: ")
        viewModel.getChartNumber(id)
        if (chartNumberJob == null) chartNumberJob = lifecycleScope.launch {
            viewModel.chartNumber.collect(ChartNumberCollector(this@NewDashboardsActivity))
        }
    }

    /**
     * Unlike the chart collectors, this collector is launched on every call, without a job guard.
     */
    private fun collectDashboardFilters() {
        viewModel.getDashboardFilters()
        lifecycleScope.launch {
            viewModel.filterStatesReadOnly.collect(ProgressCollector(this@NewDashboardsActivity))
        }
    }

    /**
     * Each time fetching stops, the dashboard is loaded again, and every chart found in it is
     * added to the screen again.
     */
    private fun collectFetchDashboard() {
        // The fetch is requested before collection starts, so the collector sees the loading state
        // of that fetch.
        refreshDashboard()
        lifecycleScope.launch {
            // Once fetching has finished, the stored dashboard is read, so the charts are built
            // from the finished fetch.
            viewModel.dashboardsLoading.collect(FetchDashboardCollector(this@NewDashboardsActivity))
        }
    }

    internal fun fetchFirstDashboard() {
        Log.i(TAG, "NewDashboardsActivity.fetchFirstDashboard")
        // Requests the first dashboard; FirstDashboardCollector receives what firstDashboardFlow
        // emits.
        viewModel.getFirstDashboard()
        if (firstDashboardJob == null) firstDashboardJob = lifecycleScope.launch {
            viewModel.firstDashboardFlow.collect(FirstDashboardCollector(this@NewDashboardsActivity))
        }
    }

    private fun collectItemDashChecklists() {
        lifecycleScope.launch {
            viewModel.itemDashChecklistsFlow.collect(ChecklistCollector(this@NewDashboardsActivity))
        }
    }

    private fun collectItemDashRegions() {
        lifecycleScope.launch {
            viewModel.itemDashRegionsFlow.collect(RegionCollector(this@NewDashboardsActivity))
        }
    }

    private fun collectItemDashResponsibles() {
        lifecycleScope.launch {
            viewModel.itemDashResponsiblesFlow.collect(UserCollector(this@NewDashboardsActivity))
        }
    }

    /**
     * Requests the system color before collecting it; each emitted value goes to TitleCollector.
     */
    private fun collectSystemColor() {
        viewModel.getSystemColor()
        lifecycleScope.launch {
            viewModel.systemColorFlow.collect(TitleCollector(this@NewDashboardsActivity))
        }
    }

    internal fun updateTitle(title: String) {
        // Strings of three characters or fewer, including an empty string, are ignored and leave
        // the toolbar colors unchanged; for example, a four-character value is passed to
        // ScreenUtils.
        if (title.length > 3) {
            ScreenUtils(title, window).changeColor(supportActionBar, binding.toolbar)
        }
    }

    /**
     * Collectors are started before the toolbar is set up; collectFetchDashboard comes last and
     * also starts the first fetch.
     */
    private fun startCollectors() {
        collectSystemColor()
        collectDashboardFilters()
        collectItemDashRegions()
        collectItemDashChecklists()
        collectItemDashResponsibles()
        collectFetchDashboard()
    }

    private fun setupViews() {
        startCollectors()
        setupDrawer()
        setupToolbar()
    }

    internal fun handleFirstDashboard(dashboard: Dashboard?) {
        Log.i(TAG, "NewDashboardsActivity.onFirsDashboardLoaded")
        // A null dashboard or one with no items shows the empty-state views.
        if (dashboard?.items.isNullOrEmpty()) {
            binding.emptyDashboard.isVisible = true
            binding.textNoState.isVisible = true
            binding.textEmptyNoticeTitle.isVisible = false
            binding.layoutLastUpdate.isVisible = false
        }
        binding.progress.isVisible = false
        // All chart views from an earlier load are removed before new charts are requested, so a
        // refresh rebuilds the container instead of appending to it.
        binding.filteredResponsible.removeAllViews()
        binding.layoutLastUpdate.isVisible = true
        // The "last update" label uses the current device time, not the dashboard's own date,
        // which is only logged.
        val lastUpdate = "${getString(R.string.last_update)} ${
            DateTimeUtil.dateToLocalDateString(Date())
        }"
        binding.textLastUpdate.text = lastUpdate
        Log.i(TAG, "dashboard?.date: ${dashboard?.date}")
        Log.i(
            TAG,
            "DateTimeUtil.dateToLocalDateString(dashboard?.date): ${
                dashboard?.date?.let { DateTimeUtil.dateToLocalDateString(it) }
            }"
        )
        // Requests one chart per item; each arrives later through its type's collector and is
        // appended to filteredResponsible.
        collectDashboardItems(dashboard)
    }

    fun collectDashboardItems(dashboard: Dashboard?) {
        Log.i(TAG, "NewDashboardsActivity.collectDashboardItems: ")
        Log.i(TAG, "dashboard?.items?.size: ${dashboard?.items?.size} ")
        // A null dashboard or a null item list returns without requesting any chart.
        val items = dashboard?.items ?: return
        for (item in items) {
            // An item without an id is requested as id 0.
            val id = item.id ?: 0L
            // Types not listed here are skipped without error. The order of the items decides the
            // order of requests, though charts are added in the order their results arrive.
            when (item.type) {
                Constants.CHART_TYPE_BAR -> collectChartBar(id)
                Constants.CHART_TYPE_COLUMN -> collectChartColumn(id)
                Constants.CHART_TYPE_LINE -> collectChartLine(id)
                Constants.CHART_TYPE_DONUT -> collectChartDonut(id)
                Constants.CHART_TYPE_GAUGE -> collectChartGauge(id)
                Constants.CHART_TYPE_NUMBER -> collectChartNumber(id)
                Constants.CHART_TYPE_COMBO -> collectChartCombo(id)
            }
        }
    }

    internal fun handleChartCombo(combo: ChartCombo?) {
        combo?.let {
            val ctx = this
            // Builds the combo chart into the shared container; tapping it opens the fullscreen
            // screen for this chart.
            CombinedChartBuilder(
                ctx,
                binding.filteredResponsible,
                it,
                object : CombinedChartBuilder.Listener {
                    override fun onCombinedChartClicked(
                        itemIndex: Int,
                        groupIndex: Int,
                        name: String
                    ) {
                        // The id is converted through its text to an Int, so its text must be a
                        // valid Int; a value above Int.MAX_VALUE makes toInt throw
                        // NumberFormatException. A null title is sent as an empty string.
                        NewFullscreenDashboardActivity.launch(
                            this@NewDashboardsActivity,
                            it.id.toString().toInt(),
                            Constants.CHART_TYPE_COMBO,
                            it.title ?: "",
                            Constants.CHART_TYPE_COMBO
                        )
                    }

                }
            ).build()
        }
    }

    internal fun handleChartNumber(number: ChartNumber?) {
        number?.let {
            // The number chart gets an empty listener, so tapping it opens no fullscreen view.
            NumberChartBuilder(
                this,
                binding.filteredResponsible,
                it,
                object : NumberChartBuilder.Listener {}
            ).build()
        }
    }

    internal fun handleChartLine(chart: ChartBar?) {
        chart?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
            // Line charts use the same ChartBar model as bar and column charts; only the builder
            // and the type constant passed on tap differ.
            LineChartBuilder(
                ctx,
                linearLayout,
                chart,
                object : LineChartBuilder.Listener {
                    override fun onLineBarChartClicked(
                        itemIndex: Int,
                        groupIndex: Int,
                        name: String,
                    ) {
                        NewFullscreenDashboardActivity.launch(
                            this@NewDashboardsActivity,
                            it.id.toString().toInt(),
                            Constants.CHART_TYPE_LINE,
                            it.title ?: "",
                            Constants.CHART_TYPE_LINE
                        )
                    }
                }
            ).build()
        }
    }

    internal fun handleChartGauge(gauge: ChartGauge?) {
        gauge?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
            // The false argument is passed to GaugeChartBuilder as given.
            GaugeChartBuilder(
                ctx,
                linearLayout,
                gauge,
                false,
                object : GaugeChartBuilder.Listener {
                    override fun onGaugeBarChartClicked(
                        itemIndex: Int,
                        groupIndex: Int,
                        name: String,
                    ) {
                        NewFullscreenDashboardActivity.launch(
                            this@NewDashboardsActivity,
                            it.id.toString().toInt(),
                            Constants.CHART_TYPE_GAUGE,
                            it.title ?: "",
                            Constants.CHART_TYPE_GAUGE
                        )
                    }
                }
            ).build()
        }
    }

    internal fun handleChartDonut(donut: ChartDonut?) {
        donut?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
            // Donut taps open the fullscreen screen with the donut type and the chart's own id and
            // title.
            DonutChartBuilder(
                ctx,
                linearLayout,
                donut,
                object : DonutChartBuilder.Listener {
                    override fun onDonutBarChartClicked(
                        itemIndex: Int,
                        groupIndex: Int,
                        name: String
                    ) {
                        NewFullscreenDashboardActivity.launch(
                            this@NewDashboardsActivity,
                            it.id.toString().toInt(),
                            Constants.CHART_TYPE_DONUT,
                            it.title ?: "",
                            Constants.CHART_TYPE_DONUT
                        )
                    }
                }
            ).build()
        }
    }

    internal fun handleChartColumn(chart: ChartBar?) {
        chart?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
            // Column charts are drawn with the vertical bar builder; bar charts below use the
            // horizontal one.
            VerticalBarChartBuilder(
                ctx,
                linearLayout,
                chart,
                object : VerticalBarChartBuilder.Listener {
                    override fun onVerticalBarChartClicked(
                        itemIndex: Int,
                        groupIndex: Int,
                        name: String
                    ) {
                        NewFullscreenDashboardActivity.launch(
                            this@NewDashboardsActivity,
                            it.id.toString().toInt(),
                            Constants.CHART_TYPE_COLUMN,
                            it.title ?: "",
                            Constants.CHART_TYPE_COLUMN
                        )
                    }
                }
            ).build()
        }
    }

    internal fun handleChartBar(chart: ChartBar?) {
        Log.i(TAG, "NewDashboardsActivity.handleChartBar: ")
        chart?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
            // Appends a horizontal bar chart to the container; on a tap it logs the chart's fields
            // and opens the fullscreen screen with the bar type.
            HorizontalBarChartBuilder(
                ctx,
                linearLayout,
                chart,
                object : HorizontalBarChartBuilder.Listener {
                    override fun onHorizontalBarChartClicked(
                        itemIndex: Int,
                        groupIndex: Int,
                        name: String,
                    ) {
                        Log.i(TAG, "NewDashboardsActivity.onHorizontalBarChartClicked: ")
                        Log.i(TAG, "_chartBar: ")
                        Log.i(TAG, "id: ${it.id}")
                        Log.i(TAG, "type: ${it.type}")
                        Log.i(TAG, "title: ${it.title}")
                        Log.i(
                            TAG,
                            "Constants.CHART_TYPE_BAR: ${Constants.CHART_TYPE_BAR}"
                        )
                        NewFullscreenDashboardActivity.launch(
                            this@NewDashboardsActivity,
                            it.id.toString().toInt(),
                            Constants.CHART_TYPE_BAR,
                            it.title ?: "",
                            Constants.CHART_TYPE_BAR
                        )
                    }
                }
            ).build()
        }
    }

    private fun onCustomPeriodItemSelected(position: Int) {
        // The chosen position is stored in the view model's filter before the date fields are
        // shown or hidden.
        viewModel.setDashboardFilterPeriodPosition(position)
        lifecycleScope.launch {
            // The date range fields are only shown for the custom period option
            binding.girarCalendarLayout.isVisible = (position == 5)
            binding.intervalLayout.isVisible = (position == 5)
        }
    }

    /**
     * The picker opens on currentDate. The listener also gets the end calendar, so a chosen start
     * date can be checked against it.
     */
    private fun showStartDatePicker(view: View, currentDate: Calendar, endCalendar: Calendar) {
        DatePickerDialog(
            this,
            StartDateListener(endCalendar, this, currentDate),
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        ).apply {
            show()
        }
    }

    /**
     * Mirror of showStartDatePicker: it opens on the end calendar, and its listener gets the start
     * calendar for the check.
     */
    private fun showEndDatePicker(view: View, startCalendar: Calendar, currentDate: Calendar) {
        DatePickerDialog(
            this,
            EndDateListener(startCalendar, this, currentDate),
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        ).apply {
            show()
        }
    }

    private fun openChecklistDialog(view: View) {
        val fm = supportFragmentManager
        // Built the same way as the region dialog, over the shared checklists list.
        checklistDialog = DialogFilter
            .Builder(
                fm,
                android.R.style.Theme_Light_NoTitleBar_Fullscreen
            )
            .setTitle(getString(R.string.checklists))
            .setSubTitle(getString(R.string.string_default))
            .setItemDashs(checklists)
            .setMultipleAdapter(MultipleAdapter(checklists ?: mutableListOf(), ChecklistCheckListener(this)))
            .setOnOkClickListener { applyChecklistFilter(it) }
            .setOnCleanClickListener { clearChecklistFilter(it) }
        checklistDialog?.show()
    }

    private fun applyChecklistFilter(view: View) {
        // Sends the checklist selection to the view model, updates the label from the same list
        // and closes the dialog.
        viewModel.setItemDashChecklists(checklists)
        updateSpinnerLabel(binding.textViewChecklist, checklists)
        checklistDialog?.dismiss()
    }

    private fun clearChecklistFilter(view: View) {
        // Clears the checklist selection but keeps the dialog open, redrawing its rows.
        viewModel.clearAndSetItemDashChecklists(checklists)
        updateSpinnerLabel(binding.textViewChecklist, checklists)
        checklistDialog?.getMultipleAdapter()?.notifyDataSetChanged()
    }

    private fun openUserDialog(view: View) {
        val fm = supportFragmentManager
        // Built the same way as the region dialog, over the shared users list, with
        // ItemSelectionListener as the row listener.
        userDialog = DialogFilter
            .Builder(
                fm,
                android.R.style.Theme_Light_NoTitleBar_Fullscreen
            )
            .setTitle(getString(R.string.responsible))
            .setSubTitle(getString(R.string.string_default))
            .setItemDashs(users)
            .setMultipleAdapter(MultipleAdapter(users ?: mutableListOf(), ItemSelectionListener(this)))
            .setOnOkClickListener { applyUserFilter(it) }
            .setOnCleanClickListener { clearUserFilter(it) }
        userDialog?.show()
    }

    private fun applyUserFilter(view: View) {
        // Sends the responsible selection to the view model, updates the label and closes the
        // dialog.
        viewModel.setItemDashResponsibles(users)
        updateSpinnerLabel(binding.textViewUser, users)
        userDialog?.dismiss()
    }

    private fun clearUserFilter(view: View) {
        // Clears the responsible selection and redraws the open dialog without closing it.
        viewModel.clearAndSetItemDashResponsibles(users)
        updateSpinnerLabel(binding.textViewUser, users)
        userDialog?.getMultipleAdapter()?.notifyDataSetChanged()
    }

    /**
     * Builds a label from the selection flags: a null or empty list, or a list with nothing
     * selected, shows the default text; a list where every item is selected shows the all-selected
     * text; otherwise the selected names are joined. For example, with items A, B and C where A
     * and B are selected, the loop builds "A, B, " and the trailing two characters are cut, giving
     * "A, B".
     */
    internal fun updateSpinnerLabel(spinner: TextView, wrapperList: MutableList<ItemDash>?) {
        if (wrapperList.isNullOrEmpty()) {
            spinner.text = getString(R.string.string_default)
            return
        }

        val selectedItems: MutableList<ItemDash> = mutableListOf()
        for (items in wrapperList) {
            if (items.isSelected) {
                selectedItems.add(items)
            }
        }

        // Checked before the name list is used, so a fully selected list never shows names,
        // however short it is.
        val isAllItemsSelected = selectedItems.size == wrapperList.size

        var selectedUserLabel = ""
        for (selectedUser in selectedItems) {
            selectedUserLabel += "${selectedUser.name}, "
        }

        if (isAllItemsSelected) {
            spinner.text = getString(R.string.all_selected)
            return
        }

        if (selectedItems.size > 0) {
            // Safe only because at least one name was appended, which guarantees the trailing ", "
            // exists to cut.
            selectedUserLabel = selectedUserLabel.substring(0, selectedUserLabel.length - 2)
            spinner.text = selectedUserLabel
            return
        }
        spinner.text = getString(R.string.string_default)
    }

    /**
     * With the drawer open, the up arrow only closes it; with the drawer closed it goes straight
     * to the superclass back handling, skipping this class's onBackPressed.
     */
    fun onHomeButtonPressed() {
        val drawer: DrawerLayout = binding.drawerLayoutNew
        val drawerMenu: NavigationView = binding.navViewRight
        if (drawer.isDrawerOpen(drawerMenu)) {
            drawer.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }
}
