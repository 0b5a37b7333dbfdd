/*
 * Renders a stored ChartBar as an MPAndroidChart LineChart inside a card built from the chart_line
 * layout. After the card's prepare check passes, each line becomes one line data set, with the
 * point indexes as x and the point names gathered as axis labels. Colours come from the line's
 * position. The axis, legend and animation are set before the data goes to the chart.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.charts

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.dashboard.ChartBar
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.dashboards.decorators.AbstractChartDecorator
import br.com.rz2.checklistfacil.dashboards.utils.ColorChartUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Adds a line chart card (chart type 3) for a stored ChartBar to the layout: one line per chart
 * line, coloured by its position. The info icon reports the chart to the listener.
 */
class LineChartBuilder(
    context: Context,
    layout: LinearLayout,
    private val chartBar: ChartBar,
    private val listener: Listener
) : AbstractChartDecorator(context, layout, chartBar.title) {

    fun build(): View? = buildChart()

    override fun buildChart(): View? {
        val card = ChartCard(cardView)
        // If prepare returns false, the build stops here and null is returned.
        if (!card.prepare(chartBar.locked, chartBar.networkError, chartBar.lines.isNullOrEmpty())) {
            return null
        }
        val chart: LineChart = cardView.findViewById<LineChart>(R.id.line_chart)!!
        chart.getDescription().setEnabled(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.animateY(1500)

        val labels = ArrayList<String>()
        val data = LineData()
        chartBar.lines.orEmpty().forEachIndexed { i, line ->
            val values = ArrayList<Entry>()
            // x restarts at 0 for each line, so the k-th points of all lines are drawn at the same
            // x. A missing value is plotted as 0.
            line.points.orEmpty().forEachIndexed { k, point ->
                values.add(Entry(k.toFloat(), (point.value ?: 0.0).toFloat()))
                labels.add(point.name ?: "")
            }
            val dataSet = LineDataSet(values, line.title)
            dataSet.setValueFormatter(DefaultValueFormatter(0))
            dataSet.setColor(ColorChartUtils.getColor(i))
            // The line and its point circles share the colour picked for position i.
            dataSet.setCircleColor(ColorChartUtils.getColor(i))
            dataSet.setLineWidth(2f)
            data.addDataSet(dataSet)
        }
        // IndexAxisValueFormatter shows labels[x] at x. labels holds the names of every line in
        // order, so positions 0 onward read the first line's names first.
        chart.getXAxis().setValueFormatter(IndexAxisValueFormatter(labels))
        chart.getXAxis().setGranularity(1f)
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        // Requests one label per collected name. Passing false lets the chart skip labels when
        // space is short.
        chart.getXAxis().setLabelCount(labels.size, false)
        chart.getAxisRight().setEnabled(false)
        chart.setData(data)

        val legend = chart.getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        legend.setDrawInside(false)
        legend.setWordWrapEnabled(true)

        card.info.setOnClickListener {
            listener.onLineBarChartClicked(
                (chartBar.id ?: 0L).toInt(), chartBar.type ?: 0, chartBar.title ?: ""
            )
        }
        return chart
    }

    override fun setChartLayoutId() {
        chartLayoutId = R.layout.chart_line
    }

    interface Listener {
        fun onLineBarChartClicked(id: Int, type: Int, name: String)
    }
}
