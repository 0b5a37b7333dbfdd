/*
 * A fragment that shows a checklist's items in a RecyclerView for one of three sources: a
 * category, a single item, or a text search. It also handles every ItemAdapter callback: answer
 * buttons, products, sensors, GPS, barcode and OCR capture, and AI image recognition and
 * validation. onCreate reads the arguments and onViewCreated creates three view models before
 * loading items by ListType. Answer changes go through processItem, which runs dependency logic on
 * a single-thread executor and posts list updates back through mainHandler. Click callbacks store
 * the target row, view or item id in fields that onActivityResult, permission results or
 * view-model observers read later, so each click must come before its result.
 */
package br.com.rz2.checklistfacil.fragments;

import app.ui.binding.MainScreenBindingBase;

import app.cache.sensor.SensorDevice;
import app.cache.sensor.SensorDeviceUnit;
import app.cache.sensor.SensorDeviceUnitMeasurement;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import androidx.activity.result.ActivityResultLauncher;
import aivalidation.AiValidationController;
import com.google.android.gms.vision.barcode.Barcode;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.ActionPlanListActivity;
import br.com.rz2.checklistfacil.activity.ChecklistActivity;
import br.com.rz2.checklistfacil.activity.ChecklistActivityVersion2;
import br.com.rz2.checklistfacil.activity.CommentActivity;
import br.com.rz2.checklistfacil.activity.FileManagerActivity;
import br.com.rz2.checklistfacil.activity.ItemTipActivity;
import br.com.rz2.checklistfacil.activity.ProductInfoActivity;
import br.com.rz2.checklistfacil.activity.SignEditActivity;
import br.com.rz2.checklistfacil.activity.SignListActivity;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.ItemAdapter;
import br.com.rz2.checklistfacil.adapter.SensorDeviceSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.SensorDeviceUnitSpinnerAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.bottomsheets.AreaBottomSheet;
import br.com.rz2.checklistfacil.bottomsheets.MultipleProductsBottomSheetHelper;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.businessLogic.ChecklistBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemFieldBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.NewActionBL;
import br.com.rz2.checklistfacil.businessLogic.ProductBL;
import br.com.rz2.checklistfacil.businessLogic.ProductSelectedItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.SensorsBL;
import br.com.rz2.checklistfacil.businessLogic.SignResponseBL;
import br.com.rz2.checklistfacil.common.dialogs.CustomDialogFragment;
import br.com.rz2.checklistfacil.entity.AbstractFile;
import br.com.rz2.checklistfacil.entity.ActionEntity;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemField;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.ProductSelectedItemResponse;
import br.com.rz2.checklistfacil.extras.AlertDialogProductListSpinner;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.features.actions.presentation.ActionsListActivity;
import br.com.rz2.checklistfacil.features.actions.presentation.CreateActionActivity;
import br.com.rz2.checklistfacil.firebase.DefaultFirestoreLog;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.kotlin.checklists.dialogs.ImageRecognitionAnswerBottomSheetDialogFragment;
import br.com.rz2.checklistfacil.kotlin.checklists.exceptions.ChecklistDataNotFoundException;
import br.com.rz2.checklistfacil.kotlin.checklists.interfaces.ImageRecognitionAnswerBottomSheetDialogListener;
import br.com.rz2.checklistfacil.kotlin.checklists.services.ChecklistDataService;
import br.com.rz2.checklistfacil.kotlin.checklists.services.RecognitionImageInflateScaleService;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.network.retrofit.clients.ValidateAnswerWithAiRestClient;
import br.com.rz2.checklistfacil.network.retrofit.responses.ValidateAnswerWithAiResponse;
import br.com.rz2.checklistfacil.ocr.OcrDetectorActivity;
import br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities.ImageRecognitionCameraComposeActivity;
import br.com.rz2.checklistfacil.product.presentation.activity.AddProductActivity;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemFieldLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.tasks.presentation.activity.TaskActivity;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.Constant;
import br.com.rz2.checklistfacil.utils.FileDownloadUtils;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.TextUtil;
import br.com.rz2.checklistfacil.utils.barcodeDraw.BarcodeDrawCaptureActivity;
import br.com.rz2.checklistfacil.utils.barcodeReader.BarcodeCaptureActivity;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogCustom;
import br.com.rz2.checklistfacil.utils.dialog.AlertDialogPlateSuggestions;
import br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog;
import br.com.rz2.checklistfacil.utils.dialog.LoadingDialog;
import br.com.rz2.checklistfacil.utils.dialog.SimpleMessageDialog;
import br.com.rz2.checklistfacil.utils.permission.PermissionResquestUtil;
import br.com.rz2.checklistfacil.viewmodel.ChecklistViewModel;
import br.com.rz2.checklistfacil.viewmodel.UploadStatusViewModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import dateformat.DateFormatter;
import dateformat.DateFormatOptions;
import timezone.TimeZoneProvider;
import validation.brazil.DateFormatsKt;
import growthbook.FeatureFlags;
import logging.AppLogger;
import model.QuestionType;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.Pair;
import kotlin.Unit;

import items.viewmodel.ItemsViewModel;
import items.viewmodel.SensorViewModel;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.HttpException;
import io.reactivex.schedulers.Schedulers;

/**
 * ItemAdapter pushes row events here through ClickListener and TextChangedListener, and
 * AreaActionDialog calls back through its delegate. Many handlers keep their state in instance
 * fields rather than passing it along, so one pending operation of each kind is assumed at a time.
 */
public class ChecklistFragment extends InjectableFragment implements ItemAdapter.ClickListener, ItemAdapter.TextChangedListener, AreaActionDialog.AreaActionDialogDelegate {

    /**
     * Argument keys written by the newInstance factories and read in onCreate. Each factory writes
     * only some of them, so onCreate falls back to 0 or null for the keys a factory leaves out.
     */
    private static final String KEY_QUERY = "query";
    private static final String KEY_ITEM_ID = "itemId";
    private static final String KEY_CHECKLIST_RESPONSE = "checklistResponse";
    private static final String KEY_POSITION = "POSITION";
    private static final String KEY_SCROLL_TO_POSITION = "SCROLL_TO_POSITION";
    private static final String KEY_LIST_TYPE = "LIST_TYPE";
    private static final String KEY_CATEGORY_ID = "CATEGORY_ID";
    /**
     * Holds the suggestions dialog opened for OCR text containing Q or O, so that either
     * suggestion handler can dismiss it after writing the chosen value.
     */
    private AlertDialogPlateSuggestions plateSuggestionsDialog;

    /**
     * Static, so the flags are shared by every instance in the process and are not kept in any
     * bundle. pendingRefresh is set by processItemDependencies in multi-category mode, and
     * pendingItemsReload is set by markItemsReloadPending and read in onResume.
     */
    private static boolean pendingRefresh = false;
    private static boolean pendingItemsReload = false;
    public static void setPendingRefresh() {
        pendingRefresh = true;
    }
    /**
     * Test-and-clear: returns true once after each setPendingRefresh call and false on every later
     * call until the flag is set again.
     */
    public static boolean consumePendingRefresh() {
        if (pendingRefresh) { pendingRefresh = false; return true; }
        return false;
    }

    /**
     * Chooses the loader in loadItemsByListType: SINGLE loads one item, QUERY runs a text filter,
     * and NORMAL, the default branch, loads a category asynchronously.
     */
    public enum ListType {
        NORMAL, SINGLE, QUERY
    }

    /**
     * category, items, categoryItems and checklist are assigned by loadChecklistData on an io
     * thread and then read on the main thread by setupItemAdapter and later refreshes.
     */
    private Category category;
    private List<Item> items;
    private List<Item> categoryItems;
    private Checklist checklist;
    private ChecklistResponse checklistResponse;
    private ItemAdapter itemAdapter;
    /**
     * Captured by unlockItem and read when the request-468 scan result arrives, to decide which
     * layout to reveal.
     */
    private Item unlockedItem;
    private LinearLayout unlockLayout;
    private LinearLayout lockLayout;
    /**
     * Zero when the fragment was built for a single item or a query. processItemDependencies then
     * resolves the category from the item itself.
     */
    private int categoryId;
    /**
     * Starts as the argument item id. Sensor, product-add and spinner handlers overwrite it with
     * the item they act on, and the sensor saves, the request-1001 result and SINGLE refreshes
     * read whatever value it holds at that moment.
     */
    private int itemId;
    /**
     * Volatile because processItemDependencies writes it on the executor thread and applyItemList
     * reads it on the main thread.
     */
    private volatile int dependencyItemId;
    /**
     * position is this fragment's page index, handed to the host's processAreaDependency.
     * scrollToPosition is the row to jump to after the first adapter setup.
     */
    private int position;
    private int scrollToPosition;
    private String query;
    private ListType listType;
    /**
     * Target views remembered across activity launches. ocrEditText is set for request 469,
     * barcodeEditText and productView for request 467, and productView also for request 1001.
     */
    private EditText ocrEditText;
    private EditText barcodeEditText;
    private View productView;
    private RecyclerView recyclerView;
    private AreaActionDialog areaActionDialog;
    private ChecklistViewModel checklistViewModel;
    /**
     * Refreshed in onResume and in loadChecklistAsync. It is passed to each new ItemAdapter and
     * decides whether the AI camera opens directly or behind an offline dialog.
     */
    private boolean isOnline;
    /**
     * Passed to ItemBL.processClick. The AI confirm handler sets it to false just before it clicks
     * an answer button for the user, and handleItemButtonClick sets it back to true after each
     * click.
     */
    private boolean answerIsManual = true;

    /**
     * Set just before an AI text answer is saved, so that the next onAiEditTextChanged callback is
     * skipped once and clears the flag instead of sending that text back to the view model.
     */
    private boolean skipAiTextSync = false;
    /**
     * A single worker thread, so processItemDependencies calls run one at a time in the order
     * processItem queued them. mainHandler carries their UI work back to the main thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The row of the sensor item last touched. Sensor observers and spinner handlers write into
     * this view, so it must be set before a device or unit load is started.
     */
    View sensorItemView;
    /**
     * Null until the matching spinner is first opened. The SensorViewModel observers check for
     * null before filling them.
     */
    private AlertDialogSpinner deviceSpinner;
    private AlertDialogSpinner sensorSpinner;
    private SensorViewModel checklistViewModel2;
    /**
     * Keyed by item id. An entry is added when a math operation starts and removed when the view
     * model posts a result for that item, so a second click before the result replaces the first
     * entry.
     */
    private final Map<Integer, MathOperationHolder> mathOperationHolders = new HashMap<>();
    /**
     * The views of one math-operation row that the result observer must update, plus the item and
     * response id needed to save the computed value.
     */
    private static class MathOperationHolder {
        EditText input;
        View inputContainer;
        TextView resultText;
        TextView resultContainer;
        View itemView;
        Item item;
        int checklistResponseId;
    }
    /**
     * Set by processItem on the calling thread. It is used after a reload to scroll back to the
     * changed row and is sent to the host for area dependency.
     */
    private int scrollPosition = 0;
    View aiPreviewView;
    View aiPreviewParentView;
    /**
     * Set per category by loadDependencyFlags. They choose which branches processItemDependencies
     * and applyItemList take.
     */
    private boolean itemDependencyEnabled = false;
    private boolean areaDependencyEnabled = false;
    /**
     * When true, dependency changes refresh this list in place and raise pendingRefresh instead of
     * calling applyItemList, and reloadItemsIfPending does nothing.
     */
    private boolean multiCategoryMode = false;
    /**
     * Notified when a processItem path finishes. Depending on the path it is called on the
     * executor thread or on the main thread, and the multi-category refresh path does not call it.
     */
    private OnCompleteListener onCompleteListener = null;
    /**
     * Saved by itemButtonGPSClicked so that onGpsPermissionResult can repeat the GPS capture for
     * the same row once permission is granted.
     */
    private View gpsView;
    private View gpsParentView;
    private int gpsItemId;
    private int gpsResponseId;
    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Only newInstanceForCategory sets this, and only in memory, not in the arguments. When it is
     * null, the host area-dependency calls are skipped.
     */
    private Activity parentActivity;
    private ItemsViewModel recognitionViewModel;
    /**
     * The last product picker and AI answer sheet opened. Their button callbacks read the dialog
     * back through these fields.
     */
    AlertDialogProductListSpinner productListSpinner;
    ImageRecognitionAnswerBottomSheetDialogFragment answerDialog;

