/*
 * Base class for Volley REST calls that return parsed entities through callbacks. Each getAll and
 * getOne variant builds a CustomRequest with the current HTTP method, clears the shared queue's
 * cache, sets a retry policy and enqueues the request. Subclasses turn the response body into
 * entities through processGetAll, processGetOne and processPaginate. The default headers carry a
 * Bearer token from getDecryptedToken. Two error paths deliver the server's already-synced status
 * as a success instead of an error.
 */
package br.com.rz2.checklistfacil.repository.remote;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.AlreadySyncedEnity;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.network.CustomRequest;
import br.com.rz2.checklistfacil.network.VolleySingleton;
import br.com.rz2.checklistfacil.session.SessionRepository;
import br.com.rz2.checklistfacil.utils.MiscUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import crypto.TokenDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import model.ChecklistErrorKey;

@Instrumented
public abstract class RemoteRepository {
    protected EntityInterface entity;
    /**
     * Read when each request is built, so setMethod must be called before getAll or getOne to take
     * effect. It is POST unless changed.
     */
    protected int method = Request.Method.POST;

    // Response logging is disabled.
    public void log(String title, String msg){
    }

    /**
     * Callback for list requests. The getOne overloads that take it deliver their result through
     * the single-entity method instead.
     */
    public interface RemoteRepositoryCallback {
        void onObjectResponse(List<EntityInterface> entities) throws Exception;

        void onObjectResponse(EntityInterface entity);

        void onErrorResponse(Exception error);
    }

    /**
     * Receives the processGetAll list together with the processPaginate result from the same body.
     * That result can be null when a subclass has no paging data.
     */
    public interface RemoteRepositoryPaginateCallback {
        void onObjectResponse(List<EntityInterface> entities, Paginate paginate) throws Exception;

        void onObjectResponse(EntityInterface entity);

        void onErrorResponse(Exception error);
    }

    public interface RemoteRepositoryGetOneCallback {
        void onObjectResponse(EntityInterface entity);

        void onErrorResponse(Exception error);
    }

    /**
     * Each construction runs MiscUtils.initializeSSLContext, so it has already run before this
     * instance queues any request.
     */
    public RemoteRepository(EntityInterface entity) {
        this.entity = entity;
        MiscUtils.initializeSSLContext();
    }

