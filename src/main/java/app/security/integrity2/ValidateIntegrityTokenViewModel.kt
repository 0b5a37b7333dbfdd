/*
 * Fetches an integrity token, verifies it, and publishes the result as a Boolean LiveData. Only
 * the first value of each flow is used.
 */
package app.security.integrity2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.security.integrity.IntegrityTokenGeneratorUseCase
import app.security.integrity.IntegrityTokenVerifier
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ValidateIntegrityTokenViewModel(
    private val integrityTokenGeneratorUseCase: IntegrityTokenGeneratorUseCase,
    private val validateIntegrityTokenUseCase: IntegrityTokenVerifier,
) : ViewModel() {
    /**
     * Starts as true, so observers read the token as valid until a check completes.
     */
    private val _valid = MutableLiveData<Boolean>(true)
    val valid: MutableLiveData<Boolean> = _valid

    fun validateIntegrityToken() {
        viewModelScope.launch {
            // Every failure is swallowed; any failure marks the token as invalid.
            val failure = runCatching {
                integrityTokenGeneratorUseCase()
                    .first()
                    ?.let {
                        val isValid = validateIntegrityTokenUseCase.verify(it).first()
                        // This runs on viewModelScope's main dispatcher, so assigning value
                        // directly is allowed.
                        _valid.value = isValid
                    }
            }.exceptionOrNull()
            if (failure != null) {
                _valid.value = false
            }
        }
    }
}
