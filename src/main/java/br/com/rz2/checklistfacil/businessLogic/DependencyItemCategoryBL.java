package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.DependencyItemCategory;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.repository.local.DependencyItemCategoryLocalRepository;

import java.sql.SQLException;
import java.util.List;

/**
 * Replaces all dependency-item-category rows with the given list.
 */
public class DependencyItemCategoryBL extends BusinessLogic {

    public DependencyItemCategoryBL(DependencyItemCategoryLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public DependencyItemCategoryLocalRepository getLocalRepository() {
        return (DependencyItemCategoryLocalRepository) localRepository;
    }

    /**
     * Returns false on any failure after logging it. The truncate runs inside the transaction,
     * so a failed insert rolls it back and keeps the stored rows. Every element must be a
     * DependencyItemCategory, or the cast fails.
     */
    public boolean truncateAndRepopulate(List<EntityInterface> list) throws SQLException {
       try{
           getLocalRepository().beginTransaction();
           getLocalRepository().truncateTable();
           for (EntityInterface dependencyItemCategory : list) {
               getLocalRepository().create((DependencyItemCategory)dependencyItemCategory);
           }
           getLocalRepository().setTransactionSuccessful();
       }catch (Exception ex){
           ex.printStackTrace();
           return false;
       }finally {
           getLocalRepository().endTransaction();
       }
        return true;
    }
}
