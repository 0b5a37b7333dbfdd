/*
 * Assembles GetActionsByItemResponseIdUseCase from three held sources: a b.a configuration, an
 * ActionsLocalRepository and an ActionEntityToModelMapper. The constructor and create only keep
 * the sources. Each get() call asks every source for a value and hands the three to newInstance,
 * which passes them straight to the use case constructor. Callers that already have the three
 * values can use the static newInstance and skip the sources.
 */
package br.com.rz2.checklistfacil.actions.domain.usecase;

import br.com.rz2.checklistfacil.actions.domain.mapper.ActionEntityToModelMapper;
import br.com.rz2.checklistfacil.actions.domain.repository.ActionsLocalRepository;

import com.microsoft.clarity.ov.a;
import com.microsoft.clarity.sb.b;

public final class GetActionsByItemResponseIdUseCase_Factory implements a {
    private final a<b.a> configurationProvider;
    private final a<ActionsLocalRepository> actionsLocalRepositoryProvider;
    private final a<ActionEntityToModelMapper> mapperProvider;

    public GetActionsByItemResponseIdUseCase_Factory(a<b.a> configurationProvider,
                                                     a<ActionsLocalRepository> actionsLocalRepositoryProvider, a<ActionEntityToModelMapper> mapperProvider) {
        this.configurationProvider = configurationProvider;
        this.actionsLocalRepositoryProvider = actionsLocalRepositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static GetActionsByItemResponseIdUseCase_Factory create(a<b.a> configurationProvider,
                                                                   a<ActionsLocalRepository> actionsLocalRepositoryProvider, a<ActionEntityToModelMapper> mapperProvider) {
        return new GetActionsByItemResponseIdUseCase_Factory(configurationProvider, actionsLocalRepositoryProvider, mapperProvider);
    }

    public static GetActionsByItemResponseIdUseCase newInstance(b.a configuration,
                                                                ActionsLocalRepository actionsLocalRepository,
                                                                ActionEntityToModelMapper actionEntityToModelMapper) {
        return new GetActionsByItemResponseIdUseCase(configuration, actionsLocalRepository, actionEntityToModelMapper);
    }

    @Override
    public GetActionsByItemResponseIdUseCase get() {
        // Nothing is cached here, so two get() calls build two separate use case objects from
        // whatever the sources return each time.
        return newInstance(
                configurationProvider.get(),
                actionsLocalRepositoryProvider.get(),
                mapperProvider.get());
    }
}
