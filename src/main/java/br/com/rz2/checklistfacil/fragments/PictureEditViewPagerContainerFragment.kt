package br.com.rz2.checklistfacil.fragments

import br.com.rz2.checklistfacil.databinding.FragmentPictureEditViewPagerContainerBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2

import adapters.PictureEditViewPagerAdapter

import model.PictureItem

import storage.PictureStore

import viewmodel.PictureEditViewModel

import kotlin.math.abs

class PictureEditViewPagerContainerFragment : Fragment() {

    /**
     * Variable for [FragmentPictureEditViewPagerContainerBinding] class
     */
    private var binding: FragmentPictureEditViewPagerContainerBinding? = null
    private val requireBinding: FragmentPictureEditViewPagerContainerBinding
        get() = binding!!
    private lateinit var pictureEditViewPagerAdapter: PictureEditViewPagerAdapter
    private lateinit var viewPager: ViewPager2
    val viewModel by activityViewModels<PictureEditViewModel>()
    private val cameraTag = "CAMERA_X"

    private fun setupAdapter(list: List<PictureItem>) {
        // The flag lives in the activity-scoped view model, so the adapter is built once per
        // activity; later picture emissions and empty lists are ignored.
        if (viewModel.isPagerInitialized() || list.isEmpty()) return
        pictureEditViewPagerAdapter = PictureEditViewPagerAdapter(parentFragmentManager, lifecycle, list)
        viewPager = requireBinding.pager
        viewPager.adapter = pictureEditViewPagerAdapter
        // The pending position is one-based: pending 3 selects index 2. Resetting it to -1 makes
        // it apply only once.
        if (viewModel.getPendingPosition() > 0) {
            viewModel.setCurrentPosition(viewModel.getPendingPosition() - 1)
            viewModel.setPendingPosition(-1)
        } else {
            viewModel.setCurrentPosition(0)
        }
        viewModel.setPagerInitialized(true)
        if (PictureStore.getPictures().isEmpty()) {
            activity?.finish()
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val previousPosition = viewModel.getCurrentPosition().value
                if (previousPosition != null) {
                    // Only one-page steps are written back; from 2 to 3 is recorded, but a jump
                    // from 2 to 5 leaves the stored position unchanged.
                    if (abs(previousPosition - position) == 1) {
                        viewModel.setCurrentPosition(position)
                    }
                }
            }
        })
    }

    private fun observePagerState() {
        // Stored positions drive the pager with a smooth scroll; a null index throws.
        viewModel.getCurrentPosition().observe(viewLifecycleOwner) { index ->
            viewPager.setCurrentItem(index!!, true)
        }
        viewModel.getUserInputEnabled().observe(viewLifecycleOwner) { userInputEnabled ->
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
        observeItems()
        observePagerState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding frees the destroyed view; requireBinding throws after this.
        binding = null
    }

    private fun observeItems() {
        viewModel.getPictures().observe(viewLifecycleOwner) {
            // A placeholder item with id -2 is appended as the last page
            setupAdapter(it!!.toMutableList().apply { add(PictureItem(-2L)) }.toList())
        }
    }
}
