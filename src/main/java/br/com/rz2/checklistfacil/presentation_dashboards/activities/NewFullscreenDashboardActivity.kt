/*
 * Shows one dashboard chart full screen and lets the user drill into it. onCreate inflates the
 * data-binding layout, and setupViews then sets up the toolbar, starts loading the system color
 * and reads the id, type and name extras. openChart maps the type to one of seven collect
 * functions. Each one asks the view model to load its chart and collects the matching flow in
 * lifecycleScope through a nested FlowCollector that keeps a reference to the activity. That
 * collector shows the progress view on Loading and, on Success, passes the data to a render
 * function that builds the chart into binding.layoutChart. Chart listeners call the companion
 * launch, so a tap opens this same activity again for the tapped element.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.dashboard.ChartBar
import app.dashboard.ChartCombo
import app.dashboard.ChartDonut
import app.dashboard.ChartGauge
import app.dashboard.ChartNumber
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.dashboards.utils.Constants
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.presentation_dashboards.charts.CombinedChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.DonutChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.GaugeChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.HorizontalBarChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.LineChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.NumberChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.charts.VerticalBarChartBuilder
import br.com.rz2.checklistfacil.presentation_dashboards.databinding.ActivityNewFullscreenDashboardBinding
import br.com.rz2.checklistfacil.presentation_dashboards.viewmodels.DashboardsViewModel
import br.com.rz2.checklistfacil.utils.ScreenUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.result.UiResult

class NewFullscreenDashboardActivity : BaseActivity() {
  /**
   * Assigned in onCreate before setupViews runs; every later step reads it, so touching it before
   * that assignment throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ActivityNewFullscreenDashboardBinding

  /**
   * Created lazily on first access and scoped to this activity, so the same view model instance
   * holds every flow the handlers collect.
   */
  private val viewModel: DashboardsViewModel by viewModels()

  /**
   * Public so the nested handler classes can prefix their log lines with it through their activity
   * reference.
   */
  val TAG: String = "NewDashboard"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_new_fullscreen_dashboard)
    // Must run after binding is assigned, because the toolbar, progress view and chart container
    // all come from it.
    setupViews()
  }

  private fun setupViews() {
    // The toolbar is installed first so supportActionBar is non-null when handleExtras sets the
    // title and when applySystemColor hands it to ScreenUtils.
    setupToolbar()
    observeSystemColor()
    handleExtras()
  }

  fun setupToolbar() {
    val toolbarView: Toolbar = binding.toolbar
    // After this call supportActionBar wraps this toolbar, and later code reaches it through that
    // property rather than through binding.
    setSupportActionBar(toolbarView)
    toolbarView.setTitleTextColor(
      ContextCompat.getColor(
        this,
        R.color.white
      )
    )
    // supportActionBar can be null on the platform side, so the up-button setup is skipped in that
    // case.
    supportActionBar?.let { onConfigActionBar(it) }
  }

  fun onConfigActionBar(supportActionBar: ActionBar) {
    supportActionBar.apply {
      setHomeButtonEnabled(true)
      setDisplayHomeAsUpEnabled(true)
    }
  }

  /**
   * The system color collector and the chart collector both toggle this single view, so whichever
   * one emits last decides whether the spinner is visible. For example, a color Success that
   * arrives while the chart is still Loading hides the spinner early.
   */
  private fun showLoading(show: Boolean) {
    // GONE rather than INVISIBLE, so the progress view also gives up its space in the layout while
    // hidden.
    binding.progress.visibility = if (show) View.VISIBLE else View.GONE
  }

  private fun handleExtras() {
    // Without any extras, nothing happens here: the title stays at its default and no chart load
    // starts.
    intent.extras?.let { extras ->
      val id = extras.getInt(EXTRA_ID, 0)
      val type = extras.getInt(EXTRA_TYPE, 0)
      // A missing name falls back to an empty string, which then becomes an empty toolbar title.
      val name = extras.getString(EXTRA_NAME, "") ?: ""

      // Uses the name from the extras as the toolbar title; it needs setupToolbar to have run
      // first.
      supportActionBar?.setTitle(name)
      Log.i(TAG, "id: $id")
      Log.i(TAG, "type: $type")
      Log.i(TAG, "name: $name")

      // The Int id and type go through unchanged; openChart turns the id into a Long for the view
      // model.
      openChart(id = id, type = type)
    }
  }

  /**
   * Strings of three characters or fewer are ignored and the default colors remain. For example,
   * an empty string fails the length check, while any string of four or more characters goes to
   * ScreenUtils.
   */
  private fun applySystemColor(color: String) {
    if (color.length > 3) {
      // ScreenUtils gets the window plus both the action bar and the toolbar, so the recoloring
      // can reach the window and the toolbar in one call.
      ScreenUtils(color, window).changeColor(supportActionBar, binding.toolbar)
    }
  }

  private fun collectSystemColor() {
    // Starts the load first and only then starts collecting. The collection runs in
    // lifecycleScope, so it is cancelled when the activity is destroyed.
    viewModel.getSystemColor()
    lifecycleScope.launch {
      viewModel.systemColorFlow.collect(SystemColorStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun observeSystemColor() {
    // Simply forwards to collectSystemColor; setupViews calls it once per onCreate.
    collectSystemColor()
  }

  /**
   * Keeps a strong reference to the activity for as long as the lifecycleScope coroutine that
   * collects with it is alive.
   */
  private class SystemColorStateHandler(private val activity: NewFullscreenDashboardActivity) :
    FlowCollector<UiResult<String>> {

    override suspend fun emit(value: UiResult<String>) {
      handleSystemColorState(value)
    }

    private fun handleSystemColorState(uiState: UiResult<String>) {
      // Any state other than Loading or Success, such as an error, only hides the spinner and
      // leaves the toolbar and window colors unchanged.
      when (uiState) {
        is UiResult.Loading -> activity.showLoading(true)
        is UiResult.Success -> {
          val data = uiState.data
          activity.applySystemColor(data)
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectBarChart(id: Long) {
    Log.i(TAG, "NewFullScreenDashboardActivity.onHorizontalBarChartClicked: ")
    Log.i(TAG, "id: $id")
    // Starts the load for this id before the collector is attached in the lifecycleScope coroutine
    // below.
    viewModel.getChartBar(id)

    // Every emission replaces the content of binding.layoutChart, so a repeated success draws the chart
    // again with the new data.
    lifecycleScope.launch {
      viewModel.chartBar.collect(BarChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun renderHorizontalBarChart(chartBar: ChartBar?) {
    // A null payload in a Success state draws nothing, and the handler still hides the spinner
    // afterwards.
    chartBar?.let {
      val barChartHelperHorizontal =
        HorizontalBarChartBuilder(
          this@NewFullscreenDashboardActivity,
          binding.layoutChart,
          it,
          object :
            HorizontalBarChartBuilder.Listener {
            override fun onHorizontalBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              // The request code is the type of the chart being shown here, while the tapped
              // element's own type goes into the extras and chooses the chart on the next screen.
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = Constants.CHART_TYPE_BAR,
              )
            }
          }
        )
      // The builder draws into binding.layoutChart, the container that every chart type shares.
      barChartHelperHorizontal.build()
    }
  }

  private class BarChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<UiResult<ChartBar>> {

    override suspend fun emit(value: UiResult<ChartBar>) {
      handleBarChartState(value)
    }

    /**
     * Unlike the other chart handlers, this one logs both Success and Error, and for Error it logs
     * the message it carries. Any other state just hides the spinner.
     */
    private fun handleBarChartState(uiState: UiResult<ChartBar>) {
      when (uiState) {
        is UiResult.Loading -> activity.showLoading(true)
        is UiResult.Success -> {
          Log.i(activity.TAG, "collectChartBar.UiState.Success ->")
          val data = uiState.data
          Log.i(activity.TAG, "data: $data")
          activity.renderHorizontalBarChart(chartBar = data)
          activity.showLoading(false)
        }
        is UiResult.Error -> {
          Log.i(activity.TAG, "collectChartBar.UiState.Error ->")
          Log.i(activity.TAG, "data: ${uiState.errorMessage}")
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectColumnChart(id: Long) {
    // Column charts use the same ChartBar model as bar and line charts, but they are drawn
    // vertically by VerticalBarChartBuilder.
    viewModel.getChartColumn(id)

    lifecycleScope.launch {
      viewModel.chartColumn.collect(ColumnChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun renderVerticalBarChart(chartColumn: ChartBar?) {
    chartColumn?.let {
      val barChartHelperVertical =
        VerticalBarChartBuilder(
          this@NewFullscreenDashboardActivity,
          binding.layoutChart,
          it,
          object :
            VerticalBarChartBuilder.Listener {
            override fun onVerticalBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              // Drill-down from a column chart reopens this activity with CHART_TYPE_COLUMN as the
              // request code.
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = Constants.CHART_TYPE_COLUMN,
              )
            }
          }
        )

      barChartHelperVertical.build()
    }
  }

  private class ColumnChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<UiResult<ChartBar>> {

    override suspend fun emit(value: UiResult<ChartBar>) {
      handleColumnChartState(value)
    }

    private fun handleColumnChartState(uiState: UiResult<ChartBar>) {
      when (uiState) {
        is UiResult.Loading -> activity.showLoading(true)
        is UiResult.Success -> {
          val data = uiState.data
          activity.renderVerticalBarChart(chartColumn = data)
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectComboChart(id: Long) {
    // Combo charts come from a separate flow and model, ChartCombo, which goes to
    // CombinedChartBuilder.
    viewModel.getChartCombo(id)

    lifecycleScope.launch {
      viewModel.chartCombo.collect(ComboChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun renderCombinedChart(chartCombo: ChartCombo?) {
    chartCombo?.let {
      val barChartHelperVertical =
        CombinedChartBuilder(
          this@NewFullscreenDashboardActivity,
          binding.layoutChart,
          it,
          object : CombinedChartBuilder.Listener {
            override fun onCombinedChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              // Drill-down from a combo chart reopens this activity with CHART_TYPE_COMBO as the
              // request code.
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = Constants.CHART_TYPE_COMBO,
              )
            }
          }
        )
      barChartHelperVertical.build()
    }
  }

  private class ComboChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<UiResult<ChartCombo>> {

    override suspend fun emit(value: UiResult<ChartCombo>) {
      handleComboChartState(value)
    }

    /**
     * Errors and any other non-Loading states fall through to else, which only hides the spinner.
     */
    private fun handleComboChartState(uiState: UiResult<ChartCombo>) {
      when (uiState) {
        is UiResult.Loading -> activity.showLoading(true)
        is UiResult.Success -> {
          val data = uiState.data
          activity.renderCombinedChart(chartCombo = data)
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectDonutChart(id: Long) {
    viewModel.getChartDonut(id)

    lifecycleScope.launch {
      // Donut data is collected from chartDonutReadOnly, not from a flow named after the chart
      // type like the bar, column and line flows.
      viewModel.chartDonutReadOnly.collect(DonutChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun renderDonutChart(chartDonut: ChartDonut?) {
    chartDonut?.let {
      val helper =
        DonutChartBuilder(
          this@NewFullscreenDashboardActivity,
          binding.layoutChart,
          it,
          object :
            DonutChartBuilder.Listener {
            override fun onDonutBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              // Drill-down from a donut chart reopens this activity with CHART_TYPE_DONUT as the
              // request code.
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = Constants.CHART_TYPE_DONUT,
              )
            }
          }
        )

      helper.build()
    }
  }

  private class DonutChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<UiResult<ChartDonut>> {

    override suspend fun emit(value: UiResult<ChartDonut>) {
      handleDonutChartState(value)
    }

    private fun handleDonutChartState(uiState: UiResult<ChartDonut>) {
      when (uiState) {
        is UiResult.Loading -> activity.showLoading(true)
        is UiResult.Success -> {
          val data = uiState.data
          activity.renderDonutChart(chartDonut = data)
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectGaugeChart(id: Long) {
    viewModel.getChartGauge(id)

    lifecycleScope.launch {
      // Gauge data also comes from a read-only flow, chartGaugeReadOnly.
      viewModel.chartGaugeReadOnly.collect(GaugeChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun renderGaugeChart(chartGauge: ChartGauge?) {
    chartGauge?.let {
      // This is the only builder that takes an extra boolean argument before the listener, and it
      // is passed false here.
      val helper =
        GaugeChartBuilder(
          this@NewFullscreenDashboardActivity,
          binding.layoutChart,
          it,
          false,
          object :
            GaugeChartBuilder.Listener {
            override fun onGaugeBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              // Drill-down from a gauge chart reopens this activity with CHART_TYPE_GAUGE as the
              // request code.
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = Constants.CHART_TYPE_GAUGE,
              )
            }
          }
        )

      helper.build()
    }
  }

  private class GaugeChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<UiResult<ChartGauge>> {

    override suspend fun emit(value: UiResult<ChartGauge>) {
      handleGaugeChartState(value)
    }

    private fun handleGaugeChartState(uiState: UiResult<ChartGauge>) {
      when (uiState) {
        is UiResult.Loading -> activity.showLoading(true)
        is UiResult.Success -> {
          val data = uiState.data
          activity.renderGaugeChart(chartGauge = data)
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectLineChart(id: Long) {
    viewModel.getChartLine(id)
    lifecycleScope.launch {
      viewModel.chartLine.collect(LineChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  /**
   * Line charts also use the ChartBar model, drawn by LineChartBuilder.
   */
  private fun renderLineChart(chartLine: ChartBar?) {
    chartLine?.let {
      val barChartHelperHorizontal =
        LineChartBuilder(
          this@NewFullscreenDashboardActivity,
          binding.layoutChart,
          it,
          object :
            LineChartBuilder.Listener {
            override fun onLineBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              // Drill-down from a line chart reopens this activity with CHART_TYPE_LINE as the
              // request code.
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = Constants.CHART_TYPE_LINE,
              )
            }
          }
        )

      barChartHelperHorizontal.build()
    }
  }

  private class LineChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<UiResult<ChartBar>> {

    override suspend fun emit(value: UiResult<ChartBar>) {
      handleLineChartState(value)
    }

    private fun handleLineChartState(uiState: UiResult<ChartBar>) {
      when (uiState) {
        is UiResult.Loading -> activity.showLoading(true)
        is UiResult.Success -> {
          val data = uiState.data
          activity.renderLineChart(chartLine = data)
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectNumberChart(id: Long) {
    viewModel.getChartNumber(id)
    lifecycleScope.launch {
      // Number chart results go to NumberChartStateHandler, which renders them through
      // renderNumberChart.
      viewModel.chartNumber.collect(NumberChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  /**
   * The number chart's listener has no callbacks, so tapping it never opens another screen.
   */
  private fun renderNumberChart(chartNumber: ChartNumber?) {
    chartNumber?.let {
      val helper =
        NumberChartBuilder(
          this@NewFullscreenDashboardActivity,
          binding.layoutChart,
          it,
          object :
            NumberChartBuilder.Listener {}
        )

      helper.build()
    }
  }

  private class NumberChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<UiResult<ChartNumber>> {

    override suspend fun emit(value: UiResult<ChartNumber>) {
      handleNumberChartState(value)
    }

    private fun handleNumberChartState(uiState: UiResult<ChartNumber>) {
      when (uiState) {
        is UiResult.Loading -> activity.showLoading(true)
        is UiResult.Success -> {
          val data = uiState.data
          activity.renderNumberChart(chartNumber = data)
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  // Loads the chart for the given id and starts collecting the flow that matches its type.
  fun openChart(
    id: Int,
    type: Int,
  ) {
    // Converts the Int to a Long by way of its decimal string, which gives the same numeric value.
    // For example, 42 becomes "42" and then 42L, and -7 becomes -7L.
    val longId = id.toString().toLong()

    // Each type code is compared against the chart type constants. A type that matches none of them,
    // including the default 0 when the extra is missing, starts no load and no collector, so the
    // screen only shows the toolbar and whatever color load is in progress.
    if (type == Constants.CHART_TYPE_BAR) {
      collectBarChart(id = longId)
    } else if (type == Constants.CHART_TYPE_COLUMN) {
      collectColumnChart(id = longId)
    } else if (type == Constants.CHART_TYPE_LINE) {
      collectLineChart(longId)
    } else if (type == Constants.CHART_TYPE_DONUT) {
      collectDonutChart(longId)
    } else if (type == Constants.CHART_TYPE_GAUGE) {
      collectGaugeChart(longId)
    } else if (type == Constants.CHART_TYPE_NUMBER) {
      collectNumberChart(longId)
    } else if (type == Constants.CHART_TYPE_COMBO) {
      collectComboChart(longId)
    }
  }

  /**
   * The extra keys are private, and the getters below expose them so other screens can build or
   * read intents with the same keys that handleExtras reads.
   */
  companion object {
    private val EXTRA_ID = "param_id"

    private val EXTRA_TYPE = "param_type"

    private val EXTRA_NAME = "param_name"

    fun getParamIdKey(): String {
      return EXTRA_ID
    }

    fun getParamTypeKey(): String {
      return EXTRA_TYPE
    }

    fun getParamNameKey(): String {
      return EXTRA_NAME
    }

    fun launch(
      context: AppCompatActivity,
      id: Int,
      type: Int,
      name: String,
      requestCode: Int,
    ) {
      val intent =
        Intent(context, NewFullscreenDashboardActivity::class.java)
          .apply {
            // With FLAG_ACTIVITY_CLEAR_TOP, if an instance of this activity is already in the
            // task, the activities above it are closed. In the standard launch mode that instance
            // is also finished and recreated, so drilling down from a chart on this screen
            // replaces it instead of stacking a new one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Puts the id and type as Ints, matching the getInt calls in handleExtras. Putting
            // them with another type would make those reads fall back to 0.
            putExtra(getParamIdKey(), id)
            putExtra(getParamTypeKey(), type)
            putExtra(getParamNameKey(), name)
          }

      // Starting the activity needs an AppCompatActivity because it uses startActivityForResult.
      // The chart type constant passed by the caller becomes the request code.
      context.startActivityForResult(intent, requestCode)
    }
  }
}
