/*
 * Feeds a ViewPager2 one page per category, each a ChecklistFragment built from that category and
 * its index plus the shared checklistResponse, scrollToPosition and activity, always with the
 * NORMAL list type.
 */
package br.com.rz2.checklistfacil.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import br.com.rz2.checklistfacil.entity.Category
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.fragments.ChecklistFragment

class ChecklistAdapter2(
    private val fa: FragmentActivity,
    var categoryList: List<Category>?,
    var checklistResponse: ChecklistResponse?,
    var scrollToPosition: Int,
) :
    FragmentStateAdapter(fa) {

    /**
     * A null categoryList counts as zero pages, so the pager is given nothing to create.
     */
    override fun getItemCount(): Int = categoryList?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        return ChecklistFragment.newInstanceForCategory(
            categoryList!![position],
            position,
            checklistResponse,
            ChecklistFragment.ListType.NORMAL,
            scrollToPosition,
            fa
        )
    }
}
