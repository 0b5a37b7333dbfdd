/*
 * Parses the data object of a response into one TensorFlowInfo entity through processGetOne. The
 * list hook and the paging hook return null for every response.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.TensorFlowInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TensorFlowInfoRemoteRepository extends RemoteRepository{


    public TensorFlowInfoRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        return null;
    }

    @Override
    EntityInterface processGetOne(JSONObject response) throws JSONException {

        // A missing data key, a JSON null value or any parse failure all end in null, so callers
        // must handle a null result.
        if (response.has("data")) {
            try {
                // In org.json, JSONObject.NULL equals Java null, so data sent as JSON null is
                // caught here before getJSONObject would throw on it.
                if (response.get("data").equals(null))
                    return null;
                Gson gson = new Gson();
                Type type = new TypeToken<TensorFlowInfo>() {
                }.getType();
                // data is turned back into text so that Gson can map its fields onto
                // TensorFlowInfo. A non-object value makes getJSONObject throw, and the catch then
                // returns null.
                return gson.fromJson(response.getJSONObject("data").toString(), type);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    Paginate processPaginate(JSONObject response) { return null; }
}
