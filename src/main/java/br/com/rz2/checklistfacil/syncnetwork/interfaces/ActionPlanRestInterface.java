/*
 * Declares the Retrofit endpoints that create, update and delete action plans at three scopes of
 * an evaluation: attached to an item result, attached to a category, or general to the whole
 * evaluation. Each scope has the same three operations: POST to create, PUT with the server's
 * action-plan result id to update, and DELETE by that id. Create and update emit the parsed
 * SyncActionPlanResponse through an Observable, while delete returns a Completable that only
 * signals success or error. The field map passed to create and update is annotated @QueryMap, so
 * its entries travel as URL query parameters, not as a request body.
 */
package br.com.rz2.checklistfacil.syncnetwork.interfaces;

import io.reactivex.Completable;
import io.reactivex.Observable;

import br.com.rz2.checklistfacil.syncnetwork.responses.SyncActionPlanResponse;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ActionPlanRestInterface {
    /**
     * The result id is a long here and in the other item-scope methods, while every other id in
     * this interface is an int.
     */
    @PUT("/api/v1/sync/evaluation/{evaluationId}/result/{resultId}/action-plans/{actionPlanResultId}")
    Observable<SyncActionPlanResponse> updateActionPlanItem(
            @Path("evaluationId") int evaluationId,
            @Path("resultId") long resultId,
            @Path("actionPlanResultId") int actionPlanResultId,
            @QueryMap Map<String, String> body
    );

    @PUT("/api/v1/sync/evaluation/{evaluationId}/category/{categoryId}/action-plans/{actionPlanResultId}")
    Observable<SyncActionPlanResponse> updateActionPlanCategory(
            @Path("evaluationId") int evaluationId,
            @Path("categoryId") int categoryId,
            @Path("actionPlanResultId") int actionPlanResultId,
            @QueryMap Map<String, String> body
    );

    @PUT("/api/v1/sync/evaluation/{evaluationId}/general-action-plans/{actionPlanResultId}")
    Observable<SyncActionPlanResponse> updateActionPlanGeneral(
            @Path("evaluationId") int evaluationId,
            @Path("actionPlanResultId") int actionPlanResultId,
            @QueryMap Map<String, String> body
    );

    /**
     * Creating returns the server's response, from which the caller can presumably read the id
     * used later by the update and delete methods; keep the three item-scope paths in step.
     */
    @POST("/api/v1/sync/evaluation/{evaluationId}/result/{resultId}/action-plans")
    Observable<SyncActionPlanResponse> syncActionPlanItem(
            @Path("evaluationId") int evaluationId,
            @Path("resultId") long resultId,
            @QueryMap Map<String, String> body
    );

    /**
     * Same shape as the item scope, keyed by category id instead of result id.
     */
    @POST("/api/v1/sync/evaluation/{evaluationId}/category/{categoryId}/action-plans")
    Observable<SyncActionPlanResponse> syncActionPlanCategory(
            @Path("evaluationId") int evaluationId,
            @Path("categoryId") int categoryId,
            @QueryMap Map<String, String> body
    );

    /**
     * The general scope needs only the evaluation id, with no item or category in the path.
     */
    @POST("/api/v1/sync/evaluation/{evaluationId}/general-action-plans")
    Observable<SyncActionPlanResponse> syncActionPlanGeneral(
            @Path("evaluationId") int evaluationId,
            @QueryMap Map<String, String> body
    );

    /**
     * Deletion sends no field map; the ids in the path alone identify the plan.
     */
    @DELETE("/api/v1/sync/evaluation/{evaluationId}/result/{resultId}/action-plans/{actionPlanResultId}")
    Completable deleteActionPlanItem(
            @Path("evaluationId") int evaluationId,
            @Path("resultId") long resultId,
            @Path("actionPlanResultId") int actionPlanResultId
    );

    @DELETE("/api/v1/sync/evaluation/{evaluationId}/category/{categoryId}/action-plans/{actionPlanResultId}")
    Completable deleteActionPlanCategory(
            @Path("evaluationId") int evaluationId,
            @Path("categoryId") int categoryId,
            @Path("actionPlanResultId") int actionPlanResultId
    );

    @DELETE("/api/v1/sync/evaluation/{evaluationId}/general-action-plans/{actionPlanResultId}")
    Completable deleteActionPlanGeneral(
            @Path("evaluationId") int evaluationId,
            @Path("actionPlanResultId") int actionPlanResultId
    );
}
