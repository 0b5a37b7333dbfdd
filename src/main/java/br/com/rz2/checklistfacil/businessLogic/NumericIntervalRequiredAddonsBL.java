/*
 * Writes numeric interval required addons to local storage, either one at a time or as a batch.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.NumericIntervalRequiredAddons;
import br.com.rz2.checklistfacil.repository.local.NumericIntervalRequiredAddonsLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class NumericIntervalRequiredAddonsBL extends BusinessLogic {

    public NumericIntervalRequiredAddonsBL(NumericIntervalRequiredAddonsLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public NumericIntervalRequiredAddonsLocalRepository getLocalRepository() {
        return (NumericIntervalRequiredAddonsLocalRepository) this.localRepository;
    }

    /**
     * Uses createOrUpdate, so saving an addon whose row already exists updates that row instead of
     * adding another.
     */
    public void createNumericIntervalRequiredAddons(NumericIntervalRequiredAddons numericIntervalRequiredAddons) throws SQLException {
        getLocalRepository().createOrUpdate(numericIntervalRequiredAddons);
    }

    /**
     * Inserts each entry through the DAO's create without emptying the table first. Returns true
     * once all entries are written. The first exception, such as an entry of another type, is
     * printed and returns false, and the remaining entries are not written.
     */
    public boolean addNumericIntervalRequiredAddons(List<EntityInterface> requiredAddons) {

        try {
            for (EntityInterface entityInterface : requiredAddons) {
                NumericIntervalRequiredAddons numericIntervalRequiredAddons = (NumericIntervalRequiredAddons) entityInterface;

                this.getLocalRepository().getDao().create(numericIntervalRequiredAddons);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
