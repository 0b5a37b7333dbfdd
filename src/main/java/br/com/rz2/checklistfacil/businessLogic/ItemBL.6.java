package br.com.rz2.checklistfacil.businessLogic;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.p_2;
import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScale;
import br.com.rz2.checklistfacil.entity.ChecklistIndexScaleResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.SiengeServiceQuantity;
import br.com.rz2.checklistfacil.repository.local.ChecklistIndexScaleResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceQuantityLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.WorkManagerUtil;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;
import br.com.rz2.checklistfacil.utils.EditTextUtil;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.Preferences;
import br.com.rz2.checklistfacil.utils.UserPreferences;
import com.newrelic.agent.android.instrumentation.Instrumented;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import model.QuestionType;

@Instrumented
public class ItemBL extends BusinessLogic {

    /**
     * Redraws one evaluation button from a stored response. The button is reset to its default
     * image first, so a button that does not match the stored option stays inactive. Each option
     * is bound to specific button ids: 3 to btnOk or btnOkColorOnOff, 2 to btnAttentionColor, 1 to
     * btnFail or btnFailColorOnOff, 4 to btnNotApply, 5 to btnOkWithNCColor and 6 to btnOkVicious.
     * A null response only resets the button.
     */
    public static void processButtonItemResponse(View btn, Item item, View layout, ItemResponse itemResponse) {
        try {
            ItemBL.setDefaultImageButton(btn);
            if (itemResponse != null) {
                // The workflow block is applied before the option checks, so it also runs when the
                // button does not match.
                ItemBL.processWorkflowBlock(btn, itemResponse);
                //TODO criar constantes para estas OPTIONS
                if (itemResponse.getOption() == 3 && (btn.getId() == R.id.btnOk || btn.getId() == R.id.btnOkColorOnOff)) {
                    // The whole layout is cleared before this button is activated, so at most one
                    // button in the group appears selected.
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 3);
                }

                if (itemResponse.getOption() == 2 && btn.getId() == R.id.btnAttentionColor) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 2);
                }

