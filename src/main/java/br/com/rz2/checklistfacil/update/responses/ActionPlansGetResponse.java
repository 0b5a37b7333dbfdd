/*
 * Gson maps a reply whose "data" object carries the Paginate page fields plus an "items" list of
 * ActionPlan; callers reach the list through getPaginate().getActionPlans().
 */
package br.com.rz2.checklistfacil.update.responses;

import br.com.rz2.checklistfacil.entity.ActionPlan;
import br.com.rz2.checklistfacil.entity.Paginate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response for the action plans get request.
 *
 */

public class ActionPlansGetResponse extends DefaultResponse {

    /**
     * Null when the reply has no "data" key, so getPaginate() can return null and callers must
     * check before reading the list.
     */
    @SerializedName("data")
    private PaginateActionPlans paginateActionPlans;

    public PaginateActionPlans getPaginate() {
        return paginateActionPlans;
    }

    public class PaginateActionPlans extends Paginate {

        @SerializedName("items")
        private List<ActionPlan> actionPlans;

        public List<ActionPlan> getActionPlans() {
            return actionPlans;
        }
    }
}
