package recovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Sends the files of the given evaluations to S3 through [recoveryFileUseCase]; the use case
 * uploads each evaluation's files and then sends the evaluation.
 */
class RecoveryFilesToS3ViewModel(
    private val recoveryFileUseCase: RecoveryFileUseCase
) : ViewModel() {

    fun recoverFiles(evaluations: List<Long>, companyId: Int) {
        viewModelScope.launch {
            recoveryFileUseCase.execute(
                RecoveryFileUseCase.Request(companyId = companyId, evaluations = evaluations)
            ).collect()
        }
    }
}
