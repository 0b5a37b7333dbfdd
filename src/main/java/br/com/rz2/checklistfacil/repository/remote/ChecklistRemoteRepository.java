/*
 * Maps a checklist list response into Checklist entities and page metadata for the shared request
 * flow in RemoteRepository. processGetAll parses the checklists under the data object with Gson,
 * and processPaginate reads the page counters from that same data object. processGetOne returns
 * null for every input.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ChecklistRemoteRepository extends RemoteRepository {
    public ChecklistRemoteRepository(EntityInterface entity) {
        super(entity);
    }

    @Override
    public List<EntityInterface> processGetAll(JSONObject JSONObject) {
        List<EntityInterface> entities = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Checklist>>(){}.getType();
            // The checklists value is read with getString, which gives the text form of the value,
            // and Gson then parses that text against the ArrayList<Checklist> token. A missing
            // data or checklists key, or JSON that will not parse, falls into the catch, and the
            // empty list created above is returned.
            entities = (List) GsonInstrumentation.fromJson(gson, JSONObject.getJSONObject("data").getString("checklists"), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entities;
    }

    @Override
    EntityInterface processGetOne(JSONObject JSONObject) {
        return null;
    }

    @Override
    Paginate processPaginate(JSONObject JSONObject) {
        try {
            if (JSONObject.has("data")) {
                JSONObject dataJsonOject = JSONObject.getJSONObject("data");
                Paginate paginate = new Paginate();
                paginate.setPerPage(dataJsonOject.getInt("perPage"));
                paginate.setCurrentPage(dataJsonOject.getInt("currentPage"));
                paginate.setLastPage(dataJsonOject.getInt("lastPage"));
                // nextPage and prevPage each sit in their own try block. A missing or non-numeric
                // value leaves that one field unset, and the Paginate with the other counters is
                // still returned.
                try{
                    paginate.setNextPage(dataJsonOject.getInt("nextPage"));
                } catch(JSONException e){
                    e.printStackTrace();
                }
                try{
                    paginate.setPrevPage(dataJsonOject.getInt("prevPage"));
                } catch(JSONException e){
                    e.printStackTrace();
                }
                return paginate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when there is no data object or when perPage, currentPage or lastPage cannot be
        // read as an int.
        return null;
    }
}
