/*
 * Keeps the TensorFlow info repository in its own field rather than the inherited one, and
 * getLocalRepository returns that field. It serves lookups by item id. A refresh empties the table
 * and deletes the tensor files before it inserts the new list.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.TensorFlowInfo;
import br.com.rz2.checklistfacil.repository.local.TensorFlowInfoLocalRepository;
import br.com.rz2.checklistfacil.update.utils.UpdateCallback;
import br.com.rz2.checklistfacil.utils.FileUtils;

import java.sql.SQLException;
import java.util.List;

public class TensorFlowInfoBL extends BusinessLogic {

    private TensorFlowInfoLocalRepository tensorFlowInfoLocalRepository;

    public TensorFlowInfoBL(TensorFlowInfoLocalRepository tensorFlowInfoLocalRepository) {
        this.tensorFlowInfoLocalRepository = tensorFlowInfoLocalRepository;
    }

    public TensorFlowInfo getByItemIdFromLocalRepository(int itemId) throws SQLException {
        return tensorFlowInfoLocalRepository.getByItemId(itemId);
    }

    public TensorFlowInfoLocalRepository getLocalRepository() {
        return tensorFlowInfoLocalRepository;
    }

    /**
     * The steps run in order without a transaction. If a cast or insert throws, rows inserted
     * before it stay, the remaining entries are skipped, the error is printed and false is
     * returned. Each entry must be a TensorFlowInfo.
     */
    public boolean truncateAndRepopulate(List<EntityInterface> entityList, UpdateCallback updateCallback) {
        try {
            tensorFlowInfoLocalRepository.truncateTable();
            FileUtils.deleteAllTensorFiles();
            for (EntityInterface entityListItem: entityList) {
                getLocalRepository().createOrUpdate((TensorFlowInfo) entityListItem);
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public interface Callback {
        void onComplete(Boolean finishActivity);
    }
}
