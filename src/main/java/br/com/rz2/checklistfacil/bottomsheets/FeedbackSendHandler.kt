package br.com.rz2.checklistfacil.bottomsheets

// Forwards the sent feedback to the fragment's callback and removes the fragment.
internal class FeedbackSendHandler(private val fragment: BottomSheetFragment) :
    (List<String>, String) -> Unit {

    /**
     * The callback runs before removal, while the fragment is still attached; a null callback
     * still removes the fragment.
     */
    override fun invoke(options: List<String>, commentary: String) {
        fragment.callback?.onSendFeedback(options, commentary)
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commit()
    }
}
