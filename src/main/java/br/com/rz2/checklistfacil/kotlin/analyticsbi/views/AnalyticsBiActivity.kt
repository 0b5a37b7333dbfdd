package br.com.rz2.checklistfacil.kotlin.analyticsbi.views

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.ui.binding.WebViewDialogBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiResponse
import br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels.AnalyticsBiVM

/**
 * Analytics BI screen: lists the company's BI dashboards in the spinner and shows the selected one
 * in the web view, through the embed URL the API returns for the workspace and dashboard.
 */
class AnalyticsBiActivity : Hilt_AnalyticsBiActivity() {

    private val analyticsBiVM by viewModels<AnalyticsBiVM>()
    private lateinit var binding: WebViewDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_analytics_bi)

        setSupportActionBar(binding.includedActionBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.title_analytics_bi)

        setWebView()
        setObservers()

        showLoading(true)
        analyticsBiVM.loadDashboards()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        // The embedded BI dashboard is a script page, and its links stay inside this web view.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
    }

    private fun setObservers() {
        analyticsBiVM.dashboards.observe(this) { response ->
            showLoading(false)
            setDashboards(response)
        }

        analyticsBiVM.dashboardZohoUrl.observe(this) { url ->
            showLoading(false)
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Fills the spinner with the dashboard names and starts on the one the API marks as selected;
     * choosing an item loads that dashboard's embed URL.
     */
    private fun setDashboards(response: AnalyticsBiResponse) {
        val payload = response.payload
        val dashboards = payload.dashboards

        binding.spinnerSelect.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, dashboards)

        val selected = dashboards.indexOf(payload.selectedDashboard)
        if (selected >= 0) {
            binding.spinnerSelect.setSelection(selected)
        }

        binding.spinnerSelect.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    showLoading(true)
                    analyticsBiVM.getDashboardZohoUrl(payload.workspace, dashboards[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    private fun showLoading(show: Boolean) {
        binding.includedFooter.loadingLayout.visibility = if (show) View.VISIBLE else View.GONE
    }
}
