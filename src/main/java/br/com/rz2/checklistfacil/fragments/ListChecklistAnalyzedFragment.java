/*
 * Shows reproved checklists from an activity-scoped ChecklistReprovedViewModel in a refreshable
 * list, switching between loading, empty, error and list states. onCreateView subscribes to the
 * list, error and search-text LiveData, wires both swipe-refresh layouts and requests data. Each
 * new non-empty list rebuilds the adapter, and search text goes to that adapter's filter, whose
 * results callback updates the count text or shows the empty state. Retry, both refresh gestures
 * and the initial load show loading and call getChecklistsReproved again. Tapping an item opens
 * the evaluation URL for its uuid. The item's options menu can open that URL too or show the
 * reproval reason in a dialog.
 */
package br.com.rz2.checklistfacil.fragments;

import events.AppEventListener;

import app.ui.binding.RefreshListBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.ChecklistReprovedListAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistReproved;
import br.com.rz2.checklistfacil.entity.ChecklistReprovedEvaluationHistory;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogReason;
import br.com.rz2.checklistfacil.viewmodel.ChecklistReprovedViewModel;

import java.util.List;

/**
 * The view model comes from the host activity, so its list and search text outlive this fragment's
 * view.
 */
public class ListChecklistAnalyzedFragment extends BaseFragment {

    /**
     * Rebuilt on every non-empty list and null until the first one arrives, which is why
     * filterChecklists checks it.
     */
    private ChecklistReprovedListAdapter adapter;
    private ChecklistReprovedViewModel viewModel;
    private RefreshListBinding binding;

    /**
     * Retry from the error state: shows loading again and refetches, with the result arriving
     * through the observers.
     */
    private void onRetryClick(View ignored) {
        binding.loadingState.getRoot().setVisibility(View.VISIBLE);
        viewModel.getChecklistsReproved();
    }

    /**
     * Pull-to-refresh on the empty-state layout; its spinner is stopped in onChecklistsChanged.
     */
    private void onRefreshAnalyzed() {
        binding.loadingState.getRoot().setVisibility(View.VISIBLE);
        viewModel.getChecklistsReproved();
    }

