/*
 * Base ViewModel exposing the user's system color as a StateFlow of UiResult that starts Empty.
 * getUserSystemColor switches it to Loading, then replaces it with each value the use case emits
 * once the converter has turned that value into a Compose Color result.
 */
package br.com.rz2.checklistfacil.common.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import converter.UserSystemColorConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color
import ui.result.UiResult
import usecase.systemcolor.GetUserSystemColorUseCase

open class BaseViewModel(
    private val getUserSystemColorUseCase: GetUserSystemColorUseCase,
    private val getUserSystemColorConverter: UserSystemColorConverter
) : ViewModel() {
    private val _userSystemColorFlow = MutableStateFlow<UiResult<Color>>(UiResult.Empty)

    val userSystemColorFlow: StateFlow<UiResult<Color>>
        get() = _userSystemColorFlow.asStateFlow()

    fun getUserSystemColor() {
        // Each call starts its own collector in viewModelScope, and collection ends when the
        // ViewModel is cleared.
        viewModelScope.launch {
            _userSystemColorFlow.value = UiResult.Loading

            getUserSystemColorUseCase.execute()
                .map { getUserSystemColorConverter.convert(it) }
                .collect{ _userSystemColorFlow.value = it }
        }
    }
}
