/*
 * Renders a stored donut chart as an MPAndroidChart PieChart inside a card built from the
 * chart_pie layout. buildChart first lets the card decide whether the chart is shown at all. It
 * then adds one slice and one colour per piece in list order, sets the hole, legend and animation,
 * and wires the info icon so it reports the chart's id, type and title to the listener.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.charts

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.dashboard.ChartDonut
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.dashboards.decorators.AbstractChartDecorator
import br.com.rz2.checklistfacil.dashboards.utils.ColorChartUtils
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter

/**
 * Adds a donut chart card (chart type 4) for a stored ChartDonut to the layout: one slice per
 * piece, coloured by its position. The info icon reports the chart to the listener.
 */
class DonutChartBuilder(
    context: Context,
    layout: LinearLayout,
    private val chartDonut: ChartDonut,
    private val listener: Listener
) : AbstractChartDecorator(context, layout, chartDonut.title) {

    fun build(): View? = buildChart()

    override fun buildChart(): View? {
        val card = ChartCard(cardView)
        // When prepare returns false, nothing else is built and null comes back. The second
        // argument is fixed to false here, where the other builders pass the chart's networkError.
        if (!card.prepare(chartDonut.locked, false, chartDonut.pieces.isNullOrEmpty())) {
            return null
        }
        val chart: PieChart = cardView.findViewById<PieChart>(R.id.pie_chart)!!
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // Slice i and colour i are added in the same step, so each colour stays aligned with its
        // slice. A missing value counts as 0.
        chartDonut.pieces.orEmpty().forEachIndexed { i, piece ->
            entries.add(PieEntry((piece.value ?: 0).toFloat(), piece.name))
            colors.add(ColorChartUtils.getColor(i))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.setColors(colors)
        // DefaultValueFormatter(0) prints slice values with no decimal digits.
        dataSet.setValueFormatter(DefaultValueFormatter(0))

        chart.getDescription().setEnabled(false)
        chart.setDrawHoleEnabled(true)
        // Piece names are not drawn on the slices themselves.
        chart.setDrawEntryLabels(false)
        chart.animateY(1500)
        chart.setData(PieData(dataSet))

        val legend = chart.getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        legend.setDrawInside(false)
        legend.setWordWrapEnabled(true)

        card.info.setOnClickListener {
            // A null id becomes 0, and toInt keeps only the low 32 bits of a larger Long.
            listener.onDonutBarChartClicked(
                (chartDonut.id ?: 0L).toInt(), chartDonut.type ?: 0, chartDonut.title ?: ""
            )
        }
        return chart
    }

    override fun setChartLayoutId() {
        chartLayoutId = R.layout.chart_pie
    }

    interface Listener {
        fun onDonutBarChartClicked(id: Int, type: Int, name: String)
    }
}
