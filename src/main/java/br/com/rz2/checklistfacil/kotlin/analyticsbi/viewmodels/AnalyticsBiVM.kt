package br.com.rz2.checklistfacil.kotlin.analyticsbi.viewmodels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.rz2.checklistfacil.kotlin.analyticsbi.models.AnalyticsBiResponse
import br.com.rz2.checklistfacil.kotlin.analyticsbi.services.AnalyticsBiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnalyticsBiVM : ViewModel() {
    private val _dashboards = MutableLiveData<AnalyticsBiResponse>()

    val dashboards: LiveData<AnalyticsBiResponse> = _dashboards

    private val _dashboardZohoUrl = MutableLiveData<String>()

    val dashboardZohoUrl: LiveData<String> = _dashboardZohoUrl

    fun getDashboardZohoUrl(workspace: String, dashboard: String) {
        // Runs on the IO dispatcher because execute() blocks; results go out through postValue,
        // which is safe off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val analyticsBiService = AnalyticsBiService().getDashboardZohoUrl(workspace, dashboard)

            val requestResult = analyticsBiService?.execute()
            val analyticsBiResponse = requestResult?.body()
            val isSuccess = requestResult?.isSuccessful

            // This test throws a NullPointerException if the service returned null, if the request
            // failed before a response, or if a body's success flag is null; the error branch only
            // covers an unsuccessful status or a false success.
            if (isSuccess!! && analyticsBiResponse?.success!!) {
                _dashboardZohoUrl.postValue(analyticsBiResponse!!.payload.embededUrl)
            } else {
                Log.e(">>","error")
            }

        }
    }

    fun loadDashboards() {
        viewModelScope.launch(Dispatchers.IO) {
            val analyticsBiService = AnalyticsBiService().getDashboards()

            val requestResult = analyticsBiService?.execute()
            val analyticsBiResponse = requestResult?.body()
            val isSuccess = requestResult?.isSuccessful

            // Only a successful status with success set to true publishes; otherwise observers
            // keep the old value.
            if (isSuccess!! && analyticsBiResponse?.success!!) {
                _dashboards.postValue(analyticsBiResponse!!)
            } else {
                Log.e(">>","error")
            }
        }
    }
}
