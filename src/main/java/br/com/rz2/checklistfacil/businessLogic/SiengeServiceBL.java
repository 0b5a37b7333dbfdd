/*
 * Drives a chain of up to seven dependent service stages attached to an item, each chosen in a
 * searchable dialog and stored as a response per stage. processSiengeServiceItem makes sure the
 * item response exists and hides every stage row. It then walks the stages in order: stage 1 lists
 * services for the checklist's unit, and each later stage lists services whose parent is the id
 * returned for the last shown stage. Choosing or clearing in a dialog saves through the response
 * logic and re-runs the whole walk using the instance fields. truncateAndRepopulate replaces the
 * cached services and their quantities.
 */
package br.com.rz2.checklistfacil.businessLogic;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.SiengeServiceAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.SiengeService;
import br.com.rz2.checklistfacil.entity.SiengeServiceQuantity;
import br.com.rz2.checklistfacil.entity.SiengeServiceResponse;
import br.com.rz2.checklistfacil.extras.AlertDialogSpinner;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceQuantityLocalRepository;
import br.com.rz2.checklistfacil.repository.local.SiengeServiceResponseLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class SiengeServiceBL extends BusinessLogic {
    private final SiengeServiceLocalRepository siengeServiceLocalRepository;
    /**
     * These fields are set only by the full constructor and are read by the dialog callbacks to
     * re-render the chain. With the one-argument constructor they stay null.
     */
    private Context context;
    private LinearLayout linearLayoutSiengeContent;
    private Item item;
    private ChecklistResponse checklistResponse;
    private LinearLayout optionsContainer;
    private ItemResponse itemResponse;

    public SiengeServiceBL(SiengeServiceLocalRepository siengeServiceLocalRepository) {
        this.siengeServiceLocalRepository = siengeServiceLocalRepository;
    }

    public SiengeServiceBL(SiengeServiceLocalRepository siengeServiceLocalRepository, Context context, LinearLayout linearLayoutSiengeContent, Item item, ChecklistResponse checklistResponse, LinearLayout optionsContainer, ItemResponse itemResponse) {
        this.siengeServiceLocalRepository = siengeServiceLocalRepository;
        this.context = context;
        this.linearLayoutSiengeContent = linearLayoutSiengeContent;
        this.item = item;
        this.checklistResponse = checklistResponse;
        this.optionsContainer = optionsContainer;
        this.itemResponse = itemResponse;
    }

    /**
     * Resets each stage row to hidden, with the down arrow shown and the clear icon hidden, so
     * rows the walk no longer reaches keep no stale state. Every id must resolve to a view holding
     * both icons, otherwise this throws.
     */
    private static void cleanViews(@NonNull View view, int[] ids) {
        for (int id : ids) {
            View innerView = view.findViewById(id);
            innerView.setVisibility(View.GONE);
            innerView.findViewById(R.id.textview_sienge_arrow_down).setVisibility(View.VISIBLE);
            innerView.findViewById(R.id.textview_sienge_clean).setVisibility(View.GONE);
        }
    }

    /**
     * Always hides the measurer text first. It shows the available quantity only for type 7, on a
     * checklist whose type is 4 and whose item has the integration flag, and only when a quantity
     * row exists for serviceId. Amount and unit are joined without a space, e.g. 12 and "m" give
     * "12m", then inserted into the resource string and parsed as compact HTML.
     */
    private static void processMeasure(int type, @NonNull ChecklistResponse checklistResponse, @NonNull LinearLayout linearLayout, @NonNull Item item, int serviceId) throws SQLException {
        TextView measurerTextView = linearLayout.findViewById(R.id.sienge_item_measurer_text);
        measurerTextView.setVisibility(View.GONE);

        if (type == 7 && checklistResponse.getChecklist().getType() == 4 && item.isSiengeIntegration()) {
            SiengeServiceQuantityLocalRepository siengeServiceQuantityLocalRepository = new SiengeServiceQuantityLocalRepository();
            SiengeServiceQuantity siengeServiceQuantity = siengeServiceQuantityLocalRepository.getBySiengeServiceId(serviceId);
            if (siengeServiceQuantity != null) {
                String available = String.format("%s%s", siengeServiceQuantity.getAvailable(), siengeServiceQuantity.getUnitOfMeasure());
                measurerTextView.setText(Html.fromHtml(String.format(MyApplication.getAppContext().getString(R.string.sienge_available), available), Html.FROM_HTML_MODE_COMPACT));
                measurerTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Entry point and re-render routine. After the item response is ensured, a stateful instance
     * is built so the dialog callbacks can call this method again with the same context and
     * layouts. Exceptions are printed and swallowed, leaving the rows in whatever state they had
     * reached.
     */
    public static void processSiengeServiceItem(Context context, LinearLayout view, Item item, ChecklistResponse checklistResponse, LinearLayout optionsContainer) {
        try {
            ItemBL itemBL = new ItemBL(new ItemLocalRepository(MyApplication.getAppContext()));
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository(MyApplication.getAppContext()));

            ItemResponse itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());

            if (itemResponse == null) {
                itemResponse = new ItemResponse();

                itemResponse.setChecklistResponseId(checklistResponse.getId());
                itemResponse.setItemId(item.getId());
                itemResponse.setVisible(true);

                itemResponseBL.createResponseWithoutDate(itemResponse, itemBL);

                itemResponse = itemResponseBL.getItemResponseFromLocalRepository(item.getId(), checklistResponse.getId());
            }

            ItemBL.validateInput(item, itemResponse, optionsContainer);

            SiengeServiceBL siengeServiceBL = new SiengeServiceBL(new SiengeServiceLocalRepository(), context, view, item, checklistResponse, optionsContainer, itemResponse);
            SiengeServiceResponseBL siengeServiceResponseBL = new SiengeServiceResponseBL(new SiengeServiceResponseLocalRepository());

            // The titles array bounds the loop, so it must not be longer than the seven row ids or
            // ids[i] goes out of range.
            String[] stages = MyApplication.getAppContext().getResources().getStringArray(R.array.sienge_stages);
            int[] ids = {R.id.sienge_stage_1, R.id.sienge_stage_2, R.id.sienge_stage_3, R.id.sienge_stage_4, R.id.sienge_stage_5, R.id.sienge_stage_6, R.id.sienge_stage_7};

            cleanViews(view, ids);

            // Parent service id carried from stage to stage. Stage 1 always runs, and later stages
            // run only while this is nonzero. Example: if stage 2's stored response holds service
            // 15, stage 3 lists children of 15. If stage 3's response then holds 0, stages 4 to 7
            // are skipped.
            int lastStageId = 0;
            for (int i = 0; i < stages.length; i++) {
                if (i == 0 || lastStageId != 0) {
                    int type = i + 1;
                    List<SiengeService> siengeServices;

                    if (type == 1) {
                        siengeServices = siengeServiceBL.getSiengeServicesByUnitIdAndType(checklistResponse.getUnityId(), type);
                    } else {
                        siengeServices = siengeServiceBL.getSiengeServicesByUnitIdAndTypeAndParentServiceId(checklistResponse.getUnityId(), type, lastStageId);
                    }

                    // The first three stages are shown even with nothing to pick. From stage 4 on,
                    // a row appears only when its list is non-empty. A skipped stage leaves
                    // lastStageId unchanged.
                    if ((siengeServices != null && !siengeServices.isEmpty()) || i <= 2) {
                        String stage = stages[i];

                        // The stored answer for this stage supplies the next stage's parent id and
                        // the service id used for the quantity line.
                        SiengeServiceResponse siengeServiceResponse = siengeServiceResponseBL.getByItemResponseIdAndType(itemResponse.getId(), type);

                        lastStageId = setSiengeServiceAlertDialog(stage, siengeServices, siengeServiceResponse, context, view.findViewById(ids[i]), siengeServiceBL, siengeServiceResponseBL, type, checklistResponse, view, item);

                        processMeasure(type, checklistResponse, view, item, siengeServiceResponse.getServiceId());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one stage row, fills it from the stored answer when that answer is checked, and wires
     * a click that opens the picker. It returns the answer's service id for the next stage's
     * query, or 0 if anything throws. The click handlers capture this same response object and
     * update it in place.
     */
    private static int setSiengeServiceAlertDialog(String title, List<SiengeService> siengeServices, @NonNull SiengeServiceResponse siengeServiceResponse, @NonNull Context context, @NonNull View view, @NonNull SiengeServiceBL siengeServiceBL, @NonNull SiengeServiceResponseBL siengeServiceResponseBL, int type, @NonNull ChecklistResponse checklistResponse, @NonNull LinearLayout linearLayout, @NonNull Item item) {
        try {
            view.setVisibility(View.VISIBLE);
            TextView textView = view.findViewById(R.id.textview_description);

            textView.setText(title);

            if (siengeServiceResponse.isChecked()) {
                view.findViewById(R.id.textview_sienge_arrow_down).setVisibility(View.GONE);
                view.findViewById(R.id.textview_sienge_clean).setVisibility(View.VISIBLE);

                TextView siengeServiceTitle = view.findViewById(R.id.textview_sienge_title);
                siengeServiceTitle.setText(title);

                TextView siengeServiceText = view.findViewById(R.id.textview_sienge_text);
                siengeServiceText.setText(siengeServiceResponse.getSiengeService().getDescription());
            }

            view.setOnClickListener(v -> {
                // The context must be a BaseActivity, because its fragment manager hosts the
                // dialog. Cancel is placed on the positive button.
                AlertDialogSpinner alertDialogSpinner = AlertDialogSpinner.newInstance(((BaseActivity) context).getSupportFragmentManager())
                        .setTitle(title)
                        .setPositiveButton(MyApplication.getAppContext().getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .setSearchEnabled(true);

                // On a pick, the chosen service is stored on this stage's response and saved, and
                // updateCleanResponses runs with this type. Every stage is then re-rendered
                // through the instance fields, the quantity line for the new service is refreshed,
                // and the dialog closes. A failure before dismiss leaves the dialog open.
                SiengeServiceAdapter siengeServiceAdapter = new SiengeServiceAdapter(siengeServices, position -> {
                    try {
                        siengeServiceResponse.setSiengeService(position);
                        siengeServiceResponse.setServiceId(position.getServiceId());
                        siengeServiceResponse.setChecked(true);
                        siengeServiceResponse.setChildType(position.getChildType());
                        siengeServiceResponseBL.createOrUpdate(siengeServiceResponse);

                        siengeServiceResponseBL.updateCleanResponses(siengeServiceBL.item.getId(), siengeServiceBL.itemResponse.getId(), type);

                        processSiengeServiceItem(siengeServiceBL.context, siengeServiceBL.linearLayoutSiengeContent, siengeServiceBL.item, siengeServiceBL.checklistResponse, siengeServiceBL.optionsContainer);

                        processMeasure(type, checklistResponse, linearLayout, item, position.getServiceId());

                        alertDialogSpinner.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                // Clear passes type - 1 to updateCleanResponses, e.g. 2 for the third stage, and
                // then re-renders. It does not edit this stage's response object directly.
                alertDialogSpinner.setNeutralButton(MyApplication.getAppContext().getString(R.string.clear), (dialog, which) -> {
                    try {
                        siengeServiceResponseBL.updateCleanResponses(siengeServiceBL.item.getId(), siengeServiceBL.itemResponse.getId(), type - 1);

                        processSiengeServiceItem(siengeServiceBL.context, siengeServiceBL.linearLayoutSiengeContent, siengeServiceBL.item, siengeServiceBL.checklistResponse, siengeServiceBL.optionsContainer);

                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                alertDialogSpinner.setSiengeServiceAdapter(siengeServiceAdapter);
                alertDialogSpinner.showDialog();
            });

            return siengeServiceResponse.getServiceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public SiengeServiceLocalRepository getLocalRepository() {
        return this.siengeServiceLocalRepository;
    }

    public List<SiengeService> getSiengeServicesByUnitIdAndType(int unitId, int type) throws SQLException {
        return this.siengeServiceLocalRepository.getByUnitIdAndType(unitId, type);
    }

    public List<SiengeService> getSiengeServicesByUnitIdAndTypeAndParentServiceId(int unitId, int type, int parentServiceId) throws SQLException {
        return this.siengeServiceLocalRepository.getByUnitIdAndTypeAndParentServiceId(unitId, type, parentServiceId);
    }

    /**
     * Truncates both tables first. Each entity is then cast to a service and saved, and its nested
     * quantity is saved under the service's service id, which is the key processMeasure looks up.
     * Any element that is not a service, or has no quantity, throws, and the method returns false
     * with only the rows saved up to that point.
     */
    public boolean truncateAndRepopulate(final List<EntityInterface> siengeServices) {
        try {
            SiengeServiceQuantityLocalRepository siengeServiceQuantityLocalRepository = new SiengeServiceQuantityLocalRepository();

            siengeServiceLocalRepository.truncateTable();
            siengeServiceQuantityLocalRepository.truncateTable();

            for (EntityInterface entityInterface : siengeServices) {
                SiengeService currentSiengeService = (SiengeService) entityInterface;

                getLocalRepository().createOrUpdate(currentSiengeService);

                SiengeServiceQuantity siengeServiceQuantity = currentSiengeService.getSiengeServiceQuantity();
                siengeServiceQuantity.setSiengeServiceId(currentSiengeService.getServiceId());

                siengeServiceQuantityLocalRepository.create(siengeServiceQuantity);
            }
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        return true;
    }

    public interface Callback {
        void onComplete(Boolean clear);
    }
}
