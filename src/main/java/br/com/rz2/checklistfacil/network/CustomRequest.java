/*
 * Sends a Volley request whose params go either into the URL or into the body, depending on the
 * method, and hands the parsed JSONObject to the listener. The constructor picks the URL, and
 * getParams feeds Volley's form encoding for body methods. parseNetworkResponse decodes the reply
 * on Volley's worker thread, and deliverResponse passes the result on.
 */
package br.com.rz2.checklistfacil.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley request that sends params as a form body (or as the query for GET) and parses the reply
 * as a JSONObject; an empty body becomes an empty object.
 */
public class CustomRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public CustomRequest(int method, String url, Map<String, String> params,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // For GET the params are appended to the URL. They are still stored and returned by
        // getParams, but Volley reads them only to build a body, which a GET does not have.
        super(method, method == Method.GET ? withQuery(url, params) : url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    private static String withQuery(String url, Map<String, String> params) {
        // A null or empty map leaves the URL as given; otherwise params {a=1, b=x y} are appended
        // as ?a=1&b=x%20y, with the values encoded by Uri.Builder.
        if (params == null || params.isEmpty()) return url;
        android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to UTF-8 when none is
            // given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // A whitespace-only body, such as a 204 reply, yields {} instead of a JSONException.
            JSONObject result = json.trim().isEmpty() ? new JSONObject() : new JSONObject(json);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
