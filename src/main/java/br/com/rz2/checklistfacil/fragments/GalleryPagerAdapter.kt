/*
 * Feeds ViewPager2 one edit fragment per gallery picture, in list order, with the page count equal
 * to the list size.
 */
package br.com.rz2.checklistfacil.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gallery.BottomGalleryPic

class GalleryPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val galleryList: List<BottomGalleryPic>
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Each fragment gets the picture id and a last-page flag; for example, in a three-item list
     * only position 2 gets true.
     */
    override fun createFragment(position: Int): Fragment = NewPictureEditViewPagerFragment
        .newInstance(galleryList[position].id, position == galleryList.size - 1)

    override fun getItemCount(): Int = galleryList.size
}
