/*
 * Supplies a tab pager with one list fragment per position. Positions 0 to 3 each build a fresh
 * fragment whose arguments carry its own index under the "TAB" key. The adapter keeps the newest
 * instance of each so that refreshFragment can later ask that fragment to reload. The pager learns
 * the tab count from getCount, which returns the count given to the constructor, so that count and
 * the four handled positions must agree.
 */
package br.com.rz2.checklistfacil.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.rz2.checklistfacil.fragments.ListChecklistCompletedListFragment;
import br.com.rz2.checklistfacil.fragments.ListChecklistScheduledListFragment;
import br.com.rz2.checklistfacil.fragments.ListChecklistStartedListFragment;
import br.com.rz2.checklistfacil.fragments.ListWorkflowFragment;

public class DashboardAdapter extends FragmentStatePagerAdapter {

    /**
     * Tab count chosen by the caller. getItem builds fragments only for positions 0 to 3 and
     * returns null for any other, so a count above 4 leaves positions with no fragment.
     */
    private int mNumOfTabs;

    /**
     * Latest fragment built for each position. Each is null until getItem has run for that
     * position, and it is replaced whenever getItem builds that position again.
     */
    private ListChecklistStartedListFragment mListChecklistStartedListFragment;
    private ListChecklistCompletedListFragment mListChecklistCompletedListFragment;
    private ListChecklistScheduledListFragment mListChecklistScheduledListFragment;
    private ListWorkflowFragment mListWorkflowFragment;

    public DashboardAdapter(FragmentManager fragmentManager, int numberOfTabs) {
        super(fragmentManager);
        this.mNumOfTabs = numberOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Each case stores its own position in the bundle and in the matching field before
        // returning the fragment. For example, position 2 builds a scheduled-list fragment with
        // TAB = 2.
        switch (position) {
            case 0:
                Bundle bundleStartedChecks = new Bundle();
                bundleStartedChecks.putInt("TAB", 0);
                mListChecklistStartedListFragment = new ListChecklistStartedListFragment();
                mListChecklistStartedListFragment.setArguments(bundleStartedChecks);

                return mListChecklistStartedListFragment;
            case 1:
                Bundle bundleCompletedChecks = new Bundle();
                bundleCompletedChecks.putInt("TAB", 1);
                mListChecklistCompletedListFragment = new ListChecklistCompletedListFragment();
                mListChecklistCompletedListFragment.setArguments(bundleCompletedChecks);

                return mListChecklistCompletedListFragment;
            case 2:
                Bundle bundleScheduledChecks = new Bundle();
                bundleScheduledChecks.putInt("TAB", 2);
                mListChecklistScheduledListFragment = new ListChecklistScheduledListFragment();
                mListChecklistScheduledListFragment.setArguments(bundleScheduledChecks);

                return mListChecklistScheduledListFragment;
            case 3:
                Bundle bundleWorkflow = new Bundle();
                bundleWorkflow.putInt("TAB", 3);
                mListWorkflowFragment = new ListWorkflowFragment();
                mListWorkflowFragment.setArguments(bundleWorkflow);

                return mListWorkflowFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * Reloads the stored fragment for a tab: 0 and 1 call reloadChecklists, 2 calls loadSchedules,
     * and any other position, including 3, does nothing. A fragment not yet built is skipped. Any
     * exception thrown by the reload is caught and only printed, so the caller never sees a
     * failure.
     */
    public void refreshFragment(int position) {
        try {
            switch (position) {
                case 0:
                    if (mListChecklistStartedListFragment != null) {
                        mListChecklistStartedListFragment.reloadChecklists();
                    }
                    return;
                case 1:
                    if (mListChecklistCompletedListFragment != null) {
                        mListChecklistCompletedListFragment.reloadChecklists();
                    }
                    return;
                case 2:
                    // The scheduled tab reloads through loadSchedules instead of reloadChecklists.
                    if (mListChecklistScheduledListFragment != null) {
                        mListChecklistScheduledListFragment.loadSchedules();
                    }
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
