/*
 * Displays a set of stored files in a list or a three-column grid, and lets the user open, play,
 * download, copy to the public Downloads folder or delete them. loadFiles picks which files to
 * show from the host activity's intent extras and the activity-scoped FileManagerViewModel.
 * setupRecyclerView then builds the adapter from that choice. onCreateView, onResume (through
 * refresh) and the view model's update counter all reload the list, so loadFiles must stay safe to
 * run many times. Audio playback is shared state: mediaPlayer and playingView together track the
 * one row that is playing, and a main-thread Handler loop keeps that row's progress up to date.
 */
package br.com.rz2.checklistfacil.fragments;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.binding.RecyclerListBinding;
import io.reactivex.schedulers.Schedulers;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.FileManagerActivity;
import br.com.rz2.checklistfacil.activity.ItemTipActivity;
import br.com.rz2.checklistfacil.activity.PictureDetailActivity;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.FileManagerAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ActionFileBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistFileBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.entity.AbstractFile;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.ChecklistFile;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemFile;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.repository.local.ChecklistFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.utils.FileDownloadUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.viewmodel.FileManagerViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FileManagerFragment extends BaseFragment implements FileManagerAdapter.ClickListner {

    /**
     * Holds recyclerList, and rootLayout, which this class hides or shows depending on whether the
     * list is empty and on the opening mode.
     */
    private RecyclerListBinding binding;

    private FileManagerAdapter adapter;
    /**
     * Raw list whose elements are treated as AbstractFile; loadFiles rebuilds it, and deleteFile
     * removes entries from it before handing it back to the adapter.
     */
    private List files;
    /**
     * Taken from the intent extras, or loaded from the local repository by checklistResponseId
     * when no parcelable was passed; its completed flag hides the first popup menu item.
     */
    private ChecklistResponse checklistResponse;
    /**
     * Set only when loadFiles chose checklist files; it hides the first entry of the per-file
     * popup menu.
     */
    private boolean fromChecklist = false;
    /**
     * Set only in the item-files or conclusion branch of loadFiles; its workflow-block flag is
     * passed to the picture detail screen and hides the first popup menu item.
     */
    private ItemResponse itemResponse;

    /**
     * Opening-mode flags read from the intent extras on every loadFiles; together they decide the
     * data source, the forced list layout and the visibility of rootLayout.
     */
    private boolean tipClick;
    private boolean itemFilesClick;
    private boolean conclusionClick;
    /**
     * Replaced by a new instance each time playAudio starts a track; onPause pauses it but does
     * not clear it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Row view whose audio is playing, or null when nothing plays; the progress loop stops as soon
     * as this no longer matches its row.
     */
    private View playingView;
    /**
     * When true, loadFiles shows every item response file of the checklist response instead of one
     * item's files.
     */
    private boolean visualizeOnly;
    /**
     * Chooses image-only checklist files over non-image checklist files in the checklist branch.
     */
    private boolean onlyImages;
    /**
     * True for LinearLayoutManager, false for the three-column grid; saved to preferences each
     * time toggleListMode runs.
     */
    private boolean listMode;
    private FileManagerViewModel viewModel;
    /**
     * Registered in a field initializer so it exists before the fragment is started; the result is
     * ignored, so callers return false and the user has to repeat the action after granting.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), result -> {
    });
    /**
     * Read from "EXTRA_FROM_CREATE_ACTION"; when true, action files for the view model's action id
     * take priority over every other source.
     */
    private boolean fromCreateAction = false;
    private boolean pendingFlag = false;
    /**
     * Loading dialog created by showLoadingDialog; it is kept apart from the inherited
     * alertDialog, so dismissAlert does not replace it.
     */
    private AlertDialogCustom alertDialog2;
    /**
     * Set to true the first time the loading dialog opens and never set back to false here, so one
     * fragment instance shows that dialog at most once.
     */
    private boolean loadingDialogShown = false;

    /**
     * Copies the file into the app-specific Downloads/temp folder, then asks another app to view
     * the copy through a FileProvider URI; returns false on permission request, folder or file
     * creation failure, or any exception.
     */
    private boolean saveAndOpenFile(File videoFile) {
        try {
            // Below Android Q, writing outside private storage needs the runtime permission; the
            // request is started and the method returns at once without waiting for the answer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                return false;
            }

            // Uses the app-specific external Downloads directory, which holds the copy that the
            // FileProvider exposes.
            File dir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp");
            if (!dir.exists()) {
                if (dir.mkdirs() == false) {
                    return false;
                }
            }

            File newFile = new File(dir, videoFile.getName());

            // On a name clash a timestamp goes before the extension, e.g. "clip.mp4" becomes
            // "clip_1700000000000.mp4"; the check lastDotIndex > 0 keeps a name such as ".nomedia"
            // whole instead of treating it as only an extension.
            if (newFile.exists()) {
                String fileName = videoFile.getName();
                String extension = "";

                int lastDotIndex = fileName.lastIndexOf('.');
                if (lastDotIndex > 0) {
                    extension = fileName.substring(lastDotIndex);
                    fileName = fileName.substring(0, lastDotIndex);
                }
                newFile = new File(dir, fileName + "_" + System.currentTimeMillis() + extension);
            }

            // createNewFile returns false if the file appeared in the meantime; that is treated as
            // a failure instead of writing over it.
            boolean createdNewFile = newFile.createNewFile();

            if (!createdNewFile) {
                return false;
            }

            // Copies in 1 KB chunks; read returns -1 at end of stream, which ends the loop.
            InputStream inStream = new FileInputStream(videoFile);
            OutputStream outStream = new FileOutputStream(newFile, false);

            try {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inStream.read(buffer)) > 0) {
                    outStream.write(buffer, 0, length);
                }
            } finally {
                outStream.close();
            }
            inStream.close();

            // Building the URI with this authority only works if it matches a provider declared in
            // the manifest, and the copied file must sit in a path that provider exposes,
            // otherwise getUriForFile throws and the catch below shows the snackbar.
            Uri fileURI = FileProvider.getUriForFile(getActivity(), "br.com.rz2.checklistfacil.fileprovider", newFile);

            // Takes the text after the last dot of the full path and lowercases it, e.g.
            // "report.PDF" gives "pdf"; an unknown or missing extension falls back to the generic
            // binary MIME type.
            String extension = newFile.getPath().substring(newFile.getPath().lastIndexOf(".") + 1).toLowerCase();
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                mimeType = "application/octet-stream";
            }

            // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required, and the
            // read-grant flag lets the viewer open the content URI.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(fileURI, mimeType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Opens the matching viewer directly when one resolves; otherwise it tries a chooser,
            // and reports through a snackbar if that fails too.
            if (intent.resolveActivity(MyApplication.getAppContext().getPackageManager()) != null) {
                MyApplication.getAppContext().startActivity(intent);
            } else {
                Intent chooser = Intent.createChooser(intent, getString(R.string.compartilhar_via));
                chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    MyApplication.getAppContext().startActivity(chooser);
                } catch (ActivityNotFoundException ex) {
                    BaseActivity baseActivity = (BaseActivity) getActivity();
                    baseActivity.showSnackBar(getString(R.string.nao_encontramos_aplicativo_compativel_para_abrir_a_midia));
                }
            }

            return  true;
        } catch (Exception e) {
            // Any I/O or URI failure ends up here and shows the same "no compatible app" snackbar
            // as a missing viewer, but only while the fragment is still attached.
            e.printStackTrace();
            if (getActivity() != null) {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                baseActivity.showSnackBar(getString(R.string.nao_encontramos_aplicativo_compativel_para_abrir_a_midia));
            }
            return false;
        }
    }

    /**
     * Copies a file into the given directory and returns true on success; it is used for both
     * single and bulk saves to the public Downloads folder.
     */
    private boolean copyFileToDirectory(File videoFile, File directory) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            return false;
        }

        try {
            File newFile = new File(directory, videoFile.getName());

            // A clash with an existing name adds the "copyof-" prefix once; if that name also
            // exists, the stream below truncates and writes over it.
            if (newFile.exists()) {
                newFile = new File(directory, String.format("copyof-%s", videoFile.getName()));
            }

            // The result is ignored; FileOutputStream creates the file anyway if needed.
            boolean createdNewFile = newFile.createNewFile();

            InputStream inStream = new FileInputStream(videoFile);
            OutputStream outStream = new FileOutputStream(newFile, false);

            try {
                byte[] buffer = new byte[1024];
                int length;

                while ((length = inStream.read(buffer)) > 0) {
                    outStream.write(buffer, 0, length);
                }
            } finally {

                outStream.close();
            }
            inStream.close();

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Closes any alert already shown through the base class before building a new one, so only one
     * confirmation is open at a time; confirming runs deleteFile with the chosen file.
     */
    private void showDeleteConfirmation(AbstractFile file) {
        dismissAlert();
        alertDialog = AlertDialogCustom.Builder(getChildFragmentManager())
                .setTitle(getString(R.string.apagar_arquivo))
                .setSubTitle(getString(R.string.voce_tem_certeza_que_deseja_apagar_o_arquivo_))
                .setImage(R.drawable.ic_info_simple)
                .setPositiveAction(getString(R.string.apagar), (dialogInterface, i) -> deleteFile(file, dialogInterface, i))
                .setNegativeAction(getString(R.string.cancel), (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                .setPositiveButtonTextColor(Color.RED)
                .setNegativeButtonTextColor(Color.GRAY)
                .show();
    }

    /**
     * Each file type is handled separately. Checklist and item files are downloaded and saved off
     * the main thread and their row is then refreshed. Response files are processed off the main
     * thread.
     */
    private void downloadAndUpdateFile(AbstractFile file, int index) {

        if (file instanceof ChecklistFile) {
            ChecklistFile loadFile = (ChecklistFile) file;
            Observable
                    .fromCallable(() -> {
                        // Downloads on the io scheduler; the local path is stored only when the
                        // download produced an existing file, but the record is saved in every
                        // case.
                        File localFile = FileDownloadUtils.downloadFile(loadFile.getPath());

                        if (localFile != null && localFile.exists())
                            loadFile.setLocalFile(Uri.parse(localFile.getAbsolutePath()).getPath());

                        // Saving the entity keeps the downloaded local path, so later loadFiles
                        // calls find the file on disk and clickItemListner can open it.
                        ChecklistFileBL checklistFileBL = new ChecklistFileBL(new ChecklistFileLocalRepository());
                        checklistFileBL.updateChecklistFile(loadFile);
                        return loadFile;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> adapter.notifyItemChanged(index),
                            Throwable::printStackTrace
                    );
        }

        if (file instanceof ItemFile) {

            ItemFile loadFile = (ItemFile) file;
            Observable
                    .fromCallable(() -> {
                        File localFile = FileDownloadUtils.downloadFile(loadFile.getPath());

                        if (localFile != null && localFile.exists())
                            loadFile.setLocalFile(Uri.parse(localFile.getAbsolutePath()).getPath());

                        ItemFileBL itemFileBL = new ItemFileBL(new ItemFileLocalRepository());
                        itemFileBL.updateItemFile(loadFile);
                        return loadFile;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> adapter.notifyItemChanged(index),
                            Throwable::printStackTrace
                    );

        }
        if (file instanceof ItemResponseFile) {
            ItemResponseFile itemResponseFile = (ItemResponseFile) file;

            Observable
                    .fromCallable(() -> {

                        // Response files are downloaded from their S3 URL instead of getPath, and
                        // their row is not refreshed when the work completes.
                        File localFile = FileDownloadUtils.downloadFile(itemResponseFile.getS3Url());

                        if (localFile != null && localFile.exists())
                            itemResponseFile.setLocalFile(Uri.parse(localFile.getAbsolutePath()).getPath());


                        // The type is set by substring match on the URL, which is case-sensitive:
                        // a URL ending in ".JPG" matches none of the image checks and keeps its
                        // previous type.
                        String fileS3Url = itemResponseFile.getS3Url();

                        // 2 marks an image, 3 a video
                        if (fileS3Url.contains("jpg") || fileS3Url.contains("png") || fileS3Url.contains("jpeg") || fileS3Url.contains("gif")) {
                            itemResponseFile.setType(2);
                        } else if (fileS3Url.contains("mp4")) {
                            itemResponseFile.setType(3);
                        }

                        // Persists the local path and type so the next refresh shows the file as
                        // available.
                        ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));
                        itemResponseFileBL.updateItemResponseFile(itemResponseFile);

                        return itemResponseFile;
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        // doOnSubscribe sits below subscribeOn, so this runs when subscribe is
                        // called on the main thread and the dialog can be shown safely; the flag
                        // keeps repeated downloads from stacking dialogs.
                        if (!loadingDialogShown) {
                            showLoadingDialog();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> {

                            },
                            Throwable::printStackTrace
                    );

        }
    }


    /**
     * Formats a millisecond count as mm:ss, dropping whole hours: 125000 ms gives "02:05", and
     * 3725000 ms (1 h 2 min 5 s) also gives "02:05".
     */
    private String formatDuration(long milliseconds) {
        StringBuffer buf = new StringBuffer();
        // Minutes come from the remainder within the hour, and seconds from the remainder within
        // the minute.
        int minutes = (int) (milliseconds % (1000 * 60 * 60) / (1000 * 60));
        int seconds = (int) (milliseconds % (1000 * 60) / 1000);
        buf.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":").append(String.format(Locale.getDefault(), "%02d", seconds));
        return buf.toString();
    }

    /**
     * Shared dismiss handler for the negative button of the delete confirmation.
     */
    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Deletes only ActionFile and ItemResponseFile entries; other file types pass through
     * unchanged. An exception at any step is logged and leaves the earlier steps done.
     */
    private void deleteFile(AbstractFile file, DialogInterface dialogInterface, int i) {
        try {
            if (file instanceof ActionFile) {
                ActionFileBL actionFileBL = new ActionFileBL();
                // Fetches the stored record before deleting it, because its local path is needed
                // after the row is gone.
                AbstractFile actionFileById = actionFileBL.getActionFileById(file.getId());
                actionFileBL.deleteActionFile(file.getId());
                // After the list shrinks, the host's camera button shows when the list is empty,
                // and rootLayout becomes visible exactly when no files remain.
                files.remove(file);
                adapter.setList(files);

                if (getActivity() instanceof FileManagerActivity) {
                    FileManagerActivity fileManagerActivity = (FileManagerActivity) getActivity();
                    fileManagerActivity.configureFloatingButtonCamVisibilityFromOutside(files.size() == 0);
                }

                binding.rootLayout.setVisibility(files.size() > 0 ? View.GONE: View.VISIBLE);

                // The file on disk is removed last, so a failure here leaves the database and list
                // already updated.
                File toBeExcluded = new File(actionFileById.getLocalFile());
                toBeExcluded.delete();
            }
            // Same sequence as for action files, but it goes through the item response file
            // repository.
            if (file instanceof ItemResponseFile) {
                ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));
                AbstractFile itemResponseFile = itemResponseFileBL.getItemResponseFileByIdFromLocalRepository(file.getId());
                itemResponseFileBL.deleteItemResponseFile(itemResponseFile.getId());
                files.remove(file);
                adapter.setList(files);

                if (getActivity() instanceof FileManagerActivity) {
                    FileManagerActivity fileManagerActivity = (FileManagerActivity) getActivity();
                    fileManagerActivity.configureFloatingButtonCamVisibilityFromOutside(files.size() == 0);
                }

                binding.rootLayout.setVisibility(files.size() > 0 ? View.GONE: View.VISIBLE);

                File toBeExcluded = new File(itemResponseFile.getLocalFile());
                toBeExcluded.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a tapped file by its type: 1 plays audio in the row, 2 opens the picture detail
     * screen, and anything else is copied and handed to an external viewer.
     */
    @Override
    public void clickItemListner(View view, final AbstractFile file) {
        boolean fromItemTip = getActivity() instanceof ItemTipActivity;


        // Files not yet downloaded have no file on disk, and the tap is ignored for them; the
        // download button is the path for those.
        File localFileToBeOpened = new File(file.getLocalFile());

        if (!localFileToBeOpened.exists()) return;

        // type 1 is audio, type 2 is image
        if (file.getType() == 1) {
            playAudio(view, file);
        } else if (file.getType() == 2) {
            // A positive action id from the view model routes to the action variant of the detail
            // screen, which takes the response id instead of the checklistResponse object.
            if (viewModel.getActionId() > 0) {
                PictureDetailActivity.startActivityForResultFromActions(getActivity(), FileManagerActivity.TAG_BACK_FROM_DETAIL, fromItemTip, file.getId(), viewModel.getChecklistResponseId(), itemFilesClick, itemResponse != null && itemResponse.isWorkflowBlock());
            } else {
                PictureDetailActivity.startActivityForResult(getActivity(), FileManagerActivity.TAG_BACK_FROM_DETAIL, fromItemTip, checklistResponse, file.getId(), itemFilesClick, conclusionClick, visualizeOnly, itemResponse != null && itemResponse.isWorkflowBlock());
            }
        } else {
            // Replaces the VM policy with one that has no checks before the external viewer is
            // started.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            if (file.getType() != 1) {
                saveAndOpenFile(localFileToBeOpened);
            }
        }
    }

    /**
     * Forwards the adapter's download button with the row index, so the matching row can be
     * refreshed once the download finishes.
     */
    @Override
    public void downloadFileClickListner(View view, AbstractFile file, int index) {
        downloadAndUpdateFile(file, index);
    }

    /**
     * Any positive count from the shared view model rebuilds the adapter with freshly loaded
     * files; zero or negative values are ignored.
     */
    private void onUpdateCountChanged(Integer count) {
        if (count > 0) {
            setupRecyclerView();
        }
    }

    /**
     * Copies every listed file to the public Downloads folder, continues past individual failures
     * and reports once: success only if every copy returned true.
     */
    private void saveAllFilesToDownloads() {
        if (files == null || files.size() == 0) {
            ((BaseActivity)getActivity()).showSnackBar(getString(R.string.nenhum_arquivo_disponivel_para_salvar));
            return;
        }

        boolean terminouTodos = true;

        // The unchecked cast relies on every element in files being an AbstractFile, which holds
        // for each source loadFiles uses.
        for (AbstractFile file : (List<AbstractFile>) files) {
            boolean processado = copyFileToDirectory(new File(file.getLocalFile()), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            if (!processado) {
                terminouTodos = false;
            }
        }
        ((BaseActivity)getActivity()).showSnackBar(terminouTodos ? getString(R.string.todos_os_arquivos_foram_salvos) : getString(R.string.ocorreu_um_erro_ao_salvar));
    }

    /**
     * Handles the per-file popup: a save result shows a snackbar, and delete only opens the
     * confirmation; returning true marks the click as handled.
     */
    private boolean onFileMenuItemSelected(AbstractFile file, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.salvar_file_download: {
                boolean foiPossivelSalvarArquivo = copyFileToDirectory(new File(file.getLocalFile()), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                if (foiPossivelSalvarArquivo) {
                    ((BaseActivity)getActivity()).showSnackBar(getString(R.string.arquivo_copiado_com_sucesso));
                    return true;
                } else {
                    ((BaseActivity)getActivity()).showSnackBar(getString(R.string.nao_foi_possivel_copiar_arquivo));
                }
                return false;
            }
            case R.id.apagar_file_menu: {
                showDeleteConfirmation(file);
                return true;
            }

            default:
                break;
        }
        return false;
    }

    /**
     * Blocking query run by loadFiles on the io scheduler, using the task id held by the view
     * model.
     */
    private List loadTaskFiles() {
      return viewModel.getTaskFiles(viewModel.taskId);
    }

    /**
     * Receives the task file list on the main thread and gives it straight to the adapter.
     */
    private void showFiles(List taskFiles) {
        adapter.setList(taskFiles);
    }

    /**
     * Chooses and loads the files to show from the intent extras, in this order of precedence:
     * action files, then all response files for visualize-only, then item tip or checklist files,
     * then one item response's files.
     */
    private void loadFiles() {
        try {
            Bundle extras = getActivity().getIntent().getExtras();
            int itemId = extras.getInt("extra_item_id", 0);
            fromCreateAction = extras.getBoolean("EXTRA_FROM_CREATE_ACTION", false);

            // A missing parcelable response is loaded from the local repository by
            // "checklistResponseId", so the later branches can call getId on it.
            checklistResponse = extras.getParcelable("extra_checklist_response");
            int checklistId = extras.getInt("extra_checklist_id");
            int checklistResponseId = extras.getInt("checklistResponseId");

            if (checklistResponse == null) {
                ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
                checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);
            }

            tipClick = extras.getBoolean("tipClick", false);
            itemFilesClick = extras.getBoolean("extra_item_files_click", false);
            conclusionClick = extras.getBoolean("extra_conclusion_click", false);
            visualizeOnly = extras.getBoolean("extra_visualize_only", false);
            onlyImages = extras.getBoolean("extra_only_images", false);

            // Reset here so that branches which find nothing leave an empty list; an exception
            // earlier than this line leaves files at its previous value.
            files = new ArrayList();

            // Task files load asynchronously and go straight to the adapter, never into files, so
            // they replace whatever setupRecyclerView set and are not counted by files.size().
            if (viewModel.cameFromTask) {
                Observable.fromCallable(() -> loadTaskFiles())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showFiles
                        );
            }

            // Action files come from the view model's action id rather than from the extras.
            if (fromCreateAction) {
                ActionFileBL actionFileBL = new ActionFileBL();
                try {
                    files = actionFileBL.getActionFilesByActionId(viewModel.getActionId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Visualize-only mode lists every response file of the whole checklist response.
                if (visualizeOnly) {
                    ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));
                    files = itemResponseFileBL.getItemResponseFilesByChecklistResponseId(checklistResponse.getId());
                } else if (!itemFilesClick && !conclusionClick) {
                    if (tipClick) {
                        ItemFileBL itemFileBL = new ItemFileBL(new ItemFileLocalRepository());
                        try {
                            files = itemFileBL.getFilesFromLocalRepositoryByItem(itemId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Tip and checklist modes always hide rootLayout, whatever the number of
                        // files.
                        binding.rootLayout.setVisibility(View.GONE);
                    } else {
                        ChecklistFileBL checklistFileBL = new ChecklistFileBL(new ChecklistFileLocalRepository());
                        files = onlyImages ? checklistFileBL.getImageFilesFromLocalRepositoryByChecklistId(checklistId) : checklistFileBL.getOnlyFilesFromLocalRepositoryByChecklistId(checklistId);
                        binding.rootLayout.setVisibility(View.GONE);
                        fromChecklist = true;
                    }
                } else {
                    // Item-files or conclusion mode: finds the item's response for this checklist
                    // response, then lists that response's files.
                    ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
                    ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));
                    itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponse.getId());

                    // With no item response, files stays the empty list set above.
                    if (itemResponse != null) {
                        files = itemResponseFileBL.getItemResponseFilesFromLocalRepository(itemResponse.getId());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure in loading is only logged; the view is still built from whatever files
            // holds.
            e.printStackTrace();
        }

    }

    /**
     * Builds a new adapter and layout manager from a fresh load; it runs on view creation and
     * whenever the view model's update count turns positive.
     */
    private void setupRecyclerView() {
        // Must come first, because the flags that decide the layout below are set by loadFiles.
        loadFiles();
        listMode = Preferences.getBooleanPreference(Preferences.KEY_FILE_LIST_MODE);

        // The saved preference counts only for item-files or conclusion lists; tip and checklist
        // lists are always shown as a list.
        if (tipClick || (!itemFilesClick && !conclusionClick)) {
            listMode = true;
        }

        // A new adapter replaces any earlier one, so row state such as an audio row held in
        // playingView belongs to the old adapter after a rebuild.
        adapter = new FileManagerAdapter();
        binding.recyclerList.setLayoutManager(listMode ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 3));
        binding.recyclerList.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerList.setAdapter(adapter);
        adapter.setClickListner(this);
        adapter.setList(files);
        adapter.setInListMode(listMode);

        // The host's camera button is shown only when there are no files to show.
        if (getActivity() instanceof FileManagerActivity) {
            FileManagerActivity fileManagerActivity = (FileManagerActivity) getActivity();
            fileManagerActivity.configureFloatingButtonCamVisibilityFromOutside(files.size() == 0);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Must run before setupRecyclerView, because loadFiles reads the view model.
     */
    private void setupViewModel() {
        // Scoped to the activity, so the host activity and this fragment share one instance along
        // with its ids and update counter.
        viewModel = new ViewModelProvider(requireActivity()).get(FileManagerViewModel.class);
        // Observed with the view lifecycle owner, so the callback stops once the view is
        // destroyed.
        viewModel.getMutableUpdateCountLiveData().observe(getViewLifecycleOwner(), this::onUpdateCountChanged);
    }

    /**
     * Shown once a response-file download is subscribed; it cannot be closed by tapping outside,
     * only with its button.
     */
    private void showLoadingDialog() {
        loadingDialogShown = true;
        alertDialog2 = AlertDialogCustom.Builder(getChildFragmentManager())
                .setTitle("Carregando mídias")
                .setSubTitle("As mídias ainda estão carregando em segundo plano. Você pode acompanhar o andamento nas notificações. Lembre-se de se manter conectado a internet. Obrigado pela sua paciência!")
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_time))
                .setPositiveAction("Entendi", (dialogInterface, i) -> dismissLoadingDialog(dialogInterface, i))
                .setCancelableFromOutside(false)
                .show();
    }

    private static void dismissLoadingDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }


    /**
     * Order matters: the binding must exist before setupRecyclerView touches recyclerList, and the
     * view model must exist before loadFiles runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_manager, container, false);
        setupViewModel();
        setupRecyclerView();
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    /**
     * Switches between list and three-column grid on the existing adapter, then saves the new mode
     * as the preference.
     */
    private void toggleListMode() {
        if (listMode) {
            binding.recyclerList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            adapter.setInListMode(false);
            adapter.notifyDataSetChanged();
            listMode = false;
        } else {
            binding.recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter.setInListMode(true);
            adapter.notifyDataSetChanged();
            listMode = true;
        }

        // Saved even when setupRecyclerView would force list mode, so the next rebuild in such a
        // mode ignores this choice.
        Preferences.setBooleanPreference(Preferences.KEY_FILE_LIST_MODE, listMode);
    }

    /**
     * Handles the toolbar's save-all and layout toggle; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.baixar_menu: {
                saveAllFilesToDownloads();
                return true;
            }
            case R.id.alterar_layout: {
                toggleListMode();
                // The icon is chosen after the toggle, so it reflects the newly active mode.
                menuItem.setIcon(listMode ? R.drawable.ic_layout_list_black_24dp : R.drawable.ic_layout_grid_black_24dp);
                return true;
            }
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Reloads files into the existing adapter; it is skipped until setupRecyclerView has created
     * one.
     */
    public void refresh() {
        // Because onResume calls this right after onCreateView, the files are loaded twice on
        // first display, and task files are requested again on every resume.
        if (adapter != null) {
            loadFiles();
            adapter.setList(files);

            if (getActivity() instanceof FileManagerActivity) {
                FileManagerActivity fileManagerActivity = (FileManagerActivity) getActivity();
                fileManagerActivity.configureFloatingButtonCamVisibilityFromOutside(files.size() == 0);
            }

            // rootLayout is visible only for item-files or conclusion lists that are empty and not
            // opened from a tip.
            binding.rootLayout.setVisibility(!tipClick && (itemFilesClick || conclusionClick) && files.size() <= 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Pauses audio when leaving the screen, but keeps playingView and the row's controls as they
     * are.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mediaPlayer != null) {
            try {
                // pause throws IllegalStateException if the player is not in a state that allows
                // pausing, so failures are caught and logged.
                mediaPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reloads on every resume, so changes made in screens started from here, such as picture
     * detail, show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Builds the per-file popup; the first menu entry is hidden for completed responses, tip
     * lists, checklist lists and workflow-blocked item responses.
     */
    @Override
    public void optionsClickListner(View view, AbstractFile file) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view, Gravity.RIGHT);
        popupMenu.getMenuInflater().inflate(R.menu.menu_file_options, popupMenu.getMenu());

        if ((checklistResponse != null && checklistResponse.isCompleted()) || tipClick || fromChecklist) {
           popupMenu.getMenu().getItem(0).setVisible(false);
        } else if (itemResponse != null && itemResponse.isWorkflowBlock()) {
           popupMenu.getMenu().getItem(0).setVisible(false);
        }

        // The file captured here is the one the chosen action applies to.
        popupMenu.setOnMenuItemClickListener(item -> onFileMenuItemSelected(file, item));

        popupMenu.show();
    }


    /**
     * Puts the playing row's controls back to the idle state and pauses the player; requires a
     * non-null playingView and mediaPlayer.
     */
    public void pausePlayback() {
        ImageView imagePlay = playingView.findViewById(R.id.image_play);
        ImageView imagePause = playingView.findViewById(R.id.image_pause);
        TextView audioPosition = playingView.findViewById(R.id.audio_position);
        SeekBar seekBar = playingView.findViewById(R.id.progress_seek_audio);
        TextView audioDuration = playingView.findViewById(R.id.audio_duration);

        imagePlay.setVisibility(View.VISIBLE);
        imagePause.setVisibility(View.GONE);
        audioPosition.setVisibility(View.GONE);
        if (audioDuration != null) {
            audioDuration.setVisibility(View.VISIBLE);
        }

        if (seekBar != null) {
            seekBar.setVisibility(View.GONE);
        }

        // The player is only paused, not released.
        mediaPlayer.pause();
    }

    /**
     * Toggles audio in a row: tapping the playing row stops it, and tapping another row stops the
     * old one and starts this one.
     */
    public void playAudio(View view, AbstractFile file) {

        // Pausing first keeps only one row in the playing state at a time.
        if (playingView != null) {
            pausePlayback();
            // A second tap on the same row only stops playback and clears the tracked row.
            if (view == playingView) {
                playingView = null;
                return;
            }
        }

        // Recorded before playback starts, because the progress loop uses it to decide whether to
        // keep running.
        playingView = view;

        ImageView imagePlay = view.findViewById(R.id.image_play);
        ImageView imagePause = playingView.findViewById(R.id.image_pause);
        SeekBar seekBar = playingView.findViewById(R.id.progress_seek_audio);
        final TextView audioPosition = playingView.findViewById(R.id.audio_position);
        TextView audioDuration = playingView.findViewById(R.id.audio_duration);

        // Swaps play for pause and shows position and progress; duration and seek bar may be
        // missing from a row layout, hence the null checks.
        imagePlay.setVisibility(View.GONE);
        imagePause.setVisibility(View.VISIBLE);
        audioPosition.setVisibility(View.VISIBLE);
        if (audioDuration != null) {
            audioDuration.setVisibility(View.GONE);
        }

        if (seekBar != null) {
            seekBar.setVisibility(View.VISIBLE);
        }

        try {
            // A new player is created on every start. Setup errors are only logged; the row's
            // controls stay in their playing state but it is no longer tracked as playing.
            mediaPlayer = new MediaPlayer();
            // Reads straight from the local path; prepare is synchronous and runs on the main
            // thread.
            mediaPlayer.setDataSource(file.getLocalFile());
            mediaPlayer.prepare();
            mediaPlayer.start();

            // Created on the main thread, so the loop runs on the main looper and can update the
            // row's views.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Stops the loop once another row has started, playback was stopped by a tap,
                    // or the fragment view is gone.
                    if (playingView != view || getView() == null) {
                        return;
                    }
                    // Rounds the position down to a whole 100 ms, e.g. 24950 becomes 24900.
                    int position = mediaPlayer.getCurrentPosition() / 100 * 100;
                    // Percent is the position divided by one hundredth of the duration: with a
                    // 50000 ms track the divisor is 500, so 24900 gives 49, and 100 is reached
                    // only at 50000.
                    int percent = position / (mediaPlayer.getDuration() / 100);

                    if (seekBar != null) {
                        seekBar.setProgress(percent);
                    }

                    // The label shows the unrounded position as mm:ss.
                    audioPosition.setText(formatDuration(mediaPlayer.getCurrentPosition()));

                    // Reschedules itself every 10 ms while this row is playing and the view exists.
                    // Only the end-of-track branch below clears playingView.
                    handler.postDelayed(this, 10);

                    // Verifica se o áudio terminou de tocar
                    if (percent > 99 && playingView != null) {
                        audioPosition.setText("00:00"); // Reseta o texto da posição para 00:00
                        if (seekBar != null) {
                            seekBar.setProgress(0); // Reseta a progressão da SeekBar para 0
                        }
                        pausePlayback();
                        playingView = null; // Reseta o estado da visualização tocada
                    }
                }
            }, 10);
        } catch (Exception exception) {
            exception.printStackTrace();
            playingView = null;
        }
    }

}
