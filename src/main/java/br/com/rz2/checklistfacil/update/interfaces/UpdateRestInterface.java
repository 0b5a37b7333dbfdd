/*
 * Declares the GET routes the update sync reads. Retrofit annotations map paging, filter and path
 * values onto each request. Most list routes take page and limit as query parameters. Regions,
 * responsibles, schedules and the unpaginated action-plan items take none.
 */
package br.com.rz2.checklistfacil.update.interfaces;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.update.responses.ActionPlansGetResponse;
import br.com.rz2.checklistfacil.update.responses.ActionPlansGetResponseWithoutPagination;
import br.com.rz2.checklistfacil.update.responses.ChecklistsGetResponse;
import br.com.rz2.checklistfacil.update.responses.DependencyCategoryItemGetResponse;
import br.com.rz2.checklistfacil.update.responses.NumericIntervalsDeletedGetResponse;
import br.com.rz2.checklistfacil.update.responses.NumericIntervalsGetResponse;
import br.com.rz2.checklistfacil.update.responses.ProductsGetResponse;
import br.com.rz2.checklistfacil.update.responses.QrcodesUnitChecklistGetResponse;
import br.com.rz2.checklistfacil.update.responses.RefundPeriodsGetResponse;
import br.com.rz2.checklistfacil.update.responses.RegionsGetResponse;
import br.com.rz2.checklistfacil.update.responses.ResponsiblesGetResponse;
import br.com.rz2.checklistfacil.update.responses.SchedulesGetResponse;
import br.com.rz2.checklistfacil.update.responses.SiengeServiceGetResponse;
import br.com.rz2.checklistfacil.update.responses.TensorFlowInfoGetResponse;
import br.com.rz2.checklistfacil.update.responses.UnitsGetResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the update sync. Every method returns a Single instead of a Retrofit Call,
 * so the Retrofit instance behind getRetrofit() needs the RxJava2 adapter. Paths begin with "/", so
 * Retrofit resolves them from the host root and drops any path part of the base URL.
 */
public interface UpdateRestInterface {

    @GET("/mobile/actionplan-category")
    Single<ActionPlansGetResponse> getActionPlansCategories(@Query("page") int page, @Query("limit") int limit);

    @GET("/mobile/actionplan-general")
    Single<ActionPlansGetResponse> getActionPlansGeneral(@Query("page") int page, @Query("limit") int limit);

    /**
     * Shares its path with getActionPlansItemsWithoutPagination. The two differ only in the query
     * they send and the type the body is converted to.
     */
    @GET("/mobile/actionplan-item")
    Single<ActionPlansGetResponse> getActionPlansItems(@Query("page") int page, @Query("limit") int limit);

    @GET("/mobile/actionplan-item")
    Single<ActionPlansGetResponseWithoutPagination> getActionPlansItemsWithoutPagination();

    @GET("/mobile/checklists")
    Single<ChecklistsGetResponse> getChecklists(@Query("page") int page, @Query("limit") int limit);

    @GET("/api/mobile/v2/dependencies-item-category")
    Single<DependencyCategoryItemGetResponse> getDependencyCategoryItem(@Query("page") int page, @Query("limit") int limit);

    /**
     * A null pivot, which UpdateRestClient passes, leaves pivot[gte] out of the URL. A non-null
     * value is sent under that exact key.
     */
    @GET("/api/mobile/v2/numeric-intervals")
    Single<NumericIntervalsGetResponse> getNumericIntervals(@Query("pivot[gte]") String pivot, @Query("page") int page, @Query("limit") int limit);

    @GET("/api/mobile/v2/numeric-intervals/deleted")
    Single<NumericIntervalsDeletedGetResponse> getNumericIntervalsDeleted(@Query("pivot[gte]") String pivot, @Query("page") int page, @Query("limit") int limit);

    /**
     * Retrofit adds query parameters in argument order, so the URL reads page, limit, since, then
     * categories. A null categories is left out.
     */
    @GET("/mobile/products/list")
    Single<ProductsGetResponse> getProducts(@Query("page") int page, @Query("limit") int limit, @Query("since") String ldt, @Query("categories") String categories);

    @GET("/mobile/qrcodes")
    Single<QrcodesUnitChecklistGetResponse> getQrcodesUnitChecklist(@Query("page") int page, @Query("limit") int limit);

    @GET("/mobile/refund/competence-periods")
    Single<RefundPeriodsGetResponse> getRefundPeriods(@Query("page") int page, @Query("limit") int limit);

    @GET("/mobile/regions")
    Single<RegionsGetResponse> getRegions();

    @GET("/mobile/usertypes-departments")
    Single<ResponsiblesGetResponse> getResponsibles();

    @GET("/mobile/checklist-schedules")
    Single<SchedulesGetResponse> getSchedules();

    @GET("/api/mobile/v2/integrations/sienge/services")
    Single<SiengeServiceGetResponse> getSiengeServices(@Query("page") int page, @Query("limit") int limit);

    /**
     * Retrofit replaces {itemId} with the int's decimal text, so item 42 requests
     * /get_model_info/42 from the host root.
     */
    @GET("/get_model_info/{itemId}")
    Single<TensorFlowInfoGetResponse> getTensorFlowInfo(@Path("itemId") int itemId);

    /**
     * The boolean is written as true or false in the query. UpdateRestClient always passes true.
     */
    @GET("/mobile/units/list")
    Single<UnitsGetResponse> getUnits(@Query("page") int page, @Query("limit") int limit, @Query("listActiveOnly") boolean mustListActiveOnly);

}
