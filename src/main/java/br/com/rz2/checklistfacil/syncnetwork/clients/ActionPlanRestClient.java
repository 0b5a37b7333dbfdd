/*
 * Builds Retrofit calls that push one locally stored action plan to the sync API or delete it,
 * picking the endpoint from the ids the plan carries. syncActionPlan tries item scope first, then
 * category, then general; in each scope a positive action plan id selects an update call and
 * otherwise a create call, with the body built by SynchronizeBL.populateActionPlans.
 * deleteActionPlan picks result, category or general scope the same way. An exception while
 * building a call is logged with saveErrorOnDatabase under that endpoint's path and control falls
 * through to the next candidate, so null comes back only after the last one throws.
 */
package br.com.rz2.checklistfacil.syncnetwork.clients;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import io.reactivex.Completable;
import io.reactivex.Observable;

import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;
import br.com.rz2.checklistfacil.syncnetwork.interfaces.ActionPlanRestInterface;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncActionPlanResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

/**
 * Each instance is bound to the tenant API base URL resolved once, when the constructor runs.
 */
public class ActionPlanRestClient extends RestClient {

    public ActionPlanRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    /**
     * Creates a new proxy from the inherited retrofit instance on each call; every request method
     * here calls it again.
     */
    public ActionPlanRestInterface getActionPlanRestInterface() {

        return super.retrofit.create(ActionPlanRestInterface.class);

    }

    /**
     * Returns the call without executing it; the caller subscribes. Example: item id 5 with action
     * plan id 0 gives syncActionPlanItem(evaluationId, localEvaluationResultId, body), while item
     * id 0, category 3 and action plan id 12 gives updateActionPlanCategory(evaluationId, 3, 12,
     * body).
     */
    public Observable<SyncActionPlanResponse> syncActionPlan(ActionPlanResponse actionPlanResponse, int evaluationId, long localEvaluationResultId) {
        // Any non-zero item id, negative ones included, selects the result-scoped endpoints, which
        // are keyed by localEvaluationResultId rather than by the item id.
        if (actionPlanResponse.getItemId() != 0) {
            // A positive action plan id means the server already assigned an id to this plan, so
            // it is updated in place instead of created again.
            if (actionPlanResponse.getActionPlanId() > 0) {
                try {
                    return getActionPlanRestInterface().updateActionPlanItem(
                            evaluationId,
                            localEvaluationResultId,
                            actionPlanResponse.getActionPlanId(),
                            SynchronizeBL.populateActionPlans(actionPlanResponse));
                } catch (Exception e) {
                    MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/result/{resultId}/action-plans/{actionPlanResultId}");
                    e.printStackTrace();
                }
            }
            // Reached when the plan has no server id yet or when building the update call threw.
            try {
                return getActionPlanRestInterface().syncActionPlanItem(
                        evaluationId,
                        localEvaluationResultId,
                        SynchronizeBL.populateActionPlans(actionPlanResponse));
            } catch (Exception e) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/result/{resultId}/action-plans");
                e.printStackTrace();
            }
        }

        // Reached for item plans only if both item calls threw; otherwise any non-zero category id
        // selects category scope, checked with != 0 here but with > 0 in deleteActionPlan.
        if (actionPlanResponse.getCategoryId() != 0) {

            if (actionPlanResponse.getActionPlanId() > 0) {
                try {
                    return getActionPlanRestInterface().updateActionPlanCategory(
                            evaluationId,
                            actionPlanResponse.getCategoryId(),
                            actionPlanResponse.getActionPlanId(),
                            SynchronizeBL.populateActionPlans(actionPlanResponse));
                } catch (Exception e) {
                    MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/category/{categoryId}/action-plans/{actionPlanResultId}");
                    e.printStackTrace();
                }
            }
            try {
                return getActionPlanRestInterface().syncActionPlanCategory(
                        evaluationId,
                        actionPlanResponse.getCategoryId(),
                        SynchronizeBL.populateActionPlans(actionPlanResponse));
            } catch (Exception e) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/category/{categoryId}/action-plans");
                e.printStackTrace();
            }
        }

        // With neither an item nor a category id, the plan is an evaluation-wide one.
        if (actionPlanResponse.getActionPlanId() > 0) {
            try {
                return getActionPlanRestInterface().updateActionPlanGeneral(
                        evaluationId,
                        actionPlanResponse.getActionPlanId(),
                        SynchronizeBL.populateActionPlans(actionPlanResponse));
            } catch (Exception e) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/general-action-plans/{actionPlanResultId}");
                e.printStackTrace();
            }
        }
        try {
            return getActionPlanRestInterface().syncActionPlanGeneral(
                    evaluationId,
                    SynchronizeBL.populateActionPlans(actionPlanResponse));
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/general-action-plans");
            e.printStackTrace();
        }
        // Only reached when every call attempted on the way down threw while being built.
        return null;
    }

    /**
     * Chooses the scope from localEvaluationResultId > 0, not from the plan's item id as
     * syncActionPlan does, and always passes the plan's action plan id as the target.
     */
    public Completable deleteActionPlan(ActionPlanResponse actionPlanResponse, int evaluationId, long localEvaluationResultId) {
        if (localEvaluationResultId> 0){
            try {
                return getActionPlanRestInterface().deleteActionPlanItem(
                        evaluationId,
                        localEvaluationResultId,
                        actionPlanResponse.getActionPlanId());
            } catch (Exception e) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/result/{resultId}/action-plans/{actionPlanResultId}");
                e.printStackTrace();
            }
        }
        // Category scope applies only to a strictly positive category id.
        if (actionPlanResponse.getCategoryId() > 0){
            try {
                return getActionPlanRestInterface().deleteActionPlanCategory(
                        evaluationId,
                        actionPlanResponse.getCategoryId(),
                        actionPlanResponse.getActionPlanId());
            } catch (Exception e) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/category/{categoryId}/action-plans/{actionPlanResultId}");
                e.printStackTrace();
            }
        }
        // Fallback for plans with neither a result id nor a category, and for earlier branches
        // whose call threw.
        try {
            return getActionPlanRestInterface().deleteActionPlanGeneral(
                    evaluationId,
                    actionPlanResponse.getActionPlanId());
        } catch (Exception e) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/general-action-plans/{actionPlanResultId}");
            e.printStackTrace();
        }
        return null;
    }

}
