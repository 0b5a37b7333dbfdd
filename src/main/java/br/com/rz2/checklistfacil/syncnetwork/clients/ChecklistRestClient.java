/*
 * Builds the form-field map that describes one checklist run and submits it to the sync API as a
 * create or an update of an evaluation, and also wraps the evaluation delete call. syncChecklist
 * gathers ids, app version, dates formatted in the device time zone, battery levels, optional GPS
 * pairs and addresses, the copied-contact emails read from the local contact repository, and the
 * checklist's index scales as JSON. Failures while reading contacts or serializing scales are only
 * printed, so the request still goes out without those fields. A positive evaluation id selects
 * updateChecklist, otherwise syncChecklist creates the evaluation.
 */
package br.com.rz2.checklistfacil.syncnetwork.clients;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import io.reactivex.Completable;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ContactResponseBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.ContactResponseLocalRepository;
import br.com.rz2.checklistfacil.syncnetwork.interfaces.ChecklistRestInterface;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncChecklistResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

import timezone.TimeZoneProvider;

import validation.brazil.DateFormatsKt;

@Instrumented
public class ChecklistRestClient extends RestClient {

	public ChecklistRestClient(){
		super(TenantUrlResolver.getApiUrl());
	}

	public ChecklistRestInterface getChecklistRestInterface(){
		return super.retrofit.create(ChecklistRestInterface.class);
	}

	/**
	 * lastDataUpdateDate is sent as given; the returned Call is not executed here, and null is
	 * returned if building it throws.
	 */
	public Call<SyncChecklistResponse> syncChecklist(ChecklistResponse checklistResponse, boolean wasCompleted, String lastDataUpdateDate) {
		HashMap<String, String> map = new HashMap<>();
		map.put("version_id", String.valueOf(checklistResponse.getChecklistId()));
		map.put("unit_id", String.valueOf(checklistResponse.getUnityId()));
		map.put("sync_version", MiscUtils.getAppVersionName());
		map.put("start_date", DateFormatsKt.formatDateTimeInZone(checklistResponse.getStartDate(), new TimeZoneProvider()));
		// An unfinished checklist sends an empty end_date rather than omitting the key.
		map.put("end_date", checklistResponse.isCompleted() ? DateFormatsKt.formatDateTimeInZone(checklistResponse.getEndDate(), new TimeZoneProvider()) : "");
		// A null comment is sent as an empty string.
		map.put("comment", checklistResponse.getComment() != null ? checklistResponse.getComment(): "");
		// True only when the checklist became completed since the last sync: wasCompleted false
		// and isCompleted true gives "true", while wasCompleted true and isCompleted true gives
		// "false".
		map.put("completed", String.valueOf(!wasCompleted && checklistResponse.isCompleted()));
		map.put("platform", "a");
		map.put("appid", checklistResponse.getUniqueCode());
		// uuid is optional and left out of the map entirely when absent.
		if(checklistResponse.getUuid() != null){
			map.put("uuid", checklistResponse.getUuid());
		}
		//Saves Battery
		map.put("start_battery", String.valueOf(checklistResponse.getStartBattery()));
		map.put("end_battery", String.valueOf(checklistResponse.getEndBattery()));
		//save the last date data was updated
		map.put("last_data_update_date", lastDataUpdateDate);
		//saves geoposition start
		if(checklistResponse.getLocationLatitudeStart() != null && checklistResponse.getLocationLongitudeStart() != null) {
			// Sent as one "latitude,longitude" string, e.g. values -23.5 and -46.6 give
			// "-23.5,-46.6"; the pair is skipped if either coordinate is null.
			map.put("gps_start", String.format("%s,%s", checklistResponse.getLocationLatitudeStart(), checklistResponse.getLocationLongitudeStart()));
		}
		//saves geoposition end
		if(checklistResponse.getLocationLatitudeEnd() != null && checklistResponse.getLocationLongitudeEnd() != null) {
			map.put("gps_end", String.format("%s,%s", checklistResponse.getLocationLatitudeEnd(), checklistResponse.getLocationLongitudeEnd()));
		}
		//saves geoposition picture
		if(checklistResponse.getLocationLatitudePicture() != null && checklistResponse.getLocationLongitudePicture() != null) {
			map.put("gps_picture", String.format("%s,%s", checklistResponse.getLocationLatitudePicture(), checklistResponse.getLocationLongitudePicture()));
		}

		// saves address start
		if(checklistResponse.getAddressStart() != null) {
			// Address fields, like the GPS pairs, are added only when present.
			map.put("address_start", checklistResponse.getAddressStart());
		}
		// saves address end
		if(checklistResponse.getAddressEnd() != null) {
			map.put("address_end", checklistResponse.getAddressEnd());
		}
		// saves address picture
		if(checklistResponse.getAddressPicture() != null) {
			map.put("address_picture", checklistResponse.getAddressPicture());
		}

		// add the email copy contacts of this evaluation
		try {
			// get contacts that were added
			ContactResponseLocalRepository contactResponseLocalRepository = new ContactResponseLocalRepository(MyApplication.getAppContext());
			// Contacts are looked up by the local checklist response id, not by the server
			// evaluation id.
			ContactResponseBL contactResponseBL = new ContactResponseBL(contactResponseLocalRepository);
			String contactEmailString = contactResponseBL.getContactsStringByChecklistResponseId(checklistResponse.getId());
			map.put("email_copy", contactEmailString);
		} catch (Exception e) {
			// On failure email_copy is omitted from the request.
			e.printStackTrace();
		}

		// add array of index scales of the checklist
		try {
			// A null checklist or scale list throws or fails the check, and index_scale is then
			// left out; an empty list is also left out.
			if (checklistResponse.getChecklist().getChecklistIndexScales() != null && checklistResponse.getChecklist().getChecklistIndexScales().size() > 0) {
				// The scales are copied into a plain list before serialization.
				ArrayList arrayList = new ArrayList(checklistResponse.getChecklist().getChecklistIndexScales());
				Gson gson = new Gson();
				// Serializes through the instrumented Gson wrapper, which delegates to
				// gson.toJson.
				String indexScaleChecklist = GsonInstrumentation.toJson(gson, arrayList);
				map.put("index_scale", indexScaleChecklist);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A positive evaluation id means the server already holds this evaluation, so its fields
		// are updated rather than created again.
		if(checklistResponse.getEvaluationId() > 0) {

			try {
				return getChecklistRestInterface().updateChecklist(checklistResponse.getEvaluationId(), map);
			} catch (Exception e) {
				MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}");
				// The caller must handle a null Call.
				return null;
			}
		} else {
			try {
				return getChecklistRestInterface().syncChecklist(map);
			} catch (Exception e) {
				MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation");
				return null;
			}
		}
	}

	public Completable deleteChecklist(int evaluationId){
		try {
			return getChecklistRestInterface().deleteChecklist(evaluationId);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}");
			// Unlike syncChecklist, failures are returned as an errored Completable so subscribers
			// receive them instead of a null.
			return Completable.error(e);
		}
	}
}
