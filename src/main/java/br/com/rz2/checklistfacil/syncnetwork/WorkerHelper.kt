/*
 * Builds one-time WorkManager requests for a given worker class. When a feature flag is on and the
 * session's company is not in an exclusion list, the request also requires a connected network
 * before the work runs.
 */
package br.com.rz2.checklistfacil.syncnetwork

import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import br.com.rz2.checklistfacil.session.SessionRepository
import growthbook.FeatureFlags

object WorkerHelper {
    private val constraints =
        Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    private val constraintAvoidCompanyList =
        listOf(
            5345,
        )

    var userCompanyId: Int = 0

    init {
        // The company id is read once, when the object is first accessed, so a later session
        // change is not seen unless userCompanyId is reassigned.
        userCompanyId = SessionRepository.getSession().companyId.toInt()
    }

    @JvmStatic
    fun <T : ListenableWorker> builderRequestWorkerUtil(clazz: Class<T>): OneTimeWorkRequest.Builder {
        val isEnable = FeatureFlags.isFeatureEnabled("feat_clf-23010_internet-worker-constraint", true)
        return OneTimeWorkRequest
            .Builder(clazz)
            .apply {
                if (isEnable && !constraintAvoidCompanyList.contains(userCompanyId)) {
                    setConstraints(constraints)
                }
            }
    }
}
