package br.com.rz2.checklistfacil.presentation_dashboards.charts

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import app.dashboard.ChartGauge
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.dashboards.decorators.AbstractChartDecorator
import com.github.anastr.speedviewlib.SpeedView
import com.github.anastr.speedviewlib.components.Section

/**
 * Adds a gauge card (chart type 5) for a stored ChartGauge to the layout: the zones become
 * coloured sections of the speedometer, each ending at its max, the largest max ends the scale and
 * the needle goes to the value; withTremble makes the needle tremble. The info icon reports the
 * chart to the listener.
 */
class GaugeChartBuilder(
    context: Context,
    layout: LinearLayout,
    private val chartGauge: ChartGauge,
    private val withTremble: Boolean,
    private val listener: Listener
) : AbstractChartDecorator(context, layout, chartGauge.title) {

    fun build(): View? = buildChart()

    override fun buildChart(): View? {
        val card = ChartCard(cardView)
        val zones = chartGauge.zones.orEmpty()
        val max = zones.maxOfOrNull { it.max ?: 0.0 } ?: 0.0
        if (!card.prepare(chartGauge.locked, chartGauge.networkError, zones.isEmpty() || max <= 0)) {
            return null
        }
        val speedView: SpeedView = cardView.findViewById<SpeedView>(R.id.speed_view)!!
        val sections = ArrayList<Section>()
        var start = 0.0
        for (zone in zones) {
            val end = zone.max ?: 0.0
            sections.add(Section((start / max).toFloat(), (end / max).toFloat(), Color.parseColor(zone.color)))
            start = end
        }
        speedView.clearSections()
        speedView.addSections(sections)
        speedView.setMaxSpeed(max.toFloat())
        speedView.setWithTremble(withTremble)
        speedView.speedTo((chartGauge.value ?: 0.0).toFloat())

        card.info.setOnClickListener {
            listener.onGaugeBarChartClicked(
                (chartGauge.id ?: 0L).toInt(), chartGauge.type ?: 0, chartGauge.title ?: ""
            )
        }
        return speedView
    }

    override fun setChartLayoutId() {
        chartLayoutId = R.layout.chart_speedometer
    }

    interface Listener {
        fun onGaugeBarChartClicked(id: Int, type: Int, name: String)
    }
}
