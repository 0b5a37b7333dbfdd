/*
 * Turns JSON responses into QrcodeUnitChecklist entities and page data for RemoteRepository.
 * processGetAll maps the array under data.qrcodes, and processPaginate reads page counters under
 * data. processGetOne returns null for every response.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.QrcodeUnitChecklist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QrcodeUnitChecklistRemoteRepository extends RemoteRepository {

    public QrcodeUnitChecklistRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        List<EntityInterface> list = new ArrayList<>();

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<QrcodeUnitChecklist>>() {}.getType();

        // Errors are printed and swallowed, and the list built above is returned either way. A
        // caller therefore receives an empty, non-null list when data or qrcodes is missing or
        // unparsable.
        try {

            JSONObject data = response.getJSONObject("data");
            List<QrcodeUnitChecklist> qrcodes = gson.fromJson(data.getString("qrcodes"), type);

            // Guards against Gson returning null for a null value, which addAll would reject.
            if (qrcodes != null && qrcodes.size() > 0) {
                list.addAll(qrcodes);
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

                // perPage, currentPage and lastPage are mandatory. A missing or non-numeric value
                // throws, reaches the outer catch and makes the method return null.
                paginate.setPerPage(data.getInt("perPage"));
                paginate.setCurrentPage(data.getInt("currentPage"));
                paginate.setLastPage(data.getInt("lastPage"));
                // The optional counters are read in separate try blocks. If nextPage is absent or
                // null, only its setter is skipped, prevPage is still read, and the Paginate is
                // returned with the mandatory fields set.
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