    /**
     * The Activity Result API requires registration before the fragment is created, so the GPS
     * permission launcher is registered here, and the final field gets its only assignment.
     */
    public ChecklistFragment() {
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onGpsPermissionResult
        );
    }

    /**
     * Only called when the newSyncEnabled config is on. Each progress emission shows the banner
     * again.
     */
    private void observeUploadStatus() {
        UploadStatusViewModel uploadStatusViewModel = new ViewModelProvider(this).get(UploadStatusViewModel.class);

        uploadStatusViewModel.uploadStartsFlow(requireContext()).observe(getViewLifecycleOwner(), progress -> {
            showUploadBanner(progress);
        });
    }

    /**
     * The banner belongs to the view holder at adapter position 0, so nothing is shown while that
     * row is not laid out. Each call schedules a hide 5000 ms later on the main looper.
     */
    private void showUploadBanner(Integer progress) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);

        if (viewHolder instanceof ItemAdapter.MyViewHolder) {
            ItemAdapter.MyViewHolder checklistViewHolder = (ItemAdapter.MyViewHolder) viewHolder;
            if (checklistViewHolder.uploadMediasBanner != null) {
                LinearLayout uploadMediasBanner = checklistViewHolder.uploadMediasBanner;
                showLayoutAnimated(uploadMediasBanner);

                new Handler().postDelayed(() -> hideUploadBanner(checklistViewHolder), 5000);
            }
        }
    }

    private void hideUploadBanner(ItemAdapter.MyViewHolder checklistViewHolder) {
        if (checklistViewHolder.uploadMediasBanner != null) {
            hideLayoutAnimated(checklistViewHolder.uploadMediasBanner);
        }
    }

    /**
     * Returns early when the banner is already visible, so repeated progress does not restart the
     * animation. With the pivot at the top, the banner grows downward from zero height and fades
     * in over 300 ms.
     */
    private void showLayoutAnimated(LinearLayout layout) {
        if (layout.getVisibility() == View.VISIBLE) {
            return;
        }
        layout.setVisibility(View.VISIBLE);
        layout.setPivotY(0.0f);
        layout.setScaleY(0.0f);
        layout.setAlpha(0.0f);
        layout.animate().scaleY(1.0f).alpha(1.0f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Hiding waits for the 250 ms shrink and fade to end before setting GONE, so the freed space
     * collapses only after the animation.
     */
    private void hideLayoutAnimated(LinearLayout layout) {
        if (layout.getVisibility() != View.VISIBLE) {
            return;
        }
        layout.animate().scaleY(0.0f).alpha(0.0f).setDuration(250L).setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> hideLayout(layout)).start();
    }

    private static void hideLayout(LinearLayout layout) {
        layout.setVisibility(View.GONE);
    }

    private void initRecognitionViewModel() {
        recognitionViewModel = new ViewModelProvider(this).get(ItemsViewModel.class);
    }

    /**
     * The response is set on the field right away and also stored in the arguments, so onCreate
     * can read it back. The host activity is kept for the area-dependency calls.
     */
    public static ChecklistFragment newInstanceForCategory (Category category, int position, ChecklistResponse checklistResponse, ListType listType, int scrollToPosition, Activity hostActivity) {
        ChecklistFragment fragment = new ChecklistFragment();
        fragment.setChecklistResponse(checklistResponse);
        Bundle args = new Bundle();
        args.putInt(ChecklistFragment.KEY_CATEGORY_ID, category.getId());
        args.putInt(ChecklistFragment.KEY_POSITION, position);
        args.putInt(ChecklistFragment.KEY_SCROLL_TO_POSITION, scrollToPosition);
        args.putSerializable(ChecklistFragment.KEY_LIST_TYPE, listType);
        args.putParcelable(ChecklistFragment.KEY_CHECKLIST_RESPONSE, checklistResponse);
        fragment.parentActivity = hostActivity;
        fragment.setArguments(args);

        return fragment;
    }
    /**
     * A null item stores id 0, which makes loadSingleItem show the empty view.
     */
    public static ChecklistFragment newInstanceForItem (Item item, ChecklistResponse checklistResponse, ListType listType) {
        ChecklistFragment fragment = new ChecklistFragment();
        fragment.setChecklistResponse(checklistResponse);
        Bundle args = new Bundle();
        args.putInt(ChecklistFragment.KEY_ITEM_ID, item != null ? item.getId() : 0);
        args.putInt(ChecklistFragment.KEY_POSITION, 0);
        args.putSerializable(ChecklistFragment.KEY_LIST_TYPE, listType);
        args.putParcelable(ChecklistFragment.KEY_CHECKLIST_RESPONSE, checklistResponse);
        fragment.setArguments(args);

        return fragment;
    }

    public static ChecklistFragment newInstanceForQuery(String query, ChecklistResponse checklistResponse, ListType listType) {
        ChecklistFragment fragment = new ChecklistFragment();
        fragment.setChecklistResponse(checklistResponse);
        Bundle args = new Bundle();
        args.putString(ChecklistFragment.KEY_QUERY, query);
        args.putInt(ChecklistFragment.KEY_POSITION, 0);
        args.putSerializable(ChecklistFragment.KEY_LIST_TYPE, listType);
        args.putParcelable(ChecklistFragment.KEY_CHECKLIST_RESPONSE, checklistResponse);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Copies the arguments into fields. Missing ints become 0, and a missing list type leaves
     * listType null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            categoryId = getArguments().getInt(KEY_CATEGORY_ID, 0);
            itemId = getArguments().getInt(KEY_ITEM_ID, 0);
            position = getArguments().getInt(KEY_POSITION);
            scrollToPosition = getArguments().getInt(KEY_SCROLL_TO_POSITION);
            checklistResponse = getArguments().getParcelable(KEY_CHECKLIST_RESPONSE);
            query = getArguments().getString(KEY_QUERY);
            listType = (ListType) getArguments().getSerializable(KEY_LIST_TYPE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private MainScreenBindingBase binding = null;

    /**
     * Inflates the screen layout through data binding and forces the soft keyboard hidden for the
     * host window.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, 2131558611, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        recyclerView = binding.recyclerView;

        setupTouchToHideKeyboard(binding.getRoot());

        return binding.getRoot();
    }

    private void setupTouchToHideKeyboard(View rootView) {
        rootView.setOnTouchListener((view, event) -> hideKeyboardOnTouch(view, event));
    }

    /**
     * Returns false so the touch is not consumed and still reaches the views below. The keyboard
     * is hidden only when an EditText holds focus.
     */
    private boolean hideKeyboardOnTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focusedView = getActivity().getCurrentFocus();
            if (focusedView instanceof EditText) {
                focusedView.clearFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }

        return false;
    }

    /**
     * The view models are created and observed before any loading starts, because load results and
     * dependency processing use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSensorViewModel();
        initRecognitionViewModel();
        initChecklistViewModel();

        loadItemsByListType();

        if (UserConfig.getBoolean("newSyncEnabled", false)) {
            observeUploadStatus();
        }

        // Looks up the item id and row position that openImageRecognitionCamera stored under keys
        // built from the response id, for a recognition screen that returned after this fragment
        // was recreated. Any exception, such as an unparsable position or a missing response, is
        // printed and ignored.
        try {

            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            String riItemId = Preferences.getStringPreference(
                    String.format(Locale.getDefault(), "RI_ITEM_%d", checklistResponse.getId()));
            String riItemPosition = Preferences.getStringPreference(
                    String.format(Locale.getDefault(), "RI_ITEM_POSITION_%d", checklistResponse.getId()));

            // When the item exists, both dependency flags are forced on around the call,
            // processing runs only if answerIsManual is false, and the key is then overwritten
            // with "0" before the flags are cleared.
            if (!riItemId.isEmpty()) {
                Item itemProvidedByRecognition = itemBL.getItemFromLocalRepository(Integer.parseInt(riItemId));

                if (itemProvidedByRecognition != null) {
                    itemDependencyEnabled = true;
                    areaDependencyEnabled = true;
                    if(!answerIsManual) {
                        processItem(checklistResponse, Integer.valueOf(riItemPosition), itemProvidedByRecognition);
                    }
                    Preferences.setStringPreference(String.format(Locale.getDefault(), "RI_ITEM_%d", checklistResponse.getId()), "0");
                    itemDependencyEnabled = false;
                    areaDependencyEnabled = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinding every row picks up changes made in other screens, such as comments, files or
     * actions, before any pending reload and the sensor connectivity check run.
     */
    @Override
    public void onResume() {
        super.onResume();
        String flashdata = SessionManager.getFlashdata();
        isOnline = ConnectionUtils.isOnline();
        if (!flashdata.equals("")) {
            Snackbar.make(binding.getRoot(), flashdata, Snackbar.LENGTH_SHORT).show();
        }
        if (itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
        reloadItemsIfPending();
        checklistViewModel2.checkConnectivity();
        MiscUtils.closeKeyboard(binding.getRoot());
    }

    /**
     * The math result observer finds the row registered under the result's item id. With a result
     * such as "12.5", the field shows "12.5%", is locked against editing and is saved as
     * read-only. A null result clears and unlocks the field and saves its now-empty text as
     * editable.
     */
    private void initChecklistViewModel() {
        checklistViewModel = new ViewModelProvider(this).get(ChecklistViewModel.class);
        checklistViewModel.getMathOperationMutableLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result != null && result.item != null) {
                final MathOperationHolder holder = mathOperationHolders.get(result.item.getId());
                if (holder == null) return;

                try {
                    if (holder.resultText != null) holder.resultText.setText(getString(2132018379));
                    setViewVisible(holder.inputContainer, false);

                    // With no input field, only the label-style result container is shown. The
                    // finally block still removes the holder.
                    if (holder.input == null) {
                        setViewVisible(holder.resultContainer, true);
                        return;
                    }

                    if (result.result != null) {
                        holder.input.setText(result.result + "%");
                        holder.input.setFocusable(false);
                        holder.input.setFocusableInTouchMode(false);
                        holder.input.setLongClickable(false);
                        holder.input.setClickable(false);
                        saveItemResponseByText(result.result, false, result.item, result.checklistResponseId, holder.itemView);
                    } else {
                        holder.input.setText(null);
                        holder.input.setHint(2132017716);
                        holder.input.setFocusable(true);
                        holder.input.setFocusableInTouchMode(true);
                        holder.input.setLongClickable(true);
                        holder.input.setClickable(true);
                        saveItemResponseByText(holder.input.getText().toString(), true, result.item, result.checklistResponseId, holder.itemView);
                    }
                } finally {
                    mathOperationHolders.remove(result.item.getId());
                }
            }
        });

        // Receives the result of the view-model path of onActionApplyScale.
        checklistViewModel.getAnswerAllItemResponsesResultLiveData().observe(getViewLifecycleOwner(), this::onAnswerAllResponsesResult);
    }

    private void saveItemResponseByText(String text, boolean editable, Item item, int checklistResponseId, View itemView) {
        ItemBL.createOrUpdateResponse(text, editable, item, checklistResponseId, itemView);
    }

    /**
     * Three observers: the device list refills the device spinner, the unit list goes to
     * updateSensorsList, and a new measurement goes to onSensorDataChanged.
     */
    private void initSensorViewModel() {
        checklistViewModel2 = new ViewModelProvider(this).get(SensorViewModel.class);

        checklistViewModel2.getDevicesStatusLiveData().observe(getViewLifecycleOwner(), sensorDevices -> {
            if (sensorDevices != null && deviceSpinner != null) {
                deviceSpinner.setSensorDeviceAdapter(new SensorDeviceSpinnerAdapter(sensorDevices, 0, device -> onDeviceSelected(sensorDevices, device)));
                deviceSpinner.resetSensorViews();
            }
        });

        checklistViewModel2.getDevicesLiveData().observe(getViewLifecycleOwner(), sensorDeviceUnits -> {
            updateSensorsList(sensorDeviceUnits);
        });

        checklistViewModel2.getUnitsLiveData().observe(getViewLifecycleOwner(), measurement -> {
            onSensorDataChanged(measurement);
        });
    }

    /**
     * An SQLException from starting the category load ends the host activity. The other two
     * loaders catch their own errors.
     */
    private void loadItemsByListType() {
        switch (listType) {
            case SINGLE:
                loadSingleItem();
                break;
            case QUERY:
                loadQueryItems();
                break;
            default:
                try {
                    loadChecklistAsync();
                } catch (SQLException e) {
                    e.printStackTrace();
                    getActivity().finish();
                }
        }
    }

    /**
     * Items are filtered by the query text within the checklist from the host intent. The header
     * shows the count through a quantity string, and an empty result hides the content and shows
     * the empty view.
     */
    private void loadQueryItems() {
        try {
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras != null) {
                int checklistId = extras.getInt("extra_checklist_id");

                ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext()));
                Checklist checklist = checklistBL.getChecklistFromLocalRepositoryById(checklistId);

                ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
                items = itemBL.findItemsFilterFromLocalRepository(query, checklistId, checklistResponse.getId());

                if (items == null || items.isEmpty()) {
                    setViewVisible(getActivity().findViewById(R.id.content), false);
                    setViewVisible(binding.emptyView, true);
                } else {
                    setViewVisible(getActivity().findViewById(R.id.content), true);
                    TextView header = (TextView) getActivity().findViewById(R.id.headText);
                    String text = String.format(getResources().getQuantityString(2131886095, items.size()), items.size());
                    header.setText(text);
                    itemAdapter = new ItemAdapter(getActivity(), items, null, checklist, checklistResponse, listType, getActivity(), isOnline);
                    itemAdapter.setFromSearch(true);
                    itemAdapter.setItems(items);
                    RecyclerView recyclerView = binding.recyclerView;
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(itemAdapter);
                    itemAdapter.setClickListener(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
        }
    }

    /**
     * The item's own category is looked up so the adapter can render it. The content view is
     * hidden in both branches, and an item id of 0 leaves the list empty and shows the empty view.
     */
    private void loadSingleItem() {
        try {
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras != null) {
                int checklistId = extras.getInt("extra_checklist_id");
                List<Item> listItem = new ArrayList<>();
                Category category = null;
                Checklist checklist = null;
                if (itemId != 0) {
                    ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
                    Item _item = itemBL.getItemFromLocalRepository(itemId);
                    ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext()));
                    checklist = checklistBL.getChecklistFromLocalRepositoryById(checklistId);
                    CategoryBL categoryBL = new CategoryBL(new CategoryLocalRepository(MyApplication.getAppContext()));
                    category = categoryBL.getCategoryFromLocalRepositoryById(_item.getCategoryId());
                    listItem.add(_item);
                }
                setViewVisible(getActivity().findViewById(R.id.content), false);
                if (listItem.size() == 0) {
                    setViewVisible(binding.emptyView, true);
                } else {
                    itemAdapter = new ItemAdapter(getActivity(), listItem, category, checklist, checklistResponse, listType, getActivity(), isOnline);
                    itemAdapter.setFromSearch(true);
                    itemAdapter.setItems(listItem);
                    RecyclerView recyclerView = binding.recyclerView;
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(itemAdapter);
                    itemAdapter.setClickListener(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            getActivity().finish();
        }
    }

    /**
     * Overwrites both flags for the given category. It is called on the io thread while loading
     * and on the executor thread when an item-only or query list resolves its category.
     */
    public void loadDependencyFlags(int categoryId) throws SQLException {
        ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
        CategoryBL catBL = new CategoryBL(new CategoryLocalRepository(MyApplication.getAppContext()));
        itemDependencyEnabled = itemBL.hasItemsWithDependencyByCategoryId(categoryId);
        areaDependencyEnabled = catBL.hasDependencyByCategoryId(categoryId);
    }

    /**
     * Recebe o callback executado ao finalizar o carregamento
     * @param onCompleteListener callback executado ao finalizar
     */
    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public void setChecklistResponse(ChecklistResponse checklistResponse) {
        this.checklistResponse = checklistResponse;
    }

    public void setMultiCategoryMode(boolean multiCategoryMode) {
        this.multiCategoryMode = multiCategoryMode;
    }

    /**************************************************************************
     * Carrega o checklist em background e configura o adapter na UI thread
     *************************************************************************/
    private void loadChecklistAsync() throws SQLException {
        final ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
        final ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext()));
        final CategoryBL categoryBL = new CategoryBL(new CategoryLocalRepository(MyApplication.getAppContext()));

        isOnline = ConnectionUtils.isOnline();

        int checklistId = getActivity() != null ? getActivity().getIntent().getExtras().getInt("extra_checklist_id") : 0;

        Single.fromCallable(() -> loadChecklistData(checklistBL, checklistId, categoryBL, itemBL))
                .subscribeOn(Schedulers.io())                 // roda em thread separada
                .observeOn(AndroidSchedulers.mainThread())              // executa UI no Android
                .subscribe(
                        loadedChecklist -> setupItemAdapter(loadedChecklist),
                        Throwable::printStackTrace
                );
    }

    /**************************************************************************
     * Carrega os dados do checklist do banco local
     * Executado em background thread
     *************************************************************************/
    private Checklist loadChecklistData(ChecklistBL checklistBL, int checklistId, CategoryBL categoryBL, ItemBL itemBL) throws SQLException {
        checklist = checklistBL.getChecklistFromLocalRepositoryById(checklistId);
        category = categoryBL.getCategoryFromLocalRepositoryById(categoryId);

        // Carrega apenas os itens visíveis
        items = itemBL.getLocalRepository().getVisibleItemsByCategoryId(categoryId, checklistResponse.getId());
        categoryItems = itemBL.getItemsFromLocalRepositoryByCategoryId(category.getId());

        // Dependency flags are loaded only for a real category id, so they keep their previous
        // values otherwise.
        if(categoryId > 0) {
            loadDependencyFlags(categoryId);
        }

        if((category.isImageType() && items.size() == 0) || items.size() == 0) {
            addInvisibleItem();
        }

        return checklist;
    }

    /**
     * The placeholder is appended to both lists, so neither items nor categoryItems is empty. Both
     * lists must therefore accept additions.
     */
    private void addInvisibleItem(){
        Item item = ItemBL.createItemInvisibleToSubCategory(category);
        items.add(item);
        categoryItems.add(item);
    }

    /**************************************************************************
     * Configura o adapter com os dados carregados
     * Executado na UI thread
     *************************************************************************/
    private void setupItemAdapter(Checklist checklist) throws Exception {
        try {
            itemAdapter = new ItemAdapter(getActivity(), items, category, checklist, checklistResponse, listType, getActivity(), isOnline);
            itemAdapter.setImageTypeViews(binding.imageTypeViews);
            itemAdapter.setItems(items, isOnline);
            itemAdapter.setHasDependency(itemDependencyEnabled);
            RecyclerView recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(itemAdapter);

            if (category.isImageType()) {
                recyclerView.setHasFixedSize(true);
            }

            itemAdapter.setClickListener(this);
            itemAdapter.setOnTextChangedListener(this);

            if (scrollToPosition > 0) {
                recyclerView.scrollToPosition(scrollToPosition);
            }
        } catch (Throwable e) {
            throw e;
        }
    }


    /**
     * The static flag is cleared before reloading, so a failed reload is not retried. In
     * multi-category mode the flag is left set for a later call.
     */
    private void reloadItemsIfPending() {
        if (pendingItemsReload && !multiCategoryMode) {
            pendingItemsReload = false;
            try {
                List<Item> newItems = new ItemBL(new ItemLocalRepository()).getItemsFromLocalRepositoryByCategoryIdAndParentCategory(categoryId);
                applyItemList(newItems);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the static flag, so the next onResume of any instance that is not in multi-category
     * mode performs the reload.
     */
    public void markItemsReloadPending() {
        pendingItemsReload = true;
    }

    /**
     * The scroll position is recorded on the caller's thread before the work is queued, so the
     * posted UI updates can read it.
     */
    private void processItem(ChecklistResponse checklistResponse, int position, Item item) {
        this.scrollPosition = position;
        executor.execute(() -> processItemDependencies(item, checklistResponse));
    }

    // Executado no executor; atualizações de UI são postadas na main thread
    private void processItemDependencies(Item item, ChecklistResponse checklistResponse) {
        if (!hasDependency(item)) {
            mainHandler.post(this::dismissLoading);
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
            return;
        }

        // A list built for one item or a query has categoryId 0, so the item's own category is
        // used, and its dependency flags are reloaded before they are tested.
        int itemCategoryId = categoryId;
        if (itemCategoryId == 0 && item != null) {
            try {
                itemCategoryId = item.getCategoryId();
                loadDependencyFlags(itemCategoryId);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        List<Item> directDependents = null;
        List<Item> dependentItems;
        if (itemDependencyEnabled && itemCategoryId > 0 && item != null) {
            dependencyItemId = item.getId();
            dependentItems = checklistViewModel.processDependency(item.getId(), checklistResponse.getId(), itemCategoryId);
        } else {
            dependentItems = null;
        }

        boolean areaDependencyChanged;
        if (areaDependencyEnabled && item != null) {
            try {
                areaDependencyChanged = checklistViewModel.processAreaDependency(item.getId(), checklistResponse.getId());
            } catch (Exception e) {
                e.printStackTrace();
                areaDependencyChanged = false;
            }
        } else {
            areaDependencyChanged = false;
        }

        // Direct dependents are fetched only when item dependency produced a list. refreshItemList
        // merges them into the reloaded visible items. This path does not notify
        // onCompleteListener from the refresh.
        if (multiCategoryMode) {
            setPendingRefresh();
            if (itemDependencyEnabled && itemCategoryId > 0 && item != null && dependentItems != null) {
                try {
                    directDependents = new ItemLocalRepository().findVisibleDependentItemsByParentItemId(item.getId(), checklistResponse.getId());
                } catch (Exception e) {
                    Log.e("ChecklistFragment", "Error fetching direct dependents", e);
                }
                final List<Item> dependents = directDependents;
                mainHandler.post(() -> refreshItemList(dependents));
            } else {
                mainHandler.post(this::dismissLoading);
                if (onCompleteListener != null) {
                    onCompleteListener.onComplete();
                }
            }
            return;
        }

        // showLoading and applyItemList are posted in that order, so the loader appears before the
        // list swap. applyItemList calls the listener itself.
        if (itemDependencyEnabled && itemCategoryId > 0 && item != null && dependentItems != null) {
            mainHandler.post(this::showLoading);
            final List<Item> newItems = dependentItems;
            mainHandler.post(() -> applyItemList(newItems));
            return;
        }

        // The listener below can run on the executor thread before the posted finishItemRefresh
        // has run.
        if (areaDependencyEnabled && areaDependencyChanged) {
            mainHandler.post(() -> finishItemRefresh(true));
        }

        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    /**
     * Returns false for a null item or a failed lookup, and logs the outcome for each non-null
     * item.
     */
    private boolean hasDependency(Item item) {
        boolean hasDependency = false;
        if (item != null) {
            try {
                hasDependency = new ItemLocalRepository().hasAnyDependency(item.getId());
            } catch (Exception e) {
                Log.e("ChecklistFragment", "Unable to fetch dependency: " + e.getMessage(), e);
            }
            Log.i("ChecklistFragment", "Item \"" + item.getItem() + " (" + item.getId() + ")\" "
                    + (hasDependency ? "" : " do not") + " have dependency");
        }
        return hasDependency;
    }

    /**
     * With area dependency on, newItems is ignored. The dependent category visibility is updated
     * for dependencyItemId and the host rebuilds its pages. A host that is not ChecklistActivity
     * is cast to ChecklistActivityVersion2, and any failure there is caught and printed. Otherwise
     * the adapter gets the new list and scrolls back to scrollPosition.
     */
    private void applyItemList(List<Item> newItems) {
        if (areaDependencyEnabled) {
            try {
                new ItemResponseLocalRepository().updateItemResponseDependencyCategoryVisibility(dependencyItemId, checklistResponse.getId());
                if (parentActivity != null) {
                    if (parentActivity instanceof ChecklistActivity) {
                        ChecklistActivity activity = (ChecklistActivity) parentActivity;
                        activity.processAreaDependency(position, scrollPosition);
                    } else {
                        ChecklistActivityVersion2 activity = (ChecklistActivityVersion2) parentActivity;
                        activity.processAreaDependency(position, scrollPosition);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dismissLoading();

            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }

            return;
        }

        if (itemAdapter != null && newItems != null) {
            itemAdapter.setItems(newItems);
            itemAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(scrollPosition);
        }
        dismissLoading();
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    /**
     * Guards against a posted runnable that arrives after the fragment was detached. Only a true
     * argument triggers the host rebuild, but loading is dismissed in either case.
     */
    private void finishItemRefresh(boolean shouldScroll) {
        if (!isAdded() || isDetached() || getActivity() == null) {
            return;
        }
        if (shouldScroll) {
            if (parentActivity != null) {
                if (parentActivity instanceof ChecklistActivity) {
                    ChecklistActivity activity = (ChecklistActivity) parentActivity;
                    activity.processAreaDependency(position, scrollPosition);
                } else {
                    ChecklistActivityVersion2 activity = (ChecklistActivityVersion2) parentActivity;
                    activity.processAreaDependency(position, scrollPosition);
                }
            }
        }
        dismissLoading();
    }

    /**
     * Rebuilds the list from the database by list type and then appends dependents that are not
     * yet present. For example, ids [4, 7] plus dependents [7, 9] give [4, 7, 9]. When nothing was
     * loaded and there are no dependents, the adapter is left as it is. Loading is dismissed on
     * every exit.
     */
    private void refreshItemList(List<Item> dependentItems) {
        try {
            if (getActivity() == null || !isAdded()) {
                dismissLoading();
                return;
            }
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras == null) {
                dismissLoading();
                return;
            }

            int checklistId = extras.getInt("extra_checklist_id");
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));

            List<Item> allItems = null;
            // For a NORMAL list, the visible items of the category are reloaded, and the
            // dependents are merged in.
            if (listType == ListType.QUERY && query != null) {
                allItems = itemBL.findItemsFilterFromLocalRepository(query, checklistId, checklistResponse.getId());
            } else if (listType == ListType.SINGLE && itemId > 0) {
                Item singleItem = itemBL.getItemFromLocalRepository(itemId);
                if (singleItem != null) {
                    // Verifica no banco se o item ainda está visível
                    List<Item> visibleItems = itemBL.findItemsFilterFromLocalRepository("", checklistId, checklistResponse.getId());
                    boolean isVisible = false;
                    for (Item dbItem : visibleItems) {
                        if (dbItem.getId() == itemId) {
                            isVisible = true;
                            break;
                        }
                    }
                    if (isVisible) {
                        allItems = new ArrayList<>();
                        allItems.add(singleItem);
                    }
                }
            } else if (categoryId > 0) {
                allItems = itemBL.getLocalRepository().getVisibleItemsByCategoryId(categoryId, checklistResponse.getId());
            }

            if (dependentItems != null && !dependentItems.isEmpty()) {
                if (allItems == null) {
                    allItems = new ArrayList<>();
                }

                // Deduplicate before adding
                Set<Integer> existingIds = new HashSet<>();
                for (Item existing : allItems) {
                    existingIds.add(existing.getId());
                }

                for (Item dep : dependentItems) {
                    if (!existingIds.contains(dep.getId())) {
                        allItems.add(dep);
                    }
                }
            }

            // The header count and the swap between the empty view and the content follow the
            // merged list, but only when the host has a content view.
            if (allItems != null && itemAdapter != null) {
                items = allItems;
                itemAdapter.setItems(allItems);
                itemAdapter.notifyDataSetChanged();
                if (getActivity().findViewById(R.id.content) != null) {
                    if (allItems.isEmpty()) {
                        setViewVisible(getActivity().findViewById(R.id.content), false);
                        setViewVisible(binding.emptyView, true);
                    } else {
                        setViewVisible(getActivity().findViewById(R.id.content), true);
                        setViewVisible(binding.emptyView, false);
                        TextView headText = (TextView) getActivity().findViewById(R.id.headText);
                        if (headText != null) {
                            headText.setText(String.format(getResources().getQuantityString(2131886095, allItems.size()), allItems.size()));
                        }
                    }
                }
            }
            dismissLoading();
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
        }
    }

    /**
     * An empty unit list closes the unit picker and shows the no-data state. It also resets the
     * answer ids and makes the input editable, with a watcher that saves on every keystroke. A new
     * watcher is added each time this branch runs. A non-empty list refills the picker.
     */
    private void updateSensorsList(List<SensorDeviceUnit> sensorDeviceUnits) {
        try {
            if (sensorDeviceUnits != null && sensorSpinner != null) {
                if (sensorDeviceUnits.isEmpty()) {
                    sensorSpinner.dismiss();
                    EditText currentValue = sensorItemView.findViewById(R.id.edit_text_sensor_input);
                    TextView lastUpdate = sensorItemView.findViewById(R.id.text_view_load);
                    lastUpdate.setText(2132018378);
                    SensorsBL.setNoSensorsDataAlertVisibility(sensorItemView, true);
                    checklistViewModel2.setAnswerId(0L);
                    updateSensorItemResponseId();
                    checklistViewModel2.setAnswerSaved(true);

                    if (currentValue != null) {
                        SensorsBL.setSensorInputText(currentValue, true, checklistResponse);

                        currentValue.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Saves under whatever itemId holds when the key is pressed, not
                                // the id at the time the watcher was added.
                                checklistViewModel2.setResponse(charSequence.toString());
                                checklistViewModel2.saveSensorResponse(itemId, checklistResponse.getId());
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });
                    }
                } else {
                    sensorSpinner.setSensorDeviceUnitAdapter(new SensorDeviceUnitSpinnerAdapter(sensorDeviceUnits, 0, this::onSensorSelected));
                    sensorSpinner.resetSensorViews();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sensorSpinner.dismiss();
        }
    }

    /**
     * Stores the chosen unit, marks the answer unsaved and starts loading its measurement, which
     * arrives through onSensorDataChanged.
     */
    private void onSensorSelected(SensorDeviceUnit sensorDeviceUnit) {
        try {
            checklistViewModel2.setDeviceUnitId(sensorDeviceUnit.getId());
            checklistViewModel2.setDeviceUnitName(sensorDeviceUnit.getName());
            checklistViewModel2.setAnswerSaved(false);
            SensorsBL.setSensorSpinnerText(sensorItemView, sensorDeviceUnit.getName(), checklistResponse.isCompleted());
            SensorsBL.setNoSensorsDataAlertVisibility(sensorItemView, false);
            checklistViewModel2.loadSensorUnit(sensorDeviceUnit.getId());

            sensorSpinner.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            sensorSpinner.dismiss();
        }
    }

    /**
     * Choosing a device clears the unit text and the value field, because units belong to the
     * previous device. The no-data alert follows whether the device list is empty.
     */
    private void onDeviceSelected(List<SensorDevice> sensorDevices, SensorDevice sensorDevice) {
        try {
            updateSensorItemResponseId();
            checklistViewModel2.setDeviceId(sensorDevice.getId());
            checklistViewModel2.setDeviceName(sensorDevice.getName());
            SensorsBL.setDeviceSpinnerText(sensorItemView, sensorDevice.getName(), checklistResponse.isCompleted());
            SensorsBL.setSensorSpinnerText(sensorItemView, null, checklistResponse.isCompleted());
            SensorsBL.cleanSensorEditText(sensorItemView, itemId, checklistResponse.getId());
            SensorsBL.setNoSensorsDataAlertVisibility(sensorItemView, sensorDevices.isEmpty());
            deviceSpinner.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            deviceSpinner.dismiss();
        }
    }

    /**
     * Reads the response for the current itemId. A missing response throws, and both callers catch
     * it.
     */
    private void updateSensorItemResponseId() throws SQLException {
        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
        ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(this.itemId, checklistResponse.getId());
        checklistViewModel2.setItemAnswerId(itemResponse.getId());
    }

    /**
     * Used for rows with on and off buttons instead of a text field. The value is cut to an int,
     * so 0.4 selects off while 1.0 selects on. The click records the answer and both buttons are
     * then disabled. Without a value or time, both stay enabled and the empty state is saved.
     */
    private void updateSensorState(SensorDeviceUnitMeasurement measurement, TextView lastUpdate) {
        ImageButton btSensorOn = sensorItemView.findViewById(R.id.btn_technical_sensor_on);
        ImageButton btSensorOff = sensorItemView.findViewById(R.id.btn_technical_sensor_off);

        if (btSensorOn != null && btSensorOff != null) {
            if (measurement.getValue() == null || measurement.getMeasuredAt() == null) {
                btSensorOn.setEnabled(true);
                btSensorOff.setEnabled(true);
                lastUpdate.setText(2132018378);
                SensorsBL.setNoSensorsDataAlertVisibility(sensorItemView, true);
                checklistViewModel2.setAnswerSaved(true);
                checklistViewModel2.saveSensorResponse(itemId, checklistResponse.getId());
            } else {
                if (measurement.getValue() != null) {
                    ImageButton sensorSelected = ((int) measurement.getValue().doubleValue()) == 0 ? btSensorOff : btSensorOn;
                    sensorSelected.performClick();
                    btSensorOn.setEnabled(false);
                    btSensorOff.setEnabled(false);
                    checklistViewModel2.setAnswerSaved(false);
                }
            }
        }
    }

    /**
     * Each measurement clears the answer id. A timed measurement is saved with its time in
     * milliseconds as a string. The row is then updated either through its text field or through
     * updateSensorState.
     */
    private void onSensorDataChanged(SensorDeviceUnitMeasurement measurement) {
        EditText currentValue = sensorItemView != null ? sensorItemView.findViewById(R.id.edit_text_sensor_input) : null;

        if (measurement != null) {
            checklistViewModel2.setAnswerId(0L);
            if (measurement.getMeasuredAt() != null) {
                checklistViewModel2.setMeasuredAt(String.valueOf(measurement.getMeasuredAt().getTime()));
                checklistViewModel2.setResponse(measurement.getValue() != null ? measurement.getValue().toString() : "");
                checklistViewModel2.saveSensorResponse(itemId, checklistResponse.getId());
            }

            if (sensorItemView != null) {
                TextView lastUpdate = sensorItemView.findViewById(R.id.text_view_load);

                if (currentValue != null) {
                    // A full measurement locks the field, writes and saves the value, and shows
                    // the localized date and time of the reading. Without one, the field is left
                    // editable and the no-data alert is shown.
                    if (measurement.getValue() != null && measurement.getMeasuredAt() != null) {
                        SensorsBL.setSensorInputText(currentValue, false, checklistResponse);
                        currentValue.setText(String.format(Locale.getDefault(), "%s", measurement.getValue()));
                        ItemBL.createOrUpdateResponse(currentValue.getText().toString(), false, itemId, checklistResponse.getId());
                        final Date measuredAt = new Date(measurement.getMeasuredAt().getTime());
                        lastUpdate.setText(String.format(
                                Locale.getDefault(),
                                MyApplication.getAppContext().getString(2132018237),
                                DateFormatsKt.formatLocalizedWithDayOffset(measuredAt, new DateFormatOptions(), 0),
                                DateFormatsKt.formatTimeInZone(measuredAt, new TimeZoneProvider())
                        ));
                        SensorsBL.setNoSensorsDataAlertVisibility(sensorItemView, false);
                        SensorsBL.processSensorContent(sensorItemView, itemId, checklistResponse.getId());
                    } else {
                        SensorsBL.setSensorInputText(currentValue, true, checklistResponse);
                        SensorsBL.setNoSensorsDataAlertVisibility(sensorItemView, true);
                    }
                } else {
                    try {
                        updateSensorState(measurement, lastUpdate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void showAiValidationError(AiValidationController validationController, Throwable throwable) {
        validationController.showError();
        if (getView() != null) {
            int errorMessage = getErrorMessageResId(throwable);
            Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * HTTP codes 471, 472 and 473 each get their own message. Every other code, and every error
     * that is not an HTTP error, gets the same default message.
     */
    private int getErrorMessageResId(Throwable throwable) {
        // Verifica se é HttpException e tem código específico
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int statusCode = httpException.code();
            switch (statusCode) {
                case 473:
                    return 2132017522;
                case 472:
                    return 2132017523;
                case 471:
                    return 2132017524;
                default:
                    return 2132017525;
            }
        }

        // Para outros tipos de erro, mostra mensagem padrão
        return 2132017525;
    }

    /**
     * Manual typing in a sensor field is saved both as the sensor response and as the plain item
     * answer, using the stored response id with the answer id cleared.
     */
    @Override
    public void onEditTextChangedWithSensors(int itemId, int checklistResponseId, View view, String text) {
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);
            checklistViewModel2.setAnswerId(0L);
            checklistViewModel2.setItemAnswerId(itemResponse.getId());
            checklistViewModel2.setResponse(text);
            checklistViewModel2.setAnswerSaved(true);
            checklistViewModel2.saveSensorResponse(itemId, checklistResponseId);
            ItemBL.createOrUpdateResponse(text, false, itemId, checklistResponseId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAiEditTextChanged(String text, View view, View holder, Item item, ItemResponse itemResponse, int position) {
        Log.i("onAiEditTextChanged", "Text from textchanged: " + text);
        Log.i("onAiEditTextChanged", "Text from itemResponse: "  + itemResponse.getResponse());

        // Skips exactly one callback after an AI text save and then clears the flag, so that write
        // is not sent back to the view model.
        if (!skipAiTextSync) {
            recognitionViewModel.updateTextItemResponseFromAi(itemResponse.getId(), text);
        } else {
            skipAiTextSync = false;
        }
    }

    /**
     * Remembers the row views for showAiAnswerDialog before looking up the response. A missing
     * response throws and is printed.
     */
    @Override
    public void outlinedButtonImageAttachAiClicked(View view, View holder, Item item, ChecklistResponse checklistResponse, int position) {
        try {
            aiPreviewView = holder;
            aiPreviewParentView = view;
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            handleAiAttachImage(item.getId(), itemResponse.getId(), checklistResponse.getId(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An image already produced by AI first asks to delete it and retake. Otherwise the camera
     * opens directly when online, or behind an offline notice. A database error falls through to
     * the camera path.
     */
    private void handleAiAttachImage(int itemId, int itemResponseId, int checklistResponseId, int position) {
        try {
            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
            ItemResponseFile file = itemResponseFileBL.getItemResponseFileByResponseIdFromIA(itemResponseId);

            if (file != null && file.isFromAI()) {
                alertDialog = AlertDialogCustom.Builder(getFragmentManager())
                        .setTitle(getString(2132019277))
                        .setSubTitle(getString(2132019178))
                        .setImage(2131231359)
                        .setPositiveAction(getString(2132017214).toUpperCase(), (dialog, which) -> deleteAndRetake(file, itemId, itemResponseId, checklistResponseId, position, dialog, which))
                        .setCancelableFromOutside(false)
                        .setNeutralAction(getString(2132017391).toUpperCase(), this::dismissAlertOnConfirm)
                        .setPositiveButtonTextColor(Color.parseColor("#0DA654"))
                        .setNeutralButtonTextColor(Color.GRAY)
                        .show();
                return;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (isOnline) {
            openImageRecognitionCamera(itemId, itemResponseId, checklistResponseId, position);
            return;
        }
        showOpenCameraDialog(itemId, itemResponseId, checklistResponseId, position);
    }

    /**
     * The dialog is shown first and its texts and buttons are set afterwards. Its primary button
     * opens the camera anyway.
     */
    private void showOpenCameraDialog(int itemId, int itemResponseId,  int checklistResponseId, int position) {
        SimpleMessageDialog.TextButtonListener listener = new SimpleMessageDialog.TextButtonListener() {
            @Override
            public void onTextButtonClick() {
                openImageRecognitionCamera(itemId, itemResponseId, checklistResponseId, position);
            }
        };
        SimpleMessageDialog mSimpleMessageDialog = new SimpleMessageDialog();
        mSimpleMessageDialog = mSimpleMessageDialog.build(requireActivity());
        mSimpleMessageDialog.show();
        mSimpleMessageDialog.setTitleText(getString(2132017458));
        mSimpleMessageDialog.setDialogWidth(0.75f);
        mSimpleMessageDialog.setLongMessageText(getString(2132018848));
        mSimpleMessageDialog.setBigIcon(2131231361, 0.3f);
        mSimpleMessageDialog.setPrimaryButton(getString(2132018285), listener);
    }

    /**
     * The item id and row position are saved under response-specific keys before the launch, so
     * that onViewCreated can find them if this fragment is recreated. The checklist and response
     * are loaded only when either one is missing, and the result returns to onActivityResult.
     */
    private void openImageRecognitionCamera(int itemId, int itemResponseId,  int checklistResponseId, int position) {
        String keyItem = String.format(Locale.getDefault(), "RI_ITEM_%d", checklistResponseId);
        String keyPosition = String.format(Locale.getDefault(), "RI_ITEM_POSITION_%d", checklistResponseId);
        Preferences.setStringPreference(keyItem, String.valueOf(itemId));
        Preferences.setStringPreference(keyPosition, String.valueOf(position));

        try {
            // Carrega checklist e resposta caso ainda não estejam em memória
            if (checklist == null || checklistResponse == null) {
                Pair<Checklist, ChecklistResponse> checklistData = ChecklistDataService.INSTANCE.getChecklistData(
                        checklistResponse,
                        checklistResponseId
                );
                checklist = checklistData.getFirst();
                checklistResponse = checklistData.getSecond();
            }

            // Abre a câmera/galeria de reconhecimento de imagem
            startActivityForResult(
                    ImageRecognitionCameraComposeActivity.createIntent(
                            requireActivity(),
                            itemId,
                            itemResponseId,
                            checklistResponseId,
                            position,
                            checklist.isUseAppGallery(),
                            checklistResponse.isCompleted()
                    ),
                    ImageRecognitionCameraComposeActivity.Companion.getREQUEST_CODE()
            );
        } catch (ChecklistDataNotFoundException e) {
            Snackbar.make(binding.getRoot(), getString(2132017527), Snackbar.LENGTH_LONG).show();
            Log.e("ChecklistFragment", "Error loading checklist data", e);
        } catch (Exception e) {
            Snackbar.make(binding.getRoot(), getString(2132017530), Snackbar.LENGTH_LONG).show();
            Log.e("ChecklistFragment", "Unexpected error loading checklist data", e);
        }
    }

    /**
     * Returns Unit so it can be used as a Kotlin lambda body. When the fragment has no activity,
     * the runnable is dropped.
     */
    private Unit runOnUi(Runnable r) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(r);
        }
        return Unit.INSTANCE;
    }

    private void deleteAndRetake(ItemResponseFile file, int itemId, int itemResponseId, int checklistResponseId, int position, DialogInterface dialog, int which) {
        deleteAndRetakeImage(file, itemId, itemResponseId, checklistResponseId, position);
    }

    /**
     * Clears the saved answer and its AI links before deleting the images. The feature flag
     * chooses between deleting every AI image of the response and only the one passed in. The
     * camera is then reopened.
     */
    private void deleteAndRetakeImage(ItemResponseFile file, int itemId, int itemResponseId, int checklistResponseId, int position) {
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);

            itemResponse.setOption(0);
            itemResponse.setResponse("");
            itemResponse.setChecked(false);
            itemResponse.setAnswerWithAiId(null);
            itemResponse.setOriginalTextAnswerWithAi(null);
            itemResponseBL.updateResponse(itemResponse);

            ItemResponseFileBL fileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
            if (FeatureFlags.isFeatureEnabled("feat_clf-27695_RI_multiplas_fotos", false)){
                deleteAiFiles(fileBL, itemResponseId);
            } else {
                deleteFile(fileBL, file);
            }

            openImageRecognitionCamera(itemId, itemResponseId, checklistResponseId, position);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ItemResponseFile entries marked as coming from AI are deleted. Other attachments stay.
     */
    private void deleteAiFiles(ItemResponseFileBL fileBL, int itemResponseId) {
        try {
            List<AbstractFile> files = fileBL.getItemResponseFilesFromLocalRepository(itemResponseId);
            for (AbstractFile abstractFile : files) {
                if (abstractFile instanceof ItemResponseFile) {
                    ItemResponseFile mediaFile = (ItemResponseFile) abstractFile;
                    if (mediaFile.isFromAI()){
                        deleteFile(fileBL, mediaFile);
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void deleteFile(ItemResponseFileBL fileBL, ItemResponseFile file) {
        deleteLocalFile(fileBL, file);
    }

    /**
     * The database row is marked deleted first. The file on disk is removed only when that update
     * succeeded and a local path is recorded, and a failed delete is only logged.
     */
    private void deleteLocalFile(ItemResponseFileBL fileBL, ItemResponseFile file) {
        String localPath;
        try {
            file.setDeleted(true);
            fileBL.updateItemResponseFile(file);

            localPath = file.getLocalFile();
            if (localPath == null) {
                return;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }

        try {
            File localFile = new File(localPath);
            if (localFile.exists()) {
                localFile.delete();
            }
        } catch (Exception e) {
            Log.e("ItemResponseFile", "Erro ao deletar arquivo local", e);
        }
    }

    private void onValidateAnswerResponse(AiValidationController validationController, int itemResponseId, ValidateAnswerWithAiResponse validateAnswerWithAiResponse) {
        handleAiValidationResponse(validationController, validateAnswerWithAiResponse, itemResponseId);
    }

    private void onValidateAnswerFailure(AiValidationController validationController, Throwable throwable) {
        showAiValidationError(validationController, throwable);
    }

    @Override
    public void onDeleteProductsImageButtonClicked(ChecklistResponse checklistResponse, Item item) {
        AlertDialogCustom.Builder(getChildFragmentManager())
                .setTitle(getString(2132017482))
                .setSubTitle(getString(2132017481))
                .setImage(2131231354)
                .setPositiveAction(getString(2132017197), (dialog, which) -> deleteProductsAndRefresh(checklistResponse, item, dialog, which))
                .setCancelableFromOutside(false)
                .setNeutralAction(getString(2132017391).toUpperCase(), this::dismissAlertOnAction)
                .setPositiveButtonTextColor(Color.parseColor("#0DA654"))
                .setNeutralButtonTextColor(Color.GRAY)
                .show();
    }

    /**
     * Removes every product chosen for the item, rebinds its row and runs dependency processing
     * for it.
     */
    private void deleteProductsAndRefresh(ChecklistResponse cr, Item item, DialogInterface d, int w) {
        ProductSelectedItemResponseBL productBL = new ProductSelectedItemResponseBL(requireContext());
        productBL.deleteAll(cr.getId(), item.getId());
        itemAdapter.notifyItemChanged(itemAdapter.getItemPosition(item.getId()));
        processItem(cr, itemAdapter.getItemPosition(item.getId()), item);
    }

    /**
     * Stops at the first failed check, which is connection first and then a non-empty answer. The
     * response id falls back to 0 when it cannot be read, and the result is then shown but not
     * stored.
     */
    @Override
    public void onValidateWithAiClicked(View view, View holder, Item item, ChecklistResponse checklistResponse, int position) {
        View inner = findInnerContainer(holder);
        AiValidationController validationController = new AiValidationController(inner);

        if (!checkConnectionForAi(validationController)) {
            return;
        }

        String answer = validationController.getAnswer();
        if (!validateNotEmpty(answer)) {
            return;
        }

        int itemResponseId = 0;
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            if (itemResponse != null) {
                itemResponseId = itemResponse.getId();
            }
        } catch (Exception e) {
            Log.e("ChecklistFragment", "Error getting itemResponseId for AI validation", e);
        }

        validationController.showLoading(requireContext());
        validateWithAi(validationController, checklistResponse.getEvaluationId(), item.getId(), answer, itemResponseId);
    }

    @Override
    public void onIncludeNewProductClicked(Item item, View holder) {
        // Items that cannot add records only get an information dialog. Otherwise
        // AddProductActivity opens for the item's product link, but only when that link is
        // positive and the device is online.
        if (!item.isScaleProductCanAddRecord()) {
            SimpleMessageDialog.TextButtonListener listener = new SimpleMessageDialog.TextButtonListener() {
                @Override
                public void onTextButtonClick() {

                }
            };
            SimpleMessageDialog mSimpleMessageDialog = new SimpleMessageDialog();
            mSimpleMessageDialog = mSimpleMessageDialog.build(requireActivity());
            mSimpleMessageDialog.show();
            mSimpleMessageDialog.setTitleText(getString(2132019059));
            mSimpleMessageDialog.setDialogWidth(0.75f);
            mSimpleMessageDialog.setLongMessageText(getString(2132019058));
            mSimpleMessageDialog.setPrimaryButton(getString(2132019018), listener);
            return;
        }
        if (item.getScaleOption() > 0) {
            if (ConnectionUtils.isOnline()) {
                try {
                    // The item id and row are stored for the request-1001 result, which saves the
                    // new product as the answer.
                    itemId = item.getId();
                    productView = holder;
                    Intent intent = new Intent(requireContext(), AddProductActivity.class);
                    intent.putExtra("category_id", item.getScaleOption());
                    startActivityForResult(intent, 1001);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Toast.makeText(requireContext(), getString(2132017693), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(requireContext(), getString(2132017270), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onProductTextFieldClicked(Item item, View view, LinearLayout textInputSearch) {
        try {
            ProductBL productBL = new ProductBL(new ProductLocalRepository());
            // Multiple-choice items get the paged product list and the read-only rules of
            // showMultipleProductSpinner. Single choice gets a plain list bound to the row's
            // search field.
            if (item.isHasMultipleChoice()) {
                showMultipleProductSpinner(item, productBL.getListByCategoryPaged(item.getScaleOption(), null, 1));
            } else {
                List<Product> productList = productBL.getListByCategory(item.getScaleOption(), null, 1);
                showSingleProductSpinner(item, view, textInputSearch, productList);
            }
            // Both branches assign productListSpinner before this call. In the multiple-choice
            // branch it is assigned for read-only responses too.
            productListSpinner.showDialog();
        } catch (Exception e) {
            Log.e("ChecklistFragment", "Error on product text field clicked", e);
        }
    }

    @Override
    public void onProductTrashClicked(Item item, View view, LinearLayout textInputSearch) {
        try {
            // Saving a null product clears the row's answer, and dependencies are then
            // reprocessed. Row 0 is used when there is no adapter.
            ItemBL.saveSelectedProduct(checklistResponse.getId(), item, null, view, textInputSearch);
            int position = itemAdapter != null ? itemAdapter.getItemPosition(item.getId()) : 0;
            processItem(checklistResponse, position, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProductSavedViaTextField(Item item) {
        try {
            if (this.checklistResponse == null) return;
            int position = itemAdapter != null ? itemAdapter.getItemPosition(item.getId()) : 0;
            processItem(this.checklistResponse, position, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens product details by the barcode of the product saved in the answer. A missing product
     * throws and is printed.
     */
    @Override
    public void onProductInfoClicked(Item item) {
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            Product product = ItemBL.getSelectedProduct(itemResponse);
            ProductInfoActivity.startActivity(item.getScaleOption(), product.getBarcode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The verdict is stored only for a positive response id. The row shows valid or invalid
     * together with whether attempts remain.
     */
    private void handleAiValidationResponse(AiValidationController validationController, ValidateAnswerWithAiResponse response, int itemResponseId) {
        if (itemResponseId > 0) {
            recognitionViewModel.saveAiValidationResponse(itemResponseId, response.getId(), response.getResult(), response.getHasAttemptsRemaining());
        }

        if (response.getResult()) {
            validationController.showValid(response.getHasAttemptsRemaining());
        } else {
            validationController.showInvalid(response.getHasAttemptsRemaining());
        }
    }

    private boolean validateNotEmpty(String answer) {
        if (answer.isEmpty()) {
            if (getView() != null) {
                Snackbar.make(getView(), 2132019037, Snackbar.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Also hides the no-connection notice when the device is online, so a notice from an earlier
     * try is cleared.
     */
    private boolean checkConnectionForAi(AiValidationController validationController) {
        if (!ConnectionUtils.isOnline()) {
            validationController.showNoConnection();
            return false;
        } else {
            validationController.hideNoConnection();
            return true;
        }
    }

    /**
     * The request runs on an io thread and both outcomes are handled on the main thread.
     */
    private void validateWithAi(AiValidationController validationController, int evaluationId, int itemId, String answerContent, int itemResponseId) {
        new ValidateAnswerWithAiRestClient()
                .validateAnswer(evaluationId, itemId, answerContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        validateAnswerWithAiResponse -> onValidateAnswerResponse(validationController, itemResponseId, validateAnswerWithAiResponse),
                        throwable -> onValidateAnswerFailure(validationController, throwable)
                );
    }

    /**
     * Falls back to the whole row when it has no AI plate container.
     */
    private View findInnerContainer(View itemView) {
        View inner = itemView.findViewById(R.id.ai_plate_answer_container);
        return inner != null ? inner : itemView;
    }

    @Override
    public void tipButtonClicked(View holder, Item item) {
        ItemTipActivity.startActivity(item.getId());
    }

    @Override
    public void commentButtonClicked(View view, View holder, Item item, ChecklistResponse cr) {
        // A completed checklist blocks this, unless the button's tag equals Integer 2. The
        // comparison boxes 2, so a tag stored as another type does not match. The file, action,
        // action plan and signature buttons use the same rule.
        if (cr.isCompleted() && !view.getTag().equals(2)) {
            return;
        }

        CommentActivity.startActivity(getActivity(), cr, item.getId());
    }

    @Override
    public void fileButtonClicked(View view, View holder, Item item, ChecklistResponse checklistResponse) {
        if (!checklistResponse.isCompleted() || view.getTag().equals(2)) {
            handleGalleryClick(item, checklistResponse);

            if (MyApplication.isRealTimeEnabled()) {
                WorkManagerUtil.syncItem(checklistResponse.getId(), item.getId(), false);
            }
        }
    }

    /**
     * The chooser appears only when the flag is on, on API levels above R, when it has not yet
     * been shown for this response, and when the new gallery was not already chosen. In every
     * other case the gallery opens directly.
     */
    private void handleGalleryClick(Item item, ChecklistResponse checklistResponse) {
        boolean enableGalleryPopup = FeatureFlags.isFeatureEnabled("clf-22512-gallery-show-popup", true);

        if (enableGalleryPopup && Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (!Preferences.containsGalleryPopUpChecklistId(checklistResponse.getId()) && !Preferences.getUseNewGalleryPreference()) {
                showGalleryPopUp(item, checklistResponse);
            } else {
                openGallery(item, checklistResponse);
            }
        } else {
            openGallery(item, checklistResponse);
        }
    }

    /**
     * The response id is recorded before the dialog shows, so the chooser appears once per
     * response even if it is dismissed without a choice.
     */
    private void showGalleryPopUp(Item item, ChecklistResponse checklistResponse) {
        DialogFragment dialogFragment = new CustomDialogFragment(
                2131231359,
                requireContext().getString(2132017723),
                requireContext().getString(2132019227),
                requireContext().getString(2132017514).toUpperCase(),
                requireContext().getString(2132017722).toUpperCase(),
                () -> onNewGalleryConfirmed(item, checklistResponse),
                () -> onOldGalleryChosen(item, checklistResponse)
        );

        Preferences.putGalleryPopUpChecklistId(checklistResponse.getId());
        dialogFragment.show(getParentFragmentManager(), "");
    }

    private void onNewGalleryConfirmed(Item item, ChecklistResponse checklistResponse) {
        Preferences.setUseNewGalleryPreference(true);
        DefaultFirestoreLog.registerNewGalleryEvent(true);
        openGallery(item, checklistResponse);
    }

    private void onOldGalleryChosen(Item item, ChecklistResponse checklistResponse) {
        Preferences.setUseNewGalleryPreference(false);
        openGallery(item, checklistResponse);
    }

    private void openGallery(Item item, ChecklistResponse checklistResponse) {
        FileManagerActivity.startActivity(item.getId(), checklistResponse, true);
    }

    @Override
    public void taskButtonClicked(View view, View holder, Item item, ChecklistResponse checklistResponse) {
        startActivity(
                TaskActivity.getIntent(
                        requireContext(),
                        item.getCategory().getName(),
                        "",
                        item.getItem(),
                        item.getId(),
                        checklistResponse.getId()
                )
        );
    }

    /**
     * Opens the action list when the item already has actions, and action creation otherwise. Both
     * are started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public void actionButtonClicked(View view, View holder, Item item, ChecklistResponse checklistResponse) {
        if (checklistResponse.isCompleted() && !view.getTag().equals(2)){
            return;
        }

        try {
            NewActionBL actionBL = new NewActionBL();
            List<ActionEntity> actions = actionBL.getActionsFromItemResponse(checklistResponse.getId(), item.getId());
            boolean useAppGallery = isUseAppGallery(checklistResponse.getChecklistId());

            // Verifica se o preenchimento por voz está habilitado no checklist
            boolean voiceFill = checklistResponse.getChecklist() != null && checklistResponse.getChecklist().isVoiceFillEnabled();

            if (actions != null && actions.size() > 0) {
                MyApplication.getAppContext().startActivity(ActionsListActivity.Companion.getIntentFromItemResponse(
                        MyApplication.getAppContext(),
                        item.getCategory().getName(),
                        "",
                        item.getItem(),
                        item.getId(),
                        this.checklistResponse.getId(),
                        checklistResponse.getChecklistId(),
                        checklistResponse.getUnityId(),
                        item.getCategoryId(),
                        useAppGallery,
                        voiceFill
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                MyApplication.getAppContext().startActivity(CreateActionActivity.Companion.getIntentFromItemResponse(
                    MyApplication.getAppContext(),
                    item.getCategory().getName(),
                    "",
                    item.getItem(),
                    item.getId(),
                    checklistResponse.getId(),
                    checklistResponse.getChecklistId(),
                        checklistResponse.getUnityId(),
                        item.getCategoryId(),
                        useAppGallery,
                        voiceFill
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Defaults to true when the checklist is missing or the lookup fails.
     */
    private boolean isUseAppGallery(int checklistId) {
        try {
            ChecklistBL checklistBL = new ChecklistBL(new ChecklistLocalRepository(MyApplication.getAppContext()));
            Checklist checklist = checklistBL.getChecklistFromLocalRepositoryById(checklistId);
            return checklist != null ? checklist.isUseAppGallery() : true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
    }

    @Override
    public void actionPlanButtonClicked(View view, View holder, Item item, ChecklistResponse checklistResponse) {
        if (checklistResponse.isCompleted() && !view.getTag().equals(2)){
            return;
        }

        ActionPlanListActivity.startActivity(item.getCategoryId(), item.getId(), checklistResponse);

        if (MyApplication.isRealTimeEnabled()) {
            WorkManagerUtil.syncItem(checklistResponse.getId(), item.getId(), false);
        }
    }

    /**
     * Sync is queued before opening. On an open checklist with no signatures, the editor opens
     * directly. Otherwise the list opens, and a failed count is treated as 0.
     */
    @Override
    public void signatureButtonClicked(View view, View holder, Item item, ChecklistResponse checklistResponse) {
        if (!checklistResponse.isCompleted() || view.getTag().equals(2)) {
            if (MyApplication.isRealTimeEnabled()) {
                WorkManagerUtil.syncItem(checklistResponse.getId(), item.getId(), false);
            }

            int signaturesCount = 0;
            try {
                SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository());
                signaturesCount = signResponseBL.countSignResponsesFromLocalRepositoryByChecklistResponseIdAndItemId(checklistResponse.getId(), item.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!checklistResponse.isCompleted() && signaturesCount == 0) {
                SignEditActivity.startActivity(0, item.getId(), checklistResponse);
            } else {
                SignListActivity.startActivity(getActivity(), checklistResponse.getId(), item.getId());
            }
        }
    }

    /**
     * Remembers the row's text field so the request-469 result can write the recognized text into
     * it.
     */
    @Override
    public void imageViewOcrClicked(View view, View holder, Item item, ChecklistResponse checklistResponse) {
        ocrEditText = holder.findViewById(R.id.inputText);
        OcrDetectorActivity.start(this, 469, item.getScale());
    }

    /**
     * Read-only when the checklist is completed or the response is blocked by workflow. A failed
     * lookup counts as not blocked. The neutral button clears every selection only when editing is
     * allowed, and the positive button only rebinds and reprocesses.
     */
    private void showMultipleProductSpinner(Item item, List<Product> productList) {
        ItemResponse itemResponse = null;

        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL();
            itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
        } catch (SQLException e) {
            Log.e("ChecklistFragment", "Error on product text field clicked", e);
            MiscUtils.saveErrorOnDatabase("ChecklistFragment", e.getMessage(), "Error on product text field clicked");
        }

        boolean isReadOnly = checklistResponse.isCompleted() || (itemResponse != null && itemResponse.isWorkflowBlock());

        productListSpinner = AlertDialogProductListSpinner.newInstance(getChildFragmentManager(), item.getScaleOption(), productList, checklistResponse.getId(), item.getId(), item.isHasMultipleChoice(), isReadOnly)
                .setTitle(getString(2132019297))
                .setShowAddButton(item.isScaleProductCanAddRecord())
                .setPositiveButton(getActivity().getString(2132019018), (dialog, which) -> refreshProductItem(item, dialog, which))
                .setNeutralButton(getActivity().getString(2132018268), (dialog, which) -> onProductSelectionConfirm(isReadOnly, item, dialog, which));
    }

    private void refreshProductItem(Item item, DialogInterface dialog, int which) {
        itemAdapter.notifyItemChanged(itemAdapter.getItemPosition(item.getId()));
        processItem(checklistResponse, itemAdapter.getItemPosition(item.getId()), item);
    }

    private void onProductSelectionConfirm(boolean isReadOnly, Item item, DialogInterface dialog, int which) {
        if (!isReadOnly) {
            ProductSelectedItemResponseBL productSelectedItemResponseBL = new ProductSelectedItemResponseBL(requireContext());
            productSelectedItemResponseBL.deleteAll(checklistResponse.getId(), item.getId());
            itemAdapter.notifyItemChanged(itemAdapter.getItemPosition(item.getId()));
            processItem(checklistResponse, itemAdapter.getItemPosition(item.getId()), item);
        }
    }

    /**
     * The neutral button empties the picker's selection and then saves whatever selection remains.
     * The positive button saves the current selection.
     */
    private void showSingleProductSpinner(Item item, View view, LinearLayout textInputSearch, List<Product> singleProductList) {
        productListSpinner = AlertDialogProductListSpinner.newInstance(getChildFragmentManager(), item.getScaleOption(), singleProductList)
                .setTitle(MyApplication.getAppContext().getString(2132019298))
                .setShowAddButton(item.isScaleProductCanAddRecord())
                .setPositiveButton(getActivity().getString(2132019018), (dialog, which) -> onProductSpinnerConfirm(item, view, textInputSearch, dialog, which))
                .setNeutralButton(getActivity().getString(2132018268), (dialog, which) -> onProductSpinnerCancel(item, view, textInputSearch, dialog, which));
    }

    private void onProductSpinnerCancel(Item item, View view, LinearLayout textInputSearch, DialogInterface dialog, int which) {
        clearSelectedProducts();
        saveSelectedProductAndRefresh(item, view, textInputSearch);
    }

    private void onProductSpinnerConfirm(Item item, View view, LinearLayout textInputSearch, DialogInterface dialog, int which) {
        saveSelectedProductAndRefresh(item, view, textInputSearch);
    }

    private void clearSelectedProducts() {
        productListSpinner.getAdapter().clearSelectedItems();
    }

    private void saveSelectedProductAndRefresh(Item item, View view, LinearLayout textInputSearch) {
        try {
            Product selected = productListSpinner.getAdapter().getSelectedProduct();
            ItemBL.saveSelectedProduct(checklistResponse.getId(), item, selected, view, textInputSearch);
            int position = itemAdapter != null ? itemAdapter.getItemPosition(item.getId()) : 0;
            processItem(checklistResponse, position, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSpinnerDataChanged(int position, int responseId, Item item) {
        processItem(checklistResponse, position, item);
    }

    /**
     * Builds the product list from the stored selections, casting each long id to int. The bottom
     * sheet gets a fresh ComposeView that replaces the previous content, and it opens expanded.
     */
    @Override
    public void onSeeProductsImageButtonClicked(ChecklistResponse checklistResponse, Item item) {
        try {
            ProductBL productBL = new ProductBL(new ProductLocalRepository());
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ProductSelectedItemResponseBL productSelectedItemResponseBL = new ProductSelectedItemResponseBL(requireContext());

            List<ProductSelectedItemResponse> productSelectedItemResponseList = productSelectedItemResponseBL.listSelectedItems(checklistResponse.getId(), item.getId());
            List<Product> productList = new ArrayList<>();

            for (ProductSelectedItemResponse productSelectedItemResponse : productSelectedItemResponseList) {
                productList.add(productBL.getById((int) productSelectedItemResponse.getProductId()));
            }

            boolean isReadOnly = checklistResponse.isCompleted() || itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId()).isWorkflowBlock();

            FrameLayout multipleProductsRoot = requireView().findViewById(R.id.multipleProductsBottomSheetRoot);
            ComposeView multipleProductsCurrent = new ComposeView(requireContext());

            MultipleProductsBottomSheetHelper.attachMultipleProductsBottomSheet(
                multipleProductsCurrent,
                productList,
                isReadOnly,
                productId -> deleteSelectedProduct(productSelectedItemResponseBL, checklistResponse, item, productId)
            );

            multipleProductsRoot.removeAllViews();
            multipleProductsRoot.addView(multipleProductsCurrent);
            BottomSheetBehavior.from(multipleProductsRoot).setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (SQLException e) {
            Log.e(ChecklistFragment.class.getSimpleName(), "Error on see products image button clicked", e);
            MiscUtils.saveErrorOnDatabase(ChecklistFragment.class.getSimpleName(), e.getMessage(), "Error on see products image button clicked");
        }
    }

    /**
     * Returns Unit for the Kotlin callback. One product is removed and its row is reprocessed.
     */
    private Unit deleteSelectedProduct(ProductSelectedItemResponseBL productSelectedItemResponseBL, ChecklistResponse checklistResponse, Item item, Integer productId) {
        productSelectedItemResponseBL.delete(productId, checklistResponse.getId(), item.getId());
        itemAdapter.notifyItemChanged(itemAdapter.getItemPosition(item.getId()));
        processItem(checklistResponse, itemAdapter.getItemPosition(item.getId()), item);
        return Unit.INSTANCE;
    }

    /**
     * Confirmation is asked only in the case shouldShowAiConfirmDialog accepts. The click then
     * continues exactly as an unconfirmed one.
     */
    @Override
    public void itemButtonClicked(View view, View holder, View parentHolder, Item item, ChecklistResponse checklistResponse, int position) {
        if (shouldShowAiConfirmDialog(view, item, checklistResponse)) {
            showGalleryInfoDialog(() -> handleItemButtonAfterConfirm(view, holder, parentHolder, item, checklistResponse, position));
        } else {
            handleItemButtonClick(view, holder, parentHolder, item, checklistResponse, position);
        }
    }

    @Override
    public void onAreaMoreActionsClicked(String title, int areaPosition, ChecklistResponse checklistResponse) {
        AreaBottomSheet.newInstance(
                title,
                areaPosition,
                checklistResponse,
                action -> handleAreaAction(areaPosition, checklistResponse, action)
        ).show(getChildFragmentManager(), AreaBottomSheet.class.getSimpleName());
    }

    /**
     * An action plan opens with the area position and item id 0. A scale dialog replaces any
     * visible one and reports back through onActionApplyScale.
     */
    private void handleAreaAction(int areaPosition, ChecklistResponse checklistResponse, AreaBottomSheet.AreaAction action) {
        switch (action) {
            case ACTION_PLAN:
                ActionPlanListActivity.startActivity(areaPosition, 0, checklistResponse);
                break;
            case AREA_SCALE:
                if (areaActionDialog != null && areaActionDialog.isVisible()) {
                    areaActionDialog.dismiss();
                }
                areaActionDialog = AreaActionDialog.createInstance(checklistResponse, areaPosition);
                areaActionDialog.setDelegate(ChecklistFragment.this);
                areaActionDialog.show(getChildFragmentManager(), AreaActionDialog.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    /**
     * True only for the image button of an AI-enabled item whose response option is 6 and that has
     * at least one file. Any failure returns false.
     */
    private boolean shouldShowAiConfirmDialog(View view, Item item, ChecklistResponse checklistResponse) {
        boolean shouldShow = false;

        if (view.getId() == R.id.buttonImage &&
            item.getItemAnswerWithAi() != null &&
            item.getItemAnswerWithAi().isEnabled()) {
                try {
                    ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
                    ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());

                    ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
                    long filesCount = itemResponseFileBL.countAllItemsResponseFilesFromLocalRepositoryByItemResponseId(itemResponse.getId());
                    boolean hasImages = filesCount > 0;

                shouldShow =  itemResponse.getOption() == 6 && hasImages;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return shouldShow;
    }

    private void showGalleryInfoDialog(SimpleMessageDialog.TextButtonListener listener) {
        SimpleMessageDialog mSimpleMessageDialog = new SimpleMessageDialog();
        mSimpleMessageDialog = mSimpleMessageDialog.build(requireActivity());
        mSimpleMessageDialog.show();
        mSimpleMessageDialog.setTitleText(getString(2132019277));
        mSimpleMessageDialog.setDialogWidth(0.75f);
        mSimpleMessageDialog.setLongMessageText(getString(2132018761));
        mSimpleMessageDialog.setBigIcon(2131231348, 0.3f);
        mSimpleMessageDialog.setPrimaryButton(getString(2132017190), listener);
        mSimpleMessageDialog.setSecondaryButton(getString(2132017391), new SimpleMessageDialog.TextButtonListener() {
            @Override
            public void onTextButtonClick() {
            }
        });
    }

    private void handleItemButtonAfterConfirm(View view, View holder, View parentHolder, Item item, ChecklistResponse checklistResponse, int position) {
        handleItemButtonClick(view, holder, parentHolder, item, checklistResponse, position);
    }

    /**
     * Ignored on a completed checklist. Sensor items also save their sensor response.
     * answerIsManual is set back to true after every click, so a click made with it false applies
     * once.
     */
    private void handleItemButtonClick(View view, View holder, View parentHolder, Item item, ChecklistResponse checklistResponse, int position) {
        Log.d("IA RECOGNITION", "Item button clicked with answerIsManual: " + answerIsManual);

        if (checklistResponse.isCompleted()) {
            return;
        }

        ItemBL.processClick(view, holder, item.getId(), checklistResponse.getId(), answerIsManual,
                scaleId -> onItemClickProcessed(checklistResponse, position, item, view, parentHolder, scaleId));

        if (item.getItemAnswerWithSensors() != null) {
            SensorsBL.setNoSensorsDataAlertVisibility(holder, false);
            checklistViewModel2.saveSensorResponse(item.getId(), checklistResponse.getId());
        }

        itemAdapter.notifyItemChanged(position);
        answerIsManual = true;
    }

    /**
     * Dependency work is queued before the response is read back to update the button states. A
     * failed read passes null.
     */
    private void onItemClickProcessed(ChecklistResponse checklistResponse, int position, Item item, View view, View parentHolder, int scaleId) {
        processItem(checklistResponse, position, item);
        ItemResponse itemResponse;
        try {
            itemResponse = new ItemResponseBL(new ItemResponseLocalRepository())
                    .getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
        } catch (Exception e) {
            e.printStackTrace();
            itemResponse = null;
        }
        ItemBL.processButtonItemResponse(view, item, parentHolder, itemResponse);
    }

    /**
     * On success the visible items are reloaded. When area dependency is on, the host rebuild also
     * runs. Loading is dismissed whether or not the call succeeded.
     */
    private void onAnswerAllResponsesResult(boolean success) {
        if (success) {
            try {
                ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
                List<Item> newItems = itemBL.getLocalRepository().getVisibleItemsByCategoryId(categoryId, checklistResponse.getId());
                applyItemList(newItems);
                if (areaDependencyEnabled) {
                    finishItemRefresh(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismissLoading();
    }

    /**
     * The dialog opens at once and its device list is filled later by the devices-status observer.
     * The item id and row are stored first for the selection handlers.
     */
    @Override
    public void onSpinnerDevicesClicked(Item item, View view) {
        sensorItemView = view;
        checklistViewModel2.loadDeviceUnitsFromDevice(checklistResponse.getUnityId(), 1, 1000);
        itemId = item.getId();
        deviceSpinner = AlertDialogSpinner.newInstance(getChildFragmentManager());
        deviceSpinner.setTitle(getString(2132018500));
        deviceSpinner.setPositiveButton(MyApplication.getAppContext().getString(2132019018),
                (dialog, which) -> dismissDialogSilently(dialog, which));
        deviceSpinner.setNeutralButton(MyApplication.getAppContext().getString(2132018268), this::onResetSensorsClick);
        deviceSpinner.setSearchEnabled(true);
        deviceSpinner.setFooterVisible(true);
        deviceSpinner.showDialog();
    }

    private void onResetSensorsClick(DialogInterface dialog, int which) {
        clearDeviceSelection();
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissDialogSilently(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Clears both device and unit, in the row and in the view model, and saves the now-empty
     * response. clearSensorSelection clears only the unit and does not save.
     */
    private void clearDeviceSelection() {
        SensorsBL.setDeviceSpinnerText(sensorItemView, null, checklistResponse.isCompleted());
        SensorsBL.setSensorSpinnerText(sensorItemView, null, checklistResponse.isCompleted());
        SensorsBL.cleanSensorEditText(sensorItemView, itemId, checklistResponse.getId());
        SensorsBL.setNoSensorsDataAlertVisibility(sensorItemView, false);
        checklistViewModel2.setDeviceId(0L);
        checklistViewModel2.setDeviceName(null);
        checklistViewModel2.setDeviceUnitId(0L);
        checklistViewModel2.setDeviceUnitName(null);
        checklistViewModel2.setResponse(null);
        checklistViewModel2.saveSensorResponse(itemId, checklistResponse.getId());
    }

    /**
     * The unit list is requested in any case, but the picker opens only when the row's device
     * field shows something other than the device placeholder text, meaning a device was chosen.
     */
    @Override
    public void onSpinnerDeviceSensorsClicked(Item item, View view) {
        sensorItemView = view;
        checklistViewModel2.loadSensorUnitsOrDevices(item.getItemAnswerWithSensors().getType(), 1, 1000, null);
        itemId = item.getId();

        // The device field SensorsBL.setDeviceSpinnerText writes.
        AppCompatTextView deviceTextView = sensorItemView.findViewById(R.id.edit_text_sensor_spinner_device);
        if (deviceTextView != null && deviceTextView.getText() != null && !deviceTextView.getText().toString().equals(getString(2132018500))) {
            sensorSpinner = AlertDialogSpinner.newInstance(getChildFragmentManager());
            sensorSpinner.setTitle(getString(2132018502));

            sensorSpinner.setPositiveButton(MyApplication.getAppContext().getString(2132019018),
                    (dialog, which) -> dismissDialog(dialog, which));
            sensorSpinner.setNeutralButton(MyApplication.getAppContext().getString(2132018268),
                    (dialog, which) -> clearSensorSelectionAndDismiss(dialog, which));
            sensorSpinner.setSearchEnabled(true);
            sensorSpinner.setFooterVisible(true);
            sensorSpinner.showDialog();
        }
    }

    private void clearSensorSelectionAndDismiss(DialogInterface dialog, int which) {
        clearSensorSelection();
        dialog.dismiss();
    }

    private void clearSensorSelection() {
        SensorsBL.setSensorSpinnerText(sensorItemView, null, checklistResponse.isCompleted());
        SensorsBL.cleanSensorEditText(sensorItemView, itemId, checklistResponse.getId());
        SensorsBL.setNoSensorsDataAlertVisibility(sensorItemView, false);
        checklistViewModel2.setDeviceUnitId(0L);
        checklistViewModel2.setDeviceUnitName(null);
        checklistViewModel2.setResponse(null);
    }

    @Override
    public void onSpinnerDeviceSensorsTrashClicked(Item item, View view) {
        sensorItemView = view;
        itemId = item.getId();
        clearSensorSelection();
    }

    @Override
    public void onSpinnerDevicesTrashClicked(Item item, View view) {
        sensorItemView = view;
        itemId = item.getId();
        clearDeviceSelection();
    }

    /**
     * Items with a barcode unlock field use the drawing scanner, and all others use the plain
     * scanner. Both report with request 468, and an error while checking falls back to the plain
     * scanner.
     */
    @Override
    public void unlockItem(Item item, Button childItemView, LinearLayout unlockQuestionItem, LinearLayout lockQuestionItem) {
        unlockedItem = item;
        unlockLayout = unlockQuestionItem;
        lockLayout = lockQuestionItem;

        try {
            // verifica se há um ItemField de código de barras para o desbloqueio do item
            ItemFieldBL itemFieldBL = new ItemFieldBL(new ItemFieldLocalRepository());
            boolean hasQrCodeItemField = itemFieldBL.hasItemFieldsByItemIdAndType(unlockedItem.getId(), ItemField.FieldType.BARCODE.getValue());

            if (hasQrCodeItemField) {
                BarcodeDrawCaptureActivity.startActivityForResult(ChecklistFragment.this, true, false, 468, false, 0, 0);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // caso contrário, abre o leitor padrão
        BarcodeCaptureActivity.startActivityForResult(ChecklistFragment.this, true, false, 468);
    }

    @Override
    public void itemButtonQrCodeClicked(View view, View holder, Item item, ChecklistResponse checklistResponse, boolean verifyCode) {
        this.barcodeEditText = holder.findViewById(R.id.txtResponse);
        this.productView = holder;
        BarcodeDrawCaptureActivity.startActivityForResult(ChecklistFragment.this, true, false, 467, verifyCode, item.getScaleOption(), item.getId());
    }

    /**
     * The row and ids are stored first. When permission is already granted, the capture runs now.
     * Otherwise the permission utility calls requestLocationPermission, which leads to
     * onGpsPermissionResult.
     */
    @Override
    public void itemButtonGPSClicked(View view, View holder, Item item, ChecklistResponse checklistResponse) {
        this.gpsView = view;
        this.gpsParentView = holder;
        this.gpsItemId = item.getId();
        this.gpsResponseId = checklistResponse.getId();

        if (PermissionResquestUtil.isPermissionForLocationGranted(requireActivity(), locationPermissionLauncher, this::requestLocationPermission)) {
            ItemBL.processGpsClick(view, holder, item.getId(), checklistResponse.getId(), this);
        }
    }

    private final ActivityResultLauncher<String[]> locationPermissionLauncher;

    private void requestLocationPermission (ActivityResultLauncher<String[]> permissionLauncher) {
        String[] permissions = {
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
        };

        showConfirmDialog(permissionLauncher, permissions, MyApplication.getAppContext().getString(2132018868));
    }

    /**
     * A single denied permission shows the error. Only a full grant repeats the capture with the
     * stored values.
     */
    private void onGpsPermissionResult(Map result) {
        if (result.containsValue(false)) {
            showErrorDialog(getString(2132018864));
        } else {
            ItemBL.processGpsClick(gpsView, gpsParentView, gpsItemId, gpsResponseId, this);
        }
    }

    @Override
    public void itemButtonDeleteGPSClicked(View view, View holder, Item item, ChecklistResponse checklistResponse) {
        ItemBL.processGpsDeleteClick(holder, item.getId(), checklistResponse.getId());
    }

    /**
     * The holder is registered before the calculation starts, so the result observer can find it.
     * An error while preparing the views does not stop the calculation.
     */
    @Override
    public void linearLayoutMathOperationClicked(View parentLayout, Item item, ChecklistResponse checklistResponse, View holder) {
        MathOperationHolder h = new MathOperationHolder();
        h.input = parentLayout.findViewById(R.id.txtResponse);
        h.inputContainer = parentLayout.findViewById(R.id.math_operation_input);
        h.resultText = parentLayout.findViewById(R.id.math_operation_result);
        h.resultContainer = parentLayout.findViewById(R.id.math_operation_label_result);
        h.itemView = holder;
        h.item = item;
        h.checklistResponseId = checklistResponse.getId();
        mathOperationHolders.put(item.getId(), h);

        try {
            h.input.clearFocus();
            setViewVisible(h.resultContainer, false);
            h.resultText.setText(getString(2132018380));
            setViewVisible(h.inputContainer, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        checklistViewModel.processMathOperation(item, checklistResponse);
    }

    /**
     * The category's local image path is saved only when the download produced an existing file.
     * The headers are refreshed either way.
     */
    @Override
    public void downloadCategoryImage(Category category, View view) {
        File imageFile = FileDownloadUtils.downloadFile(category.getImage());
        if (imageFile != null && imageFile.exists()) {
            category.setImageLocal(Uri.parse(imageFile.getAbsolutePath()).getPath());

            try {
                CategoryBL categoryBL = new CategoryBL(new CategoryLocalRepository());
                categoryBL.updateCategory(category);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        itemAdapter.notifyChangesAndClearHeadersData();
    }

    /**
     * An empty field shows a hint, and offline shows a dialog that can open Wi-Fi settings.
     * Otherwise a loading dialog stays up while the download work runs.
     */
    @Override
    public void downloadChecklist(View parentLayout, ChecklistResponse checklistResponse) {
        EditText cnpj = parentLayout.findViewById(R.id.txtResponse);
        String cnpjValue = cnpj.getText().toString();

        if (cnpjValue.isEmpty()) {
            Snackbar.make(cnpj, getString(2132018884), Snackbar.LENGTH_LONG).show();
            return;
        }

        if (!ConnectionUtils.isOnline()) {
            dismissAlert();
            alertDialog = AlertDialogCustom.Builder(getFragmentManager())
                    .setTitle(getString(2132018834))
                    .setImage(2131231361)
                    .setPositiveAction(getString(2132018269), this::dismissAlertOnPositive)
                    .setNeutralAction(getString(2132017244), this::openWifiSettings)
                    .setPositiveButtonTextColor(Color.GRAY)
                    .show();
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(getFragmentManager(), LoadingDialog.class.getSimpleName());

        // The work observer is tied to this fragment's lifecycle, so it is removed when this
        // fragment goes away.
        Single<LiveData<WorkInfo>> liveData = WorkManagerUtil.downloadChecklist(checklistResponse.getId(), checklistResponse.getUnityId(), cnpjValue);
        if (liveData != null) {
            liveData.observeOn(AndroidSchedulers.mainThread()).subscribe(liveDataWork -> observeDownloadResult(loadingDialog, liveDataWork));
        }
    }

    private void observeDownloadResult(LoadingDialog loadingDialog, LiveData<WorkInfo> liveDataWork) {
        liveDataWork.observe(this, workInfo -> showWorkResultDialog(loadingDialog, workInfo));
    }

    /**
     * Only finished states close the loading dialog. On success, the host activity, cast to one of
     * the two checklist activity types, reloads its data. Other states are ignored while the work
     * continues.
     */
    private void showWorkResultDialog(LoadingDialog loadingDialog, WorkInfo workInfo) {
        if (workInfo != null) {
            switch (workInfo.getState()) {
                case SUCCEEDED:
                    alertDialog = AlertDialogCustom.Builder(getFragmentManager())
                            .setTitle(getString(2132019273))
                            .setImage(2131231351)
                            .setPositiveAction(getString(2132018269), this::dismissAlertOnClick)
                            .setPositiveButtonTextColor(Color.GRAY)
                            .show();

                    loadingDialog.dismiss();
                    if (requireActivity() instanceof ChecklistActivity) {
                        ((ChecklistActivity) requireActivity()).refreshData();
                    } else {
                        ((ChecklistActivityVersion2) requireActivity()).refreshData();
                    }
                    break;
                case CANCELLED:
                case FAILED:
                    alertDialog = AlertDialogCustom.Builder(getFragmentManager())
                            .setTitle(getString(2132019272))
                            .setSubTitle(getString(2132019167))
                            .setImage(2131231371)
                            .setPositiveAction(getString(2132018269), this::dismissAlertOnNegative)
                            .setPositiveButtonTextColor(Color.GRAY)
                            .show();
                    loadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    private void openWifiSettings(DialogInterface dialog, int which) {
        startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * These dialog-listener adapters each close whichever dialog the alertDialog field holds.
     */
    private void dismissAlertOnClick(DialogInterface dialog, int which) {
        dismissAlert();
    }

    private void dismissAlertOnPositive(DialogInterface dialog, int which) {
        dismissAlert();
    }

    private void dismissAlertOnAction(DialogInterface dialog, int which) {
        dismissAlert();
    }

    private void dismissAlertOnNegative(DialogInterface dialog, int which) {
        dismissAlert();
    }

    private void dismissAlertOnConfirm(DialogInterface dialog, int which) {
        dismissAlert();
    }

    /**
     * The feature check chooses the path. On, the view model applies the scale and reports through
     * onAnswerAllResponsesResult. Off, the scale is applied here item by item with one shared
     * timestamp, skipping unanswered items that have fields, with dependency processing after each
     * item when enabled.
     */
    @Override
    public void onActionApplyScale(final int scaleId, final int categoryId, final Constant.ScaleType scaleType) {
        this.showLoading();

        GrowthBookHandler.Companion.validateAnswerAllResponses(new GrowthBookHandler.GBListener() {

            @Override
            public void onFeatureOn() {
                showLoading();
                checklistViewModel.applyScale(scaleId, categoryId, scaleType.getValue());
            }

            @Override
            public void onFeatureOff() {
                try {
                    ItemBL itemBL = new ItemBL(new ItemLocalRepository());
                    ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
                    List<Item> _items = itemBL.getItemsFromLocalRepositoryByCategoryIdAndParentCategory(categoryId);

                    if (_items != null) {
                        final Date utcDate = new Date();

                        for (Item i : _items) {
                            boolean wasNotAnsweredAndHasItemField = itemResponseBL.wasNotAnsweredAndHasItemField(i, checklistResponse);

                            if (wasNotAnsweredAndHasItemField) {
                                continue;
                            }

                            i.setScale(checklistResponse.getId(), scaleType, utcDate);

                            if (itemDependencyEnabled) {
                                checklistViewModel.processDependency(i.getId(), checklistResponse.getId(), categoryId);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                itemAdapter.notifyChangesAndClearHeadersData();
                dismissLoading();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("RECONECIMENTO DE IMAGEM", "ENTROU NO onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        // Gerencia resultados da tela de reconhecimento de imagem
        if (requestCode == ImageRecognitionCameraComposeActivity.Companion.getREQUEST_CODE() && data != null) {
            // hasAnswer is true only when the returned value equals 3. All other extras default to
            // 0 or null when absent.
            boolean hasAnswer = data.getIntExtra(
                ImageRecognitionCameraComposeActivity.Companion.getEXTRA_AI_ANSWER_VALUE(),
                0
            ) == 3;

            String aiAnswerId = data.getStringExtra(
                ImageRecognitionCameraComposeActivity.Companion.getEXTRA_AI_ANSWER_ID()
            );

            int itemId = data.getIntExtra(
                ImageRecognitionCameraComposeActivity.Companion.getEXTRA_ITEM_ID(),
                0
            );
            int itemResponseId = data.getIntExtra(ImageRecognitionCameraComposeActivity.Companion.getEXTRA_ITEM_RESPONSE_ID(), 0);

            int position = data.getIntExtra(ImageRecognitionCameraComposeActivity.Companion.getEXTRA_POSITION(), 0);

            String aiAnswerTextId = data.getStringExtra(
                ImageRecognitionCameraComposeActivity.Companion.getEXTRA_AI_ANSWER_TEXT_VALUE()
            );

            String feedback = data.getStringExtra(
                    ImageRecognitionCameraComposeActivity.Companion.getEXTRA_AI_FEEDBACK()
            );

            Item item = null;

            try {
                ItemBL itemBL = new ItemBL(new ItemLocalRepository());
                item = itemBL.getItemFromLocalRepository(itemId);
            } catch (Exception e){
                AppLogger.d("ChecklistFragment_getItem", e);
            }

            // Only a successful return is used. When the item needs no answer review, the result
            // is saved directly. Otherwise, including when the item could not be loaded, the
            // answer sheet is shown.
            if (resultCode == Activity.RESULT_OK) {
                if (item != null && !item.getItemAnswerWithAi().isAnswerRevisionRequired()) {
                    saveItemResponseByScale(item.getScale(), itemResponseId, aiAnswerId, hasAnswer, aiAnswerTextId, feedback);
                } else {
                    handleImageRecognitionResult(itemId, itemResponseId, position, aiAnswerId, hasAnswer, aiAnswerTextId, feedback);
                }
            }
        }

        // The barcode screen reports its result with RESULT_CANCELED, not RESULT_OK, so this check
        // has to stay as it is. The early return stops the later 468/469 branches from also
        // running for this result.
        // The catalog record created from the item's product link becomes its answer, as a scanned
        // product barcode does.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // Reads the created product's id, defaulting to -1, and casts it to int.
                // Multiple-choice items add it to the selection, and single-choice items save it
                // into the row stored in productView.
                Product product = new ProductBL(new ProductLocalRepository()).getById((int) data.getLongExtra("created_id", -1));
                Item item = new ItemBL(new ItemLocalRepository()).getItemFromLocalRepository(itemId);
                if (item.isHasMultipleChoice()) {
                    new ProductSelectedItemResponseBL(requireContext()).insert(product, checklistResponse.getId(), item.getId());
                } else {
                    ItemBL.saveSelectedProduct(checklistResponse.getId(), item, product, productView, productView.findViewById(R.id.layoutProduct));
                }
                int position = itemAdapter != null ? itemAdapter.getItemPosition(item.getId()) : 0;
                if (itemAdapter != null) itemAdapter.notifyItemChanged(position);
                processItem(checklistResponse, position, item);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The flag name is read as it stands. A plain scan is stored as the text answer, and a
        // product-list scan selects the matching product. The return happens only after the branch
        // succeeds.
        if (requestCode == 467 && resultCode == Activity.RESULT_CANCELED && data != null) {
            try {
                Barcode barcodeResult = data.getParcelableExtra("Barcode");
                boolean isPorductList = data.getBooleanExtra("isPorductList", false);
                int productCategory = data.getIntExtra("productCategory", 0);
                int itemId = data.getIntExtra("itemId", 0);
                if (!isPorductList) {
                    saveExtractedBarcode(itemId, barcodeResult);
                } else {
                    onProductBarcodeScanned(productCategory, itemId, barcodeResult);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // handles unlock item functionality
        if (requestCode == 468 && resultCode == Activity.RESULT_CANCELED && data != null) {
            // The scanned raw value is compared with each field value of the item being unlocked.
            // The first match reveals the unlocked layout and returns. No match, or a failure,
            // falls through to the unlock-failed message below.
            try {
                Barcode barcodeResult = data.getParcelableExtra("Barcode");

                if (unlockedItem != null) {
                    ItemFieldBL itemFieldBL = new ItemFieldBL(new ItemFieldLocalRepository());
                    List<ItemField> itemFields = itemFieldBL.getItemFieldsByItemId(unlockedItem.getId());

                    for (ItemField itemField : itemFields) {

                        if (barcodeResult.rawValue != null && barcodeResult.rawValue.equals(itemField.getValue())) {

                            setViewVisible(unlockLayout, true);
                            setViewVisible(lockLayout, false);
                            itemAdapter.setBackFromQrCodeUnlock(unlockedItem.getId());
                            return;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // handles OCR component
        if (requestCode == 469) {
            // Text containing Q or O opens suggestions built from it. Any other text goes straight
            // into the stored field. Every request-469 result returns here, whatever its outcome.
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                try {
                    String ocrText = data.getStringExtra("tag_value");
                    if (ocrText != null) {
                        if (ocrText.contains("Q") || ocrText.contains("O")) {
                            dismissAlert();
                            this.plateSuggestionsDialog = AlertDialogPlateSuggestions.Builder(getChildFragmentManager())
                                    .setTitle(ocrText)
                                    .setSuggestions(TextUtil.buildPlateSuggestions(ocrText))
                                    .setItemClickListener(this::onPlateSuggestionSelected)
                                    .setPositiveAction(getString(2132017195),
                                            (dialog, which) -> onPlateSuggestionConfirmed(ocrText, dialog, which))
                                    .show();
                            return;
                        }
                        ocrEditText.requestFocus();
                        ocrEditText.setText(ocrText);
                        itemAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // item unlock failed
        if(requestCode == 468) {
            try {
                ((BaseActivity) getActivity()).showSnackBar(getString(2132019048));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Text and long-text items get the text answer sheet. Every other scale gets the sheet that
     * clicks the row's answer buttons found in aiPreviewView.
     */
    private void handleImageRecognitionResult(
        int itemId,
        int itemResponseId,
        int position,
        String description,
        boolean hasConfirmation,
        String descriptionText,
        String feedback) {

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            Item item = itemBL.getItemFromLocalRepository(itemId);

            if (item == null) return;

            if (item.getScale() == QuestionType.TEXT.code || item.getScale() == QuestionType.LONG_TEXT.code) {
                showAiAnswerDialogFromText(item, itemResponseId, description, descriptionText, position);
            } else {
                showAiAnswerDialog(item, aiPreviewView, itemResponseId, description, hasConfirmation, position, feedback);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text and long-text answers are saved with the read text and the feedback. Other scales are
     * saved as confirmed or not.
     */
    private void saveItemResponseByScale(int itemScale, int itemResponseId, String description, boolean hasConfirmation, String descriptionText, String feedback) {
        try {
            if (itemScale == QuestionType.TEXT.code || itemScale == QuestionType.LONG_TEXT.code) {
                saveAiTextResponse(itemResponseId, description, descriptionText, feedback);
            } else {
                saveTextResponse(itemResponseId, description, hasConfirmation, feedback);
            }
        } catch (Exception e){
            AppLogger.d("ChecklistFragment_saveItemResponseByScale", e);
        }
    }

    /**
     * The answer buttons are found in the row before the sheet opens, and the sheet cannot be
     * cancelled. Correct saves the result and then, on the UI thread, clicks the button matching
     * hasConfirmation with answerIsManual false. Incorrect saves the result, or only marks it
     * wrong for items that are not blocked, and reprocesses dependencies.
     */
    private void showAiAnswerDialog(
        Item item,
        View layout,
        int itemResponseId,
        String description,
        boolean hasConfirmation,
        int position,
        String feedback) {

        RecognitionImageInflateScaleService service = new RecognitionImageInflateScaleService();
        View btnPositive = service.getPositiveButton(item, layout);
        View btnNegative = service.getNegativeButton(item, layout);
        answerDialog = new ImageRecognitionAnswerBottomSheetDialogFragment(
                new ImageRecognitionAnswerBottomSheetDialogListener() {
                    private void clickAndDismiss(View button) {
                        button.performClick();
                        answerDialog.dismiss();
                    }

                    @Override
                    public void onCorrectClick() {
                        View targetButton = hasConfirmation ? btnPositive : btnNegative;
                        answerIsManual = false;
                        saveWithCallbackResponse(
                            itemResponseId,
                                description,
                                hasConfirmation,
                                feedback,
                                () -> clickAndDismiss(targetButton)
                        );

                    }

                    @Override
                    public void onIncorrectClick() {
                        if(item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isBlock()) {
                            saveTextResponse(itemResponseId, description, hasConfirmation, null);
                        }
                        else {
                            updateAiResponse(itemResponseId, description);
                        }

                        try {
                            ItemBL itemBL = new ItemBL();
                            Item updatedItem = itemBL.getItemFromLocalRepository(itemId);

                            processItem(checklistResponse, position, updatedItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        answerDialog.dismiss();
                        itemAdapter.notifyItemChanged(position);
                    }
                },
                hasConfirmation,
                item.getItem(),
                item.isRequired(),
                null,
                false,
                feedback);


        answerDialog.show(getChildFragmentManager(), ImageRecognitionAnswerBottomSheetDialogFragment.Companion.getTAG());
        answerDialog.setCancelable(false);
    }

    /**
     * Both buttons set skipAiTextSync before saving, so rebinding the row does not send its text
     * back. Incorrect keeps the read text only for blocked items and saves an empty text
     * otherwise.
     */
    private void showAiAnswerDialogFromText(Item item, int itemResponseId, String description, String descriptionText, int position) {
        answerDialog = new ImageRecognitionAnswerBottomSheetDialogFragment(
                new ImageRecognitionAnswerBottomSheetDialogListener() {
                    @Override
                    public void onCorrectClick() {
                        answerIsManual = false;
                        skipAiTextSync = true;
                        saveAiResponse(itemResponseId, description, descriptionText);
                        itemAdapter.notifyItemChanged(position);
                        answerDialog.dismiss();

                    }

                    @Override
                    public void onIncorrectClick() {
                        answerIsManual = false;
                        skipAiTextSync = true;
                        if(item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isBlock()) {
                            saveAiResponse(itemResponseId, description, descriptionText);
                        }
                        else {
                            saveAiResponse(itemResponseId, description, "");
                        }
                        itemAdapter.notifyItemChanged(position);

                        answerDialog.dismiss();
                    }
                },
                false,
                item.getItem(),
                item.isRequired(),
                // No text read from the picture: the sheet says the AI did not confirm the item.
                descriptionText == null || descriptionText.isEmpty() ? null : descriptionText,
                true,null);

        answerDialog.show(getChildFragmentManager(), ImageRecognitionAnswerBottomSheetDialogFragment.Companion.getTAG());
        answerDialog.setCancelable(false);
    }

    /**
     * Reopens the camera directly, without the delete-and-retake confirmation that the attach
     * button shows.
     */
    @Override
    public void onAiPreviewImageClick(View view, View holder, Item item, ChecklistResponse checklistResponse, int position) {
        try {
            aiPreviewView = holder;
            aiPreviewParentView = view;
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(),  checklistResponse.getId());
            openImageRecognitionCamera(item.getId(), itemResponse.getId(), checklistResponse.getId(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null barcode is thrown and logged, so nothing is saved.
     */
    private void saveExtractedBarcode(int itemId, Barcode barcodeResult) {
        try {
            if (barcodeResult == null) {
                throw new RuntimeException("Barcode is null");
            }
            ItemResponseBL itemResponseBL = new ItemResponseBL();
            itemResponseBL.saveExtractedBarCode(itemId, checklistResponse.getId(), barcodeResult.rawValue);
        } catch (Exception e) {
            Log.e("saveExtractedBarcode", "Error on saveExtractedBarcode", e);
        }
    }

    /**
     * Finds the active product with the scanned code in the given category and saves it into the
     * stored row. It does nothing when no row was stored. Database errors are rethrown and caught
     * by the request-467 branch.
     */
    private void onProductBarcodeScanned(int productCategory, int itemId, Barcode barcodeResult) {
        try {
            ProductBL productBL = new ProductBL(new ProductLocalRepository());
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());

            Product product = productBL.getByCategoryAndBarcodeActivated(productCategory, barcodeResult.rawValue);
            Item item = itemBL.getItemFromLocalRepository(itemId);

            if (productView != null) {
                LinearLayout productLayout = productView.findViewById(R.id.layoutProduct);
                ItemBL.saveSelectedProduct(checklistResponse.getId(), item, product, productView, productLayout);
                int position = itemAdapter != null ? itemAdapter.getItemPosition(item.getId()) : 0;
                processItem(checklistResponse, position, item);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The fourth argument receives feedback from some callers and null from others.
     */
    private void saveTextResponse(int itemResponseId, String description, boolean hasConfirmation, String descriptionText) {
        recognitionViewModel.updateItemResponseFromAi(itemResponseId, description, hasConfirmation, descriptionText, null);
    }

    private void saveAiResponse(int itemResponseId, String description, String descriptionText) {
        recognitionViewModel.saveTextItemResponseFromAi(description, itemResponseId, descriptionText, null);
    }

    private void updateAiResponse(int itemResponseId, String description){
        recognitionViewModel.updateItemResponseFromAiIcorrect(itemResponseId, description);
    }

    private void saveAiTextResponse(int itemResponseId, String description, String descriptionText, String feedback) {
        recognitionViewModel.saveTextItemResponseFromAi(description, itemResponseId, descriptionText, feedback);
    }

    /**
     * Wraps the callback so it runs on the UI thread after the view model finishes. Without a
     * callback, the plain update is used.
     */
    private void saveWithCallbackResponse(
            int itemResponseId, String description, boolean isCorrect, String descriptionText, Runnable onFinished
    ) {
        if (onFinished != null) {
            recognitionViewModel.updateItemResponseFromAi(
                    itemResponseId, description, isCorrect, descriptionText, () -> { runOnUi(onFinished); return Unit.INSTANCE; });
        } else {
            recognitionViewModel.updateItemResponseFromAi(itemResponseId, description, isCorrect, descriptionText, null);
        }
    }

    /**
     * Writes the chosen suggestion into the stored OCR field.
     */
    private void onPlateSuggestionSelected(String value) {
        ocrEditText.requestFocus();
        ocrEditText.setText(value);
        itemAdapter.notifyDataSetChanged();
        plateSuggestionsDialog.dismiss();
    }

    /**
     * Keeps the raw OCR text instead of a suggestion.
     */
    private void onPlateSuggestionConfirmed(String originalValue, DialogInterface dialog, int which) {
        ocrEditText.requestFocus();
        ocrEditText.setText(originalValue);
        itemAdapter.notifyDataSetChanged();
        plateSuggestionsDialog.dismiss();
    }
}
