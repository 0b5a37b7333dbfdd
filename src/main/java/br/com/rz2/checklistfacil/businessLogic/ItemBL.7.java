package br.com.rz2.checklistfacil.businessLogic;

import Fi.l_2;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.adapter.ItemAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.MathFormula;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.kotlin.utils.mask.EditTextUtils;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.CityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.StateLocalRepository;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskEntryPoint;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase;
import br.com.rz2.checklistfacil.utils.EditTextUtil;
import br.com.rz2.checklistfacil.utils.MaskUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import featureflag.FeatureFlags;

import formula.FormulaEvaluator;

import model.QuestionType;

import uh.b_2;

@Instrumented
public class ItemBL extends BusinessLogic{
    private static final TaskEntryPoint taskEntryPoint = (TaskEntryPoint) b_2.a(MyApplication.getAppContext(), TaskEntryPoint.class);
    
    /**
     * Maps an item's scale code to the layout resource used to render its answer field. An unknown
     * or null code is treated as YES_NO.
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

        // Reached only if a known scale has no case above. Callers get 0, which is not a valid
        // layout id.
        return 0;
    }

    /**
     * Applies the input mask, keyboard type and helpers that match the item's scale to the answer
     * field. An unknown scale is treated as TEXT, which only wires up the OCR button.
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
        // Long text keeps the enter key so it can insert line breaks. Every other scale has enter
        // cleared from the focus flow.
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
                // With the flag on, the CNPJ may contain letters. The visible-password input type
                // gives a keyboard with letters and digits and no suggestions. Otherwise only a
                // numeric keyboard is offered.
                boolean isAlphanumericCnpjEnabled = FeatureFlags.getBoolean("feat_clf-26897_cnpj_alfanumerico", false);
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
                // DATE, MONTH_AND_YEAR and the time scales read checklistResponse, so it must not
                // be null for those scales.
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
     * Evaluates the item's math formula from the stored responses of the items it refers to and
     * returns the formatted result. It returns null when a needed response is blank or hidden
     * (unless blanks count as zero), when the result is NaN, or when any step throws.
     */
    public static String processMathOperation(Item i, int checklistResponseId) {
        String mathOperationResult = null;

        try {
            Type type = new TypeToken<MathFormula>() {}.getType();
            Gson gson = new Gson();
            MathFormula mmathFormula = (MathFormula) GsonInstrumentation.fromJson(gson, i.getMathOperationFormula(), type);
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            // One slot per referenced id, filled in the same order as getIds(), because the
            // formula's format placeholders are filled positionally.
            Double[] responses = new Double[mmathFormula.getIds().length];
            int index = 0;
            for (int id : mmathFormula.getIds()) {
                ItemResponse itemResponseLocal = itemResponseBL.getItemResponseFromLocalRepository(id, checklistResponseId);

                // A blank or hidden response either aborts the calculation or counts as zero
                boolean hasNullResponse = !(itemResponseLocal.getResponse() != null && !itemResponseLocal.getResponse().equals("") && itemResponseLocal.isVisible());
                if (!i.isMathConsiderZero() && hasNullResponse) {
                    return null;
                }

                // Only the in-memory response is set to "0" so the parse below succeeds. Nothing
                // here writes it back to the repository.
                if (i.isMathConsiderZero() && hasNullResponse) {
                    itemResponseLocal.setResponse("0");
                }

                // Money masks and decimal commas are stripped first, so "1.234,50" style input
                // must reduce to a plain dot-decimal string, or parseDouble throws and the whole
                // result becomes null.
                double finalValue = Double.parseDouble(MaskUtil.clearMoneyMask(itemResponseLocal)
                        .replace(",", "."));
                responses[index] = finalValue;
                index++;
            }

            // Locale.ENGLISH keeps the dot as the decimal separator in the substituted numbers,
            // which the evaluator needs whatever the device locale is.
            String value = String.format(Locale.ENGLISH, mmathFormula.getReplaced(), (Object[]) responses);
            // Currency symbols are removed because the evaluator only understands the numeric
            // expression.
            Double result = new FormulaEvaluator(
                    value
                            .replace("R$", "")
                            .replace("$", "")
                            .replace("€", "").trim()
            ).parse().getValue();

            // This is the default result for scales other than MONETARY and INT. Those two
            // overwrite it below, using the device locale.
            String perValue = setPercentageFormat(result);
            perValue = ItemBL.decimalMask(perValue);

            // An undefined result gives no value
            if(perValue.equals("NaN")) {
                return null;
            }

            // Monetary values keep two decimal places
            if (i.getScale() == QuestionType.MONETARY.code) {
                // Formatting uses the device locale, so the returned string may use a comma as the
                // decimal separator, for example 1234.5 gives "1.234,50" in a Portuguese locale.
                NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                format.setMinimumFractionDigits(2);
                format.setMaximumFractionDigits(2);
                perValue = format.format(result);
            }

            // Integers are rounded half up with no decimal places
            if (i.getScale() == QuestionType.INT.code) {
                NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
                // Grouping is off so that a value like 1234.6 becomes "1235", not "1,235", keeping
                // it parseable as an integer response.
                format.setMaximumFractionDigits(0);
                format.setGroupingUsed(false);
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
     * Highlights the option button in v when the response already has the matching attachment: a
     * comment, a file, an action plan, a new action, a task or a signature. Each check colours the
     * button only when v's id is the corresponding menu id. Any failure is logged to the database
     * and the button is left unchanged.
     */
    public static void processOptionButtonResponse(View v, int itemId, int checklistResponseId) {
        ItemResponseBL itemResponseBL = null;
        try {
            itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ItemResponse itemResponseLocal = itemResponseBL.getItemResponseFromLocalRepository(itemId, checklistResponseId);

            // Without a stored response there is nothing to highlight, so the button keeps its
            // default look.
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
            // item must exist locally, because its category id is needed to look up action plans.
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
            
            // Task validation runs off the main thread, and the result is applied on the main
            // thread. It may finish after the signature check below has already run.
            l_2.fromCallable(() -> checkTaskValidation(validateTaskUseCase, checklistResponseId, itemId))
                    .subscribeOn(dj.a_2.c())
                    .observeOn(Hi.a_2.a())
                    .subscribe(isValid -> {
                        try {
                            applyTaskValidation(v, isValid);
                        } catch (Throwable thrown) {
                            // Rethrows checked exceptions from applyTaskValidation unchanged
                            // through the lambda, which cannot declare them.
                            throw sneakyThrow(thrown);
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
     * For product items, stores the id of the product matching the typed text as optionExtra and
     * marks the field green, or red when no product matches. It then saves the selection and runs
     * the optional update callback.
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
                    productId = product.getId();
                    // optionExtra is saved here, and saveSelectedProduct then reloads and saves
                    // the response again with the full product fields.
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

    /**
     * Only a no-op watcher and an emoji-removing filter are attached. setFilters replaces any
     * filters already on the field.
     */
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

        itemResponseInput.setFilters(EditTextUtil.filterRemoveEmojis());
    }

    /**
     * Switches the product views between the empty state and the selected product's name and
     * barcode. Validation runs for every scale, but for product items it is skipped when there is
     * no stored response.
     */
    public static void processProductResponse(Item itemBD, ItemResponse itemResponseLocal, Product product, View holder, LinearLayout validationHolder) {
        if (itemBD.getScale() == QuestionType.PRODUCT.code) {
            View noProductSelected = (LinearLayout) holder.findViewById(R.id.listviewLL);
            View productSelected = (LinearLayout) holder.findViewById(R.id.filledListviewLL);

            if (itemResponseLocal == null) {
                return;
            }

            // Both containers must be in the holder's layout. Otherwise the visibility is left
            // untouched.
            if(noProductSelected != null && productSelected != null) {
                if (product != null) {
                    TextView productNameTV = (TextView) holder.findViewById(R.id.item_name);

                    if (productNameTV != null) {
                        productNameTV.setText(product.getName());
                    }

                    TextView productIdTV = (TextView) holder.findViewById(R.id.item_id);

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
     * Sets the spinner label from the stored option responses and opens the option dialog on
     * click. A missing response is created first. On failure the holder is left clickable.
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
                // The response is re-read after creation so the instance used from here on is the
                // one stored in the repository.
                itemResponseLocal = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            }

            ItemResponse itemResponse = itemResponseLocal;

            ItemBL.validateInput(item, itemResponse, validationHolder);

            ItemOptionBL itemOptionBL = new ItemOptionBL(new ItemOptionLocalRepository(MyApplication.getAppContext()));
            int totalResponseOptions = itemOptionBL.countItemOptionsByItem(item);
            String holderText = itemResponseOptionBL.getSpinnerLabel(itemResponse, totalResponseOptions, refundPeriodItemOptionLocalRepository);
            holder.setText(holderText);

            holder.setOnClickListener(new SpinnerClickListener(itemOptionBL, item, refundPeriodItemOptionLocalRepository, holder, itemResponseOptionBL, itemResponse, context, itemAdapter, position, checklistResponse, itemResponseBL, validationHolder));
        } catch (Exception e) {
            holder.setClickable(true);
            e.printStackTrace();
        }
    }

    /**
     * Sets up the state spinner, and the city spinner when present, for a state/city item. A
     * missing response is created as checked and visible.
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
            // States are always loaded for country id 1.
            List states = stateBL.getStatesByCountryIdFromLocalRespository(1);
            // The response is copied into an effectively final variable so the click lambdas can
            // capture it.
            ItemResponse finalItemResponse = itemResponse;
            String stateLabel = ItemBL.getStateSpinnerLabel(states, itemResponse, context);
            stateHolder.setText(stateLabel);

            stateHolder.setOnClickListener(view ->
                handleStateClick(context, item, cityHolder, finalItemResponse, checklistResponse, stateHolder, states, itemResponseBL, view)
            );

            if (cityHolder != null) {
                // The response's option holds the selected state id, which filters the city list.
                ItemBL.refreshCitySpinner(cityHolder, item, finalItemResponse, context, finalItemResponse.getOption(), checklistResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables all interaction on the holder for workflow-blocked responses. It never re-enables a
     * holder, so reused views keep their disabled state.
     */
    private static void processWorkflowBlock(View holder, ItemResponse itemResponse) {
        if (itemResponse != null && itemResponse.isWorkflowBlock()) {
            holder.setFocusable(false);
            holder.setFocusableInTouchMode(false);
            holder.setLongClickable(false);
            holder.setClickable(false);
        }
    }

    public static void openStateCityDialog(ChecklistResponse checklistResponse, ItemResponse itemResponse, List states, ItemResponseBL itemResponseBL, TextView stateHolder, AlertDialogSpinner alertDialogSpinner, TextView cityHolder, Item item, Context context, int position) {
        showStateCityDialog(checklistResponse, itemResponse, states, itemResponseBL, stateHolder, alertDialogSpinner, cityHolder, item, context, position);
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

            List cities = cityBL.getCitiesByStateIdFromLocalRespository(stateId);
            cityHolder.setText(getCitySpinnerLabel(cities, itemResponse, context));

            cityHolder.setOnClickListener(view -> handleCityClick(context, item, cityHolder, checklistResponse, itemResponse, cities, itemResponseBL, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Resize a drawable and force a new width/height.
    public static Drawable resizeDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**
     * Writes the chosen product to the stored response: its id as option and optionExtra, and its
     * barcode as the response. A null product clears these to 0 and null. Both dates are set to
     * now either way. The response must already exist locally.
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
            itemResponseLocal.setOptionExtra(product.getId());
            itemResponseLocal.setOption(product.getId());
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

}
