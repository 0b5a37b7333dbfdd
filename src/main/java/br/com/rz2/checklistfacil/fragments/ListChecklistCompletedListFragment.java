/*
 * onCreateView binds the layout, observes four view-model LiveData streams with the view's
 * lifecycle and starts the schedule check. reloadChecklists and the scroll listener request pages
 * of 50, and showChecklists uses the shared offset to decide whether a result replaces the adapter
 * or is appended to it. While the fragment is resumed, a local broadcast from the sync service
 * triggers a reload. The PDF flow keeps its state in three fields: the chosen checklist, the open
 * dialog and the produced file. The file and error observers fill the dialog only while it is
 * open, and saving and sharing read the stored file.
 */
package br.com.rz2.checklistfacil.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.ListChecklistAdapter;
import br.com.rz2.checklistfacil.databinding.FragmentTabChecklistCompletedBinding;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.kotlin.checklistdetails.views.ChecklistDetailsActivity;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;
import br.com.rz2.checklistfacil.utils.FileDownloadUtils;
import br.com.rz2.checklistfacil.utils.dialog.DownloadPdfDialog;
import br.com.rz2.checklistfacil.viewmodel.ChecklistsCompletedViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.List;

/**
 * The completed checklists tab: the checklists completed and synced, read from the local
 * repository through ChecklistsCompletedViewModel, a page at a time. A tap opens the checklist details;
 * the row's menu opens DownloadPdfDialog, which generates the evaluation's PDF, saves it and shares it.
 */
@AndroidEntryPoint
public class ListChecklistCompletedListFragment extends Hilt_ChecklistCompletedListFragment implements ListChecklistAdapter.ClickListner, DownloadPdfDialog.DownloadPdfDialogListener {

