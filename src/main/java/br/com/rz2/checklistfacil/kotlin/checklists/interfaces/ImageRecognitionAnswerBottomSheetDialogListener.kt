/*
 * Receives the verdict chosen on the image-recognition answer sheet, one callback per button.
 */
package br.com.rz2.checklistfacil.kotlin.checklists.interfaces

interface ImageRecognitionAnswerBottomSheetDialogListener {
    fun onCorrectClick()
    fun onIncorrectClick()
}
