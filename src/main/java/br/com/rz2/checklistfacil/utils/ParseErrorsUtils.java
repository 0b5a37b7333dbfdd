/*
 * Pulls details out of Retrofit HttpException error bodies and throwables. Every helper returns
 * null or 0 on failure instead of throwing.
 */
package br.com.rz2.checklistfacil.utils;

import br.com.rz2.checklistfacil.network.retrofit.responses.LoginResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.json.JSONObject;

import retrofit2.HttpException;

public class ParseErrorsUtils {

    public static String getErrorBody (HttpException error) {
        try {
            // Reading the OkHttp body consumes it, so getErrorBody and parse can't both read the
            // same exception's body.
            return error.response().errorBody().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getLogoutType (String errorBody) {
        try {
            JSONObject jsonObject = new JSONObject(errorBody);
            // A missing key, a null body or invalid JSON all give 0.
            return jsonObject.optInt("logoutType", 0);
        } catch (Exception ignored) {}
        return 0;
    }

    public static String getStackTraceFromThrowable (Throwable error) {
        try {
            Writer writer = new StringWriter();

            PrintWriter printWriter = new PrintWriter(writer);
            error.printStackTrace(printWriter);
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the error body onto LoginResponse with Gson; any failure returns null.
     */
    public static LoginResponse parse(HttpException exception){
        try {
            TypeAdapter<LoginResponse> adapter = new Gson().getAdapter(LoginResponse.class);

            return adapter.fromJson(exception.response().errorBody().string());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
