/*
 * Renders a stored ChartBar as an MPAndroidChart BarChart of columns inside a card built from the
 * chart_vertical_bar layout. After the card's prepare check, each line becomes one bar data set. A
 * running counter gives every point in the chart its own x position, and the point names are
 * collected in the same order as labels. The axis, legend and animation are then configured.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.charts

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.dashboard.ChartBar
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.dashboards.decorators.AbstractChartDecorator
import br.com.rz2.checklistfacil.dashboards.utils.ColorChartUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Adds a column chart card (chart type 2) for a stored ChartBar to the layout: one data set per
 * line, coloured by its position, with the point names as rotated x labels. The info icon reports
 * the chart to the listener.
 */
class VerticalBarChartBuilder(
    context: Context,
    layout: LinearLayout,
    private val chartBar: ChartBar,
    private val listener: Listener
) : AbstractChartDecorator(context, layout, chartBar.title) {

    fun build(): View? = buildChart()

    override fun buildChart(): View? {
        val card = ChartCard(cardView)
        // A false result from prepare ends the build, and null is returned.
        if (!card.prepare(chartBar.locked, chartBar.networkError, chartBar.lines.isNullOrEmpty())) {
            return null
        }
        val chart: BarChart = cardView.findViewById<BarChart>(R.id.bar_chart_new)!!
        chart.getDescription().setEnabled(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setFitBars(true)
        chart.animateY(1500)
        // The extra bottom space leaves room for the rotated x labels set below.
        chart.setExtraBottomOffset(20f)

        val labels = ArrayList<String>()
        val dataSets = ArrayList<BarDataSet>()
        // pointCount keeps counting across all lines, so each point gets its own x, and labels[x]
        // is that point's own name. For example, lines of 3 and 2 points take x 0 to 2 and 3 to 4.
        var pointCount = 0
        chartBar.lines.orEmpty().forEachIndexed { i, line ->
            val values = ArrayList<BarEntry>()
            line.points.orEmpty().forEachIndexed { k, point ->
                values.add(BarEntry(pointCount.toFloat(), (point.value ?: 0.0).toFloat()))
                labels.add(point.name ?: "")
                pointCount++
            }
            val dataSet = BarDataSet(values, line.title)
            dataSet.setValueFormatter(DefaultValueFormatter(0))
            dataSet.setColor(ColorChartUtils.getColor(i))
            dataSet.setDrawIcons(false)
            dataSets.add(dataSet)
        }
        chart.getXAxis().setValueFormatter(IndexAxisValueFormatter(labels))
        chart.getXAxis().setGranularity(1f)
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
        // The labels are rotated by 270 degrees, so long names stand on end under narrow columns.
        chart.getXAxis().setLabelRotationAngle(270f)
        // Asks for one label per point. Passing false lets the chart thin them out when they do
        // not fit.
        chart.getXAxis().setLabelCount(pointCount, false)
        chart.getAxisRight().setEnabled(false)
        // Dragging is enabled so the chart can be panned once it is zoomed in.
        chart.setDragEnabled(true)
        chart.setData(BarData(dataSets))

        val legend = chart.getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        // Unlike the other bar charts, the legend here is left-aligned and uses smaller forms and
        // tighter spacing, without word wrap.
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        legend.setDrawInside(false)
        legend.setFormSize(8f)
        legend.setXEntrySpace(4f)

        card.info.setOnClickListener {
            // A null id becomes 0, and toInt keeps only the low 32 bits of a larger Long. A null
            // type becomes 0 and a null title becomes an empty string.
            listener.onVerticalBarChartClicked(
                (chartBar.id ?: 0L).toInt(), chartBar.type ?: 0, chartBar.title ?: ""
            )
        }
        return chart
    }

    override fun setChartLayoutId() {
        chartLayoutId = R.layout.chart_vertical_bar
    }

    interface Listener {
        fun onVerticalBarChartClicked(id: Int, type: Int, name: String)
    }
}
