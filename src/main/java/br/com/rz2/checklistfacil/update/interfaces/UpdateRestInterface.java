package br.com.rz2.checklistfacil.update.interfaces;

import Fi.l_2;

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
 * Retrofit service for the update sync. Every method returns l_2 instead of a Retrofit Call, so
 * the Retrofit instance behind getRetrofit() needs an adapter for l_2. Paths begin with "/", so
 * Retrofit resolves them from the host root and drops any path part of the base URL.
 */
public interface UpdateRestInterface {

    @GET("/mobile/actionplan-category")
    l_2<ActionPlansGetResponse> getActionPlansCategories(@Query("page") int page, @Query("limit") int limit);

    @GET("/mobile/actionplan-general")
    l_2<ActionPlansGetResponse> getActionPlansGeneral(@Query("page") int page, @Query("limit") int limit);

    /**
     * Shares its path with getActionPlansItemsWithoutPagination. Which body shape comes back
     * depends on whether page and limit are sent.
     */
    @GET("/mobile/actionplan-item")
    l_2<ActionPlansGetResponse> getActionPlansItems(@Query("page") int page, @Query("limit") int limit);

    @GET("/mobile/actionplan-item")
    l_2<ActionPlansGetResponseWithoutPagination> getActionPlansItemsWithoutPagination();

    @GET("/mobile/checklists")
    l_2<ChecklistsGetResponse> getChecklists(@Query("page") int page, @Query("limit") int limit);

    @GET("/api/mobile/v2/dependencies-item-category")
    l_2<DependencyCategoryItemGetResponse> getDependencyCategoryItem(@Query("page") int page, @Query("limit") int limit);

    /**
     * The query key "pivot[gte]" is sent literally, with brackets. Retrofit URL-encodes them. A
     * null pivot drops the key, so no lower bound is sent.
     */
    @GET("/api/mobile/v2/numeric-intervals")
    l_2<NumericIntervalsGetResponse> getNumericIntervals(@Query("pivot[gte]") String pivot, @Query("page") int page, @Query("limit") int limit);

    @GET("/api/mobile/v2/numeric-intervals/deleted")
    l_2<NumericIntervalsDeletedGetResponse> getNumericIntervalsDeleted(@Query("pivot[gte]") String pivot, @Query("page") int page, @Query("limit") int limit);

    /**
     * A null categories value omits the key. An empty "since" is still sent as "since=".
     */
    @GET("/mobile/products/list")
    l_2<ProductsGetResponse> getProducts(@Query("page") int page, @Query("limit") int limit, @Query("since") String ldt, @Query("categories") String categories);

    @GET("/mobile/qrcodes")
    l_2<QrcodesUnitChecklistGetResponse> getQrcodesUnitChecklist(@Query("page") int page, @Query("limit") int limit);

    @GET("/mobile/refund/competence-periods")
    l_2<RefundPeriodsGetResponse> getRefundPeriods(@Query("page") int page, @Query("limit") int limit);

    @GET("/mobile/regions")
    l_2<RegionsGetResponse> getRegions();

    @GET("/mobile/usertypes-departments")
    l_2<ResponsiblesGetResponse> getResponsibles();

    @GET("/mobile/checklist-schedules")
    l_2<SchedulesGetResponse> getSchedules();

    @GET("/api/mobile/v2/integrations/sienge/services")
    l_2<SiengeServiceGetResponse> getSiengeServices(@Query("page") int page, @Query("limit") int limit);

    /**
     * The id is placed into the URL path, so it must be given. Being an int, it can never be null.
     */
    @GET("/get_model_info/{itemId}")
    l_2<TensorFlowInfoGetResponse> getTensorFlowInfo(@Path("itemId") int itemId);

    /**
     * The boolean is sent as "true" or "false" text.
     */
    @GET("/mobile/units/list")
    l_2<UnitsGetResponse> getUnits(@Query("page") int page, @Query("limit") int limit, @Query("listActiveOnly") boolean mustListActiveOnly);

}