                if (itemResponse.getOption() == 1 && (btn.getId() == R.id.btnFail || btn.getId() == R.id.btnFailColorOnOff)) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 1);
                }

                if (itemResponse.getOption() == 4 && btn.getId() == R.id.btnNotApply) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 4);
                }

                if (itemResponse.getOption() == 5 && btn.getId() == R.id.btnOkWithNCColor) {
                    ItemBL.clearButtons(layout);
                    ItemBL.activeButton(btn);
                    ItemBL.validateButton(item, itemResponse, layout, 5);
                }

                if (itemResponse.getOption() == 6 && btn.getId() == R.id.btnOkVicious) {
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
        // The tag must hold an integer string; a missing tag throws NullPointerException and a
        // non-numeric one NumberFormatException, and both escape because this runs before the try
        // block.
        int option = Integer.valueOf(v.getTag().toString());
        // Buttons are cleared before the stored response is read, so the group shows nothing
        // selected even if a later step fails.
        ItemBL.clearButtons(view);

        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(idItem, idChecklistResponse);
            ValidationBL validationBL = itemBL.initValidationBL(itemResponseBL);

            // Tapping while a response already has a selected option toggles it off, whether the
            // same option or a different one. With manual completion set, the clear path is taken
            // even when no option is stored. A tag of 0 always takes the select path.
            if (option != 0 && (itemResponse.getOption() != 0 || iaManualCompletion)) {
                Item item = itemBL.getItemFromLocalRepository(itemResponse.getItemId());
                if (item != null && item.getItemAnswerWithAi() != null && item.getItemAnswerWithAi().isEnabled()) {
                    itemResponse.setIaManualCompletion(iaManualCompletion);
                }
                itemResponse.setResponse("");
                itemResponse.setOption(0);
                itemResponse.setChecked(false);
                itemResponse.setDate(new Date());
                // After clearing, the response counts as valid only when the item is not required,
                // so an emptied required item blocks completion.
                itemResponse.setValid(!itemResponse.getItem().isRequired());
                itemResponseBL.updateResponse(itemResponse);
                ItemBL.clearAttachMediaForNotApplyWhenThereIsImageRecognition(item, itemResponse, v);
                // The callback receives 0 here because the option was reset just above.
                callback.onProcess(itemResponse.getOption());
            } else {
                // A new response is built only with its two foreign keys; the remaining fields are
                // filled in below before the first save.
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
                // The response starts invalid and becomes valid only if the complement rules for
                // the item are already met.
                itemResponse.setValid(false);
                itemResponse.setDate(new Date());
                // The stored option comes from getValueFromButton, not from the parsed tag above;
                // the tag only decides between clearing and selecting.
                itemResponse.setOption(ItemBL.getValueFromButton(v));

                if (validationBL.checkComplementObligatorinessByItem(itemResponse, idChecklistResponse)) {
                    itemResponse.setValid(true);
                }

                // An id of 0 means the row has never been saved. After creation the row is read
                // back by item and checklist response to learn its generated id, so that later
                // updates and the sync below target the same row.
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
            // Real-time sync runs after both the clear and the select path. It uses the item id
            // stored on the response, not the idItem argument.
            if (MyApplication.isRealTimeEnabled()) {
                WorkManagerUtil.syncItem(idChecklistResponse, itemResponse.getItemId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void processButtonGPSItemResponse(Button btn, View itemLinearLayout, Item item, ChecklistResponse checklistResponse, View view) {
        try {
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ItemResponse response = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            ItemBL.validateInput(item, response, view);

            // The button is marked as captured only when a non-empty response exists. Otherwise it
            // keeps whatever state the layout gave it.
            if (response != null && response.getResponse() != null && !response.getResponse().isEmpty()) {
                btn.setTag(1);
                btn.setBackground(i.a_2.b(MyApplication.getAppContext(), R.drawable.lnr_succes_9dp));
                // A completed checklist shows the plain mark label, and an open one offers to mark
                // again.
                btn.setText(checklistResponse.isCompleted() ? R.string.gps_mark : R.string.gps_markAgain);

                // The stored response is used as a preference key, and the displayed text is the
                // preference value saved under that key, not the response itself.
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

    public static void processGpsClick(View v, View view, int idItem, int idChecklistResponse, p_2 fragment) {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            ((Button) v).setText(R.string.gps_verifying);
            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(idItem, idChecklistResponse);

            // A placeholder row with an empty response is saved before the location request
            // starts, so both GPS paths find an existing response.
            if (itemResponse == null) {
                itemResponse = new ItemResponse();
                itemResponse.setChecklistResponseId(idChecklistResponse);
                itemResponse.setItemId(idItem);
                itemResponse.setResponse("");
                itemResponse.setChecked(true);
                itemResponse.setVisible(true);
                itemResponseBL.createResponse(itemResponse, itemBL);
            }

            // The user's force-GPS preference decides which location flow runs. Both flows receive
            // the same arguments.
            if (UserPreferences.isForceGPSMode()) {
                gpsForceLocation(v, view, idItem, idChecklistResponse, fragment, itemBL, itemResponseBL);
            } else {
                defaultGps(v, view, idItem, idChecklistResponse, fragment, itemBL, itemResponseBL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void processGpsDeleteClick(View view, int idItem, int idChecklistResponse) {
        try {
            View gpsDelete = view.findViewById(R.id.relativeGpsDelete);
            gpsDelete.setVisibility(View.GONE);

            Button buttonGPS = view.findViewById(R.id.btnGPSLocationMark);
            // Tag 0 marks the button as not captured, matching the tag 1 set when a location is
            // shown.
            buttonGPS.setTag(0);
            buttonGPS.setBackground(i.a_2.b(MyApplication.getAppContext(), R.drawable.lnr_warning_9dp));
            buttonGPS.setText(2132018494);

            ItemResponse itemResponse;
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));
            itemResponse = itemResponseBL.getItemResponseFromLocalRepository(idItem, idChecklistResponse);

            if (itemResponse != null) {
                // The response is set to null rather than "", and it is unchecked, so the GPS
                // branch above treats it as empty on the next draw.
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

    public static void processInputItemResponseStatic(View v, Item item, int checklistResponseId, View view, LinearLayout attachLayout, Runnable onRefresh) {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponseId);
            final ItemResponse[] itemResponseAfterEdit = new ItemResponse[1];

            if (itemResponse != null) {
                // A response loaded without its Item gets the item attached and saved, because
                // later validation reads it.
                if (itemResponse.getItem() == null) {
                    itemResponse.setItem(item);
                    itemResponseBL.updateResponse(itemResponse);
                }
                validateInput(item, itemResponse, attachLayout);
                ItemBL.processWorkflowBlock(v, itemResponse);
                String response = itemResponse.getResponse();
                // Date and month-year answers are stored as timestamp strings and converted to
                // local display text before they are shown.
                if (item.getScale() == QuestionType.DATE.code) {
                    response = DateTimeUtil.getLocalDateStringFromTimestampString(response);
                }

                if (item.getScale() == QuestionType.MONTH_AND_YEAR.code) {
                    response = DateTimeUtil.getLocalMonthYearStringFromTimestampString(response);
                }

                if (v != null) {
                    ((EditText) v).setText(response);
                }

                // This casts v without the null check used above, so a null v throws here. The
                // exception is caught by the outer handler.
                ItemBL.validateSomeFieldsOnScreen(((EditText) v), item.getScale(), item.getScaleOption());

            }

            if (v instanceof EditText) {
                v.setOnKeyListener((view1, keyCode, keyEvent) -> ItemBL.handleInputKey(view1, keyCode, keyEvent));
                ((EditText) v).addTextChangedListener(new TextWatcher() {
                    private final Handler handler = new Handler();
                    private final int DEBOUNCE_MILISSECONDS = 500;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every keystroke cancels the pending delayed check, so only the last edit
                        // in a burst reaches the delayed block below.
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

                            // Time, date and month-year inputs are not saved as the user types.
                            // For these, the write is left to the editor-action and focus
                            // handlers.
                            if (listNoPausedDigitation.contains(item.getScale())) {
                                return;
                            }

                            // Text changes made without focus are ignored, which keeps the setText
                            // from the initial load from being saved as a user edit.
                            if (!v.hasFocus()) {
                                return;
                            }

                            if (currentItemResponse != null) {
                                currentItemResponse.setResponse(valueText);
                                // A manual edit clears the automatic-fill and math-error flags so
                                // that the typed value replaces any computed one.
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

                            // The listener is detached while leading whitespace is stripped.
                            // Otherwise the setText would call this method again. The cursor is
                            // then moved to the end.
                            if (valueText.startsWith(" ")) {
                                ((EditText) v).removeTextChangedListener(this);
                                String newText = valueText.replaceFirst("^\\s+", "");
                                ((EditText) v).setText(newText);
                                ((EditText) v).setSelection(newText.length());
                                ((EditText) v).addTextChangedListener(this);
                            }

                            itemResponseAfterEdit[0] = currentItemResponse;
                            handler.postDelayed(() -> {
                                try {
                                    // This writes into the response loaded when the view was
                                    // bound, which is null when none existed then. A null makes
                                    // this line throw, and the exception skips the Sienge check.
                                    itemResponse.setResponse(valueText);
                                    if (item.isSiengeIntegration()) {
                                        try {
                                            SiengeServiceQuantityLocalRepository localRepository = new SiengeServiceQuantityLocalRepository();
                                            SiengeServiceQuantity siengeServiceQuantity = localRepository.getSiengeServiceQuantityAvailableMeasureByChecklistResponseId(checklistResponseId);
                                            if (siengeServiceQuantity != null) {
                                                // A value above the available Sienge quantity only
                                                // shows an error on the field; it has already been
                                                // saved. Text that is not a number throws and is
                                                // caught by the inner handler.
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
                                // Screen validation runs once per debounce window, 500 ms after
                                // the last change.
                                ItemBL.validateTextOnScreen(((EditText) v), item.getScale(), item.getScaleOption());
                            }, DEBOUNCE_MILISSECONDS);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                ((EditText) v).setOnEditorActionListener(new ItemEditorActionListener(item, itemResponseBL, checklistResponseId, v, view, attachLayout, onRefresh, itemResponse));
                v.setOnTouchListener((view1, motionEvent) -> ItemBL.handleInputTouch(view1, motionEvent));
                v.setOnFocusChangeListener((view1, hasFocus) -> {
                    ItemBL.handleInputFocus(item, itemResponseBL, checklistResponseId, v, view, attachLayout, onRefresh, itemResponse, view1, hasFocus);

                });
                ((EditText) v).setFilters(EditTextUtil.filterRemoveEmojis());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one index-scale input of an item. Every text change saves both the item response and
     * the index-scale result for this item and scale pair.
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
                        // The response is read again on every change, because the one read at bind
                        // time may not exist yet or may be stale.
                        ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
                        if (itemResponse == null) {
                            itemResponse = new ItemResponse();
                            itemResponse.setChecklistResponseId(checklistResponse.getId());
                            itemResponse.setItemId(item.getId());
                            itemResponse.setItem(item);
                        }

                        itemResponse.setDate(new Date());
                        itemResponse.setVisible(true);

                        // An id of 0 means the row is new. The code relies on createResponse
                        // setting the id on this object, because the index-scale row below reads
                        // it directly, without reading the row back.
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
            editText.setOnTouchListener((view1, motionEvent) -> ItemBL.handleIndexTouch(view1, motionEvent));
            // The focus handler holds the response read at bind time, which may be null, and not
            // the one created later by typing.
            ItemResponse finalItemResponse = itemResponse;
            editText.setOnFocusChangeListener((view1, hasFocus) -> ItemBL.handleIndexFocus(finalItemResponse, checklistResponse, view1, hasFocus));
            editText.setFilters(EditTextUtil.filterRemoveEmojis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface Callback {
        void onProcess(int option);
    }
}
