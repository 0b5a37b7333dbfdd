/*
 * Binds checklist item widgets to their stored item responses and wraps the item table queries.
 * Most static helpers load the ItemResponse for an item id and checklist response id, create it
 * when absent, and save the new answer through ItemResponseBL. They then call validateInput, which
 * lights the comment, attachment, action, action plan, signature and task buttons that the item's
 * rules or numeric intervals require. With real-time sync on, WorkManagerUtil.syncItem queues the
 * item. Button tags carry state: 0 idle, 1 chosen, 2 filled content. Instance methods reload the
 * item table in transactions committed every 3000 rows.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.adapter.CityChoiceAdapter;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.ChecklistActivity;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.ItemAdapter;
import br.com.rz2.checklistfacil.adapter.MultipleSpinnerAdapter;
import br.com.rz2.checklistfacil.adapter.SingleSpinnerAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScaleResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemOption;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.entity.ItemValidation;
import br.com.rz2.checklistfacil.entity.MathFormula;
import br.com.rz2.checklistfacil.entity.NumericInterval;
import br.com.rz2.checklistfacil.entity.PlateLicense;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.ProductCategory;
import br.com.rz2.checklistfacil.entity.RefundPeriodItemOption;
import br.com.rz2.checklistfacil.entity.SiengeServiceQuantity;
import br.com.rz2.checklistfacil.entity.State;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.extras.StateAdapter;
import br.com.rz2.checklistfacil.kotlin.checklists.services.RecognitionImageInflateScaleService;
import br.com.rz2.checklistfacil.kotlin.enums.MoneyEnum;
import br.com.rz2.checklistfacil.kotlin.utils.mask.EditTextUtils;
import br.com.rz2.checklistfacil.kotlin.validation.domain.di.ValidationEntryPoint;
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemResponseOptionValidationFactoryImpl;
import br.com.rz2.checklistfacil.kotlin.validation.domain.factory.ItemValidationFactory;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.network.retrofit.clients.PlateRestClient;
import br.com.rz2.checklistfacil.network.retrofit.responses.PlateLicenseResponse;
import br.com.rz2.checklistfacil.growthbook.GrowthBookHandler;
import br.com.rz2.checklistfacil.repository.local.ActionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.repository.local.PlateLicenseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductCategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ResponsibleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceQuantityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.StateLocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskEntryPoint;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase;
import br.com.rz2.checklistfacil.utils.ConnectionUtils;
import br.com.rz2.checklistfacil.utils.CurrencyUtil;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.DebounceTextWatcher;
import br.com.rz2.checklistfacil.utils.EditTextUtil;
import br.com.rz2.checklistfacil.utils.MaskUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.MonthYearPickerDialog;
import br.com.rz2.checklistfacil.utils.NumericParserUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import br.com.rz2.checklistfacil.utils.ValidationFields;
import br.com.rz2.checklistfacil.utils.dialog.TimePickerCustomDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.EntryPointAccessors;
import growthbook.FeatureFlags;
import formula.FormulaEvaluator;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.regex.Pattern;
import location.LocationCaptor;
import model.QuestionType;
import validation.brazil.CalendarFormatKt;
import validation.brazil.CnpjValidator;
import validation.brazil.DateFormatsKt;
import validation.brazil.DocumentValidatorKt;

@Instrumented
public class ItemBL extends BusinessLogic {
    /**
     * Resolved once, when the class loads, through Hilt's EntryPoints on the application context.
     * MyApplication must therefore already hold its context before ItemBL is first touched.
     * getTask and processOptionButtonResponse take the task validation use case from it.
     */
    private static final TaskEntryPoint taskEntryPoint = EntryPoints.get(MyApplication.getAppContext(), TaskEntryPoint.class);
    /**
     * Read only by the two repopulate methods, for items that carry fields. Nothing here creates
     * it, so setItemFieldBL must be called before a refresh whose items have fields.
     */
    private ItemFieldBL itemFieldBL;
    /**
     * Same rule as itemFieldBL, for items that carry description videos; set it through
     * setItemVideoBL before such a refresh.
     */
    private ItemVideoBL itemVideoBL;
    private CategoryBL categoryBL;
    /**
     * Filled only by the no-argument constructor; the repository constructor leaves it null.
     */
    ItemValidationFactory itemValidationFactory;

    /**
     * Stores the given repository and sets nothing else, so itemFieldBL, itemVideoBL, categoryBL
     * and itemValidationFactory stay null until they are set.
     */
    public ItemBL(ItemLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    /**
     * Upserts a computed answer by item id. An existing response gets the new text, the math error
     * flag, the automatic-fill mark and a fresh date and updatedAt. A new one is linked to the
     * item loaded by the same id and made visible. Any failure, database errors included, is
     * printed and dropped, so the caller gets no signal.
     */
    public static void createOrUpdateResponse(String response, boolean hasMathError, int idCategoryItemGroupLayoutItem, int checklistResponseId) {

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(idCategoryItemGroupLayoutItem, checklistResponseId);
            Item item = itemBL.getItemFromLocalRepository(idCategoryItemGroupLayoutItem);
            if (itemResponse != null) {
                itemResponse.setResponse(response);
                itemResponse.setHasMathError(hasMathError);
                itemResponse.setAutomaticFilled(true);
                itemResponse.setDate(new Date());
                itemResponse.setUpdatedAt(new Date());
                itemResponseBL.updateResponse(itemResponse);
            } else {
                // Only a new row is made visible here; an existing row keeps the visibility it
                // already has.
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponseId);
                itemResponse.setItemId(idCategoryItemGroupLayoutItem);
                itemResponse.setItem(item);
                itemResponse.setResponse(response);
                itemResponse.setHasMathError(hasMathError);
                itemResponse.setAutomaticFilled(true);
                itemResponse.setDate(new Date());
                itemResponse.setVisible(true);

                itemResponseBL.createResponse(itemResponse, itemBL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleans typed decimal text. It keeps one leading minus, removes every other minus, and drops
     * the last character when the result is not digits with at most one dot or comma. "-1-2" keeps
     * its leading '-' and the rest becomes "12", giving "-12". For "12%" the pattern fails and the
     * '%' is cut, giving "12". A lone "-" or "--" returns "-". Callers pass non-empty text, since
     * charAt(0) would throw on an empty string.
     */
    private static String decimalMask(String text) {
        int len = text.length();
        if (text.length() == 1 && text.equals("-")) {
            return "-";
        }
        if (text.length() == 2 && text.equals("--")) {
            return "-";
        }
        String text2 = text.charAt(0) == '-' ? "-" + text.replaceAll("-", "") : text.replaceAll("-", "");

        // Only one character is removed per call, so "1.2.3" becomes "1.2.", which still fails the
        // pattern.
        if (len > 0 && !Pattern.matches("^-?(\\d+(?:[.,]\\d*)?)$", text2)) {
            text2 = text2.substring(0, len - 1);
        }
        return text2;
    }

    /**
     * Last text the percentage watcher wrote. Being static, it is shared by every percentage
     * field. The watcher compares the new text with it to tell whether the user has just deleted
     * the '%' sign.
     */
    private static String current = "";
    /**
     * Countdown of location callbacks in forced GPS mode. gpsForceLocation sets it to 20 on each
     * start, so two captures running at once share one counter, and each start resets it.
     */
    private static int gpsAttempts = 10;

    /**
     * Saves a response changed by the debounced text watcher. A repository is built per call with
     * the application context. A database error is only logged, and the field keeps showing the
     * text that was not stored.
     */
    private void updateItemResponse(ItemResponse itemResponse) {
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            itemResponseBL.updateResponse(itemResponse);
        } catch (SQLException e) {
            Log.e("ItemBL", "updateItemResponse: ", e);
        }
    }

    /**
     * Any failure gives an empty list instead of an exception, so callers cannot tell an item with
     * no such dependents from a failed query.
     */
    public List<Item> getNotRequiredButComplementIsRequiredItems(int itemId, int checklistResponseId) {
        try {
            return getLocalRepository().getNotRequiredButComplementIsRequiredItems(itemId, checklistResponseId);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<Item>();
        }
    }

    /**
     * The hand-built ItemValidationFactory is replaced at once by the one from the Hilt
     * ValidationEntryPoint, so the field ends up holding the injected factory. A SQLException
     * while building the repositories is rethrown as a RuntimeException.
     */
    public ItemBL() {
        try {
            Context appContext = MyApplication.getAppContext();
            this.localRepository = new ItemLocalRepository(appContext);
            itemValidationFactory = new ItemValidationFactory(
                    new ItemResponseFileLocalRepository(),
                    new ActionPlanResponseLocalRepository(),
                    new SignResponseLocalRepository(),
                    new ActionLocalRepository(appContext),
                    new ItemResponseOptionValidationFactoryImpl()
            );
            itemValidationFactory = (EntryPointAccessors.fromApplication(appContext.getApplicationContext(), ValidationEntryPoint.class)).validationFactory();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Saves a picker value for any scale. DATE and MONTH_AND_YEAR values arrive in the device's
     * local display form and are turned into timestamp strings before storage. getItemResponse and
     * processInputItemResponseStatic turn them back for display. A null item returns at once; any
     * other failure is printed and dropped.
     */
    public static void updateItemResponse(Item item, int checklistResponseId, String formattedResponse) {
        if (item == null) return;

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
            if (item.getScale() == QuestionType.DATE.code && formattedResponse != null) {
                formattedResponse = DateTimeUtil.getTimestampStringFomDateString(formattedResponse);
            }

            if (item.getScale() == QuestionType.MONTH_AND_YEAR.code) {
                formattedResponse = DateTimeUtil.getMonthYearStampStringFomDateString(formattedResponse);
            }

            // An existing row keeps its item link and visibility and only gets the new text and
            // dates. A new row is linked to the item and made visible.
            if (itemResponse != null) {
                itemResponse.setResponse(formattedResponse);
                itemResponse.setDate(new Date());
                itemResponse.setUpdatedAt(new Date());
                itemResponseBL.updateResponse(itemResponse);
            } else {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponseId);
                itemResponse.setItemId(item.getId());
                itemResponse.setItem(item);
                itemResponse.setResponse(formattedResponse);
                itemResponse.setDate(new Date());
                itemResponse.setVisible(true);

                itemResponseBL.createResponse(itemResponse, itemBL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the two-argument overload without a checklist response id. Any failure gives an
     * empty list.
     */
    public List<Item> getNotRequiredButComplementIsRequiredItems(int itemId) {
        try {
            return getLocalRepository().getNotRequiredButComplementIsRequiredItems(itemId);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<Item>();
        }
    }

    /**
     * Restricts a field to signed decimals as the user types. The key listener admits only digits,
     * '.', ',' and '-'; on Samsung devices the input type is also set to number-or-text. The
     * watcher keeps a lone "-" and deletes a '-' typed after the first character. It also removes
     * the last character when the text without dashes is not digits with one optional separator,
     * so "12.3." becomes "12.3". Each delete changes the Editable and runs afterTextChanged again,
     * which stops once the text is valid.
     */
    private static void decimalMask(EditText enter) {
        enter.setKeyListener(DigitsKeyListener.getInstance("0123456789.,-"));
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            enter.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_TEXT);
        }

        enter.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {

                String text = editable.toString();
                int len = text.length();

                if (editable.toString().length() == 1 && text.equals("-")) {
                    return;
                }
                if (editable.toString().length() > 1 && text.charAt(len - 1) == '-') {
                    editable.delete(len - 1, len);
                    return;
                }
                text = text.replace("-", "");

                if (len > 0 && !Pattern.matches("^(\\d+(?:[.,]\\d*)?)$", text)) {
                    editable.delete(len - 1, len);
                }
            }
        });
    }

    /**
     * Same upsert as the id-based overload, but takes the item directly. It then calls
     * validateInput on the given view, so the option buttons follow the new computed value. A null
     * item throws at getId, and the exception is printed like any other failure.
     */
    public static void createOrUpdateResponse(String response, boolean hasMathError, Item item, int checklistResponseId, View view) {

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
            if (itemResponse != null) {
                itemResponse.setResponse(response);
                itemResponse.setHasMathError(hasMathError);
                itemResponse.setAutomaticFilled(true);
                itemResponse.setDate(new Date());
                itemResponse.setUpdatedAt(new Date());
                itemResponseBL.updateResponse(itemResponse);

            } else {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponseId);
                itemResponse.setItemId(item.getId());
                itemResponse.setItem(item);
                itemResponse.setResponse(response);
                itemResponse.setHasMathError(hasMathError);
                itemResponse.setAutomaticFilled(true);
                itemResponse.setDate(new Date());
                itemResponse.setVisible(true);
                itemResponseBL.createResponse(itemResponse, itemBL);
            }

            validateInput(item, itemResponse, view);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Marks an option button of the item as active by changing its look and tag
    private static void activeButton(View view) {
        if (view != null) {
            if ((view.getId() == R.id.ibShowActionsItem || view.getId() == R.id.ibShowActions)) {
                view.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.edittext_background));
                view.setTag(1);
            }
            if ((view.getId() == R.id.ibShowActionPlanItem || view.getId() == R.id.ibShowActionPlan)) {
                view.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.ib_action_plan_selector));
                view.setTag(1);
            }

            if (view.getId() == R.id.ibShowOpportunityItem) {
                view.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.ib_opportunity_selector));
                view.setTag(1);
            }

            if (view.getId() == R.id.ibShowAnalyzeItem) {
                view.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.ib_analyze_selector));
                view.setTag(1);
            }

            if (view.getId() == R.id.ibShowChangeItem) {
                view.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.ib_change_selector));
                view.setTag(1);
            }

            if (view.getId() == R.id.ibShowNecessaryItem) {
                view.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.ib_necessary_selector));
                view.setTag(1);
            }

            // The add-content buttons are restyled only while their tag is below 2, so a button
            // already marked as filled keeps its look. Their tag must parse as an integer, because
            // Integer.valueOf reads it as a string.
            if (view.getId() == R.id.ibAddAudioItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_add_audio, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddActionPlanItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_add_video, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddActionItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_output_audio, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddPhotoItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_add_photo, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddSignatureItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_signature, R.color.dark_gray, (Button) view, 1);
            }

            if (view.getId() == R.id.ibAddTaskItem && Integer.valueOf(view.getTag().toString()).intValue() < 2) {
                setColorToButton(R.drawable.ic_task, R.color.dark_gray, (Button) view, 1);
            }

            // The scale's answer buttons (the values getValueFromButton stores) show as chosen; tag 1
            // makes processClick clear the answer on a second tap.
            if (getValueFromButton(view) != 0) {
                view.setSelected(true);
                view.setTag(1);
            }

        }
    }

    /**
     * Applies the rules for a "bad" answer (option 1). isActionPlanResponsibleFill runs first and
     * may create an auto-filled action plan response when the bad level requires a plan. If the
     * bad level does not require one but another answer level does, unedited auto-filled plan
     * responses are deleted, since the current answer no longer asks for them. Each bad-level flag
     * then lights its button: action, comment (ibAddAudioItem), picture, signature and task. The
     * sibling methods below follow the same shape for their own level.
     */
    private static void activeOptionsButtonsWhenIsScaleBad(ItemValidation itemValidation, ItemResponse
            itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation.isBadActionPlan());

        if (itemValidation.isBadActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isRegularActionPlan() ||
                    itemValidation.isGoodActionPlan() ||
                    itemValidation.isNotApplyActionPlan() ||
                    itemValidation.isMedalActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isBadAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isBadComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isBadPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isBadSignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isBadTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }

    /**
     * Same steps as the bad-level handler, driven by the good-level flags; validateButton calls it
     * for option 3.
     */
    private static void activeOptionsButtonsWhenIsScaleGood(ItemValidation itemValidation,
                                                            ItemResponse itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation.isGoodActionPlan());

        if (itemValidation.isGoodActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isBadActionPlan() ||
                    itemValidation.isRegularActionPlan() ||
                    itemValidation.isNotApplyActionPlan() ||
                    itemValidation.isMedalActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isGoodAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isGoodComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isGoodPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isGoodSignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isGoodTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }

    /**
     * Uses the medal-level flags. validateButton calls it for both option 4 and option 5, so alert
     * answers follow the medal rules.
     */
    private static void activeOptionsButtonsWhenIsScaleMedalOrAlert(ItemValidation itemValidation,
                                                                    ItemResponse itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation
                .isMedalActionPlan());

        if (itemValidation.isMedalActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isBadActionPlan() ||
                    itemValidation.isRegularActionPlan() ||
                    itemValidation.isGoodActionPlan() ||
                    itemValidation.isNotApplyActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isMedalAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isMedalComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isMedalPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isMedalSignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isMedalTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }

    /**
     * Uses the not-apply flags; validateButton calls it for option 6.
     */
    private static void activeOptionsButtonsWhenIsScaleNA(ItemValidation itemValidation, ItemResponse
            itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation
                .isNotApplyActionPlan());

        if (itemValidation.isNotApplyActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isBadActionPlan() ||
                    itemValidation.isRegularActionPlan() ||
                    itemValidation.isGoodActionPlan() ||
                    itemValidation.isMedalActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isNotApplyAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isNotApplyComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isNotApplyPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isNotApplySignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isNotApplyTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }

    /**
     * Uses the regular-level flags; validateButton calls it for option 2.
     */
    private static void activeOptionsButtonsWhenIsScaleRegular(ItemValidation itemValidation,
                                                               ItemResponse itemResponse, View checklistItemLayout) {
        View actionPlanButton = checklistItemLayout.findViewById(R.id.ibAddActionPlanItem);
        isActionPlanResponsibleFill(itemResponse, actionPlanButton, itemValidation
                .isRegularActionPlan());

        if (itemValidation.isRegularActionPlan()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionPlanItem));
        } else {
            if (itemValidation.isBadActionPlan() ||
                    itemValidation.isGoodActionPlan() ||
                    itemValidation.isNotApplyActionPlan() ||
                    itemValidation.isMedalActionPlan() ||
                    itemValidation.isTextActionPlan()) {
                deleteActionPlanResponsibleFill(itemResponse, checklistItemLayout
                        .findViewById(R.id.ibAddActionPlanItem));
            }
        }

        if (itemValidation.isRegularAction()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddActionItem));
        }

        if (itemValidation.isRegularComment()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddAudioItem));
        }

        if (itemValidation.isRegularPicture()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddPhotoItem));
        }

        if (itemValidation.isRegularSignature()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddSignatureItem));
        }

        if (itemValidation.isRegularTask()) {
            activeButton(checklistItemLayout.findViewById(R.id.ibAddTaskItem));
        }
    }


    /**
     * Rule engine behind validateInput. It collects six flags (action plan, action, comment,
     * picture, signature, task), resets every option button, then lights each button whose flag is
     * set or whose numeric interval matches the typed answer. CUSTOM items OR the flags over the
     * mandatory settings of their checked options. Other items take the text-level flags of
     * itemValidation. A null itemResponse throws at the first getItem call; validateInput catches
     * it and records it.
     */
    private static void activeOptionsButtonsWhenIsScaleText(ItemValidation itemValidation, ItemResponse itemResponse, View view) {
        boolean actionPlan =  false;
        boolean action =  false;
        boolean comment =  false;
        boolean picture =  false;
        boolean signature =  false;
        boolean task = false;
        boolean removeActionPlanFill = false;

        List<NumericInterval> numericIntervals = new ArrayList<>();

        if (itemResponse.getItem().getScale() == QuestionType.CUSTOM.code) {
            try {
                // Options are loaded and written back onto the response when it arrives without
                // them, so later reads of the same object already carry them.
                if (itemResponse.getItemResponseOptions() == null || itemResponse.getItemResponseOptions().isEmpty()) {
                    itemResponse.setItemResponseOptions(
                            new ItemResponseOptionBL(new ItemResponseOptionLocalRepository()).getItemResponseOptionsFromLocalRepositoryByItemResponseId(itemResponse.getId()));
                    new ItemResponseBL(new ItemResponseLocalRepository()).getLocalRepository().update(itemResponse);
                }

                // A flag only ever turns on in this loop; a later option cannot turn it off. With
                // two checked options, one requiring a comment and one a task, both comment and
                // task end up true. An unchecked option that requires a plan causes unedited
                // auto-filled plans to be removed below.
                for (ItemResponseOption itemResponseOption : itemResponse.getItemResponseOptions()) {
                    ItemOption itemOption = itemResponseOption.getItemOption();
                    if (itemResponseOption.isChecked()) {
                        if (itemOption.getItemOptionMandatory().isActionPlan()) {
                            actionPlan = itemOption.getItemOptionMandatory().isActionPlan();
                        }

                        if (itemOption.getItemOptionMandatory().isAction()) {
                            action = itemOption.getItemOptionMandatory().isAction();
                        }

                        if (itemOption.getItemOptionMandatory().isComment()) {
                            comment = itemOption.getItemOptionMandatory().isComment();
                        }

                        if (itemOption.getItemOptionMandatory().isAttachment()) {
                            picture = itemOption.getItemOptionMandatory().isAttachment();
                        }

                        if (itemOption.getItemOptionMandatory().isSignature()) {
                            signature = itemOption.getItemOptionMandatory().isSignature();
                        }

                        if (itemOption.getItemOptionMandatory().isTask()) {
                            task = itemOption.getItemOptionMandatory().isTask();
                        }
                    } else {
                        if (itemOption.getItemOptionMandatory().isActionPlan()) {
                            //Caso a option tenha action plan desativado, devemos remover os dados preenchidos no campo para não aparecerem na sincronização
                            removeActionPlanFill = true;
                        }
                    }
                }

                if (removeActionPlanFill) {
                    deleteActionPlanResponsibleFill(itemResponse, view.findViewById(R.id.buttonActionPlan));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (itemValidation != null) {
                actionPlan = itemValidation.isTextActionPlan();
                action = itemValidation.isTextAction();
                comment = itemValidation.isTextComment();
                picture = itemValidation.isTextPicture();
                signature = itemValidation.isTextSignature();
                task = itemValidation.isTextTask();
            }
        }

        // The reset comes after the flags are gathered and before any button is lit. Buttons with
        // tag 2 keep their filled look, while idle ones return to default before being lit again.
        clearOptionsButtons(view);
        clearSignatureOption(view);

        // Intervals are read only when the session enables numeric intervals. Otherwise the list
        // stays empty and validateNumericIntervals returns false for every button.
        if (SessionRepository.getSession().isHasNumericInterval()) {
            try {
                numericIntervals = new NumericIntervalBL(new NumericIntervalLocalRepository()).getNumericIntervalsByItemId(itemResponse.getItemId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The || short-circuits. Intervals are checked, and a matching interval's classification
        // written to the response, only for buttons whose flag is false.
        // isActionPlanResponsibleFill then may create the auto plan, guided by the item's own
        // hasActionPlan setting.
        if (actionPlan || validateNumericIntervals(numericIntervals, R.id.buttonActionPlan, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonActionPlan));
            isActionPlanResponsibleFill(itemResponse, view.findViewById(R.id.buttonActionPlan), itemResponse.getItem().isHasActionPlan());
        }
        if (action || validateNumericIntervals(numericIntervals, R.id.buttonAction, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonAction));
        }
        if (task || validateNumericIntervals(numericIntervals, R.id.buttonTask, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonTask));
        }
        if (comment || validateNumericIntervals(numericIntervals, R.id.buttonComment, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonComment));
        }
        if (picture || validateNumericIntervals(numericIntervals, R.id.buttonAttachment, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonAttachment));
        }
        if (signature || validateNumericIntervals(numericIntervals, R.id.buttonSignature, itemResponse.getResponse(), itemResponse.getId())) {
            ItemBL.activeButton(view.findViewById(R.id.buttonSignature));
        }
    }

    /**
     * Strips every '%' and runs decimalMask on the text followed by one '%'. Since '%' never
     * matches the decimal pattern, decimalMask cuts it, so "1%2" comes back as "12". The result is
     * the text without percent signs.
     */
    private static String addLastCharacterToPercentageFormat(String value) {
        value = value.replace("%", "");
        return decimalMask(value + "%");
    }

    /**
     * The two ints are forwarded as scale code and scale option; callers pass item.getScale() and
     * item.getScaleOption().
     */
    static void validateTextOnScreen(EditText editText, int minValue, int maxValue) {
        ItemBL.validateSomeFieldsOnScreen(editText, minValue, maxValue);
    }

    /**
     * When the item is answered with AI and the tapped button maps to value 6 (not apply), every
     * media file attached to the response is removed. Other buttons and items without AI answering
     * leave media as is. Failures are printed and ignored.
     */
    private static void clearAttachMediaForNotApplyWhenThereIsImageRecognition(Item item, ItemResponse response, View view) {
        if (item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled()
                && getValueFromButton(view) == 6) {
            try {
                new ItemResponseFileBL(new ItemResponseFileLocalRepository()).clearAllAttachedMedia(response.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Tag 0 marks the button as not chosen. processClick reads the tag of the tapped button, so a
     * button reset here is treated as a new selection on its next tap.
     */
    private static void clearBackgroundScaleButton(Button button) {
        button.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.button_default_background));
        button.setTag(0);
    }

    /**
     * Besides the default background and tag 0, the face button gets back the default selector
     * image passed in.
     */
    private static void clearBackgroundScaleDrawableButton(ImageButton button, int drawableButton) {
        button.setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), drawableButton));
        button.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.button_default_background));
        button.setTag(0);
    }

    /**
     * Resets every scale answer button the layout has. Each lookup can return null because each
     * scale inflates a different layout, so only buttons that exist are touched. It ends by
     * resetting the option and signature buttons. processClick and processButtonItemResponse call
     * it before lighting a new choice.
     */
    private static void clearButtons(View view) {
        ImageButton notApply = view.findViewById(R.id.buttonNotApply);
        ImageButton good = view.findViewById(R.id.buttonGood);
        ImageButton medium = view.findViewById(R.id.buttonMedium);
        ImageButton bad = view.findViewById(R.id.buttonBad);
        ImageButton ok = view.findViewById(R.id.buttonOk);

        Button gpsButton = view.findViewById(R.id.buttonGps);
        Button textButton = view.findViewById(R.id.buttonText);
        Button numericalButton = view.findViewById(R.id.buttonNumerical);

        if (notApply != null) {
            clearBackgroundScaleDrawableButton(notApply, R.drawable.button_not_apply_default_selector);
        }

        if (medium != null) {
            clearBackgroundScaleDrawableButton(medium, R.drawable.button_medium_default_selector);
        }

        if (good != null) {
            clearBackgroundScaleDrawableButton(good, R.drawable.button_good_default_selector);
        }

        if (bad != null) {
            clearBackgroundScaleDrawableButton(bad, R.drawable.button_bad_default_selector);
        }

        if (ok != null) {
            clearBackgroundScaleDrawableButton(ok, R.drawable.button_ok_default_selector);
        }

        if (gpsButton != null) {
            clearBackgroundScaleButton(gpsButton);
        }

        if (textButton != null) {
            clearBackgroundScaleButton(textButton);
        }

        if (numericalButton != null) {
            clearBackgroundScaleButton(numericalButton);
        }

        clearOptionsButtons(view);
        clearSignatureOption(view);
    }

    /**
     * The key listener returns true for the Enter key, which consumes both its down and up events.
     * processMask skips this for LONG_TEXT items, so they keep Enter for new lines.
     */
    private static void clearEnterKeyFocus(EditText editText) {
        editText.setOnKeyListener((view, keyCode, event) -> isEnterKeyPressed(view, keyCode, event));
    }

    /**
     * Returns each option button to its default drawable, a fixed color resource and tag 0, but
     * only when its tag is below 2. Tag 2 is set by setColorToButton when the button's content is
     * already filled, for example an auto-created action plan or an observation, so it survives
     * the reset. Every button present must carry an integer tag, since Integer.valueOf reads it as
     * a string.
     */
    public static void clearOptionsButtons(View view) {
        Button commentButton = view.findViewById(R.id.buttonComment);
        Button taskButton = view.findViewById(R.id.buttonTask);
        Button actionPlanButton = view.findViewById(R.id.buttonActionPlan);
        Button actionButton = view.findViewById(R.id.buttonAction);
        Button attachmentButton = view.findViewById(R.id.buttonAttachment);

        if (commentButton != null) {
            if (Integer.valueOf(commentButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.gradient_item_button_comment_default_selector, 2131099727,commentButton, 0);
        }

        if (actionPlanButton != null) {
            if (Integer.valueOf(actionPlanButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.base_box_action_plan_default_selector, 2131099727,actionPlanButton, 0);
        }

        if (actionButton != null) {
            if (Integer.valueOf(actionButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.gradient_item_button_response_action_default_selector, 2131099727,actionButton, 0);
        }

        if (taskButton != null) {
            if (Integer.valueOf(taskButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.base_box_pin_task_default_selector, 2131099727,taskButton, 0);
        }

        if (attachmentButton != null) {
            if (Integer.valueOf(attachmentButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.gradient_item_button_attachment_default_selector, 2131099727,attachmentButton, 0);
        }
    }

    /**
     * Applies the same tag rule to the signature button, kept separate so callers can reset it
     * alone.
     */
    public static void clearSignatureOption(View view) {
        Button imageButton = view.findViewById(R.id.buttonSignature);
        if (imageButton != null) {
            if (Integer.valueOf(imageButton.getTag().toString()) < 2)
                setColorToButton(R.drawable.base_box_signature_default_selector, 2131099727,imageButton, 0);
        }
    }

    /**
     * Builds an eight-line "label: value" text for a plate record. The lines are client, user,
     * unit, mobile version, sync window start and end (shown in local date form), license and
     * status. Any failure yields an empty string.
     */
    private static String convertPlateToLabel(PlateLicense session) {

        try {
            String label = String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.client), session.getUser())
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.user), session.getUserEmail())
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.unit), session.getUnit())
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.mobileVersion), session.getVersion())
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.readySyncDataFrom), DateTimeUtil.dateToLocalDateString(session.getInitialDate()))
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.readySyncDataTo), DateTimeUtil.dateToLocalDateString(session.getFinalDate()))
                    + String.format("%s: %s\n", MyApplication.getAppContext().getString(R.string.license), session.getGrade())
                    + String.format("%s: %s", MyApplication.getAppContext().getString(R.string.status), session.getStatus());
            return label;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Counts the digits after the point in Double.toString's output. 2.125 prints as "2.125", with
     * the dot at index 1 and length 5, so the count is 3. 2.0 prints as "2.0", giving 1. A value
     * printed in exponent form counts the exponent too: 1.0E10 gives 4.
     */
    public static int countDecimals(double value) {
        String strNumber = Double.toString(value);
        int index = strNumber.indexOf(".");
        if (index < 0) {
            return 0;
        } else {
            return strNumber.length() - index - 1;
        }
    }

    /**
     * Prepares every item with scale code 30 in the checklist for one checklist response. It makes
     * sure a response row exists, visible unless the item depends on another. Then, for the first
     * five index scales that carry a default value, it creates a result holding that default when
     * none exists. Existing results are never overwritten, so running it again keeps values the
     * user entered. Database errors propagate to the caller.
     */
    public static void createAllChecklistIndexResponses(ChecklistResponse checklistResponse) throws Exception {
        ItemBL itemBL = new ItemBL(new ItemLocalRepository());
        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
        ChecklistIndexScaleResponseBL checklistIndexScaleResponseBL = new ChecklistIndexScaleResponseBL(new ChecklistIndexScaleResponseLocalRepository());
        List<Item> checklistIndexItems = itemBL.getItemsFromLocalRepositoryByChecklistIdAndScale(checklistResponse.getChecklistId(), 30);

        if (checklistIndexItems == null || checklistIndexItems.size() == 0) {
            return;
        }

        for (Item item : checklistIndexItems) {
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());

            if (itemResponse == null) {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponse.getId());
                itemResponse.setItemId(item.getId());
                itemResponse.setItem(item);
                itemResponse.setDate(new Date());
                if (!item.hasDependency()) {
                    itemResponse.setVisible(true);
                }
            }

            // Id 0 means the response was built above and is inserted; a loaded response is
            // written back instead.
            if (itemResponse.getId() == 0) {
                itemResponseBL.createResponse(itemResponse, itemBL);
            } else {
                itemResponseBL.updateResponse(itemResponse);
            }

            // Capped at five, matching the five counts getLayoutChecklistIndexScale has layouts
            // for. Scales past the fifth get no default result.
            List<ChecklistIndexScale> checklistIndexScales = new ArrayList<>(checklistResponse.getChecklist().getChecklistIndexScales());
            for (int i = 0; i < checklistIndexScales.size(); i++) {
                if (i >= 5) break;

                ChecklistIndexScale checklistIndexScale = checklistIndexScales.get(i);

                if (checklistIndexScale.getDefaultValue() != null) {
                    ChecklistIndexScaleResponse checklistIndexScaleResponse =
                            checklistIndexScaleResponseBL.getChecklistIndexScaleResponseByItemResponseIdChecklistIndexScaleId(itemResponse.getId(), checklistIndexScale.getId());

                    if (checklistIndexScaleResponse == null) {
                        checklistIndexScaleResponse = new ChecklistIndexScaleResponse();
                        checklistIndexScaleResponse.setChecklistIndexScale(checklistIndexScale);
                        checklistIndexScaleResponse.setChecklistIndexScaleId(checklistIndexScale.getId());
                        checklistIndexScaleResponse.setItemResponse(itemResponse);
                        checklistIndexScaleResponse.setItemResponseId(itemResponse.getId());
                        checklistIndexScaleResponse.setItemId(itemResponse.getItemId());
                        checklistIndexScaleResponse.setResult(String.valueOf(checklistIndexScale.getDefaultValue()));

                        checklistIndexScaleResponseBL.createOrUpdate(checklistIndexScaleResponse);
                    }
                }
            }
        }
    }

    /**
     * Upserts a product category row by id. lastUpdate is copied from the existing row, so
     * reloading items does not reset the category's update mark. Database errors are printed and
     * dropped.
     */
    private void createCategory(int id, ProductCategoryBL productCategoryBL) {
        try {
            ProductCategory category = new ProductCategory();

            ProductCategory categoryDb = productCategoryBL.getLocalRepository().getById(id);

            category.setCategory(id);

            if (categoryDb != null)
                category.setLastUpdate(categoryDb.getLastUpdate());

            productCategoryBL.getLocalRepository().getDao().createOrUpdate(category);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an in-memory placeholder item for a subcategory. Its id is the negated subcategory
     * id, so subcategory 42 gives item -42, apart from any positive item id. Scale -1 makes
     * validateSomeFieldsOnScreen return at once.
     */
    public static Item createItemInvisibleToSubCategory(Category subcategory) {
        Item invisibleItem = new Item();
        invisibleItem.setId(-subcategory.getId());
        invisibleItem.setCategory(subcategory);
        invisibleItem.setCategoryId(subcategory.getId());
        invisibleItem.setChecklistId(subcategory.getChecklistId());
        invisibleItem.setScale(-1);
        invisibleItem.setItem("");

        return invisibleItem;
    }

    /**
     * Turns the field into a date picker trigger. It is made non-focusable so no keyboard opens,
     * and a click opens a DatePickerDialog. readOnly reaches onDateMaskClick as allowPastDates, so
     * true keeps past dates selectable. responseId reaches updateItemResponse as the checklist
     * response id; processMask passes checklistResponse.getId().
     */
    public static void dateMask(final EditText editText, final Context context, boolean readOnly, Item item, final int responseId) {
        final Calendar calendar = Calendar.getInstance();
        editText.setFocusable(false);

        DatePickerDialog.OnDateSetListener dateChanged = (picker, year, month, day) ->
                onDateMaskSet(calendar, editText, item, responseId, picker, year, month, day);

        editText.setOnClickListener(view -> onDateMaskClick(editText, context, dateChanged, readOnly, view));
    }

    /**
     * Captures a location through LocationCaptor. On success the button gets tag 1, the edit label
     * and a new background, and the first address line is shown. Tapping the address opens a geo:
     * URI. The address is cached in Preferences under "lat,long" so processButtonGPSItemResponse
     * can show it later from the stored response. If reading the address fails, the raw
     * coordinates are shown instead. The response is upserted with "lat,long", checked, and marked
     * with the forced-GPS setting. Failure shows a snackbar, which needs a ChecklistActivity host.
     */
    private static void defaultGps(final View rowView, final View view, final int itemId, final int checklistResponseId, final Fragment fragment, final ItemBL itemBL, final ItemResponseBL itemResponseBL) {

        final LocationCaptor locationCaptureAtuo = new LocationCaptor(fragment.getActivity());
        locationCaptureAtuo.startLocationUpdate(new LocationCaptor.LocationCaptureListener() {

            @Override
            public void onLocationCaptured(final Address address, final String latStr, final String longStr) {
                try {
                    rowView.setTag(1);
                    rowView.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.items_options_defaul_file_selector));
                    ((Button)rowView).setText(R.string.editGPS);

                    try {
                        ((TextView) view.findViewById(R.id.gpsText)).setText(address.getAddressLine(0));
                        view.findViewById(R.id.gpsText).setOnClickListener((v) -> {
                             Intent intent = new Intent(Intent.ACTION_VIEW);
                             intent.setData(Uri.parse(String.format("geo:%s,%s?z=13&q=%s,%s", latStr, longStr, latStr, longStr)));
                             fragment.getActivity().startActivity(intent);
                        });

                        Preferences.setStringPreference(String.format("%s,%s", latStr, longStr), address.getAddressLine(0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            if (latStr != null && longStr != null) {
                                    ((TextView) view.findViewById(R.id.gpsText)).setText(String.format("%s,%s", latStr, longStr));
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    // processGpsClick inserts a response before capture starts, so normally the
                    // update branch runs here.
                    ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);

                    if (itemResponse != null) {
                        itemResponse.setResponse(String.format("%s,%s", latStr, longStr));
                        itemResponse.setChecked(true);
                        itemResponse.setDate(new Date());
                        itemResponse.setGpsForced(UserPreferences.isForceGPSMode());

                        itemResponseBL.updateResponse(itemResponse);
                    } else {
                        itemResponse = new ItemResponse();
                        itemResponse.setChecklistResponseId(checklistResponseId);
                        itemResponse.setItemId(itemId);
                        itemResponse.setResponse(String.format("%s,%s", latStr, longStr));
                        itemResponse.setChecked(true);
                        itemResponse.setVisible(true);
                        itemResponse.setGpsForced(UserPreferences.isForceGPSMode());

                        itemResponseBL.createResponse(itemResponse, itemBL);
                    }

                    view.findViewById(R.id.deleteButton).setVisibility(View.VISIBLE);

                    if (MyApplication.isRealTimeEnabled()) {
                        WorkManagerUtil.syncItem(checklistResponseId, itemResponse.getItemId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLocationFailed() {
                try {
                    ((ChecklistActivity) fragment.getActivity()).showSnackBar(fragment.getActivity().getString(R.string.unable_to_capture_location));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Forced GPS mode asks the fused provider for high-accuracy fixes every 500 ms (fastest 400
     * ms). Callbacks are delivered on the calling thread's looper, so the caller must run on a
     * thread with a Looper, such as the main thread. The first fix within 50 m while attempts
     * remain is stored as "lat,long", shown under the geo marker and cached in Preferences.
     */
    private static void gpsForceLocation(View root, View frameLocation, int itemId, int checklistResponseID, Fragment fragment, ItemBL itemBL, ItemResponseBL itemResponseBL) {
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(fragment.getContext());

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(500);
        locationRequest.setFastestInterval(400);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // The decrement comes before the test, so only the first 19 callbacks can accept a fix. On
        // the 20th the counter is 0, so the accuracy branch is skipped even for a good fix, and
        // the failure branch stops updates and shows a fixed error text.
        gpsAttempts = 20;
        mFusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                gpsAttempts = gpsAttempts - 1;

                Location location = locationResult.getLastLocation();

                if (location.getAccuracy() <= 50 && gpsAttempts > 0) {

                    String lat = String.valueOf(location.getLatitude());
                    String lng = String.valueOf(location.getLongitude());

                    final String gpsResult = String.format("%s,%s", lat, lng);

                    // Updates stop before the response is written, so later callbacks cannot store
                    // a second fix.
                    mFusedLocationClient.removeLocationUpdates(this);

                    try {
                        root.setTag(1);
                        root.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231063));
                        ((Button) root).setText(2132018560);

                        //GEOMARCADOR
                        try {
                            ((TextView) frameLocation.findViewById(R.id.geo_marker)).setText(gpsResult);
                            frameLocation.findViewById(R.id.geo_marker).setOnClickListener((v) -> {
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(String.format("geo:%s,%s?z=13&q=%s,%s", lat, lng, lat, lng)));
                                fragment.getActivity().startActivity(intent);
                            });

                            // Forced captures cache the coordinates as their own label, so
                            // processButtonGPSItemResponse shows the raw "lat,long" text for them.
                            Preferences.setStringPreference(gpsResult, gpsResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseID);
                        if (itemResponse != null) {
                            itemResponse.setResponse(gpsResult);
                            itemResponse.setChecked(true);
                            itemResponse.setDate(new Date());
                            itemResponse.setGpsForced(UserPreferences.isForceGPSMode());
                            itemResponseBL.updateResponse(itemResponse);
                        } else {
                            itemResponse = new ItemResponse();
                            itemResponse.setChecklistResponseId(checklistResponseID);
                            itemResponse.setItemId(itemId);
                            itemResponse.setResponse(gpsResult);
                            itemResponse.setChecked(true);
                            itemResponse.setVisible(true);
                            itemResponse.setGpsForced(UserPreferences.isForceGPSMode());
                            itemResponseBL.createResponse(itemResponse, itemBL);
                        }
                        frameLocation.findViewById(R.id.layout_coordinates).setVisibility(View.VISIBLE);
                        if (MyApplication.isRealTimeEnabled())
                            WorkManagerUtil.syncItem(checklistResponseID, itemResponse.getItemId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (gpsAttempts == 0) {
                    mFusedLocationClient.removeLocationUpdates(this);
                    try {
                        ((ChecklistActivity) fragment.getActivity()).showSnackBar(fragment.getActivity().getString(2132019318));
                        ((Button) root).setText(2132018494);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, Looper.myLooper());
    }

    /**
     * Finds the label for the city stored in optionExtra. A value of 0, or an id absent from the
     * list, leaves a fixed placeholder string. optionExtra holds the city and option holds the
     * state, so one response stores both halves of a state/city item.
     */
    public static String getCitySpinnerLabel(List<City> cities, ItemResponse itemResponse, Context context) {
        String scaleValue = context.getString(2132019127);
        if (itemResponse.getOptionExtra() != 0) {
            for (City city : cities) {
                if (itemResponse.getOptionExtra() == city.getId()) {
                    scaleValue = city.getName();
                    break;
                }
            }
        }
        return scaleValue;
    }

    /**
     * Same lookup for the state stored in option; 0 or an unknown id leaves the placeholder.
     */
    public static String getStateSpinnerLabel(List<State> states, ItemResponse itemResponse, Context context) {
        String scaleValue = context.getString(2132019127);
        if (itemResponse.getOption() != 0) {
            for (State state : states) {
                if (itemResponse.getOption() == state.getId()) {
                    scaleValue = state.getName();
                    break;
                }
            }
        }
        return scaleValue;
    }

    /**
     * Formats a stored response for display. DATE and MONTH_AND_YEAR hold timestamp strings and
     * are turned back into local text, the reverse of updateItemResponse. Other scales show the
     * stored text. Any exception is logged and yields null.
     */
    private String getItemResponse(ItemResponse itemResponse) {
        try {
            switch (QuestionType.fromCode(itemResponse.getItem().getScale())) {
                case DATE:
                    return DateTimeUtil.getLocalDateStringFromTimestampString(itemResponse.getResponse());
                case MONTH_AND_YEAR:
                    return DateTimeUtil.getLocalMonthYearStringFromTimestampString(itemResponse.getResponse());
                default:
                    return itemResponse.getResponse();
            }
        } catch (Exception e) {
            Log.e("ItemBL", "processInputResponse: ", e);
        }
        return null;
    }

    /**
     * Runs the task validation use case on the io scheduler, but blockingFirst blocks the calling
     * thread until it answers. Any error, including one thrown by the use case, gives false.
     */
    private static boolean getTask(long checklistId, long documentId) {
        final ValidateTaskUseCase validateTaskUseCase = taskEntryPoint.getValidateTaskUseCase();
        try {
            return Observable.fromCallable(() -> validateTaskUseCase(validateTaskUseCase, checklistId, documentId))
                    .subscribeOn(Schedulers.io())
                    .blockingFirst();
        } catch (Exception e) {
            Log.e(ItemBL.class.getName(), e.getMessage(), e);
        }
        return false;
    }

    /**
     * Wires a product barcode field. Pressing Done or Enter, and losing focus, both run
     * processProduct; focus loss also queues a sync. The ItemResponseBL is built once here and
     * shared by both listeners.
     */
    private static void handleProductScaleInput(EditText inputView, Item item, int checklistResponseId,
                                                View optionsLayout, LinearLayout confirmationLayout, ItemResponse initialResponse, Runnable afterAction) {
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            inputView.setOnEditorActionListener((v, actionId, event) -> onProductScaleKey(item, itemResponseBL, checklistResponseId, inputView, optionsLayout, confirmationLayout, afterAction, v, actionId, event));
            inputView.setOnFocusChangeListener((v, hasFocus) -> onProductScaleFocus(item, itemResponseBL, checklistResponseId, inputView, optionsLayout, confirmationLayout, afterAction, initialResponse, v, hasFocus));
        } catch (SQLException e) {
            Log.e("ItemBL", "processInputItemResponse: ", e);
        }
    }

    /**
     * Looks up an active product by the typed barcode within the product category held in the
     * item's scale option.
     */
    private static Product getProduct(CharSequence query, Item item) throws SQLException {
        ProductBL productBL;
        productBL = new ProductBL(new ProductLocalRepository(MyApplication.getAppContext()));
        return productBL.getByCategoryAndBarcodeActivated(item.getScaleOption(), query.toString());
    }

    /**
     * Fields are matched by JSON name. ItemOption fields with no counterpart stay at their
     * defaults, and refund period fields that ItemOption lacks are dropped.
     */
    private static List<ItemOption> getRefundPeriodOptions(Item item, RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository) throws SQLException {
        List<RefundPeriodItemOption> refundPeriodItemOptions = refundPeriodItemOptionLocalRepository.findAllByItemId(item.getId());
        // converts the refund period options into item options through their JSON form
        String json = GsonInstrumentation.toJson(new Gson(), refundPeriodItemOptions);
        Type listType = new TypeToken<ArrayList<ItemOption>>() {}.getType();
        return (List<ItemOption>) GsonInstrumentation.fromJson(new Gson(), json, listType);
    }

    /**
     * Picks a currency formatter from the MoneyEnum index. MXN uses es-MX, USD the US locale and
     * EUR France's. ARS, CLP and COP all use the ARS language and country, PEP uses its own, and
     * anything else uses pt-BR. moneyMask calls this on every keystroke.
     */
    private static DecimalFormat getCurrencyFormat(int currency) {
        DecimalFormat numberFormat;
        switch (MoneyEnum.Companion.fromIndex(currency)) {
            case MXN:
                numberFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("es", "MX"));
                break;
            case USD:
                numberFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
                break;
            case EUR:
                numberFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.FRANCE);
                break;
            case ARS:
            case CLP:
            case COP:
                numberFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale(MoneyEnum.ARS.getLanguage(), MoneyEnum.ARS.getCountry()));
                break;
            case PEP:
                numberFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale(MoneyEnum.PEP.getLanguage(), MoneyEnum.PEP.getCountry()));
                break;
            default:
                numberFormat = (DecimalFormat) NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        }
        return numberFormat;
    }

    /**
     * Chooses the index layout by how many index scales the checklist has, with one layout for
     * each count from 1 to 5. Any other count, or a database error, gives 0.
     */
    private static int getLayoutChecklistIndexScale(Item item) {
        try {
            ChecklistIndexScaleBL checklistIndexScaleBL = new ChecklistIndexScaleBL(new ChecklistIndexScaleLocalRepository());
            int count = checklistIndexScaleBL.countChecklistIndexScalesByChecklistId(item.getChecklistId());
            if (count == 1) {
                return 2131558804;
            } else if (count == 2) {
                return 2131558806;
            } else if (count == 3) {
                return 2131558805;
            } else if (count == 4) {
                return 2131558803;
            } else if (count == 5) {
                return 2131558802;
            } else {
                return 0;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Scale option 1 selects one temperature layout; every other value selects the other.
     */
    private static int getLayoutForTemperatureScale(Item item) {
        return item.getScaleOption() == 1 ? 2131558814 : 2131558813;
    }

    /**
     * Lets RecognitionImageInflateScaleService choose the layout. The flag is passed through
     * unchanged; processItemScale passes its withAi argument here.
     */
    private static int getLayoutInputScaleWithAi(Item item, boolean isSingleResponse) {
        return new RecognitionImageInflateScaleService().getLayoutToInflate(item, isSingleResponse);
    }

    /**
     * Yes/no and numeric layouts come from the same service, always passing false as the second
     * argument.
     */
    private static int getLayoutScaleYesNoWithAi(Item item) {
        return new RecognitionImageInflateScaleService().getLayoutToInflate(item, false);
    }

    private static int getLayoutNumericScaleWithAi(Item item) {
        return new RecognitionImageInflateScaleService().getLayoutToInflate(item, false);
    }

    /**
     * Resolves the two-face layout in a fixed order: AI answering first, then the yes/no variant,
     * then medal or alert with or without not-apply, then not-apply alone. Medal is tested before
     * alert, so an item with both gets the medal layout. The last branch is reached only when
     * not-apply, medal and alert are all off; it picks a sensor layout when sensor answering is
     * enabled.
     */
    private static int getLayoutScaleTwoFace(Item item) {
        if (item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled())
            return getLayoutScaleYesNoWithAi(item);
        else if (item.isHasYesNo()) {
            return getLayoutScaleYesNo(item);
        } else if (!item.isNotApply() && item.hasMedal()) {
            return 2131558838;
        } else if (!item.isNotApply() && item.hasAlert()) {
            return 2131558836;
        } else if (item.isNotApply() && item.hasMedal()) {
            return 2131558842;
        } else if (item.isNotApply() && item.hasAlert()) {
            return 2131558841;
        } else if (item.isNotApply() && !item.hasMedal() && !item.hasAlert()) {
            return 2131558840;
        } else {
            if (item.getItemAnswerWithSensors() != null && item.getItemAnswerWithSensors().isEnabled())
                return 2131558846;
            else
                return 2131558834;
        }

    }

    /**
     * Same order as the two-face case, without the AI, yes/no or sensor variants. The final layout
     * is for items with none of not-apply, medal or alert.
     */
    private static int getLayoutScaleThreeFace(Item item) {
        if (!item.isNotApply() && item.hasMedal()) {
            return 2131558830;
        } else if (!item.isNotApply() && item.hasAlert()) {
            return 2131558829;
        } else if (item.isNotApply() && item.hasMedal()) {
            return 2131558833;
        } else if (item.isNotApply() && item.hasAlert()) {
            return 2131558832;
        } else if (item.isNotApply() && !item.hasMedal() && !item.hasAlert()) {
            return 2131558831;
        } else {
            return 2131558828;
        }
    }

    /**
     * Alert is tested before medal here, the reverse of the two-face order, so an item with both
     * gets an alert layout. Not-apply alone comes next, then the plain layout.
     */
    private static int getLayoutScaleYesNo(Item item) {
        if (item.isNotApply() && item.hasAlert()) {
            return 2131558855;
        } else if (item.isNotApply() && item.hasMedal()) {
            return 2131558857;
        } else if (!item.isNotApply() && item.hasAlert()) {
            return 2131558849;
        } else if (!item.isNotApply() && item.hasMedal()) {
            return 2131558851;
        } else if (item.isNotApply()) {
            return 2131558853;
        } else {
            return 2131558847;
        }
    }

    /**
     * Public entry to showSpinnerDialog. The int received as checklistResponseId is forwarded in
     * the position slot, which reaches proccessDependencyForSpinner when the dialog detaches.
     */
    public static void processSpinner3(ItemOptionBL itemOptionBL, Item item, RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository, TextView optionsHeader, ItemResponseOptionBL itemResponseOptionBL, ItemResponse itemResponse, Context context, ItemAdapter itemAdapter, int checklistResponseId, ChecklistResponse checklistResponse, ItemResponseBL itemResponseBL, View parentWrapper, View scaleContainer) {
        showSpinnerDialog(itemOptionBL, item, refundPeriodItemOptionLocalRepository, optionsHeader, itemResponseOptionBL, itemResponse, context, itemAdapter, checklistResponseId, checklistResponse, itemResponseBL, parentWrapper, scaleContainer);
    }

    /**
     * The chosen product's id is stored in the response's optionExtra; any failure gives null.
     */
    public static Product getSelectedProduct(ItemResponse itemResponse) {
        try {
            return new ProductBL(new ProductLocalRepository()).getById(itemResponse.getOptionExtra());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a ValidationBL over fresh repositories, sharing only the given ItemResponseBL.
     * processClick uses it to decide whether a new answer already meets its required complements.
     */
    private ValidationBL initValidationBL(ItemResponseBL itemResponseBL) throws SQLException {
        return new ValidationBL(new NewActionBL(), itemResponseBL, new ActionPlanResponseBL(new ActionPlanResponseLocalRepository()), new ItemResponseFileBL(new ItemResponseFileLocalRepository()), new ItemValidationBL(new ItemValidationLocalRepository()), new ItemBL(new ItemLocalRepository()), new SignResponseBL(new SignResponseLocalRepository()), new ProductBL(new ProductLocalRepository()), new NumericIntervalBL(new NumericIntervalLocalRepository()));
    }

    /**
     * Null both when no response exists and when the query fails; the error is only logged.
     */
    private ItemResponse getItemResponseFromBL(Item item, int checklistResponseId) {
        ItemResponse itemResponse = null;
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
        } catch (SQLException e) {
            Log.e("ItemBL", "getItemResponseFromBL: ", e);
        }

        return itemResponse;
    }

    /**
     * Used when the percentage watcher sees the '%' gone, meaning the user backspaced over it. The
     * last remaining character is dropped and '%' is put back, so "12,5" becomes "12,%". Text
     * shorter than two characters gives "", so "5" clears the field.
     */
    private static String deleteLastCharacterBeforePercentageSymbol(String s) {
        try {
            if (s.length() < 2) {
                return "";
            }
            if (s.length() > 0) {
                return s.substring(0, s.length() - 1) + "%";
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Maps a face button, or the scale's answer button (no/bad 1, regular 2, yes/good 3, medal 4,
     * alert 5, not apply 6), to its scale value; the happy spinner checkbox counts as 1 and the
     * sad one as 3. Unknown views give 0.
     */
    private static int getValueFromButton(View view) {
        int scaleValue = 0;
        if (view.getId() == R.id.doll_face_one || view.getId() == R.id.optionListItemSpinnerFelizCheckBox || view.getId() == R.id.da_n_o || view.getId() == R.id.da_o_ruim) {
            scaleValue = 1;
        } else if (view.getId() == R.id.doll_face_two || view.getId() == R.id.da_nota_regular) {
            scaleValue = 2;
        } else if (view.getId() == R.id.doll_face_three || view.getId() == R.id.optionListItemSpinnerTristeCheckBox || view.getId() == R.id.da_s_i || view.getId() == R.id.da_o_otimo) {
            scaleValue = 3;
        } else if (view.getId() == R.id.doll_face_four || view.getId() == R.id.da_medalha) {
            scaleValue = 4;
        } else if (view.getId() == R.id.doll_face_five || view.getId() == R.id.da_o_alerta) {
            scaleValue = 5;
        } else if (view.getId() == R.id.doll_face_six || view.getId() == R.id.da_n_a) {
            scaleValue = 6;
        }
        return scaleValue;
    }

    /**
     * Removes action plan responses that were auto-created for the item and never edited. This
     * happens only when the item's plan template auto-fills, through responsible fill or auto
     * create. With real-time sync, each removal is also passed to
     * WorkManagerUtil.deleteActionPlan. If no plan responses remain, the button returns to its
     * idle color and icon with tag 0; edited responses keep it lit. A null response, or any
     * failure, stops here.
     */
    private static void deleteActionPlanResponsibleFill(ItemResponse itemResponse, View deleteButton) {
        if (itemResponse == null) return;

        try {
            ActionPlanBL actionPlanBL = new ActionPlanBL(new ActionPlanLocalRepository(MyApplication.getAppContext()));
            ActionPlan actionPlan = actionPlanBL.getActionPlanFromLocalRepositoryByItem(itemResponse.getItemId());
            if (actionPlan != null && (actionPlan.isResponsibleFill() || actionPlan.isAutoCreate())) {
                ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(MyApplication.getAppContext()));
                List<ActionPlanResponse> actionPlanResponses = actionPlanResponseBL.getActionPlanResponsesFromLocalRepositoryNotEdited(itemResponse.getItem().getCategoryId(), itemResponse.getItemId(), itemResponse.getChecklistResponseId());
                for (ActionPlanResponse actionPlanResponse : actionPlanResponses) {
                    actionPlanResponseBL.deleteActionPlanResponseByActionPlanId(actionPlanResponse.getId());
                    if (MyApplication.isRealTimeEnabled())
                        WorkManagerUtil.deleteActionPlan(actionPlanResponse.getId(), true);
                }
                int count = actionPlanResponseBL.countActionPlanResponsesFromLocalRepositoryByCategoryAndItem(itemResponse.getItem().getCategoryId(), itemResponse.getItemId(), itemResponse.getChecklistResponseId());
                if (count <= 0 && deleteButton != null) {
                    ((Button) deleteButton).setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), 2131099727));
                    ((Button) deleteButton).setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231070), null, null, null);
                    deleteButton.setTag(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer version of the decimal watcher. The key listener admits digits and '-'. A lone "-"
     * is kept, and a '-' typed after the first character is deleted, so "-12-" becomes "-12". The
     * text without dashes must be all digits, or its last character is deleted.
     */
    private static void integerFilter(EditText editView) {
        editView.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String preffixPattern = "^\\d+$";
                String preffix = s.toString();
                int currentLength = preffix.length();
                if (s.toString().length() == 1 && preffix.charAt(currentLength - 1) == '-') {
                    return;
                }
                if (s.toString().length() > 1 && preffix.charAt(currentLength - 1) == '-') {
                    s.delete(currentLength - 1, currentLength);
                    return;
                }
                preffix = preffix.replace("-", "");
                if ((currentLength > 0) && (!Pattern.matches(preffixPattern, preffix)))
                    s.delete(currentLength - 1, currentLength);
            }
        });
    }


    /**
     * Ensures an auto-filled action plan response exists when the current answer requires a plan
     * (actionPlanFocus). The template must auto-fill and no plan response may exist yet for this
     * category, item and checklist response. Then one is created unedited from the template, with
     * its responsible loaded by id. The button gets the filled look and tag 2, and true is
     * returned. False means the template does not auto-fill or a step failed. True is also
     * returned when no plan is required or the response is null.
     */
    private static boolean isActionPlanResponsibleFill(ItemResponse itemResponse, View labelAcoesPlano, boolean actionPlanFocus) {

        if (itemResponse != null) {
            if (actionPlanFocus) {
                try {
                    ActionPlanBL actionPlanBL = new ActionPlanBL(new ActionPlanLocalRepository(MyApplication.getAppContext()));
                    ActionPlan actionPlan = actionPlanBL.getActionPlanFromLocalRepositoryByItem(itemResponse.getItemId());

                    if (actionPlan != null && (actionPlan.isResponsibleFill() || actionPlan.isAutoCreate())) {
                        ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(MyApplication.getAppContext()));
                        if (actionPlanResponseBL.countActionPlanResponsesFromLocalRepositoryByCategoryAndItem(itemResponse.getItem().getCategoryId(), itemResponse.getItemId(), itemResponse.getChecklistResponseId()) == 0) {
                            ActionPlanResponse actionPlanResponse = new ActionPlanResponse();
                            actionPlanResponse.setItemId(itemResponse.getItemId());
                            actionPlanResponse.setChecklistResponseId(itemResponse.getChecklistResponseId());
                            actionPlanResponse.setCategoryId(itemResponse.getItem().getCategoryId());
                            actionPlanResponse.setActionPlan(actionPlan);
                            actionPlanResponse.setUniqueCode();
                            actionPlanResponse.setEdited(false);
                            actionPlanResponse.setWhere(actionPlan.getWhere());
                            actionPlanResponse.setWhy(actionPlan.getWhy());
                            actionPlanResponse.setAs(actionPlan.getAs());
                            actionPlanResponse.setEmail(actionPlan.getEmail());
                            actionPlanResponse.setWho(actionPlan.getWho());
                            actionPlanResponse.setHow(actionPlan.getHow());
                            actionPlanResponse.setWhat(actionPlan.getWhat());
                            actionPlanResponse.setObs(actionPlan.getObs());
                            // A when value of "7" sets the due date seven days from now. A value
                            // that is not an integer throws, and the outer catch returns false
                            // without creating the response.
                            if (actionPlan.getWhen() != null){
                                int dias = Integer.parseInt(actionPlan.getWhen());
                                actionPlanResponse.setWhen(DateFormatsKt.addDaysToMillis(new Date(), dias).toString());
                            }
                            if (actionPlan.getResponsibleId() > 0) {
                                ResponsibleBL responsibleBL = new ResponsibleBL(new ResponsibleLocalRepository());
                                actionPlanResponse.setResponsible(responsibleBL.getResponsibleFromLocalRepositoryById(actionPlan.getResponsibleId()));
                            }
                            actionPlanResponseBL.createActionPlanResponse(actionPlanResponse);
                        }
                        // Tag 2 makes clearOptionsButtons leave this button lit on later resets.
                        setColorToButton(2131231340, 2131099731, (Button) labelAcoesPlano, 2);
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Matches digits only: "1234" passes, while "12,34" and "" do not.
     */
    private static boolean isOnlyDigits(String editable) {
        return editable.matches("[0-9]+");
    }

    /**
     * Tests a typed answer against one interval and, on a match, writes the interval's
     * classification to the response as a side effect. BETWEEN_VALUES bounds are inclusive: with
     * 10 to 20, "10", "15" and "20" match and "20.5" does not. EQUAL_TO compares floats exactly.
     * ANY_VALUE matches without writing a classification. Null or empty input, unparsable text or
     * a database error all give false.
     */
    public static boolean isValidNumericIntervalResponse(NumericInterval numericInterval, final String userInput, final int itemResponseId) {
        if (userInput == null || userInput.isEmpty()) {
            return false;
        }
        
        try {
            float userResponseValue = NumericParserUtils.parseNumeric(userInput);
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            switch (numericInterval.getNumericIntervalType()) {
                case EQUAL_TO:
                    if (userResponseValue == numericInterval.getInitialInterval()) {
                        itemResponseBL.updateItemResponseClassification(itemResponseId, numericInterval.getClassification());
                        return true;
                    }
                    break;
                    
                case LESS_THAN:
                    if (userResponseValue < numericInterval.getInitialInterval()) {
                        itemResponseBL.updateItemResponseClassification(itemResponseId, numericInterval.getClassification());
                        return true;
                    }
                    break;
                    
                case GREATER_THAN:
                    if (userResponseValue > numericInterval.getInitialInterval()) {
                        itemResponseBL.updateItemResponseClassification(itemResponseId, numericInterval.getClassification());
                        return true;
                    }
                    break;
                    
                case BETWEEN_VALUES:
                    if (userResponseValue >= numericInterval.getInitialInterval() && userResponseValue <= numericInterval.getFinalInterval()) {
                        itemResponseBL.updateItemResponseClassification(itemResponseId, numericInterval.getClassification());
                        return true;
                    }
                    break;
                    
                case ANY_VALUE:
                    return true;
                    
                default:
                    break;
            }

            return false;

        } catch (NumberFormatException e) {
            android.util.Log.w("ItemBL", "Erro ao validar intervalo numérico. Entrada inválida: '" + userInput + 
                    "'. Use ponto ou vírgula como separador decimal (ex: 1.5 ou 1,5).", e);
            return false;
        } catch (java.sql.SQLException e) {
            android.util.Log.w("ItemBL", "Erro de banco de dados ao atualizar classificação do item. " +
                    "ItemResponseId: " + itemResponseId + ", Response: '" + userInput + "'", e);
            return false;
        }
    }

    /**
     * True for both the down and the up event of Enter, so the listener consumes both.
     */
    private static boolean isEnterKeyPressed(View view, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_ENTER);
    }

    /**
     * The id parameter reaches updateItemResponse as the checklist response id. The displayed
     * local date is converted to a timestamp there before saving.
     */
    private static void onDateMaskSet(final Calendar calendar, EditText editText, final Item item, final int itemResponseId, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        editText.setText(DateTimeUtil.calendarToLocalDateString(calendar));

        updateItemResponse(item, itemResponseId, DateTimeUtil.calendarToLocalDateString(calendar));
    }

    /**
     * The picker opens on the field's current date, converted from its displayed text, or on today
     * when the field is empty. When past dates are not allowed, the minimum is one second before
     * now, so today stays selectable and earlier days do not.
     */
    private static void onDateMaskClick(EditText editText, Context context, DatePickerDialog.OnDateSetListener onDateSet, boolean allowPastDates, View v) {
        Calendar calendar = Calendar.getInstance();

        if (!editText.getText().toString().equals(""))
            calendar.setTimeInMillis(Long.parseLong(DateTimeUtil.getTimestampStringFomDateString(editText.getText().toString())));

        DatePickerDialog dialog = new DatePickerDialog(context, onDateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!allowPastDates) {
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        }
        dialog.show();
    }

    /**
     * Executa o caso de uso de validação de tarefa.
     */
    private static Boolean validateTaskUseCase(ValidateTaskUseCase validateTaskUseCase, long taskId, long actionPlanId) throws Exception {
        return validateTaskUseCase.execute(taskId, actionPlanId);
    }

    /**
     * Done, or an Enter key-down from a hardware keyboard, runs the product lookup. False is
     * returned in every case, so the default editor action still runs.
     */
    private static boolean onProductScaleKey(Item item, ItemResponseBL itemResponseBL, int checklistId, EditText editText, View itemRowView, LinearLayout linearLayout, Runnable runnable, TextView textView, int actionId, KeyEvent event) {
        boolean consumed = false;
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            processProduct(item, itemResponseBL, checklistId, editText, itemRowView, linearLayout, runnable);
        }
        return consumed;
    }

    /**
     * Losing focus runs the product lookup. The sync uses the response captured when the field was
     * bound, so it is skipped if none existed then.
     */
    private static void onProductScaleFocus(Item item, ItemResponseBL itemResponseBL, int checklistResponseId, EditText editText, View itemRowView, LinearLayout linearLayout, Runnable runnable, ItemResponse itemResponse, View view, boolean hasFocus) {
        if (!hasFocus) {
            processProduct(item, itemResponseBL, checklistResponseId, editText, itemRowView, linearLayout, runnable);
            if (MyApplication.isRealTimeEnabled() && itemResponse != null) {
                WorkManagerUtil.syncItem(checklistResponseId, itemResponse.getItemId());
            }
        }
    }

    /**
     * A long press clears only the field text; no response is written here.
     */
    private static boolean onMonthYearMaskClear(EditText editText, View v) {
        editText.setText("");
        return false;
    }

    /**
     * The day is forced to 1, so each month-year answer is the first day of its month. The id
     * reaches updateItemResponse as the checklist response id.
     */
    private static void onMonthYearSet(final Calendar calendar, EditText editText, final Item item, final int itemResponseId, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        editText.setText(DateTimeUtil.calendarToMonthYearDateString(calendar));

        updateItemResponse(item, itemResponseId, DateTimeUtil.calendarToMonthYearDateString(calendar));
    }

    /**
     * Reopens on the stored month when the field has text. The context must be a BaseActivity to
     * show the fragment dialog.
     */
    private static void onMonthYearClick(EditText editText, DatePickerDialog.OnDateSetListener dateListener, Context context, View view) {
        Calendar calendar = Calendar.getInstance();
        if (!editText.getText().toString().equals("")) {
            calendar.setTimeInMillis(Long.parseLong(DateTimeUtil.getMonthYearStampStringFomDateString(editText.getText().toString())));
        }
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setListener(dateListener);
        pd.setCalendar(calendar);
        pd.show(((BaseActivity) context).getSupportFragmentManager(), "MonthYearPickerDialog");
    }

    /**
     * Handles the server's answer on the main thread. An empty data list shows a not-found text.
     * Otherwise the first record is linked to this checklist response, item response and item,
     * saved, and shown as a label. A null response, or a failure while handling the record, falls
     * through to a generic error text.
     */
    private static void onPlateSearchResult(TextView textView, Context context, ChecklistResponse checklistResponse, ItemResponse itemResponse, Item item, PlateLicenseBL plateLicenseBL, PlateLicenseResponse plateLicenseResponse) throws Exception {
        if (plateLicenseResponse != null) {
            try {
                if (plateLicenseResponse.getData().size() == 0) {
                    textView.setText(context.getString(2132018410));
                    return;
                } else {
                    PlateLicense plateLicense = plateLicenseResponse.getData().get(0);
                    plateLicense.setChecklistResponseId(checklistResponse.getId());
                    plateLicense.setItemResponseId(itemResponse.getId());
                    plateLicense.setItemId(item.getId());
                    plateLicenseBL.createPlateLicense(plateLicense);
                    textView.setText(convertPlateToLabel(plateLicense));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textView.setText(context.getString(2132018905));
    }

    private static void onPlateSearchError(TextView textView, Context context, Throwable throwable) throws Exception {
        textView.setText(context.getString(2132018905));
        throwable.printStackTrace();
    }

    /**
     * Checks run in order: the keyboard closes, an offline device gets a message, a field already
     * showing a mask error stops silently, and an empty field gets a prompt. Only then does a
     * loading text appear and the lookup run on the io scheduler, with its result handled on the
     * main thread.
     */
    private static void onPlateSearchClick(ImageView imageView, TextView textView, Context context, EditText editText, ChecklistResponse checklistResponse, Item item, ItemResponse itemResponse, PlateLicenseBL plateLicenseBL, View view) {
        try {
            MiscUtils.closeKeyboard(imageView);

            if (!ConnectionUtils.isOnline()) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(context.getString(2132018834));
                return;
            }

            if (editText.getError() != null && editText.getError().length() > 0) {
                return;
            }

            textView.setVisibility(View.VISIBLE);
            if (editText.getText().length() == 0) {
                textView.setText(context.getString(2132018409));
                return;
            }

            textView.setText(context.getString(2132018614));

            new PlateRestClient()
                    .getLastPlate(checklistResponse.getChecklistId(), item.getId(), editText.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(plateLicenseResponse -> onPlateSearchResult(textView, context, checklistResponse, itemResponse, item, plateLicenseBL, plateLicenseResponse),
                            throwable -> onPlateSearchError(textView, context, throwable));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the scrolling parent from taking the gesture until the finger lifts, so the field can
     * scroll its own text. Returning false lets the EditText still handle the touch.
     */
    private static boolean onIndexTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * When the field loses focus the index values are validated. The item is queued for sync only
     * if validation passes and real-time sync is on.
     */
    private static void onIndexFocusChange(ItemResponse itemResponse, ChecklistResponse checklistResponse, View view, boolean hasFocus) {
        if (!hasFocus) {
            if (ValidationBL.validateChecklistScaleIndex(itemResponse, checklistResponse.getChecklistId())) {
                if (MyApplication.isRealTimeEnabled() && itemResponse != null) {
                    WorkManagerUtil.syncItem(checklistResponse.getId(), itemResponse.getItemId());
                }
            }
        }
    }

    /**
     * Never consumes a key, so the field handles every key itself.
     */
    private static boolean onInputKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Date and time scales are skipped because their pickers save through updateItemResponse. The
     * focus test keeps text set by code while the field is unfocused from overwriting the stored
     * answer. A typed value clears the automatic-fill and math error marks, since it replaces any
     * computed result.
     */
    private void onInputTextChanged(List<Integer> intervalList, Item item, EditText editText, ItemResponse itemResponse, String response) {
        if (!intervalList.contains(item.getScale())) {
            // Verifica se o EditText está focado antes de atualizar
            if (editText.hasFocus() && itemResponse != null) {
                itemResponse.setResponse(response);
                itemResponse.setAutomaticFilled(false);
                itemResponse.setHasMathError(false);
                itemResponse.setDate(new Date());
                itemResponse.setUpdatedAt(new Date());
                updateItemResponse(itemResponse);
            }
        }
    }

    private static boolean onStaticInputKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Runs on Done or an Enter key-down: product items run the barcode lookup, then every item
     * re-runs validateInput on the validation holder. Returning false leaves the action to the
     * default handler.
     */
    static boolean onStaticInputAction(Item item, ItemResponseBL itemResponseBL, int checklistResponseId, View editText, View itemRowView, LinearLayout linearLayout, Runnable runnable, ItemResponse itemResponse, TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (item.getScale() == QuestionType.PRODUCT.code) {
                processProduct(item, itemResponseBL, checklistResponseId, (EditText) editText, itemRowView, linearLayout, runnable);
            }
            try {
                validateInput(item, itemResponse, linearLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private static boolean onStaticInputTouch(View v, MotionEvent event) {
        // Request that the parent relinquish the touch event
        v.getParent().requestDisallowInterceptTouchEvent(true);
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * On focus loss processProduct runs for every item but acts only on the PRODUCT scale. Then
     * the option buttons are validated again. With real-time sync, the item is queued using the
     * response captured at bind time.
     */
    private static void onStaticInputFocus(Item item, ItemResponseBL itemResponseBL, int checklistResponseId, View editText, View itemRowView, LinearLayout linearLayout, Runnable runnable, ItemResponse itemResponse, View view, boolean hasFocus) {
        if (!hasFocus) {
            processProduct(item, itemResponseBL, checklistResponseId, (EditText) editText, itemRowView, linearLayout, runnable);
            try {
                validateInput(item, itemResponse, linearLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (MyApplication.isRealTimeEnabled() && itemResponse != null) {
                WorkManagerUtil.syncItem(checklistResponseId, itemResponse.getItemId());
            }
        }
    }

    /**
     * Executa o caso de uso de validação de tarefa, retornando false em caso de erro.
     */
    private static Boolean validateTask(ValidateTaskUseCase validateTaskUseCase, int taskId, int actionPlanId) throws Exception {
        try {
            return validateTaskUseCase.execute((long)taskId, (long)actionPlanId);
        } catch (Exception e) {
            Log.e(ItemBL.class.getName(), e.getMessage(), e);
            return false;
        }
    }

    /**
     * Only the observation button reacts; a true result gives it the filled look and tag 2.
     */
    private static void onOptionButtonResult(View view, Boolean visible) throws Exception {
        if (visible) {
            if (view.getId() == R.id.item_observacao_btn) {
                setColorToButton(2131231291, 2131099731, (Button) view, 2);
            }
        }
    }

    private static void onSpinnerCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs when the option dialog detaches. The adapter re-evaluates dependent items for the given
     * position, and the header, disabled while the dialog was open, becomes clickable again.
     */
    private static void onSpinnerItemSelected(ItemAdapter itemAdapter, int checkedItemPosition, Item item, TextView textView, ChecklistResponse checklistResponse, ItemResponse itemResponse) {
        itemAdapter.proccessDependencyForSpinner(checkedItemPosition, item.getCategoryId(), item);
        textView.setClickable(true);

        if (MyApplication.isRealTimeEnabled()) {
            WorkManagerUtil.syncItem(checklistResponse.getId(), itemResponse.getItemId());
        }
    }

    /**
     * Handles a single-choice pick. It is ignored when the checklist is completed or the response
     * is blocked by workflow. All options of the response are unchecked before the chosen one is
     * checked, so exactly one stays checked. The checked options are then reloaded into the
     * response, so validateInput sees the new choice before the label is redrawn and the dialog
     * closed.
     */
    private static void onSpinnerOptionSelected(ChecklistResponse checklistResponse, ItemResponse itemResponse, ItemResponseBL itemResponseBL, ItemResponseOptionBL itemResponseOptionBL, Item item, ItemAdapter itemAdapter, TextView itemSpinnerTv, View itemRowView, ItemOptionBL itemOptionBL, RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository, AlertDialogSpinner alertDialogSpinner, ItemResponseOption itemResponseOption) {
        if (!checklistResponse.isCompleted() && !itemResponse.isWorkflowBlock()) {
            try {
                itemResponse.setDate(new Date());
                itemResponseBL.updateResponse(itemResponse);
                itemResponseOptionBL.updateItemResponseOptionCheckedById(item.getId(), itemResponse.getId(), false);
                itemResponseOptionBL.updateItemResponseOptionCheckedById(itemResponseOption, true);

                itemAdapter.updateCurrentPoints();
                itemAdapter.showSubCategoryScore(item.getCategoryId(), itemSpinnerTv.getRootView());

                itemResponse.setItemResponseOptions(itemResponseOptionBL.getItemResponseCheckedOptionsFromLocalRepositoryByItemResponseId(itemResponse.getId()));

                validateInput(item, itemResponse, itemRowView);
                itemSpinnerTv.setText((itemResponseOptionBL.getSpinnerLabel(itemResponse, itemOptionBL.countItemOptionsByItem(item), refundPeriodItemOptionLocalRepository)));
                alertDialogSpinner.dismiss();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the clear button. Removing the chosen options and updating the response date each
     * have their own try. The label therefore still returns to the placeholder, and points and
     * validation are recomputed, even if one write fails.
     */
    private static void onSpinnerClear(ItemResponseOptionBL itemResponseOptionBL, ItemResponse itemResponse, ItemResponseBL itemResponseBL, TextView itemSpinnerTv, Context itemViewHolderContext, ItemAdapter itemAdapter, Item item, View itemRowView, AlertDialogSpinner alertDialogSpinner, DialogInterface dialogInterface, int whichButton) {
        try {
            itemResponseOptionBL.getLocalRepository().clearOptionResponses(itemResponse);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            itemResponse.setDate(new Date());
            itemResponseBL.updateResponse(itemResponse);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        itemSpinnerTv.setText(itemViewHolderContext.getString(2132019127));
        itemAdapter.updateCurrentPoints();
        itemAdapter.showSubCategoryScore(item.getCategoryId(), itemSpinnerTv.getRootView());
        validateInput(item, itemResponse, itemRowView);
        alertDialogSpinner.dismiss();
    }


    // Opens the option picker of a single or multiple choice item
    private static void showSpinnerDialog(final ItemOptionBL itemOptionBL, final Item item, final RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository, final TextView textViewForSpinner, final ItemResponseOptionBL itemResponseOptionBL, ItemResponse itemResponse, final Context context, final ItemAdapter itemAdapter, final int position, final ChecklistResponse checklistResponse, final ItemResponseBL itemResponseBL, final View view, final View viewItemActive) {

        final ItemResponse finalItemResponse = itemResponse;
        // The header is made unclickable while the dialog opens, and is made clickable again on
        // detach or on any failure here. Options come from the item; a COMPETENCY_PERIOD item with
        // none uses its refund periods. The GrowthBookHandler flag chooses which
        // createAndLoadResponses variant builds the response options. For a completed or
        // workflow-blocked response the dialog still opens, but every change is ignored and no
        // clear button is offered.
        try {

            List<ItemOption> itemOptions = itemOptionBL.getItemOptionsFromLocalRepositoryByItem(item.getId());
            if (itemOptions.size() == 0 && item.getScale() == QuestionType.COMPETENCY_PERIOD.code) {
                itemOptions = getRefundPeriodOptions(item, refundPeriodItemOptionLocalRepository);
            }
            textViewForSpinner.setClickable(false);

            List<ItemResponseOption> itemResponseOptions;
            if (GrowthBookHandler.Companion.validateUpdateItemOptionSQLBulk()) {
                itemResponseOptions = itemResponseOptionBL.createAndLoadResponses(finalItemResponse);
            } else {
                itemResponseOptions = itemResponseOptionBL.createAndLoadResponses(itemOptions, finalItemResponse);
            }
            AlertDialogSpinner nDialog = AlertDialogSpinner
                    .newInstance(((BaseActivity) context).getSupportFragmentManager())
                    .setTitle(item.getItem())
                    .setMessage(context.getString(R.string.filter_hint))
                    .setHeaderView(textViewForSpinner)
                    .setPositiveButton(context.getString(R.string.close), (dialog, which) -> onSpinnerClose(dialog, which))
                    .setSearchEnabled(true)
                    .setDetachListener(() -> onSpinnerItemSelected(itemAdapter, position, item, textViewForSpinner, checklistResponse, finalItemResponse));

            if (item.isHasMultipleChoice()) {
                MultipleSpinnerAdapter.ClickListner mclick = new MultipleSpinnerAdapter.ClickListner() {
                    // Only stores the checked state. Points, the label and validation are
                    // refreshed in onClickPosition.
                    @Override
                    public void onCheckedChanged(final List<ItemResponseOption> arrayList, int position, boolean isChecked) {
                        if (!checklistResponse.isCompleted() && !finalItemResponse.isWorkflowBlock()) {
                            final ItemResponseOption itemResponseOption = arrayList.get(position);
                            itemResponseOption.setChecked(isChecked);
                            try {
                                if (false) {
                                    throw (SQLException) null;
                                }
                                itemResponseOptionBL.getLocalRepository().getDao().update(itemResponseOption);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }


                    }

                    // A row tap toggles the checkbox here and saves the option. It then updates
                    // the response date, recomputes points, the label and the option buttons, and
                    // queues a sync when real-time is on.
                    @Override
                    public void onClickPosition(final List<ItemResponseOption> arrayList, int position, CheckBox checkBox) {
                        if (!checklistResponse.isCompleted() && !finalItemResponse.isWorkflowBlock()) {
                            checkBox.setChecked(!checkBox.isChecked());

                            final ItemResponseOption itemResponseOption = arrayList.get(position);
                            itemResponseOption.setChecked(checkBox.isChecked());
                            try {
                                itemResponseOptionBL.getLocalRepository().getDao().update(itemResponseOption);

                                finalItemResponse.setDate(new Date());
                                itemResponseBL.updateResponse(finalItemResponse);
                                itemAdapter.updateCurrentPoints();
                                itemAdapter.showSubCategoryScore(item.getCategoryId(), textViewForSpinner.getRootView());
                                itemResponseOptionBL.getItemResponseCheckedOptionsFromLocalRepositoryByItemResponseId(finalItemResponse.getId());
                                textViewForSpinner.setText(itemResponseOptionBL.getSpinnerLabel(finalItemResponse, itemOptionBL.countItemOptionsByItem(item), refundPeriodItemOptionLocalRepository));
                                ItemBL.validateInput(item, finalItemResponse, view);
                                textViewForSpinner.setClickable(true);
                                if (MyApplication.isRealTimeEnabled()) {
                                    WorkManagerUtil.syncItem(checklistResponse.getId(), finalItemResponse.getItemId());
                                }

                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };

                nDialog.setMultipleAdapter(new MultipleSpinnerAdapter(itemResponseOptions, checklistResponse, mclick));

            } else {

                // Single choice passes everything the selection needs, including the dialog so it
                // can be closed after a pick.
                SingleSpinnerCallback listener = new SingleSpinnerCallback(checklistResponse, finalItemResponse, itemResponseBL, itemResponseOptionBL, item, itemAdapter, textViewForSpinner, view, itemOptionBL, refundPeriodItemOptionLocalRepository, nDialog);
                nDialog.setSingleAdapter(new SingleSpinnerAdapter(itemResponseOptions, listener));
            }

            // The clear button is offered only while the response can still change.
            if (!checklistResponse.isCompleted() && !finalItemResponse.isWorkflowBlock()) {
                final AlertDialogSpinner mDialog = nDialog;
                nDialog.setNeutralButton(context.getString(R.string.neutralButtonText), (dialog, which) -> onSpinnerClear(itemResponseOptionBL, finalItemResponse, itemResponseBL, textViewForSpinner, context, itemAdapter, item, view, mDialog, dialog, which));
            }
            nDialog.showDialog();
        } catch (Exception e) {

            textViewForSpinner.setClickable(true);
            e.printStackTrace();
        }
    }

    /**
     * The value the dialog reports is passed on as the state id for the city list.
     */
    private static void onStateSelectionChanged(TextView cityList, Item item, ItemResponse itemResponse, Context context, ChecklistResponse checklistResponse, int position) {
        if (cityList != null) {
            refreshCitySpinner(cityList, item, itemResponse, context, position, checklistResponse);
        }
    }

    private static void dismissStateDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onSpinnerClose(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void syncStateItem(ChecklistResponse checklistResponse, ItemResponse itemResponse) {
        if (MyApplication.isRealTimeEnabled()) {
            WorkManagerUtil.syncItem(checklistResponse.getId(), itemResponse.getItemId());
        }
    }

    /**
     * Stores the state id in option and redraws the state label. It then reloads the city list for
     * the new state, which clears a city belonging to another state.
     */
    private static void onStateSelected(final ChecklistResponse checklistResponse, final ItemResponse itemResponse, final List localStates, final ItemResponseBL itemResponseBL, final TextView textViewForSpinner, final AlertDialogSpinner nDialog, final TextView cityList, final Item item, final Context context, int position) {
        if (!checklistResponse.isCompleted()) {
            try {
                itemResponse.setOption(((State) localStates.get(position)).getId());
                itemResponse.setDate(new Date());
                itemResponseBL.updateResponse(itemResponse);
                textViewForSpinner.setText(getStateSpinnerLabel(localStates, itemResponse, nDialog.getContext()));
                nDialog.dismiss();
                if (cityList != null) {
                    refreshCitySpinner(cityList, item, itemResponse, context, itemResponse.getOption(), checklistResponse);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Option 0 clears the state. The city list is then reloaded for state 0, which clears any
     * chosen city whose state id differs.
     */
    private static void onStateNeutral(ItemResponse itemResponse, ItemResponseBL itemResponseBL, TextView textViewForSpinner, List states, AlertDialogSpinner nDialog, TextView cityList, Item item, Context context, ChecklistResponse checklistResponse, DialogInterface dialog, int which) {
        try {
            itemResponse.setOption(0);
            itemResponse.setDate(new Date());
            itemResponseBL.updateResponse(itemResponse);

            textViewForSpinner.setText(getStateSpinnerLabel(states, itemResponse, nDialog.getContext()));
            nDialog.dismiss();
            if (cityList != null) {
                refreshCitySpinner(cityList, item, itemResponse, context, itemResponse.getOption(), checklistResponse);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored state id is passed to StateAdapter as the selected entry. Closing the dialog
     * syncs the item when real-time is on. The clear button is offered only while the checklist is
     * not completed.
     */
    private static void showStateSpinner(final Context context, final Item item, final TextView cityList, final ItemResponse itemResponse, final ChecklistResponse checklistResponse, final TextView textViewForSpinner, List states, final ItemResponseBL itemResponseBL, final View viewItemActive) {

        final AlertDialogSpinner nDialog = AlertDialogSpinner
                .newInstance(((BaseActivity) context).getSupportFragmentManager())
                .setTitle(item.getItem())
                .setMessage(context.getString(R.string.filter_hint))
                .setSelectionListener(position -> onStateSelectionChanged(cityList, item, itemResponse, context, checklistResponse, position))
                .setHeaderView(textViewForSpinner)
                .setPositiveButton(context.getString(R.string.close), (dialog, which) -> dismissStateDialog(dialog, which))
        .setDetachListener(() -> syncStateItem(checklistResponse, itemResponse));
        int selectedIndexFromResponse = itemResponse.getOption();

        final StateCallback listener = new StateCallback(checklistResponse, itemResponse, states, itemResponseBL, textViewForSpinner, nDialog, cityList, item, context);
        nDialog.setStateAdapter(new StateAdapter(states, selectedIndexFromResponse, listener));
        if (!checklistResponse.isCompleted()) {
        nDialog.setNeutralButton(context.getString(R.string.neutralButtonText), (dialog, which) -> onStateNeutral(itemResponse, itemResponseBL, textViewForSpinner, states, nDialog, cityList, item, context, checklistResponse, dialog, which));
        }
        nDialog.showDialog();
    }

    private static void dismissCityDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void syncCityItem(ChecklistResponse checklistResponse, ItemResponse itemResponse) {
        if (MyApplication.isRealTimeEnabled()) {
            WorkManagerUtil.syncItem(checklistResponse.getId(), itemResponse.getItemId());
        }
    }

    /**
     * Stores the city id in optionExtra; picks on a completed checklist are ignored.
     */
    private static void onCitySelected(ChecklistResponse checklistResponse, ItemResponse itemResponse, List cities, ItemResponseBL itemResponseBL, TextView textViewForSpinner, Context context, AlertDialogSpinner nDialog, int position) {
        if (!checklistResponse.isCompleted()) {
            try {
                itemResponse.setOptionExtra(((City) cities.get(position)).getId());
                itemResponse.setDate(new Date());
                itemResponseBL.updateResponse(itemResponse);

                textViewForSpinner.setText(getCitySpinnerLabel(cities, itemResponse, context));
                nDialog.dismiss();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * optionExtra 0 clears the city and brings back the placeholder label.
     */
    private static void onCityNeutral(ItemResponse itemResponse, ItemResponseBL itemResponseBL, TextView textViewForSpinner, List cities, Context context, AlertDialogSpinner nDialog, DialogInterface dialog, int which) {
        try {
            itemResponse.setOptionExtra(0);
            itemResponse.setDate(new Date());
            itemResponseBL.updateResponse(itemResponse);
            textViewForSpinner.setText(getCitySpinnerLabel(cities, itemResponse, context));
            nDialog.dismiss();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter gets the stored city id to mark the current choice. Closing the dialog queues a
     * sync when real-time is on.
     */
    private static void showCitySpinner(final Context context, final Item item, final TextView textViewForSpinner, final ChecklistResponse checklistResponse, final ItemResponse itemResponse, List cities, final ItemResponseBL itemResponseBL, final View viewItemActive) {

        final AlertDialogSpinner nDialog = AlertDialogSpinner
                .newInstance(((BaseActivity) context).getSupportFragmentManager())
                .setTitle(item.getItem())
                .setMessage(context.getString(R.string.filter_hint))
                .setHeaderView(textViewForSpinner)
                .setPositiveButton(context.getString(R.string.close), (dialog, which) -> dismissCityDialog(dialog, which))
        .setDetachListener(() -> syncCityItem(checklistResponse, itemResponse));
        final CityChoiceAdapter listener = new CityChoiceAdapter(cities, itemResponse.getOptionExtra(),
                position -> onCitySelected(checklistResponse, itemResponse, cities, itemResponseBL, textViewForSpinner, context, nDialog, position));
    nDialog.setListAdapter(listener);
        if (!checklistResponse.isCompleted()) {
        nDialog.setNeutralButton(context.getString(R.string.neutralButtonText), (dialog, which) -> onCityNeutral(itemResponse, itemResponseBL, textViewForSpinner, cities, context, nDialog, dialog, which));
        }
        nDialog.showDialog();
    }

    /**
     * A long press clears only the text; returning false does not consume the long click.
     */
    private static boolean onTimeLongClick(EditText editText, View viewItemActive) {
        editText.setText("");
        return false;
    }

    /**
     * is24hours picks the text format. The position value reaches updateItemResponse as the
     * checklist response id. The Calendar is the one kept for the field, so its date part is left
     * as is.
     */
    private static void onTimeSet(Calendar calendar, boolean is24hours, EditText editTextTime, Item item, int position, TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        String valueOfTextEdit;
        if (is24hours) {
            valueOfTextEdit = CalendarFormatKt.formatTime24Hour(calendar);
        } else {
            valueOfTextEdit = CalendarFormatKt.formatTime12Hour(calendar);
        }
        editTextTime.setText(valueOfTextEdit);
        updateItemResponse(item, position, valueOfTextEdit);
    }

    /**
     * A stored time that parses to -1 is treated as unreadable, and the picker opens on the
     * calendar's current time instead.
     */
    private static void onTimeClick(EditText editTextTime, boolean is24hours, Calendar calendar, Context context, TimePickerDialog.OnTimeSetListener myTimeListener, View viewItemActive) {
        if (editTextTime.getText().length() > 0) {
            long valueTime = DateTimeUtil.getTimeLongFomHourString(editTextTime.getText().toString(), is24hours);
            if (valueTime > -1) {
                calendar.setTimeInMillis(valueTime);
            }
        }
        new TimePickerDialog(context, myTimeListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), is24hours).show();
    }

    private static void onTimeWithSecondsSet(Calendar calendar, boolean is24hours, EditText editTextTime, Item item, int position, int hour, int minute, int seconds, int amPm) {
        // In 12-hour mode the hour is set with Calendar.HOUR and AM_PM separately; HOUR_OF_DAY
        // would place every hour in the morning. The picker's 12 is Calendar.HOUR's 0.
        calendar.set(is24hours ? Calendar.HOUR_OF_DAY : Calendar.HOUR, is24hours ? hour : hour % 12);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, seconds);
        // AM_PM is applied after HOUR, so hour 3 with amPm set to PM gives 15 in HOUR_OF_DAY
        // terms.
        if (!is24hours) {
            calendar.set(Calendar.AM_PM, amPm);
        }
        String valueOfTextEdit;
        if (is24hours) {
            valueOfTextEdit = CalendarFormatKt.formatTime24HourWithSeconds(calendar);
        } else {
            valueOfTextEdit = CalendarFormatKt.formatTime12HourWithSeconds(calendar);
        }
        editTextTime.setText(valueOfTextEdit);
        updateItemResponse(item, position, valueOfTextEdit);
    }

    /**
     * Uses the same parsing rule as onTimeClick for times with seconds. The custom dialog needs a
     * BaseActivity context.
     */
    private static void onTimeWithSecondsClick(EditText editTextTime, boolean is24hours, Calendar calendar, Context context, Item item, int position, View viewItemActive) {
        if (editTextTime.getText() != null && editTextTime.getText().length() > 0) {
            long valueTime = DateTimeUtil.getTimeLongFomHourWithSecondsString(editTextTime.getText().toString(), is24hours);
            if (valueTime > -1) {
                calendar.setTimeInMillis(valueTime);
            }
        }
        TimePickerCustomDialog.Builder(((BaseActivity) context).getSupportFragmentManager())
                .setCalendar(calendar)
                .setIs24hours(is24hours)
                .setListener((hour, minute, seconds, amPm) -> onTimeWithSecondsSet(calendar, is24hours, editTextTime, item, position, hour, minute, seconds, amPm))
                .show();
    }

    /**
     * Formats money on every change. The watcher detaches itself, rewrites the text and caret,
     * then reattaches, so its own setText does not run it again. Digits-only text is read as
     * cents: "1234" becomes 12.34. Otherwise every separator and symbol is removed and the
     * remaining digits are read as cents. Typing 5 after a pt-BR value of 12,34 gives 12,345,
     * whose digits 12345 become 123.45. An empty result clears the field.
     */
    private static void moneyMask(final EditText editText, final int currencyId) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    NumberFormat format = getCurrencyFormat(currencyId);
                    editText.removeTextChangedListener(this);
                    CharSequence cleanString = CurrencyUtil.clearMultipleMinusSign(s);
                    String val = cleanString.toString();

                    if (isOnlyDigits(val)) {
                        double parsed = Double.parseDouble(cleanString.toString());
                        if (val.contains(".") || val.contains(",")) {
                            s = format.format(parsed);
                        } else {
                            s = format.format(parsed / 100);
                        }
                    } else {

                        String formated;
                        formated = cleanString.toString().replaceAll("[,.]", "").
                                replaceAll("[^0-9.,\\-]+", "");

                        // For EUR the symbol trails the number, so text without "€" means the user
                        // has just backspaced over it. One more digit is dropped so the delete
                        // takes effect: "12,34 " gives digits 1234, cut to 123, and 1,23 € is
                        // shown.
                        if (!formated.isEmpty()) {
                            try {
                                double parsed = Double.parseDouble(currencyId == MoneyEnum.EUR.getIndex() && !cleanString.toString().contains("€") && formated.length() > 1 ? formated.substring(0, formated.length() - 1) : formated);
                                s = format.format((parsed / 100));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                s = "";
                            }
                        } else {
                            s = "";
                        }

                    }
                    editText.setText(s);
                    // The caret goes to the end because the rewritten text rarely has the length
                    // the user typed.
                    editText.setSelection(s.length());
                    editText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Same setup as dateMask, but with a month-year picker. A long press clears the text, and a
     * chosen month is saved through onMonthYearSet with position as the checklist response id.
     */
    public static void monthYearMask(EditText editTextMonthYear, Context context, boolean isDayMonthYear, Item item, int position) {
        final Calendar calendar = Calendar.getInstance();
        editTextMonthYear.setFocusable(false);
        editTextMonthYear.setOnLongClickListener(view -> onMonthYearMaskClear(editTextMonthYear, view));
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> onMonthYearSet(calendar, editTextMonthYear, item, position, view, year, monthOfYear, dayOfMonth);

        editTextMonthYear.setOnClickListener(view -> onMonthYearClick(editTextMonthYear, dateSetListener, context, view));

    }

    /**
     * Shows the OCR button when the session uses OCR. The button is not hidden here, so otherwise
     * the layout's own visibility applies.
     */
    private static void ocr(ImageView imageViewOCR) {
        try {
            //set button ocr
            if (imageViewOCR != null && SessionRepository.getSession().usesOcr()) {
                imageViewOCR.setVisibility(View.VISIBLE);
                imageViewOCR.setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.ic_ocr_form));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a percentage field as a number plus '%'. The previous output in current tells what the
     * user did. If it had a '%' and the new text has none, the '%' was just deleted, so the last
     * digit goes instead. If a '%' is still present, it is stripped for revalidation. Non-empty
     * text other than "-" is cleaned by decimalMask and gets one '%'. The separator is set for the
     * locale, and the text is written back with the watcher detached.
     */
    private static void percentageMask(final EditText etCurrency) {
        etCurrency.setKeyListener(DigitsKeyListener.getInstance("0123456789.,-"));
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            etCurrency.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        etCurrency.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String etCurrencyTextBeforeTextChanged = s.toString();

                // In a pt-BR locale, with current "12,5%", typing 3 gives "12,5%3". The '%' is
                // stripped to "12,53", which passes decimalMask and becomes "12,53%". A backspace
                // on "12,5%" gives "12,5" with no '%', so the 5 goes and "12,%" is shown.
                if (current.contains("%") && current.length() > 0) {
                    if (!etCurrencyTextBeforeTextChanged.contains("%")) {
                        etCurrencyTextBeforeTextChanged = deleteLastCharacterBeforePercentageSymbol(etCurrencyTextBeforeTextChanged);
                    } else {
                        etCurrencyTextBeforeTextChanged = addLastCharacterToPercentageFormat(etCurrencyTextBeforeTextChanged);
                    }
                }

                if (etCurrencyTextBeforeTextChanged.length() > 0 && !etCurrencyTextBeforeTextChanged.equals("-")) {
                    etCurrencyTextBeforeTextChanged = decimalMask(etCurrencyTextBeforeTextChanged);
                    etCurrencyTextBeforeTextChanged = etCurrencyTextBeforeTextChanged + "%";
                }

                etCurrencyTextBeforeTextChanged = text2PercentageFomatText(etCurrencyTextBeforeTextChanged);

                current = etCurrencyTextBeforeTextChanged;

                etCurrency.removeTextChangedListener(this);
                etCurrency.setText(etCurrencyTextBeforeTextChanged);
                etCurrency.setSelection(etCurrencyTextBeforeTextChanged.length());
                etCurrency.addTextChangedListener(this);
            }
        });
    }

    /**
     * Binds a car plate field. It shows the plate record stored for this item, attaches the plate
     * mask (with true when the item's scale option is 0), and sets a visible-password input type.
     * The search button and plate label appear only when the session allows search by plate; the
     * OCR button appears only when the session uses OCR. The response must already exist, since
     * its item is read; otherwise the exception is printed and the rest is skipped.
     */
    private static void plateMask(Item item, EditText editText, ImageView imageViewOCR, ImageView imageViewSearch, TextView textViewPlate, ChecklistResponse checklistResponse, final Context context) {
        try {
            PlateLicenseBL plateLicenseBL = new PlateLicenseBL(new PlateLicenseLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            PlateLicense plateLicense = plateLicenseBL.getByChecklistResponseItemIdFromLocalRespository(checklistResponse.getId(), item.getId());
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());

            if (plateLicense != null) {
                textViewPlate.setVisibility(View.VISIBLE);
                textViewPlate.setText(convertPlateToLabel(plateLicense));
            }

            editText.addTextChangedListener(MaskUtil.textWatcherPlate(editText, itemResponse.getItem().getScaleOption() == 0));
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            //* set button search plate *//*
            if (imageViewSearch != null && textViewPlate != null) {

                if (SessionManager.isSearchEvaluationByLicensePlate()) {
                    imageViewSearch.setVisibility(View.VISIBLE);
                    imageViewSearch.setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.ic_search_plate));
                    imageViewSearch.setOnClickListener(viewSearchButton -> onPlateSearchClick(imageViewSearch, textViewPlate, context, editText, checklistResponse, item, itemResponse, plateLicenseBL, viewSearchButton));
                } else {
                    imageViewSearch.setVisibility(View.GONE);
                    textViewPlate.setVisibility(View.GONE);
                }
            }

            if (imageViewOCR != null && SessionRepository.getSession().usesOcr()) {
                imageViewOCR.setVisibility(View.VISIBLE);
                imageViewOCR.setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.ic_ocr_form));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Restores a scale button from the stored option when a row is bound. Each option code from 1
     * to 6 is paired with the button ids listed beside it. When the bound button matches, the
     * layout is cleared, the button lit, and validateButton applies that level's rules. A workflow
     * block makes the button inert. Failures are also recorded through
     * MiscUtils.saveErrorOnDatabase.
     */
    public static void processButtonItemResponse(View btn, Item item, View layout, ItemResponse itemResponse) {
        try {
            ItemBL.setDefaultImageButton(btn);
            if (itemResponse != null) {
                ItemBL.processWorkflowBlock(btn, itemResponse);
                //TODO criar constantes para estas OPTIONS
                if (itemResponse.getOption() == 3 && (btn.getId() == R.id.btnOk || btn.getId() == R.id.btnOkColorOnOff || btn.getId() == R.id.da_s_i || btn.getId() == R.id.da_o_otimo)) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 3);
                }

                if (itemResponse.getOption() == 2 && (btn.getId() == R.id.btnAttentionColor || btn.getId() == R.id.da_nota_regular)) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 2);
                }

                if (itemResponse.getOption() == 1 && (btn.getId() == R.id.btnFail || btn.getId() == R.id.btnFailColorOnOff || btn.getId() == R.id.da_n_o || btn.getId() == R.id.da_o_ruim)) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 1);
                }

                if (itemResponse.getOption() == 4 && (btn.getId() == R.id.btnNotApply || btn.getId() == R.id.da_medalha)) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 4);
                }

                if (itemResponse.getOption() == 5 && (btn.getId() == R.id.btnOkWithNCColor || btn.getId() == R.id.da_o_alerta)) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 5);
                }

                if (itemResponse.getOption() == 6 && (btn.getId() == R.id.btnOkVicious || btn.getId() == R.id.da_n_a)) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 6);
                }
            }
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("processButtonItemResponse error", e.getMessage(), "processButtonItemResponse");
            e.printStackTrace();
        }
    }

    /**
     * Responsável por selecionar um option de avaliação no item
     */
    public static void processClick(View v, View view, int idItem, int idChecklistResponse, boolean iaManualCompletion, Callback callback) {
        // The tag is read before clearButtons resets every tag to 0. Tag 1 means the tapped button
        // was already chosen, so the tap removes the answer; tag 0 selects it. The callback gets
        // the option finally stored.
        int option = Integer.valueOf(v.getTag().toString());
        ItemBL.clearButtons(view);

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(idItem, idChecklistResponse);
            ValidationBL validationBL = itemBL.initValidationBL(itemResponseBL);

            // The clear path runs for an already chosen button when an answer is stored or the tap
            // marks a manual completion of an AI answer. Removing the answer leaves the response
            // valid only if the item is not required, and the callback gets option 0.
            if (option != 0 && (itemResponse.getOption() != 0 || iaManualCompletion)) {
                Item item = itemBL.getItemFromLocalRepository(itemResponse.getItemId());
                if (item != null && item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled()) {
                    itemResponse.setIaManualCompletion(iaManualCompletion);
                }
                itemResponse.setResponse("");
                itemResponse.setOption(0);
                itemResponse.setChecked(false);
                itemResponse.setDate(new Date());
                itemResponse.setValid(!itemResponse.getItem().isRequired());
                itemResponseBL.updateResponse(itemResponse);
                ItemBL.clearAttachMediaForNotApplyWhenThereIsImageRecognition(item, itemResponse, v);
                callback.onProcess(itemResponse.getOption());
            } else {
                if (itemResponse == null) {
                    itemResponse = new ItemResponse();
                    itemResponse.setChecklistResponseId(idChecklistResponse);
                    itemResponse.setItemId(idItem);

                }

                Item item = itemBL.getItemFromLocalRepository(itemResponse.getItemId());
                if (item != null && item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled()) {
                    itemResponse.setIaManualCompletion(iaManualCompletion);
                }


                itemResponse.setResponse("");
                itemResponse.setChecked(true);
                itemResponse.setVisible(true);
                // A new answer starts invalid and becomes valid only when
                // checkComplementObligatorinessByItem finds its required complements present.
                itemResponse.setValid(false);
                itemResponse.setDate(new Date());
                itemResponse.setOption(ItemBL.getValueFromButton(v));

                if (validationBL.checkComplementObligatorinessByItem(itemResponse, idChecklistResponse)) {
                    itemResponse.setValid(true);
                }

                // A new row is read back so the in-memory response carries its stored id for the
                // media clean-up and the sync below.
                if (itemResponse.getId() == 0) {
                    itemResponseBL.createResponse(itemResponse, itemBL);
                    ItemResponse itemResponseWithId = itemResponseBL.getItemResponseFromLocalRepository(idItem, idChecklistResponse);
                    itemResponse.setId(itemResponseWithId.getId());
                } else {
                    itemResponseBL.updateResponse(itemResponse);
                }

                ItemBL.clearAttachMediaForNotApplyWhenThereIsImageRecognition(item, itemResponse, v);
                callback.onProcess(itemResponse.getOption());

            }
            if (MyApplication.isRealTimeEnabled()) {
                WorkManagerUtil.syncItem(idChecklistResponse, itemResponse.getItemId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores the GPS button of a bound row. With a stored location the button gets tag 1, the
     * success background and a label that depends on whether the checklist is completed. The
     * cached address for the stored "lat,long" key is shown, and the delete control appears.
     * validateInput runs first, even when the response is null.
     */
    public static void processButtonGPSItemResponse(Button btn, View itemLinearLayout, Item item, ChecklistResponse checklistResponse, View view) {
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ItemResponse response = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            ItemBL.validateInput(item, response, view);

            if (response != null && response.getResponse() != null && !response.getResponse().isEmpty()) {
                btn.setTag(1);
                btn.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.lnr_succes_9dp));
                btn.setText(checklistResponse.isCompleted() ? R.string.gps_mark : R.string.gps_markAgain);

                String gpsLocation = Preferences.getStringPreference(response.getResponse());
                TextView locationGPS = itemLinearLayout.findViewById(R.id.txtLocalGPS);
                locationGPS.setText(gpsLocation);

                View gpsDelete = itemLinearLayout.findViewById(R.id.relativeGpsDelete);
                gpsDelete.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("processButtonGPSItemResponse error", e.getMessage(), "processButtonItemResponse");
            e.printStackTrace();
        }

    }

    /**
     * The button shows a verifying label at once. A blank checked response is inserted if none
     * exists, so the capture callbacks have a row to update. The user's forced-GPS preference
     * picks the high-accuracy loop or LocationCaptor.
     */
    public static void processGpsClick(View v, View view, int idItem, int idChecklistResponse, Fragment fragment) {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ((Button) v).setText(R.string.gps_verifying);
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(idItem, idChecklistResponse);

            if (itemResponse == null) {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(idChecklistResponse);
                itemResponse.setItemId(idItem);
                itemResponse.setResponse("");
                itemResponse.setChecked(true);
                itemResponse.setVisible(true);
                itemResponseBL.createResponse(itemResponse, itemBL);
            }

            if (UserPreferences.isForceGPSMode()) {
                gpsForceLocation(v, view, idItem, idChecklistResponse, fragment, itemBL, itemResponseBL);
            } else {
                defaultGps(v, view, idItem, idChecklistResponse, fragment, itemBL, itemResponseBL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the delete control and returns the button to tag 0 with the warning background and a
     * fixed label. It then clears the stored location and the checked mark; the cached address in
     * Preferences is left in place.
     */
    public static void processGpsDeleteClick(View view, int idItem, int idChecklistResponse) {
        try {
            View gpsDelete = view.findViewById(R.id.relativeGpsDelete);
            gpsDelete.setVisibility(View.GONE);

            Button buttonGPS = view.findViewById(R.id.btnGPSLocationMark);
            buttonGPS.setTag(0);
            buttonGPS.setBackground(AppCompatResources.getDrawable(MyApplication.getAppContext(), R.drawable.lnr_warning_9dp));
            buttonGPS.setText(2132018494);

            ItemResponse itemResponse;
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            itemResponse = itemResponseBL.getItemResponseFromLocalRepository(idItem, idChecklistResponse);

            if (itemResponse != null) {
                itemResponse.setResponse(null);
                itemResponse.setChecked(false);
                itemResponse.setDate(new Date());
                itemResponseBL.updateResponse(itemResponse);

                if (MyApplication.isRealTimeEnabled()) {
                    WorkManagerUtil.syncItem(idChecklistResponse, itemResponse.getItemId());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a text-like field. The stored answer is shown first, with DATE and MONTH_AND_YEAR
     * timestamps turned back into local text, and checked by validateSomeFieldsOnScreen. A watcher
     * saves each change while the field has focus, and an editor listener handles Done. A touch
     * listener keeps the parent from taking the gesture, and focus loss runs the product lookup,
     * validation and sync. Emojis are filtered out.
     */
    public static void processInputItemResponseStatic(View v, Item item, int checklistResponseId, View view, LinearLayout attachLayout, Runnable onRefresh) {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
            final ItemResponse[] itemResponseAfterEdit = new ItemResponse[1];

            if (itemResponse != null) {
                // A response loaded without its item gets it attached and saved, because
                // validateInput and later reads call getItem.
                if (itemResponse.getItem() == null) {
                    itemResponse.setItem(item);
                    itemResponseBL.updateResponse(itemResponse);
                }
                validateInput(item, itemResponse, attachLayout);
                ItemBL.processWorkflowBlock(v, itemResponse);
                String response = itemResponse.getResponse();
                if (item.getScale() == QuestionType.DATE.code) {
                    response = DateTimeUtil.getLocalDateStringFromTimestampString(response);
                }

                if (item.getScale() == QuestionType.MONTH_AND_YEAR.code) {
                    response = DateTimeUtil.getLocalMonthYearStringFromTimestampString(response);
                }

                if (v != null) {
                    ((EditText) v).setText(response);
                }

                ItemBL.validateSomeFieldsOnScreen(((EditText) v), item.getScale(), item.getScaleOption());

            }

            if (v instanceof EditText) {
                v.setOnKeyListener((view1, keyCode, keyEvent) -> ItemBL.onInputKey(view1, keyCode, keyEvent));
                ((EditText) v).addTextChangedListener(new TextWatcher() {
                    // The handler binds to the looper of the thread that builds the watcher and
                    // runs the delayed check there.
                    private final Handler handler = new Handler();
                    private final int DEBOUNCE_MILISSECONDS = 500;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    // Every change cancels the pending delayed check, so the check runs 500 ms
                    // after the last keystroke, while the answer itself is saved on each change.
                    // Date and time scales return early because their pickers save them. Text set
                    // while the field is unfocused is not saved.
                    @Override
                    public void afterTextChanged(Editable s) {
                        handler.removeCallbacksAndMessages(null);
                        try {
                            ItemResponse currentItemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
                            final String valueText = ((EditText) v).getText().toString();

                            List<Integer> listNoPausedDigitation = Arrays.asList(
                                    QuestionType.MILITARY_TIME.code,
                                    QuestionType.REGULAR_TIME.code,
                                    QuestionType.DATE.code,
                                    QuestionType.MONTH_AND_YEAR.code
                            );

                            if (listNoPausedDigitation.contains(item.getScale())) {
                                return;
                            }

                            if (!v.hasFocus()) {
                                return;
                            }

                            if (currentItemResponse != null) {
                                currentItemResponse.setResponse(valueText);
                                currentItemResponse.setAutomaticFilled(false);
                                currentItemResponse.setHasMathError(false);
                                currentItemResponse.setDate(new Date());
                                currentItemResponse.setUpdatedAt(new Date());
                                itemResponseBL.updateResponse(currentItemResponse);
                            } else {
                                currentItemResponse = new ItemResponse();
                                currentItemResponse.setChecklistResponseId(checklistResponseId);
                                currentItemResponse.setItemId(item.getId());
                                currentItemResponse.setItem(item);
                                currentItemResponse.setResponse(valueText);
                                currentItemResponse.setAutomaticFilled(false);
                                currentItemResponse.setHasMathError(false);
                                currentItemResponse.setDate(new Date());
                                currentItemResponse.setVisible(true);
                                itemResponseBL.createResponse(currentItemResponse, itemBL);
                            }

                            // Leading whitespace is stripped by rewriting the text with the
                            // watcher detached, so "  abc" becomes "abc" with the caret at the end
                            // and the rewrite does not run the watcher again.
                            if (valueText.startsWith(" ")) {
                                ((EditText) v).removeTextChangedListener(this);
                                String newText = valueText.replaceFirst("^\\s+", "");
                                ((EditText) v).setText(newText);
                                ((EditText) v).setSelection(newText.length());
                                ((EditText) v).addTextChangedListener(this);
                            }

                            itemResponseAfterEdit[0] = currentItemResponse;
                            // After the pause, items flagged for the service-quantity integration
                            // compare the typed number with the available measure and show an
                            // error when it is larger. With 10 available, "12" is flagged and "8"
                            // is not. Text that is not a number is caught and skipped. The field
                            // format checks run afterwards in every case.
                            handler.postDelayed(() -> {
                                try {
                                    itemResponse.setResponse(valueText);
                                    if (item.isSiengeIntegration()) {
                                        try {
                                            SiengeServiceQuantityLocalRepository localRepository = new SiengeServiceQuantityLocalRepository();
                                            SiengeServiceQuantity siengeServiceQuantity = localRepository.getSiengeServiceQuantityAvailableMeasureByChecklistResponseId(checklistResponseId);
                                            if (siengeServiceQuantity != null) {
                                                if (!valueText.isEmpty() && Float.parseFloat(valueText) > siengeServiceQuantity.getAvailable()) {
                                                    ((EditText) v).setError(MyApplication.getAppContext().getString(R.string.max_value_sienge));
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ItemBL.validateTextOnScreen(((EditText) v), item.getScale(), item.getScaleOption());
                            }, DEBOUNCE_MILISSECONDS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ((EditText) v).setOnEditorActionListener(new ItemEditorActionListener(item, itemResponseBL, checklistResponseId, v, view, attachLayout, onRefresh, itemResponse));
                v.setOnTouchListener((view1, motionEvent) -> ItemBL.onStaticInputTouch(view1, motionEvent));
                v.setOnFocusChangeListener((view1, hasFocus) -> {
                    ItemBL.onStaticInputFocus(item, itemResponseBL, checklistResponseId, v, view, attachLayout, onRefresh, itemResponse, view1, hasFocus);

                });
                ((EditText) v).setFilters(EditTextUtil.filterRemoveEmojis());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one index scale field. The stored result for this item response and index scale is
     * shown. Every text change then upserts both the item response and the index scale result, so
     * each keystroke is written. A touch listener keeps the parent from taking the gesture. Focus
     * loss validates the index values and syncs, using the response loaded at bind time.
     */
    public static void processInputIndexItemResponse(EditText editText, ChecklistIndexScale checklistIndexScale, Item item, ChecklistResponse checklistResponse, LinearLayout attachLayout) {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository());
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ChecklistIndexScaleResponseBL checklistIndexScaleResponseBL = new ChecklistIndexScaleResponseBL(new ChecklistIndexScaleResponseLocalRepository());

            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            ItemBL.validateInput(item, itemResponse, attachLayout);

            if (itemResponse != null) {
                ChecklistIndexScaleResponse checklistIndexScaleResponse = checklistIndexScaleResponseBL.getChecklistIndexScaleResponseByItemResponseIdChecklistIndexScaleId(itemResponse.getId(), checklistIndexScale.getId());
                if (checklistIndexScaleResponse != null) {
                    editText.setText(checklistIndexScaleResponse.getResult());
                }
            }

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
                        if (itemResponse == null) {
                            itemResponse = new ItemResponse();
                            itemResponse.setChecklistResponseId(checklistResponse.getId());
                            itemResponse.setItemId(item.getId());
                            itemResponse.setItem(item);
                        }

                        itemResponse.setDate(new Date());
                        itemResponse.setVisible(true);

                        if (itemResponse.getId() == 0) {
                            itemResponseBL.createResponse(itemResponse, itemBL);
                        } else {
                            itemResponseBL.updateResponse(itemResponse);
                        }

                        ChecklistIndexScaleResponse checklistIndexScaleResponse = checklistIndexScaleResponseBL.getChecklistIndexScaleResponseByItemResponseIdChecklistIndexScaleId(itemResponse.getId(), checklistIndexScale.getId());
                        if (checklistIndexScaleResponse == null) {
                            checklistIndexScaleResponse = new ChecklistIndexScaleResponse();
                            checklistIndexScaleResponse.setChecklistIndexScale(checklistIndexScale);
                            checklistIndexScaleResponse.setChecklistIndexScaleId(checklistIndexScale.getId());
                            checklistIndexScaleResponse.setItemResponse(itemResponse);
                            checklistIndexScaleResponse.setItemResponseId(itemResponse.getId());
                            checklistIndexScaleResponse.setItemId(itemResponse.getItemId());
                        }

                        checklistIndexScaleResponse.setResult(editText.getText().toString());
                        checklistIndexScaleResponseBL.createOrUpdate(checklistIndexScaleResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            editText.setOnTouchListener((view1, motionEvent) -> ItemBL.onIndexTouch(view1, motionEvent));
            ItemResponse finalItemResponse = itemResponse;
            editText.setOnFocusChangeListener((view1, hasFocus) -> ItemBL.onIndexFocusChange(finalItemResponse, checklistResponse, view1, hasFocus));
            editText.setFilters(EditTextUtil.filterRemoveEmojis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the option stored after a scale tap: 0 when the answer was removed, 1 to 6 for the
     * chosen button.
     */
    public interface Callback {
        void onProcess(int option);
    }

    
    /**
     * Maps an item to the layout its scale needs. A code that QuestionType does not know is
     * treated as YES_NO. Scales without a case here return 0. Numeric scales use the AI-aware
     * service with false, and text scales pass withAi through.
     */
    public static int processItemScale(Item item, boolean withAi) {
        QuestionType questionType = Optional.ofNullable(QuestionType.fromCode(item.getScale()))
                .orElse(QuestionType.YES_NO);

        switch (questionType) {
            case YES_NO:
                return getLayoutScaleTwoFace(item);
            case YES_YELLOW_NO:
                return getLayoutScaleThreeFace(item);
            case CUSTOM:
            case COMPETENCY_PERIOD:
                return item.isHasMultipleChoice()
                        ? R.layout.layout_spinner_multiple
                        : R.layout.layout_spinner_single;
            case SIENGE_SERVICES:
                return R.layout.layout_spinner_sienge_one;
            case INT:
            case FLOAT:
            case PERCENTAGE:
            case MONETARY:
                return getLayoutNumericScaleWithAi(item);
            case TEXT:
            case LONG_TEXT:
                return getLayoutInputScaleWithAi(item, withAi);
            case EMAIL:
            case TIN:
            case TELEPHONE:
            case FTIN:
                return R.layout.layout_input_phone_number;
            case DATE:
            case MONTH_AND_YEAR:
                return R.layout.layout_input_date;
            case REGULAR_TIME:
            case MILITARY_TIME:
                return R.layout.layout_input_time;
            case TEMPERATURE:
                return getLayoutForTemperatureScale(item);
            case GPS:
                return R.layout.layout_location;
            case BAR_CODE:
                return R.layout.layout_input_barcode;
            case CAR_PLATE:
                return R.layout.layout_input_car_plate;
            case POST_CODE:
                return R.layout.layout_input_post_code;
            case PRODUCT:
                return item.isShowScaleProductAsList() ? R.layout.layout_input_product_list : R.layout.layout_input_product;
            case STATE:
                return R.layout.layout_state_spinner;
            case STATE_CITY:
                return R.layout.layout_state_city_spinner;
            case INDEX:
                return getLayoutChecklistIndexScale(item);
        }

        return 0;
    }

    /**
     * Attaches the input behaviour each scale needs to the field named others: filters, masks,
     * pickers or keyboard types. itemResponseInput is used only by PRODUCT. ocrButton, oct and
     * without serve as the OCR button, search button and plate label for CAR_PLATE. A code that
     * QuestionType does not know is treated as TEXT. Date and time pickers get the checklist
     * response id for saving.
     */
    public static void processMask(
            Item item,
            EditText others,
            EditText itemResponseInput,
            ImageView ocrButton,
            ImageView oct,
            TextView without,
            ChecklistResponse checklistResponse,
            Context context
    ) {
        if(item.getScale() != QuestionType.LONG_TEXT.code) {
            ItemBL.clearEnterKeyFocus(others);
        }

        QuestionType questionType = Optional.ofNullable(QuestionType.fromCode(item.getScale()))
                .orElse(QuestionType.TEXT);

        switch (questionType) {
            case TEXT:
                ItemBL.ocr(ocrButton);
                break;
            case INT:
                ItemBL.integerFilter(others);
                others.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case FLOAT:
            case TEMPERATURE:
                EditTextUtils.addDecimalMask(others, 5);
                break;
            case PERCENTAGE:
                ItemBL.percentageMask(others);
                others.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case MONETARY:
                ItemBL.moneyMask(others, item.getScaleOption());
                others.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case TELEPHONE:
                others.addTextChangedListener(MaskUtil.insert(others, MaskUtil.MaskType.PHONE));
                others.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case FTIN:
                // The feature flag switches CNPJ input between an alphanumeric mask, with a
                // visible-password keyboard that allows letters, and the numeric mask with a
                // number keyboard.
                boolean isAlphanumericCnpjEnabled = FeatureFlags.getBooleanFeature("feat_clf-26897_cnpj_alfanumerico", false);
                TextWatcher cnpjMask = isAlphanumericCnpjEnabled
                        ? MaskUtil.insertAlphanumericCNPJ(others)
                        : MaskUtil.insertNumericCNPJ(others);
                others.addTextChangedListener(cnpjMask);
                others.setInputType(isAlphanumericCnpjEnabled
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_NUMBER);
                break;
            case TIN:
                others.addTextChangedListener(MaskUtil.insert(others, MaskUtil.MaskType.CPF));
                others.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case EMAIL:
                others.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case DATE:
                ItemBL.dateMask(others, context, true, item, checklistResponse.getId());
                break;
            case MONTH_AND_YEAR:
                ItemBL.monthYearMask(others, context, true, item, checklistResponse.getId());
                break;
            case POST_CODE:
                others.addTextChangedListener(MaskUtil.insert(others, MaskUtil.MaskType.CEP));
                others.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case REGULAR_TIME:
                ItemBL.timeMask(others, context, item.getScaleOption(), false, item, checklistResponse.getId());
                break;
            case MILITARY_TIME:
                ItemBL.timeMask(others, context, item.getScaleOption(), true, item, checklistResponse.getId());
                break;
            case CAR_PLATE:
                ItemBL.plateMask(item, others, ocrButton, oct, without, checklistResponse, context);
                others.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case PRODUCT:
                ItemBL.processProductField(item, others, itemResponseInput);
                others.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            default:
                break;
        }
    }

    /**
     * Computes a formula item from other items' responses in the same checklist response. The
     * formula JSON lists item ids and a format string with one placeholder per id. Each response
     * has its money mask removed and its comma turned into a dot before parsing, so "1,5" becomes
     * 1.5. Locale.ENGLISH keeps a dot separator whatever the device locale. Currency symbols are
     * stripped before FormulaEvaluator parses the text. Any exception, such as a response that is
     * not a number, yields null.
     */
    public static String processMathOperation(Item i, int checklistResponseId) {
        String mathOperationResult = null;

        try {
            Type type = new TypeToken<MathFormula>() {}.getType();
            Gson gson = new Gson();
            MathFormula mmathFormula = (MathFormula) GsonInstrumentation.fromJson(gson, i.getMathOperationFormula(), type);
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            Double[] responses = new Double[mmathFormula.getIds().length];
            int index = 0;
            for (int id : mmathFormula.getIds()) {
                ItemResponse itemResponseLocal = itemResponseBL.getItemResponseFromLocalRepository(id, checklistResponseId);
                // An id with no stored response gets an empty response, which counts as blank
                // below.
                if (itemResponseLocal == null) {
                    itemResponseLocal = new ItemResponse();
                }

                // A blank or hidden response either aborts the calculation or counts as zero
                boolean hasNullResponse = !(itemResponseLocal.getResponse() != null && !itemResponseLocal.getResponse().equals("") && itemResponseLocal.isVisible());
                if (!i.isMathConsiderZero() && hasNullResponse) {
                    return null;
                }

                if (i.isMathConsiderZero() && hasNullResponse) {
                    itemResponseLocal.setResponse("0");
                }

                double finalValue = Double.parseDouble(MaskUtil.clearMoneyMask(itemResponseLocal)
                        .replace(",", "."));
                responses[index] = finalValue;
                index++;
            }

            // With a format of %s*%s and answers 2 and 1,5, the text passed to FormulaEvaluator is
            // 2.0*1.5.
            String value = String.format(Locale.ENGLISH, mmathFormula.getReplaced(), (Object[]) responses);
            Double result = new FormulaEvaluator(
                    value
                            .replace("R$", "")
                            .replace("$", "")
                            .replace("€", "").trim()
            ).parse().getValue();

            // The result is formatted with two to eight decimals and cleaned. 3.5 gives "3.50" in
            // an English locale and "3,50" in pt-BR once decimalMask cuts the trailing '%'.
            String perValue = setPercentageFormat(result);
            perValue = ItemBL.decimalMask(perValue);

            // An undefined result gives no value
            if(perValue.equals("NaN")) {
                return null;
            }

            // Monetary values keep two decimal places
            if (i.getScale() == QuestionType.MONETARY.code) {
                NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                format.setMinimumFractionDigits(2);
                format.setMaximumFractionDigits(2);
                perValue = format.format(result);
            }

            // Integers are rounded half up with no decimal places
            if (i.getScale() == QuestionType.INT.code) {
                NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                format.setMaximumFractionDigits(0);
                format.setGroupingUsed(false);
                // HALF_UP rounds ties away from zero, so 2.5 gives 3 and -2.5 gives -3.
                format.setRoundingMode(RoundingMode.HALF_UP);
                perValue = format.format(result);
            }
            mathOperationResult = perValue;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mathOperationResult;
    }

    /**
     * Gives an option menu button the filled look and tag 2 when its content exists. The comment
     * button needs a comment and the image button a file. The add button needs an action plan
     * response, the action button a new action and the signature button a signature. The
     * observation button needs a task the validation use case accepts. Each check also tests the
     * button's id, so one call styles only the button passed in. No stored response returns at
     * once; failures are recorded through MiscUtils.saveErrorOnDatabase.
     */
    public static void processOptionButtonResponse(View v, int itemId, int checklistResponseId) {
        ItemResponseBL itemResponseBL = null;
        try {
            itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ItemResponse itemResponseLocal = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);

            if (itemResponseLocal == null) {
                return;
            }

            if(itemResponseLocal.getComment() != null && !itemResponseLocal.getComment().equals("") && v.getId() == R.id.menu_comment) {
                setColorToButton(R.drawable.ic_sms, R.color.colorPrimary, (Button) v, 2);
            }

            ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository(MyApplication.getAppContext()));
            ItemResponseFile itemResponseFileLocal = itemResponseFileBL.getItemResponseFileByResponseIdFromLocalRepository(itemResponseLocal.getId());

            if (itemResponseFileLocal != null && v.getId() == R.id.menu_image) {
                setColorToButton(R.drawable.ic_camera, R.color.colorPrimary, (Button) v, 2);
            }

            ActionPlanResponseBL actionPlanResponseBL = new ActionPlanResponseBL(new ActionPlanResponseLocalRepository(MyApplication.getAppContext()));
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            Item item = itemBL.getItemFromLocalRepository(itemId);
            List<ActionPlanResponse> actionPlanResponses = actionPlanResponseBL.getActionPlanResponsesFromLocalRepository(item.getCategoryId(), itemId, checklistResponseId);

            if (actionPlanResponses.size() > 0 && v.getId() == R.id.menu_add) {
                setColorToButton(R.drawable.ic_playlist_add, R.color.colorPrimary, (Button) v, 2);
            }

            NewActionBL newActionBL = new NewActionBL();
            List<?> newAction = newActionBL.getActionsFromItemResponse(checklistResponseId, itemId);

            if (newAction.size() > 0 && v.getId() == R.id.menu_action) {
                setColorToButton(R.drawable.ic_task, R.color.colorPrimary, (Button) v, 2);
            }

            ValidateTaskUseCase validateTaskUseCase = taskEntryPoint.getValidateTaskUseCase();
            
            // The task check runs on the io scheduler, and the button is styled on the main
            // thread. rethrow lets a checked exception from the result handler leave the lambda
            // unchanged.
            Observable.fromCallable(() -> validateTask(validateTaskUseCase, checklistResponseId, itemId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isValid -> {
                        try {
                            onOptionButtonResult(v, isValid);
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    });

            SignResponseBL signResponseBL = new SignResponseBL(new SignResponseLocalRepository(MyApplication.getAppContext()));
            long signCountLocal = signResponseBL.countSignResponsesFromLocalRepositoryByChecklistResponseIdAndItemId(checklistResponseId, itemId);

            if (signCountLocal > 0 && v.getId() == R.id.menu_assinaturas) {
                setColorToButton(R.drawable.ic_ic_draw, R.color.colorPrimary, (Button) v, 2);
            }
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("processOptionButtonResponse error", e.getMessage(), "processButtonItemResponse");
            e.printStackTrace();
        }
    }

    /**
     * Acts only on PRODUCT items and looks up an active product by the typed barcode. A found
     * product's id is stored, and the field gets the success background; with no match it gets the
     * error background. saveSelectedProduct then updates the response and the panels, and the
     * optional update callback runs. A missing response throws, and the exception is printed.
     */
    private static void processProduct(
            Item item,
            ItemResponseBL itemResponseBL,
            int checklistResponseId,
            EditText itemResponseInput,
            View holder,
            LinearLayout validationHolder,
            Runnable update
    ) {
        if (item.getScale() == QuestionType.PRODUCT.code) {
            try {
                ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
                Product product = ItemBL.getProduct(itemResponseInput.getText().toString(), item);
                int productId = 0;
                int background;

                if (product != null) {
                    productId = (int) product.getId();
                    itemResponse.setOptionExtra(productId);
                    itemResponseBL.updateResponse(itemResponse);
                    background = R.drawable.bg_ok_input;
                } else {
                    background = R.drawable.bg_error_input;
                }

                itemResponseInput.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), background));
                ItemBL.saveSelectedProduct(checklistResponseId, item, product, holder, validationHolder);

                if (update != null) {
                    update.run();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void processProductField(Item i, EditText itemResponseInput, EditText itemResponseProductList) {
        itemResponseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    s.length();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setFilters replaces the whole filter array, so filters set earlier on this field are
        // dropped.
        itemResponseInput.setFilters(EditTextUtil.filterRemoveEmojis());
    }

    /**
     * When both panels exist in the row, shows either the selected-product panel with name and
     * barcode or the empty panel. A product item with no stored response returns early and skips
     * validation. Every other case ends in validateInput.
     */
    public static void processProductResponse(Item itemBD, ItemResponse itemResponseLocal, Product product, View holder, LinearLayout validationHolder) {
        if (itemBD.getScale() == QuestionType.PRODUCT.code) {
            View noProductSelected = (LinearLayout) holder.findViewById(R.id.linearLayoutProductSelection);
            View productSelected = (LinearLayout) holder.findViewById(R.id.linearLayoutSelectedProduct);

            if (itemResponseLocal == null) {
                return;
            }

            if(noProductSelected != null && productSelected != null) {
                if (product != null) {
                    TextView productNameTV = (TextView) holder.findViewById(R.id.textViewProductName);

                    if (productNameTV != null) {
                        productNameTV.setText(product.getName());
                    }

                    TextView productIdTV = (TextView) holder.findViewById(R.id.textViewProductCode);

                    if (productIdTV != null) {
                        productIdTV.setText(String.valueOf(product.getBarcode()));
                    }

                    noProductSelected.setVisibility(View.GONE);
                    productSelected.setVisibility(View.VISIBLE);
                } else {
                    noProductSelected.setVisibility(View.VISIBLE);
                    productSelected.setVisibility(View.GONE);
                }
            }
        }

        ItemBL.validateInput(itemBD, itemResponseLocal, validationHolder);
    }

    /**
     * Binds a single or multiple choice item. A response is created without a date when absent and
     * read back so it carries its id. The option buttons are validated, and the header shows the
     * label built from the checked options and the item's option count. A tap opens the options
     * through ItemOptionClickListener. On failure the header is left clickable.
     */
    public static void processSpinner(Item item, TextView holder, Context context, ChecklistResponse checklistResponse, View validationHolder, ItemAdapter itemAdapter, int position) {
        ItemBL itemBL = null;

        try {
            itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(MyApplication.getAppContext()));
            ItemResponse itemResponseLocal;
            itemResponseLocal = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository = new RefundPeriodItemOptionLocalRepository();

            if (itemResponseLocal == null) {
                itemResponseLocal = new ItemResponse();
                itemResponseLocal.setChecklistResponseId(checklistResponse.getId());
                itemResponseLocal.setItemId(item.getId());
                itemResponseLocal.setVisible(true);
                itemResponseBL.createResponseWithoutDate(itemResponseLocal, itemBL);
                itemResponseLocal = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            }

            ItemResponse itemResponse = itemResponseLocal;

            ItemBL.validateInput(item, itemResponse, validationHolder);

            ItemOptionBL itemOptionBL = new ItemOptionBL(new ItemOptionLocalRepository(MyApplication.getAppContext()));
            long totalResponseOptions = itemOptionBL.countItemOptionsByItem(item);
            String holderText = itemResponseOptionBL.getSpinnerLabel(itemResponse, totalResponseOptions, refundPeriodItemOptionLocalRepository);
            holder.setText(holderText);

            holder.setOnClickListener(new ItemOptionClickListener(itemOptionBL, item, refundPeriodItemOptionLocalRepository, holder, itemResponseOptionBL, itemResponse, context, itemAdapter, position, checklistResponse, itemResponseBL, validationHolder));
        } catch (Exception e) {
            holder.setClickable(true);
            e.printStackTrace();
        }
    }

    /**
     * Binds a state/city pair. It creates a checked, visible response without a date when absent
     * and reads it back. It shows the stored state among the states of country id 1, and a tap
     * opens the state dialog. When a city field exists, the cities of the stored state are loaded.
     */
    public static void processSpinnerStateCity(
            Item item,
            TextView stateHolder,
            TextView cityHolder,
            Context context,
            ChecklistResponse checklistResponse,
            View validationHolder
    ) {
        try {
            int checklistResponseId = checklistResponse.getId();
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            StateBL stateBL = new StateBL(new StateLocalRepository(MyApplication.getAppContext()));
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);

            if (itemResponse == null) {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(checklistResponseId);
                itemResponse.setItemId(item.getId());
                itemResponse.setChecked(true);
                itemResponse.setVisible(true);
                itemResponseBL.createResponseWithoutDate(itemResponse, itemBL);
                itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
            }

            ItemBL.validateInput(item, itemResponse, validationHolder);
            List states = stateBL.getStatesByCountryIdFromLocalRespository(1);
            ItemResponse finalItemResponse = itemResponse;
            String stateLabel = ItemBL.getStateSpinnerLabel(states, itemResponse, context);
            stateHolder.setText(stateLabel);

            stateHolder.setOnClickListener(view ->
                showStateSpinner(context, item, cityHolder, finalItemResponse, checklistResponse, stateHolder, states, itemResponseBL, view)
            );

            if (cityHolder != null) {
                ItemBL.refreshCitySpinner(cityHolder, item, finalItemResponse, context, finalItemResponse.getOption(), checklistResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A workflow-blocked response makes the view inert: no focus, click or long click. Nothing is
     * re-enabled here when the response is not blocked.
     */
    private static void processWorkflowBlock(View holder, ItemResponse itemResponse) {
        if (itemResponse != null && itemResponse.isWorkflowBlock()) {
            holder.setFocusable(false);
            holder.setFocusableInTouchMode(false);
            holder.setLongClickable(false);
            holder.setClickable(false);
        }
    }

    /**
     * Public pass-through to onStateSelected.
     */
    public static void openStateCityDialog(ChecklistResponse checklistResponse, ItemResponse itemResponse, List states, ItemResponseBL itemResponseBL, TextView stateHolder, AlertDialogSpinner alertDialogSpinner, TextView cityHolder, Item item, Context context, int position) {
        onStateSelected(checklistResponse, itemResponse, states, itemResponseBL, stateHolder, alertDialogSpinner, cityHolder, item, context, position);
    }

    /**
     * Sets up the city spinner of a state/city pair for the selected state id,
     * clearing a chosen city that belongs to another state.
     */
    private static void refreshCitySpinner(TextView cityHolder, Item item, ItemResponse itemResponse, Context context, int stateId, ChecklistResponse checklistResponse) {
        try {
            CityBL cityBL = new CityBL(new CityLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            // Check if current city exists and keep
            City city = cityBL.getCityByIdFromLocalRepository(itemResponse.getOptionExtra());

            if (city != null && city.getId() != 0) {
                // A city from another state is cleared
                if (city.getStateId() != stateId) {
                    itemResponse.setOptionExtra(0);
                    itemResponseBL.updateResponse(itemResponse);
                }
            }

            // setOnClickListener replaces the previous listener, so the dialog opens with the
            // cities of the state passed in the latest refresh.
            List cities = cityBL.getCitiesByStateIdFromLocalRespository(stateId);
            cityHolder.setText(getCitySpinnerLabel(cities, itemResponse, context));

            cityHolder.setOnClickListener(view -> showCitySpinner(context, item, cityHolder, checklistResponse, itemResponse, cities, itemResponseBL, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Resize a drawable and force a new width/height.
    public static Drawable resizeDrawable(Drawable drawable, int width, int height) {
        // setBounds changes the bounds of the drawable passed in, not of a copy. setColorToButton
        // passes 60 by 60 pixels.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**
     * Writes the chosen product into the response: its id into both optionExtra and option, and
     * its barcode as the answer. No product clears all three. Date and updatedAt change either
     * way. The response must exist; a null one throws to the caller.
     */
    public static void saveSelectedProduct(
            int checklistResponseId,
            Item item,
            Product product,
            View holder,
            LinearLayout validationHolder
    ) throws SQLException {
        ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
        ItemResponse itemResponseLocal = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);

        if (product != null) {
            itemResponseLocal.setOptionExtra((int) product.getId());
            itemResponseLocal.setOption((int) product.getId());
            itemResponseLocal.setResponse(product.getBarcode());
            itemResponseLocal.setDate(new Date());
            itemResponseLocal.setUpdatedAt(new Date());
        } else {
            itemResponseLocal.setResponse(null);
            itemResponseLocal.setDate(new Date());
            itemResponseLocal.setUpdatedAt(new Date());
            itemResponseLocal.setOptionExtra(0);
            itemResponseLocal.setOption(0);
        }

        itemResponseBL.updateResponse(itemResponseLocal);
        ItemBL.processProductResponse(item, itemResponseLocal, product, holder, validationHolder);
    }


    /**
     * Tints a mutated drawable so other views using the same resource keep their color. It colors
     * the text, shows the drawable on top at 60 by 60 pixels, and stores responseValue as the tag.
     * The tag convention is 0 idle, 1 active and 2 filled; clearOptionsButtons and activeButton
     * only restyle buttons whose tag is below 2.
     */
    private static void setColorToButton(int drawable, int color, Button button, int responseValue) {
        Drawable optionNoAnswerButton = AppCompatResources.getDrawable(MyApplication.getAppContext(), drawable);
        DrawableCompat.setTint(optionNoAnswerButton != null ? optionNoAnswerButton.mutate() : null,
                ContextCompat.getColor(MyApplication.getAppContext(), color));
        button.setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), color));
        button.setCompoundDrawablesWithIntrinsicBounds(
                null,
                resizeDrawable(optionNoAnswerButton, 60, 60),
                null, null);
        button.setTag(responseValue);
    }

    /**
     * Restores the default image for five specific image buttons by id. Any other view is left
     * alone, and a matching view must be an ImageButton.
     */
    private static void setDefaultImageButton(View view) {
        switch (view.getId()) {
            case 2131362030:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231080));
                break;
            case 2131362031:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231290));
                break;
            case 2131362032:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231113));
                break;
            case 2131362033:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231217));
                break;
            case 2131362038:
                ((ImageButton) view).setImageDrawable(AppCompatResources.getDrawable(MyApplication.getAppContext(), 2131231222));
                break;
        }

    }

    /**
     * Formats a computed number with at least two and at most eight decimals, then passes it
     * through the percentage helpers, which return it with a trailing '%' and the locale's
     * separator. For 1/3, Double.toString shows 16 decimals, capped at 8, so an English locale
     * gives "0.33333333%". On any exception the plain formatted number is returned.
     */
    private static String setPercentageFormat(Double value) {
        String calculatedFormat = "%.2f";
        int decimalsCount = countDecimals(value);
        if (decimalsCount > 2) {
            int calculatedResult = (int) Double.min(decimalsCount, 8);
            calculatedFormat = "%." + calculatedResult + "f";
        }

        try {
            String formattedString = addLastCharacterToPercentageFormat(String.format(Locale.getDefault(), calculatedFormat, value));
            String maskedText = decimalMask(formattedString);
            return text2PercentageFomatText(maskedText + "%");

        } catch (Exception e) {

            return String.format(Locale.getDefault(), calculatedFormat, value);
        }
    }

    /* Adds the action and action plan flags to the given options */
    private static int shouldShowActionOrActionPlan(int options, Item item) {

        // Session and item must both allow each feature. Action alone adds 8, and action plan with
        // or without action adds 16, so options 1 becomes 9, 17, or stays 1.
        final boolean canShowActionBl = SessionRepository.getSession().getHasAction() &&
                item.isHasAction();

        final boolean canShowActionPlanBl = SessionRepository.getSession().isHasActionPlan() &&
                item.isHasActionPlan();

        if (canShowActionBl && !canShowActionPlanBl) {
            //It means we can show action button
            options += 8;

        }
        if (canShowActionPlanBl && canShowActionBl) {
            //It means we can show both
            options += 16;

        }

        if (canShowActionPlanBl && !canShowActionBl) {
            //It means we can show the action plan button
            options += 16;
        }


        return options;
    }

    /**
     * Empty text stays empty, and text without '%' gets one appended. Text with '%' uses '.' as
     * separator for French and English device languages and ',' for all others, so "12.5%" becomes
     * "12,5%" in pt-BR.
     */
    private static String text2PercentageFomatText(String textPercentage) {

        if (textPercentage.length() == 0) {
            return "";
        }
        if (textPercentage.contains("%")) {
            switch (Locale.getDefault().getLanguage()) {
                case "fr":
                case "en":
                    textPercentage = textPercentage.replaceAll(",", ".");
                    return textPercentage;

                default:
                    textPercentage = textPercentage.replaceAll("\\.", ",");
                    return textPercentage;
            }

        }

        return textPercentage + "%";

    }

    /**
     * Turns the field into a time picker trigger: it is not focusable, and a long press clears the
     * text. The item's time type picks the plain picker or the seconds picker; other time types
     * get only the long-press clear. isDateTime is the 24-hour flag, which processMask sets for
     * MILITARY_TIME. Each field keeps one Calendar, so when the text cannot be parsed the picker
     * reopens on the last picked time.
     */
    private static void timeMask(EditText view, Context context, int timeType, boolean isDateTime, Item item, int responseValue) {

        view.setFocusable(false);

        view.setOnLongClickListener((v) -> onTimeLongClick(view, v));

        if (Item.TimeType.getType(timeType) == Item.TimeType.WITHOUT_SECONDS) {
            final Calendar calendar = Calendar.getInstance();

            final TimePickerDialog.OnTimeSetListener timeListener = (timePicker, hourOfDay, popupMinute) ->
                    onTimeSet(calendar, isDateTime, view, item, responseValue, timePicker, hourOfDay, popupMinute);

            view.setOnClickListener((v) -> onTimeClick(view, isDateTime, calendar, context, timeListener, v));
        } else if (Item.TimeType.getType(timeType) == Item.TimeType.WITH_SECONDS) {

            final Calendar calendar = Calendar.getInstance();

            view.setOnClickListener((v) -> onTimeWithSecondsClick(view, isDateTime, calendar, context, item, responseValue, v));
        }
    }

    /**
     * Public pass-through to onSpinnerOptionSelected.
     */
    public static void processSpinner2(
            final ChecklistResponse checklistResponse,
            final ItemResponse itemResponse,
            final ItemResponseBL itemResponseBL,
            final ItemResponseOptionBL itemResponseOptionBL,
            final Item item,
            final ItemAdapter adapter,
            final TextView itemActionPlan,
            final View view,
            final ItemOptionBL itemOptionBL,
            final RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository,
            final AlertDialogSpinner alertDialogSpinner,
            final ItemResponseOption itemResponseOption) {
        onSpinnerOptionSelected(checklistResponse, itemResponse, itemResponseBL, itemResponseOptionBL, item, adapter,
                itemActionPlan, view, itemOptionBL, refundPeriodItemOptionLocalRepository, alertDialogSpinner,
                itemResponseOption);
    }

    /**
     * The item's validation rules are loaded once and cached on the item. screenOrientation
     * carries the option code: 1 bad, 2 regular, 3 good, 4 and 5 medal or alert, 6 not apply.
     * Other codes, or an item without rules, change nothing.
     */
    private static void validateButton(Item item, ItemResponse value, View layout, int screenOrientation) {
        try {

            ItemValidation itemValidation = item.getItemValidation();
            if (itemValidation == null) {
                itemValidation = new ItemValidationLocalRepository().getByItemId(item.getId());
                item.setItemValidation(itemValidation);
            }
            if (itemValidation != null){
                switch (screenOrientation) {
                    case 1:
                        activeOptionsButtonsWhenIsScaleBad(itemValidation, value, layout);
                        break;
                    case 2:
                        activeOptionsButtonsWhenIsScaleRegular(itemValidation, value, layout);
                        break;
                    case 3:
                        activeOptionsButtonsWhenIsScaleGood(itemValidation, value, layout);
                        break;
                    case 4:
                    case 5:
                        activeOptionsButtonsWhenIsScaleMedalOrAlert(itemValidation, value, layout);
                        break;
                    case 6:
                        activeOptionsButtonsWhenIsScaleNA(itemValidation, value, layout);
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the item's validation rules again on every call and passes them, with the response and
     * layout, to the text-level rule engine. Errors are printed and recorded through
     * MiscUtils.saveErrorOnDatabase.
     */
    public static void validateInput(Item item, ItemResponse value, View layout) {
        try {
            ItemValidationBL itemValidationBL = new ItemValidationBL(new ItemValidationLocalRepository(MyApplication.getAppContext()));
            ItemValidation itemValidation = itemValidationBL.getItemValidationFromLocalRepositoryByItemId(item.getId());

            activeOptionsButtonsWhenIsScaleText(itemValidation, value, layout);
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("validateInput error", e.getMessage(), "processButtonItemResponse");
            e.printStackTrace();
        }

    }

    /**
     * Returns true on the first interval whose required addons include the button's kind and whose
     * range matches the answer. As activeOptionsButtonsWhenIsScaleText passes them, currentValue
     * carries the option button's view id, typeSpecificIdFK the typed answer and itemId the
     * response id. Each match writes that interval's classification, so list order decides which
     * one is stored. An empty or null list, or an unknown view id, gives false.
     */
    public static boolean validateNumericIntervals(List<NumericInterval> numericIntervals, final int currentValue,
                                                   final String typeSpecificIdFK, final int itemId) {

        if (numericIntervals != null && !numericIntervals.isEmpty()) {
            for (NumericInterval ni : numericIntervals) {
                switch (currentValue) {

                    case 2131362024:
                        if (ni.getNumericIntervalRequiredAddons().isAction()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362025:
                        if (ni.getNumericIntervalRequiredAddons().isActionPlan()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362026:
                        if (ni.getNumericIntervalRequiredAddons().isComment()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362027:
                        if (ni.getNumericIntervalRequiredAddons().isAttachment()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362028:
                        if (ni.getNumericIntervalRequiredAddons().isSignature()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                    case 2131362029:
                        if (ni.getNumericIntervalRequiredAddons().isTask()
                                && isValidNumericIntervalResponse(ni, typeSpecificIdFK, itemId)) {

                            return true;
                        }
                        break;

                }
            }
        }

        return false;
    }

    /**
     * Shows or clears a format error on the field. Scale -1, the placeholder item, is skipped. An
     * empty field has its error cleared, except for DATE. Phone, CNPJ (FTIN), CPF (TIN), e-mail,
     * postal code and car plate are checked; other scales leave the error as it is.
     */
    private static void validateSomeFieldsOnScreen(EditText edtItemResponse, int scale, int scaleOption) {

        if (scale == -1) {
            return;
        }

        if (edtItemResponse != null && edtItemResponse.getText().toString().isEmpty() && scale != QuestionType.DATE.code) {
            edtItemResponse.setError(null);
            return;
        }
        QuestionType questionType = QuestionType.fromCode(scale);
        // An unknown code falls back to YES_NO, which has no case here, so nothing is validated.
        switch(Optional.ofNullable(questionType).orElse(QuestionType.YES_NO)){

            case TELEPHONE:
                if (ValidationFields.isValidPhone(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017608));
                }
                break;
            case FTIN:
                if (CnpjValidator.INSTANCE.isValid(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                    return;
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017605));
                }
                break;
            case TIN:
                if (DocumentValidatorKt.isValidCpf(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                    return;
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017606));
                }
                break;
            case EMAIL:
                if (ValidationFields.isValidEmail(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                    return;
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017607));
                }
                break;
            case POST_CODE:
                if (ValidationFields.isValidCEP(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017604));
                }
                break;
            case CAR_PLATE:
                if (ValidationFields.isValidCarPlate(edtItemResponse.getText().toString())) {
                    edtItemResponse.setError(null);
                    return;
                } else {
                    edtItemResponse.setError(MyApplication.getAppContext().getString(2132017603));
                }
                break;
        }
    }

    public Item findItemFromLocalRepository(String name, int checklistId) throws SQLException {
        return this.getLocalRepository().findItem(name, checklistId);
    }

    public List<Item> findItemsFilterFromLocalRepository(String filter, int checklistId, int checklistResponseId) throws SQLException {
        return this.getLocalRepository().findItemsFilter(filter, checklistId, checklistResponseId);
    }

    public List<Item> getAllItemsWithTensorFlow() throws SQLException {
        return this.getLocalRepository().getAllItemsWithTensorFlow();
    }

    public Item getItemFromLocalRepository(int id) throws SQLException {
        return this.getLocalRepository().getById(id);
    }

    public List<Item> getItemsFromLocalRepositoryByCategoryId(int categoryId) throws SQLException {
        return this.getLocalRepository().getItemsByCategoryId(categoryId);
    }

    public List<Item> getItemsFromLocalRepositoryByCategoryIdAndParentCategory(int categoryId) throws SQLException {
        return this.getLocalRepository().getItemsByCategoryIdAndParentCategory(categoryId);
    }

    public List<Item> getItemsFromLocalRepositoryByChecklistId(int checklistId) throws SQLException {
        return this.getLocalRepository().getItemsByChecklistId(checklistId);
    }

    public List<Item> getItemsFromLocalRepositoryByChecklistIdAndScale(int checklistId, int scale) throws SQLException {
        return this.getLocalRepository().getItemsByChecklistIdAndScale(checklistId, scale);
    }

    public List<Item> getItemsFromLocalRepositoryByChecklistIdOrderedByCategoryAndItemOrder(int checklistId) throws SQLException {
        return this.getLocalRepository().getItemsByChecklistIdOrderedByCategoryAndItemOrder(checklistId);
    }

    public List<Item> getItemsFromLocalRepositoryByIds(List<Integer> ids, int checklistId) throws SQLException {
        return this.getLocalRepository().getItemsByIdList(ids, checklistId);
    }

    /**
     * The category's own required items come first and the subcategories' are appended. The list
     * returned by the repository is extended in place with addAll.
     */
    public List<Item> getItemsRequiredFromLocalRepositoryByCategoryId(int categoryId, List<Category> subcategories, int checklistResponseId)
            throws SQLException {
        List<Item> itemsRequiredsSubcategories = this.getLocalRepository().getItemsRequiredsSubcategories(subcategories, checklistResponseId);
        List<Item> itemsRequiredsByCategoryId = this.getLocalRepository().getItemsRequiredsByCategoryId(categoryId, checklistResponseId);
        itemsRequiredsByCategoryId.addAll(itemsRequiredsSubcategories);
        return itemsRequiredsByCategoryId;
    }

    public List<Item> getItemsRequiredFromLocalRepositoryByChecklistId(int checklistId, int checklistResponseId) throws SQLException {
        return this.getLocalRepository().getItemsRequiredsByChecklistId(checklistId, checklistResponseId);
    }

    /**
     * localRepository is declared in BusinessLogic; the cast holds because both constructors store
     * an ItemLocalRepository.
     */
    public ItemLocalRepository getLocalRepository() {
        return (ItemLocalRepository) localRepository;
    }

    public void setCategoryBL(CategoryBL categoryBL) {
        this.categoryBL = categoryBL;
    }

    public void setItemFieldBL(ItemFieldBL itemFieldBL) {
        this.itemFieldBL = itemFieldBL;
    }

    public void setItemVideoBL(ItemVideoBL itemVideoBL) {
        this.itemVideoBL = itemVideoBL;
    }

    /**
     * Clears the item and item validation rows together, so no rules remain for removed items.
     */
    public void truncate() throws SQLException {
        this.getLocalRepository().truncateTable();
        new ItemValidationLocalRepository().truncateTable();
        Log.d("ItemBL", "Truncated Item and ItemValidation tables");
    }

    /**
     * Refresh items without deleting existing ones (for incremental updates)
     */
    public List<Item> refreshWithoutTruncate(List<Item> items) throws SQLException {
        return repopulateWithoutTruncate(items);
    }
    
    /**
     * Upserts items without clearing the table. Each item's fields and description videos are
     * stored through itemFieldBL and itemVideoBL, which must already be set. INDEX items become
     * required, and items with no dependency get their order as local order. AI settings that are
     * not enabled are dropped, and PRODUCT items ensure their product category row. With 7000
     * items, commits happen at 3000, 6000 and the final 1000. Errors are logged and not rethrown.
     */
    public List<Item> repopulateWithoutTruncate(List<Item> items) throws SQLException {
        new ItemValidationLocalRepository();
        ProductCategoryBL productCategoryBL = new ProductCategoryBL(new ProductCategoryLocalRepository());
        int count = 0;

        if (categoryBL == null) {
            categoryBL = new CategoryBL(new CategoryLocalRepository());
        }
        
        // Start transaction for batch processing
        this.getLocalRepository().beginTransaction();
        
        try {
            Log.d("UpdateITEM", "Populando itens sem truncate: " + items.size());
            
            // Process items without truncating the table
            for (Item item : items) {
                if (item.getItemFields() != null && item.getItemFields().size() > 0) {
                    itemFieldBL.persistItemField(item);
                }
                if (item.getDescriptionVideos() != null && item.getDescriptionVideos().size() > 0) {
                    itemVideoBL.persistDescriptionVideos(item);
                }
                if (item.getScale() == QuestionType.INDEX.code) {
                    item.setRequired(true);
                }
                if (!item.hasDependency()) {
                    item.setLocalOrder(String.valueOf(item.getOrder()));
                }
                if (item.getItemAnswerWithAi() == null || !item.getItemAnswerWithAi().isEnabled()) {
                    item.setItemAnswerWithAi(null);
                }
                
                this.getLocalRepository().getDao().createOrUpdate(item);

                if (item.getScale() == QuestionType.PRODUCT.code) {
                    createCategory(item.getScaleOption(), productCategoryBL);
                }

                count++;

                // Commit batch every 3000 items
                if (count % 3000 == 0) {
                    this.getLocalRepository().setTransactionSuccessful();
                    this.getLocalRepository().endTransaction();
                    this.getLocalRepository().beginTransaction();
                }
            }
            
            this.getLocalRepository().setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("UpdateITEM", "Error populating items without truncate: " + e.getMessage(), e);
        } finally {
            this.getLocalRepository().endTransaction();
        }
        
        return items;
    }

    /**
     * Refresh method that delegates to truncateAndRepopulate
     */
    public List<Item> refresh(List<Item> items) throws SQLException {
        // Every full refresh empties the item tables before inserting.
        return truncateAndRepopulate(items);
    }
    
    /**
     * Truncates the item tables and repopulates them in batches
     */
    public List<Item> truncateAndRepopulate(List<Item> items) throws SQLException {
        // Applies the same per-item rules as repopulateWithoutTruncate, but uses create instead of
        // createOrUpdate, since the table was just emptied. Any error is logged and rethrown as
        // SQLException, and endTransaction runs in every case.
        this.getLocalRepository().truncateTable();
        ItemValidationLocalRepository itemValidationLocalRepository = new ItemValidationLocalRepository();
        itemValidationLocalRepository.truncateTable();
        ProductCategoryBL productCategoryBL = new ProductCategoryBL(new ProductCategoryLocalRepository());
        int count = 0;

        if (categoryBL == null) {
            categoryBL = new CategoryBL(new CategoryLocalRepository());
        }
        
        // Start transaction for batch processing
        this.getLocalRepository().beginTransaction();
        
        try {
            Log.d("UpdateITEM", "Populando itens : " + items.size());
            
            // Process items in batch
            for (Item item : items) {
                if (item.getItemFields() != null && item.getItemFields().size() > 0) {
                    itemFieldBL.persistItemField(item);
                }
                if (item.getDescriptionVideos() != null && item.getDescriptionVideos().size() > 0) {
                    itemVideoBL.persistDescriptionVideos(item);
                }
                if (item.getScale() == QuestionType.INDEX.code) {
                    item.setRequired(true);
                }
                if (!item.hasDependency()) {
                    item.setLocalOrder(String.valueOf(item.getOrder()));
                }
                if (item.getItemAnswerWithAi() == null || !item.getItemAnswerWithAi().isEnabled()) {
                    item.setItemAnswerWithAi(null);
                }
                
                this.getLocalRepository().getDao().create(item);

                if (item.getScale() == QuestionType.PRODUCT.code) {
                    createCategory(item.getScaleOption(), productCategoryBL);
                }
                
                count++;
                
                // Commit batch every 3000 items
                if (count % 3000 == 0) {
                    this.getLocalRepository().setTransactionSuccessful();
                    this.getLocalRepository().endTransaction();
                    this.getLocalRepository().beginTransaction();
                }
            }
            
            // Commit final batch
            this.getLocalRepository().setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("UpdateITEM", "Error populating items: " + e.getMessage(), e);
            throw e instanceof SQLException ? (SQLException) e : new SQLException(e);
        } finally {
            this.getLocalRepository().endTransaction();
        }
        
        return items;
    }
    
    /**
     * A query error gives false.
     */
    public boolean hasAlertByChecklistId(int checklistId) {
        try {
            return this.getLocalRepository().hasAlertByChecklistId(checklistId);
        } catch (SQLException e) {
            e.printStackTrace();

            return false;
        }
    }

    /**
     * Any error counting items with a dependency gives false.
     */
    public boolean hasItemsWithDependency() {
        try {
            return this.getLocalRepository().countItemsWithDependency() > 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean hasItemsWithDependencyByCategoryId(int categoryId) {
        try {
            return this.getLocalRepository().countItemsWithDependencyByCategoryId(categoryId) > 0L;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Binds a field through the instance path; position is the checklist response id used to load
     * the response. The item is attached to the loaded response so validation can read it. The
     * stored answer, converted for date scales, is set before the watcher is attached, so the
     * initial fill is not saved back. Changes are debounced for 400 ms and then saved by
     * onInputTextChanged. Product items also get the barcode lookup listeners.
     */
    public void processInputItemResponse(EditText edtItemResponse, Item item, int position, View imageBtnNoAnswer, LinearLayout parentView) {

        List<Integer> dataHoraIntegerList = Arrays.asList(QuestionType.MILITARY_TIME.code, QuestionType.REGULAR_TIME.code, QuestionType.DATE.code, QuestionType.MONTH_AND_YEAR.code);

        ItemResponse responseMedia = getItemResponseFromBL(item, position);

        String valueResponse = "";

        if (responseMedia != null) {
            responseMedia.setItem(item);
            validateInput(item, responseMedia, parentView);
            processWorkflowBlock(edtItemResponse, responseMedia);
            valueResponse = getItemResponse(responseMedia);
        }

        // Validação dos campos individualmente de acordo com sua funcionalidade
        validateSomeFieldsOnScreen(edtItemResponse, item.getScale(), item.getScaleOption());

        if (edtItemResponse != null) {

            if (item.getScale() == QuestionType.PRODUCT.code) {
                handleProductScaleInput(edtItemResponse, item, position, imageBtnNoAnswer, parentView, responseMedia, null);
            }

            edtItemResponse.setText(valueResponse);

            edtItemResponse.setOnKeyListener((v, keyCode, event) -> onStaticInputKey(v, keyCode, event));

            edtItemResponse.addTextChangedListener(new DebounceTextWatcher(400L, text ->
                    onInputTextChanged(
                            dataHoraIntegerList,
                            item,
                            edtItemResponse,
                            responseMedia,
                            text
                    )));
        }
    }

    public boolean hasRiItem(final int categoryId) throws SQLException {
        return this.getLocalRepository().hasRiItem(categoryId);
    }

    /**
     * The unchecked cast to T lets the compiler treat any throwable as the caller's chosen type,
     * which can be unchecked. Erasure makes the cast a no-op, so the original throwable propagates
     * unchanged. The RuntimeException return type lets callers write throw rethrow(t) inside
     * lambdas that cannot declare checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
