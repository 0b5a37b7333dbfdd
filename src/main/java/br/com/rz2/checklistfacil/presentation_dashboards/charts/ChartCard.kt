package br.com.rz2.checklistfacil.presentation_dashboards.charts

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import br.com.rz2.checklistfacil.R

/**
 * The parts every dashboard chart card shares (layouts chart_*): lock icon, error and empty views,
 * the content layout and the info icon that opens the chart full screen.
 */
internal class ChartCard(cardView: CardView) {
    val lock: ImageView = cardView.findViewById<ImageView>(R.id.image_view_lock)!!
    val errorView: View = cardView.findViewById<View>(R.id.error_view)!!
    val emptyView: View = cardView.findViewById<View>(R.id.empty_view)!!
    val contentLayout: LinearLayout = cardView.findViewById<LinearLayout>(R.id.chart_content_layout)!!
    val info: ImageView = cardView.findViewById<ImageView>(R.id.image_view_info)!!

    /**
     * Shows the lock for a locked chart and, instead of the content, the error view for a chart the
     * server could not send or the empty view for one without data. Returns whether the content
     * can be drawn.
     */
    fun prepare(locked: Boolean?, networkError: Boolean?, empty: Boolean): Boolean {
        if (locked == true) {
            lock.visibility = View.VISIBLE
        }
        if (networkError == true) {
            errorView.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
            return false
        }
        if (empty) {
            emptyView.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE
            return false
        }
        return true
    }
}
