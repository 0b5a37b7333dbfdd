/*
 * Pager adapter that builds one ChecklistFragment per category. Each fragment receives the
 * category, its page index, the checklist response, the NORMAL list type, the scroll position and
 * the activity. The page count follows the size of the category list, which is read on each call.
 */
package br.com.rz2.checklistfacil.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.fragments.ChecklistFragment;

import java.util.List;

public class ChecklistAdapter extends FragmentStatePagerAdapter {

    private final List<Category> categoryList;
    private final ChecklistResponse checklistResponse;
    private final int scrollToPosition;
    private Activity activity;

    /**
     * Constructor
     *
     * @param fmgr           FragmentManager
     * @param categoryList   categories list
     * @param checklistResponse checklist
     * @param scrollToPosition  scroll to position
     */
    public ChecklistAdapter(FragmentManager fmgr, List<Category> categoryList, ChecklistResponse checklistResponse, int scrollToPosition, Activity activity) {
        super(fmgr);
        this.categoryList = categoryList;
        this.checklistResponse = checklistResponse;
        this.scrollToPosition = scrollToPosition;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.categoryList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Called when the pager needs a page it does not hold. Every page receives the same
        // scrollToPosition, and pages are built again after each notifyDataSetChanged because
        // getItemPosition marks all of them as gone.
        return ChecklistFragment.newInstanceForCategory(this.categoryList.get(position), position, checklistResponse, ChecklistFragment.ListType.NORMAL, scrollToPosition, activity);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: força a recriação das páginas no notifyDataSetChanged
        return -2;
    }

}
