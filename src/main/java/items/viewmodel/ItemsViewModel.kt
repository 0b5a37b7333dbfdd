/*
 * Writes AI-produced answers for checklist item responses through four update use cases, each
 * launched in viewModelScope. Each action builds a Request, awaits the use case's Result, and
 * bumps a private counter LiveData on Success. Failures change nothing, except that
 * updateItemResponseFromAi still fires its completion callback.
 */
package items.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.result.Result
import domain.checklists.usecase.UpdateItemAnswerUseCase
import domain.checklists.usecase.UpdateItemOptionUseCase
import domain.checklists.usecase.UpdateItemResponseAiAnswerUseCase
import domain.checklists.usecase.UpdateItemResponseTextUseCase
import kotlinx.coroutines.launch

class ItemsViewModel(
  private val updateItemResponseFromAiUseCase: UpdateItemOptionUseCase,
  private val updateTextItemResponseFromAiUseCase: UpdateItemResponseTextUseCase,
  private val saveTextItemResponseFromAiUseCase: UpdateItemAnswerUseCase,
  private val saveAiValidationResponseUseCase: UpdateItemResponseAiAnswerUseCase,
) : ViewModel() {
  // Incremented after every successful update
  private val counter: MutableLiveData<Int> by lazy {
    // Created with no initial value, so value is null until the first increment, and
    // incrementCounter treats that null as 0.
    MutableLiveData<Int>()
  }

  fun saveAiValidationResponse(itemResponseId: Int, aiAnswerId: String, response: Boolean, bypassAIValidation: Boolean) {
    viewModelScope.launch {
      // The else branch takes Failure and any other Result subtype, so only Success changes the
      // counter.
      when (saveAiValidationResponseUseCase(UpdateItemResponseAiAnswerUseCase.Request(itemResponseId, aiAnswerId, response, bypassAIValidation))) {
        is Result.Success -> { incrementCounter() }
        else -> {}
      }
    }
  }

  fun saveTextItemResponseFromAi(aiAnswerId: String, itemResponseId: Int, resultText: String, correctAnswer: String?) {
    viewModelScope.launch {
      // The fourth request argument is always false on this path.
      when (saveTextItemResponseFromAiUseCase(UpdateItemAnswerUseCase.Request(itemResponseId, aiAnswerId, resultText, false, correctAnswer))) {
        is Result.Success -> { incrementCounter() }
        is Result.Failure -> {}
      }
    }
  }

  fun updateItemResponseFromAi(itemResponseId: Int, aiAnswerId: String, answer: Boolean, correctAnswer: String?, onCompletion: (() -> Unit)?) {
    viewModelScope.launch {
      // Maps true to option value 3 and false to 1, and updateItemResponseFromAiIcorrect sends 0.
      // onCompletion runs after either outcome, after the counter update on Success.
      when (updateItemResponseFromAiUseCase(UpdateItemOptionUseCase.Request(itemResponseId, aiAnswerId, if (answer) 3 else 1, correctAnswer))) {
        is Result.Success -> { incrementCounter(); onCompletion?.invoke() }
        is Result.Failure -> { onCompletion?.invoke() }
      }
    }
  }
  fun updateItemResponseFromAiIcorrect(itemResponseId: Int, aiAnswerId: String) {
    viewModelScope.launch {
      // Omits correctAnswer, so Request's default for that parameter applies.
      when (updateItemResponseFromAiUseCase(UpdateItemOptionUseCase.Request(itemResponseId, aiAnswerId, 0))) {
        is Result.Success -> { incrementCounter() }
        is Result.Failure -> {}
      }
    }
  }

  fun updateTextItemResponseFromAi(itemResponseId: Int, resultText: String) {
    viewModelScope.launch {
      when (updateTextItemResponseFromAiUseCase(UpdateItemResponseTextUseCase.Request(itemResponseId, resultText))) {
        is Result.Success -> { incrementCounter() }
        is Result.Failure -> {}
      }
    }
  }

  private fun incrementCounter() {
    // viewModelScope resumes on Dispatchers.Main.immediate, so setting value directly is allowed
    // here. For example, null becomes 1, then 2.
    counter.value = (counter.value ?: 0) + 1
  }
}
