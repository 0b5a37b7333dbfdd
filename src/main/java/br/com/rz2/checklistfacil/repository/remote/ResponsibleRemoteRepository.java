/*
 * Parses the responsible list held directly under data into Responsible entities via
 * processGetAll. processGetOne and processPaginate return null for every response.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.Responsible;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponsibleRemoteRepository extends RemoteRepository {

    public ResponsibleRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {

        // The empty list is kept only when an exception is thrown. Otherwise the Gson result
        // replaces it, so the method returns null if Gson parses the text as null.
        List<EntityInterface> responsibles = new ArrayList<>();

        try {
            Type listType = new TypeToken<ArrayList<Responsible>>() {
            }.getType();

            // Gson's generic fromJson takes its return type from the assignment, so the parsed
            // Responsible list is stored as List<EntityInterface> without a cast.
            responsibles = new Gson().fromJson(response.getString("data"), listType);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return responsibles;
    }

    @Override
    EntityInterface processGetOne(JSONObject response) throws JSONException {
        return null;
    }

    @Override
    Paginate processPaginate(JSONObject response) {
        return null;
    }
}
