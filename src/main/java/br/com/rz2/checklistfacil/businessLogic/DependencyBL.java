/*
 * Rebuilds the stored item dependencies and their DependencyItem rows from downloaded checklists.
 * When incremental updates for dependencies are switched on in UserConfig, the refresh and
 * truncate methods return without touching anything. refresh empties both tables and then inserts
 * every dependency found by walking each checklist's categories, their direct subcategories and
 * their items; refreshWithoutTruncate follows the same walk but upserts. A dependency row is
 * stored before its DependencyItem rows, which take their dependency id from it, and all writes of
 * one call share a transaction opened on the dependency repository.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.Dependency;
import br.com.rz2.checklistfacil.entity.DependencyItem;
import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.repository.local.DependencyItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.DependencyLocalRepository;
import br.com.rz2.checklistfacil.session.config.utils.UserConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DependencyBL extends BusinessLogic {

  public DependencyBL(DependencyLocalRepository localRepository) {
    this.localRepository = localRepository;
  }

  public DependencyLocalRepository getLocalRepository() {
    return (DependencyLocalRepository) localRepository;
  }

  /**
   * Every element of checklistList must be a Checklist or the cast throws. Both tables are
   * truncated before the transaction that wraps the inserts begins, so the truncation is outside
   * that transaction.
   */
  public void refresh(List<EntityInterface> checklistList) throws SQLException {
    if (incrementalDependenciesEnabled()) {
      return;
    }
    DependencyItemBL bl = new DependencyItemBL(
            new DependencyItemLocalRepository(MyApplication.getAppContext()));
    getLocalRepository().truncateTable();
    bl.getLocalRepository().truncateTable();

    getLocalRepository().beginTransaction();
    try {
      for (EntityInterface currentChecklist : checklistList) {
        List<Category> categoryList = ((Checklist) currentChecklist).getCategoryList();
        List<Category> subcategoryList = new ArrayList<>();
        for (Category currentCategory: categoryList) {
          subcategoryList.addAll(currentCategory.getSubCategoryList());
        }
        // Only one level of nesting is flattened. The subcategories of the top-level categories
        // are appended to the list returned by getCategoryList, but their own subcategories are
        // not. For a category A with subcategory B, which has subcategory C, the items of A and B
        // are walked and the items of C are not.
        categoryList.addAll(subcategoryList);
        for (Category category : categoryList) {
          for (Item item : category.getItems()) {
            List<Dependency> dependencyList;
            dependencyList = item.getDependencies();
            for (Dependency dep : dependencyList) {
              // Each dependency is stamped with its owning item before it is stored, so the row
              // carries that item's id.
              dep.setItemId(item.getId());
              dep.setItem(item);
              getLocalRepository().create(dep);
              List<Integer> dependencyItems = dep.getItems();
              // Each integer in dep.getItems() becomes one DependencyItem row linking the
              // dependency's id to that item id; an empty list writes no rows.
              for (Integer ITEM_ID : dependencyItems) {
                DependencyItem dependencyItem = new DependencyItem();
                dependencyItem.setDependencyId(dep.getId());
                dependencyItem.setItemId(ITEM_ID);
                dependencyItem.setDependency(dep);
                bl.create(dependencyItem);
              }
            }
          }
        }
      }
      getLocalRepository().setTransactionSuccessful();
    } finally {
      getLocalRepository().endTransaction();
    }
  }
  
  /**
   * Skipped under the same incremental setting. It empties the dependency table first and then the
   * DependencyItem table, with no transaction.
   */
  public void truncate() throws SQLException {
    if (incrementalDependenciesEnabled()) {
      return;
    }
    DependencyItemBL bl = new DependencyItemBL(new DependencyItemLocalRepository(MyApplication.getAppContext()));
    getLocalRepository().truncateTable();
    bl.getLocalRepository().truncateTable();
  }

  /**
   * Same walk as refresh without emptying the tables first; each row goes through the DAO's createOrUpdate
   * call instead of create.
   */
  public void refreshWithoutTruncate(List<EntityInterface> checklistList) throws SQLException {
    if (incrementalDependenciesEnabled()) {
      return;
    }
    DependencyItemBL bl = new DependencyItemBL(
            new DependencyItemLocalRepository(MyApplication.getAppContext()));

    getLocalRepository().beginTransaction();
    try {
      for (EntityInterface currentChecklist : checklistList) {
        List<Category> categoryList = ((Checklist) currentChecklist).getCategoryList();
        List<Category> subcategoryList = new ArrayList<>();
        for (Category currentCategory: categoryList) {
          subcategoryList.addAll(currentCategory.getSubCategoryList());
        }
        categoryList.addAll(subcategoryList);
        for (Category category : categoryList) {
          for (Item item : category.getItems()) {
            List<Dependency> dependencyList;
            dependencyList = item.getDependencies();
            for (Dependency dep : dependencyList) {
              dep.setItemId(item.getId());
              dep.setItem(item);
              getLocalRepository().getDao().createOrUpdate(dep);
              List<Integer> dependencyItems = dep.getItems();
              for (Integer ITEM_ID : dependencyItems) {
                DependencyItem dependencyItem = new DependencyItem();
                dependencyItem.setDependencyId(dep.getId());
                dependencyItem.setItemId(ITEM_ID);
                dependencyItem.setDependency(dep);
                bl.getLocalRepository().getDao().createOrUpdate(dependencyItem);
              }
            }
          }
        }
      }
      getLocalRepository().setTransactionSuccessful();
    } finally {
      getLocalRepository().endTransaction();
    }
  }

  public List<Dependency> getDependenciesFromLocalRepositoryByItem(int itemId) throws SQLException {
    return getLocalRepository().findAllByItemId(itemId);
  }

  /**
   * Both settings must be true; a missing setting defaults to false, which keeps the full rebuild.
   */
  private boolean incrementalDependenciesEnabled() {
    return UserConfig.getBoolean("incrementalUpdate", false) &&
           UserConfig.getBoolean("incrementalUpdateModules.dependencies", false);
  }
}
