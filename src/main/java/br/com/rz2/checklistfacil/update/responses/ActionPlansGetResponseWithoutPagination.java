/*
 * Gson maps a reply whose "data" object holds only an "actionplanitems" list of ActionPlan, with
 * no page fields. The nested type shares its name with the paginated variant but uses neither its
 * JSON key nor its Paginate base class.
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.ActionPlan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response for the action plans get request.
 *
 */

public class ActionPlansGetResponseWithoutPagination extends DefaultResponse {

    @SerializedName("data")
    private PaginateActionPlans paginateActionPlans;

    public PaginateActionPlans getPaginate() {
        return paginateActionPlans;
    }

    public class PaginateActionPlans  {

        @SerializedName("actionplanitems")
        private List<ActionPlan> actionPlans;

        public List<ActionPlan> getActionPlans() {
            return actionPlans;
        }
    }
}
