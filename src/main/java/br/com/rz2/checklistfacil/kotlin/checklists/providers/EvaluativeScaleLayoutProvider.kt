/*
 * Gives named accessors to the layout and view ids used by evaluative scale inputs that have AI
 * support. Each getter returns an R constant directly, so the values are the generated resource
 * ids and nothing is computed or stored. Getters reading R.layout name whole layout files to
 * inflate, while those reading R.id name single views such as buttons and inputs.
 */
package br.com.rz2.checklistfacil.kotlin.checklists.providers

import br.com.rz2.checklistfacil.R

/**
 * The class itself holds nothing; all members live in the companion object.
 */
class EvaluativeScaleLayoutProvider {

    companion object {

        val badButton: Int
            get() = R.id.bad_button

        val goodButton: Int
            get() = R.id.good_button

        /**
         * The layout getters cover text, text-area and numeric inputs, plus yes/no and two-faces
         * scales combined with Na, alert or medal.
         */
        val inputScaleWithAi: Int
            get() = R.layout.evaluative_scale_input_with_ai

        val inputText: Int
            get() = R.id.input_text

        val noButton: Int
            get() = R.id.no_button

        val numericInputScaleWithAi: Int
            get() = R.layout.evaluative_scale_numeric_input_with_ai

        val numericInputText: Int
            get() = R.id.numeric_input_text

        val scaleInputTextAreaVoiceAi: Int
            get() = R.layout.evaluative_scale_input_text_area_voice_ai

        val scaleInputTextVoiceAi: Int
            get() = R.layout.evaluative_scale_input_text_voice_ai

        val scaleTwoFacesWithAi: Int
            get() = R.layout.evaluative_scale_two_faces_with_ai

        val scaleTwoFacesWithAlertWithAi: Int
            get() = R.layout.evaluative_scale_two_faces_with_alert_with_ai

        val scaleTwoFacesWithMedalWithAi: Int
            get() = R.layout.evaluative_scale_two_faces_with_medal_with_ai

        val scaleTwoFacesWithNaAndAlertWithAi: Int
            get() = R.layout.evaluative_scale_two_faces_with_na_and_alert_with_ai

        val scaleTwoFacesWithNaAndMedalWithAi: Int
            get() = R.layout.evaluative_scale_two_faces_with_na_and_medal_with_ai

        val scaleTwoFacesWithNaWithAi: Int
            get() = R.layout.evaluative_scale_two_faces_with_na_with_ai

        val scaleYesNoWithAi: Int
            get() = R.layout.evaluative_scale_yes_no_with_ai

        val scaleYesNoWithAlertWithAi: Int
            get() = R.layout.evaluative_scale_yes_no_with_alert_with_ai

        val scaleYesNoWithMedalWithAi: Int
            get() = R.layout.evaluative_scale_yes_no_with_medal_with_ai

        val scaleYesNoWithNaWithAi: Int
            get() = R.layout.evaluative_scale_yes_no_with_na_with_ai

        val scaleYesNoWithNaWithAlertWithAi: Int
            get() = R.layout.evaluative_scale_yes_no_with_na_with_alert_with_ai

        val scaleYesNoWithNaWithMedalWithAi: Int
            get() = R.layout.evaluative_scale_yes_no_with_na_with_medal_with_ai

        val yesButton: Int
            get() = R.id.yes_button
    }
}
