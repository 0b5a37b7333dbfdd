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
import br.com.rz2.checklistfacil.presentation_dashboards.viewmodels.DashboardsViewModel
import com.google.android.material.navigation.NavigationView
import com.microsoft.clarity.adapters.MultiSelectAdapter
import com.microsoft.clarity.charts.CombinedChartBuilder
import com.microsoft.clarity.charts.DonutChartBuilder
import com.microsoft.clarity.charts.GaugeChartBuilder
import com.microsoft.clarity.charts.HorizontalBarChartBuilder
import com.microsoft.clarity.charts.LineChartBuilder
import com.microsoft.clarity.charts.NumberChartBuilder
import com.microsoft.clarity.charts.VerticalBarChartBuilder
import br.com.rz2.checklistfacil.R
import com.microsoft.clarity.databinding.ActivityNewDashboardsBinding
import com.microsoft.clarity.dialogs.MultiSelectDialog
import com.microsoft.clarity.enums.DashboardType
import com.microsoft.clarity.models.ChartData
import com.microsoft.clarity.models.ComboChartData
import com.microsoft.clarity.models.Dashboard
import com.microsoft.clarity.models.DashboardFilter
import com.microsoft.clarity.models.DonutChartData
import com.microsoft.clarity.models.GaugeChartData
import com.microsoft.clarity.models.ItemDash
import com.microsoft.clarity.models.NumberChartData
import com.microsoft.clarity.utils.DateTimeUtils
import com.microsoft.clarity.utils.SystemColorUtils
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class NewDashboardsActivity : BaseActivity() {

    val TAG = "NewDashboard"
    private val viewModel by viewModels<DashboardsViewModel>()
    private lateinit var binding: ActivityNewDashboardsBinding
    private var regionDialog: MultiSelectDialog? = null
    private var checklistDialog: MultiSelectDialog? = null
    private var userDialog: MultiSelectDialog? = null

    private var regions: MutableList<ItemDash>? = null
    private var checklists: MutableList<ItemDash>? = null
    private var users: MutableList<ItemDash>? = null

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_dashboards)
        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_refresh -> {
                refreshDashboard()
            }

            item.itemId == R.id.action_filters -> {
                binding.drawerLayoutNew.openDrawer(Gravity.RIGHT)
            }

            item.itemId == android.R.id.home -> {
                onHomeButtonPressed()
            }
        }
        // The menu actions are handled above and the item is still passed on, so the default
        // handling also runs for them.
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // An open filter drawer is closed first; back only leaves the screen once the drawer is
        // shut.
        if (binding.drawerLayoutNew.isDrawerOpen(binding.navViewRight)) {
            binding.drawerLayoutNew.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }

    fun onConfigActionBar(actionBar: ActionBar) {
        actionBar.setHomeButtonEnabled(true)
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        supportActionBar?.apply {
            onConfigActionBar(this)
        }
    }

    private fun setItemDashChecklists() {
        viewModel.prepareItemDashChecklists()
        viewModel.loadItemDashChecklists()
    }

    private fun setItemDashRegions() {
        viewModel.prepareItemDashRegions()
        viewModel.loadItemDashRegions()
    }

    private fun setupDrawer() {
    }

    fun refreshDashboard() {
        viewModel.refreshDashboard()
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progress.isVisible = isLoading
    }

    /**
     * This runs each time dashboardFilters emits a non-null filter, so the listeners are reset and
     * the region and checklist items are loaded again on every emission.
     */
    private fun setupFilters(dashboardFilter: DashboardFilter) {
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
        // Each calendar is only read for the picker's initial year, month and day; choosing a date
        // builds a new calendar and does not change this one.
        val startCalendar =
            Calendar.getInstance().apply {
                val startTimestamp = dashboardFilter.startDate
                // A start date of zero or below falls back to the current time, so a cleared date
                // (stored as 0 by clearStartDate) opens the picker on today.
                timeInMillis = if (startTimestamp <= 0) {
                    Date().time
                } else {
                    startTimestamp
                }
            }
        val endCalendar =
            Calendar.getInstance().apply {
                val endTimestamp = dashboardFilter.endDate
                // An end date of zero or below likewise opens the picker on today.
                timeInMillis = if (endTimestamp <= 0) {
                    Date().time
                } else {
                    endTimestamp
                }
            }
        binding.txtStartDate.setOnClickListener {
            showStartDatePicker(it, startCalendar)
        }
        // Returning false from the long click lets the view's other long click handling still run
        // after the date is cleared.
        binding.txtStartDate.setOnLongClickListener {
            clearStartDate(it)
            false
        }
        binding.txtEndDate.setOnClickListener {
            showEndDatePicker(it, endCalendar)
        }
        binding.txtEndDate.setOnLongClickListener {
            clearEndDate(it)
            false
        }
        setItemDashRegions()
        // This starts another collector on itemDashRegions in addition to the one started in
        // startCollectors, so each emission reaches this screen once per running collector.
        collectItemDashRegions()
        binding.textRegions.setOnClickListener {
            openRegionDialog(it)
        }
        setItemDashChecklists()
        binding.textChecklists.setOnClickListener {
            openChecklistDialog(it)
        }
        // This loads the responsible list; the checklist and region lists are loaded just above,
        // before their dialogs can be opened.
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

    private fun closeFiltersDrawer(view: View) {
        binding.drawerLayoutNew.closeDrawer(GravityCompat.END)
        refreshDashboard()
    }

    private fun resetFilters(view: View) {
        // Position 1 is the period that resetFilters restores in the interval spinner; resetPeriod
        // is then called to match it in the view model.
        binding.girarIntervaloChart.setSelection(1)
        viewModel.resetPeriod()
        viewModel.resetRegionFilter(regions)
        setSpinnerLabel(binding.textViewRegion, regions)
        // The dialog adapters hold the same ItemDash lists, so after the view model resets their
        // checked state they must be told to redraw.
        regionDialog?.getListAdapter()?.notifyDataSetChanged()
        viewModel.resetChecklistFilter(checklists)
        setSpinnerLabel(binding.textViewChecklist, checklists)
        checklistDialog?.getListAdapter()?.notifyDataSetChanged()
        viewModel.resetUserFilter(users)
        setSpinnerLabel(binding.textViewUser, users)
        userDialog?.getListAdapter()?.notifyDataSetChanged()
    }

    private fun loadInitialFilters() {
        viewModel.prepareItemDashResponsibles()
        viewModel.loadItemDashResponsibles()
    }

    private fun setEndDateMillis(selectedDateMillis: Long) {
        viewModel.setEndDate(selectedDateMillis)
    }

    private fun clearEndDate(view: View) {
        binding.txtEndDate.text = getString(R.string.string_default)
        setEndDateMillis(0L)
    }

    private fun setStartDateMillis(selectedDateMillis: Long) {
        viewModel.setStartDate(selectedDateMillis)
    }

    private fun clearStartDate(view: View) {
        binding.txtStartDate.text = getString(R.string.string_default)
        setStartDateMillis(0L)
    }

    private fun openRegionDialog(view: View) {
        val fm = supportFragmentManager
        regionDialog = MultiSelectDialog
            .newInstance(
                fm,
                android.R.style.Theme_Light_NoTitleBar_Fullscreen
            )
            .withTitle(getString(R.string.region))
            .withPlaceholder(getString(R.string.string_default))
            .withItems(regions)
            .withAdapter(MultiSelectAdapter(regions ?: emptyList()) {
                setSpinnerLabel(binding.textViewRegion, regions)
            })
            .withOnApplyClickListener { applyRegionFilter(it) }
            .withOnClearClickListener { refreshRegionChart(it) }
        regionDialog?.show()
    }

    private fun applyRegionFilter(view: View) {
        viewModel.applyRegionFilter(regions)
        setSpinnerLabel(binding.textViewRegion, regions)
        regionDialog?.dismiss()
    }

    private fun refreshRegionChart(view: View) {
        viewModel.resetRegionFilter(regions)
        setSpinnerLabel(binding.textViewRegion, regions)
        regionDialog?.getListAdapter()?.notifyDataSetChanged()
    }

    /**
     * Each call loads one chart and starts a new collector on the shared chartBar flow, so several
     * bar items each add a chart for every value that flow emits.
     */
    private fun collectChartBar(id: Long) {
        Log.i(TAG, "NewDashboardsActivity.collectChartBar: ")
        viewModel.loadChartBar(id)
        lifecycleScope.launch {
            viewModel.chartBar.collect {
                onChartBarCollected(it)
            }
        }
    }

    private fun collectChartColumn(id: Long) {
        viewModel.loadChartColumn(id)
        lifecycleScope.launch {
            viewModel.chartColumn.collect {
                onChartColumnCollected(it)
            }
        }
    }

    private fun collectChartCombo(id: Long) {
        viewModel.loadChartCombo(id)
        lifecycleScope.launch {
            viewModel.chartCombo.collect {
                onChartComboCollected(it)
            }
        }
    }

    private fun collectChartDonut(id: Long) {
        viewModel.loadChartDonut(id)
        lifecycleScope.launch {
            viewModel.chartDonut.collect {
                onChartDonutCollected(it)
            }
        }
    }

    private fun collectChartGauge(id: Long) {
        viewModel.loadChartGauge(id)
        lifecycleScope.launch {
            viewModel.chartGauge.collect {
                onChartGaugeCollected(it)
            }
        }
    }

    private fun collectChartLine(id: Long) {
        viewModel.loadChartLine(id)
        lifecycleScope.launch {
            viewModel.chartLine.collect {
                onChartLineCollected(it)
            }
        }
    }

    private fun collectChartNumber(id: Long) {
        Log.i(TAG, "NewDashboardsActivity.collectChartNumber: ")
        viewModel.loadChartNumber(id)
        lifecycleScope.launch {
            viewModel.chartNumber.collect {
                onChartNumberCollected(it)
            }
        }
    }

    private fun collectDashboardFilters() {
        lifecycleScope.launch {
            viewModel.dashboardFilters.collect {
                it?.let {
                    setupFilters(it)
                }
            }
        }
    }

    /**
     * Each time fetching stops, another dashboard load and collector is started, and every chart
     * found in it is added to the screen again.
     */
    private fun collectFetchDashboard() {
        lifecycleScope.launch {
            viewModel.fetchDashboard.collect { isLoading ->
                showLoading(isLoading)
                // Once fetching has finished, the stored dashboard is read
                if (!isLoading) {
                    // The stored dashboard is only read after loading ends, so the charts are
                    // built from the finished fetch.
                    collectFirstDashboard()
                }
            }
        }
    }

    private fun collectFirstDashboard() {
        Log.i(TAG, "NewDashboardsActivity.collectFirstDashboard")
        viewModel.loadFirstDashboard()
        lifecycleScope.launch {
            viewModel.firstDashboard.collect {
                onFirsDashboardLoaded(it)
            }
        }
    }

    private fun collectItemDashChecklists() {
        lifecycleScope.launch {
            viewModel.itemDashChecklists.collect {
                // The old list is cleared before the reference is replaced, so an adapter still
                // holding the old list becomes empty instead of showing stale items.
                checklists?.clear()
                checklists = it
                setSpinnerLabel(binding.textViewChecklist, checklists)
            }
        }
    }

    private fun collectItemDashRegions() {
        lifecycleScope.launch {
            viewModel.itemDashRegions.collect {
                regions?.clear()
                regions = it
                setSpinnerLabel(binding.textViewRegion, regions)
            }
        }
    }

    private fun collectItemDashResponsibles() {
        lifecycleScope.launch {
            viewModel.itemDashResponsibles.collect {
                users?.clear()
                users = it
                setSpinnerLabel(binding.textViewUser, users)
            }
        }
    }

    private fun collectSystemColor() {
        viewModel.loadSystemColor()
        lifecycleScope.launch {
            viewModel.systemColor.collect {
                applyActionBarTitle(it)
            }
        }
    }

    /**
     * Colors are only applied when the value is longer than three characters, so shorter or empty
     * values keep the theme colors.
     */
    private fun applyActionBarTitle(title: String) {
        if (title.length > 3) {
            SystemColorUtils.applyStatusBarColor(window, title)
            SystemColorUtils.applyActionBarColor(supportActionBar, title)
            SystemColorUtils.applyToolbarColor(binding.toolbar, title)
        }
    }

    /**
     * The filter collectors run before the dashboard fetch collector so the filter panel is set up
     * from the first emitted filter.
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

    private fun onFirsDashboardLoaded(dashboard: Dashboard?) {
        Log.i(TAG, "NewDashboardsActivity.onFirsDashboardLoaded")
        // An empty or missing dashboard shows the empty state, but the rest of the method still
        // runs and turns the last update row back on.
        if (dashboard?.items.isNullOrEmpty()) {
            binding.emptyDashboard.isVisible = true
            binding.textNoState.isVisible = true
            binding.textEmptyNoticeTitle.isVisible = false
            binding.layoutLastUpdate.isVisible = false
        }
        binding.progress.isVisible = false
        // Old charts are removed before new ones are added, because every chart builder adds its
        // view into this same layout.
        binding.filteredResponsible.removeAllViews()
        binding.layoutLastUpdate.isVisible = true
        // The last update label shows the time this screen loaded the dashboard, not the
        // dashboard's own date, which is only logged.
        val lastUpdate = "${getString(R.string.last_update)} ${
            DateTimeUtils.formatDateToPattern(Date())
        }"
        binding.textLastUpdate.text = lastUpdate
        Log.i(TAG, "dashboard?.date: ${dashboard?.date}")
        Log.i(
            TAG,
            "DateTimeUtils.formatDateToPattern(dashboard?.date): ${
                DateTimeUtils.formatDateToPattern(dashboard?.date)
            }"
        )
        collectDashboardItems(dashboard)
    }

    fun collectDashboardItems(dashboard: Dashboard?) {
        Log.i(TAG, "NewDashboardsActivity.collectDashboardItems: ")
        Log.i(TAG, "dashboard?.items?.size: ${dashboard?.items?.size} ")
        // A dashboard without items builds nothing; an item with no id is requested with id 0.
        val items = dashboard?.items ?: return
        for (item in items) {
            val id = item.id ?: 0L
            // Item types that match none of these chart types are skipped without a placeholder.
            when (item.type) {
                DashboardType.CHART_TYPE_BAR.type -> collectChartBar(id)
                DashboardType.CHART_TYPE_COLUMN.type -> collectChartColumn(id)
                DashboardType.CHART_TYPE_LINE.type -> collectChartLine(id)
                DashboardType.CHART_TYPE_DONUT.type -> collectChartDonut(id)
                DashboardType.CHART_TYPE_GAUGE.type -> collectChartGauge(id)
                DashboardType.CHART_TYPE_NUMBER.type -> collectChartNumber(id)
                DashboardType.CHART_TYPE_COMBO.type -> collectChartCombo(id)
            }
        }
    }

    private fun onChartComboCollected(combo: ComboChartData?) {
        combo?.let {
            val ctx = this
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
                        // The id is turned into text and then into an Int, so an id outside the
                        // Int range throws here when the chart is tapped.
                        NewFullscreenDashboardActivity.launch(
                            this@NewDashboardsActivity,
                            it.id.toString().toInt(),
                            DashboardType.CHART_TYPE_COMBO.type,
                            it.title ?: "",
                            DashboardType.CHART_TYPE_COMBO.type
                        )
                    }

                }
            ).build()
        }
    }

    private fun onChartNumberCollected(number: NumberChartData?) {
        number?.let {
            NumberChartBuilder(
                this,
                binding.filteredResponsible,
                it,
                object : NumberChartBuilder.Listener {}
            ).build()
        }
    }

    private fun onChartLineCollected(chart: ChartData?) {
        chart?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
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
                            DashboardType.CHART_TYPE_LINE.type,
                            it.title ?: "",
                            DashboardType.CHART_TYPE_LINE.type
                        )
                    }
                }
            ).build()
        }
    }

    private fun onChartGaugeCollected(gauge: GaugeChartData?) {
        gauge?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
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
                            DashboardType.CHART_TYPE_GAUGE.type,
                            it.title ?: "",
                            DashboardType.CHART_TYPE_GAUGE.type
                        )
                    }
                }
            ).build()
        }
    }

    private fun onChartDonutCollected(donut: DonutChartData?) {
        donut?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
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
                            DashboardType.CHART_TYPE_DONUT.type,
                            it.title ?: "",
                            DashboardType.CHART_TYPE_DONUT.type
                        )
                    }
                }
            ).build()
        }
    }

    private fun onChartColumnCollected(chart: ChartData?) {
        chart?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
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
                            DashboardType.CHART_TYPE_COLUMN.type,
                            it.title ?: "",
                            DashboardType.CHART_TYPE_COLUMN.type
                        )
                    }
                }
            ).build()
        }
    }

    private fun onChartBarCollected(chart: ChartData?) {
        Log.i(TAG, "NewDashboardsActivity.onChartBarCollected: ")
        chart?.let {
            val ctx = this
            val linearLayout = binding.filteredResponsible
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
                            "DashboardType.CHART_TYPE_BAR.type: ${DashboardType.CHART_TYPE_BAR.type}"
                        )
                        NewFullscreenDashboardActivity.launch(
                            this@NewDashboardsActivity,
                            it.id.toString().toInt(),
                            DashboardType.CHART_TYPE_BAR.type,
                            it.title ?: "",
                            DashboardType.CHART_TYPE_BAR.type
                        )
                    }
                }
            ).build()
        }
    }

    private fun onCustomPeriodItemSelected(position: Int) {
        // Only position 5, the custom period option, shows the calendar and interval layouts;
        // every other position hides them.
        lifecycleScope.launch {
            // The date range fields are only shown for the custom period option
            binding.girarCalendarLayout.isVisible = (position == 5)
            binding.intervalLayout.isVisible = (position == 5)
        }
    }

    private fun showStartDatePicker(view: View, currentDate: Calendar) {
        DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                val updatedCalendar = Calendar.getInstance().apply {
                    set(year, monthOfYear, dayOfMonth)
                }
                setStartDateMillis(updatedCalendar.timeInMillis)
            },
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        ).apply {
            show()
        }
    }

    private fun showEndDatePicker(view: View, currentDate: Calendar) {
        DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                val updatedCalendar = Calendar.getInstance().apply {
                    set(year, monthOfYear, dayOfMonth)
                }
                setEndDateMillis(updatedCalendar.timeInMillis)
            },
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        ).apply {
            show()
        }
    }

    private fun openChecklistDialog(view: View) {
        val fm = supportFragmentManager
        checklistDialog = MultiSelectDialog
            .newInstance(
                fm,
                android.R.style.Theme_Light_NoTitleBar_Fullscreen
            )
            .withTitle(getString(R.string.checklists))
            .withPlaceholder(getString(R.string.string_default))
            .withItems(checklists)
            .withAdapter(MultiSelectAdapter(checklists ?: emptyList()) {
                setSpinnerLabel(binding.textViewChecklist, checklists)
            })
            .withOnApplyClickListener { applyChecklistFilter(it) }
            .withOnClearClickListener { clearChecklistFilter(it) }
        checklistDialog?.show()
    }

    private fun applyChecklistFilter(view: View) {
        viewModel.applyChecklistFilter(checklists)
        setSpinnerLabel(binding.textViewChecklist, checklists)
        checklistDialog?.dismiss()
    }

    private fun clearChecklistFilter(view: View) {
        viewModel.resetChecklistFilter(checklists)
        setSpinnerLabel(binding.textViewChecklist, checklists)
        checklistDialog?.getListAdapter()?.notifyDataSetChanged()
    }

    private fun openUserDialog(view: View) {
        val fm = supportFragmentManager
        userDialog = MultiSelectDialog
            .newInstance(
                fm,
                android.R.style.Theme_Light_NoTitleBar_Fullscreen
            )
            .withTitle(getString(R.string.responsible))
            .withPlaceholder(getString(R.string.string_default))
            .withItems(users)
            .withAdapter(MultiSelectAdapter(users ?: emptyList()) {
                setSpinnerLabel(binding.textViewUser, users)
            })
            .withOnApplyClickListener { applyUserFilter(it) }
            .withOnClearClickListener { clearUserFilter(it) }
        userDialog?.show()
    }

    private fun applyUserFilter(view: View) {
        viewModel.applyUserFilter(users)
        setSpinnerLabel(binding.textViewUser, users)
        userDialog?.dismiss()
    }

    private fun clearUserFilter(view: View) {
        viewModel.resetUserFilter(users)
        setSpinnerLabel(binding.textViewUser, users)
        userDialog?.getListAdapter()?.notifyDataSetChanged()
    }

    private fun setSpinnerLabel(spinner: TextView, wrapperList: MutableList<ItemDash>?) {
        // A null or empty list shows the default text, the same label as when nothing is checked.
        if (wrapperList.isNullOrEmpty()) {
            spinner.text = getString(R.string.string_default)
            return
        }

        val selectedItems: MutableList<ItemDash> = mutableListOf()
        for (items in wrapperList) {
            if (items.isChecked) {
                selectedItems.add(items)
            }
        }

        // With none checked this is false unless the list is empty, and an empty list has already
        // returned above.
        val isAllItemsSelected = selectedItems.size == wrapperList.size

        var selectedUserLabel = ""
        for (selectedUser in selectedItems) {
            selectedUserLabel += "${selectedUser.name}, "
        }

        // This check comes before the joined label is used, so a list where every item is checked
        // shows the "all selected" text rather than every name.
        if (isAllItemsSelected) {
            spinner.text = getString(R.string.all_selected)
            return
        }

        if (selectedItems.size > 0) {
            // The trailing ", " added after every name is cut here, so "A, B, " shows as "A, B";
            // this runs only when at least one item is checked.
            selectedUserLabel = selectedUserLabel.substring(0, selectedUserLabel.length - 2)
            spinner.text = selectedUserLabel
            return
        }
        spinner.text = getString(R.string.string_default)
    }

    /**
     * The home button behaves like back: it closes the filter drawer if it is open and otherwise
     * leaves through the default back handling.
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
