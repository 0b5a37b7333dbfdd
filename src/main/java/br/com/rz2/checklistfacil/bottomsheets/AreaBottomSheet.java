/*
 * Shows a bottom sheet for one checklist area with up to two tappable rows: one for the area's
 * action plans and one for the area's scale. newInstance puts the area name, area id and checklist
 * response into the fragment arguments and stores the callback in a field. onCreateView reads the
 * arguments back, loads the category and its local action plans, and decides which rows show and
 * which icons they use. Tapping a row sends the matching AreaAction to the callback and dismisses
 * the sheet, and onStart opens the sheet fully expanded.
 */
package br.com.rz2.checklistfacil.bottomsheets;

import app.ui.binding.ContentBaseBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.businessLogic.ActionPlanResponseBL;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.utils.Constant;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.sql.SQLException;

/**
 * AreaBottomSheet, this view is view with area, it allows to create an action plan or update an area
 */

public class AreaBottomSheet extends BottomSheetDialogFragment {
    /**
     * Tells the callback which row was tapped: the action plan row or the area scale row.
     */
    public enum AreaAction {
        ACTION_PLAN,
        AREA_SCALE
    }

    /**
     * Argument keys written by newInstance and read by onCreateView; both sides must use the same
     * constants.
     */
    private static final String EXTRA_CATEGORY_NAME = "extra_category_name";
    private static final String EXTRA_CATEGORY_ID = "extra_category_id";
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";

    public interface AreaBottomSheetCallback {
        void onOptionSelected(AreaAction mAction);
    }

    /**
     * Assigned in onCreateView and read again in onStart to reach the parent view that carries the
     * sheet behavior.
     */
    private ContentBaseBinding mBinding;

    /**
     * Optional: both click handlers check it for null, so a sheet without a callback still
     * dismisses when tapped.
     */
    private AreaBottomSheetCallback mAreaBottomSheetCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (ContentBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_icon_value, container, false);

        // With no arguments, only the inflated layout is returned, with no name, no row changes
        // and no click listeners.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            String mCategoryName = mBundle.getString(EXTRA_CATEGORY_NAME);
            // getInt returns 0 when the key is missing.
            int mCategoryId = mBundle.getInt(EXTRA_CATEGORY_ID);
            ChecklistResponse mChecklistResponse = mBundle.getParcelable(EXTRA_CHECKLIST_RESPONSE);
            mBinding.count.setText(mCategoryName);

            try {
                // A SQLException from this lookup or the action plan query skips every step below,
                // so both rows keep their layout defaults.
                Category mCategory = new CategoryLocalRepository().getById(mCategoryId);
                // Only top-level areas (parent id 0) that are flagged for action plans get the
                // row; for example, a subarea with parent 5 hides the whole container.
                if (mCategory.getParent() == 0 && mCategory.isHasActionPlanCategory()) {
                    // Counts the action plans stored locally for this area in this checklist
                    // response. With 3, the assignment icon and the plural text for 3 are shown;
                    // with 0, the add icon and the add-plan label are shown.
                    int mCount = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository()).getActionPlanResponsesFromLocalRepository(mCategoryId, mChecklistResponse.getId()).size();
                    if (mCount > 0) {
                        mBinding.icon.setImageResource(R.drawable.ic_assignment_light);
                        // mCount is passed twice: the first picks the plural form, the second
                        // fills the number into the text.
                        mBinding.label.setText(getResources().getQuantityString(R.plurals.text_plans, mCount, mCount));
                    } else {
                        mBinding.icon.setImageResource(R.drawable.ic_mais_circle_blue);
                        mBinding.label.setText(getString(R.string.label_add_plan));
                    }
                    mBinding.container.setOnClickListener(v -> {
                                if (mAreaBottomSheetCallback != null) {
                                    mAreaBottomSheetCallback.onOptionSelected(AreaAction.ACTION_PLAN);
                                }
                                dismiss();
                            }
                    );
                } else {
                    mBinding.container.setVisibility(View.GONE);
                }
                // For every area, with action plans or not: the scale row starts hidden and is shown
                // when the checklist answers all items and the area has scale items.
                mBinding.row.setVisibility(View.GONE);

                if (mChecklistResponse.getChecklist().hasAnswerAll()) {
                    mBinding.row.setVisibility(View.VISIBLE);
                    Constant.ScaleType mAreaTypeScale = CategoryBL.getAreaGeneralScaleIfSelected(mCategoryId, mChecklistResponse.getId());
                    // A null scale means the area has no scale items, so the row is hidden again;
                    // INVALID (not all answered) shows a red warning, any other value a green check.
                    if (mAreaTypeScale == null) {
                        mBinding.row.setVisibility(View.GONE);
                    } else if (mAreaTypeScale == Constant.ScaleType.INVALID) {
                        mBinding.arrow.setBackgroundResource(R.drawable.ic_exclamation_red);
                    } else {
                        mBinding.arrow.setBackgroundResource(R.drawable.ic_done_circle_green);
                    }
                }

                // The listener is set even when the row is hidden; it can only fire while the row
                // is visible.
                mBinding.row.setOnClickListener(v -> {
                            if (mAreaBottomSheetCallback != null) {
                                mAreaBottomSheetCallback.onOptionSelected(AreaAction.AREA_SCALE);
                            }
                            dismiss();
                        }
                );

                // Runs last, so a completed response hides the scale row whatever the checks above
                // decided.
                if (mChecklistResponse.isCompleted()) {
                    mBinding.row.setVisibility(View.GONE);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }


        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // The sheet content sits inside the dialog's bottom sheet container, and expanding
            // that container shows all rows at once; any failure here is only logged.
            BottomSheetBehavior
                    .from(((View) mBinding.getRoot().getParent()))
                    .setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setAreaBottomSheetCallback(AreaBottomSheetCallback mAreaBottomSheetCallback) {
        this.mAreaBottomSheetCallback = mAreaBottomSheetCallback;
    }

    /**
     * The callback is kept only in the field, not in the arguments, so a sheet that the system
     * rebuilds from its arguments has no callback.
     */
    public static AreaBottomSheet newInstance(String mCategoryName, int mCategoryId, ChecklistResponse mChecklistResponse, AreaBottomSheetCallback mAreaBottomSheetCallback) {
        Bundle mBundle = new Bundle();
        mBundle.putString(EXTRA_CATEGORY_NAME, mCategoryName);
        mBundle.putInt(EXTRA_CATEGORY_ID, mCategoryId);
        mBundle.putParcelable(EXTRA_CHECKLIST_RESPONSE, mChecklistResponse);
        AreaBottomSheet mAreaBottomSheet = new AreaBottomSheet();
        mAreaBottomSheet.setAreaBottomSheetCallback(mAreaBottomSheetCallback);
        mAreaBottomSheet.setArguments(mBundle);
        return mAreaBottomSheet;
    }
}
