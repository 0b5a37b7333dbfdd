/*
 * RecyclerView adapter that lists categories with the category_item layout; each row shows the
 * name and reports taps to an optional listener. After setOpen(true), each row also shows
 * progress. That progress includes an optional score text, read from the local CategoryResult
 * store for the given checklist response, plus a progress bar and a status text. A category with
 * nothing left to validate shows a green check and primary progress. One with items left shows the
 * count in red and secondary progress. Any exception while filling in the progress is printed and
 * swallowed.
 */
package br.com.rz2.checklistfacil.adapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import android.text.Html;
import android.view.View;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.CategoryResultBL;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.CategoryResult;
import br.com.rz2.checklistfacil.repository.local.CategoryResultLocalRepository;
import br.com.rz2.checklistfacil.databinding.CategoryItemBinding;
import viewholder.BaseViewHolder;

import java.sql.SQLException;
import java.util.List;

public class CategoryAdapter extends BaseRecycleViewAdapter {

    private List<Category> categoryList;
    private CategoryAdapterListener mAdapterListener;
    /**
     * Changed only through setOpen; while false, rows show just the name and skip every result
     * lookup.
     */
    private boolean open;
    private CategoryResultBL categoryResultBL;
    private int checklistResponseId;
    private boolean showCategoryScore;

    public interface CategoryAdapterListener {
        void onCategoryItemClicked(Category category);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        CategoryItemBinding dataBinding = (CategoryItemBinding) DataBindingUtil.getBinding(holder.itemView);
        // The model null check guards only against a null element in categoryList.
        final Category model = (Category) getObjForPosition(position);

        if (dataBinding != null && model != null) {

            dataBinding.nameText.setText(model.getName());
            dataBinding.getRoot().setOnClickListener(view -> {
                if (mAdapterListener != null) {
                    mAdapterListener.onCategoryItemClicked(model);
                }
            });
            if (open) populateTotalItemsToValidate(dataBinding, model);
        }
    }

    /**
     * Builds its own CategoryResultBL over a local repository; checklistResponseId fixes which
     * results the score lookups read.
     */
    public CategoryAdapter(List<Category> categoryList, int checklistResponseId, boolean showCategoryScore) throws SQLException {
        this.categoryList = categoryList;
        this.categoryResultBL = new CategoryResultBL(new CategoryResultLocalRepository());
        this.checklistResponseId = checklistResponseId;
        this.showCategoryScore = showCategoryScore;
    }

    private void populateTotalItemsToValidate(CategoryItemBinding dataBinding, Category category) {

        try {
            if (showCategoryScore) {
                CategoryResult categoryResultByChecklistResponseIdAndCategoryId = categoryResultBL.getCategoryResultByChecklistResponseIdAndCategoryId(checklistResponseId, category.getId());

                // A missing result shows the score as "0" instead of leaving it blank.
                String points = categoryResultByChecklistResponseIdAndCategoryId != null ?
                        categoryResultByChecklistResponseIdAndCategoryId.getPartialResult() : "0";
                // String.format fills the category_score_points resource with the points text, and
                // the result is rendered as HTML.
                String txt = String.format(MyApplication.getAppContext().getString(R.string.category_score_points), points);
                dataBinding.scoreText.setText(Html.fromHtml(txt));
                dataBinding.scoreText.setVisibility(View.VISIBLE);
            }

            // Example: 0 left to validate and 60 percent concluded gives primary progress 60,
            // secondary 0 and a green check mark. A negative total matches neither branch, so the
            // bar and status keep whatever the view already held.
            if (category.getTotalToValidate() == 0) {
                dataBinding.progressBar.setSecondaryProgress(0);
                dataBinding.progressBar.setProgress(category.getPercentConcludedArea());
                dataBinding.statusText.setText("\u2713");
                dataBinding.statusText.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.green_checked));
            } else if (category.getTotalToValidate() > 0) {
                dataBinding.progressBar.setProgress(0);
                dataBinding.progressBar.setSecondaryProgress(category.getPercentConcludedArea());
                dataBinding.statusText.setText(String.valueOf(category.getTotalToValidate()));
                dataBinding.statusText.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), R.color.red_checked));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    protected int getLayoutIdForPosition(int position) {
        return R.layout.category_item;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return categoryList.get(position);
    }

    public void setClickListener(CategoryAdapterListener adapterListener) {
        this.mAdapterListener = adapterListener;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * This replaces the caller's list in place. newList must not be that same list, since clear()
     * would empty it before addAll.
     */
    public void updateList(List<Category> newList) {
        categoryList.clear();
        categoryList.addAll(newList);
        notifyDataSetChanged();
    }
}
