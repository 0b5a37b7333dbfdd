package br.com.rz2.checklistfacil.network.retrofit;

import com.google.gson.GsonBuilder;

/**
 * RestClient whose Gson reads and writes dates in the server's "yyyy-MM-dd HH:mm:ss" form.
 */
public class RestClientDateFormat extends RestClient {

    public RestClientDateFormat(String baseUrl) {
        super(baseUrl, new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create());
    }
}
