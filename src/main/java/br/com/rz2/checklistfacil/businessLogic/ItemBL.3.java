package br.com.rz2.checklistfacil.businessLogic;

import Fi.l_2;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.ChecklistActivity;
import br.com.rz2.checklistfacil.adapter.ItemAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.City;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemOption;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.Product;
import br.com.rz2.checklistfacil.entity.RefundPeriodItemOption;
import br.com.rz2.checklistfacil.entity.State;
import br.com.rz2.checklistfacil.kotlin.checklists.services.RecognitionImageInflateScaleService;
import br.com.rz2.checklistfacil.kotlin.enums.MoneyEnum;
import br.com.rz2.checklistfacil.repository.local.ActionPlanLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ActionPlanResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemValidationLocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ProductLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SignResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.tasks.domain.di.TaskEntryPoint;
import br.com.rz2.checklistfacil.tasks.domain.usecase.ValidateTaskUseCase;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.UserPreferences;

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

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import model.QuestionType;

import uh.b_2;

@Instrumented
public class ItemBL extends BusinessLogic {

    private static final TaskEntryPoint taskEntryPoint = (TaskEntryPoint) b_2.a(
            MyApplication.getAppContext(),
            TaskEntryPoint.class
    );

    private static int gpsAttempts = 10;

