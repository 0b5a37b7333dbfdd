/*
 * Persists LogError records through the LogErrorLocalRepository given to the constructor;
 * createLogError passes each record straight to the repository's create and lets any exception
 * reach the caller.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.LogError;
import br.com.rz2.checklistfacil.repository.local.LogErrorLocalRepository;

public class LogErrorBL extends BusinessLogic {

    public LogErrorBL(LogErrorLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public LogErrorLocalRepository getLocalRepository() {
        return (LogErrorLocalRepository) this.localRepository;
    }

    public void createLogError(LogError logError) throws Exception {
        this.getLocalRepository().create(logError);
    }

}
