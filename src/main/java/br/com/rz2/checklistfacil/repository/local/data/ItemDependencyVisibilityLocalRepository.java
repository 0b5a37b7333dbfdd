/*
 * Finds the items whose visibility depends on a given item, using one raw SQL query over the
 * dependency, dependencyitem and item tables. Each returned row carries the item's id, category id
 * and dependency flag. It also carries two counts: how many dependency rows and how many
 * dependencyitemcategory rows name that item. The DAO's raw row mapper maps each row onto
 * ItemDependencyVisbility.
 */
package br.com.rz2.checklistfacil.repository.local.data;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.data.ItemDependencyVisbility;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

public class ItemDependencyVisibilityLocalRepository extends LocalRepository {

    private Dao<ItemDependencyVisbility, Integer> dao;

    public ItemDependencyVisibilityLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(ItemDependencyVisbility.class);
    }

    public Dao<ItemDependencyVisbility, Integer> getDao() {
        return dao;
    }

    /**
     * When isChecklistWebConfig is false, the query also joins itemresponse and keeps only items
     * whose response has changedVisibility set to 1. When it is true, every dependent item of
     * itemId is returned whatever its response state.
     */
    public List<ItemDependencyVisbility> getItemsWithDependencyByItemId(int itemId, boolean isChecklistWebConfig) throws SQLException {
        String query =

                !isChecklistWebConfig ? " SELECT i.id, i.categoryId, i.hasDependency," +
                        " " +
                        " (SELECT COUNT(*) FROM dependency WHERE itemId =  i.id ) as countChildren, " +
                        " (SELECT COUNT(*) FROM dependencyitemcategory WHERE itemId =  i.id ) as countCategoryChildren " +
                        "  FROM dependency AS d " +
                        " INNER JOIN dependencyitem AS di ON di.dependencyid = d.id " +
                        " INNER JOIN item AS i ON i.id = di.itemid " +
                        " INNER JOIN itemresponse AS ir ON ir.itemId = i.id " +
                        " WHERE i.hasDependency = 1 " +
                        " AND d.item_id = " + itemId +
                        " AND ir.changedVisibility = 1 " :

                        " SELECT i.id, i.categoryId, i.hasDependency," +
                                " " +
                                " (SELECT COUNT(*) FROM dependency WHERE itemId =  i.id ) as countChildren, " +
                                " (SELECT COUNT(*) FROM dependencyitemcategory WHERE itemId =  i.id ) as countCategoryChildren " +
                                "  FROM dependency AS d " +
                                " INNER JOIN dependencyitem AS di ON di.dependencyid = d.id " +
                                " INNER JOIN item AS i ON i.id = di.itemid " +
                                " WHERE i.hasDependency = 1 " +
                                " AND d.item_id = " + itemId;

        // The joins can repeat an item, for instance once per matching dependency or response row,
        // so grouping by i.id leaves one row per item. The clause is appended to whichever branch
        // was chosen.
        query += " GROUP BY i.id ";

        // Returns an empty list when no item depends on itemId.
        return getDao().queryRaw(query, getDao().getRawRowMapper()).getResults();
    }

}
