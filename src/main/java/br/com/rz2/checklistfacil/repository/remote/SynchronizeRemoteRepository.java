/*
 * Turns JSON replies from the synchronization endpoints into local entities. processGetOne reads
 * the "endpoint" key to choose which entity to build from the "id" inside "data". For evaluations
 * it also loads the stored ChecklistResponse and may update it. processGetAll maps a "data" array
 * into ItemResponse.ItemJsonResult objects. Both methods override RemoteRepository hooks and
 * receive an already parsed JSONObject.
 */
package br.com.rz2.checklistfacil.repository.remote;

import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.SignResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.utils.DateTimeUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class SynchronizeRemoteRepository extends RemoteRepository {

    /**
     * The entity is handed to RemoteRepository; processGetOne returns the inherited entity field
     * when no endpoint branch matches.
     */
    public SynchronizeRemoteRepository(EntityInterface entity) {
        super(entity);
    }

    @Override
    Paginate processPaginate(JSONObject jsonObject) {
        // No pagination data is read from synchronization replies, so callers receive null.
        return null;
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        // Starts empty, so a missing "data" key or malformed JSON below yields an empty list
        // rather than null.
        List<EntityInterface> results = new ArrayList<>();
        Log.e("processGetAll", "Processando JSON");
        Type type;
        try{
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ItemResponse.ItemJsonResult objects instead of untyped maps.
            type = new TypeToken<ArrayList<ItemResponse.ItemJsonResult>>() {}.getType();
            // Parsing goes through GsonInstrumentation so the New Relic agent traces it; any
            // exception is caught below and the empty list is kept.
            results = GsonInstrumentation.fromJson(new Gson(), response.getString("data"), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    @Override
    EntityInterface processGetOne(JSONObject jsonObject) throws JSONException {

        Log.e("RESPONSE", (jsonObject == null) ? jsonObject.toString() : JSONObjectInstrumentation.toString(jsonObject));
        // This is read before any endpoint check, so a reply without a "data" object throws
        // JSONException to the caller even when no branch would use it.
        JSONObject data = jsonObject.getJSONObject("data");
        // Replies without an "endpoint" key skip every branch and reach the final return of the
        // inherited entity.
        if (jsonObject.has("endpoint")) {
            // get returns an Object, so equals matches only when the endpoint value is that exact
            // string. The checks below run in order and the first match returns.
            if (jsonObject.get("endpoint").equals("evaluation")) {

                try {
                    // A new business object over the local repository is built on each call, using
                    // the application context.
                    ChecklistResponseBL checklistResponseBusiness = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));

                    // Reusing the stored response keeps its local data; null means none exists
                    // locally, so a fresh ChecklistResponse is used instead.
                    ChecklistResponse existingChecklistResponse  = checklistResponseBusiness.getChecklistResponseFromLocalRepositoryByEvaluationId(data.getInt("id"));
                    ChecklistResponse checklistResponse = (existingChecklistResponse == null) ? new ChecklistResponse() : existingChecklistResponse;
                    checklistResponse.setEvaluationId(data.getInt("id"));
                    // Only a real deletion timestamp marks the response. An absent key, an empty
                    // string or the text "null", which org.json's getString gives for a JSON null,
                    // leave it untouched. For example "deleted_at": null is skipped, while a date
                    // string is parsed and stored.
                    if(data.has("deleted_at") && !data.getString("deleted_at").isEmpty() && data.getString("deleted_at") != null && !data.getString("deleted_at").equals("null")) {
                        checklistResponse.setDeletedDate(DateTimeUtil.getDateFromString(data.getString("deleted_at")));
                        checklistResponse.setDeletedOnWeb(true);
                        // The response is saved locally only in the deleted case; otherwise the
                        // returned object, new or existing, is not written here.
                        checklistResponseBusiness.updateChecklistResponseOnLocalRepository(checklistResponse);
                    }
                    return checklistResponse;

                }catch (Exception e){
                    // A failure here, such as in date parsing or local storage, is only logged.
                    // Control then passes the remaining checks, none of which match "evaluation",
                    // and the method returns the inherited entity.
                    e.printStackTrace();
                }
            }

            if (jsonObject.get("endpoint").equals("result")) {
                ItemResponse itemResponse = new ItemResponse();
                // Only the server id is set, so the caller receives a bare ItemResponse that holds
                // just the remote result id.
                itemResponse.setResultId(data.getInt("id"));
                return itemResponse;
            }

            // The three action-plan endpoints build the same ActionPlanResponse and differ only in
            // which endpoint name arrives.
            if (jsonObject.get("endpoint").equals("action-plan-item")) {
                ActionPlanResponse actionPlanResponse = new ActionPlanResponse();
                actionPlanResponse.setActionPlanId(data.getInt("id"));
                return actionPlanResponse;
            }

            if (jsonObject.get("endpoint").equals("action-plan-general")) {
                ActionPlanResponse actionPlanResponse = new ActionPlanResponse();
                actionPlanResponse.setActionPlanId(data.getInt("id"));
                return actionPlanResponse;
            }

            if (jsonObject.get("endpoint").equals("action-plan-category")) {
                ActionPlanResponse actionPlanResponse = new ActionPlanResponse();
                actionPlanResponse.setActionPlanId(data.getInt("id"));
                return actionPlanResponse;
            }

            // Both signature endpoints map to a SignResponse that carries the server id.
            if (jsonObject.get("endpoint").equals("evaluation-signatures") || jsonObject.get("endpoint").equals("evaluation-item-signatures")) {
                SignResponse signResponse = new SignResponse();
                signResponse.setSignId(data.getInt("id"));
                return signResponse;
            }
        }
        else {
            ChecklistResponse checklistResponse2 = new ChecklistResponse();
        }
        // Fallback for a missing endpoint key, an unrecognized endpoint or a failed evaluation
        // branch.
        return entity;
    }
}
