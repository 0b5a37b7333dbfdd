/*
 * Fills a combined bar-and-line chart card from a ChartCombo. buildChart first picks between the
 * error view, the empty view and the chart. It then builds one bar set and one line set that share
 * x positions by point index, sets up the axes and legend, and wires the maximize button to the
 * listener. Bars use the left axis and the line the right one, both starting at zero. A locked
 * chart is still drawn and only shows the lock icon.
 */
package br.com.rz2.checklistfacil.presentation_dashboards.charts

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.dashboard.ChartCombo
import app.dashboard.ChartComboBar
import app.dashboard.ChartComboLine
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.dashboards.decorators.AbstractChartDecorator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Adds a combination chart card (chart type 7) for a stored ChartCombo to the layout: its bar as
 * columns on the left axis and its line on the right axis, over the bar's point names. The
 * maximize button reports the chart to the listener.
 */
class CombinedChartBuilder(
    context: Context,
    layout: LinearLayout,
    private val chartCombo: ChartCombo,
    private val listener: Listener
) : AbstractChartDecorator(context, layout, chartCombo.title) {

    /**
     * Returns the chart view, or null when the card shows the error or empty view instead.
     */
    fun build(): View? = buildChart()

    override fun buildChart(): View? {
        val combinedChart: CombinedChart = cardView.findViewById<CombinedChart>(R.id.d_combined_chart)!!
        val imageLock: ImageView = cardView.findViewById<ImageView>(R.id.d_lock_img)!!
        val viewError: View = cardView.findViewById<View>(R.id.d_error_view)!!
        val viewEmpty: View = cardView.findViewById<View>(R.id.d_empty_view)!!
        val content: LinearLayout = cardView.findViewById<LinearLayout>(R.id.layout_content)!!
        val maximize: ImageView = cardView.findViewById<ImageView>(R.id.d_maximize_chart_btn)!!

        // Locking only shows the icon and does not return, so a locked chart is still drawn unless
        // it has an error or no data.
        if (chartCombo.locked == true) {
            imageLock.visibility = View.VISIBLE
        }
        if (chartCombo.networkError == true) {
            viewError.visibility = View.VISIBLE
            content.visibility = View.GONE
            return null
        }
        val bar = chartCombo.chartComboCombo?.chartComboBar
        val line = chartCombo.chartComboCombo?.chartComboLine
        // Both series need at least one point; if either is missing or empty, the whole card shows
        // as empty.
        if (bar == null || line == null || bar.points.isNullOrEmpty() || line.points.isNullOrEmpty()) {
            viewEmpty.visibility = View.VISIBLE
            content.visibility = View.GONE
            return null
        }

        val data = CombinedData()
        // Line and bar data go into separate parts of CombinedData; the draw order set below
        // decides which is painted on top.
        data.setData(lineData(line))
        data.setData(barData(bar))

        combinedChart.animateY(500)
        combinedChart.getDescription().setEnabled(false)
        combinedChart.setBackgroundColor(Color.WHITE)
        combinedChart.setDrawGridBackground(false)
        combinedChart.setDrawBarShadow(false)
        combinedChart.setHighlightFullBarEnabled(false)
        // Bars are drawn first, so the line and its circles stay visible over the columns.
        combinedChart.setDrawOrder(
            arrayOf(
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE,
                CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
            )
        )

        val rightAxis = combinedChart.getAxisRight()
        rightAxis.setDrawGridLines(true)
        rightAxis.setAxisMinimum(0f)
        // the right axis shows no value labels
        rightAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = ""
        })
        val leftAxis = combinedChart.getAxisLeft()
        leftAxis.setDrawGridLines(true)
        leftAxis.setAxisMinimum(0f)

        // Labels come from the bar series only, and a point without a name gets an empty label;
        // index i on the x axis shows the name of bar i.
        val labels = bar.points.orEmpty().map { it.name ?: "" }
        val xAxis = combinedChart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setLabelRotationAngle(270f)
        xAxis.setLabelCount(labels.size, false)
        xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        // Pads 0.35 on both sides so the first and last bars, 0.45 wide and centered on their
        // index, are not cut. With 3 points the axis runs from -0.35 to 2.35.
        xAxis.setAxisMaximum(data.getXMax() + 0.35f)
        xAxis.setAxisMinimum(-0.35f)
        xAxis.setDrawGridLines(false)

        combinedChart.setData(data)
        combinedChart.invalidate()

        val legend = combinedChart.getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        legend.setDrawInside(false)
        legend.setXEntrySpace(7f)
        legend.setYOffset(0f)
        legend.setWordWrapEnabled(true)

        maximize.setOnClickListener {
            // A missing id or type is sent as 0 and a missing title as an empty string; the id is
            // narrowed from Long to Int.
            listener.onCombinedChartClicked(
                (chartCombo.id ?: 0L).toInt(), chartCombo.type ?: 0, chartCombo.title ?: ""
            )
        }
        return combinedChart
    }

    private fun lineData(line: ChartComboLine): LineData {
        val entries = ArrayList<Entry>()
        // Each point's x is its index, matching the bar and label of the same index, and a null
        // value is plotted as 0.
        line.points.orEmpty().forEachIndexed { x, point ->
            entries.add(Entry(x.toFloat(), (point.value ?: 0.0).toFloat()))
        }
        val color = Color.rgb(187, 0, 189)
        val set = LineDataSet(entries, line.title)
        set.setColor(color)
        set.setLineWidth(2.5f)
        set.setCircleColor(color)
        set.setCircleRadius(5f)
        set.setFillColor(color)
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        set.setDrawValues(true)
        set.setValueTextSize(10f)
        set.setValueTextColor(color)
        // Tied to the right axis, whose labels are blank, so the value texts drawn on the line
        // carry its numbers.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT)
        val data = LineData()
        data.addDataSet(set)
        return data
    }

    private fun barData(bar: ChartComboBar): BarData {
        val entries = ArrayList<BarEntry>()
        bar.points.orEmpty().forEachIndexed { x, point ->
            entries.add(BarEntry(x.toFloat(), (point.value ?: 0.0).toFloat()))
        }
        val color = Color.rgb(0, 182, 250)
        val set = BarDataSet(entries, bar.title)
        set.setColor(color)
        set.setValueTextColor(color)
        set.setValueTextSize(10f)
        set.setAxisDependency(YAxis.AxisDependency.LEFT)
        val data = BarData(set)
        // Width in x units: bar centers are one unit apart, so 0.45 leaves a gap between columns.
        data.setBarWidth(0.45f)
        return data
    }

    /**
     * Sets the card's layout, which must hold every id that buildChart looks up with !!, since a
     * missing id throws.
     */
    override fun setChartLayoutId() {
        chartLayoutId = R.layout.d_combined_chart_layout
    }

    /**
     * Receives the chart's id, type and title when the maximize button is tapped.
     */
    interface Listener {
        fun onCombinedChartClicked(id: Int, type: Int, name: String)
    }
}
