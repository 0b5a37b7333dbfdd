/*
 * Gives RemoteRepository a repository whose processGetAll, processGetOne and processPaginate
 * return null for any response, so nothing is parsed from it.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorRemoteRepository extends RemoteRepository{

    /**
     * @param instance Instance of entity model that will be proccessed
     */
    public ErrorRemoteRepository(EntityInterface instance) {
        // The instance goes straight to the RemoteRepository constructor unchanged.
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        return null;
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
