/*
 * Binds checklist items to RecyclerView rows, one row per question. Each bind reads the item's
 * saved response from the local database and builds the row's answer widgets, option buttons, AI
 * attachment controls, sensor panel and product panel from that state. onBindViewHolder drives the
 * work: it picks the category header for the list mode, then calls inflateOptions and inflateScale
 * (which calls inflateScaleWithAI, inflateSensors and inflateProductList), and ends with the
 * image-marker and unlock steps. Clicks on inner controls go through MyViewHolder.onClick to the
 * host's ClickListener, and each click is followed by a fresh area and sub-area score. Adapter
 * fields carry state shared across rows: the item heading each category, the scaled size of the
 * category image used to place markers, and the response id of the item opened from that image.
 */
package br.com.rz2.checklistfacil.adapter;

import voiceinput.presentation.VoiceRecordingDialogHelper;


import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.SparseArrayCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.CategoryResultBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.businessLogic.PartialBL;
import br.com.rz2.checklistfacil.businessLogic.ProductSelectedItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ScheduleBL;
import br.com.rz2.checklistfacil.businessLogic.SensorsBL;
import br.com.rz2.checklistfacil.businessLogic.SiengeServiceBL;
import br.com.rz2.checklistfacil.businessLogic.ValidationBL;
import br.com.rz2.checklistfacil.designsystem.inputs.VoiceInputEditText;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.ProductSelectedItemResponse;
import br.com.rz2.checklistfacil.fragments.ChecklistFragment;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.CategoryResultLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ScheduleLocalRepository;
import br.com.rz2.checklistfacil.utils.AnimatorUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.IntStream;

import static java.util.Arrays.asList;

import model.QuestionType;

import android.graphics.drawable.AnimationDrawable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.RelativeCornerSize;

import app.item.duration.ItemDuration;

import location3.ConnectivityChecker;

import growthbook.FeatureFlags;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * getItemViewType returns the position, so RecyclerView keeps one view type per row and reuses a
 * holder only for the same position. Together with rebuilding the scale and option containers on
 * every bind, this stops per-item widget layouts from carrying over to other items.
 */
