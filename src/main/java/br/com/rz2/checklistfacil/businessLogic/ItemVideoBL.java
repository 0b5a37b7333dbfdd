/*
 * Stores and reads videos attached to item descriptions through the ItemVideoLocalRepository given
 * to the constructor.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemVideo;
import br.com.rz2.checklistfacil.repository.local.ItemVideoLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ItemVideoBL extends BusinessLogic {

    public ItemVideoBL(ItemVideoLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public ItemVideoLocalRepository getLocalReposiotory() {
        return (ItemVideoLocalRepository) this.localRepository;
    }

    public List<ItemVideo> getVideosFromLocalRepositoryByItem(int itemId) throws SQLException {
        return getLocalReposiotory().getVideosByItem(itemId);
    }
    public void createItemVideo(ItemVideo itemVideo) throws SQLException {
       getLocalReposiotory().create(itemVideo);
    }

    /**
     * Saves all of an item's description videos in one transaction, stamping each video with the
     * item's id before its create. The transaction is marked successful only after the last
     * create, and the finally block ends it whether or not a create threw.
     */
    public void persistDescriptionVideos(Item entity) throws SQLException {
        getLocalReposiotory().beginTransaction();
        try {
            for (ItemVideo itemVideo : entity.getDescriptionVideos()){
                itemVideo.setItemId(entity.getId());
                createItemVideo(itemVideo);
            }
            getLocalReposiotory().setTransactionSuccessful();
        }finally {
            getLocalReposiotory().endTransaction();
        }
    }
}
