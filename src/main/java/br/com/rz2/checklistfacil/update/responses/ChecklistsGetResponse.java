/*
 * Gson maps a paginated reply in which "data" becomes PaginateChecklists, which adds a
 * "checklists" list of Checklist to the fields inherited from Paginate.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.Paginate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response for the checklists get request.
 *
 */

public class ChecklistsGetResponse extends DefaultResponse {

    @SerializedName("data")
    private PaginateChecklists paginate;

    public PaginateChecklists getPaginate() {
        return paginate;
    }

    public class PaginateChecklists extends Paginate {

        /**
         * Left null, not empty, when "checklists" is missing from "data".
         */
        @SerializedName("checklists")
        private List<Checklist> checklists;

        public List<Checklist> getChecklists() {
            return checklists;
        }
    }
}
