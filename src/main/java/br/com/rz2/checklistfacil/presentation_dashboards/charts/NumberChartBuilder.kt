package br.com.rz2.checklistfacil.presentation_dashboards.charts

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dashboard.ChartNumber
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.dashboards.decorators.AbstractChartDecorator

/**
 * Adds a number card (chart type 6) for a stored ChartNumber to the layout: the value as the
 * server formats it. A number card opens nothing, so its listener has no callbacks.
 */
class NumberChartBuilder(
    context: Context,
    layout: LinearLayout,
    private val chartNumber: ChartNumber,
    @Suppress("unused") private val listener: Listener
) : AbstractChartDecorator(context, layout, chartNumber.title) {

    fun build(): View? = buildChart()

    override fun buildChart(): View? {
        val card = ChartCard(cardView)
        if (!card.prepare(chartNumber.locked, chartNumber.networkError, chartNumber.value.isNullOrEmpty())) {
            return null
        }
        val textValue: TextView = cardView.findViewById<TextView>(R.id.text_view_number_value)!!
        textValue.text = chartNumber.value
        return textValue
    }

    override fun setChartLayoutId() {
        chartLayoutId = R.layout.chart_number
    }

    interface Listener
}
