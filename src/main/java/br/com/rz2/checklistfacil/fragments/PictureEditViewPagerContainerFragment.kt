/*
 * Shows attached pictures in a ViewPager2 and keeps its page in step with a view model shared by
 * the activity. onCreateView inflates the binding, then subscribes to the attachment list and to
 * the position and input-enabled values. The first non-empty list builds the adapter and picks the
 * start page. After that, positionSource drives setCurrentItem, while one-page swipes are written
 * back to positionSource.
 */
package br.com.rz2.checklistfacil.fragments

import br.com.rz2.checklistfacil.databinding.FragmentPictureEditViewPagerContainerBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import app.gallery.BottomGalleryPic

import tracker.ItemResponseFileTracker

import presentation.files.viewmodels.NewPictureEditViewModel

import kotlin.math.abs

class PictureEditViewPagerContainerFragment : Fragment() {

    /**
     * Variable for [FragmentPictureEditViewPagerContainerBinding] class
     */
    private var binding: FragmentPictureEditViewPagerContainerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws because binding
     * is null.
     */
    private val requireBinding: FragmentPictureEditViewPagerContainerBinding
        get() = binding!!
    private lateinit var pictureEditViewPagerAdapter: GalleryPagerAdapter
    private lateinit var viewPager: ViewPager2
    val viewModel by activityViewModels<NewPictureEditViewModel>()
    private val cameraTag = "CAMERA_X"

    private fun setupAdapter(list: List<BottomGalleryPic>) {
        // The adapter is built once per view; later picture emissions and empty lists are ignored.
        if (requireBinding.pager.adapter != null || list.isEmpty()) return
        pictureEditViewPagerAdapter = GalleryPagerAdapter(parentFragmentManager, lifecycle, list)
        viewPager = requireBinding.pager
        viewPager.adapter = pictureEditViewPagerAdapter
        // A positive pendingPosition is one above the target (3 opens page 2) and is reset to -1
        // so it applies once; page 0 is set only on first setup, so an existing position is kept.
        if (viewModel.pendingPosition > 0) {
            viewModel.setPosition(viewModel.pendingPosition - 1)
            viewModel.setPendingPosition(-1)
        } else if (!viewModel.pagerInitialized) {
            viewModel.setPosition(0)
        }
        viewModel.setPagerInitialized(true)
        // With no tracked pictures the host activity is finished, though the adapter stays
        // attached and the callback below is still registered.
        if (ItemResponseFileTracker.getPictures().isEmpty()) {
            activity?.finish()
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val previousPosition = viewModel.positionSource.value
                if (previousPosition != null) {
                    // Pages selected by the observer already equal positionSource, a difference of
                    // 0, so nothing is written back and no loop forms; a swipe from 2 to 3 differs
                    // by 1 and is stored.
                    if (abs(previousPosition - position) == 1) {
                        viewModel.setPosition(position)
                    }
                }
            }
        })
    }

    private fun observePagerState() {
        viewModel.positionSource.observe(viewLifecycleOwner) { index ->
            viewPager.setCurrentItem(index!!, true)
        }
        viewModel.userInputEnabled.observe(viewLifecycleOwner) { userInputEnabled ->
            viewPager.isUserInputEnabled = userInputEnabled!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPictureEditViewPagerContainerBinding.inflate(inflater, container, false)
        val view = requireBinding.root
        setup()
        return view
    }

    private fun setup() {
        viewPager = requireBinding.pager
        observeItems()
        observePagerState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be released; requireBinding throws until the next
        // onCreateView.
        binding = null
    }

    private fun observeItems() {
        viewModel.attachmentsSource.observe(viewLifecycleOwner) {
            // A placeholder item with id -2 is appended as the last page
            setupAdapter(it!!.toMutableList().apply { add(BottomGalleryPic(-2L)) }.toList())
        }
    }
}
