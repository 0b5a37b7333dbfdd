/*
 * Picks the layout resource id for an item's answer scale and then finds the answer widgets inside
 * the inflated view. getLayoutToInflate checks the yes/no flag first, then text scales, then
 * numeric scales, and sends everything else to the two-faces scale. Each branch then varies by the
 * not-applicable, medal and alert flags or by AI and voice settings. The button and edit-text
 * getters search by view ids, so they need a view inflated from the layout chosen for the same
 * item. The class holds no state.
 */
package br.com.rz2.checklistfacil.kotlin.checklists.services

import android.view.View
import android.widget.EditText

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.Item
import br.com.rz2.checklistfacil.entity.ItemResponse
import br.com.rz2.checklistfacil.kotlin.checklists.providers.EvaluativeScaleLayoutProvider

import growthbook.FeatureFlags

import model.QuestionType

class RecognitionImageInflateScaleService {

    @SuppressWarnings("CyclomaticComplexMethod")
    private fun handleGoodBadScale(item: Item): Int {
        return when {
            // Não aplicável + Medalha + Com label
            item.isNotApply && item.hasMedal() -> {
                EvaluativeScaleLayoutProvider.scaleTwoFacesWithNaAndMedalWithAi
            }

            // Não aplicável + Alerta + Com label
            item.isNotApply && item.hasAlert() -> {
                EvaluativeScaleLayoutProvider.scaleTwoFacesWithNaAndAlertWithAi
            }

            // Não aplicável + Com label
            item.isNotApply && !item.hasMedal() && !item.hasAlert() -> {
                EvaluativeScaleLayoutProvider.scaleTwoFacesWithNaWithAi
            }

            // Com medalha + Com label
            !item.isNotApply && item.hasMedal() -> {
                EvaluativeScaleLayoutProvider.scaleTwoFacesWithMedalWithAi
            }

            // Com alerta + Com label
            !item.isNotApply && item.hasAlert() -> {
                EvaluativeScaleLayoutProvider.scaleTwoFacesWithAlertWithAi
            }

            // Padrão: Escala de 2 rostos + Com label
            else -> {
                EvaluativeScaleLayoutProvider.scaleTwoFacesWithAi
            }
        }
    }

    @SuppressWarnings("ReturnCount")
    private fun handleTextScale(item: Item, isVoiceFillEnabled: Boolean): Int {
        // A missing answer-with-AI object counts as disabled. When AI is enabled, it wins over
        // voice fill.
        val isAiEnabled = item.getItemAnswerWithAi()?.isEnabled ?: false

        if (isAiEnabled) {
            return handleInputScaleWithAi()
        }

        if (isVoiceFillEnabled) {
            return if (item.scale == QuestionType.TEXT.code) {
                EvaluativeScaleLayoutProvider.scaleInputTextVoiceAi
            } else {
                EvaluativeScaleLayoutProvider.scaleInputTextAreaVoiceAi
            }
        }

        // Only TEXT gets the single-line layout. Any other scale routed here, such as LONG_TEXT
        // from getLayoutToInflate, gets the text-area layout.
        return if (item.scale == QuestionType.TEXT.code) {
            R.layout.scale_input_text
        } else {
            R.layout.scale_input_text_area
        }
    }

    @SuppressWarnings("ReturnCount")
    private fun handleYesNoScale(item: Item): Int {
        // Unlike the two-faces scale, alert is checked before medal here. A not-applicable item
        // with both flags therefore gets scaleYesNoWithNaWithAlertWithAi.
        return when {
            item.isNotApply && item.hasAlert() -> {
                EvaluativeScaleLayoutProvider.scaleYesNoWithNaWithAlertWithAi
            }

            item.isNotApply && item.hasMedal() -> {
                EvaluativeScaleLayoutProvider.scaleYesNoWithNaWithMedalWithAi
            }

            !item.isNotApply && item.hasAlert() -> {
                EvaluativeScaleLayoutProvider.scaleYesNoWithAlertWithAi
            }

            !item.isNotApply && item.hasMedal() -> {
                EvaluativeScaleLayoutProvider.scaleYesNoWithMedalWithAi
            }

            item.isNotApply -> {
                EvaluativeScaleLayoutProvider.scaleYesNoWithNaWithAi
            }

            else -> {
                EvaluativeScaleLayoutProvider.scaleYesNoWithAi
            }
        }
    }

    private fun handleInputScaleWithAi(): Int = EvaluativeScaleLayoutProvider.inputScaleWithAi

    private fun handleNumericInputScaleWithAi(): Int = EvaluativeScaleLayoutProvider.numericInputScaleWithAi

    /**
     * Shared by getLayoutToInflate and getEditText, so both treat the same four codes as numeric.
     */
    private fun isNumericScale(scale: Int): Boolean = scale in listOf(
        QuestionType.MONETARY.code,
        QuestionType.INT.code,
        QuestionType.FLOAT.code,
        QuestionType.PERCENTAGE.code
    )

    @SuppressWarnings("ReturnCount")
    fun getLayoutToInflate(item: Item, isVoiceFillEnabled: Boolean): Int {
        return when {
            // The yes/no flag is checked before the scale code, so a yes/no item never reaches the
            // text or numeric branches.
            item.isHasYesNo -> handleYesNoScale(item)

            item.scale == QuestionType.TEXT.code || item.scale == QuestionType.LONG_TEXT.code ->
                handleTextScale(item, isVoiceFillEnabled)

            isNumericScale(item.scale) -> {
                val isAiEnabled = item.getItemAnswerWithAi()?.isEnabled ?: false

                // Layout com IA só quando o item tem IA habilitada e a flag está ativa
                val layout = if (isAiEnabled && FeatureFlags.isFeatureEnabled("feat_clf-28831_RI_validacao", false)) {
                    handleNumericInputScaleWithAi()
                } else {
                    null
                }

                layout ?: R.layout.scale_numeric_input
            }

            else -> handleGoodBadScale(item)
        }
    }

    @SuppressWarnings("ReturnCount")
    fun getNegativeButton(item: Item, view: View): View {
        return if (item.isHasYesNo) {
            view.findViewById<View>(EvaluativeScaleLayoutProvider.noButton)!!
        } else {
            view.findViewById<View>(EvaluativeScaleLayoutProvider.badButton)!!
        }
    }

    @SuppressWarnings("ReturnCount")
    fun getPositiveButton(item: Item, view: View): View {
        return if (item.isHasYesNo) {
            view.findViewById<View>(EvaluativeScaleLayoutProvider.yesButton)!!
        } else {
            view.findViewById<View>(EvaluativeScaleLayoutProvider.goodButton)!!
        }
    }

    fun getCheckedButton(itemResponse: ItemResponse, view: View): View {
        // An option of exactly 3 selects the positive button. Every other value, including unset
        // defaults, selects the negative one.
        return if (itemResponse.option == 3) {
            getPositiveButton(itemResponse.item, view)
        } else {
            getNegativeButton(itemResponse.item, view)
        }
    }

    @SuppressWarnings("ReturnCount")
    fun getEditText(item: Item, view: View): EditText? {
        val scale = item.scale

        if (scale == QuestionType.TEXT.code || scale == QuestionType.LONG_TEXT.code) {
            return view.findViewById(EvaluativeScaleLayoutProvider.inputText)
        }

        if (isNumericScale(scale)) {
            return view.findViewById(EvaluativeScaleLayoutProvider.numericInputText)
        }

        return null
    }
}