    /**
     * Requests fused location fixes and, once one is accurate enough, writes "lat,lng" as this
     * item's response, shows it on the geo marker and restores the button; gives up after the
     * attempt budget runs out.
     */
    private static void gpsForceLocation(View root, View frameLocation, int itemId, int checklistResponseID, Fragment fragment, ItemBL itemBL, ItemResponseBL itemResponseBL) {
        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(fragment.getContext());

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.y2(500);
        locationRequest.x2(400);
        locationRequest.z2(100);
        new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Resets the shared static counter to 20 for this request, overriding the initial 10;
        // every callback decrements it, so two requests running at once share one budget.
        gpsAttempts = 20;
        mFusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Decrement comes first, so the 20th callback leaves the counter at 0 and can no
                // longer be accepted even if its fix is accurate.
                setGpsAttempts(getGpsAttempts() - 1);

                Location location = locationResult.getLastLocation();

                // Accepts only fixes with accuracy of 50 metres or better while attempts remain;
                // an inaccurate fix with attempts left is ignored and the updates keep coming.
                if (location.getAccuracy() <= 50 && getGpsAttempts() > 0) {

                    String lat = String.valueOf(location.getLatitude());
                    String lng = String.valueOf(location.getLongitude());

                    final String gpsResult = String.format("%s,%s", lat, lng);

                    // Removes this callback before touching the UI so no later fix overwrites the
                    // stored response.
                    mFusedLocationClient.removeLocationUpdates(this);

                    try {
                        // Tag 1 marks the button as holding a captured location.
                        root.setTag(1);
                        root.setBackground(i.a_2.b(MyApplication.getAppContext(), 2131231063));
                        ((Button) root).setText(2132018560);

                        //GEOMARCADOR
                        try {
                            ((TextView) frameLocation.findViewById(R.id.geo_marker)).setText(gpsResult);
                            frameLocation.findViewById(R.id.geo_marker).setOnClickListener((v) -> {
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                                // Opens a map centred on the point at zoom 13 with a marker query,
                                // e.g. "geo:-23.5,-46.6?z=13&q=-23.5,-46.6".
                                intent.setData(Uri.parse(String.format("geo:%s,%s?z=13&q=%s,%s", lat, lng, lat, lng)));
                                fragment.getActivity().startActivity(intent);
                            });

                            Preferences.setStringPreference(gpsResult, gpsResult);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Updates the existing response when one exists for this item and
                        // checklist response, otherwise creates a visible, checked one; either way
                        // the response is the coordinate string.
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
                        // Pushes the item immediately only when real-time sync is on; otherwise it
                        // waits for the regular sync.
                        if (MyApplication.isRealTimeEnabled())
                            WorkManagerUtil.syncItem(checklistResponseID, itemResponse.getItemId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (getGpsAttempts() == 0) {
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
     * Returns the name of the city whose id equals the response's optionExtra, or the default
     * label when optionExtra is 0 or no city matches.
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
     * Same as the city label but matches on the response's option field instead of optionExtra.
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
     * Formats date and month-year answers from their stored timestamp string for display; other
     * types return the raw response. Returns null if the scale code or parsing throws.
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
     * Runs the task check on a background scheduler and blocks the caller until it emits; any
     * error yields false.
     */
    private static boolean getTask(long checklistId, long documentId) {
        final ValidateTaskUseCase validateTaskUseCase = taskEntryPoint.getValidateTaskUseCase();
        try {
            return l_2.fromCallable(() -> checkTask(validateTaskUseCase, checklistId, documentId))
                    .subscribeOn(dj.a_2.c())
                    .blockingFirst();
        } catch (Exception e) {
            Log.e(ItemBL.class.getName(), e.getMessage(), e);
        }
        return false;
    }

    /**
     * Wires both the editor action and the focus change of the product input to the product-scale
     * handlers; a database error while creating the response BL leaves the input without
     * listeners.
     */
    private static void handleProductScaleInput(EditText inputView, Item item, int checklistResponseId,
                                                View optionsLayout, LinearLayout confirmationLayout, ItemResponse initialResponse, Runnable afterAction) {
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            inputView.setOnEditorActionListener((v, actionId, event) -> onProductScaleEditorAction(item, itemResponseBL, checklistResponseId, inputView, optionsLayout, confirmationLayout, afterAction, v, actionId, event));
            inputView.setOnFocusChangeListener((v, hasFocus) -> onProductScaleFocusChange(item, itemResponseBL, checklistResponseId, inputView, optionsLayout, confirmationLayout, afterAction, initialResponse, v, hasFocus));
        } catch (SQLException e) {
            Log.e("ItemBL", "processInputItemResponse: ", e);
        }
    }

    /**
     * Looks up an activated product by the item's scale option used as category and the typed text
     * used as barcode.
     */
    private static Product getProduct(CharSequence query, Item item) throws SQLException {
        ProductBL productBL;
        productBL = new ProductBL(new ProductLocalRepository(MyApplication.getAppContext()));
        return productBL.getByCategoryAndBarcodeActivated(item.getScaleOption(), query.toString());
    }

    /**
     * Converts by round-tripping through JSON, so only fields whose JSON names match ItemOption
     * carry over.
     */
    private static List<ItemOption> getRefundPeriodOptions(Item item, RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository) throws SQLException {
        List<RefundPeriodItemOption> refundPeriodItemOptions = refundPeriodItemOptionLocalRepository.findAllByItemId(item.getId());
        // converts the refund period options into item options through their JSON form
        String json = GsonInstrumentation.toJson(new Gson(), refundPeriodItemOptions);
        Type listType = new TypeToken<ArrayList<ItemOption>>() {}.getType();
        return (List<ItemOption>) GsonInstrumentation.fromJson(new Gson(), json, listType);
    }

    /**
     * Picks a currency formatter by locale; ARS, CLP and COP all share the ARS locale, and any
     * unmapped currency falls back to Brazilian reais.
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
     * Chooses a layout by how many index scales the checklist has, from 1 to 5; any other count or
     * a database error returns 0, meaning no layout.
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
     * Scale option 1 picks one temperature layout; every other value picks the other.
     */
    private static int getLayoutForTemperatureScale(Item item) {
        return item.getScaleOption() == 1 ? 2131558814 : 2131558813;
    }

    private static int getLayoutInputScaleWithAi(Item item, boolean isSingleResponse) {
        return new RecognitionImageInflateScaleService().getLayoutToInflate(item, isSingleResponse);
    }

    private static int getLayoutScaleYesNoWithAi(Item item) {
        return new RecognitionImageInflateScaleService().getLayoutToInflate(item, false);
    }

    private static int getLayoutNumericScaleWithAi(Item item) {
        return new RecognitionImageInflateScaleService().getLayoutToInflate(item, false);
    }

    /**
     * Checks run in priority order: AI answering first, then yes/no, then the
     * medal/alert/not-apply combinations; sensors are only considered when none of those apply.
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
     * Medal is checked before alert, so an item with both gets the medal layout.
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
     * Unlike the face scales, alert is checked before medal here, so an item with both gets the
     * alert layout.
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

    public static void processSpinner3(ItemOptionBL itemOptionBL, Item item, RefundPeriodItemOptionLocalRepository refundPeriodItemOptionLocalRepository, TextView optionsHeader, ItemResponseOptionBL itemResponseOptionBL, ItemResponse itemResponse, Context context, ItemAdapter itemAdapter, int checklistResponseId, ChecklistResponse checklistResponse, ItemResponseBL itemResponseBL, View parentWrapper, View scaleContainer) {
        processSpinnerItem(itemOptionBL, item, refundPeriodItemOptionLocalRepository, optionsHeader, itemResponseOptionBL, itemResponse, context, itemAdapter, checklistResponseId, checklistResponse, itemResponseBL, parentWrapper, scaleContainer);
    }

    public static Product getSelectedProduct(ItemResponse itemResponse) {
        try {
            return new ProductBL(new ProductLocalRepository()).getById(itemResponse.getOptionExtra());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private ValidationBL initValidationBL(ItemResponseBL itemResponseBL) throws SQLException {
        return new ValidationBL(new NewActionBL(), itemResponseBL, new ActionPlanResponseBL(new ActionPlanResponseLocalRepository()), new ItemResponseFileBL(new ItemResponseFileLocalRepository()), new ItemValidationBL(new ItemValidationLocalRepository()), new ItemBL(new ItemLocalRepository()), new SignResponseBL(new SignResponseLocalRepository()), new ProductBL(new ProductLocalRepository()), new NumericIntervalBL(new NumericIntervalLocalRepository()));
    }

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
     * Drops the character just before a trailing percent sign, e.g. "45%" becomes "4%" and "5%"
     * becomes ""; inputs shorter than 2 characters yield "".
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
     * Maps a face button to its scale value 1 to 6; the happy spinner checkbox counts as 1 and the
     * sad one as 3. Unknown views give 0.
     */
    private static int getValueFromButton(View view) {
        int scaleValue = 0;
        if (view.getId() == R.id.doll_face_one || view.getId() == R.id.optionListItemSpinnerFelizCheckBox) {
            scaleValue = 1;
        } else if (view.getId() == R.id.doll_face_two) {
            scaleValue = 2;
        } else if (view.getId() == R.id.doll_face_three || view.getId() == R.id.optionListItemSpinnerTristeCheckBox) {
            scaleValue = 3;
        } else if (view.getId() == R.id.doll_face_four) {
            scaleValue = 4;
        } else if (view.getId() == R.id.doll_face_five) {
            scaleValue = 5;
        } else if (view.getId() == R.id.doll_face_six) {
            scaleValue = 6;
        }
        return scaleValue;
    }

    /**
     * Deletes the unedited action plan responses of this item when its plan is responsible-filled
     * or auto-created, then resets the delete button once none remain.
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
                // Recounts after deleting because edited responses survive the loop and keep the
                // button active.
                int count = actionPlanResponseBL.countActionPlanResponsesFromLocalRepositoryByCategoryAndItem(itemResponse.getItem().getCategoryId(), itemResponse.getItemId(), itemResponse.getChecklistResponseId());
                if (count <= 0 && deleteButton != null) {
                    ((Button) deleteButton).setTextColor(ContextCompat.getColor(MyApplication.getAppContext(), 2131099727));
                    ((Button) deleteButton).setCompoundDrawablesWithIntrinsicBounds(i.a_2.b(MyApplication.getAppContext(), 2131231070), null, null, null);
                    // Tag 0 marks the button as having no action plan responses left.
                    deleteButton.setTag(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restricts the field to optionally signed whole numbers: a minus is allowed only as the first
     * character.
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
                // A lone "-" is kept so the user can go on typing a negative number.
                if (s.toString().length() == 1 && preffix.charAt(currentLength - 1) == '-') {
                    return;
                }
                // A minus typed after other characters is removed at once.
                if (s.toString().length() > 1 && preffix.charAt(currentLength - 1) == '-') {
                    s.delete(currentLength - 1, currentLength);
                    return;
                }
                // The minus is stripped before matching so "-12" passes as digits; if the rest is
                // not all digits, the last typed character is removed.
                preffix = preffix.replace("-", "");
                if ((currentLength > 0) && (!Pattern.matches(preffixPattern, preffix)))
                    s.delete(currentLength - 1, currentLength);
            }
        });
    }
}
