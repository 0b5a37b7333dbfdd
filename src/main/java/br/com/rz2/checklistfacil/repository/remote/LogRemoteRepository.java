/*
 * Gives RemoteRepository a repository whose processGetAll, processGetOne and processPaginate
 * return null for any response, so no response content is parsed.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LogRemoteRepository extends RemoteRepository{
    /**
     * @param instance Instance of entity model that will be proccessed
     */
    public LogRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    /**
     * Passes a null instance to RemoteRepository, for callers that have no entity model to give.
     */
    public LogRemoteRepository() {
        super(null);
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
