/*
 * Thin wrapper over DependencyItemLocalRepository, held in the inherited localRepository field.
 * create is the insert path that DependencyBL.refresh uses for each link between a dependency and
 * an item. The two query methods fetch rows by item id or by dependency id and pass the id through
 * unchanged.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.DependencyItem;
import br.com.rz2.checklistfacil.repository.local.DependencyItemLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class DependencyItemBL extends BusinessLogic {

    public DependencyItemBL(DependencyItemLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public DependencyItemLocalRepository getLocalRepository() {
        return (DependencyItemLocalRepository) localRepository;
    }

    public List<DependencyItem> getDependencyItemsFromLocalRepositoryByItem(int itemId) throws SQLException {
        return getLocalRepository().getAllByItem(itemId);
    }

    public void create(DependencyItem item) throws SQLException {
        getLocalRepository().create(item);
    }

    public List<DependencyItem> getDependencyItemsFromLocalRepositoryByDependencyId(int dependencyId) throws SQLException {
        return getLocalRepository().findAllByDependencyId(dependencyId);
    }
}
