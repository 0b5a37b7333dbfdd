/*
 * Parses the schedule array under data.schedules into Schedule entities via processGetAll.
 * processGetOne and processPaginate return null for every response.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.Schedule;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleRemoteRepository extends RemoteRepository {

    public ScheduleRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        // This empty list is returned only when an exception is thrown, such as a missing data
        // object or schedules key. Otherwise the Gson result replaces it and can itself be null.
        List<EntityInterface> schedules = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Schedule>>() {
            }.getType();

            JSONObject data = response.getJSONObject("data");

            // fromJson infers its return type from the assignment, so the Schedule list lands in
            // List<EntityInterface> with no cast.
            schedules = gson.fromJson(data.getString("schedules"), type);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return schedules;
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
