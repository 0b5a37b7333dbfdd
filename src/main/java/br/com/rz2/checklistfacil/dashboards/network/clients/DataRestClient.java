/*
 * Creates the Retrofit call for the user list. The constructor points the inherited RestClient at
 * Constant.BASE_URL_REST_NOVO, and getUserCall builds a DataRestInterface from the inherited
 * retrofit field.
 */
package br.com.rz2.checklistfacil.dashboards.network.clients;

import br.com.rz2.checklistfacil.dashboards.network.interfaces.DataRestInterface;
import br.com.rz2.checklistfacil.dashboards.network.responses.UserResponse;
import br.com.rz2.checklistfacil.utils.Constant;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;

import retrofit2.Call;

public class DataRestClient extends RestClient {
    public DataRestClient() { super(Constant.BASE_URL_REST_NOVO); }

    private DataRestInterface getDataRestInterface() {
        return this.retrofit.create(DataRestInterface.class);
    }

    public Call<UserResponse> getUserCall() {
        // Passes the inherited authorization value unchanged as the header, and builds a new
        // interface instance on every call.
        return this.getDataRestInterface().getUserList(this.authorization);
    }
}
