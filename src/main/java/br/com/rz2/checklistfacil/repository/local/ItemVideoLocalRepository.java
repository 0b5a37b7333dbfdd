/*
 * Creates ItemVideo rows and lists the videos of an item through an ORMLite DAO on the shared
 * local database.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ItemVideo;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

public class ItemVideoLocalRepository extends LocalRepository {

	private Dao<ItemVideo, Integer> dao;
	
	public ItemVideoLocalRepository() throws SQLException {
		super(MyApplication.getAppContext());
		// The DAO is taken only after super() has stored the application context that
		// getDatabase() needs.
		this.dao = super.getDatabase().getDao(ItemVideo.class);
	}

	public void create(ItemVideo video) throws SQLException {
		this.getDao().create(video);
	}

	public Dao<ItemVideo, Integer> getDao() {
		return this.dao;
	}
	
	public List<ItemVideo> getVideosByItem(int itemId) throws SQLException {
		return this.getDao().queryBuilder().where().eq("itemId", itemId).query();
	}
}
