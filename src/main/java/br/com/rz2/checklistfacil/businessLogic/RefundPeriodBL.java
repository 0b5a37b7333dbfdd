/*
 * Stores refund periods and their partial results locally, replacing both tables on each call to
 * truncateAndRepopulate. That method clears both tables, then in one transaction on the refund
 * period repository saves every period with a shared update timestamp. Through
 * persistPartialResults it also saves each of the period's partial results, linked back to the
 * period. The single-argument constructor leaves the partial results repository null, so
 * truncateAndRepopulate needs the two-argument form.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.RefundPartialResults;
import br.com.rz2.checklistfacil.entity.RefundPeriod;
import br.com.rz2.checklistfacil.repository.local.RefundPartialResultsLocalRepository;
import br.com.rz2.checklistfacil.repository.local.RefundPeriodLocalRepository;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class RefundPeriodBL extends BusinessLogic {
    private RefundPeriodLocalRepository localRepository;
    private RefundPartialResultsLocalRepository partialResultsLocalRepository;

    public RefundPeriodBL(RefundPeriodLocalRepository refundPeriodLocalRepository) {
        this.localRepository = refundPeriodLocalRepository;
    }

    public RefundPeriodBL(RefundPeriodLocalRepository refundPeriodLocalRepository, RefundPartialResultsLocalRepository refundPartialResultsLocalRepository) {
        this.localRepository = refundPeriodLocalRepository;
        this.partialResultsLocalRepository = refundPartialResultsLocalRepository;
    }

    /**
     * Sets the back-reference on each result before saving, so the stored row points at its parent
     * period. The caller must check getPartialResults for null first.
     */
    private void persistPartialResults(RefundPeriod refundPeriod) throws SQLException {
        for (RefundPartialResults partialResult : refundPeriod.getPartialResults()) {
            partialResult.setRefundPeriod(refundPeriod);

            partialResultsLocalRepository.getDao().createOrUpdate(partialResult);
        }
    }

    public RefundPeriod getById(int id) throws SQLException {
        return getLocalReposiotory().getById(id);
    }

    public RefundPeriodLocalRepository getLocalReposiotory() {
        return localRepository;
    }

    /**
     * Returns true only when every period and its results were saved; any exception, including a
     * cast failure on an element that is not a RefundPeriod, is printed and yields false.
     */
    public boolean truncateAndRepopulate(List<EntityInterface> entities) throws SQLException {
        entities.size();

        try {
            localRepository.truncateTable();
            partialResultsLocalRepository.truncateTable();

            localRepository.beginTransaction();

            // Created once before the loop so all periods from one call carry the same update
            // time.
            Date updateDate = new Date();

            for (EntityInterface entity : entities) {
                RefundPeriod refundPeriod = (RefundPeriod) entity;
                refundPeriod.setUpdateDate(updateDate);

                // The period is saved before its results so it exists when they reference it.
                localRepository.getDao().createOrUpdate(refundPeriod);

                if (refundPeriod.getPartialResults() != null)
                    persistPartialResults(refundPeriod);
            }
            localRepository.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            localRepository.endTransaction();
        }

        return true;
    }

    public interface Callback{
        void onComplete(Boolean value);
    }
}