@Instrumented
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {

    /**
     * Items in display order. Either setItems overload replaces the list wholesale and then
     * rebinds every row.
     */
    private List<Item> items;
    private Context context;
    private Gson gson;

    // widgets
    private TextView textViewCategoryPoints;

    private ImageView imageCategory;
    private ItemBL itemBL;
    private ItemResponseBL itemResponseBL;
    private ItemResponseOptionBL itemResponseOptionBL;
    private ScheduleBL scheduleBL;
    private CategoryResultBL categoryResultBL;
    private LinearLayout linearLayoutTypeImageContainer;
    private RelativeLayout relativeLayoutImageType;
    /**
     * Response being filled. Its id keys every repository lookup and preference key used here, and
     * its completion flag decides whether answer controls get click listeners.
     */
    private ChecklistResponse checklistResponse;
    private Activity activity;


    private Checklist checklist;
    private Category category;
    /**
     * NORMAL, QUERY or SINGLE. It decides which category header a row shows in onBindViewHolder.
     */
    private ChecklistFragment.ListType listType;

    private ProductSelectedItemResponseBL productSelectedItemResponseBL;
    private VoiceRecordingDialogHelper voiceRecordingDialogHelper;

    /**
     * Ids of items labelled as sub-items. It is reloaded from two preference entries on each bind
     * and read when the item label is built.
     */
    private List<Integer> listItemValidate = new ArrayList<>();
    /**
     * Maps a category id to the item currently treated as that category's first row. QUERY mode
     * uses it to show the search category strip once per category, and the sub-category step uses
     * it to pick the row that gets the sub-area header. Entries are overwritten as rows bind and
     * are never cleared by this adapter.
     */
    private SparseArrayCompat<Item> sparseItem = new SparseArrayCompat<>();

    // listener
    private ClickListener mClickListener;
    private TextChangedListener textChangedListener;

    /**
     * Set by setFromSearch after construction. While true, it turns off the area header layout,
     * sub-area headers and the image-type flow.
     */
    private boolean isFromSearch = false;
    private PartialBL partialBL;

    /**
     * Item id whose unlock panel is skipped on its next bind, set by setBackFromQrCodeUnlock. That
     * bind resets it to 0, so the skip applies only once.
     */
    private int mItemIdBackFromUnlock = 0;
    /**
     * Network state handed in by the host. It is boxed, so it holds null until a caller supplies a
     * value. inflateSensors reads it to decide whether offline sensor input is watched.
     */
    private Boolean isNetworkAvailable = null;

    /**
     * True from construction until the header is first populated. The area score is therefore
     * computed when the header first binds, not on every later rebind of the header row.
     */
    private boolean firstCall = false;

    /**
     * Sum of the weights of every item passed to the constructor, across all categories.
     * updateCurrentPoints passes it to the area score. setItems does not recompute it.
     */
    private double totalWeights = 0;

    /**
     * Set in the constructor for image-type categories that have a local image. Every holder
     * created afterwards is marked non-recyclable, so each row keeps its own views and listeners.
     */
    private boolean notRecycle = false;

    private boolean hasDependency = false;

    /**
     * Response id of the item opened from a marker on the category image, or -1 while the image is
     * showing. Each row compares it with its own response id to decide whether its form is
     * visible.
     */
    private int currentItemId = -1;

    /**
     * True while one item is opened from the category image. On bind it keeps the image container
     * hidden.
     */
    private boolean isImageQuestionVisible = false;
    /**
     * Pixel size of the category image after scaleBitmap fits it to the screen. Markers are placed
     * as percentages of these values, so they stay 0 until the header row has decoded the image.
     */
    private int widthBitmap = 0;
    private int heightBitmap = 0;

    /**
     * Order value of the item at position 0, recorded in NORMAL mode when the header binds.
     */
    private int firstItemOrder = 0;

    private Map<Integer, Integer> itemPositionMap = new LinkedHashMap<>();

    /**
     * Replaces the list and rebinds every row. totalWeights keeps the value summed in the
     * constructor.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        this.notifyDataSetChanged();

    }

    /**
     * Rebuilds the whole row on every bind, in this order: visibility reset, header for the list
     * mode, early exit for workflow-hidden copies, options, scale, label, AI blocking, identifier
     * tag, sub-area header, image marker, and finally the unlock gate. Later steps can override
     * earlier visibility choices. For example, the image step can hide containerItemGlobal after
     * the first lines showed it, and the unlock gate swaps containers last. The saved response is
     * read once and passed to the scale builder so the widgets show the stored answer.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        Item item = items.get(position);
        // Visibility is reset first because this holder may still carry state from an earlier bind
        // of the same position. The unlock and image steps further down hide parts again when they
        // apply.
        holder.containerItemGlobal.setVisibility(View.VISIBLE);
        holder.linearLayoutUnlock.setVisibility(View.GONE);
        holder.linearLayoutContainers.setVisibility(View.VISIBLE);
        // Installed on every bind, so a tap anywhere on the row clears focus from a focused field
        // and hides the keyboard.
        setupTouchListenerToClearFocus(holder.parentView);

        switch (listType) {
            case NORMAL:
                // Only the row at position 0 carries the area header. populateHeader also decodes
                // the category image and sets widthBitmap and heightBitmap, which the other rows
                // need to place their markers.
                if (position == 0) {//First item changes Header information
                    firstItemOrder = item.getOrder();
                    populateHeader(holder);
                }
                break;
            case QUERY:
                // Search results mix categories, so the category strip shows only on the row
                // chosen as that category's first. The stored entry is replaced when it is absent,
                // is this same item, is a hidden item that has dependencies, or is visible with a
                // higher order than this item. Otherwise break skips the strip. Example: the
                // stored item has order 5 and is visible, and this item has order 2, so this item
                // takes over the strip.
                try {
                    int categoryId = item.getCategory().getId();

                    ItemResponse itemResponse = null;
                    if (sparseItem.get(categoryId) != null){
                        itemResponse = itemResponseBL.getItemResponseFromLocalRepository(sparseItem.get(categoryId).getId(),checklistResponse.getId());
                    };

                    //Validate first item from category
                    if (sparseItem.get(categoryId) == null || (sparseItem.get(categoryId).getId() == item.getId()) || ((itemResponse != null && !itemResponse.isVisible() && sparseItem.get(categoryId).hasDependency()) || ((itemResponse != null && itemResponse.isVisible() && (sparseItem.get(categoryId).getOrder() > item.getOrder()))))) {
                        sparseItem.put(categoryId, item);

                    } else {
                        break;
                    }

                    holder.textViewCategory.setText(item.getCategory().getName());
                    holder.linearLayoutCategorySearchHeader.setVisibility(View.VISIBLE);

                    // The system colour tints the strip only when it is longer than three
                    // characters, the same check used at the other tint points in this adapter.
                    String hexaColor = SessionManager.getSystemColor();
                    if (hexaColor != null && hexaColor.length() > 3) {
                        ScreenUtils helper = new ScreenUtils(hexaColor, null);
                        helper.changeTextViewColor(holder.textViewCategory);
                        helper.changeViewColor(holder.viewCategory);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case SINGLE:
                // SINGLE mode shows the adapter's own category name on every row, not the item's
                // category.
                holder.textViewCategory.setText(category.getName());
                holder.linearLayoutCategorySearchHeader.setVisibility(View.VISIBLE);

                String hexaColor = SessionManager.getSystemColor();
                if (hexaColor != null && hexaColor.length() > 3) {
                    ScreenUtils helper = new ScreenUtils(hexaColor, null);
                    helper.changeTextViewColor(holder.textViewCategory);
                    helper.changeViewColor(holder.viewCategory);
                }
                break;
        }


        // Cleared here before the sub-category step decides whether this row is a sub-area's first
        // item.
        holder.txtSubcategoryTitle.setText("");
        holder.linearLayoutSubCategory.setVisibility(View.GONE);

        ItemResponse itemResponse;

        // A failed lookup is treated the same as no saved response. The steps below treat null as
        // unanswered.
        try {
            itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
        } catch (Exception e) {
            e.printStackTrace();
            itemResponse = null;
        }
        // When the feature flag is on, copies hidden by workflow collapse to a 0x0 row and return
        // before any widget is built. Otherwise full size is restored, because an earlier bind of
        // this holder may have collapsed it.
        if (itemResponse != null && itemResponse.isHiddenCopyByWorkflow() && FeatureFlags.isFeatureEnabled("feat_clf-28832_workflow_ocultar_itens_respostas_copiadas", false)) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        // The AI option counts as active only for AI-enabled items whose saved response holds
        // option code 6. When active, handleOptionsVisibility shows the picture button whatever
        // the item's own picture setting.
        boolean isAiOptionActive = false;
        if (item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled() && itemResponse != null)
            isAiOptionActive = itemResponse.getOption() == 6;

        inflateOptions(item, holder, isAiOptionActive);

        inflateScale(item, holder, position, itemResponse);

        try {

            // Two JSON arrays of item ids are read from preferences, both keyed by the checklist
            // response id, and merged. Ids found in either list get the sub-item label. If an
            // exception occurs, it is printed and the label uses whatever the list held at that
            // point.
            Type listType = new TypeToken<List<Integer>>() {
            }.getType();

            String validateString = Preferences.getStringPreference(String.format(Locale
                    .getDefault(), "VALIDATE_%d", checklistResponse.getId()));
            listItemValidate = gson == null ? gson.fromJson(validateString, listType) : GsonInstrumentation.fromJson(gson, validateString, listType);

            String validateRIString = Preferences.getStringPreference(String.format(Locale
                    .getDefault(), "VALIDATE_AI_%d", checklistResponse.getId()));

            List<Integer> listItemValidateRI = gson == null ? gson.fromJson(validateRIString, listType) : GsonInstrumentation.fromJson(gson, validateRIString, listType);

            if (listItemValidateRI != null && !listItemValidateRI.isEmpty()) {
                listItemValidate.addAll(listItemValidateRI);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // TextView item
        String identifierString = MyApplication.getAppContext().getString(R.string.item);
        // The list is null when the preference is absent. In that case every item gets the plain
        // item label.
        if (listItemValidate != null && listItemValidate.contains(item.getId())) {
            identifierString = MyApplication.getAppContext().getString(R.string.sub_item);
        }
        String weiString = "";

        // The weight prefix appears only when the checklist shows weights and is not a
        // satisfaction survey. DecimalFormat "##.###" drops trailing zeros and keeps at most three
        // decimals, so 3.0 prints as 3 and 1.25 prints as 1.25.
        if (checklist.isShowWeight() && !checklist.isSatisfactionSurvey()) {
            weiString = String.format(MyApplication.getAppContext().getString(R.string.str_weight), identifierString, new DecimalFormat("##.###").format(item.getWeight()));
        }


        // The label comes from a string resource filled with the item or sub-item word, the item
        // text, and an asterisk for required items. The combined string is parsed as HTML, so
        // markup in the resources or in the item text is rendered.
        String txtItemValue = String.format(
                MyApplication.getAppContext().getString(R.string.str_item),
                identifierString,
                item.getItem(),
                item.isRequired() ? "*" : ""
        );

        holder.txtItem.setText(Html.fromHtml(String.format("%s%s", weiString, txtItemValue)));

        // Groups the four numeric scales. itemTypeNumberWithAi is therefore true for AI-enabled
        // items whose scale is not one of these numeric types.
        boolean itemTypeNumberWithoutAiExpanded = item.getScale() == QuestionType.MONETARY.code || item.getScale() == QuestionType.INT.code || item.getScale() == QuestionType.FLOAT.code || item.getScale() == QuestionType.PERCENTAGE.code;
        boolean itemTypeNumberWithAi = item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled() && !itemTypeNumberWithoutAiExpanded;

        LinearLayout.LayoutParams params;
        // Layout weights split the label row between the text and its trailing badges. Weight 84
        // leaves room for both the tip and the AI tag, 92 leaves room for one of them, and 100 at
        // full width is used when neither shows.
        if (item.hasTip() && itemTypeNumberWithAi) {
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 84f);
            holder.containerTip.setVisibility(View.VISIBLE);
            holder.containerItemAITagText.setVisibility(View.VISIBLE);
        } else if(item.hasTip()) {
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 92f);
            holder.containerTip.setVisibility(View.VISIBLE);
            holder.containerItemAITagText.setVisibility(View.GONE);
        } else if(itemTypeNumberWithAi) {
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 92f);
            holder.containerTip.setVisibility(View.GONE);
            holder.containerItemAITagText.setVisibility(View.VISIBLE);
        } else {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100f);
            holder.containerTip.setVisibility(View.GONE);
            holder.containerItemAITagText.setVisibility(View.GONE);
        }
        // For AI-answered items, a completed response means either a chosen option, or non-empty
        // text on a text or long-text scale. Example: option 0 with text "ok" on a TEXT item
        // counts, but option 0 on a YES_NO item does not.
        if (item.getItemAnswerWithAi() != null) {
            // Verificar se há uma resposta preenchida (não apenas NA)
            boolean hasCompletedResponse = itemResponse != null &&
                    (itemResponse.getOption() != 0 ||
                            ((item.getScale() == QuestionType.TEXT.code ||
                                    item.getScale() == QuestionType.LONG_TEXT.code) &&
                                    itemResponse.getResponse() != null &&
                                    !itemResponse.getResponse().isEmpty()));

            // When isBlock is set and an answer exists, the yes/no buttons are greyed out, the AI
            // text field becomes read-only, and the manual-entry notice changes wording depending
            // on whether the item accepts comments.
            if(item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isBlock() && hasCompletedResponse){
                // Desabilitar o scale de vdd ou falso
                if (item.getScale() == QuestionType.YES_NO.code)
                    handleFiveFacesScale(holder, false);

                // Se for campo de texto, deixar readonly
                if (item.getScale() == QuestionType.TEXT.code || item.getScale() == QuestionType.LONG_TEXT.code) {
                    EditText textAnswerAi = holder.scaleContainer.findViewById(R.id.inputTextAi);
                    // Bloquear esse text edit para não permitir mudar valores
                    if (textAnswerAi != null){
                        setEditTextReadOnly(textAnswerAi);
                    }
                }
                if(holder.tvDataEnteredManually != null){
                    if (item.isHasComment()){
                        holder.tvDataEnteredManually.setText(context.getString(R.string.attachmentEnteredManuallyWithComment));
                        holder.tvDataEnteredManually.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvDataEnteredManually.setText(context.getString(R.string.attachmentEnteredManually));
                        holder.tvDataEnteredManually.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                // Habilitar normalmente quando não há resposta OU quando block é false
                // Reabilitar o scale de vdd ou falso
                if (item.getScale() == QuestionType.YES_NO.code)
                    handleFiveFacesScale(holder, true);

                // Se for campo de texto, deixar  editavel
                if (item.getScale() == QuestionType.TEXT.code || item.getScale() == QuestionType.LONG_TEXT.code) {
                    EditText textAnswerAi = holder.scaleContainer.findViewById(R.id.inputTextAi);
                    if (textAnswerAi != null){
                        handleView(textAnswerAi, true);
                    }
                }
                if(holder.tvDataEnteredManually != null){
                    holder.tvDataEnteredManually.setVisibility(View.GONE);
                }
            }

        }
        holder.containerItemText.setLayoutParams(params);

        if(holder.containerIdentifierTag != null){
            // The tag shows only on the item configured as the checklist's identifier. A null
            // identifier id hides it.
            boolean shouldShowIdentifier = checklist.getIdentifierItemId() != null &&
                    (checklist.getIdentifierItemId() == item.getId());

            int initialVisibility = shouldShowIdentifier ? View.VISIBLE : View.GONE;
            holder.containerIdentifierTag.setVisibility(initialVisibility);
        }

        // Scale -1 hides the answer area. The sub-category header below can still show on such a
        // row.
        if (item.getScale() == -1) {
            holder.containerItemGlobal.setVisibility(View.GONE);
        }

        try {
            // Sub-area header, only for items whose category has a parent and only outside search.
            // The sparse entry is taken when it is empty, equals this item, or points at a hidden
            // item with dependencies. Even then the header shows only if the local repository
            // reports this item as the category's first item, so a row that merely binds first
            // does not claim the header.
            if (item.getCategory().getParent() > 0 && !isFromSearch) {
                int categoryId = item.getCategory().getId();

                ItemResponse itemResponse2 = null;
                if (sparseItem.get(categoryId) != null) {
                    itemResponse2 = itemResponseBL.getItemResponseFromLocalRepository(sparseItem.get(categoryId).getId(),checklistResponse.getId());
                }


                //Validate first item from category
                if (sparseItem.get(categoryId) == null || (sparseItem.get(categoryId).getId() == item.getId()) || ((itemResponse2 != null && !itemResponse2.isVisible() && sparseItem.get(categoryId).hasDependency()))) {
                    Item firstItem = itemBL.getLocalRepository().getFirstItemByCategory(item.getCategoryId());
                    if (firstItem != null && item.getId() == firstItem.getId()) {
                        sparseItem.put(categoryId, item);
                        this.putSubCategory(item, holder);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Image-type category flow. A row's form shows only while its response id equals
        // currentItemId. Otherwise the row is hidden and stands as a numbered marker on the
        // category image.
        if (this.category != null && this.category.isImageType() && !isFromSearch && this.category.getImageLocal() != null && !this.category.getImageLocal().equals("")) {
            try {
                int featureId = itemResponse != null ? itemResponse.getId() : 0;


                linearLayoutTypeImageContainer.setVisibility(isImageQuestionVisible ? View.GONE : View.VISIBLE);
                holder.containerItemGlobal.setVisibility(currentItemId == featureId ? View.VISIBLE : View.GONE);
                holder.linearLayoutBackToImage.setVisibility(currentItemId == featureId ? View.VISIBLE : View.GONE);
                File file = new File(this.category.getImageLocal());

                if (file.exists()) {
                    for (int i = relativeLayoutImageType.getChildCount(); i > 0; i--) {
                        if(relativeLayoutImageType.getChildAt(i) != null && relativeLayoutImageType.getChildAt(i).getId() == R.id.arrowItem){
                            relativeLayoutImageType.removeViewAt(i);
                        }
                    }

                    // Each marker is a TextView showing position + 1. It has a minimum size of
                    // 22dp, or 26dp on screens at or below 300 dpi, and bold white 10sp text.
                    TextView textView = new TextView(context);
                    Single.fromCallable(() -> {
                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        display.getMetrics(displayMetrics);
                        float x = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, context.getResources().getDisplayMetrics());
                        float y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, context.getResources().getDisplayMetrics());
                        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, textView.getResources().getDisplayMetrics());
                        if (displayMetrics.densityDpi <= 300) {
                            x = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, context.getResources().getDisplayMetrics());
                            y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, context.getResources().getDisplayMetrics());
                        }


                        textView.setMinimumWidth((int) x);
                        textView.setMinimumHeight((int) y);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        textView.setTypeface(null, Typeface.BOLD);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                        textView.setText(String.valueOf(position + 1));
                        textView.setGravity(Gravity.CENTER);

                        int color = ContextCompat.getColor(context, R.color.color_white);
                        float strokeWidth = 4;

                        // A relative corner size of 1f rounds the corners fully. The fill is the
                        // done green when ValidationBL.validateItem returns true for this item and
                        // checklist response, and the pending green otherwise. The stroke is 4px
                        // white.
                        ShapeAppearanceModel shapeModel = new ShapeAppearanceModel()
                                .toBuilder()
                                .setAllCorners(new RoundedCornerTreatment())
                                .setAllCornerSizes(new RelativeCornerSize(1f))
                                .build();

                        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeModel);
                        shapeDrawable.setFillColor(
                                ContextCompat.getColorStateList(
                                        context,
                                        ValidationBL.validateItem(item.getId(), checklistResponse.getId()) ? R.color.color_green_done : R.color.color_green_pending
                                )
                        );
                        shapeDrawable.setStroke(strokeWidth, ColorStateList.valueOf(color));


                        ViewCompat.setBackground(textView, shapeDrawable);

                        // Item positions are percentages of the scaled image. They are truncated
                        // to int before scaling, then the margin is moved up and left by 8 times
                        // the truncated density. Example: width 1080, positionX 25.7, density 2.75
                        // gives 1080*25/100 = 270, minus 2*8 = 16, so the left margin is 254.
                        int x2 = widthBitmap * (int) item.getPositionX() / 100;
                        int y2 = heightBitmap * (int) item.getPositionY() / 100;


                        x2 = x2 - ((int) context.getResources().getDisplayMetrics().density * 8);
                        y2 = y2 - ((int) context.getResources().getDisplayMetrics().density * 8  );



                        RelativeLayout.LayoutParams typeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        typeParams.setMargins(x2, y2, 0, 0);
                        typeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        textView.setLayoutParams(typeParams);

                        // Tapping a marker opens that item: the image container hides, this row's
                        // form and back button show, and currentItemId records which row is open.
                        textView.setOnClickListener(view -> {
                            isImageQuestionVisible = true;
                            currentItemId = featureId;
                            holder.containerItemGlobal.setVisibility(View.VISIBLE);
                            holder.linearLayoutBackToImage.setVisibility(View.VISIBLE);
                            linearLayoutTypeImageContainer.setVisibility(View.GONE);
                        });

                        // Back returns to the image, shows the scale container again, and
                        // recolours this marker from the latest validation result before
                        // currentItemId is reset to -1.
                        holder.buttonBackToImage.setOnClickListener(view -> {
                            linearLayoutTypeImageContainer.setVisibility(View.VISIBLE);
                            holder.containerItemGlobal.setVisibility(View.GONE);
                            holder.linearLayoutBackToImage.setVisibility(View.GONE);
                            holder.scaleContainer.setVisibility(View.VISIBLE);

                            isImageQuestionVisible = false;

                            shapeDrawable.setFillColor(
                                    ContextCompat.getColorStateList(
                                            context,
                                            ValidationBL.validateItem(item.getId(), checklistResponse.getId()) ? R.color.color_green_done : R.color.color_green_pending
                                    )
                            );

                            notifyItemChanged(currentItemId);
                            currentItemId = -1;
                        });
                        textView.setId(featureId);

                        List<View> views = new ArrayList<>();
                        views.add(textView);

                        return views;

                        }).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dat -> {
                            // Marker views are added to the image layout on the main thread. The
                            // list is then emptied, and errors are only printed.
                            for(View view : dat) {
                                relativeLayoutImageType.addView(view);
                            }

                            dat.clear();
                        }, throwable -> throwable.printStackTrace());


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Unlock gate. On an open checklist, an item that has an item field and no answer
            // shows the unlock panel instead of its form. The item just unlocked is the exception,
            // and its skip is used up here.
            holder.buttonUnlock.setOnClickListener(holder);

            if (!(this.mItemIdBackFromUnlock == item.getId()) && !checklistResponse.isCompleted() && itemResponseBL.wasNotAnsweredAndHasItemField(item, checklistResponse)) {
                holder.linearLayoutUnlock.setVisibility(View.VISIBLE);
                holder.linearLayoutContainers.setVisibility(View.GONE);
            } else if (this.mItemIdBackFromUnlock == item.getId()) {
                this.mItemIdBackFromUnlock = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * viewType equals the position (see getItemViewType), so viewType 0 is the first row. It gets
     * the layout with the area header unless the adapter shows search results.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int res = R.layout.list_item;
        if (viewType == 0) {
            if (!isFromSearch) {
                res = R.layout.list_item_with_area;
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Also stores the network state. Sensor rows read it during the rebind that
     * notifyDataSetChanged triggers.
     */
    public void setItems(List<Item> items, Boolean isNetworkAvailable) {
        this.items = items;
        this.isNetworkAvailable = isNetworkAvailable;

        this.notifyDataSetChanged();
    }

    /**
     * Creates the business-logic helpers over local repositories and computes the adapter-wide
     * weight total. A null checklist response is rejected up front because nearly every bind step
     * reads its id or completion flag. Setters such as setClickListener, setImageTypeViews and
     * setFromSearch are called after construction, so the fields they set still hold their
     * defaults while this body runs.
     */
    public ItemAdapter(Context context, List<Item> items, Category category, Checklist checklist, ChecklistResponse checklistResponse, ChecklistFragment.ListType listType, Activity activity, Boolean isNetworkAvailable) throws Exception {
        this.items = items;
        this.context = context;
        this.category = category;
        this.checklist = checklist;
        this.listType = listType;
        this.activity = activity;
        this.isNetworkAvailable = isNetworkAvailable;


        if (null == checklistResponse) {
            throw new Exception("ChecklistResponse must not be null.");
        }

        this.gson = new Gson();

        this.checklistResponse = checklistResponse;

        this.itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

        this.itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));

        this.itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(MyApplication.getAppContext()));

        this.scheduleBL = new ScheduleBL(new ScheduleLocalRepository());

        this.categoryResultBL = new CategoryResultBL(new CategoryResultLocalRepository());

        this.productSelectedItemResponseBL = new ProductSelectedItemResponseBL(MyApplication.getAppContext());

        this.voiceRecordingDialogHelper = new VoiceRecordingDialogHelper();

        firstCall = true;

        this.partialBL = new PartialBL(checklistResponse);

        // get total weight across all items
        for (Item item : items) {
            // Adds up the weights of every item passed in, whatever the category. Example: weights
            // 2, 3 and 5 give a totalWeights of 10.
            totalWeights += item.getWeight();
        }

        // Rows of an image-type category with a local file are kept out of recycling. Holders
        // created from now on read notRecycle in their constructor.
        if (category != null  && category.isImageType() && !isFromSearch && category.getImageLocal() != null && !category.getImageLocal().equals("")) {
            notRecycle = true;
        }
    }

    private ImageView getNewImageView(int position, MyViewHolder holder, Item item) {
        float x = 0;
        float y = 0;
        ImageView imageView = new ImageView(context);
        x = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, context.getResources().getDisplayMetrics());
        y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, context.getResources().getDisplayMetrics());
        Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        if (displayMetrics.densityDpi <= 300) {
            x = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, context.getResources().getDisplayMetrics());
            y = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, context.getResources().getDisplayMetrics());
        }
        imageView.setMinimumWidth((int) x);
        imageView.setMinimumHeight((int) y);

        int color = ContextCompat.getColor(context, R.color.color_white);
        float strokeWidth = 4;

        ShapeAppearanceModel shapeModel = new ShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(new RelativeCornerSize(1f))
                .build();

        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeModel);
        shapeDrawable.setFillColor(
                ContextCompat.getColorStateList(
                        context,
                    ValidationBL.validateItem(item.getId(), checklistResponse.getId()) ? R.color.color_green_done : R.color.color_green_pending
                )
        );
        shapeDrawable.setStroke(strokeWidth, ColorStateList.valueOf(color));

        ViewCompat.setBackground(imageView, shapeDrawable);
        ViewCompat.setBackground(imageView, shapeDrawable);

        int x2 = widthBitmap * (int) item.getPositionX() / 100;
        int y2 = heightBitmap * (int) item.getPositionY() / 100;


        RelativeLayout.LayoutParams typeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        typeParams.setMargins(x2 - (int) context.getResources().getDisplayMetrics().density * 8, y2 - (int) context.getResources().getDisplayMetrics().density * 8, 0, 0);
        typeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(typeParams);

        imageView.setOnClickListener(view -> {
            isImageQuestionVisible = true;
            currentItemId = position;
            holder.containerItemGlobal.setVisibility(View.VISIBLE);
            holder.linearLayoutBackToImage.setVisibility(View.VISIBLE);
            linearLayoutTypeImageContainer.setVisibility(View.GONE);
        });
        return imageView;
    }

    /**
     * Sums the weights of this adapter's items in one category. showSubCategoryScore uses it when
     * grade sums include weights. Example: two items in category 7 weighing 1.5 and 2.5 give 4.0,
     * and items in other categories are ignored.
     */
    private double getTotalWeightsSum(int categoryId) {
        double totalWeights = 0;

        for (Item item : items) {
            if (item.getCategoryId() == categoryId){
                totalWeights += item.getWeight();
            }
        }

        return totalWeights;
    }

    /**
     * Gerencia a exibição visual do scale de faces (vdd ou falso) baseado no estado do block
     * @param holder ViewHolder contendo os botões do scale
     * @param enabled Se true, scale fica habilitado e opaco; se false, fica desabilitado e transparente
     */
    private void handleFiveFacesScale(MyViewHolder holder, boolean enabled) {
        // Only the good, bad, yes and no buttons change. Regular, medal, alert and N/A keep their
        // current state.
        if (holder.btnScaleGood != null) {
            holder.btnScaleGood.setEnabled(enabled);
            holder.btnScaleGood.setAlpha(enabled ? 1.0f : 0.5f);
        }

        if (holder.btnScaleBad != null) {
            holder.btnScaleBad.setEnabled(enabled);
            holder.btnScaleBad.setAlpha(enabled ? 1.0f : 0.5f);
        }

        if (holder.btnScaleYes != null) {
            holder.btnScaleYes.setEnabled(enabled);
            holder.btnScaleYes.setAlpha(enabled ? 1.0f : 0.5f);
        }

        if (holder.btnScaleNo != null) {
            holder.btnScaleNo.setEnabled(enabled);
            holder.btnScaleNo.setAlpha(enabled ? 1.0f : 0.5f);
        }
    }

    /**
     * Adds one button per enabled option to the horizontal list, always in the order task, action,
     * action plan, picture, comment, signature, each followed by a 16x16 pixel spacer.
     * containerOption stays hidden unless at least one button is added. inflateOptions rebuilds
     * the container before calling this, so buttons do not pile up across binds.
     */
    private void handleOptionsVisibility(Item item, LinearLayout optionsContainer, boolean isAiOptionActive) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LinearLayout linearLayout = optionsContainer.findViewById(R.id.horizontalList);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
        View vContainerOption = optionsContainer.findViewById(R.id.containerOption);
        vContainerOption.setVisibility(View.GONE);
        if (item.hasTask()) {
            linearLayout.addView(inflater.inflate(R.layout.new_layout_button_option_task, null));
            View vNewView = new View(context);
            vNewView.setLayoutParams(params);
            linearLayout.addView(vNewView);
            vContainerOption.setVisibility(View.VISIBLE);
        }

        if (item.isHasAction()) {
            linearLayout.addView(inflater.inflate(R.layout.new_layout_button_option_action, null));
            View vNewView = new View(context);
            vNewView.setLayoutParams(params);
            linearLayout.addView(vNewView);
            vContainerOption.setVisibility(View.VISIBLE);
        }

        if (item.isHasActionPlan()) {
            linearLayout.addView(inflater.inflate(R.layout.new_layout_button_option_action_plan, null));
            View vNewView = new View(context);
            vNewView.setLayoutParams(params);
            linearLayout.addView(vNewView);
            vContainerOption.setVisibility(View.VISIBLE);
        }

        boolean isAiNumeric = item.getScale() == QuestionType.MONETARY.code ||
                item.getScale() == QuestionType.INT.code ||
                item.getScale() == QuestionType.FLOAT.code ||
                item.getScale() == QuestionType.PERCENTAGE.code;

        // When the suppression case does not hold, the picture button shows if the AI option is
        // active or the item allows pictures. Example: an AI TEXT item with pictures allowed, the
        // flag on, and saved option not 6 gets no picture button. The same item on a numeric scale
        // gets one.
        if ((FeatureFlags.isFeatureEnabled("feat_clf-29253_desabilitar_anexo_RI", false) && item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled() && item.isHasPicture()) && !isAiOptionActive && !isAiNumeric) {
            // picture option hidden for non-numeric AI items while the flag is on
        } else if (isAiOptionActive || item.isHasPicture()) {
            linearLayout.addView(inflater.inflate(R.layout.new_layout_button_option_picture, null));
            View vNewView = new View(context);
            vNewView.setLayoutParams(params);
            linearLayout.addView(vNewView);
            vContainerOption.setVisibility(View.VISIBLE);
        }

        if (item.isHasComment()) {
            linearLayout.addView(inflater.inflate(R.layout.new_layout_button_option_comment, null));
            View vNewView = new View(context);
            vNewView.setLayoutParams(params);
            linearLayout.addView(vNewView);
            vContainerOption.setVisibility(View.VISIBLE);
        }

        if (item.isHasSignature()) {
            linearLayout.addView(inflater.inflate(R.layout.new_layout_button_option_signature, null));
            View vNewView = new View(context);
            vNewView.setLayoutParams(params);
            linearLayout.addView(vNewView);
            vContainerOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables a view at full opacity, or disables it at half opacity. It is used here to make the
     * AI text field editable again.
     */
    private void handleView(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * For multiple-choice product items, shows a count of selected products with the see and
     * remove buttons when any exist, and the scan button otherwise. The remove button is hidden on
     * completed checklists and on workflow-blocked responses. If the block check fails on a
     * database error, the response is treated as unblocked and the error is logged and stored.
     */
    private void inflateMultipleSelectionProducts(Item item, MyViewHolder holder) {
        ImageButton imageButtonExcludeProduct = holder.scaleContainer.findViewById(R.id.imageButtonExcludeProduct);
        ImageButton imageButtonSeeProducts = holder.scaleContainer.findViewById(R.id.imageButtonSeeProducts);
        LinearLayout boxButtons = holder.scaleContainer.findViewById(R.id.boxButtons);
        TextView textViewSelectedProduct = holder.scaleContainer.findViewById(R.id.textViewSelectedProducts);
        LinearLayout linearLayoutProductSelection = holder.scaleContainer.findViewById(R.id.layoutProductSelection);
        holder.btnScanProduct = holder.scaleContainer.findViewById(R.id.linearLayoutScanProduct);

        boolean isItemBlockedByWorkflow = false;

        try {
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            isItemBlockedByWorkflow = itemResponse != null && itemResponse.isWorkflowBlock();
        } catch (SQLException e) {
            Log.e(ItemAdapter.class.getSimpleName(), "Error when trying to find id the item is blocked by workflow", e);
            MiscUtils.saveErrorOnDatabase(ChecklistFragment.class.getSimpleName(), e.getMessage(), "Error when trying to find id the item is blocked by workflow");
        }

        // Selected products are listed again for this checklist response and item on each bind, so
        // the count matches the database.
        List<ProductSelectedItemResponse> listSelectedItems = productSelectedItemResponseBL.listSelectedItems(checklistResponse.getId(), item.getId());

        if (!listSelectedItems.isEmpty()) {
            // The plural resource picks its wording by count and fills the count in. One product
            // uses the singular form and three use the plural form.
            String textWithPlaceHolders = context.getResources().getQuantityString(R.plurals.text_view_product_quantity, listSelectedItems.size(), listSelectedItems.size());
            holder.textViewProductSpinner.setText(textWithPlaceHolders);
            boxButtons.setVisibility(View.VISIBLE);
            holder.btnScanProduct.setVisibility(View.GONE);
            linearLayoutProductSelection.setVisibility(View.GONE);
            textViewSelectedProduct.setText(textWithPlaceHolders);
        } else {
            holder.textViewProductSpinner.setText(R.string.text_view_product_initial_do_not_remove);
            boxButtons.setVisibility(View.GONE);
            holder.btnScanProduct.setVisibility(View.VISIBLE);
        }

        if (imageButtonExcludeProduct != null) {
            imageButtonExcludeProduct.setVisibility(checklistResponse.isCompleted() || isItemBlockedByWorkflow ? View.GONE : View.VISIBLE);
            imageButtonExcludeProduct.setOnClickListener(view -> {
                mClickListener.onDeleteProductsImageButtonClicked(checklistResponse, item);
            });
        }

        if (imageButtonSeeProducts != null) {
            imageButtonSeeProducts.setOnClickListener(view -> {
                mClickListener.onSeeProductsImageButtonClicked(checklistResponse, item);
            });
        }
    }

    /**
     * Rebuilds the option bar from scratch on each bind: it removes the old views, inflates the
     * bar, adds the enabled buttons, then wires each button that exists to the holder's click
     * handler and styles it from the saved response. validateInput runs last so it can enable or
     * disable the buttons already placed.
     */
    private void inflateOptions(Item item, final MyViewHolder holder, boolean isAiOptionActive) {
        holder.optionsContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.new_layout_options, null);
        holder.optionsContainer.addView(view);

        ItemBL.clearOptionsButtons(holder.optionsContainer);
        this.handleOptionsVisibility(item, holder.optionsContainer, isAiOptionActive);

        //Enable comment
        holder.btnOptionComment = holder.optionsContainer.findViewById(R.id.btnOptionComment);

        if (holder.btnOptionComment != null) {
            holder.btnOptionComment.setOnClickListener(holder);
            // processOptionButtonResponse styles each button from what is stored for this item and
            // checklist response. The same call follows for every option button below.
            ItemBL.processOptionButtonResponse(holder.btnOptionComment, item.getId(), checklistResponse.getId());
        }

        //Enable picture
        holder.btnOptionPicture = holder.optionsContainer.findViewById(R.id.btnOptionPicture);

        if (holder.btnOptionPicture != null) {
            holder.btnOptionPicture.setOnClickListener(holder);
            ItemBL.processOptionButtonResponse(holder.btnOptionPicture, item.getId(), checklistResponse.getId());
        }

        //Enable action plan
        holder.btnOptionActionplan = holder.optionsContainer.findViewById(R.id.btnOptionActionplan);

        if (holder.btnOptionActionplan != null) {
            holder.btnOptionActionplan.setOnClickListener(holder);
            ItemBL.processOptionButtonResponse(holder.btnOptionActionplan, item.getId(), checklistResponse.getId());
        }

        //Enable action
        holder.btnOptionAction = holder.optionsContainer.findViewById(R.id.btnOptionAction);

        if (holder.btnOptionAction != null) {
            holder.btnOptionAction.setOnClickListener(holder);
            ItemBL.processOptionButtonResponse(holder.btnOptionAction, item.getId(), checklistResponse.getId());
        }

        //Enable task
        holder.btnOptionTask = holder.optionsContainer.findViewById(R.id.btnOptionTask);

        if (holder.btnOptionTask != null) {
            holder.btnOptionTask.setOnClickListener(holder);
            ItemBL.processOptionButtonResponse(holder.btnOptionTask, item.getId(), checklistResponse.getId());
        }

        //Enable signature
        ItemBL.clearSignatureOption(holder.optionsContainer);

        holder.btnOptionSignature = holder.optionsContainer.findViewById(R.id.btnOptionSignature);

        if (holder.btnOptionSignature != null) {
            holder.btnOptionSignature.setOnClickListener(holder);
            ItemBL.processOptionButtonResponse(holder.btnOptionSignature, item.getId(), checklistResponse.getId());
        }

        //Enable & disable item option based on json
        try {
            // If the lookup fails, the enable/disable pass is skipped, and the error is stored and
            // printed.
            ItemBL.validateInput(item, itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId()), holder.optionsContainer);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("validateInput error",e.getMessage(), "getItemResponseFromLocalRepository");
            e.printStackTrace();
        }
    }

    /**
     * Picks the answer layout for the item's scale and rebuilds scaleContainer; ItemBL returns 0
     * when there is no layout. Controls are looked up by id, so only those present in the chosen
     * layout get wired. Answer buttons get click listeners only while the checklist is open, but
     * are always styled from the saved response. Product handling runs at the end whatever the
     * layout.
     */
    private void inflateScale(Item item, final MyViewHolder holder, int position, ItemResponse itemResponse) {
        holder.scaleContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A checklist with voice fill enabled is passed to ItemBL, which may return a layout with
        // voice input.
        int scaleLayout = ItemBL.processItemScale(item, checklist.isVoiceFillEnabled());

        if (scaleLayout > 0) {
            View viewItem = inflater.inflate(scaleLayout, null);
            holder.scaleContainer.addView(viewItem);

            // INDEX scales pair the checklist's index scales, in list order, with the layout's
            // child rows, up to the child count or five, whichever is smaller. Each input is
            // tagged with its scale id so the saved value maps back to the right scale.
            if (item.getScale() == QuestionType.INDEX.code) {
                LinearLayout linearLayoutInideContainer = (LinearLayout) holder.scaleContainer.findViewById(R.id.linearLayoutContainerIndexAuxiliar);

                int i = 0;
                List<ChecklistIndexScale> listScales = new ArrayList<>(checklist.getChecklistIndexScales());
                for (ChecklistIndexScale auxiliar : listScales) {
                    if (i >= linearLayoutInideContainer.getChildCount() || i >= 5) {
                        break;
                    }

                    View child = linearLayoutInideContainer.getChildAt(i);

                    if (auxiliar != null && child != null) {
                        TextView tv = child.findViewById(R.id.textViewChecklistIndexScaleDescription);
                        tv.setText(auxiliar.getName());
                        tv.setTextColor(Color.parseColor(auxiliar.getColor()));
                        EditText inputIndex = child.findViewById(R.id.inputTextIndex);
                        inputIndex.setTag(auxiliar.getId());
                        if (auxiliar.getDefaultValue() != null) {
                            inputIndex.setText(String.valueOf(auxiliar.getDefaultValue()));
                        }

                        // On a completed checklist the stored value stays visible, but focus,
                        // clicks and long clicks are turned off.
                        if (this.checklistResponse.isCompleted()) {
                            inputIndex.setFocusable(false);
                            inputIndex.setFocusableInTouchMode(false);
                            inputIndex.setLongClickable(false);
                            inputIndex.setClickable(false);
                        }

                        ItemBL.processInputIndexItemResponse(inputIndex, auxiliar, item, checklistResponse, holder.optionsContainer);
                    }
                    i++;
                }
            }

            // Inflate and Process item with Scale with AI activate
            inflateScaleWithAI(holder, item, itemResponse);

            //Nota ótimo
            holder.btnScaleGood = holder.scaleContainer.findViewById(R.id.da_o_otimo);

            // Every answer button below follows the same rule: it gets a click listener only on an
            // open checklist, and its state is always set from the saved response.
            if (holder.btnScaleGood != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.btnScaleGood.setOnClickListener(holder);
                }
                ItemBL.processButtonItemResponse(holder.btnScaleGood, item, holder.optionsContainer, itemResponse);
            }

            //Nota ruim
            holder.btnScaleBad = holder.scaleContainer.findViewById(R.id.da_o_ruim);

            if (holder.btnScaleBad != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.btnScaleBad.setOnClickListener(holder);
                }
                ItemBL.processButtonItemResponse(holder.btnScaleBad, item, holder.optionsContainer, itemResponse);
            }

            //Nota regular
            holder.btnScaleRegular = holder.scaleContainer.findViewById(R.id.da_nota_regular);

            if (holder.btnScaleRegular != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.btnScaleRegular.setOnClickListener(holder);
                }
                ItemBL.processButtonItemResponse(holder.btnScaleRegular, item, holder.optionsContainer, itemResponse);
            }

            //Nota medalha
            holder.btnScaleMedal = holder.scaleContainer.findViewById(R.id.da_medalha);

            if (holder.btnScaleMedal != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.btnScaleMedal.setOnClickListener(holder);
                }
                ItemBL.processButtonItemResponse(holder.btnScaleMedal, item, holder.optionsContainer, itemResponse);
            }

            //Nota alerta
            holder.btnScaleAlert = holder.scaleContainer.findViewById(R.id.da_o_alerta);

            if (holder.btnScaleAlert != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.btnScaleAlert.setOnClickListener(holder);
                }
                ItemBL.processButtonItemResponse(holder.btnScaleAlert, item, holder.optionsContainer, itemResponse);
            }

            //Nota NA
            holder.btnScaleNa = holder.scaleContainer.findViewById(R.id.da_n_a);

            if (holder.btnScaleNa != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.btnScaleNa.setOnClickListener(holder);
                }
                ItemBL.processButtonItemResponse(holder.btnScaleNa, item, holder.optionsContainer, itemResponse);

                // The five-option picture-AI layout uses a 16sp N/A label.
                if (scaleLayout == R.layout.layout_five_options_with_picture_ai) {
                    holder.btnScaleNa.setTextSize(16.0f);
                }
            }

            //Nota no
            holder.btnScaleNo = holder.scaleContainer.findViewById(R.id.da_n_o);

            if (holder.btnScaleNo != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.btnScaleNo.setOnClickListener(holder);
                }
                ItemBL.processButtonItemResponse(holder.btnScaleNo, item, holder.optionsContainer, itemResponse);
            }

            //Nota yes
            holder.btnScaleYes = holder.scaleContainer.findViewById(R.id.da_s_i);

            if (holder.btnScaleYes != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.btnScaleYes.setOnClickListener(holder);
                }
                ItemBL.processButtonItemResponse(holder.btnScaleYes, item, holder.optionsContainer, itemResponse);
            }

            // Edit text
            holder.inputText = holder.scaleContainer.findViewById(R.id.inputText);
            // In the voice layouts the field is VoiceInputEditText's inner edit text.
            if (holder.inputText == null) holder.inputText = holder.scaleContainer.findViewById(R.id.edittext);
            holder.btnRemoveDate = holder.scaleContainer.findViewById(R.id.btn_remove_date);

            // The product, OCR and plate views are looked up so processMask below can wire them.
            // Each one may be null for layouts that do not contain it.
            holder.inputTextProduct = holder.scaleContainer.findViewById(R.id.inputTextProduct);
            holder.imageViewOCR = holder.scaleContainer.findViewById(R.id.imageViewOCR);
            holder.imageViewSearchPlate = holder.scaleContainer.findViewById(R.id.imageViewSearchPlate);
            holder.textViewLoadingPlate = holder.scaleContainer.findViewById(R.id.textViewLoadingPlate);

            // The editor listener and the clear button apply only to non-date layouts. The action
            // handler hides the keyboard on search, done, next, send, go or Enter and returns
            // true, which consumes the action, so focus does not move on to the next field.
            if (holder.inputText != null) {
                if (scaleLayout != R.layout.new_layout_scale_date && scaleLayout != R.layout.new_layout_scale_date_time) {
                    holder.inputText.setOnEditorActionListener((v, actionId, event) -> {
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                actionId == EditorInfo.IME_ACTION_NEXT ||
                                actionId == EditorInfo.IME_ACTION_SEND ||
                                actionId == EditorInfo.IME_ACTION_GO ||
                                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                            InputMethodManager imm = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(holder.inputText.getWindowToken(),
                                    0);
                            handled = true;
                        }

                        return handled;
                    });

                    // The clear button appears only on clearable date layouts that have a saved
                    // response not blocked by workflow. Tapping it on an open checklist empties
                    // the field and writes a null response.
                    if ((scaleLayout == R.layout.new_layout_scale_date_clearable || scaleLayout == R.layout.new_layout_scale_date_time_clearable) && itemResponse != null && !itemResponse.isWorkflowBlock()) {
                        if (holder.btnRemoveDate != null) {
                            holder.btnRemoveDate.setVisibility(View.VISIBLE);
                            holder.btnRemoveDate.setOnClickListener((v) -> {
                                if(!checklistResponse.isCompleted()){
                                    holder.inputText.setText(null);
                                    ItemBL.updateItemResponse(item, checklistResponse.getId(), null);
                                }
                            });
                        }
                    } else {
                        if (holder.btnRemoveDate != null) {
                            holder.btnRemoveDate.setVisibility(View.GONE);
                        }
                    }
                }

                Runnable runnable;

                ItemBL.processMask(item, holder.inputText, holder.inputTextProduct, holder.imageViewOCR, holder.imageViewSearchPlate, holder.textViewLoadingPlate, checklistResponse, context);

                // Product items notify the host after a value is saved through the text field.
                // Other scales pass a null callback.
                if (item.getScale() == QuestionType.PRODUCT.code && mClickListener != null) {
                    runnable = () -> {
                        mClickListener.onProductSavedViaTextField(item);
                    };
                } else {
                    runnable = null;
                }
                ItemBL.processInputItemResponseStatic(holder.inputText, item, checklistResponse.getId(), holder.parentView, holder.optionsContainer, runnable);

                // On completed checklists the field is frozen after the response processor has run
                // on it.
                if (this.checklistResponse.isCompleted()) {
                    holder.inputText.setFocusable(false);
                    holder.inputText.setFocusableInTouchMode(false);
                    holder.inputText.setLongClickable(false);
                    holder.inputText.setClickable(false);
                }
            }

            //ImageView OCR
            holder.imageViewOCR = holder.scaleContainer.findViewById(R.id.imageViewOCR);

            if (holder.imageViewOCR != null && holder.inputText != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.imageViewOCR.setOnClickListener(holder);
                }
            }

            // Voice Input EditText component
            VoiceInputEditText voiceInputEditText = holder.scaleContainer.findViewById(R.id.voiceInputEditText);

            // Voice input is bound only on open checklists. The maximum recording length depends
            // on the scale, and the transcribed text is written straight to the item response. The
            // callback returns Unit because the component takes a Kotlin function.
            if (voiceInputEditText != null && !this.checklistResponse.isCompleted()) {
                // Use the component with voice recording and duration limits
                int maxDuration = ItemDuration.durationForScale(item.getScale());
                voiceInputEditText.bindVoiceInput(voiceRecordingDialogHelper, maxDuration, voiceText -> {
                    ItemBL.updateItemResponse(item, checklistResponse.getId(), voiceText);
                    return kotlin.Unit.INSTANCE;
                });
            } else if (holder.inputText != null) {
                if (this.checklistResponse.isCompleted()) {
                }
            }

            //QRCode button
            holder.btnScaleQrCode = holder.scaleContainer.findViewById(R.id.btnScaleQrCode);

            if (holder.btnScaleQrCode != null && holder.inputText != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.btnScaleQrCode.setOnClickListener(holder);
                }
            }

            //Spinner
            holder.textViewForSpinner = holder.scaleContainer.findViewById(R.id.textViewForSpinner);

            // Spinner processing receives the adapter and the position as well as the field and
            // options container.
            if (holder.textViewForSpinner != null) {
                ItemBL.processSpinner(item, holder.textViewForSpinner, context, checklistResponse, holder.optionsContainer, this, position);
            }

            //Spinner State City Only States
            holder.textViewForSpinnerStateOnly = holder.scaleContainer.findViewById(R.id.textViewForSpinnerStateOnly);

            // State-only spinners pass no city view. The state-and-city pair below is processed
            // only when both views exist.
            if (holder.textViewForSpinnerStateOnly != null) {
                ItemBL.processSpinnerStateCity(item, holder.textViewForSpinnerStateOnly, null, context, checklistResponse, holder.optionsContainer);
            }

            //Spinner State and City
            holder.textViewForSpinnerState = holder.scaleContainer.findViewById(R.id.textViewForSpinnerState);
            holder.textViewForSpinnerCity = holder.scaleContainer.findViewById(R.id.textViewForSpinnerCity);

            if (holder.textViewForSpinnerState != null && holder.textViewForSpinnerCity != null) {
                ItemBL.processSpinnerStateCity(item, holder.textViewForSpinnerState, holder.textViewForSpinnerCity, context, checklistResponse, holder.optionsContainer);
            }

            //GPS button
            holder.btnScaleGPS = holder.scaleContainer.findViewById(R.id.btnScaleGPS);

            // GPS state is applied from the saved response even on completed checklists; only the
            // click listener depends on the checklist being open.
            if (holder.btnScaleGPS != null) {
                if (!this.checklistResponse.isCompleted()) {
                    holder.btnScaleGPS.setOnClickListener(holder);
                }

                ItemBL.processButtonGPSItemResponse(holder.btnScaleGPS, holder.scaleContainer, item, checklistResponse, holder.optionsContainer);
            }

            //Delete GPS button
            holder.btnDeleteLocation = holder.scaleContainer.findViewById(R.id.btnDeleteLocation);

            // On completed checklists the delete-location button is hidden entirely, not just left
            // without a listener.
            if (holder.btnDeleteLocation != null){
                if (!this.checklistResponse.isCompleted()) {
                    holder.btnDeleteLocation.setOnClickListener(holder);
                } else {
                    holder.btnDeleteLocation.setVisibility(View.GONE);
                }
            }

            holder.linearLayoutMathOperation = holder.scaleContainer.findViewById(R.id.linearLayoutMathOperation);
            // For math-operation items on open checklists, the operation panel becomes clickable.
            // When no value is stored, the field either shows the error hint (if the last
            // calculation failed) or is locked so its value can come only from the operation.
            if (holder.linearLayoutMathOperation != null && item.isHasMathOperation()) {

                if (!this.checklistResponse.isCompleted()) {
                    holder.linearLayoutMathOperation.setOnClickListener(holder);
                    holder.linearLayoutMathOperation.setVisibility(View.VISIBLE);
                    if (itemResponse == null || itemResponse.getResponse() == null || itemResponse.getResponse().isEmpty()) {
                        if (itemResponse != null && itemResponse.isHasMathError()) {
                            holder.inputText.setHint(R.string.itemMathOperationError);

                        } else {
                            holder.inputText.setFocusable(false);
                            holder.inputText.setFocusableInTouchMode(false);
                            holder.inputText.setLongClickable(false);
                            holder.inputText.setClickable(false);
                        }
                    }
                }
            }

            holder.linearLayoutSiengeContent = holder.scaleContainer.findViewById(R.id.linearLayoutContentSienge);
            if (holder.linearLayoutSiengeContent != null) {
                // When the layout has a Sienge content area, its own business-logic class fills
                // it.
                SiengeServiceBL.processSiengeServiceItem(context, holder.linearLayoutSiengeContent, item, checklistResponse, holder.optionsContainer);
            }

            // Sensors are handled last so they see holder.inputText as set above.
            this.inflateSensors(item, holder, this.checklistResponse.isCompleted());

        }

        // With no scale layout, the response processor still runs, using the holder's current
        // input field reference.
        if (scaleLayout == 0) {
            Runnable runnable;
            if (item.getScale() == QuestionType.PRODUCT.code && mClickListener != null) {
                runnable = () -> {
                    mClickListener.onProductSavedViaTextField(item);
                };
            } else {
                runnable = null;
            }
            ItemBL.processInputItemResponseStatic(holder.inputText, item, checklistResponse.getId(), holder.parentView, holder.optionsContainer, runnable);
        }

        // Runs for every item; it returns at once unless the scale is PRODUCT.
        this.inflateProductList(item, itemResponse, holder);
    }

    /**
     * Wires the AI attachment layout for AI-enabled items: attach buttons, thumbnail, manual-entry
     * notice, validation buttons for numeric scales, and the feedback card. It sets
     * holder.inputText to the AI text field; inflateScale later replaces that reference when it
     * finds a plain field. Items without AI only get the feedback card hidden.
     */
    private void inflateScaleWithAI(@NonNull MyViewHolder holder, Item item, ItemResponse itemResponse) {
        if(item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled()) {
            // Captured at bind time and passed to the text-change callback below. That callback
            // reports this value even if the row moves later.
            int position = holder.getBindingAdapterPosition();

            holder.containerItemAITagText.setVisibility(View.VISIBLE);

            // attach button with NA
            holder.attachIaButtonWithNA = holder.scaleContainer.findViewById(R.id.btnImageAttachWithNa);

            // Process attach button "Anexar resposta"
            holder.attachIaButton = holder.scaleContainer.findViewById(R.id.btnImageAttachAi);
            if (holder.attachIaButton != null) {
                if (!this.checklistResponse.isCompleted()) {
                holder.attachIaButton.setOnClickListener(holder);
                }
            }

            holder.yesNoBody = holder.scaleContainer.findViewById(R.id.yesNoBody);
            // Process thumb image
            holder.aiThumbnailContainer = holder.scaleContainer.findViewById(R.id.aiThumbnailContainer);
            holder.ivAiPic = holder.scaleContainer.findViewById(R.id.ivAiPic);;
            holder.tvDataEnteredManually = holder.scaleContainer.findViewById(R.id.tvDataEnteredManually);;


            // EditText label feedback
            holder.inputText = holder.scaleContainer.findViewById(R.id.inputTextAi);

            // Button revalidate with AI
            View btnValidateWithAi = holder.scaleContainer.findViewById(R.id.btnValidateWithAi);
            if (btnValidateWithAi != null) {
                if (!this.checklistResponse.isCompleted()) {
                btnValidateWithAi.setOnClickListener(holder);
                }
            }

            // Elementos de feedback
            View btnAnswerValidated = holder.scaleContainer.findViewById(R.id.btnAnswerValidated);
            View btnAnswerDivergent = holder.scaleContainer.findViewById(R.id.btnAnswerDivergent);
            View tvAiValidationLabel = holder.scaleContainer.findViewById(R.id.tvAiValidationLabel);
            View tvAiAttemptsLabel = holder.scaleContainer.findViewById(R.id.tvAiAttemptsLabel);

            // Configurar visibilidade dos botões de feedback baseado na escala e tentativas
            if (asList(QuestionType.MONETARY.code, QuestionType.INT.code, QuestionType.FLOAT.code, QuestionType.PERCENTAGE.code).contains(item.getScale())) {
                // Numeric AI scales show the validation buttons in the state
                // setInitialAiValidationButtonState derives from the saved response.
                setInitialAiValidationButtonState(
                        itemResponse,
                        btnValidateWithAi,
                        btnAnswerValidated,
                        btnAnswerDivergent,
                        tvAiValidationLabel,
                        tvAiAttemptsLabel
                );
                // Bloquear campo numérico se a resposta foi validada pela IA ou se o número de tentativas foi atingido
                if (itemResponse != null && (
                        Boolean.TRUE.equals(itemResponse.getAnswerWithAiFeedBack()) ||
                                !itemResponse.hasAttemptsRemaining()
                )) {
                    // The numeric field is disabled once the AI has confirmed the value, or when a
                    // divergent result leaves no attempts remaining.
                    EditText inputText = holder.scaleContainer.findViewById(R.id.inputText);
                    if (inputText != null) {
                        inputText.setEnabled(false);
                    }
                }
                
                EditText numericInput = holder.scaleContainer.findViewById(R.id.inputText);
                setupNumericInputTextWatcherForAiValidation(
                        numericInput,
                        itemResponse,
                        btnValidateWithAi,
                        btnAnswerValidated,
                        btnAnswerDivergent,
                        tvAiValidationLabel
                );
            }

            // Attach buttons are enabled only while the checklist is open, but their click
            // listeners are set either way.
            boolean editable = !this.checklistResponse.isCompleted();
            if (holder.inputText != null) {
                holder.inputText.setVisibility(View.VISIBLE);

                // The watcher reports an edit to the host only when the field had text before and
                // that text changed. From "" to "a" nothing is reported; from "abc" to "ab"
                // onAiEditTextChanged fires with the bind-time response and position. The notice
                // then reads as manual entry, or as no data when the text is cleared.
                holder.inputText.addTextChangedListener(new TextWatcher() {
                    private String previousText = holder.inputText.getText().toString();

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        previousText = s.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String currentText = s.toString();
                        if (!previousText.isEmpty() && !currentText.equals(previousText)) {
                            textChangedListener.onAiEditTextChanged(
                                    currentText,
                                    holder.view,
                                    holder.scaleContainer,
                                    item,
                                    itemResponse,
                                    position
                            );
                            holder.tvDataEnteredManually.setText(context.getString(R.string.dataEnteredManually));
                            holder.tvDataEnteredManually.setVisibility(View.VISIBLE);
                            previousText = currentText;
                        }

                        if(currentText.isEmpty()){
                            holder.tvDataEnteredManually.setVisibility(View.VISIBLE);
                            holder.tvDataEnteredManually.setText(context.getString(R.string.emptyDataEnteredManually));
                        } else {
                            holder.tvDataEnteredManually.setText(context.getString(R.string.dataEnteredManually));
                        }
                    }
                });
            }

            if (holder.attachIaButton != null) {
                holder.attachIaButton.setEnabled(editable);
                holder.attachIaButton.setOnClickListener(holder);
            }

            if (holder.attachIaButtonWithNA != null) {
                holder.attachIaButtonWithNA.setEnabled(editable);
                holder.attachIaButtonWithNA.setOnClickListener(holder);
            }

            if (holder.ivAiPic != null) {
                holder.ivAiPic.setOnClickListener(holder);
            }

            try {
                // Se já existe uma resposta e ela foi preenchida pelo AI, mostrar a imagem real
                ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());

                // With no saved response, an in-memory placeholder carries the checklist response
                // and item ids, so the file lookup and the label logic have an object to work
                // with. The date and visible flag are also set on an existing response object;
                // nothing here saves it.
                ItemResponse response = itemResponse;
                try {
                    if (response == null) {
                        response = new ItemResponse();
                        response.setChecklistResponseId(checklistResponse.getId());
                        response.setItemId(item.getId());
                        response.setItem(item);
                    }
                    response.setDate(new Date());
                    response.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response == null) {
                    return;
                }

                // Se a pergunta é de texto, verificar se foi preenchida manualmente pelo usuário
                if (holder.tvDataEnteredManually != null) {
                    // Text scales show the manual label for manual completion, and an empty answer
                    // overrides it with the no-data label. Other scales read option 0 as empty,
                    // and hide the notice when the option was chosen by the AI rather than by
                    // hand.
                    if (item.getScale() == QuestionType.TEXT.code || item.getScale() == QuestionType.LONG_TEXT.code){

                        // Se od dados foram preenchidos manualmente, sempre mostrar o indicador
                        if (response.isIaManualCompletion()) {
                            holder.tvDataEnteredManually.setText(context.getString(R.string.dataEnteredManually));
                        }

                        // Se a resposta estiver vazia, mostrar o indicador que não há dados
                        if (response.getResponse() == null || response.getResponse().isEmpty()) {
                            holder.tvDataEnteredManually.setText(context.getString(R.string.emptyDataEnteredManually));
                        }

                    } else {
                        holder.tvDataEnteredManually.setText(response.getOption() == 0 ? R.string.emptyDataEnteredManually : R.string.dataEnteredManually);
                        // Esconder o indicador quando há opção marcada que não foi preenchida manualmente
                        if(response.getOption() != 0 && !response.isIaManualCompletion()){
                            holder.tvDataEnteredManually.setVisibility(View.GONE);
                        } else {
                            holder.tvDataEnteredManually.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // A response file flagged as from the AI switches the row to its filled state: the
                // answer text shows, the buttons are relabelled to change attachments, the
                // thumbnail loads at 60 px, and the with-N/A attach button hides for items that
                // allow N/A.
                ItemResponseFile itemResponseFile = itemResponseFileBL.getItemResponseFileByResponseIdFromIA(response.getId());
                if (itemResponseFile != null && itemResponseFile.isFromAI()) {

                    if (holder.inputText != null) {
                        holder.inputText.setVisibility(View.VISIBLE);
                        holder.inputText.setText(response.getResponse());
                    }

                    if (holder.attachIaButton != null)
                        holder.attachIaButton.setText(R.string.changeAttachments);

                    if (holder.attachIaButtonWithNA != null)
                        holder.attachIaButtonWithNA.setText(R.string.changeAttachments);

                    if (holder.yesNoBody != null)
                        holder.yesNoBody.setVisibility(View.VISIBLE);

                    if (holder.aiThumbnailContainer != null)
                        holder.aiThumbnailContainer.setVisibility(View.VISIBLE);

                    if (holder.ivAiPic != null)
                        Glide.with(MyApplication.getAppContext())
                                .load(new File(itemResponseFile.getLocalFile()))
                                .override(60)
                                .into(holder.ivAiPic);

                    if (holder.attachIaButton != null)
                        holder.attachIaButton.setVisibility(View.VISIBLE);

                    if (item.isNotApply() && holder.attachIaButtonWithNA != null)
                        holder.attachIaButtonWithNA.setVisibility(View.GONE);

                } else {
                    // Status vazio: ainda não foram preenchidos dados
                    if (holder.tvDataEnteredManually != null)
                        holder.tvDataEnteredManually.setVisibility(View.GONE);

                    if (holder.imageAttachAiText != null)
                        holder.imageAttachAiText.setText(R.string.text_attach_ai);

                    if (holder.imageAttachAiTextWithNa != null)
                        holder.imageAttachAiTextWithNa.setText(R.string.text_attach_ai);

                    if (holder.yesNoBody != null)
                        holder.yesNoBody.setVisibility(View.GONE);

                    if (holder.aiThumbnailContainer != null)
                        holder.aiThumbnailContainer.setVisibility(View.GONE);

                    if (holder.attachIaButton != null)
                        holder.attachIaButton.setVisibility(View.GONE);

                    // In the empty state, which attach button shows depends on whether the item
                    // allows N/A.
                    if (item.isNotApply()) {
                        // Se a pergunta NÃO aplica, mostrar o botão "Adicionar anexos" (Apenas NA)
                        if (holder.attachIaButtonWithNA != null)
                            holder.attachIaButtonWithNA.setVisibility(View.VISIBLE);
                    } else {
                        // Se a pergunta aplica, mostrar o botão "Adicionar anexos"
                        if (holder.attachIaButton != null)
                            holder.attachIaButton.setVisibility(View.VISIBLE);
                    }
                }

                // Manter yesNoBody VISÍVEL se o checklist foi finalizado (para poder visualizar as imagens)
                if (holder.yesNoBody != null && this.checklistResponse.isCompleted())
                    holder.yesNoBody.setVisibility(View.VISIBLE);

                // Configurar o box de feedback do AI
                setupAiFeedbackCard(holder, item, response, itemResponseFile);

            } catch (SQLException e) {
                e.printStackTrace();
            }

        } else {
            // feedback box
            View aiFeedbackCard = holder.scaleContainer.findViewById(R.id.card_ai_feedback);
            if (aiFeedbackCard != null) {
                aiFeedbackCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sensor-enabled items get their sensor panel filled by SensorsBL: YES_NO scales use the scale
     * container, and other scales use the sensor panel plus the input field. The device and sensor
     * pickers send clicks to the holder and are disabled on completed checklists. When offline,
     * non-empty text changes are reported to the host as sensor values.
     */
    private void inflateSensors(Item item, MyViewHolder holder, Boolean itemCompleted) {
        holder.linearLayoutSensorsContent = holder.scaleContainer.findViewById(R.id.linearLayoutContentSensors);

        if (holder.linearLayoutSensorsContent == null || item.getItemAnswerWithSensors() == null || !item.getItemAnswerWithSensors().isEnabled()) {
            ItemBL.processItemScale(item, this.checklist.isVoiceFillEnabled());
            return;
        }

        switch (QuestionType.fromCodeOrDefault(item.getScale())) {
            case YES_NO:
                SensorsBL.processSensorContentForYesNo(holder.scaleContainer, holder.scaleContainer.findViewById(R.id.textViewDescription), item, this.checklistResponse, holder.optionsContainer);
                break;
            default:
                SensorsBL.processSensorContentForInputText(holder.linearLayoutSensorsContent, holder.scaleContainer.findViewById(R.id.textViewDescription), holder.inputText, item, this.checklistResponse, holder.optionsContainer);
                break;
        }


        holder.linearLayoutSpinnerDevices = holder.linearLayoutSensorsContent.findViewById(R.id.linearLayoutSpinnerDevices);
        holder.linearLayoutSpinnerDevices.setOnClickListener(holder);

        holder.linearLayoutSpinnerSensors = holder.linearLayoutSensorsContent.findViewById(R.id.linearLayoutSpinnerSensors);
        holder.linearLayoutSpinnerSensors.setOnClickListener(holder);

        AppCompatImageView devicesTrashIcon = holder.linearLayoutSensorsContent.findViewById(R.id.after_devices_trash);
        if (devicesTrashIcon != null) {
            devicesTrashIcon.setOnClickListener(holder);
        }

        AppCompatImageView sensorsTrashIcon = holder.linearLayoutSensorsContent.findViewById(R.id.after_sensors_trash);
        if (sensorsTrashIcon != null) {
            sensorsTrashIcon.setOnClickListener(holder);
        }

        if (holder.linearLayoutSpinnerDevices != null) {
            holder.linearLayoutSpinnerDevices.setEnabled(!itemCompleted);
            holder.linearLayoutSpinnerSensors.setEnabled(!itemCompleted);
        }

        // Offline only: each change that leaves text in the field reports the value through
        // onEditTextChangedWithSensors. isNetworkAvailable is unboxed here, so it must have been
        // set before a sensor row binds.
        if (!isNetworkAvailable) {
            if (holder.inputText != null) {
                holder.inputText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (textChangedListener != null) {
                            if (item.getItemAnswerWithSensors() != null && s.length() > 0) {
                                textChangedListener.onEditTextChangedWithSensors(item.getId(), checklistResponse.getId(), holder.inputText, s.toString());
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        }

        // A final pass shows or hides this row's views according to connectivity and the checklist
        // response.
        SensorsBL.setViewsBasedOnInternetConnection(holder.view, isNetworkAvailable, checklistResponse);
    }

    /**
     * Makes the field read-only without disabling it: removing the key listener blocks typing
     * while the text stays selectable and focusable for copying, and half opacity marks it as
     * locked.
     */
    private void setEditTextReadOnly(EditText editText) {
        editText.setKeyListener(null);
        editText.setTextIsSelectable(true);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setLongClickable(true);
        editText.setAlpha(0.5f);
    }

    /**
     * Fills the area header on the first row and copies the title into the image-type container
     * when one is set. Decoding the category image here also sets widthBitmap and heightBitmap
     * through scaleBitmap, which marker placement relies on. The first call also computes the area
     * score.
     */
    private void populateHeader(MyViewHolder holder) {
        View convertView = holder.itemView;

        ImageView imageScaleDetail = convertView.findViewById(R.id.imgScaleDetail);
        ConstraintLayout constraintLayout = convertView.findViewById(R.id.linearLayoutHeader);
        TextView textViewCategory = convertView.findViewById(R.id.textViewCategoryTitle);
        TextView textViewDescription = convertView.findViewById(R.id.textViewCategoryDescription);
        textViewCategoryPoints = convertView.findViewById(R.id.textViewCategoryPoints);
        ImageView imgMoreActionArea = convertView.findViewById(R.id.imgMoreActionArea);

        // Removes the click listener from the header copy inside the image container.
        if (linearLayoutTypeImageContainer != null) {
            linearLayoutTypeImageContainer.findViewById(R.id.linearLayoutHeader).setOnClickListener(null);

            TextView textViewCategory2 = linearLayoutTypeImageContainer.findViewById(R.id.textViewCategoryTitle);
            textViewCategory2.setText(this.category.getName());
        }

        // begin by hiding description views
        textViewDescription.setVisibility(View.GONE);
        imageScaleDetail.setVisibility(View.GONE);

        // populate header
        textViewCategory.setText(this.category.getName());

        // add description when needed
        if (this.category.getDescription() != null && !this.category.getDescription().isEmpty()) {
            textViewDescription.setText(this.category.getDescription());
            textViewDescription.setVisibility(View.VISIBLE);
            imageScaleDetail.setVisibility(View.VISIBLE);
        }

        // setup listener for showing and hiding description on click
        imageScaleDetail.setOnClickListener(v -> {
            // expand/shrink label
            if (textViewDescription.getVisibility() == View.VISIBLE) {
                AnimatorUtil.animateViewVisibility(textViewDescription, View.GONE);
                imageScaleDetail.setImageResource(R.drawable.new_area_detail_gray);
            } else {
                AnimatorUtil.animateViewVisibility(textViewDescription, View.VISIBLE);
                imageScaleDetail.setImageResource(R.drawable.new_area_up_green);
            }
        });

        // process color
        try {
            // Recolours the main header, then the image container's header. When no image
            // container was set, requireNonNull throws after the first recolour and the catch
            // absorbs it.
            if (SessionManager.getSystemColor() != null && SessionManager.getSystemColor().length() > 3) {
                ScreenUtils screenUtils = new ScreenUtils(SessionManager.getSystemColor(), null);
                screenUtils.changeLayoutLightColor(constraintLayout);
                screenUtils.changeLayoutLightColor((RelativeLayout) Objects.requireNonNull(linearLayoutTypeImageContainer).findViewById(R.id.linearLayoutHeader));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        imgMoreActionArea.setVisibility(View.GONE);

        // The more-actions icon appears outside satisfaction surveys and search when the area has
        // an action plan or the checklist allows answering all items.
        if (!this.checklist.isSatisfactionSurvey() && !isFromSearch && (category.isHasActionPlanCategory() || this.checklist.hasAnswerAll())) {
            imgMoreActionArea.setVisibility(View.VISIBLE);
            imgMoreActionArea.setOnClickListener(v -> {
                mClickListener.onAreaMoreActionsClicked(category.getName(), category.getId(), checklistResponse);
            });
        }

        // For image-type areas the image view is shown, and the file, if it exists, is decoded and
        // scaled to the screen. A missing file leaves the image empty and the marker size at its
        // previous values.
        if (this.category.isImageType() && this.category.getImageLocal() != null && !this.category.getImageLocal().equals("") && !isFromSearch) {

            this.relativeLayoutImageType.setVisibility(View.VISIBLE);
            File file = new File(this.category.getImageLocal());

            if (file.exists()) {
                AnimationDrawable drawableTransition = new AnimationDrawable();
                drawableTransition.start();
                try {
                    this.imageCategory = this.relativeLayoutImageType.findViewById(R.id.categoryImage);

                    // If opening the stream fails after the exists check, the error is printed and
                    // the image stays unset.
                    this.imageCategory.setImageBitmap(scaleBitmap(BitmapFactoryInstrumentation.decodeStream(new FileInputStream(file))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }


            }
        }

        if (firstCall) {
            this.updateCurrentPoints();
            firstCall = false;
        }
    }

    /**
     * Shows the sub-area header with its title and a points view tagged with the category id;
     * showSubCategoryScore later finds that view by this tag. Any exception hides the header
     * again.
     */
    private void putSubCategory(Item item, MyViewHolder holder) {
        try {
            Category category = item.getCategory();

            if (item.getScale() == -1) {
                holder.containerItemGlobal.setVisibility(View.GONE);
            }

            holder.linearLayoutSubCategory.setVisibility(View.VISIBLE);
            holder.txtSubcategoryTitle.setText(category.getName());
            holder.txtSubcategoryPoints.setTag(category.getId());

            holder.btnSubAreaMoreOptions.setVisibility(View.GONE);
            // Sub-area actions need a checklist that is not a survey and allows answering all
            // items. Unlike the main header, an action plan on the category is not enough by
            // itself.
            if (!this.checklist.isSatisfactionSurvey() && this.checklist.hasAnswerAll()) {
                holder.btnSubAreaMoreOptions.setVisibility(View.VISIBLE);
                holder.btnSubAreaMoreOptions.setOnClickListener(v -> {
                    mClickListener.onAreaMoreActionsClicked(category.getName(), category.getId(), checklistResponse);
                });
            }

            this.showSubCategoryScore(category.getId(), holder.itemView);
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtSubcategoryTitle.setText("");
            holder.linearLayoutSubCategory.setVisibility(View.GONE);
        }
    }

    /**
     * Fits the bitmap to the screen and stores the resulting size in widthBitmap and heightBitmap.
     * A portrait or square image on a landscape screen is fitted to the height; every other case
     * is fitted to the width. Example: 1000x2000 on a 1920x1080 screen gives height 1080 and width
     * 1000/(2000/1080) = 540. Example: 2000x1000 on a 1080-wide screen gives ratio 1.85, width
     * 1080 and height 540.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        widthBitmap = bitmap.getWidth();
        heightBitmap = bitmap.getHeight();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightDisplay = displayMetrics.heightPixels;
        int widthDisplay = displayMetrics.widthPixels;

        int originalWidth = widthBitmap;
        int originalHeight = heightBitmap;

        if (originalWidth <= originalHeight && widthDisplay >= heightDisplay) {//fit the bitmap to the display height
            if (originalHeight > originalWidth) {
                heightBitmap = heightDisplay;
                widthBitmap = (int) (originalWidth / ((float) originalHeight / heightDisplay));
            } else {
                // A square image on a landscape screen is stretched to the full display size.
                heightBitmap = heightDisplay;
                widthBitmap = widthDisplay;
            }
        } else {//fit the bitmap to the display width
            float ratio = (float) originalWidth / widthDisplay;
            widthBitmap = widthDisplay;
            heightBitmap = (int) (originalHeight / ratio);
        }

        return Bitmap.createScaledBitmap(bitmap, widthBitmap, heightBitmap, true);
    }

    /**
     * Configura o estado inicial dos botões de feedback do AI baseado no estado atual e tentativas
     */
    private void setInitialAiValidationButtonState(ItemResponse itemResponse, View btnValidateWithAi, 
                                                   View btnAnswerValidated, View btnAnswerDivergent, 
                                                   View tvAiValidationLabel, View tvAiAttemptsLabel) {
        // States: no response, or a response without text or without an AI id, shows only the
        // validate button. A result the AI validated shows the validated button and label. A
        // divergent result shows the divergent button and label, plus the attempts notice once no
        // attempts remain.
        if (itemResponse == null) {
            // Sem resposta: mostrar botão "Revalidar" e esconder feedback
            setViewVisibility(btnValidateWithAi, View.VISIBLE);
            setViewVisibility(btnAnswerValidated, View.GONE);
            setViewVisibility(btnAnswerDivergent, View.GONE);
            setViewVisibility(tvAiValidationLabel, View.GONE);
            setViewVisibility(tvAiAttemptsLabel, View.GONE);
            return;
        }

        String answerWithAiId = itemResponse.getAnswerWithAiId();
        Boolean feedback = itemResponse.getAnswerWithAiFeedBack();
        boolean hasResponse = itemResponse.getResponse() != null && !itemResponse.getResponse().isEmpty();
        boolean hasAiId = answerWithAiId != null && !answerWithAiId.isEmpty();

        if (hasResponse && hasAiId) {
            // Null feedback counts as divergent, since only Boolean.TRUE selects the validated
            // state.
            if (Boolean.TRUE.equals(feedback)) {
                // Resposta validada pela IA: mostrar "Resposta validada"
                setViewVisibility(btnValidateWithAi, View.GONE);
                setViewVisibility(btnAnswerValidated, View.VISIBLE);
                setViewVisibility(btnAnswerDivergent, View.GONE);
                setViewVisibility(tvAiValidationLabel, View.VISIBLE);
                setViewVisibility(tvAiAttemptsLabel, View.GONE);
            } else {
                // Resposta divergente: mostrar "Resposta divergente"
                setViewVisibility(btnValidateWithAi, View.GONE);
                setViewVisibility(btnAnswerValidated, View.GONE);
                setViewVisibility(btnAnswerDivergent, View.VISIBLE);
                setViewVisibility(tvAiValidationLabel, View.VISIBLE);
                if (itemResponse.hasAttemptsRemaining()) {
                    setViewVisibility(tvAiAttemptsLabel, View.GONE);
                } else {
                    setViewVisibility(tvAiAttemptsLabel, View.VISIBLE);
                }
            }
        } else {
            // Nenhuma resposta: mostrar botão "Revalidar" e esconder feedback
            setViewVisibility(btnValidateWithAi, View.VISIBLE);
            setViewVisibility(btnAnswerValidated, View.GONE);
            setViewVisibility(btnAnswerDivergent, View.GONE);
            setViewVisibility(tvAiValidationLabel, View.GONE);
            setViewVisibility(tvAiAttemptsLabel, View.GONE);
        }
    }

    /**
     * Helper método para definir visibilidade de view de forma segura
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Configura o box de feedback explicativo do AI com funcionalidade expansível
     */
    private void setupAiFeedbackCard(@NonNull MyViewHolder holder, Item item, ItemResponse itemResponse, ItemResponseFile itemResponseFile) {
        // The card shows only for an AI-produced file with an AI id, a response not completed
        // manually, and non-empty feedback text. It starts collapsed with the icon at 0 degrees;
        // tapping the header toggles the text and turns the icon to 180 degrees and back.
        try {
            View aiFeedbackCard = holder.scaleContainer.findViewById(R.id.card_ai_feedback);

            if (aiFeedbackCard == null) {
                return;
            }

            // Verificar se AI foi preenchido manualmente
            if ( itemResponseFile == null || itemResponse == null || itemResponse.getAnswerWithAiId() == null || itemResponse.isIaManualCompletion()) {
                aiFeedbackCard.setVisibility(View.GONE);
                return;
            }

            String feedbackText = itemResponse.getAiFeedbackText();
            if (feedbackText == null || feedbackText.isEmpty()) {
                aiFeedbackCard.setVisibility(View.GONE);
                return;
            }

            aiFeedbackCard.setVisibility(View.VISIBLE);

            LinearLayout headerLayout = aiFeedbackCard.findViewById(R.id.layout_ai_feedback_header);
            TextView tvFeedbackText = aiFeedbackCard.findViewById(R.id.tv_ai_feedback_text);
            ImageView ivExpandIcon = aiFeedbackCard.findViewById(R.id.iv_expand_icon);

            if (tvFeedbackText != null) {
                tvFeedbackText.setText(feedbackText);
                tvFeedbackText.setVisibility(View.GONE);
            }
            
            if (ivExpandIcon != null) {
                ivExpandIcon.setVisibility(View.VISIBLE);
                ivExpandIcon.setRotation(0);
            }
            
            if (headerLayout != null) {
                headerLayout.setOnClickListener(v -> {
                    if (tvFeedbackText != null && ivExpandIcon != null) {
                        try {
                            if (tvFeedbackText.getVisibility() == View.GONE) {
                                tvFeedbackText.setVisibility(View.VISIBLE);
                                ivExpandIcon.setRotation(180);
                            } else {
                                tvFeedbackText.setVisibility(View.GONE);
                                ivExpandIcon.setRotation(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configura o TextWatcher para o campo numérico que limpa o estado do AI quando modificado
     * após uma validação. Reseta os botões para realizar nova validação.
     */
    private void setupNumericInputTextWatcherForAiValidation(EditText inputText, ItemResponse itemResponse,
                                                            View btnValidateWithAi, View btnAnswerValidated,
                                                            View btnAnswerDivergent, View tvAiValidationLabel) {
        // Not attached on completed checklists. The watcher compares each change with the text
        // just before it, and checks the response captured at bind. Editing a divergent answer
        // with attempts left brings back the validate button and hides the feedback. A validated
        // answer, or one with no attempts left, keeps its buttons. Changes starting from empty
        // text are ignored.
        if (inputText == null || this.checklistResponse.isCompleted()) {
            return;
        }

        inputText.addTextChangedListener(new TextWatcher() {
            private String previousText = inputText.getText() != null ? inputText.getText().toString() : "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentText = s.toString();
                if (!currentText.equals(previousText) && !previousText.isEmpty()) {
                    // Texto anterior foi alterado
                    if (itemResponse != null) {
                        // Se a resposta foi divergente e há tentativas restantes,
                        // permitir nova validação ao editar
                        if (Boolean.FALSE.equals(itemResponse.getAnswerWithAiFeedBack()) &&
                                itemResponse.hasAttemptsRemaining()) {
                            setViewVisibility(btnValidateWithAi, View.VISIBLE);
                            setViewVisibility(btnAnswerDivergent, View.GONE);
                            setViewVisibility(btnAnswerValidated, View.GONE);
                            setViewVisibility(tvAiValidationLabel, View.GONE);
                        }
                    }
                    previousText = currentText;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
    }

    /**
     * Fecha o teclado quando o usuário toca fora do EditText
     */
    private void setupTouchListenerToClearFocus(View view) {
        // Returns false so the touch still reaches the row's own handlers. Only ACTION_DOWN while
        // an EditText has focus clears that focus and hides the keyboard.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View currentFocus = ((Activity) context).getCurrentFocus();
                if (currentFocus != null && currentFocus instanceof EditText) {
                    currentFocus.clearFocus();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Linear scan returning the first position with the given item id, or -1 when no item has it.
     */
    public int getItemPosition(int itemId) {
        return IntStream.range(0, items.size())
                .filter(i -> items.get(i).getId() == itemId)
                .findFirst()
                .orElse(-1);
    }

    /**
     * Each position is its own view type; onCreateViewHolder relies on this to give position 0 the
     * header layout.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    /**
     * For PRODUCT items, underlines the add-product link. The link shows enabled when adding is
     * allowed and the device is connected, disabled with a help text when offline, and hidden when
     * adding is not allowed. It then wires the scan, picker, info and trash controls, and switches
     * between the selection panel and the selected-product panel depending on whether the response
     * has an option extra.
     */
    public void inflateProductList(Item item, ItemResponse itemResponse, MyViewHolder holder) {
        if (item != null && item.getScale() == QuestionType.PRODUCT.code) {
            TextView textSelectProduct = holder.scaleContainer.findViewById(R.id.textViewSelectProduct);
            TextView textViewProductSpinnerHelp = holder.scaleContainer.findViewById(R.id.textViewProductSpinnerHelp);
            if (textSelectProduct != null && textViewProductSpinnerHelp != null) {
                String underline = textSelectProduct.getText().toString();

                SpannableString content = new SpannableString(underline);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

                textSelectProduct.setText(content);

                // itemResponse may be null here. Adding products needs an open checklist, an
                // unblocked response, a scale that allows new records, and a connection. Offline
                // the link is shown disabled with a help text.
                if (checklistResponse.isCompleted() || (itemResponse != null && itemResponse.isWorkflowBlock()) || !item.isScaleProductCanAddRecord()) {
                    textSelectProduct.setVisibility(View.GONE);
                    textViewProductSpinnerHelp.setVisibility(View.GONE);

                } else if (ConnectivityChecker.isConnected()) {
                    textSelectProduct.setEnabled(true);
                    textSelectProduct.setTextColor(ContextCompat.getColor(context, R.color.color_green));
                    textSelectProduct.setVisibility(View.VISIBLE);
                    textViewProductSpinnerHelp.setVisibility(View.GONE);
                    textSelectProduct.setOnClickListener(__ -> {
                        if (mClickListener != null) {
                            mClickListener.onIncludeNewProductClicked(item, holder.itemView);
                        }
                    });

                } else {
                    textSelectProduct.setEnabled(false);
                    textSelectProduct.setTextColor(ContextCompat.getColor(context, android.R.color.darker_gray));
                    textSelectProduct.setVisibility(View.VISIBLE);
                    textViewProductSpinnerHelp.setVisibility(View.VISIBLE);
                }
            }


            holder.btnScanProduct = holder.scaleContainer.findViewById(R.id.linearLayoutScanProduct);

            // The scan button is tinted with the system colour when that colour is longer than
            // three characters. Tinting errors are only printed.
            if (holder.btnScanProduct != null) {
                if (!this.checklistResponse.isCompleted()) {
                    holder.btnScanProduct.setOnClickListener(holder);
                }

                try{
                    String hexaColor = SessionManager.getSystemColor();
                    if (hexaColor != null && hexaColor.length() > 3) {
                        ImageView imageViewCode = holder.btnScanProduct.findViewById(R.id.imageViewIconScanner);
                        TextView textViewCode = holder.btnScanProduct.findViewById(R.id.textViewProductScannerLabel);

                        if (textViewCode != null && imageViewCode != null) {
                            ScreenUtils helper = new ScreenUtils(hexaColor, null);
                            helper.changeTextViewColor(textViewCode, true);
                            helper.changeIcon(imageViewCode.getDrawable());
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            holder.textViewProductSpinner = holder.scaleContainer.findViewById(R.id.textViewProductSpinner);

            if (holder.textViewProductSpinner != null) {
                if (!this.checklistResponse.isCompleted()) {
                    holder.textViewProductSpinner.setOnClickListener(holder);
                }
                // Multiple-choice products also show the selected count and the list controls.
                if (item.isHasMultipleChoice()) {
                    inflateMultipleSelectionProducts(item, holder);
                }
            }

            holder.imageViewProductInfo = holder.scaleContainer.findViewById(R.id.imageViewProductInfo);

            if (holder.imageViewProductInfo != null) {
                holder.imageViewProductInfo.setOnClickListener(holder);
            }

            holder.imageViewProductTrash = holder.scaleContainer.findViewById(R.id.imageViewProductTrash);

            // The trash icon shows only on open checklists whose response is not blocked by
            // workflow.
            if (holder.imageViewProductTrash != null) {
                holder.imageViewProductTrash.setVisibility(View.GONE);
                if(!this.checklistResponse.isCompleted() && !(itemResponse != null && itemResponse.isWorkflowBlock())) {
                    holder.imageViewProductTrash.setVisibility(View.VISIBLE);
                    holder.imageViewProductTrash.setOnClickListener(holder);
                }
            }

            // Configurar LinearLayouts para mostrar estado apropriado
            holder.linearLayoutProductSelection = holder.scaleContainer.findViewById(R.id.linearLayoutProductSelection);
            holder.linearLayoutSelectedProduct = holder.scaleContainer.findViewById(R.id.linearLayoutSelectedProduct);

            if(holder.linearLayoutProductSelection != null && holder.linearLayoutSelectedProduct != null) {
                // A non-zero option extra marks a selected product. Its name and barcode fill the
                // selected panel when ItemBL resolves the product.
                if (itemResponse != null && itemResponse.getOptionExtra() != 0) {
                    // Produto foi selecionado - mostrar layout de produto selecionado
                    holder.linearLayoutProductSelection.setVisibility(View.GONE);
                    holder.linearLayoutSelectedProduct.setVisibility(View.VISIBLE);

                    // Preencher TextViews com informações do produto selecionado
                    Product selectedProduct = ItemBL.getSelectedProduct(itemResponse);
                    if (selectedProduct != null) {
                        holder.textViewProductName = holder.scaleContainer.findViewById(R.id.textViewProductName);
                        if (holder.textViewProductName != null) {
                            holder.textViewProductName.setText(selectedProduct.getName());
                        }

                        holder.textViewProductCode = holder.scaleContainer.findViewById(R.id.textViewProductCode);
                        if (holder.textViewProductCode != null) {
                            holder.textViewProductCode.setText(String.valueOf(selectedProduct.getBarcode()));
                        }
                    }
                } else {
                    holder.linearLayoutProductSelection.setVisibility(View.VISIBLE);
                    holder.linearLayoutSelectedProduct.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Rebinds every row through a full data-set change, so headers are rebuilt as onBindViewHolder
     * runs again.
     */
    public void notifyChangesAndClearHeadersData() {
        this.notifyDataSetChanged();
    }

    /**
     * Holds the row's fixed views, found once in the constructor, and the controls of the current
     * scale and options, which the bind steps reassign each time they rebuild those containers. It
     * is also the click listener for most inner controls and dispatches by view id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        TextView txtItem;
        TextView txtSubcategoryTitle;
        TextView txtSubcategoryPoints;
        ImageView btnAreaMoreOptions;
        ImageView btnSubAreaMoreOptions;
        RelativeLayout linearLayoutSubCategory;
        LinearLayout scaleContainer;
        LinearLayout optionsContainer;
        ImageView btnTip;
        LinearLayout containerItemText;
        LinearLayout containerTip;
        LinearLayout containerItemGlobal;
        LinearLayout linearLayoutCategorySearchHeader;
        TextView textViewCategory;
        View viewCategory;
        LinearLayout linearLayoutBackToImage;
        Button buttonBackToImage;
        Button buttonDownload;

        Button buttonUnlock;
        LinearLayout linearLayoutContainers;
        LinearLayout linearLayoutUnlock;
        TextView textViewCategoryPoints;
        TextView textViewForSpinner;
        TextView textViewForSpinnerStateOnly;
        TextView textViewForSpinnerState;
        TextView textViewForSpinnerCity;
        TextView textViewTagNew;
        LinearLayout containerItemAITagText;

        LinearLayout containerIdentifierTag;

        EditText inputText;
        ImageButton btnRemoveDate;

        EditText inputTextProduct;
        LinearLayout btnScanProduct;
        TextView textViewProductSpinner;
        ImageView imageViewProductInfo;
        ImageView imageViewProductTrash;
        LinearLayout linearLayoutProductSelection;
        LinearLayout linearLayoutSelectedProduct;
        TextView textViewProductName;
        TextView textViewProductCode;
        ImageView imageViewOCR;
        ImageView imageViewSearchPlate;
        TextView textViewLoadingPlate;
        ImageButton btnScaleQrCode;
        ImageButton btnScaleRegular;
        LinearLayout linearLayoutSiengeContent;
        LinearLayout linearLayoutSensorsContent;
        LinearLayout linearLayoutSpinnerDevices;
        LinearLayout linearLayoutSpinnerSensors;
        LinearLayout linearLayoutMathOperation;
        Button btnOptionComment;
        Button btnOptionPicture;
        Button btnOptionActionplan;
        Button btnOptionAction;
        Button btnOptionTask;
        Button btnOptionSignature;
        ImageButton btnScaleGood;
        ImageButton btnScaleBad;
        ImageButton btnScaleMedal;
        Button btnScaleNa;
        ImageButton btnScaleAlert;
        Button btnScaleGPS;
        Button btnDeleteLocation;
        Button btnScaleNo;
        Button btnScaleYes;
        MaterialButton attachIaButton;
        LinearLayout yesNoBody;
        FrameLayout aiThumbnailContainer;
        ImageView ivAiPic;
        TextView imageAttachAiText;
        TextView imageAttachAiTextWithNa;
        TextView tvDataEnteredManually;
        Button attachIaButtonWithNA;
        View parentView;
        public LinearLayout uploadMediasBanner;

        /**
         * Only the tip button is wired here; the other listeners are attached during bind because
         * their views are rebuilt.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            txtItem =  itemView.findViewById(R.id.txtItem);
            txtSubcategoryTitle =  itemView.findViewById(R.id.txtSubcategoryTitle);
            txtSubcategoryPoints =  itemView.findViewById(R.id.txtSubcategoryPoints);
            btnAreaMoreOptions =  itemView.findViewById(R.id.imgMoreActionArea);
            btnSubAreaMoreOptions =  itemView.findViewById(R.id.subarea_more_options);
            linearLayoutSubCategory =  itemView.findViewById(R.id.subCategoryLayout);
            scaleContainer =  itemView.findViewById(R.id.container_scale);
            optionsContainer =  itemView.findViewById(R.id.optionsContainer);
            btnTip =  itemView.findViewById(R.id.input_options_tip);
            containerItemText =  itemView.findViewById(R.id.containerItemText);
            containerTip =  itemView.findViewById(R.id.containerTip);
            containerItemGlobal =  itemView.findViewById(R.id.containerItemGlobal);
            linearLayoutCategorySearchHeader =  itemView.findViewById(R.id.linearLayoutCategorySearchHeader);
            textViewCategory =  itemView.findViewById(R.id.textViewCategory);
            viewCategory =  itemView.findViewById(R.id.viewCategory);
            linearLayoutBackToImage =  itemView.findViewById(R.id.linearLayoutBackToImage);
            buttonBackToImage =  itemView.findViewById(R.id.buttonBackToImage);
            buttonUnlock =  itemView.findViewById(R.id.btnUnlock);
            linearLayoutContainers =  itemView.findViewById(R.id.linearLayoutContainers);
            linearLayoutUnlock =  itemView.findViewById(R.id.linearLayoutUnlock);
            textViewCategoryPoints =  itemView.findViewById(R.id.textViewCategoryPoints);
            buttonDownload =  itemView.findViewById(R.id.btnDownload);
            containerItemAITagText =  itemView.findViewById(R.id.containerItemAITagText);
            containerIdentifierTag =  itemView.findViewById(R.id.containerIdentifierTag);
            attachIaButton =  itemView.findViewById(R.id.btnImageAttachAi);
            attachIaButtonWithNA = itemView.findViewById(R.id.btnImageAttachWithNa);
            view = itemView;

            btnTip.setOnClickListener(this);

            // Image-type areas set notRecycle in the adapter constructor, so every holder of such
            // an adapter is kept out of the recycle pool.
            if (notRecycle) {
                this.setIsRecyclable(false);
            }

            uploadMediasBanner = itemView.findViewById(R.id.llMediaUploadingHeader);
        }

        /**
         * Looks up the item by layout position and dispatches on the clicked view's id to the
         * matching ClickListener method. Any other id, such as a scale answer button, falls
         * through to itemButtonClicked. Afterwards it closes the keyboard and refreshes the area
         * score and the sub-area score found under the root view. Exceptions are printed and
         * swallowed. Nothing happens while no ClickListener is set.
         */
        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                try {
                    Item item = items.get(getLayoutPosition());
                    view.getRootView();
                    if (item == null || checklistResponse == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.imgMoreActionArea:
                            mClickListener.onAreaMoreActionsClicked(item.getCategory().getName(), item.getCategory().getId(), checklistResponse);
                            break;
                        case R.id.btnImageAttachAi:
                        case R.id.btnImageAttachWithNa:
                            // The AI attach, validate and preview callbacks also receive the
                            // adapter position.
                            mClickListener.outlinedButtonImageAttachAiClicked(view, parentView, item, checklistResponse, this.getAdapterPosition());
                            break;
                        case R.id.btnOptionAction:
                            mClickListener.actionButtonClicked(view, parentView, item, checklistResponse);
                            break;
                        case R.id.btnOptionActionplan:
                            mClickListener.actionPlanButtonClicked(view, parentView, item, checklistResponse);
                            break;
                        case R.id.btnOptionComment:
                            mClickListener.commentButtonClicked(view, parentView, item, checklistResponse);
                            break;
                        case R.id.btnOptionPicture:
                            mClickListener.fileButtonClicked(view, parentView, item, checklistResponse);
                            break;
                        case R.id.btnOptionSignature:
                            mClickListener.signatureButtonClicked(view, parentView, item, checklistResponse);
                            break;
                        case R.id.btnOptionTask:
                            mClickListener.taskButtonClicked(view, parentView, item, checklistResponse);
                            break;
                        // The product scan button and the QR button share one host method; the
                        // last argument is true for the product scan button and false for the QR
                        // button.
                        case R.id.linearLayoutScanProduct:
                            mClickListener.itemButtonQrCodeClicked(view, parentView, item, checklistResponse, true);
                            break;
                        case R.id.input_options_tip:
                            mClickListener.tipButtonClicked(view, item);
                            break;
                        case R.id.btnValidateWithAi:
                            mClickListener.onValidateWithAiClicked(view, parentView, item, checklistResponse, this.getAdapterPosition());
                            break;
                        case R.id.btnDeleteLocation:
                            mClickListener.itemButtonDeleteGPSClicked(view, parentView, item, checklistResponse);
                            break;
                        case R.id.btnDownload:
                            mClickListener.downloadChecklist(parentView, checklistResponse);
                            break;
                        case R.id.btnScaleGPS:
                            mClickListener.itemButtonGPSClicked(view, parentView, item, checklistResponse);
                            break;
                        // Passes the unlock button and both containers so the host can swap the
                        // unlock panel for the form.
                        case R.id.btnUnlock:
                            mClickListener.unlockItem(item, buttonUnlock, linearLayoutContainers, linearLayoutUnlock);
                            break;
                        case R.id.btnScaleQrCode:
                            mClickListener.itemButtonQrCodeClicked(view, parentView, item, checklistResponse, false);
                            break;
                        case R.id.after_devices_trash:
                            mClickListener.onSpinnerDevicesTrashClicked(item, parentView);
                            break;
                        // Marker arrow views pass the adapter's category, not the item's category.
                        case R.id.arrowItem:
                            mClickListener.downloadCategoryImage(category, parentView);
                            break;
                        case R.id.imageViewOCR:
                            mClickListener.imageViewOcrClicked(view, parentView, item, checklistResponse);
                            break;
                        case R.id.imageViewProductInfo:
                            mClickListener.onProductInfoClicked(item);
                            break;
                        case R.id.imageViewProductTrash:
                            mClickListener.onProductTrashClicked(item, parentView, optionsContainer);
                            break;
                        case R.id.after_sensors_trash:
                            mClickListener.onSpinnerDeviceSensorsTrashClicked(item, parentView);
                            break;
                        case R.id.ivAiPic:
                            mClickListener.onAiPreviewImageClick(view, parentView, item, checklistResponse, this.getAdapterPosition());
                            break;
                        case R.id.linearLayoutMathOperation:
                            mClickListener.linearLayoutMathOperationClicked(parentView, item, checklistResponse, optionsContainer);
                            break;
                        case R.id.linearLayoutSpinnerDevices:
                            mClickListener.onSpinnerDevicesClicked(item, parentView);
                            break;
                        case R.id.linearLayoutSpinnerSensors:
                            mClickListener.onSpinnerDeviceSensorsClicked(item, parentView);
                            break;
                        case R.id.textViewProductSpinner:
                            mClickListener.onProductTextFieldClicked(item, parentView, optionsContainer);
                            break;
                        default:
                            mClickListener.itemButtonClicked(view, parentView, optionsContainer, item, checklistResponse, getLayoutPosition());
                            break;
                    }

                    MiscUtils.closeKeyboard(view);

                    updateCurrentPoints();
                    if (item.getCategoryId() > 0) {
                        showSubCategoryScore(item.getCategoryId(), view.getRootView());
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        /**
         * When hidden, collapses the row to 0x0; when shown, restores match-parent width and
         * wrap-content height. The existing layout params object is edited and applied again.
         */
        public void setVisibility(boolean show) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (show) {
                param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                param.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(android.view.View.VISIBLE);
            } else {
                itemView.setVisibility(android.view.View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }

    /**
     * Implemented by the host to receive text edits the adapter does not save itself: offline
     * sensor values and manual edits of AI answers.
     */
    public interface TextChangedListener {
        void onEditTextChangedWithSensors(int itemId, int checklistResponseId, View view, String value);

        void onAiEditTextChanged(String newText, View view, View scaleContainer, Item item, ItemResponse itemResponse, int position);
    }

    /**
     * Host callbacks for actions a row cannot complete alone, such as comments, pictures,
     * signatures, scanning, GPS, product and sensor pickers, unlocking, and AI attachment. Each
     * receives the item and, where needed, the row view and the options container.
     */
    public interface ClickListener {
        void unlockItem(Item item, Button button, LinearLayout containers, LinearLayout unlockLayout);

        void downloadChecklist(View view, ChecklistResponse checklistResponse);

        void downloadCategoryImage(Category category, View view);

        void actionButtonClicked(View actionButton, View checklistActivityView, Item item, ChecklistResponse checklistResponse);

        void actionPlanButtonClicked(View actionPlanButton, View checklistActivityView, Item item, ChecklistResponse checklistResponse);

        void commentButtonClicked(View commentButton, View checklistActivityView, Item item, ChecklistResponse checklistResponse);

        void fileButtonClicked(View fileButton, View checklistActivityView, final Item item, ChecklistResponse checklistResponse);

        void itemButtonQrCodeClicked(View qrCodeButton, View checklistActivityView, Item item, ChecklistResponse checklistResponse, boolean scaleBarCodeReader);

        void itemButtonGPSClicked(View GPSButton, View checklistActivityView, Item item, ChecklistResponse checklistResponse);

        void itemButtonDeleteGPSClicked(View deleteGPSButton, View checklistActivityView, Item item, ChecklistResponse checklistResponse);

        void onSpinnerDataChanged(int stateId, int cityId, Item item);

        void signatureButtonClicked(View v, View checklistActivityView, Item item, ChecklistResponse checklistResponse);

        void taskButtonClicked(View taskButton, View checklistActivityView, Item item, ChecklistResponse checklistResponse);

        void onAreaMoreActionsClicked(String title, int identifier, ChecklistResponse checklistResponse);

        void itemButtonClicked(View v, View checklistActivityView, View optionsContainer, Item item, ChecklistResponse checklistResponse, int positionItem);

        void imageViewOcrClicked(View imageViewOCR, View checklistActivityView, Item item, ChecklistResponse checklistResponse);

        void onSeeProductsImageButtonClicked(ChecklistResponse checklistResponse, Item item);

        void onDeleteProductsImageButtonClicked(ChecklistResponse checklistResponse, Item item);

        void onProductTextFieldClicked(Item item, View checklistActivityView, LinearLayout optionsContainer);

        void onIncludeNewProductClicked(Item item, View checklistActivityView);

        void onProductSavedViaTextField(Item item);

        void onProductInfoClicked(Item item);

        void linearLayoutMathOperationClicked(View validateOperation, Item item, ChecklistResponse checklistResponse, View optionsContainer);

        void onProductTrashClicked(Item item, View checklistActivityView, LinearLayout optionsContainer);

        void onSpinnerDevicesClicked(Item item, View checklistActivityView);

        void onSpinnerDeviceSensorsClicked(Item item, View checklistActivityView);

        void onSpinnerDevicesTrashClicked(Item item, View checklistActivityView);

        void onSpinnerDeviceSensorsTrashClicked(Item item, View checklistActivityView);

        void outlinedButtonImageAttachAiClicked(View v, View checklistActivityView, Item item, ChecklistResponse checklistResponse, int position);

        void onAiPreviewImageClick(View v, View checklistActivityView, Item item, ChecklistResponse checklistResponse, int position);

        void onValidateWithAiClicked(View v, View checklistActivityView, Item item, ChecklistResponse checklistResponse, int position);

        void tipButtonClicked(View v, Item item);
    }

    public void setHasDependency(boolean hasDependency) {
        this.hasDependency = hasDependency;
    }

    /**
     * Forwards a state and city selection to the host's onSpinnerDataChanged. A ClickListener must
     * be set first.
     */
    public void proccessDependencyForSpinner(int stateId, int cityId, Item item) {
        mClickListener.onSpinnerDataChanged(stateId, cityId, item);
    }

    /**
     * Marks one item to skip the unlock panel on its next bind; that bind clears the value.
     */
    public void setBackFromQrCodeUnlock(int qrCodeItemId) {
        this.mItemIdBackFromUnlock = qrCodeItemId;
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public void setFromSearch(boolean fromSearch) {
        this.isFromSearch = fromSearch;
    }

    /**
     * Needed before rows bind for image-type areas. populateHeader and the marker code use both
     * the image container and its inner relative layout.
     */
    public void setImageTypeViews(LinearLayout linearLayout) {
        this.linearLayoutTypeImageContainer = linearLayout;
        this.relativeLayoutImageType = linearLayout.findViewById(R.id.containerImageTypeScale);
    }

    /**
     * Rebinds every row so the sensor sections pick up the new state.
     */
    public void setNetworkAvailable(boolean isNetworkAvailable) {
        this.isNetworkAvailable = isNetworkAvailable;
        this.notifyDataSetChanged();
    }

    public void setOnTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /**
     * Finds the sub-area points view by its category-id tag under the given root and writes the
     * partial score into it. Weights are summed per category only when grade sums include weights;
     * otherwise 0 is passed. Returns early when the view is missing or category scores are hidden,
     * and a calculation error hides the view.
     */
    public void showSubCategoryScore(int categoryId, View rootView) {

        TextView textView = rootView.findViewWithTag(categoryId);

        if (textView == null || this.checklist.isShowCategoryScore() == false) {
            return;
        }

        // Example: with weighted grade sums and category items weighing 1.5 and 2.5, the score
        // calculation receives 4.0.
        double totalWeights = SessionManager.hasGradeSumsWeights() ? this.getTotalWeightsSum(categoryId) : 0;

        try {
            textView.setVisibility(View.VISIBLE);
            textView.setTag(categoryId);
            textView.setText(this.partialBL.calculatePartialAreaPoints(categoryId, itemResponseBL, itemResponseOptionBL, categoryResultBL, totalWeights));
        } catch (Exception e) {
            e.printStackTrace();
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Area score for the header. It uses the adapter-wide totalWeights from the constructor, not a
     * per-category sum, and is skipped until populateHeader has supplied textViewCategoryPoints.
     */
    public void updateCurrentPoints() {
        if (textViewCategoryPoints == null || this.checklist.isShowCategoryScore() == false) {
            return;
        }

        try {
            textViewCategoryPoints.setVisibility(View.VISIBLE);
            textViewCategoryPoints.setText(this.partialBL.calculatePartialAreaPoints(this.category.getId(), itemResponseBL, itemResponseOptionBL, categoryResultBL, totalWeights));

        } catch (Exception e) {
            e.printStackTrace();
            textViewCategoryPoints.setVisibility(View.GONE);
        }
    }
}
