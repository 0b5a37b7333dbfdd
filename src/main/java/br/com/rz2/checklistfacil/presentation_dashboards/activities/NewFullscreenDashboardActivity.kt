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
import br.com.rz2.checklistfacil.presentation_dashboards.viewmodels.DashboardsViewModel
import com.microsoft.clarity.b9.b
import com.microsoft.clarity.ia.a
import com.microsoft.clarity.ia.d
import com.microsoft.clarity.ia.j
import com.microsoft.clarity.ia.l
import com.microsoft.clarity.ia.n
import com.microsoft.clarity.ud.c
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class NewFullscreenDashboardActivity : BaseActivity() {
  private lateinit var binding: c

  private val viewModel: DashboardsViewModel by viewModels()

  val TAG: String = "NewDashboard"

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must exist before setupViews runs, because every later step reads its views.
    binding = DataBindingUtil.setContentView(this, com.microsoft.clarity.sd.c.b)
    setupViews()
  }

  private fun setupViews() {
    setupToolbar()
    // Color collection starts before handleExtras, so the color and chart loads run side by side.
    // Both share the single progress view, so whichever state arrives last decides whether it is
    // visible.
    observeSystemColor()
    handleExtras()
  }

  fun setupToolbar() {
    val toolbarView: Toolbar = binding.y
    setSupportActionBar(toolbarView)
    toolbarView.setTitleTextColor(
      ContextCompat.getColor(
        this,
        com.microsoft.clarity.sd.a.a
      )
    )
    // The action bar is only configured when setSupportActionBar produced one.
    supportActionBar?.let { onConfigActionBar(it) }
  }

  fun onConfigActionBar(supportActionBar: ActionBar) {
    supportActionBar.apply {
      t(true)
      s(true)
    }
  }

  private fun showLoading(show: Boolean) {
    binding.w.visibility = if (show) View.VISIBLE else View.GONE
  }

  private fun handleExtras() {
    // With no extras at all, no title is set and no chart is opened. A missing id or type falls
    // back to 0.
    intent.extras?.let { extras ->
      val id = extras.getInt(EXTRA_ID, 0)
      val type = extras.getInt(EXTRA_TYPE, 0)
      // The null fallback makes the title an empty string rather than null when the name extra is
      // absent.
      val name = extras.getString(EXTRA_NAME, "") ?: ""

      // This runs after setupToolbar, so the support action bar exists and the title lands on the
      // toolbar set up there.
      supportActionBar?.z(name)
      Log.i(TAG, "id: $id")
      Log.i(TAG, "type: $type")
      Log.i(TAG, "name: $name")

      openChart(id = id, type = type)
    }
  }

  private fun applySystemColor(color: String) {
    // Color strings of three characters or fewer are ignored, so an empty result from the color
    // load leaves the window, action bar and toolbar with their default colors.
    if (color.length > 3) {
      com.microsoft.clarity.p9.d
        .a
        .apply {
          b(window, color)
          a(supportActionBar, color)
          c(binding.y, color)
        }
    }
  }

  private fun collectSystemColor() {
    viewModel.loadSystemColor()
    // Collection is tied to lifecycleScope, so it is cancelled when the activity is destroyed.
    lifecycleScope.launch {
      viewModel.systemColorFlow.collect(SystemColorStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun observeSystemColor() {
    collectSystemColor()
  }

  /**
   * This handler maps color states onto the progress view. A success applies the color before
   * hiding the progress view, and any state other than loading or success just hides it.
   */
  private class SystemColorStateHandler(private val activity: NewFullscreenDashboardActivity) :
    FlowCollector<b<String>> {

    override suspend fun emit(value: b<String>) {
      handleSystemColorState(value)
    }

    private fun handleSystemColorState(uiState: b<String>) {
      when (uiState) {
        is b.b_2 -> activity.showLoading(true)
        is b.c -> {
          val data = uiState.a()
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
    viewModel.getChartBar(id)

    // Every emission replaces the content of binding.x, so a repeated success draws the chart
    // again with the new data.
    lifecycleScope.launch {
      viewModel.chartBarFlow.collect(BarChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  /**
   * A null chart payload renders nothing, but the caller still hides the progress view.
   */
  private fun renderHorizontalBarChart(chartBar: a?) {
    chartBar?.let {
      val barChartHelperHorizontal =
        com.microsoft.clarity.vd.e(
          this@NewFullscreenDashboardActivity,
          binding.x,
          it,
          object :
            com.microsoft.clarity.vd.e.a {
            // Tapping an element opens another instance of this screen for the tapped id, type and
            // name, using the bar type as the request code.
            override fun onHorizontalBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = com.microsoft.clarity.sa.a.CHART_TYPE_BAR.d(),
              )
            }
          }
        )
      barChartHelperHorizontal.f()
    }
  }

  /**
   * The bar handler is the only one with a distinct branch for the error state: it logs the error
   * payload, then hides the progress view just as the other non-success states do.
   */
  private class BarChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<b<a>> {

    override suspend fun emit(value: b<a>) {
      handleBarChartState(value)
    }

    private fun handleBarChartState(uiState: b<a>) {
      when (uiState) {
        is b.b_2 -> activity.showLoading(true)
        is b.c -> {
          Log.i(activity.TAG, "collectChartBar.UiState.Success ->")
          val data = uiState.a()
          Log.i(activity.TAG, "data: $data")
          activity.renderHorizontalBarChart(chartBar = data)
          activity.showLoading(false)
        }
        is b.a -> {
          Log.i(activity.TAG, "collectChartBar.UiState.Error ->")
          Log.i(activity.TAG, "data: ${uiState.a()}")
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectColumnChart(id: Long) {
    viewModel.getChartColumn(id)

    lifecycleScope.launch {
      viewModel.chartColumnFlow.collect(ColumnChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun renderVerticalBarChart(chartColumn: a?) {
    chartColumn?.let {
      val barChartHelperVertical =
        com.microsoft.clarity.vd.n(
          this@NewFullscreenDashboardActivity,
          binding.x,
          it,
          object :
            com.microsoft.clarity.vd.n.a {
            override fun onVerticalBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = com.microsoft.clarity.sa.a.CHART_TYPE_COLUMN.d(),
              )
            }
          }
        )

      barChartHelperVertical.f()
    }
  }

  private class ColumnChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<b<a>> {

    override suspend fun emit(value: b<a>) {
      handleColumnChartState(value)
    }

    private fun handleColumnChartState(uiState: b<a>) {
      when (uiState) {
        is b.b_2 -> activity.showLoading(true)
        is b.c -> {
          val data = uiState.a()
          activity.renderVerticalBarChart(chartColumn = data)
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectComboChart(id: Long) {
    viewModel.getChartCombo(id)

    lifecycleScope.launch {
      viewModel.chartComboFlow.collect(ComboChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  /**
   * The local name is reused from the vertical bar case, but this builds the combined chart
   * helper.
   */
  private fun renderCombinedChart(chartCombo: d?) {
    chartCombo?.let {
      val barChartHelperVertical =
        com.microsoft.clarity.vd.c(
          this@NewFullscreenDashboardActivity,
          binding.x,
          it,
          object : com.microsoft.clarity.vd.c.b {
            override fun onCombinedChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = com.microsoft.clarity.sa.a.CHART_TYPE_COMBO.d(),
              )
            }
          }
        )
      barChartHelperVertical.f()
    }
  }

  private class ComboChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<b<d>> {

    override suspend fun emit(value: b<d>) {
      handleComboChartState(value)
    }

    private fun handleComboChartState(uiState: b<d>) {
      when (uiState) {
        is b.b_2 -> activity.showLoading(true)
        is b.c -> {
          val data = uiState.a()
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
      viewModel.chartDonutFlow.collect(DonutChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun renderDonutChart(chartDonut: j?) {
    chartDonut?.let {
      val helper =
        com.microsoft.clarity.vd.j(
          this@NewFullscreenDashboardActivity,
          binding.x,
          it,
          object :
            com.microsoft.clarity.vd.j.a {
            override fun onDonutBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = com.microsoft.clarity.sa.a.CHART_TYPE_DONUT.d(),
              )
            }
          }
        )

      helper.f()
    }
  }

  private class DonutChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<b<j>> {

    override suspend fun emit(value: b<j>) {
      handleDonutChartState(value)
    }

    private fun handleDonutChartState(uiState: b<j>) {
      when (uiState) {
        is b.b_2 -> activity.showLoading(true)
        is b.c -> {
          val data = uiState.a()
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
      viewModel.chartGaugeFlow.collect(GaugeChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun renderGaugeChart(chartGauge: l?) {
    chartGauge?.let {
      // The extra false argument is specific to the gauge helper's constructor; none of the other
      // chart helpers take it.
      val helper =
        com.microsoft.clarity.vd.l(
          this@NewFullscreenDashboardActivity,
          binding.x,
          it,
          false,
          object :
            com.microsoft.clarity.vd.l.a {
            override fun onGaugeBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = com.microsoft.clarity.sa.a.CHART_TYPE_GAUGE.d(),
              )
            }
          }
        )

      helper.f()
    }
  }

  private class GaugeChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<b<l>> {

    override suspend fun emit(value: b<l>) {
      handleGaugeChartState(value)
    }

    private fun handleGaugeChartState(uiState: b<l>) {
      when (uiState) {
        is b.b_2 -> activity.showLoading(true)
        is b.c -> {
          val data = uiState.a()
          activity.renderGaugeChart(chartGauge = data)
          activity.showLoading(false)
        }
        else -> activity.showLoading(false)
      }
    }
  }

  private fun collectLineChart(id: Long) {
    viewModel.getChartLineData(id)
    lifecycleScope.launch {
      viewModel.chartLineFlow.collect(LineChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  private fun renderLineChart(chartLine: a?) {
    chartLine?.let {
      val barChartHelperHorizontal =
        com.microsoft.clarity.vd.g(
          this@NewFullscreenDashboardActivity,
          binding.x,
          it,
          object :
            com.microsoft.clarity.vd.g.a {
            override fun onLineBarChartClicked(
              id: Int,
              type: Int,
              name: String,
            ) {
              launch(
                context = this@NewFullscreenDashboardActivity,
                id = id,
                type = type,
                name = name,
                requestCode = com.microsoft.clarity.sa.a.CHART_TYPE_LINE.d(),
              )
            }
          }
        )

      barChartHelperHorizontal.f()
    }
  }

  private class LineChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<b<a>> {

    override suspend fun emit(value: b<a>) {
      handleLineChartState(value)
    }

    private fun handleLineChartState(uiState: b<a>) {
      when (uiState) {
        is b.b_2 -> activity.showLoading(true)
        is b.c -> {
          val data = uiState.a()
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
      viewModel.chartNumberFlow.collect(NumberChartStateHandler(this@NewFullscreenDashboardActivity))
    }
  }

  /**
   * The number chart passes an empty listener and calls e() rather than f(), so tapping it never
   * opens another screen.
   */
  private fun renderNumberChart(chartNumber: n?) {
    chartNumber?.let {
      val helper =
        com.microsoft.clarity.vd.h(
          this@NewFullscreenDashboardActivity,
          binding.x,
          it,
          object :
            com.microsoft.clarity.vd.h.a {}
        )

      helper.e()
    }
  }

  private class NumberChartStateHandler(
    private val activity: NewFullscreenDashboardActivity
  ) : FlowCollector<b<n>> {

    override suspend fun emit(value: b<n>) {
      handleNumberChartState(value)
    }

    private fun handleNumberChartState(uiState: b<n>) {
      when (uiState) {
        is b.b_2 -> activity.showLoading(true)
        is b.c -> {
          val data = uiState.a()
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
    // The Int id is widened through its decimal string, so 42 becomes 42L; negative ids keep their
    // sign, for example -7 becomes -7L.
    val longId = id.toString().toLong()

    // Each type code is compared against its enum's d() value. A type that matches none of them,
    // including the default 0 when the extra is missing, starts no load and no collector, so the
    // screen only shows the toolbar and whatever color load is in progress.
    if (type == com.microsoft.clarity.sa.a.CHART_TYPE_BAR.d()) {
      collectBarChart(id = longId)
    } else if (type == com.microsoft.clarity.sa.a.CHART_TYPE_COLUMN.d()) {
      collectColumnChart(id = longId)
    } else if (type == com.microsoft.clarity.sa.a.CHART_TYPE_LINE.d()) {
      collectLineChart(longId)
    } else if (type == com.microsoft.clarity.sa.a.CHART_TYPE_DONUT.d()) {
      collectDonutChart(longId)
    } else if (type == com.microsoft.clarity.sa.a.CHART_TYPE_GAUGE.d()) {
      collectGaugeChart(longId)
    } else if (type == com.microsoft.clarity.sa.a.CHART_TYPE_NUMBER.d()) {
      collectNumberChart(longId)
    } else if (type == com.microsoft.clarity.sa.a.CHART_TYPE_COMBO.d()) {
      collectComboChart(longId)
    }
  }

  companion object {
    private val EXTRA_ID = "param_id"

    private val EXTRA_TYPE = "param_type"

    private val EXTRA_NAME = "param_name"

    /**
     * These getters expose the extra keys so other classes build intents with the same names that
     * handleExtras reads.
     */
    fun getParamIdKey(): String {
      return EXTRA_ID
    }

    fun getParamTypeKey(): String {
      return EXTRA_TYPE
    }

    fun getParamNameKey(): String {
      return EXTRA_NAME
    }

    /**
     * This starts the activity for a result from the given activity, putting id, type and name
     * under the keys this class reads back in handleExtras.
     */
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
            // CLEAR_TOP means that if this activity is already on the stack, launching from a
            // chart click finishes the activities above it rather than stacking another copy on
            // top of them.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(getParamIdKey(), id)
            putExtra(getParamTypeKey(), type)
            putExtra(getParamNameKey(), name)
          }

      // The chart type's request code is passed as the request code, so the caller's
      // onActivityResult can tell which chart kind was opened.
      context.startActivityForResult(intent, requestCode)
    }
  }
}
