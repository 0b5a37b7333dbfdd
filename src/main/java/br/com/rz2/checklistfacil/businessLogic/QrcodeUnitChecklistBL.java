/*
 * Looks up QR-code unit checklist records by code and replaces the whole local table with a fresh
 * list. truncateAndRepopulate empties the table, then writes each entity inside a repository
 * transaction. It reports success as a boolean rather than throwing.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.QrcodeUnitChecklist;
import br.com.rz2.checklistfacil.repository.local.QrcodeUnitChecklistLocalRepository;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;

import java.sql.SQLException;
import java.util.List;

public class QrcodeUnitChecklistBL extends BusinessLogic {
    private QrcodeUnitChecklistLocalRepository localRepository;

    public QrcodeUnitChecklistBL(QrcodeUnitChecklistLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public QrcodeUnitChecklist getByQrcode(String qrcode) throws SQLException {
        return getLocalReposiotory().getByQrcode(qrcode);
    }

    public QrcodeUnitChecklistLocalRepository getLocalReposiotory() {
        return localRepository;
    }

    /**
     * Returns true only after every entity was saved and the transaction was marked successful.
     * Any exception, including a ClassCastException for an element that is not a
     * QrcodeUnitChecklist, is printed and returns false.
     */
    public boolean truncateAndRepopulate(List<EntityInterface> entities, UpdateCallback updateCallback) throws SQLException {
        try {
            entities.size();

            localRepository.truncateTable();

            localRepository.beginTransaction();

            for (EntityInterface entity : entities) {
                QrcodeUnitChecklist qrcodeUnit = (QrcodeUnitChecklist) entity;

                // createOrUpdate inserts or updates by the entity's id, so duplicate ids in the
                // list end as one row holding the last values.
                localRepository.getDao().createOrUpdate(qrcodeUnit);
            }
            localRepository.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            // Ends the transaction on every path, including the false return from the catch.
            localRepository.endTransaction();
        }

        return true;
    }

    public interface Callback{
        void onComplete(Boolean value);
    }
}