    /**
     * Pull-to-refresh on the list layout; same refetch as the empty-state one.
     */
    private void onRefreshReproved() {
        binding.loadingState.getRoot().setVisibility(View.VISIBLE);
        viewModel.getChecklistsReproved();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_checklist_analyzed, container, false);
        // Activity scope keeps the same view model instance across recreations of this view.
        viewModel = new ViewModelProvider(requireActivity()).get(ChecklistReprovedViewModel.class);
        // Observers are tied to the view's lifecycle, so they are removed when this view is
        // destroyed.
        viewModel.getChecklistReprovedListMutableLiveData().observe(getViewLifecycleOwner(), this::onChecklistsChanged);
        viewModel.getThrowableMutableLiveData().observe(getViewLifecycleOwner(), this::showError);
        // Search text is applied to whatever adapter exists when it changes; text arriving before
        // any list is shown is dropped.
        viewModel.getSearchTextMutableLiveData().observe(getViewLifecycleOwner(), this::filterChecklists);
        // The host context must implement AppEventListener or this cast throws ClassCastException.
        routeController = (AppEventListener) getContext();
        setupListeners();
        // Triggers a load on each view creation; results come back through the observers
        // registered above.
        viewModel.getChecklistsReproved();
        return binding.getRoot();
    }

    private void showChecklists(List<ChecklistReproved> checklistReproved) {
        // quantity picks the plural form and is also its format argument, e.g. 3 items selects the
        // form for 3 with 3 filled in.
        int quantity = checklistReproved.size();
        binding.emptyRefreshLayout.setVisibility(View.GONE);
        binding.emptyState.getRoot().setVisibility(View.GONE);
        binding.errorState.getRoot().setVisibility(View.GONE);
        binding.loadingState.getRoot().setVisibility(View.GONE);
        binding.emptyText.setText(MyApplication.getAppContext().getResources().getQuantityString(R.plurals.checklist_result, quantity, quantity));
        // A new adapter replaces the old one on each list update, so a filter applied earlier is
        // not carried over unless the search text emits again.
        adapter = new ChecklistReprovedListAdapter(checklistReproved, R.layout.list_item_checklist_analyzed_layout, new ChecklistReprovedListAdapter.ChecklistReprovedListener() {
            @Override
            public void onPublishFilterResults() {
                if (adapter != null) {
                    if (adapter.getItemCount() == 0) {
                        binding.emptyRefreshLayout.setVisibility(View.VISIBLE);
                        binding.emptyState.getRoot().setVisibility(View.VISIBLE);
                        binding.errorState.getRoot().setVisibility(View.GONE);
                        binding.loadingState.getRoot().setVisibility(View.GONE);
                    } else {
                        binding.emptyText.setText(MyApplication.getAppContext().getResources().getQuantityString(R.plurals.checklist_result, adapter.getItemCount(), adapter.getItemCount()));
                        binding.emptyRefreshLayout.setVisibility(View.GONE);
                        binding.emptyState.getRoot().setVisibility(View.GONE);
                        binding.errorState.getRoot().setVisibility(View.GONE);
                        binding.loadingState.getRoot().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onChecklistReprovedClicked(ChecklistReproved checklistReproved) {
                // The uuid is formatted into Constant.URL_OPEN_EVALUATION_REPROVED and opened with
                // ACTION_VIEW by whichever app handles that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Constant.URL_OPEN_EVALUATION_REPROVED, checklistReproved.getUuid()))));
            }

            @Override
            public void onOptionsChecklistReprovedClicked(View view, ChecklistReproved checklistReproved) {
                // Anchored to the tapped item's options view, aligned to its right.
                PopupMenu popup = new PopupMenu(requireActivity(), view, Gravity.RIGHT);
                popup.getMenuInflater().inflate(R.menu.checklist_analyzed_options_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(menuItem -> {
                    String comment = null;
                    // Every branch returns true, so each menu click counts as handled.
                    switch (menuItem.getItemId()) {
                        case R.id.action_checklist_analyzed_open:
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Constant.URL_OPEN_EVALUATION_REPROVED, checklistReproved.getUuid()))));
                            return true;

                        case R.id.action_checklist_analyzed_view_reason:

                            // The last reproval comment (history type 5) is shown as the reason.
                            for(ChecklistReprovedEvaluationHistory itemHistory: checklistReproved.getChecklistReprovedEvaluationHistoryList()){
                                // Entries with a null or empty comment are skipped, so an earlier
                                // non-empty comment is kept; if none qualifies, comment stays null
                                // and setReason receives null.
                                if (itemHistory.getType() == 5 && itemHistory.getComment() != null && !itemHistory.getComment().isEmpty()){
                                    comment = itemHistory.getComment();
                                }
                            }

                            AlertDialogReason.Builder(getChildFragmentManager())
                                    .setTitle(String.format("%s | %s", MyApplication.getAppContext().getString(R.string.checklists), MyApplication.getAppContext().getString(R.string.repproved)))
                                    .setReason(comment)
                                    .setPositiveAction(getString(2132019018), (dialog, which) -> dialog.dismiss())
                                    .show();

                            return true;

                        default:
                            return true;
                    }
                });
                popup.show();
            }
        });
        // Layout manager, animator and adapter are all reset on every list update.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void onChecklistsChanged(List<ChecklistReproved> checklistReproved) {
        // Both spinners are stopped regardless of which layout started the refresh.
        binding.emptyRefreshLayout.setRefreshing(false);
        binding.refreshLayout.setRefreshing(false);
        // Null and empty lists both show the empty state; the previous adapter and the recycler
        // view's visibility are left as they were.
        if (checklistReproved == null || checklistReproved.isEmpty()) {
            binding.emptyRefreshLayout.setVisibility(View.VISIBLE);
            binding.emptyState.getRoot().setVisibility(View.VISIBLE);
            binding.errorState.getRoot().setVisibility(View.GONE);
            binding.loadingState.getRoot().setVisibility(View.GONE);
        } else {
            showChecklists(checklistReproved);
        }
    }

    private void showError(Throwable throwable) {
        // The error state replaces the others, and the retry listener is reattached on every
        // error.
        throwable.printStackTrace();
        binding.errorState.getRoot().setVisibility(View.VISIBLE);
        binding.emptyRefreshLayout.setVisibility(View.GONE);
        binding.emptyState.getRoot().setVisibility(View.GONE);
        binding.loadingState.getRoot().setVisibility(View.GONE);
        binding.errorState.retryButton.setOnClickListener(this::onRetryClick);
    }

    private void filterChecklists(String searchText) {
        // A null adapter means no list has been shown yet, so the search text is ignored.
        if (adapter != null && adapter.getFilter() != null) {
            adapter.getFilter().filter(searchText);
        }
    }

    private void setupListeners() {
        binding.emptyRefreshLayout.setOnRefreshListener(this::onRefreshAnalyzed);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshReproved);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When MyApplication.blockSync() is true, the error state is forced on each start with a
        // blank Throwable, which is printed as well.
        if (MyApplication.blockSync()) showError(new Throwable());
    }

}
