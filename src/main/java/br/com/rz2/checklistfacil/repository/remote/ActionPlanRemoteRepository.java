/*
 * Turns JSON responses into ActionPlan entities and page data for the base class RemoteRepository.
 * processGetAll reads the action plan array under data.items, and processPaginate builds a
 * Paginate from the page fields under data. processGetOne returns null for every response.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionPlanRemoteRepository extends RemoteRepository {

    public ActionPlanRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        List<EntityInterface> list = new ArrayList<>();

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ActionPlan>>() {
        }.getType();

        // Any failure is printed and leaves the list empty, so the caller always gets a non-null
        // list. Failures include a missing data object, a missing items key or malformed JSON.
        try {

            JSONObject data = response.getJSONObject("data");
            List<ActionPlan> actionPlans = gson.fromJson(data.getString("items"), type);

            // Gson yields null when the text is null, so this guard keeps a null from reaching
            // addAll.
            if (actionPlans != null && actionPlans.size() > 0)
                list.addAll(actionPlans);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    Paginate processPaginate(JSONObject response) {

        try {

            if (response.has("data")) {
                JSONObject data = response.getJSONObject("data");
                Paginate paginate = new Paginate();

                // perPage, currentPage and lastPage are required. If any of them is missing or not
                // a number, the outer catch prints the error and the method returns null, as it
                // does when data is absent.
                paginate.setPerPage(data.getInt("perPage"));
                paginate.setCurrentPage(data.getInt("currentPage"));
                paginate.setLastPage(data.getInt("lastPage"));
                // nextPage and prevPage each have their own try, so a missing or null value only
                // skips that one setter. For example, with prevPage null the JSONException is
                // printed, and the Paginate is still returned with the other fields set.
                try {
                    paginate.setNextPage(data.getInt("nextPage"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    paginate.setPrevPage(data.getInt("prevPage"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return paginate;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    EntityInterface processGetOne(JSONObject response) throws JSONException {
        return null;
    }
}
