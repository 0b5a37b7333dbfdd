package br.com.rz2.checklistfacil.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.ListChecklistAdapter;
import br.com.rz2.checklistfacil.databinding.FragmentTabChecklistCompletedBinding;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.views.ChecklistDetailsActivity;
import br.com.rz2.checklistfacil.viewmodel.ChecklistsCompletedViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

/**
 * The completed checklists tab: the checklists completed and synced, read from the local
 * repository through ChecklistsCompletedViewModel. A tap opens the checklist details.
 */
@AndroidEntryPoint
public class ListChecklistCompletedListFragment extends Hilt_ChecklistCompletedListFragment implements ListChecklistAdapter.ClickListner {

    private FragmentTabChecklistCompletedBinding binding;
    private ChecklistsCompletedViewModel viewModel;
    private ListChecklistAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_checklist_completed, container, false);
        viewModel = new ViewModelProvider(this).get(ChecklistsCompletedViewModel.class);
        viewModel.getMutableChecklistsLiveData().observe(getViewLifecycleOwner(), this::showChecklists);

        // Only the synced section has a source; the waiting and failed sections stay hidden.
        binding.linearLayoutChecklistsWaitingSyncHeader.setVisibility(View.GONE);
        binding.linearLayoutChecklistsWaitingSync.setVisibility(View.GONE);
        binding.linearLayoutChecklistsFailHeader.setVisibility(View.GONE);
        binding.linearLayoutChecklistsFail.setVisibility(View.GONE);
        binding.linearLayoutChecklistsSuccessfulSyncHeader.setOnClickListener(this::onSuccessfulSyncHeaderClicked);

        reloadChecklists();
        return binding.getRoot();
    }

    /**
     * Zero for both dates asks for every completed checklist, with no creation date bound.
     */
    public void reloadChecklists() {
        viewModel.retrieveCompletedChecklists(0, 0);
    }

    private void showChecklists(List<Checklist> checklists) {
        boolean empty = checklists == null || checklists.isEmpty();
        binding.noChecklistsView.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        // The empty state's title and line, as the started tab gives its own.
        binding.noChecklistsView.textView20.setText(R.string.no_checklists_completed_title);
        binding.noChecklistsView.textView19.setText(R.string.no_checklists_completed_subtitle);
        binding.nestedScrollView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.textViewChecklistsSuccessfulSyncCounter.setText(String.valueOf(empty ? 0 : checklists.size()));

        adapter = new ListChecklistAdapter(checklists, 2131558774, false, requireContext());
        adapter.setThisContext(requireContext());
        adapter.setThisActivity(requireActivity());
        adapter.setFragmentManager(getChildFragmentManager());
        adapter.setClickListner(this);
        binding.recyclerViewChecklistsSuccessfulSync.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerViewChecklistsSuccessfulSync.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerViewChecklistsSuccessfulSync.setAdapter(adapter);
    }

    private void onSuccessfulSyncHeaderClicked(View view) {
        boolean open = binding.linearLayoutChecklistsSuccessfulSync.getVisibility() == View.VISIBLE;
        binding.linearLayoutChecklistsSuccessfulSync.setVisibility(open ? View.GONE : View.VISIBLE);
        binding.imageViewSuccessfulSyncCollapse.setRotation(open ? 180f : 0f);
    }

    @Override
    public void itemClickedView(View v, Checklist item) {
        if (item.getChecklistResponse() != null) {
            Intent intent = new Intent(requireContext(), ChecklistDetailsActivity.class);
            intent.putExtra("extra_checklist_response", item.getChecklistResponse());
            startActivity(intent);
        }
    }

    @Override
    public void itemLongClickedView(View v, Checklist item) {
    }

    @Override
    public void itemOptionClickedView(View v, Checklist item) {
    }
}
