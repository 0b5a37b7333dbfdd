/*
 * Runs the attached-files screen and turns camera shots, videos, audio recordings and picked
 * documents into saved file records. The static start helpers and intent builders put extras on
 * the launch intent. onCreate reads those extras and picks one of three targets: a task (a
 * TaskFile saved through NewFileManagerViewModel), an action (an ActionFile saved through
 * ActionFileBL), or a checklist item (an ItemResponseFile under an ItemResponse). Each floating
 * button checks permissions before it opens the recorder, the document picker or a camera. Results
 * come back through onActivityResult, the view-model LiveData observers or the recorder callback,
 * and createFile or saveRecording then store the record. Item files also start the location
 * service, refresh the hosted FileManagerFragment and leave a flash message that onResume shows.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.banner.CustomBannerKt;
import app.ui.binding.FabMenuBaseBinding;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.camerax.presentation.CameraXActivity;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.bottomsheets.AudioRecorderBottomSheet;
import br.com.rz2.checklistfacil.bottomsheets.BottomSheetFragment;
import br.com.rz2.checklistfacil.businessLogic.ActionFileBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.TensorFlowInfoBL;
import br.com.rz2.checklistfacil.common.viewmodels.SyncViewModel;
import br.com.rz2.checklistfacil.entity.ActionFile;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.TensorFlowInfo;
import br.com.rz2.checklistfacil.firebase.DefaultFirestoreLog;
import br.com.rz2.checklistfacil.fragments.FileManagerFragment;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.kotlin.syncFiles.presentation.worker.SyncFilesToS3Worker;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.OldPictureCameraComposeActivity;
import br.com.rz2.checklistfacil.remoteConfig.NativeCameraChecker;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.TensorFlowInfoLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.tasks.domain.model.TaskFile;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.FileUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Permissions;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.ScreenUtils;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.filemanager.DownloadFileUtil;
import br.com.rz2.checklistfacil.viewmodel.FileManagerViewModel;
import br.com.rz2.checklistfacil.viewmodel.NewFileManagerViewModel;

import com.google.android.material.snackbar.Snackbar;

import growthbook.FeatureFlags;
import kotlin.Unit;

import java.io.File;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import location.SaveLocationService;
import media.MediaType2;

/**
 * Implements the bottom sheet's feedback callback, so feedback entered in the sheet that
 * showBottomSheet adds is passed on to the view model through onSendFeedback.
 */
public class FileManagerActivity extends Hilt_FileManagerActivity implements BottomSheetFragment.FeedbackCallback {

    /**
     * Request code for the system camera intent sent by takePictureWithNativeCamera;
     * onActivityResult matches an OK result with this code and asks the view model to store the
     * captured image.
     */
    public static final int TAG_PICK_FROM_CAMERA = 7777;
    /**
     * Request code that onActivityResult checks together with a "deleted" boolean extra to show
     * the file-deleted snackbar.
     */
    public static final int TAG_BACK_FROM_DETAIL = 200;
    /**
     * Used on two kinds of intents: the action-creation intents that open this screen, and the
     * intent that starts the location service in getAndSaveLocation.
     */
    public static final String EXTRA_CHECKLIST_RESPONSE_ID = "extra_checklist_response_id";
    public static final String EXTRA_ITEM_RESPONSE_FILE_ID = "extra_item_response_file_id";
    /**
     * The keys from here to EXTRA_CAMERA_DIRECT are read from getBundleForCamera, so they may sit
     * at the top level of the launch intent or inside its nested "camera_bundle".
     */
    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    private static final String EXTRA_ITEM_FILES_CLICK = "extra_item_files_click";
    private static final String EXTRA_CONCLUSION_CLICK = "extra_conclusion_click";
    private static final String EXTRA_ONLY_IMAGES = "extra_only_images";
    private static final String EXTRA_VISUALIZE_ONLY = "extra_visualize_only";
    private static final String EXTRA_ITEM_ID = "extra_item_id";
    private static final String EXTRA_CHECKLIST_ID = "extra_checklist_id";
    private static final String EXTRA_CAMERA_DIRECT = "extra_camera_direct";
    /**
     * The action keys below are read only in handleActionExtras, which runs whenever the extras
     * lack the task key.
     */
    private static final String EXTRA_ACTION_ID = "EXTRA_ACTION_ID";
    private static final String EXTRA_FROM_CREATE_ACTION = "EXTRA_FROM_CREATE_ACTION";
    private static final String EXTRA_TO_CAMERA = "EXTRA_TO_CAMERA";
    private static final String EXTRA_TO_ATTACH_FILES = "EXTRA_TO_ATTACH_FILES";
    /**
     * Request code for the document picker; its OK results are the only ones that set mIsAttached
     * to true.
     */
    private static final int TAKE_FILE_CODE = 101;
    /**
     * The binding's buttons are null-checked before almost every use, because the code allows the
     * layout to lack some of them.
     */
    private FabMenuBaseBinding binding;
    private FileManagerViewModel viewModel;
    private NewFileManagerViewModel newFileManagerViewModel;
    private SyncViewModel syncViewModel;
    /**
     * Comes from the parcelled ChecklistResponse in onCreate, or from EXTRA_CHECKLIST_RESPONSE_ID
     * when a positive action id is present; startCameraForPicture and startCameraForVideo forward
     * it to CameraX.
     */
    private int checklistResponseId;
    /**
     * These two ids hold the last records created by createFile, saveRecording or the CameraX
     * image path, and stay 0 until one of them runs; the camera start methods forward them to
     * CameraX.
     */
    private int itemResponseFileId;
    private int itemResponseId;
    /**
     * Stays 0 when the screen is opened from checklist details or from an action; the
     * item-response branches then look up and create responses for item 0.
     */
    private int itemId;
    /**
     * Tracks whether the floating menu is expanded; the deleteFab click listener reads it to
     * choose between opening and closing.
     */
    private boolean mIsOpen = false;
    /**
     * Animation length in milliseconds for every expand and collapse of the floating buttons.
     */
    private int mDefaultTime = 150;
    private boolean cameFromAction = false;
    private boolean cameFromTask = false;
    /**
     * The navigate flags are filled by whichever of handleTaskExtras or handleActionExtras runs,
     * and they decide whether the camera or the picker opens at once.
     */
    private boolean navigateToCamera;
    private boolean navigateToAttachFiles;
    private boolean navigateToAudio = false;
    private ChecklistResponse checklistResponse;
    private String systemColor = "";
    /**
     * isCamOnly is only ever set to true, by isButtonCamOnly; isCamOnlyVisible is set from
     * outside. addFab is shown only while both are true.
     */
    private boolean isCamOnly = false;
    private boolean isCamOnlyVisible = false;
    /**
     * These three model fields are filled in onCreate only when isCamOnly is set and a model file
     * is stored for the item.
     */
    private String modelPath = "";
    private String modelPrecision = "";
    private boolean hasTensorFlowModel = false;
    /**
     * Written into each record that createFile saves; onActivityResult resets it to false and sets
     * it to true only for document-picker results.
     */
    private boolean mIsAttached = false;
    /**
     * Read from the extras in onCreate; when true the camera opens straight away.
     */
    private boolean cameraDirect = false;

