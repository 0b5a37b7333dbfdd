/*
 * Reads the numeric intervals of an item, and stores a batch of intervals after replacing the
 * stored set of interval required addons.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.NumericInterval;
import br.com.rz2.checklistfacil.entity.NumericIntervalRequiredAddons;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalLocalRepository;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalRequiredAddonsLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class NumericIntervalBL extends BusinessLogic {

    public NumericIntervalBL(NumericIntervalLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public NumericIntervalLocalRepository getLocalRepository() {
        return (NumericIntervalLocalRepository) this.localRepository;
    }

    public List<NumericInterval> getNumericIntervalsByItemId(int itemId) throws SQLException {
        return getLocalRepository().getNumericIntervalsByItemId(itemId);
    }

    /**
     * Empties the required-addons table once, but not the intervals table. Then, for each
     * interval, it saves the interval's required addons keyed by its numeric interval id and
     * inserts the interval through the DAO. Any exception, such as an entry that is not a
     * NumericInterval or one without required addons, is printed and returns false. No transaction
     * is opened here.
     */
    public boolean addNumericIntervals(List<EntityInterface> numericIntervals) {

        try {

            NumericIntervalRequiredAddonsBL numericIntervalRequiredAddonsBL = new NumericIntervalRequiredAddonsBL(new NumericIntervalRequiredAddonsLocalRepository());

            numericIntervalRequiredAddonsBL.getLocalRepository().truncateTable();

            for (EntityInterface entityInterface : numericIntervals) {
                NumericInterval numericInterval = (NumericInterval) entityInterface;

                NumericIntervalRequiredAddons requiredAddons = numericInterval.getNumericIntervalRequiredAddons();
                requiredAddons.setNumericIntervalId(numericInterval.getNumericIntervalId());

                numericIntervalRequiredAddonsBL.createNumericIntervalRequiredAddons(requiredAddons);

                this.getLocalRepository().getDao().create(numericInterval);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
