/*
 * Gson maps a paginated reply in which "data" becomes PaginateProducts, which adds a "products"
 * list of Product to the inherited Paginate fields; callers read it through
 * getPaginate().getProducts().
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.entity.Product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response of the products get request.
 *
 */

public class ProductsGetResponse extends DefaultResponse {

    @SerializedName("data")
    private PaginateProducts paginateProducts;

    public PaginateProducts getPaginate() {
        return paginateProducts;
    }

    public class PaginateProducts extends Paginate {

        /**
         * Null rather than empty when the key is absent.
         */
        @SerializedName("products")
        private List<Product> products;

        public List<Product> getProducts() {
            return products;
        }

    }
}