    /**
     * Each launcher is registered as a field initializer because registerForActivityResult has to
     * be called before the activity is started. The callback gets a map from permission to grant
     * result: a single false shows the not-granted dialog, and otherwise the pending work runs. An
     * empty map also passes the check.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncherForMedias =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                if (isGranted.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.permission_files_needed_message), false);
                    return;
                }
                selectMedia();
            });

    /**
     * Same pattern for RECORD_AUDIO; once it is granted the recorder bottom sheet opens.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncherForMicrophone =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                if (isGranted.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.permission_recording_needed_message), false);
                    return;
                }
                recordAudio();
            });

    /**
     * Same pattern for camera permissions; once they are granted startPictureCamera chooses which
     * camera to open.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncherForCamera =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                if (isGranted.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.permission_camera_needed_message), false);
                    return;
                }
                startPictureCamera();
            });

    /**
     * The video launcher reuses the camera message for denials and goes on to startVideoCamera.
     */
    private final ActivityResultLauncher<String[]> requestPermissionLauncherForVideo =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                if (isGranted.containsValue(false)) {
                    showAlertDialogPermissionNotGranted(getString(R.string.permission_camera_needed_message), false);
                    return;
                }
                startVideoCamera();
            });

    /**
     * The start helpers launch from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required. A conclusionClick of true lets onCreate set up the
     * floating menu.
     */
    public static void startActivity(ChecklistResponse checklistResponse, boolean conclusionClick) {
        Intent intent = new Intent(MyApplication.getAppContext(), FileManagerActivity.class);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_CONCLUSION_CLICK, conclusionClick);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    /**
     * An itemFilesClick of true leads onCreate into the branch that sets up either the camera-only
     * button or the full floating menu.
     */
    public static void startActivity(int itemId, ChecklistResponse checklistResponse, boolean itemFilesClick) {
        Intent intent = new Intent(MyApplication.getAppContext(), FileManagerActivity.class);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_ITEM_FILES_CLICK, itemFilesClick);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    /**
     * Sets neither click flag, so for an open checklist the floating menu is only wired by the
     * setupFloatingActionMenu call inside handleActionExtras.
     */
    public static void startActivity(int itemId, int checklistId, ChecklistResponse checklistResponse) {
        Intent intent = new Intent(MyApplication.getAppContext(), FileManagerActivity.class);
        intent.putExtra(EXTRA_ITEM_ID, itemId);
        intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    /**
     * Once the user has changed the native camera mode by hand, the remote check is skipped so the
     * user's choice stands. Otherwise the checker receives the session's user id and reports its
     * result through UserPreferences.setNativeCameraMode.
     */
    private void checkForNativeCameraRemoteConfig() {
        if (UserPreferences.isNativeCameraModeChanged())
            return;
        new NativeCameraChecker(SessionRepository.getSession().getStringUserId(), UserPreferences::setNativeCameraMode)
                .checkNativeCamera();
    }

    /**
     * Returns each button to its resting place (rotation 0, translation 0) over mDefaultTime and
     * marks the menu closed, so the next deleteFab click opens it again.
     */
    private void closeFloatingButtons() {
        if (binding.deleteFab != null)
            binding.deleteFab.animate().rotation(0f).setDuration(mDefaultTime);

        if (binding.importFab != null)
            binding.importFab.animate().translationY(0).setDuration(mDefaultTime);

        if (binding.exportFab != null)
            binding.exportFab.animate().translationY(0).setDuration(mDefaultTime);

        if (binding.shareFab != null)
            binding.shareFab.animate().translationY(0).setDuration(mDefaultTime);

        if (binding.syncFab != null) {
            binding.syncFab.animate().translationY(0).setDuration(mDefaultTime);
        }
        mIsOpen = false;
    }

    /**
     * addFab is shown only when the item is camera-only and the outside caller has marked it
     * visible; in every other case, with a binding present, it is hidden.
     */
    private void configureFloatingButtonCamVisibility() {
        if (binding != null && binding.addFab != null && isCamOnlyVisible && isCamOnly) {
            binding.addFab.show();
        } else if (binding != null && binding.addFab != null) {
            binding.addFab.hide();
        }
    }

    /**
     * Validates a local file, works out its type from the extension, and saves it for the current
     * target: a task, an action, or an item response that is created if missing. It then refreshes
     * the file list and sets the success flash message. The caller passes isVideo as true only for
     * video results, and an exception from the item-response lookups propagates to the caller.
     */
    private void createFile(String filePath, boolean isVideo) throws Exception {
        // Null or empty paths are ignored without any message.
        if (filePath == null || filePath.isEmpty()) {
            return;
        }

        File file = new File(filePath);

        // java.io.File.length returns 0 for a path that does not exist, so a missing file is
        // reported as empty. A file larger than Constant.MAX_FILE_SIZE is rejected before any
        // record is written.
        if (file.length() > Constant.MAX_FILE_SIZE) {
            showSnackBar(getString(R.string.file_error_too_large));
            return;
        }
        if (file.length() == 0) {
            showSnackBar(getString(R.string.file_error_empty));
            return;
        }
        // The extension is everything after the last dot, lower-cased. For example,
        // "/dir/IMG_1.JPG" gives "jpg", so isImage is true. A path with no dot gives lastIndexOf
        // of -1, so substring(0) keeps the whole path, and the file is typed 0 unless isVideo is
        // set.
        String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
        extension = extension.toLowerCase();
        boolean isImage = false;
        if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg") || extension.equals("gif")) {
            isImage = true;
        }

        // This is not an else-if with the branch below. A task save skips the action and
        // item-response branches, and is then followed by the fragment refresh.
        if (viewModel.cameFromTask) {
            // In the task branch an image wins: a ".jpg" passed with isVideo true is typed 2. A
            // non-image is typed 3 when isVideo is true or the extension is "mp4", and 0
            // otherwise.
            int type = isImage ? 2 : (isVideo || extension.equals("mp4")) ? 3 : 0;
            // The task file is built with id 0, the task id, the absolute path, the bare file
            // name, an empty field, the current time in milliseconds, the computed type and the
            // size in bytes.
            TaskFile taskFile = new TaskFile(0, viewModel.taskId, file.getAbsolutePath(),
                    file.getName(), "", new Date().getTime(), type, file.length());
            newFileManagerViewModel.saveFile(taskFile);
            // A new observer is added on each save. Each true value posted to isSaved adds one to
            // the update counter, so the fragment watching that counter reloads.
            newFileManagerViewModel.isSaved().observe(FileManagerActivity.this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isSaved) {
                    if (isSaved) {
                        viewModel.getMutableUpdateCountLiveData()
                                .postValue(viewModel.getMutableUpdateCountLiveData().getValue() + 1);
                    }
                }
            });
        }
        // Action records get the same type rules, but because the video check runs after the image
        // check, a ".png" passed with isVideo true ends up as type 3.
        if (viewModel.isCameFromAction()) {
            ActionFileBL actionFileBL = new ActionFileBL();
            ActionFile actionFile = new ActionFile();
            actionFile.setCreatedDate(new Date());
            actionFile.setActionId(viewModel.getActionId());
            actionFile.setAttached(mIsAttached);
            actionFile.setType(0);
            actionFile.setLabel("");
            if (isImage) {
                actionFile.setType(2);
            }
            if (isVideo || extension.equals("mp4")) {
                actionFile.setType(3);
            }
            // The local path doubles as the file name; a save error is only printed, and the
            // method still goes on to refresh the fragment and set the success message.
            actionFile.setLocalFile(filePath);
            actionFile.setName(filePath);
            try {
                actionFileBL.save(actionFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!viewModel.cameFromTask) {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            // A file needs a parent item response for this item and checklist response, so one is
            // looked up first.
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponse.getId());
            // When the item has no response yet, a blank visible response (empty text, option 0)
            // is created. getId() is read right after createResponse, so that call must leave the
            // new id on the object.
            if (itemResponse == null) {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponse.getId());
                itemResponse.setItemId(itemId);
                itemResponse.setResponse("");
                itemResponse.setOption(0);
                itemResponse.setVisible(true);
                itemResponseBL.createResponse(itemResponse, new ItemBL(new ItemLocalRepository(MyApplication.getAppContext())));
            }

            ItemResponseFile itemResponseFile = new ItemResponseFile();
            itemResponseFile.setItemResponseId(itemResponse.getId());
            itemResponseFile.setItemResponse(itemResponse);
            itemResponseFile.setSize(file.length());
            // The attached flag tells picked documents (true) apart from captured media (false);
            // onActivityResult sets it before this method runs.
            itemResponseFile.setAttached(mIsAttached);
            itemResponseFile.setType(0);
            if (isImage) {
                itemResponseFile.setType(2);
            }
            if (isVideo || extension.equals("mp4")) {
                itemResponseFile.setType(3);
            }
            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(FileManagerActivity.this));
            itemResponseFile.setLocalFile(filePath);
            // The new ids are kept so that the next camera launch passes them to CameraX.
            this.itemResponseFileId = itemResponseFileBL.createItemResponseFileAndGetId(itemResponseFile);
            this.itemResponseId = itemResponse.getId();

            // Starts the service that records where the file was added; it needs checklistResponse
            // to be non-null.
            getAndSaveLocation(itemResponseFile);

            // An immediate sync is requested only while the new media-sync flag is off, with false
            // as the default value; otherwise uploads are left to the worker that onResume
            // dispatches.
            if (!FeatureFlags.isFeatureEnabled("feat_clf-23070_enable_new_sync_media_methods", false)) {
                syncViewModel.syncFilesIfAllowed();
            }
        }

        // The fragment is found by its layout id; refresh is skipped when it is not attached.
        FileManagerFragment fragment = (FileManagerFragment) getSupportFragmentManager().findFragmentById(R.id.file_fragment);
        if (fragment != null) {
            fragment.refresh();
        }

        // The message is shown by onResume, which runs after onActivityResult, so a file saved
        // from a result shows its snackbar as soon as the screen returns.
        SessionManager.setFlashdata(getString(R.string.file_upload_success));
    }

    /**
     * Intents built by getIntentForFileManager carry their real extras inside "camera_bundle", so
     * that bundle is preferred. Otherwise the intent's own extras are returned, which can be null
     * for an intent without extras.
     */
    private Bundle getBundleForCamera() {
        return getIntent().hasExtra("camera_bundle") ?
                getIntent().getBundleExtra("camera_bundle") : getIntent().getExtras();
    }

    /**
     * Wraps the caller's bundle under "camera_bundle" instead of copying its keys, and
     * getBundleForCamera unwraps it.
     */
    public static Intent getIntentForFileManager(Context context, Bundle bundle) {
        Intent intent = new Intent(context, FileManagerActivity.class);
        intent.putExtra("camera_bundle", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * Opens the screen for an action without jumping to a camera or picker; handleActionExtras
     * only wires the floating menu.
     */
    public static Intent getIntentFromCreateAction(Context context, long actionId, int checklistResponseId) {
        Intent intent = new Intent(context, FileManagerActivity.class);
        intent.putExtra(EXTRA_ACTION_ID, actionId);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
        intent.putExtra(EXTRA_FROM_CREATE_ACTION, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Adds the attach flag, so handleActionExtras opens the document picker (after any permission
     * request) as soon as the screen is created.
     */
    public static Intent getIntentFromCreateActionToAttachFiles(Context context, long actionId, int checklistResponseId) {
        Intent intent = new Intent(context, FileManagerActivity.class);
        intent.putExtra(EXTRA_ACTION_ID, actionId);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
        intent.putExtra(EXTRA_FROM_CREATE_ACTION, true);
        intent.putExtra(EXTRA_TO_ATTACH_FILES, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Adds the camera flag, so handleActionExtras starts CameraX for the action straight away.
     */
    public static Intent getIntentFromCreateActionToCamera(Context context, long actionId, int checklistResponseId) {
        Intent intent = new Intent(context, FileManagerActivity.class);
        intent.putExtra(EXTRA_ACTION_ID, actionId);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponseId);
        intent.putExtra(EXTRA_FROM_CREATE_ACTION, true);
        intent.putExtra(EXTRA_TO_CAMERA, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * Copies the action extras into fields and into the view model; createFile, saveRecording and
     * the camera start methods read them from there. With no action id (0) the method still stores
     * the flag, which defaults to false, and still wires the floating menu.
     */
    private void handleActionExtras(Bundle extras) {
        long actionId = extras.getLong(EXTRA_ACTION_ID, 0);
        cameFromAction = extras.getBoolean(EXTRA_FROM_CREATE_ACTION, false);
        navigateToCamera = extras.getBoolean(EXTRA_TO_CAMERA, false);
        navigateToAttachFiles = extras.getBoolean(EXTRA_TO_ATTACH_FILES, false);
        navigateToAttachFiles = extras.getBoolean(EXTRA_TO_ATTACH_FILES, false);


        // The checklist response id is read from the extras only when an action id is present;
        // otherwise the value taken from the parcelled response in onCreate stays.
        if (actionId > 0) {
            checklistResponseId = extras.getInt(EXTRA_CHECKLIST_RESPONSE_ID, 0);
            viewModel.setChecklistResponseId(checklistResponseId);
        }

        viewModel.setCameFromAction(cameFromAction);
        viewModel.setActionId(actionId);
        // Both shortcuts need a positive action id. The selecting-media flag is set before CameraX
        // starts, just as the other camera launches do.
        if (navigateToCamera && actionId > 0) {
            MyApplication.setSelectingMedia(true);
            startActivity(CameraXActivity.Companion.getIntentFromAction(this, actionId));
        }
        if (navigateToAttachFiles && actionId > 0) {
            onMenuFilesClicked();
        }
        // Called whether or not a shortcut fired; it closes the screen when the binding or
        // deleteFab is missing.
        setupFloatingActionMenu();
    }

    /**
     * Task extras use lower-case literal keys. onCreate calls this method only when
     * "extra_from_create_task" is present, and otherwise calls handleActionExtras.
     */
    private void handleTaskExtras(Bundle extras) {
        long taskId = extras.getLong("extra_task_id", 0);
        cameFromTask = extras.getBoolean("extra_from_create_task", false);
        navigateToCamera = extras.getBoolean("extra_to_camera", false);
        navigateToAttachFiles = extras.getBoolean("extra_to_attach_files", false);

        // createFile, saveRecording and startCameraForPicture read these view-model fields to send
        // captured media to the task.
        viewModel.cameFromTask = cameFromTask;
        viewModel.taskId = taskId;
        // A positive task id is required for either shortcut, and the camera here is always
        // CameraX, whatever the native camera preference is.
        if (navigateToCamera && taskId > 0) {
            MyApplication.setSelectingMedia(true);
            startActivity(CameraXActivity.Companion.getIntentForTask(this, taskId));
        }
        if (navigateToAttachFiles && taskId > 0) {
            onMenuFilesClicked();
        }
        setupFloatingActionMenu();
    }

    /**
     * The four permission checks are thin wrappers, so each menu handler reads as check, explain
     * or request, then run.
     */
    private boolean hasCameraPermissions() {
        return Permissions.hasGrantedCameraPermissions(this);
    }

    private boolean hasCameraVideoPermissions() {
        return Permissions.hasGrantedCameraVideoPermissions(this);
    }

    private boolean hasFilesPermissions() {
        return Permissions.hasGrantedFilesPermissions(this);
    }

    private boolean hasMicrophonePermissions() {
        return Permissions.hasGrantedMicrophonePermissions(this);
    }

    /**
     * Callback from the new-gallery banner; it returns Unit because the Kotlin banner takes a
     * lambda that returns Unit. Declining stores the preference, logs the choice and opens the
     * feedback bottom sheet, while accepting only stores the preference and logs it.
     */
    private Unit onCreateBottomSheetOrSaveGalleryPreference(Boolean useNewGallery) {
        if (!useNewGallery) {
            Preferences.setUseNewGalleryPreference(false);
            DefaultFirestoreLog.registerNewGalleryEvent(false);
            showBottomSheet();
        } else {
            Preferences.setUseNewGalleryPreference(true);
            DefaultFirestoreLog.registerNewGalleryEvent(true);
        }

        return Unit.INSTANCE;
    }

    /**
     * Marks the screen camera-only when the current item has image pattern recognition turned on.
     * A missing item leaves the flag as it was, and a database error is only printed.
     */
    private void isButtonCamOnly() {
        try {
            boolean showImageAITrue;
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            Item item = itemBL.getItemFromLocalRepository(itemId);

            if (item != null) {
                showImageAITrue = item.isShowImagePatternRecognition();
                if (showImageAITrue) {
                    isCamOnly = true;
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Error path for a native-camera save: it closes the loading dialog that onActivityResult
     * opened, then shows the database error message.
     */
    private void onErrorOnSaveImageFromCam(Throwable throwable) {
        dismissLoadingDialog();
        if (throwable != null) {
            throwable.printStackTrace();
        }
        showSnackBar(getString(R.string.file_error_saved_on_database));
    }

    /**
     * Observer for view-model errors; it shows a generic file error and closes the loading dialog
     * opened for the picker or camera result.
     */
    private void onFileError(Throwable throwable) {
        showSnackBar(getString(R.string.file_error));
        dismissLoadingDialog();
    }

    /**
     * Observer for a single processed path; errors from createFile are printed, and the loading
     * dialog is closed in every case.
     */
    private void onFilePathReturned(String filePath) {
        if (filePath != null) {
            try {
                createFile(filePath, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismissLoadingDialog();
    }

    /**
     * Paths are saved one by one inside one try block, so an exception on one path skips the rest.
     * The dialog is closed afterwards in every case.
     */
    private void onFilePathsReturned(List<String> filePaths) {
        if (filePaths != null && !filePaths.isEmpty()) {
            try {
                for (String filePath : filePaths) {
                    createFile(filePath, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismissLoadingDialog();
    }

    /**
     * The four menu handlers share one flow: without permission, show the rationale dialog if the
     * system asks for one, otherwise launch the request, whose launcher runs the action once it is
     * granted. With permission, run the action now. The menu then collapses either way.
     */
    private void onMenuCameraClicked() {
        if (!hasCameraPermissions()) {
            if (shouldShowCameraRequestPermissionRationale()) {
                showAlertDialogRequestCameraPermissionRationale();
            } else {
                requestPermissionForCamera();
            }
        } else {
            startPictureCamera();
        }
        closeFloatingButtons();
    }

    private void onMenuFilesClicked() {
        if (!hasFilesPermissions()) {
            if (shouldShowMediasRequestPermissionRationale()) {
                showAlertDialogRequestMediasPermissionRationale();
            } else {
                requestPermissionForMedias();
            }
        } else {
            selectMedia();
        }
        closeFloatingButtons();
    }

    private void onMenuMicrophoneClick() {
        if (!hasMicrophonePermissions()) {
            if (shouldShowMicrophoneRequestPermissionRationale()) {
                showAlertDialogRequestMicrophonePermissionRationale();
            } else {
                requestPermissionForMicrophone();
            }
        } else {
            recordAudio();
        }
        closeFloatingButtons();
    }

    private void onMenuVideoClicked() {
        if (!hasCameraVideoPermissions()) {
            if (shouldShowCameraVideoRequestPermissionRationale()) {
                showAlertDialogRequestCameraVideoPermissionRationale();
            } else {
                requestPermissionForCameraVideo();
            }
        } else {
            startVideoCamera();
        }
        closeFloatingButtons();
    }

    /**
     * Success observer for native-camera saves. The file is already stored, so this only closes
     * the dialog, starts the location service, refreshes the list and shows a snackbar at once
     * instead of using flash data.
     */
    private void onSaveImageFromCam(ItemResponseFile itemResponseFile) {
        dismissLoadingDialog();
        getAndSaveLocation(itemResponseFile);

        FileManagerFragment fragment = (FileManagerFragment) getSupportFragmentManager().findFragmentById(R.id.file_fragment);
        if (fragment != null) {
            fragment.refresh();
        }

        showSnackBar(getString(R.string.file_upload_success));
    }

    /**
     * The same permission flow as onMenuCameraClicked but without collapsing the menu; onCreate
     * uses it when cameraDirect is set.
     */
    private void openCameraDirect() {
        if (!hasCameraPermissions()) {
            if (shouldShowCameraRequestPermissionRationale()) {
                showAlertDialogRequestCameraPermissionRationale();
            } else {
                requestPermissionForCamera();
            }
        } else {
            startPictureCamera();
        }
    }

    /**
     * The expanded layout depends on whether the checklist allows the app gallery, because the
     * files button (exportFab) is only usable in that case.
     */
    private void openFloatingButtons() {
        if (useAppGallery()) {
            openFloatingButtonsWithGallery();
        } else {
            openFloatingButtonsWithoutGallery();
        }
    }

    /**
     * With the gallery there are four buttons stacked at offsets taken from standart_55,
     * standart_50, standart_45 and standart_40, so exportFab sits between shareFab and importFab.
     */
    private void openFloatingButtonsWithGallery() {
        if (binding.deleteFab != null)
            binding.deleteFab.animate().rotation(45f).setDuration(mDefaultTime);

        if (binding.syncFab != null)
            binding.syncFab.animate().translationY(-getResources().getDimension(R.dimen.standart_55)).setDuration(mDefaultTime);

        if (binding.shareFab != null)
            binding.shareFab.animate().translationY(-getResources().getDimension(R.dimen.standart_50)).setDuration(mDefaultTime);

        if (binding.exportFab != null)
            binding.exportFab.animate().translationY(-getResources().getDimension(R.dimen.standart_45)).setDuration(mDefaultTime);

        if (binding.importFab != null)
            binding.importFab.animate().translationY(-getResources().getDimension(R.dimen.standart_40)).setDuration(mDefaultTime);

        mIsOpen = true;
    }

    /**
     * Without the gallery exportFab is hidden, so importFab moves up into the standart_45 slot and
     * leaves no gap.
     */
    private void openFloatingButtonsWithoutGallery() {
        if (binding.deleteFab != null)
            binding.deleteFab.animate().rotation(45f).setDuration(mDefaultTime);

        if (binding.syncFab != null)
            binding.syncFab.animate().translationY(-getResources().getDimension(R.dimen.standart_55)).setDuration(mDefaultTime);

        if (binding.shareFab != null)
            binding.shareFab.animate().translationY(-getResources().getDimension(R.dimen.standart_50)).setDuration(mDefaultTime);

        if (binding.importFab != null)
            binding.importFab.animate().translationY(-getResources().getDimension(R.dimen.standart_45)).setDuration(mDefaultTime);

        mIsOpen = true;
    }

    /**
     * The recorder calls saveRecording with the path of the finished recording.
     */
    private void recordAudio() {
        new AudioRecorderBottomSheet(this::saveRecording).show(getSupportFragmentManager(), AudioRecorderBottomSheet.class.getSimpleName());
    }

    private void requestPermissionForCamera() {
        requestPermissionLauncherForCamera.launch(Permissions.getCameraPermissions());
    }

    private void requestPermissionForCameraVideo() {
        requestPermissionLauncherForVideo.launch(Permissions.getCameraVideoPermissions());
    }

    private void requestPermissionForMedias() {
        requestPermissionLauncherForMedias.launch(Permissions.getMediasPermissions());
    }

    private void requestPermissionForMicrophone() {
        // The microphone request asks for RECORD_AUDIO alone, whereas the other requests take
        // their permission lists from Permissions.
        requestPermissionLauncherForMicrophone.launch(new String[]{Manifest.permission.RECORD_AUDIO});
    }

    /**
     * Saves an audio recording for the current target. A null path means nothing was recorded. Any
     * exception is printed and leaves whatever was already saved in place.
     */
    private void saveRecording(String path){

        if (path == null) {
            return;
        }

        try{
            if (viewModel.cameFromTask) {
                // The task record uses the full path for both the path and the name fields, the
                // audio media type and a size of 0.
                TaskFile taskFile = new TaskFile(0, viewModel.taskId, new File(path).getAbsolutePath(), path, "",
                        new Date().getTime(), MediaType2.FILE_AUDIO.getType(), 0);
                newFileManagerViewModel.saveFile(taskFile);
                newFileManagerViewModel.isSaved().observe(FileManagerActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSaved) {
                        if (isSaved) {
                            viewModel.getMutableUpdateCountLiveData()
                                    .postValue(viewModel.getMutableUpdateCountLiveData().getValue() + 1);
                        }
                    }
                });
            }
            // Action recordings are stored as type 1 and not attached, and only when the file
            // exists on disk; the update counter is bumped even when nothing was saved.
            if (viewModel.isCameFromAction()) {
                ActionFileBL actionFileBL = new ActionFileBL();
                ActionFile actionFile = new ActionFile();
                actionFile.setCreatedDate(new Date());
                actionFile.setActionId(viewModel.getActionId());
                actionFile.setAttached(false);
                actionFile.setType(1);
                actionFile.setLabel("");
                File audio = new File(path);
                if (audio.exists()) {
                    actionFile.setLocalFile(audio.getAbsolutePath());
                    actionFile.setName(audio.getAbsolutePath());
                    actionFileBL.save(actionFile);
                }
                viewModel.getMutableUpdateCountLiveData().postValue(viewModel.getMutableUpdateCountLiveData().getValue() + 1);
                SessionManager.setFlashdata(getString(R.string.file_upload_success));
            } else {

                // The parent item response is found or created exactly as in createFile.
                ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
                ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponse.getId());
                if (itemResponse == null) {
                    itemResponse = new ItemResponse();
                    itemResponse.setChecklistResponseId(checklistResponse.getId());
                    itemResponse.setItemId(itemId);
                    itemResponse.setResponse("");
                    itemResponse.setOption(0);
                    itemResponse.setVisible(true);
                    itemResponseBL.createResponse(itemResponse, new ItemBL(new ItemLocalRepository(MyApplication.getAppContext())));
                }

                // Recordings are typed 1 and, unlike in createFile, the attached flag is not set
                // here.
                ItemResponseFile itemResponseFile = new ItemResponseFile();
                itemResponseFile.setItemResponseId(itemResponse.getId());
                itemResponseFile.setItemResponse(itemResponse);
                itemResponseFile.setType(1);

                ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(FileManagerActivity.this));
                // The record is created before its file is checked, so it exists even when the
                // audio file is missing, and then it has no local path or size.
                this.itemResponseFileId = itemResponseFileBL.createItemResponseFileAndGetId(itemResponseFile);
                this.itemResponseId = itemResponse.getId();

                File audio = new File(path);
                // Path and size are added through an update only when the audio file exists.
                if (audio.exists()) {
                    itemResponseFile.setLocalFile(audio.getAbsolutePath());
                    itemResponseFile.setSize(audio.length());
                    itemResponseFileBL.updateItemResponseFile(itemResponseFile);
                }

                getAndSaveLocation(itemResponseFile);

                SessionManager.setFlashdata(getString(R.string.file_upload_success));
                // The screen is rebuilt from its own intent so the list shows the new recording;
                // the flash message set above appears in the new instance's onResume.
                finish();
                startActivity(getIntent());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the system content picker for one or more files. Results come back as TAKE_FILE_CODE
     * and go through viewModel.processIntentData, which feeds the path observers.
     */
    private void selectMedia() {
        MyApplication.setSelectingMedia(true);
        boolean sdCardExist = false;
        String state = Environment.getExternalStorageState();

        // When external storage is not mounted the picker is pointed at the internal video
        // collection.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            sdCardExist = true;
        }
        Uri path = sdCardExist ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                MediaStore.Video.Media.INTERNAL_CONTENT_URI;

        // setAction replaces ACTION_OPEN_DOCUMENT, so the intent that is sent is
        // ACTION_GET_CONTENT with the chosen collection as its data.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, path);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra("return-data", true);
        // Allows several files to be picked at once; onFilePathsReturned handles the list.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, TAKE_FILE_CODE);
    }

    /**
     * Wires the floating menu: deleteFab expands or collapses it, and the other buttons start one
     * capture flow each. It can run twice in one onCreate (from the extras handler and from the
     * click branch), and each run replaces the listeners.
     */
    private void setupFloatingActionMenu() {
        if (binding == null || binding.deleteFab == null) {
            finish();
            return;
        }

        // deleteFab is shown here even if onCreate hid it earlier, which is why onCreate's
        // completed-checklist branch has to run after the extras handlers.
        if (binding.deleteFab != null) {

            binding.deleteFab.setOnClickListener(view -> {
                if (mIsOpen) {
                    closeFloatingButtons();
                } else {
                    openFloatingButtons();
                }
            });
            binding.deleteFab.show();
        }

        // The buttons map as follows: importFab records audio, exportFab picks files, shareFab
        // takes a picture and syncFab records video.
        if (binding.importFab != null) {
            binding.importFab.setOnClickListener(v -> onMenuMicrophoneClick());
        }


        if (binding.exportFab != null) {
            // The files button is always hidden for this company
            if (SessionRepository.getSession().getCompanyId() == 21718) {
                binding.exportFab.hide();

            } else if (useAppGallery()) {
                binding.exportFab.setOnClickListener(v -> onMenuFilesClicked());
            } else {
                binding.exportFab.hide();
            }

        }


        if (binding.shareFab != null) {
            binding.shareFab.setOnClickListener(v -> onMenuCameraClicked());
        }

        if (binding.syncFab != null) {
            binding.syncFab.setOnClickListener(v -> onMenuVideoClicked());
        }
    }

    /**
     * Registered with the activity as lifecycle owner before any result can arrive. Picker paths,
     * errors and native-camera saves all return through these LiveData.
     */
    private void setupObservers() {
        viewModel.getFilePathMutableLiveData().observe(FileManagerActivity.this, this::onFilePathReturned);
        viewModel.getFilePathsMutableLiveData().observe(FileManagerActivity.this, this::onFilePathsReturned);
        viewModel.getThrowableMutableLiveData().observe(FileManagerActivity.this, this::onFileError);
        viewModel.getSaveImageFromCamMutableLiveData().observe(FileManagerActivity.this, this::onSaveImageFromCam);
        viewModel.getErrorOnSaveImageFromCamMutableLiveData().observe(FileManagerActivity.this, this::onErrorOnSaveImageFromCam);
    }

    /**
     * A custom system color is applied only when the session returns more than three characters;
     * it recolors the toolbar and all six floating buttons, and any error is printed and ignored.
     */
    private void setupScreenColors() {
        try {
            systemColor = SessionManager.getSystemColor();
            if (systemColor != null && systemColor.length() > 3) {
                ScreenUtils screenUtils = new ScreenUtils(systemColor, getWindow());
                screenUtils.changeColor(getSupportActionBar(), binding.commonActionBar.toolbar);
                screenUtils.changeFabColor(binding.deleteFab);
                screenUtils.changeFabColor(binding.shareFab);
                screenUtils.changeFabColor(binding.exportFab);
                screenUtils.changeFabColor(binding.importFab);
                screenUtils.changeFabColor(binding.syncFab);
                screenUtils.changeFabColor(binding.addFab);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean shouldShowCameraRequestPermissionRationale() {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
    }

    /**
     * Returns true as soon as any one of the video permissions needs an explanation, and false for
     * an empty list.
     */
    private boolean shouldShowCameraVideoRequestPermissionRationale() {
        String[] CAMERA_VIDEO_PERMISSIONS = Permissions.getCameraVideoPermissions();
        for (String CAMERA_VIDEO_PERMISSION : CAMERA_VIDEO_PERMISSIONS) {
            String permission = CAMERA_VIDEO_PERMISSION;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same any-of rule for the media permissions.
     */
    private boolean shouldShowMediasRequestPermissionRationale() {
        String[] FILES_PERMISSIONS = Permissions.getMediasPermissions();
        for (String FILES_PERMISSION : FILES_PERMISSIONS) {
            String permission = FILES_PERMISSION;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean shouldShowMicrophoneRequestPermissionRationale() {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Each rationale dialog gets the launcher and permission list of its own flow, so accepting
     * the explanation continues into the same request as the menu handler would.
     */
    private void showAlertDialogRequestCameraPermissionRationale() {
        showAlertDialogRequestPermissionRationale(requestPermissionLauncherForCamera, Permissions.getCameraPermissions(), getString(R.string.permission_needed_title), false);
    }

    private void showAlertDialogRequestCameraVideoPermissionRationale() {
        showAlertDialogRequestPermissionRationale(requestPermissionLauncherForVideo, Permissions.getCameraVideoPermissions(), getString(R.string.permission_needed_title), false);
    }

    private void showAlertDialogRequestMediasPermissionRationale() {
        showAlertDialogRequestPermissionRationale(requestPermissionLauncherForMedias, Permissions.getMediasPermissions(), getString(R.string.permission_upload_files_needed_message), false);
    }

    private void showAlertDialogRequestMicrophonePermissionRationale() {
        showAlertDialogRequestPermissionRationale(requestPermissionLauncherForMicrophone, new String[]{Manifest.permission.RECORD_AUDIO},
                getString(R.string.permission_microphone_needed_message), false);
    }

    /**
     * Adds the feedback sheet on top of the content view under the tag "BottomSheetFragment". The
     * sheet reports back through onSendFeedback.
     */
    private void showBottomSheet() {
        BottomSheetFragment bottomSheet = BottomSheetFragment.Companion.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, bottomSheet, "BottomSheetFragment");
        transaction.commit();
    }

    /**
     * Only hides buttons: passing true changes nothing, and addFab and editFab are left alone.
     */
    private void showOrHideFloatingMenu(boolean showMenu) {
        if (binding.deleteFab != null && !showMenu)
            binding.deleteFab.hide();
        if (binding.syncFab != null && !showMenu)
            binding.syncFab.hide();
        if (binding.shareFab != null && !showMenu)
            binding.shareFab.hide();
        if (binding.exportFab != null && !showMenu)
            binding.exportFab.hide();
        if (binding.importFab != null && !showMenu)
            binding.importFab.hide();
    }

    /**
     * Opens the screen for the whole checklist response with item id 0 and no click flag, so for
     * an open checklist the menu comes only from the extras handler.
     */
    public static void startActivityFromChecklistDetails(int checklistId, ChecklistResponse checklistResponse, boolean onlyImages) {
        Intent intent = new Intent(MyApplication.getAppContext(), FileManagerActivity.class);
        intent.putExtra(EXTRA_ITEM_ID, 0);
        intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_ONLY_IMAGES, onlyImages);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    /**
     * Marks the caller's ChecklistResponse as completed before it is parcelled. This makes
     * onCreate take the read-only branch, which hides deleteFab and makes editFab show the
     * completed message.
     */
    public static void startActivityOnlyView(ChecklistResponse checklistResponse, boolean visualizeOnly) {
        Intent intent = new Intent(MyApplication.getAppContext(), FileManagerActivity.class);
        checklistResponse.setCompleted(true);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_VISUALIZE_ONLY, visualizeOnly);
        intent.putExtra(EXTRA_ITEM_FILES_CLICK, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    /**
     * Reads the remove-resize flag, which posts its result to the view model asynchronously, then
     * chooses a camera. Actions and tasks always use startCameraForPicture; checklist items use
     * the system camera in native mode and startCameraForPicture otherwise.
     */
    private void startPictureCamera() {
        GrowthBookHandler.Companion.validateRemoveResize(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOn() {
                viewModel.getRemoveResizeMutableLiveData().postValue(true);
            }

            @Override
            public void onFeatureOff() {
                viewModel.getRemoveResizeMutableLiveData().postValue(false);
            }
        });

        if (viewModel.isCameFromAction() || viewModel.cameFromTask) {
            startCameraForPicture(FileManagerActivity.this);
        } else {
            if (UserPreferences.isNativeCameraMode()) {
                MyApplication.setSelectingMedia(true);
                takePictureWithNativeCamera();
            } else {
                MyApplication.setSelectingMedia(true);
                startCameraForPicture(FileManagerActivity.this);
            }
        }
    }

    private void startVideoCamera() {
        MyApplication.setSelectingMedia(true);
        startCameraForVideo(FileManagerActivity.this);
    }

    /**
     * The output URI is kept on the view model, which survives configuration changes, so it is
     * still there when TAG_PICK_FROM_CAMERA returns.
     */
    private void takePictureWithNativeCamera() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            viewModel.imageUri = viewModel.setImageUri(FileManagerActivity.this);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.imageUri);

            // A VmPolicy built without any detect calls replaces the process's current VM policy,
            // so no StrictMode VM check applies while a URI is handed to the camera app.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            takePictureIntent.putExtra("return-data", false);

            startActivityForResult(takePictureIntent, TAG_PICK_FROM_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the checklist's app-gallery setting. It returns true when there is no checklist
     * response, when the checklist is not found locally or when the lookup fails.
     */
    private boolean useAppGallery() {

        try {

            if (checklistResponse != null) {
                ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext()));
                Checklist checklist = checklistBL.getChecklistFromLocalRepositoryById(checklistResponse.getChecklistId());

                if (checklist != null) {
                    return checklist.isUseAppGallery();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Lets other components switch the camera-only button on or off; the button changes only when
     * isCamOnly is also set.
     */
    public void configureFloatingButtonCamVisibilityFromOutside(boolean isVisible) {
        isCamOnlyVisible = isVisible;
        configureFloatingButtonCamVisibility();
    }

    /**
     * Starts the location service for one file record and the current checklist response, so
     * checklistResponse must be set before this is called.
     */
    public void getAndSaveLocation(ItemResponseFile itemResponseFile) {
        Intent serviceIntent = new Intent(this, SaveLocationService.class);
        serviceIntent.putExtra(EXTRA_ITEM_RESPONSE_FILE_ID, itemResponseFile.getId());
        serviceIntent.putExtra(EXTRA_CHECKLIST_RESPONSE_ID, checklistResponse.getId());
        startService(serviceIntent);

        MyApplication.isRealTimeFilesS3Enabled();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_file_manager;
    }

    /**
     * Every result first reloads itemId and checklistResponse from the launch bundle, then runs
     * through independent checks. These are separate if statements, so each result is tested
     * against all of them, and only the CameraView picture case and the null-path cases return
     * early.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Captured media stays unattached; only the picker check below sets the flag to true.
        mIsAttached = false;

        Bundle extras = getBundleForCamera();
        this.itemId = extras.getInt(EXTRA_ITEM_ID, 0);
        viewModel.itemId = itemId;
        this.checklistResponse = extras.getParcelable(EXTRA_CHECKLIST_RESPONSE);
        viewModel.checklistResponse = checklistResponse;
        cameraDirect = false;
        // Clears the flag on the intent itself, so a rebuild from getIntent (as saveRecording
        // does) does not reopen the camera when the extras live at the top level.
        getIntent().putExtra(EXTRA_CAMERA_DIRECT, false);

        // The native-camera image is read from the URI stored in takePictureWithNativeCamera; the
        // loading dialog is closed by the save observers.
        if (resultCode == RESULT_OK && requestCode == TAG_PICK_FROM_CAMERA) {
            showLoadingDialog();
            viewModel.setImageFromCam("");
        }

        // CameraView returns the path under "captured_file_path"; the view model stores it, and
        // the method returns before any other check runs.
        if (requestCode == CameraViewActivity.CAPTURE_PICTURE_RC && resultCode == RESULT_OK) {
            showLoadingDialog();
            String filePath = data.getStringExtra("captured_file_path");
            viewModel.setImageFromCameraView(filePath);
            return;
        }

        // The captured video is copied through DownloadFileUtil as mp4 and saved with isVideo
        // true, and then the captured original is deleted. A failure is printed and logged to the
        // database with the tag "- 3".
        if (requestCode == CameraViewActivity.CAPTURE_VIDEO_RC && resultCode == RESULT_OK) {
            String trimmedVideoPath = data.getStringExtra("captured_file_path");
            if (trimmedVideoPath == null) {
                return;
            }
            try {
                Uri uri = Uri.fromFile(new File(trimmedVideoPath));
                String filePath = DownloadFileUtil.downloadFile(uri, "mp4");
                if (filePath != null) {
                    this.createFile(filePath, true);
                }
                File file = new File(trimmedVideoPath);
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
                MiscUtils.saveErrorOnDatabase(e.getMessage(), Arrays.toString(e.getStackTrace()), "FileManagerActivity - 3");
            }
        }

        // Picker results are marked attached before processing, so the createFile calls made by
        // the path observers save them with attached true.
        if (requestCode == TAKE_FILE_CODE && resultCode == RESULT_OK) {
            showLoadingDialog();
            mIsAttached = true;
            viewModel.processIntentData(data);
        }

        if (requestCode == TAG_BACK_FROM_DETAIL && resultCode == RESULT_OK && data.getBooleanExtra("deleted", false)) {
            showSnackBar(getString(R.string.file_deleted));
        }

        // A capture error from CameraView, for pictures or videos, is reported as an expired
        // camera session.
        if (requestCode == CameraViewActivity.CAPTURE_VIDEO_RC || requestCode == CameraViewActivity.CAPTURE_PICTURE_RC) {
            if (resultCode == CameraViewActivity.CAPTURE_ERROR) {
                showSnackBar(getString(R.string.camera_session_expired_warning));
            }
        }

        // CameraX results carry the path and a file type. Videos are copied and saved the same way
        // as CameraView videos, while images are written straight into an item response file.
        if (resultCode == RESULT_OK && requestCode == CameraXActivity.Companion.getCAMERA_X_FILE()) {
            String filePath = data.getStringExtra(CameraXActivity.Companion.getCAPTURED_FILE_PATH());
            if (filePath == null) {
                return;
            }

            try {
                String fileType = data.getStringExtra(CameraXActivity.Companion.getFILE_TYPE());

                if (Objects.equals(fileType, CameraXActivity.Companion.getVIDEO_FILE())) {
                    Uri uri = Uri.fromFile(new File(filePath));
                    String videoFilePath = DownloadFileUtil.downloadFile(uri, "mp4");
                    if (videoFilePath != null) {
                        this.createFile(videoFilePath, true);
                    }
                    File file = new File(filePath);
                    file.delete();
                }

                // Images from CameraX bypass createFile: there is no size or empty check, no task
                // or action branch, and the attached flag keeps the record's default.
                if (Objects.equals(fileType, CameraXActivity.Companion.getIMAGE_FILE())) {
                    File file = new File(filePath);
                    try {
                        ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(FileManagerActivity.this));
                        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
                        ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponse.getId());
                        if (itemResponse == null) {
                            itemResponse = new ItemResponse();
                            itemResponse.setChecklistResponseId(checklistResponse.getId());
                            itemResponse.setItemId(itemId);
                            itemResponse.setResponse("");
                            itemResponse.setOption(0);
                            itemResponse.setVisible(true);
                            itemResponseBL.createResponse(itemResponse, new ItemBL(new ItemLocalRepository(MyApplication.getAppContext())));
                        }
                        ItemResponseFile itemResponseFile = new ItemResponseFile();
                        itemResponseFile.setItemResponseId(itemResponse.getId());
                        itemResponseFile.setItemResponse(itemResponse);
                        itemResponseFile.setSize(file.length());
                        // Type 2 is the same value createFile uses for images.
                        itemResponseFile.setType(2);
                        itemResponseFile.setLocalFile(filePath);
                        this.itemResponseFileId = itemResponseFileBL.createItemResponseFileAndGetId(itemResponseFile);

                        this.itemResponseId = itemResponse.getId();
                        getAndSaveLocation(itemResponseFile);
                        FileManagerFragment fragment = (FileManagerFragment)
                                getSupportFragmentManager().findFragmentById(R.id.file_fragment);
                        if (fragment != null) {
                            fragment.refresh();
                        }
                        showSnackBar(getString(R.string.file_upload_success));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A save failure shows the database error message and is also logged, both
                        // as an old-gallery event and as an error row tagged "- 2".
                        showSnackBar(getString(R.string.file_error_saved_on_database));
                        MiscUtils.saveLogEventForErrorOnOldGallery(e.getMessage());
                        MiscUtils.saveErrorOnDatabase(e.getMessage(), Arrays.toString(e.getStackTrace()), "FileManagerActivity - 2");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onConfigActionBar(ActionBar supportActionBar) {
        super.onConfigActionBar(supportActionBar);

        // Shows the up arrow and the attached-files title on the bar that the base class
        // configured.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(getString(R.string.title_files_attached));
    }

    /**
     * Setup order matters: the binding comes first because every later step reads buttons from it,
     * the observers come before any result can arrive, and the extras handlers run before the
     * click and completed branches that change the same buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (FabMenuBaseBinding) DataBindingUtil.setContentView(this, getLayoutResource());
        syncViewModel = new ViewModelProvider(this).get(SyncViewModel.class);
        this.viewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        newFileManagerViewModel = new ViewModelProvider(this).get(NewFileManagerViewModel.class);
        setupObservers();
        checkForNativeCameraRemoteConfig();
        setupScreenColors();

        // The new-gallery banner is shown only when SDK_INT is above R, so Android 11 and earlier
        // never see it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            CustomBannerKt.showToogleBanner(
                    Preferences.getUseNewGalleryPreference(),
                    getString(R.string.new_gallery_header_text),
                    getString(R.string.new_gallery_description_text),
                    binding.composeView,
                    useNewGallery -> onCreateBottomSheetOrSaveGalleryPreference(useNewGallery)
            );
        }

        // The extras come from getBundleForCamera, so a nested camera bundle wins over the
        // intent's own keys.
        Bundle extras = getBundleForCamera();
        if (extras != null) {
            this.cameraDirect = extras.getBoolean(EXTRA_CAMERA_DIRECT, false);
            this.itemId = extras.getInt(EXTRA_ITEM_ID, 0);
            this.checklistResponse = extras.getParcelable(EXTRA_CHECKLIST_RESPONSE);
            if (checklistResponse != null) {
                this.checklistResponseId = checklistResponse.getId();
            }
            // The visualize-only flag hides the six buttons at this point.
            if (extras.getBoolean(EXTRA_VISUALIZE_ONLY, false)) {
                binding.editFab.hide();
                binding.shareFab.hide();
                binding.exportFab.hide();
                binding.importFab.hide();
                binding.syncFab.hide();
                binding.deleteFab.hide();

            }
            // The presence of the task key, not its value, decides which handler runs; all other
            // launches go through the action handler with its defaults.
            if (extras.containsKey("extra_from_create_task")) {
                handleTaskExtras(extras);
            } else {
                handleActionExtras(extras);
            }
            // The banner area is hidden for actions and shown for every other target.
            binding.composeView.setVisibility(viewModel.isCameFromAction() ? View.GONE : View.VISIBLE);
        }

        // Must run before the click branch below, which reads isCamOnly.
        isButtonCamOnly();

        if (cameraDirect) {
            openCameraDirect();
        }

        // A completed response turns the screen read-only: editFab only shows a message, and
        // deleteFab, which setupFloatingActionMenu may have shown, is hidden again.
        if (checklistResponse != null && checklistResponse.isCompleted()) {
            binding.editFab.show();
            binding.editFab.setOnClickListener(v -> Snackbar.make(findViewById(android.R.id.content), R.string.checklist_completed_message, Snackbar.LENGTH_LONG).show());
            binding.deleteFab.hide();
        } else if (extras.getBoolean(EXTRA_ITEM_FILES_CLICK, false) || extras.getBoolean(EXTRA_CONCLUSION_CLICK, false)) {
            if (isCamOnly) {
                showOrHideFloatingMenu(false);
                binding.addFab.setOnClickListener(view -> startPictureCamera());
            } else {
                setupFloatingActionMenu();
            }
        }

        // A stored model counts only when its path is non-empty and the file exists;
        // hasTensorFlowModel records that result.
        if (isCamOnly) {
            try {
                TensorFlowInfoBL tensorFlowInfoBL = new TensorFlowInfoBL(new TensorFlowInfoLocalRepository());
                TensorFlowInfo tensorFlowInfo = tensorFlowInfoBL.getByItemIdFromLocalRepository(itemId);

                if (tensorFlowInfo != null && tensorFlowInfo.getLocalFile() != null && !"".equals(tensorFlowInfo.getLocalFile())) {
                    modelPath = tensorFlowInfo.getLocalFile();
                    modelPrecision = String.valueOf(tensorFlowInfo.getAccuracy());
                    hasTensorFlowModel = (new File(modelPath)).exists();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Two remote flags set the sync view model's cellular rules; each listener is told whether
        // its flag is on or off.
        GrowthBookHandler.Companion.validateForceSyncMediaOnCelularInternet(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOn() {
                syncViewModel.setForceSyncMediaOnCellular(true);
            }

            @Override
            public void onFeatureOff() {
                syncViewModel.setForceSyncMediaOnCellular(false);
            }
        });

        GrowthBookHandler.Companion.validateSyncMediaOnCelularInternetByConfig(new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOn() {
                syncViewModel.setSyncMediaOnCellularByConfig(true);
            }

            @Override
            public void onFeatureOff() {
                syncViewModel.setSyncMediaOnCellularByConfig(false);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_files_attached, menu);

        // The icon reflects the stored list-mode preference, so it matches the layout the list is
        // shown in.
        boolean gridMode = Preferences.getBooleanPreference(Preferences.KEY_FILE_LIST_MODE);
        menu.findItem(R.id.item_list_mode).setIcon(gridMode ? R.drawable.ic_view_module_black_24dp : R.drawable.ic_view_list_black_24dp);

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows any pending flash message once the screen is back; a failure while reading it is
        // printed and ignored.
        try {
            String flashdata = SessionManager.getFlashdata();
            if (!flashdata.equals("")) {
                Snackbar.make(findViewById(android.R.id.content), flashdata, Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Schedules the upload worker on every resume, which takes over syncing when createFile
        // skips its direct sync.
        SyncFilesToS3Worker.dispatch(this);
    }

    /**
     * Forwards the tags and text from the feedback sheet to the view model unchanged.
     */
    @Override
    public void onSendFeedback(List<String> tags, String feedback) {
        viewModel.sendFeedback(tags, feedback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Creates the checklist folders on each start, before any capture writes into them.
        FileUtils.createChecklistFolders();
    }

    /**
     * Chooses the picture camera: tasks and actions always get CameraX built from their ids.
     * Checklist items get CameraX with the current item and response ids when the new gallery is
     * preferred, and the older camera path otherwise.
     */
    public void startCameraForPicture(Activity context) {
        MyApplication.setSelectingMedia(true);
        if (this.viewModel.cameFromTask) {
            startActivity(CameraXActivity.Companion.getIntentForTask(this, this.viewModel.taskId));
        } else if (viewModel.isCameFromAction()) {
            startActivity(CameraXActivity.Companion.getIntentFromAction(this, viewModel.getActionId()));
        } else {
            if (Preferences.getUseNewGalleryPreference()) {
                CameraXActivity.Companion.startActivity(
                        context,
                        itemId,
                        itemResponseId,
                        itemResponseFileId,
                        checklistResponseId
                );
            } else {
                startOldCamera(context);
            }
        }
    }

    /**
     * Unlike the picture path there is no task branch here, so only actions get the
     * action-specific CameraX intent, and every other target follows the gallery preference.
     */
    public void startCameraForVideo(Activity context) {
        MyApplication.setSelectingMedia(true);
        if (viewModel.isCameFromAction()) {
            startActivity(CameraXActivity.Companion.getIntentFromAction(this, viewModel.getActionId()));
        } else {
            if (Preferences.getUseNewGalleryPreference()) {
                CameraXActivity.Companion.startActivity(
                        context,
                        itemId,
                        itemResponseId,
                        itemResponseFileId,
                        checklistResponseId
                );
            } else {
                CameraViewActivity.startActivityForVideo(context);
            }
        }
    }

    /**
     * A remote flag picks between the Compose picture screen and the CameraView picture capture.
     */
    public void startOldCamera(Activity context) {
        GrowthBookHandler.GBListener gbListener = new GrowthBookHandler.GBListener() {
            @Override
            public void onFeatureOn() {
                startOldPictureCameraComposeActivity();
            }

            @Override
            public void onFeatureOff() {
                CameraViewActivity.startActivityForPicture(context);
            }
        };
        GrowthBookHandler.Companion.validateOldGalleryForPicture(gbListener);
    }

    /**
     * Starts the Compose picture screen with this activity as the context.
     */
    public void startOldPictureCameraComposeActivity() {
        OldPictureCameraComposeActivity.Companion.start(this);
    }
}
