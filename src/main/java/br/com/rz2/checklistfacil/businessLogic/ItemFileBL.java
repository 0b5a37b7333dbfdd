/*
 * Exposes an ItemFileLocalRepository for creating and updating item files and for looking them up
 * by id or by item. The repository given to the constructor is kept in the inherited
 * localRepository field. Each method reaches it through getLocalReposiotory, which casts it back
 * to its concrete type.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.AbstractFile;
import br.com.rz2.checklistfacil.entity.ItemFile;
import br.com.rz2.checklistfacil.repository.local.ItemFileLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ItemFileBL extends BusinessLogic{

    public ItemFileBL(ItemFileLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public  void createItemFile(ItemFile item) throws SQLException {
        this.getLocalReposiotory().create(item);
    }

    public ItemFile getFileFromLocalRepositoryById(int id) throws SQLException {
        return this.getLocalReposiotory().getFileById(id);
    }

    public List<AbstractFile> getFilesFromLocalRepositoryByItem(int itemId) throws SQLException {
        // The repository's list is cast through a raw List so it can be returned as
        // List<AbstractFile> without building a new list, so the caller gets that same list
        // object.
        return (List<AbstractFile>) (List) this.getLocalReposiotory().getFilesByItem(itemId);
    }

    /**
     * Works only while localRepository holds the ItemFileLocalRepository set by the constructor;
     * any other type there makes the cast throw ClassCastException.
     */
    public ItemFileLocalRepository getLocalReposiotory() {
        return (ItemFileLocalRepository)this.localRepository;
    }

    public void updateItemFile(ItemFile item) throws SQLException {
        this.getLocalReposiotory().update(item);
    }
}
