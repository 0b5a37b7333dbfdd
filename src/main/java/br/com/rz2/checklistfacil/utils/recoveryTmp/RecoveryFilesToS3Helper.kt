/*
 * Parses a JSON recovery configuration and returns the evaluation ids that it lists for one
 * company.
 */
package br.com.rz2.checklistfacil.utils.recoveryTmp

import android.util.Log
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RecoveryFilesToS3Helper {

    private val TAG: String = RecoveryFilesToS3Helper::class.java.simpleName

    fun getEvaluationsToRecover(gbJsonString: String?, companyId: Int): List<Long> {
        Log.i(TAG, "Recover config string $gbJsonString")
        // A null string gives an empty list. Entries for other companies are dropped, and the
        // lists of matching entries are joined in order, keeping duplicates.
        return gbJsonString?.let {
            GsonInstrumentation.fromJson(Gson(), gbJsonString, RecoveryS3MediaConfiguration::class.java).filesToRecover.filter {
                    filesToRecover -> filesToRecover.companyId == companyId
            }.flatMap {
                it.evaluations
            }
        } ?: emptyList()
    }

}
