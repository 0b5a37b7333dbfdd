/*
 * Sends checklist item answers to an evaluation's bulk-results endpoint as one form field, "data",
 * holding a JSON array. syncItem builds a one-element array from an Item and its ItemResponse and
 * serializes it with a Gson that registers NullStringToEmptyAdapterFactory; syncItems posts a JSON
 * string the caller has already built. Both go through the same interface call and return
 * Single.error rather than null when building the call throws.
 */
package br.com.rz2.checklistfacil.syncnetwork.clients;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import io.reactivex.Single;

import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.syncnetwork.interfaces.ItemRestInterface;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncItemResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.NullStringToEmptyAdapterFactory;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Instrumented
public class ItemRestClient extends RestClient {

	public ItemRestClient(){
		super(TenantUrlResolver.getApiUrl());
	}

	public ItemRestInterface getItemRestInterface(){
		return super.retrofit.create(ItemRestInterface.class);

	}

	public Single<SyncItemResponse> syncItem( int evaluationId,
											Item item, ItemResponse itemResponse) {
		TenantUrlResolver.getApiUrl();
		Map<String, String> map = new HashMap<>();
		List<Item.ItemJsonData> itemList = new ArrayList<>();
		// The payload is always an array, even for one item, so both methods send the same shape.
		itemList.add(new Item.ItemJsonData(item, itemResponse));
		Gson gson = new GsonBuilder()
				.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
				.create();
		String jsonString = "";
		if (gson == null) {
			jsonString = gson.toJson(itemList);
		} else {
			jsonString = GsonInstrumentation.toJson(gson,itemList);
		}
		// The JSON travels as a string value inside a form field, not as a JSON request body.
		map.put("data", jsonString);
		try {
			return getItemRestInterface().syncItem(evaluationId, map);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/bulk-results");
			// Returning an errored Single lets the subscriber handle the failure like a network
			// error.
			return Single.error(e);
		}
	}

	/**
	 * jsonString must already be an array in the shape syncItem produces; it is passed on
	 * unchecked.
	 */
	public Single<SyncItemResponse> syncItems(int evaluationId, String jsonString) {
		Map<String, String> map = new HashMap<>();

		map.put("data", jsonString);
		try {
			return getItemRestInterface().syncItem(evaluationId, map);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/bulk-results");
			return Single.error(e);
		}
	}
}