    private FragmentTabChecklistCompletedBinding binding;
    private ChecklistsCompletedViewModel viewModel;
    private ListChecklistAdapter adapter;
    /**
     * Rows already loaded before the current request; 0 means the next result replaces the list,
     * and above 0 it is appended.
     */
    private int offset = 0;
    /**
     * Null while no PDF dialog is open; the PDF observers check it before touching the dialog.
     */
    private DownloadPdfDialog downloadPdfDialog;
    private Checklist checklistPdf;
    /**
     * Set by onPdfFile and read by onDownloadPdf and onSharePdf.
     */
    private File pdfFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root and the container adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_checklist_completed, container, false);
        // Scoped to this fragment, so the same view model is reused when the view is rebuilt.
        viewModel = new ViewModelProvider(this).get(ChecklistsCompletedViewModel.class);
        // Bound to the view's lifecycle, so the callbacks stop when the view is destroyed and a
        // new view adds fresh observers.
        viewModel.getMutableChecklistsLiveData().observe(getViewLifecycleOwner(), this::showChecklists);
        viewModel.getIsSchedulesUpdatedLiveData().observe(getViewLifecycleOwner(), this::onSchedulesUpdated);
        viewModel.getMutablePdfFileLiveData().observe(getViewLifecycleOwner(), this::onPdfFile);
        viewModel.getThrowableLiveData().observe(getViewLifecycleOwner(), this::onPdfError);

        // Only the synced section has a source; the waiting and failed sections stay hidden.
        binding.linearLayoutChecklistsWaitingSyncHeader.setVisibility(View.GONE);
        binding.linearLayoutChecklistsWaitingSync.setVisibility(View.GONE);
        binding.linearLayoutChecklistsFailHeader.setVisibility(View.GONE);
        binding.linearLayoutChecklistsFail.setVisibility(View.GONE);
        binding.linearLayoutChecklistsSuccessfulSyncHeader.setOnClickListener(this::onSuccessfulSyncHeaderClicked);
        // The next page, as the other lists ask for it, once the list is scrolled to its end.
        binding.nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // canScrollVertically(1) is false once the bottom is reached. After a first page of
            // 50, offset 0 < 50, so offset becomes 50 and rows from 50 on are requested; an empty
            // page leaves the item count equal to offset, so scrolling again requests nothing.
            if (!v.canScrollVertically(1) && adapter != null && offset < adapter.getItemCount()) {
                offset = adapter.getItemCount();
                viewModel.retrieveCompletedChecklists(50L, offset);
            }
        });

        // Its outcome comes back through the schedules-updated LiveData, handled by
        // onSchedulesUpdated.
        viewModel.updateScheduleFromCompletedChecklists();
        return binding.getRoot();
    }

    /** The legacy sync's end of a checklist: the list again, which then holds it as synced. */
    private final BroadcastReceiver syncFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reloadChecklists();
        }
    };

    /** Each time the tab is shown, as the started tab reloads, and while it is shown, when the legacy sync ends. */
    @Override
    public void onResume() {
        super.onResume();
        reloadChecklists();
        // Registered only while resumed and removed in onPause, so a broadcast sent during a pause
        // is not received.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(syncFinishReceiver, new IntentFilter(ChecklistSyncService.ACTION_SYNC_FINISH));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(syncFinishReceiver);
    }

    /**
     * The first page of 50, as the scheduled list asks for it; it replaces the rows shown.
     */
    public void reloadChecklists() {
        // Resetting offset first makes showChecklists build a new adapter instead of appending.
        offset = 0;
        viewModel.retrieveCompletedChecklists(50L, offset);
    }

    /** The schedules' status checked (a log line for a schedule started on another device): the list again. */
    private void onSchedulesUpdated(Boolean updated) {
        // Boolean.TRUE.equals treats a null value as false.
        if (Boolean.TRUE.equals(updated)) {
            viewModel.resetScheduleUpdatedData();
            reloadChecklists();
        }
    }

    private void showChecklists(List<Checklist> checklists) {
        // A further page is appended; the first page replaces the list.
        if (offset > 0 && adapter != null) {
            adapter.addMoreChecklists(checklists);
            binding.textViewChecklistsSuccessfulSyncCounter.setText(String.valueOf(adapter.getItemCount()));
            return;
        }
        // A null list is treated like an empty one, showing the empty view and a counter of 0.
        boolean empty = checklists == null || checklists.isEmpty();
        binding.noChecklistsView.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        // The empty state's title and line, as the started tab gives its own.
        binding.noChecklistsView.textView20.setText(R.string.no_checklists_completed_title);
        binding.noChecklistsView.textView19.setText(R.string.no_checklists_completed_subtitle);
        binding.nestedScrollView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.textViewChecklistsSuccessfulSyncCounter.setText(String.valueOf(empty ? 0 : checklists.size()));

        // A new adapter replaces any previous one, dropping the rows of earlier pages.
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
        // Collapsing rotates the arrow to 180 degrees, and expanding resets it to 0.
        boolean open = binding.linearLayoutChecklistsSuccessfulSync.getVisibility() == View.VISIBLE;
        binding.linearLayoutChecklistsSuccessfulSync.setVisibility(open ? View.GONE : View.VISIBLE);
        binding.imageViewSuccessfulSyncCollapse.setRotation(open ? 180f : 0f);
    }

    @Override
    public void itemClickedView(View v, Checklist item) {
        // Rows without a checklist response ignore taps.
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
        // Kept so that onGeneratePdfLink knows which evaluation to ask for.
        checklistPdf = item;
        downloadPdfDialog = new DownloadPdfDialog(requireContext(), this);
        downloadPdfDialog.show();
        // The title is set after show, with the evaluation id appended after "#".
        downloadPdfDialog.setTitle(getString(R.string.pdf_dialog_title) + " #" + item.getChecklistResponse().getEvaluationId());
    }

    @Override
    public void onGeneratePdfLink() {
        // The step-1 options are hidden while the request runs; the answer arrives through
        // onPdfFile or onPdfError.
        downloadPdfDialog.setOptionsStep1(false);
        downloadPdfDialog.setProgressBar(true);
        downloadPdfDialog.setSubTitle(getString(R.string.please_wait));
        viewModel.generatePdfLinkFromWeb(checklistPdf.getChecklistResponse().getEvaluationId());
    }

    private void onPdfFile(File file) {
        // A result arriving after onCancel finds no dialog and is ignored.
        if (downloadPdfDialog == null) return;
        pdfFile = file;
        downloadPdfDialog.setProgressBar(false);
        downloadPdfDialog.setSubTitle(getString(R.string.update_step_download_complete));
        downloadPdfDialog.setOptionsStep2(true);
        // Sharing stays hidden until onDownloadPdf saves the file.
        downloadPdfDialog.setVisibilityOfSharePdfButton(false);
    }

    private void onPdfError(Throwable throwable) {
        if (downloadPdfDialog == null) return;
        downloadPdfDialog.setProgressBar(false);
        downloadPdfDialog.setSubTitle(throwable.getMessage());
        // The step-1 options come back so the user can ask again.
        downloadPdfDialog.setOptionsStep1(true);
    }

    /** Saves the PDF in the device's Downloads; then it can be shared. */
    @Override
    public void onDownloadPdf() {
        // A null return from the copy counts as a failure.
        boolean saved = FileDownloadUtils.copyFileToPublicFolder(pdfFile) != null;
        downloadPdfDialog.setSubTitle(getString(saved ? R.string.arquivo_copiado_com_sucesso : R.string.nao_foi_possivel_copiar_arquivo));
        downloadPdfDialog.setVisibilityOfSharePdfButton(saved);
    }

    @Override
    public void onSharePdf() {
        // FileProvider turns the file into a content URI, whose authority must match a provider
        // declared in the manifest; the read-grant flag lets the chosen app open it.
        Uri uri = FileProvider.getUriForFile(requireContext(), "br.com.rz2.checklistfacil.fileprovider", pdfFile);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.compartilhar_via)));
    }

    @Override
    public void onCancel() {
        downloadPdfDialog.dismiss();
        // Clearing the field after dismissing is what makes the PDF observers drop late results.
        downloadPdfDialog = null;
    }
}
