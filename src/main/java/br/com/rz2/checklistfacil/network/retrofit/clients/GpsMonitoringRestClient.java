/*
 * Sends GPS monitoring points to the tenant API, either one at a time or in bulk. The single-point
 * path picks one of three endpoints from the record's check-in, check-out and evaluation fields.
 * The bulk paths either send the entities as they are or first re-shape them through JSON into the
 * check-in/check-out or evaluation payload classes. Every path formats or forwards the data, then
 * returns the Retrofit Single. Exceptions raised while building a call are logged and become an
 * error Single.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.entity.GpsMonitoring;
import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.GpsMonitoringRestInterface;
import br.com.rz2.checklistfacil.network.retrofit.responses.GpsMonitoringResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.GpsMonitoringResponseBulk;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timezone.TimeZoneProvider;

import validation.brazil.DateFormatsKt;

@Instrumented
public class GpsMonitoringRestClient extends RestClient {

    public GpsMonitoringRestClient() {
        super(TenantUrlResolver.getApiUrl());
    }

    public GpsMonitoringRestInterface getGpsMonitoringRestInterface() {
        return retrofit.create(GpsMonitoringRestInterface.class);
    }

    /**
     * The dispatch runs outside the try blocks, so a null check-in or check-out makes equals throw
     * NullPointerException to the caller instead of producing an error Single.
     */
    public Single<GpsMonitoringResponse> sendGpsMonitoring(GpsMonitoring gpsMonitoring) {
        // This is a plain route point: check-in "0", check-out "0", and both evaluation fields 0.
        if (gpsMonitoring.getCheckin().equals("0") && gpsMonitoring.getCheckout().equals("0") &&
                gpsMonitoring.getEvaluationId() == 0 && gpsMonitoring.getEvaluationFinal() == 0) {
            try {
                // The timestamp is formatted with an explicit zone offset from a fresh
                // TimeZoneProvider, so the server gets local time plus offset.
                return getGpsMonitoringRestInterface().sendGpsMonitoring(gpsMonitoring.getLatitude(), gpsMonitoring.getLongitude(), DateFormatsKt.formatWithZoneOffset(gpsMonitoring.getTime(), new TimeZoneProvider()), gpsMonitoring.getBattery(), gpsMonitoring.getAddress());
            } catch (Exception ex) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/v1/sync/routes");
                return Single.error(ex);
            }
        } else if (gpsMonitoring.getCheckin().equals("0") && gpsMonitoring.getCheckout().equals("0")) {
            try {
                return getGpsMonitoringRestInterface().sendGpsMonitoringEvaluation(gpsMonitoring.getLatitude(), gpsMonitoring.getLongitude(), DateFormatsKt.formatWithZoneOffset(gpsMonitoring.getTime(), new TimeZoneProvider()), gpsMonitoring.getBattery(), gpsMonitoring.getAddress(), gpsMonitoring.getEvaluationId(), gpsMonitoring.getEvaluationFinal());
            } catch (Exception ex) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/v1/sync/routes");
                return Single.error(ex);
            }
        }
        else {
            // Any check-in or check-out value other than "0" lands here, even when evaluation
            // fields are also set. For example, check-in "1" with evaluationId 12 is still sent as
            // check-in/check-out.
            try {
                return getGpsMonitoringRestInterface().sendGpsMonitoringCheckinCheckout(gpsMonitoring.getLatitude(), gpsMonitoring.getLongitude(), DateFormatsKt.formatWithZoneOffset(gpsMonitoring.getTime(), new TimeZoneProvider()), gpsMonitoring.getBattery(), gpsMonitoring.getAddress(), gpsMonitoring.getCheckin(), gpsMonitoring.getCheckout());
            } catch (Exception ex) {
                MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/v1/sync/routes");
                return Single.error(ex);
            }
        }
    }

    public Single<GpsMonitoringResponseBulk> sendGpsMonitoringBulk(List<GpsMonitoring> gpsMonitoringNotSyncs) {
        try {
            // Unlike the two bulk methods below, the entities are sent without re-mapping, so they
            // are serialized in their own shape.
            return getGpsMonitoringRestInterface().sendGpsMonitoringNotSyncBulk(gpsMonitoringNotSyncs);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/v1/sync/routes/bulk-store");
            return Single.error(ex);
        }
    }

    public Single<GpsMonitoringResponseBulk> sendGpsMonitoringCheckinCheckoutBulk(List<GpsMonitoring> gpsMonitoringNotSyncs) {
        // re-map the entities through JSON into the check-in/check-out payload type
        final Type type = new TypeToken<ArrayList<GpsMonitoringCheckinCheckout>>(){}.getType();
        // Fields whose JSON names match are copied. Other entity fields are dropped, and payload
        // fields with no match keep their declared defaults. This conversion runs before the try,
        // so a Gson failure throws instead of becoming an error Single.
        List<GpsMonitoringCheckinCheckout> gpsMonitoringCheckinCheckouts = GsonInstrumentation.fromJson(new Gson(), GsonInstrumentation.toJson(new Gson(), gpsMonitoringNotSyncs), type);
        try {
            return getGpsMonitoringRestInterface().sendGpsMonitoringCheckinCheckoutNotSyncBulk(gpsMonitoringCheckinCheckouts);
        } catch (Exception ex) {
            // All three bulk methods log the same bulk-store path, so the log does not show which
            // variant failed.
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/v1/sync/routes/bulk-store");
            return Single.error(ex);
        }
    }

    public Single<GpsMonitoringResponseBulk> sendGpsMonitoringEvaluationBulk(List<GpsMonitoring> gpsMonitoringNotSyncs) {
        // re-map the entities through JSON into the evaluation payload type
        final Type type = new TypeToken<ArrayList<GpsMonitoringEvaluation>>(){}.getType();
        // Same JSON round trip as the check-in/check-out variant. Unmatched evaluation fields stay
        // 0.
        List<GpsMonitoringEvaluation> gpsMonitoringEvaluations = GsonInstrumentation.fromJson(new Gson(), GsonInstrumentation.toJson(new Gson(), gpsMonitoringNotSyncs), type);
        try {
            return getGpsMonitoringRestInterface().sendGpsMonitoringEvaluationNotSyncBulk(gpsMonitoringEvaluations);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/v1/sync/routes/bulk-store");
            return Single.error(ex);
        }
    }
}
