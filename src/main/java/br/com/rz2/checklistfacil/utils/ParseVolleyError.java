/*
 * Turns a Volley error's HTTP response body, decoded as UTF-8, into a Gson-parsed ErrorResponse,
 * or into a single message string for display.
 */
package br.com.rz2.checklistfacil.utils;

import br.com.rz2.checklistfacil.network.retrofit.responses.ErrorResponse;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

public class ParseVolleyError {

    private ErrorResponse errorResponse;

    /**
     * Any failure, such as a missing network response or malformed JSON, is caught and printed,
     * and the method returns null.
     */
    public static ErrorResponse parse(VolleyError error) {
        try {
            String responseBody = new String(error.networkResponse.data, "UTF-8");
            return new Gson().fromJson(responseBody, ErrorResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String parseOrMessageError(VolleyError error) {
        try {
            // Prefers the server's parsed message, and falls back to Volley's own message when
            // there is no body or Gson yields null, as it does for an empty body.
            if(error.networkResponse.data != null) {
                String responseBody = new String(error.networkResponse.data, "UTF-8");
                ErrorResponse e = new Gson().fromJson(responseBody, ErrorResponse.class);
                if(e != null ) return e.getMessage();
            }
            return error.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }
}
