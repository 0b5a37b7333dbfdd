/*
 * Arguments are read once in onCreate. onCreateView then builds the drawing view, but only for a
 * page that is not last, and subscribes to three view-model streams for as long as the view
 * exists. Each edit copies the view's strokes, motion events, colors and rotation into
 * ItemResponseFileTracker. An edit is either a change the SignatureView reports to its listener or
 * a rotation. A page that the pager builds again therefore restores from that copy. The undo and
 * rotate flags work as one-shot requests: a resumed page handles the request and sets the flag
 * back to false.
 */
package br.com.rz2.checklistfacil.fragments

import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.drawing.SignatureView
import app.drawing.VisibilityView
import br.com.rz2.checklistfacil.databinding.FragmentNewPictureEditViewPagerBinding
import com.bumptech.glide.Glide
import presentation.files.viewmodels.NewPictureEditViewModel
import tracker.ItemResponseFileTracker
import java.io.File

/**
 * One page of the picture edit pager: the picture with the given id, drawn on in a SignatureView.
 * The paint color, undo and rotate requests come from the activity's view model and act on the
 * page on screen; strokes, colors and rotation are kept in ItemResponseFileTracker under the
 * picture's id. The last page holds no picture and hides the footer.
 */
class NewPictureEditViewPagerFragment : Fragment() {

    /**
     * Exists only between onCreateView and onDestroyView.
     */
    private var binding: FragmentNewPictureEditViewPagerBinding? = null
    private val viewModel by activityViewModels<NewPictureEditViewModel>()
    /**
     * Stays null on the last page, or when the tracker has no picture for the id, so every use
     * goes through a null check.
     */
    private var drawingView: SignatureView? = null
    private var pictureId = 0L
    private var isLast = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was set, so instances must come from newInstance.
        pictureId = requireArguments().getLong(ARG_PICTURE_ID)
        isLast = requireArguments().getBoolean(ARG_IS_LAST)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNewPictureEditViewPagerBinding.inflate(inflater, container, false)
        // The cast matters because setupDrawingView relies on LinearLayout.LayoutParams after it
        // adds the view.
        val root = binding!!.root as LinearLayout
        if (!isLast) {
            setupDrawingView(root)
        }
        // Observers are attached on the last page too; there drawingView is null, so color and
        // undo do nothing, but pending requests are still reset.
        setupObservers()
        return root
    }

    override fun onResume() {
        super.onResume()
        // ViewPager2 resumes only the page on screen.
        viewModel.setFooterVisible(!isLast)
        // With no drawing view the comparison yields false, so the last page always disables undo.
        viewModel.setUndoEnabled(drawingView?.paths?.isNotEmpty() == true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are bound to viewLifecycleOwner and stop at this point as well.
        drawingView = null
        binding = null
    }

    private fun setupDrawingView(root: LinearLayout) {
        // A missing picture leaves the page empty, with no drawing view.
        val picture = ItemResponseFileTracker.findById(pictureId) ?: return

        val view = SignatureView(
            requireContext(),
            pictureId,
            true,
            object : VisibilityView {
                override fun show(visibility: Boolean) {
                    viewModel.setUndoEnabled(visibility)
                    saveCurrentPaths()
                }
            }
        )
        // A page made again shows the strokes and rotation kept for its picture.
        picture.paths?.let { view.setPath(it.filterIsInstance<Path>().toMutableList()) }
        // filterIsInstance silently drops stored entries of any other type.
        picture.colors?.let { view.setColors(it.filterIsInstance<Int>().toMutableList()) }
        picture.motionEvents?.let { view.setMotionEvents(ArrayList(it.filterIsInstance<MotionEvent>())) }
        view.rotation = picture.rotation

        // An in-memory bitmap takes precedence over the local file path.
        Glide
            .with(this)
            .load(picture.bitmap ?: picture.localFile?.let { File(it) })
            .into(view)

        root.addView(view)
        // The cast only works after addView, which gives the child LinearLayout params.
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Weight 1 gives the view the root's leftover space, and FIT_CENTER with adjustViewBounds
        // keeps the picture's aspect ratio.
        params.weight = 1F
        view.layoutParams = params
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.adjustViewBounds = true

        drawingView = view
    }

    private fun setupObservers() {
        // LiveData sends its current value on subscribe, so a newly built page starts with the
        // selected color.
        viewModel.paintColor.observe(viewLifecycleOwner) { color ->
            drawingView?.setColor(color)
        }
        viewModel.editMode.observe(viewLifecycleOwner) { undo ->
            if (undo == true && isResumed) {
                // onUndo reports the remaining strokes to the listener, which stores them.
                drawingView?.onUndo()
                // Resetting the flag stops the next page that resumes, or a new subscription, from
                // replaying the undo.
                viewModel.setEditMode(false)
            }
        }
        viewModel.rotateRequested.observe(viewLifecycleOwner) { rotate ->
            if (rotate == true && isResumed) {
                drawingView?.let {
                    // Cycles 0, 90, 180, 270; for example, 270 + 90 = 360, and 360 % 360 gives 0.
                    it.rotation = (it.rotation + 90F) % 360
                    saveCurrentPaths()
                }
                viewModel.setRotateRequested(false)
            }
        }
    }

    private fun saveCurrentPaths() {
        val view = drawingView ?: return
        // toList hands the tracker new lists, so strokes added to the view later do not change
        // what was stored.
        ItemResponseFileTracker.setPaths(view.paths.toList(), pictureId)
        ItemResponseFileTracker.setMotionEvents(view.motionEvents.toList(), pictureId)
        ItemResponseFileTracker.setColors(view.colors.toList(), pictureId)
        ItemResponseFileTracker.setRotation(view.rotation, pictureId)
    }

    companion object {
        private const val ARG_PICTURE_ID = "ARG_PICTURE_ID"
        private const val ARG_IS_LAST = "ARG_IS_LAST"

        /**
         * Bundling the arguments lets the fragment restore its picture id and last-page flag after
         * being recreated.
         */
        fun newInstance(pictureId: Long, isLast: Boolean): NewPictureEditViewPagerFragment =
            NewPictureEditViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PICTURE_ID, pictureId)
                    putBoolean(ARG_IS_LAST, isLast)
                }
            }
    }
}
