/*
 * Parses the unit array under data.units into Unit entities via processGetAll. processGetOne and
 * processPaginate return null for every response.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.Unit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UnitRemoteRepository extends RemoteRepository{

    public UnitRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        // This empty list survives only when an exception is thrown, for example when data or
        // units is missing. Otherwise the Gson result replaces it, and that result is null if Gson
        // parses the text as null.
        List<EntityInterface> units = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Unit>>() {
            }.getType();

            JSONObject data = response.getJSONObject("data");
            // fromJson takes its return type from the assignment, so the Unit list is stored as
            // List<EntityInterface> without a cast.
            units = gson.fromJson(data.getString("units"), type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return units;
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
