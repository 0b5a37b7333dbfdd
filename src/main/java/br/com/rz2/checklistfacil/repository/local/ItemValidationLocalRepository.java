package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;
import android.util.Log;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Checklist;
import br.com.rz2.checklistfacil.entity.ItemValidation;

import java.sql.SQLException;

import dao.ChecklistDao2;

import table.TableManager;

/**
 * Repository for item validation rules.
 */
public class ItemValidationLocalRepository extends LocalRepository {

	private ChecklistDao2<ItemValidation, Integer> dao = getDatabase().getDao(ItemValidation.class);
	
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
		this.getDao().M0(itemValidation);
	}

	public ItemValidation getByItemId(int itemId) throws SQLException{
		return this.getDao().t0().k().j("itemId", itemId).B();
	}
	
	public ChecklistDao2<ItemValidation, Integer> getDao(){
		return this.dao;
	}

	/**
	 * The method name says "empty", but the method returns true when the checklist's items have no
	 * validation rows.
	 */
	public boolean isContainItemValidationListEmptyInChecklist(Checklist checklist) throws SQLException {
		String query = "SELECT count(*) FROM item as i " + 
				"  INNER JOIN itemValidation as iv ON iv.itemId = " +
				"i.id " +
				"  WHERE i.checklistId =  " + checklist.getId();
		long countItemValidations = this.getDao().I1(query);
		Log.e("LOG -> ", "" + countItemValidations);
		return countItemValidations == 0;
	}
	
	/**
	 * True only when the validation table is empty while items exist. With no items at all, it
	 * returns false.
	 */
	public boolean isEmpty() throws SQLException{
		String query = "SELECT EXISTS (select id FROM itemValidation LIMIT 1)";
		long countItemValidation = this.getDao().I1(query);
		query = "SELECT EXISTS (select id FROM item LIMIT 1)";
		long countItem = this.getDao().I1(query);
		return countItemValidation == 0 && countItem > 0;		
	}
	
	/**
	 * Removes all validation rows through the table manager.
	 */
	public void truncateTable() throws SQLException{
		TableManager.c(super.getDatabase().getConnectionSource(), ItemValidation.class);
	}
}
