/*
 * Turns JSON responses into RefundPeriod entities and page data for RemoteRepository.
 * processGetAll maps the array under data.periods, and processPaginate reads page counters under
 * data. processGetOne returns null for every response.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.RefundPeriod;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundRemoteRepository extends RemoteRepository {
    /**
     * @param instance Instance of entity model that will be proccessed
     */
    public RefundRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        List<EntityInterface> list = new ArrayList<>();

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<RefundPeriod>>() {
        }.getType();

        // Any exception is printed and the empty list is returned. This covers a missing data
        // object, a missing periods key or malformed JSON, so callers never receive null from this
        // method.
        try {

            JSONObject data = response.getJSONObject("data");

            List<RefundPeriod> refundPeriods = gson.fromJson(data.getString("periods"), type);

            // Gson gives null for null text, so only a non-empty parsed list is copied into the
            // result.
            if (refundPeriods != null && refundPeriods.size() > 0) {
                list.addAll(refundPeriods);
            }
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

                // Each of these three must exist as a number. Otherwise getInt throws, the outer
                // catch prints the error and null is returned, the same result as when data is
                // missing.
                paginate.setPerPage(data.getInt("perPage"));
                paginate.setCurrentPage(data.getInt("currentPage"));
                paginate.setLastPage(data.getInt("lastPage"));
                // nextPage and prevPage can fail on their own without losing the rest. For
                // example, data with prevPage null on the first page prints the JSONException from
                // this getInt and still returns the Paginate with perPage, currentPage, lastPage
                // and nextPage set.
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
