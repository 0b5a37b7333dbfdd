/*
 * Supplies the list, single and paging hooks for RemoteRepository. processGetAll returns an empty
 * list for every response, while processGetOne and processPaginate return null.
 */
package br.com.rz2.checklistfacil.repository.remote;

import android.util.Log;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UnitTypeRemoteRepository extends RemoteRepository {
    /**
     * @param instance Instance of entity model that will be proccessed
     */
    public UnitTypeRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        List<EntityInterface> list = new ArrayList<>();
        try {
            // getJSONObject and getJSONArray throw when data or data.unittypes is absent or of the
            // wrong type. The catch prints the error, and the same empty list is returned either
            // way.
            JSONObject data = response.getJSONObject("data");
            data.getJSONArray("unittypes");

            Log.d(">>","<<");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    EntityInterface processGetOne(JSONObject response) {
        return null;
    }

    @Override
    Paginate processPaginate(JSONObject response) {
        return null;
    }
}
