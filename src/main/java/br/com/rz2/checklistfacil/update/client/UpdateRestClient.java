/*
 * Builds the requests the app sends during an update sync, one public method per route, each
 * returning a Retrofit-backed Single. Each method gets a new service proxy from
 * getUpdateInterface, which resets the StrictMode VM policy and asks the inherited getRetrofit()
 * for an implementation of UpdateRestInterface. It then passes its arguments through, adding fixed
 * values where a route needs them. The base URL is chosen when the client is built and handed to
 * UpdateDataRestClient. The class declares no fields. Each returned Single sends its request only
 * when a caller subscribes.
 */
package br.com.rz2.checklistfacil.update.client;

import io.reactivex.Single;

import android.os.StrictMode;

import br.com.rz2.checklistfacil.update.interfaces.UpdateRestInterface;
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
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.util.Date;

import validation.brazil.DateFormatsKt;

/**
 * Wraps each call declared in UpdateRestInterface. Any exception thrown while building or invoking
 * the call is logged under the route's path and turned into a Single.error, so callers never see it
 * thrown.
 */
public class UpdateRestClient extends UpdateDataRestClient {

    /**
     * Reads the base URL from TenantUrlResolver.getApiUrl() once, here, and passes it to the
     * superclass.
     */
    public UpdateRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    /**
     * Lets a caller set the base URL directly. The interface's paths begin with a slash, so they
     * still resolve from that URL's host root.
     */
    public UpdateRestClient(String url) {
        super(url);
    }

    private String getPivotStringDate() {
        return null;
    }

    /**
     * Replaces the process-wide StrictMode VM policy with one that enables no checks, then has
     * Retrofit build a new UpdateRestInterface proxy. Every public method calls this inside its
     * try block, so a failure in either step is caught and logged.
     */
    private UpdateRestInterface getUpdateInterface() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        return getRetrofit().create(UpdateRestInterface.class);
    }

    public Single<ActionPlansGetResponse> getActionPlansCategories(int page, int limit) {
        try {
            // The catch only sees exceptions thrown while this Single is being built. A failed
            // HTTP request arrives later, through this Single's onError once it is subscribed, and
            // is not logged here.
            return getUpdateInterface().getActionPlansCategories(page, limit);
        } catch (Exception ex) {
            // The third argument is the route path, written out again from UpdateRestInterface. It
            // has to be changed by hand whenever the route's annotation changes.
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/actionplan-category");
            return Single.error(ex);
        }
    }

    public Single<ActionPlansGetResponse> getActionPlansGeneral(int page, int limit) {
        try {
            return getUpdateInterface().getActionPlansGeneral(page, limit);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/actionplan-general");
            return Single.error(ex);
        }
    }

    public Single<ActionPlansGetResponse> getActionPlansItems(int page, int limit) {
        try {
            return getUpdateInterface().getActionPlansItems(page, limit);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/actionplan-item");
            return Single.error(ex);
        }
    }

    public Single<ActionPlansGetResponseWithoutPagination> getActionPlansItemsWithoutPagination() {
        try {
            // Uses the same route as getActionPlansItems but sends no page or limit query, and
            // reads the body as the unpaginated response type. The error log uses the same path as
            // the paginated call.
            return getUpdateInterface().getActionPlansItemsWithoutPagination();
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/actionplan-item");
            return Single.error(ex);
        }
    }

    public Single<ChecklistsGetResponse> getChecklist(int page, int limit) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        try {
            return getUpdateInterface().getChecklists(page, limit);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/checklists");
            return Single.error(ex);
        }
    }

    public Single<DependencyCategoryItemGetResponse> getDependencyCategoryItems(int page, int limit) {
        try {
            return getUpdateInterface().getDependencyCategoryItem(page, limit);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/mobile/v2/dependencies-item-category");
            return Single.error(ex);
        }
    }

    public Single<NumericIntervalsGetResponse> getNumericIntervals(int page, int limit) {
        try {
            // The pivot comes from getPivotStringDate, so this request carries only page and
            // limit.
            return getUpdateInterface().getNumericIntervals(getPivotStringDate(), page, limit);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/mobile/v2/numeric-intervals");
            return Single.error(ex);
        }
    }

    public Single<NumericIntervalsDeletedGetResponse> getNumericIntervalsDeleted(int page, int limit) {
        try {
            // Same pivot handling as getNumericIntervals, applied to the deleted-intervals route.
            return getUpdateInterface().getNumericIntervalsDeleted(getPivotStringDate(), page, limit);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/mobile/v2/numeric-intervals/deleted");
            return Single.error(ex);
        }
    }

    /**
     * If lastSync is 0 or less, "since" is sent as an empty string. If it is positive, "since" is
     * set to lastSync, formatted by formatDateTimeDefault.
     */
    public Single<ProductsGetResponse> getProducts(int page, int limit, long lastSync, String categories) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // new Date reads lastSync as milliseconds since the epoch. An empty ldt is still sent, as
        // since= with no value, because Retrofit drops only null values. For example, lastSync -5
        // gives since=, while a null categories would leave that parameter out entirely.
        String ldt = (lastSync > 0) ? DateFormatsKt.formatDateTimeDefault(new Date(lastSync)) : "";
        try {
            return getUpdateInterface().getProducts(page, limit, ldt, categories);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/products/list");
            return Single.error(ex);
        }
    }

    public Single<QrcodesUnitChecklistGetResponse> getQrcodesUnitChecklist(int page, int limit) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            return getUpdateInterface().getQrcodesUnitChecklist(page, limit);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/qrcodes");
            return Single.error(ex);
        }
    }

    public Single<RefundPeriodsGetResponse> getRefundPeriods(int page, int limit) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        try {
            return getUpdateInterface().getRefundPeriods(page, limit);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/refund/competence-periods");
            return Single.error(ex);
        }
    }

    /**
     * Takes no paging arguments, so the server decides how much of the region list to return in
     * one response.
     */
    public Single<RegionsGetResponse> getRegions() {
        try {
            return getUpdateInterface().getRegions();
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/regions");
            return Single.error(ex);
        }
    }

    public Single<ResponsiblesGetResponse> getResponsibles() {
        try {
            return getUpdateInterface().getResponsibles();
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/usertypes-departments");
            return Single.error(ex);
        }
    }

    public Single<SchedulesGetResponse> getSchedules() {
        try {
            return getUpdateInterface().getSchedules();
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/checklist-schedules");
            return Single.error(ex);
        }
    }

    public Single<SiengeServiceGetResponse> getSiengeServices(int page, int limit) {
        try {
            return getUpdateInterface().getSiengeServices(page, limit);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/mobile/v2/integrations/sienge/services");
            return Single.error(ex);
        }
    }

    public Single<TensorFlowInfoGetResponse> getTensorFlowInfo(int itemId) {
        try {
            return getUpdateInterface().getTensorFlowInfo(itemId);
        } catch (Exception ex) {
            // Logs the path template with {itemId} left unreplaced, so the stored entry does not
            // say which item failed.
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/get_model_info/{itemId}");
            return Single.error(ex);
        }
    }

    public Single<UnitsGetResponse> getUnits(int page, int limit) {
        try {
            // Always asks for active units only. The third argument is sent as
            // listActiveOnly=true.
            return getUpdateInterface().getUnits(page, limit, true);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/mobile/units/list");
            return Single.error(ex);
        }
    }

}
