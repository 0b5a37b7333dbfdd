/*
 * Stores and reads ItemValidation rows keyed by itemId through an ORMLite DAO. It also offers raw
 * EXISTS and COUNT checks that report whether validations are missing, and truncateTable, which
 * clears the whole table through ORMLite TableUtils.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemValidation;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.table.TableUtils;

public class ItemValidationLocalRepository extends LocalRepository {

	private Dao<ItemValidation, Integer> dao = getDatabase().getDao(ItemValidation.class);
	
	public ItemValidationLocalRepository() throws SQLException {
		super( MyApplication.getAppContext());
	}
	
	public ItemValidationLocalRepository(Context context) throws SQLException {
		super(context);
	}
	
	public void create(ItemValidation itemValidation) throws SQLException{
		this.getDao().create(itemValidation);
	}
	
	public void createOrUpdate(ItemValidation itemValidation) throws SQLException{
		this.getDao().createOrUpdate(itemValidation);
	}

	public ItemValidation getByItemId(int itemId) throws SQLException{
		return this.getDao().queryBuilder().where().eq("itemId", itemId).queryForFirst();
	}
	
	public Dao<ItemValidation, Integer> getDao(){
		return this.dao;
	}

	/**
	 * Counts validations joined to the items of the checklist, logs that count at error level, and
	 * returns true only when it is 0.
	 */
	public boolean isContainItemValidationListEmptyInChecklist(Checklist checklist) throws SQLException {
		String query = "SELECT count(*) FROM item as i " + 
				"  INNER JOIN itemValidation as iv ON iv.itemId = " +
				"i.id " +
				"  WHERE i.checklistId =  " + checklist.getId();
		long countItemValidations = this.getDao().queryRawValue(query);
		Log.e("LOG -> ", "" + countItemValidations);
		return countItemValidations == 0;
	}
	
	/**
	 * Returns true only when the validation table has no row while the item table has at least
	 * one. For example, 0 validations with 5 items gives true, and both tables empty gives false.
	 */
	public boolean isEmpty() throws SQLException{
		String query = "SELECT EXISTS (select id FROM itemValidation LIMIT 1)";
		long countItemValidation = this.getDao().queryRawValue(query);
		query = "SELECT EXISTS (select id FROM item LIMIT 1)";
		long countItem = this.getDao().queryRawValue(query);
		return countItemValidation == 0 && countItem > 0;		
	}
	
	public void truncateTable() throws SQLException{
		// Removes all rows through the shared helper's connection source while keeping the table
		// itself.
		TableUtils.clearTable(super.getDatabase().getConnectionSource(), ItemValidation.class);
	}
}
