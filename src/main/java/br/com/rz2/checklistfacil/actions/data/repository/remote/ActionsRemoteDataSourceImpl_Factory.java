/*
 * Builds ActionsRemoteDataSourceImpl objects from a held ResponsibleApi source. The constructor
 * and create only store that source. Each get() call pulls a ResponsibleApi from serviceProvider
 * and passes it to newInstance, which calls the data source constructor directly.
 */
package br.com.rz2.checklistfacil.actions.data.repository.remote;

import br.com.rz2.checklistfacil.actions.data.datasource.remote.api.ResponsibleApi;

import com.microsoft.clarity.ov.a;

public final class ActionsRemoteDataSourceImpl_Factory implements a {
    private final a<ResponsibleApi> serviceProvider;

    public ActionsRemoteDataSourceImpl_Factory(a<ResponsibleApi> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static ActionsRemoteDataSourceImpl_Factory create(a<ResponsibleApi> serviceProvider) {
        return new ActionsRemoteDataSourceImpl_Factory(serviceProvider);
    }

    public static ActionsRemoteDataSourceImpl newInstance(ResponsibleApi responsibleApi) {
        return new ActionsRemoteDataSourceImpl(responsibleApi);
    }

    @Override
    public ActionsRemoteDataSourceImpl get() {
        return newInstance(this.serviceProvider.get());
    }
}
