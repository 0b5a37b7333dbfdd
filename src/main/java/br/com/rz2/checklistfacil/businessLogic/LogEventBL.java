/*
 * Persists LogEvent records through the LogEventLocalRepository given to the constructor;
 * createLogEvent passes each record straight to the repository's create and lets any exception
 * reach the caller.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.LogEvent;
import br.com.rz2.checklistfacil.repository.local.LogEventLocalRepository;

public class LogEventBL extends BusinessLogic {

    public LogEventBL(LogEventLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public LogEventLocalRepository getLocalRepository() {
        return (LogEventLocalRepository) this.localRepository;
    }

    public void createLogEvent(LogEvent logEvent) throws Exception {
        this.getLocalRepository().create(logEvent);
    }

}
