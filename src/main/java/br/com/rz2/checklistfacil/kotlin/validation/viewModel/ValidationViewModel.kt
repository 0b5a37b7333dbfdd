/*
 * Runs validation of checklist item responses and exposes the results to the UI.
 * observeAndValidateResponses collects the response flow from the validation use case into a state
 * flow that observers read as LiveData. validateAndProcessItem loads one item's data from the
 * local repositories into a ValidationContext, picks a validation service by the item's scale and
 * runs it. It then stores the outcome through the update use case. Any exception raised while
 * loading or validating is logged, and the item is stored as invalid.
 */
package br.com.rz2.checklistfacil.kotlin.validation.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import br.com.rz2.checklistfacil.kotlin.validation.data.datasource.local.entity.ItemResponseValidationEntity
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory
import br.com.rz2.checklistfacil.kotlin.validation.domain.model.ValidationContext
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.UpdateValidItemUseCase
import br.com.rz2.checklistfacil.kotlin.validation.domain.usecase.ValidateItemUseCase
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ValidationViewModel(
    private val validateItemUseCase: ValidateItemUseCase,
    private val updateValidItemUseCase: UpdateValidItemUseCase,
    private val itemValidationFactory: ItemValidationFactory,
    private val itemLocalRepository: ItemLocalRepository,
    private val itemValidationLocalRepository: ItemValidationLocalRepository,
    private val itemResponseLocalRepository: ItemResponseLocalRepository,
    private val itemOptionLocalRepository: ItemOptionLocalRepository,
    private val itemResponseOptionLocalRepository: ItemResponseOptionLocalRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    /**
     * Starts as an empty list, so observers see an empty list before the first emission; entries
     * may be null.
     */
    private val _responsesFlow = MutableStateFlow<List<ItemResponseValidationEntity?>>(emptyList())
    val responsesFlow = _responsesFlow.asLiveData()

    fun observeAndValidateResponses(checklistResponseId: Int) {
        viewModelScope.launch {
            // distinctUntilChanged drops a list equal to the previous one, so observers are not
            // notified again for identical results.
            validateItemUseCase(checklistResponseId).distinctUntilChanged().collect { responses ->
                _responsesFlow.value = responses
            }
        }
    }

    fun validateAndProcessItem(itemResponse: ItemResponseValidationEntity) {
        viewModelScope.launch(ioDispatcher) {
            // Both the data loading and the validation run inside runCatching. A missing row,
            // which throws at the non-null assertions in buildValidationContext, therefore ends as
            // a failure instead of a crash.
            val validationResult = runCatching {
                val context = buildValidationContext(itemResponse)
                itemValidationFactory
                    .getValidationService(context.item.scale)
                    .invoke(context)
            }

            validationResult.exceptionOrNull()?.let(::logError)

            // The item counts as valid when validation completed without throwing
            val success = validationResult.isSuccess
            // The status is keyed by the response's id, not its itemId.
            updateItemStatus(itemResponse.id.toLong(), success)
        }
    }

    private suspend fun buildValidationContext(itemResponse: ItemResponseValidationEntity): ValidationContext {
        // This switches to the IO dispatcher here, so the repository reads stay off the caller's
        // thread whichever dispatcher calls it.
        return withContext(ioDispatcher) {
            val item = itemLocalRepository.getById(itemResponse.itemId)
            val itemValidation = itemValidationLocalRepository.getByItemId(itemResponse.itemId)
            val itemResponseEntity = itemResponseLocalRepository.getById(itemResponse.id)
            // Both the first checked option and the full list of checked options are loaded, and
            // the context carries both.
            val itemResponseCheckedOption = itemResponseOptionLocalRepository.getFirstByItemIdChecked(itemResponse.id)
            val itemOptions = itemOptionLocalRepository.findAllByItemId(itemResponse.itemId)
            val itemResponseOptions = itemResponseOptionLocalRepository.findAllCheckedByItemResponseId(itemResponse.id)
            // The item, its validation and its response must exist, or `!!` throws. The checked
            // option may be null.
            ValidationContext(
                item = item!!,
                itemValidation = itemValidation!!,
                itemResponse = itemResponseEntity!!,
                itemResponseOption = itemResponseCheckedOption,
                itemResponseOptionList = itemResponseOptions,
                itemOptions = itemOptions,
            )
        }
    }

    private fun logError(error: Throwable) {
        Log.e("ValidationViewModel", "Validation error", error)
    }

    /**
     * The write runs in its own coroutine with its own runCatching, so a failed status write is
     * only logged.
     */
    private fun updateItemStatus(
        itemId: Long,
        isValid: Boolean,
    ) = viewModelScope.launch(Dispatchers.IO) {
        runCatching { updateValidItemUseCase(itemId, isValid) }
            .onFailure(::logError)
    }
}
