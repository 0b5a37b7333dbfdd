/*
 * Exposes the dashboard list and a dashboard's embed URL as LiveData, loading each on the IO
 * dispatcher through a new AnalyticsBiService. Each loader executes the call synchronously, treats
 * an IOException as having no response, and posts only when both the HTTP status and the body's
 * success flag are true. Otherwise it logs and leaves the LiveData unchanged. postValue is used
 * because the work runs off the main thread.
 */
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

import java.io.IOException

class AnalyticsBiVM : ViewModel() {
    /**
     * The mutable backing fields stay private, so observers can only read through the LiveData
     * properties.
     */
    private val _dashboards = MutableLiveData<AnalyticsBiResponse>()

    val dashboards: LiveData<AnalyticsBiResponse> = _dashboards

    private val _dashboardZohoUrl = MutableLiveData<String>()

    val dashboardZohoUrl: LiveData<String> = _dashboardZohoUrl

    fun getDashboardZohoUrl(workspace: String, dashboard: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val analyticsBiService = AnalyticsBiService().getDashboardZohoUrl(workspace, dashboard)

            // execute blocks until the response arrives, which is acceptable on the IO dispatcher;
            // only IOException is caught, so any other exception escapes into the coroutine.
            val requestResult = try { analyticsBiService?.execute() } catch (e: IOException) { null }
            val analyticsBiResponse = requestResult?.body()
            val isSuccess = requestResult?.isSuccessful

            // A null service, a request that failed before a response, or a null success flag
            // takes the error branch, as do an unsuccessful status and a false success.
            if (isSuccess == true && analyticsBiResponse?.success == true) {
                // The !! cannot fail here, because the condition above already required a non-null
                // body.
                _dashboardZohoUrl.postValue(analyticsBiResponse!!.payload.embededUrl)
            } else {
                Log.e(">>","error")
            }

        }
    }

    fun loadDashboards() {
        viewModelScope.launch(Dispatchers.IO) {
            val analyticsBiService = AnalyticsBiService().getDashboards()

            val requestResult = try { analyticsBiService?.execute() } catch (e: IOException) { null }
            val analyticsBiResponse = requestResult?.body()
            val isSuccess = requestResult?.isSuccessful

            if (isSuccess == true && analyticsBiResponse?.success == true) {
                _dashboards.postValue(analyticsBiResponse!!)
            } else {
                Log.e(">>","error")
            }
        }
    }
}