    /**
     * A successful body goes through processGetAll to the callback. Any exception from parsing, or
     * from the callback itself, is saved with saveErrorOnDatabase and then reported to
     * onErrorResponse. On an HTTP error, the already-synced status yields an empty list. Every
     * other error is recorded in Crashlytics and then passed on.
     */
    public void getAll(String url, HashMap<String, String> params, HashMap<String, String> headers, RemoteRepositoryCallback callback) {

        RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();

        // Clearing the cache on every call stops a cached body from being served for this request.
        // It also clears the cache for every other request sharing the singleton queue.
        queue.getCache().clear();

        Request<JSONObject> request = new CustomRequest(getMethod(), url,
                params,
                response -> {
                    try {
                        log("GetAll response: ", " from " + url + " -> " + (response == null ? response.toString(): JSONObjectInstrumentation.toString(response)));
                        callback.onObjectResponse(processGetAll(response));
                    } catch (Exception e) {
                        MiscUtils.saveErrorOnDatabase("NetWork Error",e.getLocalizedMessage(),url);
                        e.printStackTrace();
                        callback.onErrorResponse(e);
                    }
                },
                error -> {
                    try {
                        // A checklist the server reports as already synced counts as an empty success
                        final NetworkResponse networkResponse = error.networkResponse;
                        // The negated condition is true only when a response exists and its status
                        // equals the already-synced code. A missing response, such as a timeout,
                        // counts as an ordinary error.
                        if (!(networkResponse == null || networkResponse.statusCode !=
                                ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_SYNCED.getCode())){
                            callback.onObjectResponse(new ArrayList<>());
                            return;
                        }
                        FirebaseCrashlytics.getInstance().recordException(error);
                        callback.onErrorResponse(error);
                    } catch (Exception e) {
                        // If the callback itself throws while handling the error, the failure is
                        // only saved locally and the callback is not called again.
                        MiscUtils.saveErrorOnDatabase("NetWork Error",e.getLocalizedMessage(),url);

                        e.printStackTrace();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                // Null headers give an empty map, so no Authorization header is sent.
                if (headers != null) {
                    return headers;
                } else {
                    return new HashMap<>();
                }
            }
        };

        // DefaultRetryPolicy(timeout ms, max retries, backoff). The first attempt waits up to
        // 1,000,000 ms, about 16.7 minutes. The single retry raises the timeout by the timeout
        // times 1.0, to 2,000,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(1000000, 1, 1.0f));

        queue.add(request);

    }

    /**
     * Only a JSONException from processGetOne is caught here, so any other exception escapes the
     * listener. Errors reach onErrorResponse first and are recorded in Crashlytics after. This
     * variant has no already-synced handling.
     */
    public void getOne(String url, HashMap<String, String> params, HashMap<String, String> headers, RemoteRepositoryGetOneCallback callback) {

        RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();

        queue.getCache().clear();


        Request<JSONObject> request = new CustomRequest(getMethod(), url,
                params,
                response -> {
                    try {
                        log("GetOne response: ", " from " + url + " -> " + (response == null ? response.toString(): JSONObjectInstrumentation.toString(response)));
                        callback.onObjectResponse(processGetOne(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onErrorResponse(e);
                    }
                },
                error -> {
                    try {
                        callback.onErrorResponse(error);
                        FirebaseCrashlytics.getInstance().recordException(error);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                if (headers != null) {
                    return headers;
                } else {
                    return new HashMap<>();
                }
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(1000000, 1 , 1.0f));

        queue.add(request);

    }

    /**
     * Mapping hooks that subclasses implement, each given the parsed response body. The getOne
     * variants catch a JSONException from processGetOne and forward it. The paginated getAll calls
     * processGetAll and then processPaginate on the same body.
     */
    abstract List<EntityInterface> processGetAll(JSONObject JSONObject);

    abstract EntityInterface processGetOne(JSONObject JSONObject) throws JSONException;

    abstract Paginate processPaginate(JSONObject JSONObject);




    /**
     * Builds a fresh map on each call, so the token reflects the session at the moment the request
     * is made.
     */
    public HashMap<String, String> getDefaultHeader(){
        HashMap<String, String> headers = new HashMap<>();
        // getDecryptedToken already starts with "Bearer ".
        headers.put("Authorization", getDecryptedToken());
        return headers;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * Uses the token that MyApplication already holds. Only when that is empty does it decrypt the
     * session token, keyed by the session's user id, through TokenDecryptor. The result always
     * starts with "Bearer ", even when the token is empty.
     */
    public static String getDecryptedToken() {
        String encrypted = MyApplication.getDecryptedToken();
        if (encrypted.isEmpty()){
            TokenDecryptor defaultValueHelper = new TokenDecryptor(MyApplication.getAppContext());
            encrypted = defaultValueHelper.decrypt(SessionRepository.getSession().getToken(), SessionRepository.getSession().getStringUserId());
        }
        return "Bearer " + encrypted;
    }

    /**
     * These overloads pass getDefaultHeader, so their requests carry the Bearer Authorization
     * header.
     */
    public void getAll(String url, HashMap<String, String> params, RemoteRepositoryCallback callback) {
        getAll(url, params, getDefaultHeader(), callback);
    }

    public void getAll(String url, HashMap<String, String> params, RemoteRepositoryPaginateCallback callback) {
        getAll(url, params, getDefaultHeader(), callback);
    }

    /**
     * Overrides no headers, so the request carries whatever CustomRequest supplies by default.
     * Volley errors go straight to onErrorResponse, with no local save and no Crashlytics record.
     */
    public void getOne(String url, HashMap<String, String> params, RemoteRepositoryCallback callback) {
        RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();
        queue.getCache().clear();
        Request<JSONObject> request = new CustomRequest(getMethod(), url,
                params,
                response -> {
                    try {
                        log("GetOne response: ", " from " + url + " -> " + (response == null ? response.toString(): JSONObjectInstrumentation.toString(response)));
                        callback.onObjectResponse(processGetOne(response));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onErrorResponse(e);
                    }
                }, callback::onErrorResponse) ;

        // The timeout is 60,000 ms with one retry. A backoff of 1.0 raises the retry's timeout to
        // 120,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        queue.add(request);
    }

    /**
     * The paginated variant applies both hooks to the same body. An exception from either hook or
     * from the callback is saved and reported. Unlike the list variant above, the already-synced
     * status is treated as a normal error here.
     */
    public void getAll(String url, HashMap<String, String> params, HashMap<String, String> headers, RemoteRepositoryPaginateCallback callback) {

        RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();

        queue.getCache().clear();

        Request<JSONObject> request = new CustomRequest(getMethod(),
                url,
                params,
                response -> {
                    try {
                        log("GetAll response: ", " from " + url + " -> " + (response == null ? response.toString(): JSONObjectInstrumentation.toString(response)));
                        callback.onObjectResponse(processGetAll(response), processPaginate(response));
                    } catch (Exception e) {
                        MiscUtils.saveErrorOnDatabase("NetWork Error",e.getLocalizedMessage(),url);
                        e.printStackTrace();
                        callback.onErrorResponse(e);
                    }
                },
                error -> {
                    try {
                        FirebaseCrashlytics.getInstance().recordException(error);
                        callback.onErrorResponse(error);
                    } catch (Exception e) {
                        MiscUtils.saveErrorOnDatabase("NetWork Error",e.getLocalizedMessage(),url);
                        e.printStackTrace();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                if (headers != null) {
                    return headers;
                } else {
                    return new HashMap<>();
                }
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(1000000, 1, 1.0f));

        queue.add(request);

    }

    /**
     * The already-synced status is delivered as an AlreadySyncedEnity, so callers can tell it
     * apart from a parsed entity. Other errors are saved locally, passed to onErrorResponse and
     * then recorded in Crashlytics.
     */
    public void getOne(String url, HashMap<String, String> params, HashMap<String, String> headers, RemoteRepositoryCallback callback) {
        RequestQueue queue = VolleySingleton.getInstance().getRequestQueue();
        queue.getCache().clear();
        Request<JSONObject> request = new CustomRequest(getMethod(), url,
                params,
                response -> {
                    try {
                        log("GetOne response: ", " from " + url + " -> " + (response == null ? response.toString(): JSONObjectInstrumentation.toString(response)));
                        callback.onObjectResponse(processGetOne(response));
                    } catch (JSONException e) {
                        MiscUtils.saveErrorOnDatabase("NetWork Error",e.getLocalizedMessage(),url);
                        e.printStackTrace();
                        callback.onErrorResponse(e);
                    }
                }, error ->{
            try {
                // A checklist the server reports as already synced counts as success
                final NetworkResponse networkResponse = error.networkResponse;
                if (!(networkResponse == null || networkResponse.statusCode !=
                        ChecklistErrorKey.KEY_ERROR_CHECKLIST_ALREADY_SYNCED.getCode())){
                    callback.onObjectResponse(new AlreadySyncedEnity());
                    return;
                }
                MiscUtils.saveErrorOnDatabase("NetWork Error",error.getLocalizedMessage(),url);
                callback.onErrorResponse(error);
                FirebaseCrashlytics.getInstance().recordException(error);
            } catch (Exception e){
                // If the callback throws, the original error is saved and the new exception is
                // recorded in Crashlytics. The callback is not called again.
                MiscUtils.saveErrorOnDatabase("NetWork Error", error.getLocalizedMessage(), url);
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        })
         {
            @Override
            public Map<String, String> getHeaders() {
                if (headers != null) {
                    return headers;
                } else {
                    return new HashMap<>();
                }
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(1000000, 1, 1.0f));
        queue.add(request);

    }
}
