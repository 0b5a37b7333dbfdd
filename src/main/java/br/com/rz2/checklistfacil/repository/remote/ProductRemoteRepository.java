/*
 * Turns JSON responses into Product entities and page data for RemoteRepository. processGetAll
 * maps the array under data.products, and processPaginate reads the page counters under data.
 * processGetOne returns null for every response.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.Product;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductRemoteRepository extends RemoteRepository {
    /**
     * @param instance Instance of entity model that will be proccessed
     */
    public ProductRemoteRepository(EntityInterface instance) {
        super(instance);
    }

    @Override
    List<EntityInterface> processGetAll(JSONObject response) {
        List<EntityInterface> list = new ArrayList<>();

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Product>>() {
        }.getType();

        // A missing data object or products key, or text Gson can't parse, is caught and printed.
        // The method then returns the empty list, so its result is never null.
        try {
            JSONObject data = response.getJSONObject("data");
            List<Product> products = gson.fromJson(data.getString("products"), type);

            // A null Gson result or an empty array both leave the list empty rather than adding
            // anything.
            if (products != null && products.size() > 0)
                list.addAll(products);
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

                // These three fields must be present as numbers. If one is missing, getInt throws,
                // the outer catch prints it and null is returned, as it is when data is absent.
                paginate.setPerPage(data.getInt("perPage"));
                paginate.setCurrentPage(data.getInt("currentPage"));
                paginate.setLastPage(data.getInt("lastPage"));
                // Each optional field has its own try so that one bad value does not discard the
                // whole Paginate. For example, nextPage null on the last page throws JSONException
                // here; only setNextPage is skipped, and prevPage is still read.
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
