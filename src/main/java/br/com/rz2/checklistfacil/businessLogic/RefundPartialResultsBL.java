/*
 * Wraps RefundPartialResultsLocalRepository: it exposes the repository and forwards a lookup by id
 * through getgetById, returning whatever the repository yields and passing any SQLException to the
 * caller.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.RefundPartialResults;
import br.com.rz2.checklistfacil.repository.local.RefundPartialResultsLocalRepository;

import java.sql.SQLException;

public class RefundPartialResultsBL extends BusinessLogic {

    private RefundPartialResultsLocalRepository localRepository;

    public RefundPartialResultsBL(RefundPartialResultsLocalRepository refundPartialResultsLocalRepository) {
        this.localRepository = refundPartialResultsLocalRepository;
    }

    public RefundPartialResultsLocalRepository getLocalRepository() {
        return localRepository;
    }

    public RefundPartialResults getgetById(int refundPartialResultId) throws SQLException {
        return localRepository.getById(refundPartialResultId);
    }

}
