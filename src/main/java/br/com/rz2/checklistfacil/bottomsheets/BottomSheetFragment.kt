package br.com.rz2.checklistfacil.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/**
 * Feedback sheet laid over the host screen: the host adds it over its content, the sheet hands the
 * chosen options and the comment to the host's [FeedbackCallback] and then removes itself.
 */
class BottomSheetFragment : Fragment() {

    interface FeedbackCallback {
        fun onSendFeedback(tags: List<String>, feedback: String)
    }

    /** The host activity, when it takes the feedback; set on attach. */
    var callback: FeedbackCallback? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? FeedbackCallback
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent(FeedbackContent(this@BottomSheetFragment))
    }

    companion object {
        fun newInstance(): BottomSheetFragment = BottomSheetFragment()
    }
}
