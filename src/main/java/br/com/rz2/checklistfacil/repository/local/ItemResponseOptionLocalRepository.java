/*
 * Manages per-option answer rows of an item response through an ORMLite DAO and raw SQL.
 * createAllResponses seeds one row per ItemOption of the response's item. The update methods then
 * flip checked between 0 and 1, and the queries read rows back by item response, optionally only
 * checked ones. deleteHardItemResponseOptionsByChecklistResponseId removes all rows of a checklist
 * response's item responses.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.QueryBuilder;

public class ItemResponseOptionLocalRepository extends LocalRepository {
	
	private Dao<ItemResponseOption, Integer> dao = getDatabase().getDao(ItemResponseOption.class);
	
	public ItemResponseOptionLocalRepository() throws SQLException {
		super(MyApplication.getAppContext());
	}
	
	public ItemResponseOptionLocalRepository(Context context) throws SQLException {
		super(context);
	}
	
	/**
	 * Writes isChecked as given into checked for the option rows matching both itemId and
	 * itemResponseId. Callers pass 1 or 0, the values the count query tests with checked = 1.
	 */
	public int updateItemOptionResponseIsCheckedById(int itemId,int itemResponseId, int isChecked) throws SQLException{
		return this.getDao().executeRaw("UPDATE itemresponseoption"
				+ " SET checked = "
				+ isChecked
				+ " WHERE itemId = "+ itemId + " AND itemresponseid  = "+ itemResponseId
		);
	}

	/**
	 * Same write keyed by the option row's own id.
	 */
	public int updateItemOptionResponseIsCheckedById(int id, int isChecked) throws SQLException{
		return this.getDao().executeRaw("UPDATE itemresponseoption"
				+ " SET checked = "
				+ isChecked
				+ " WHERE id = "+ id
		);
	}

	/**
	 * Unchecks every option of the response and returns how many rows changed.
	 */
	public int clearOptionResponses(ItemResponse response) throws SQLException {		
		String query = 
				"UPDATE itemresponseoption"
				+ " SET checked = 0"
				+ " WHERE itemResponseId = " + response.getId();
		
		return this.getDao().executeRaw(query);
	}
	
	public long countCheckedItemOptionsByItemResponseId(int itemResponseId) throws SQLException{
		String query = " SELECT count(*) FROM itemResponseOption "
				+ "  WHERE checked = 1 " + " "
				+ " AND itemResponseId =  " + itemResponseId;
		return this.getDao().queryRawValue(query);
	}
	
	public void create(ItemResponseOption itemResponseOption) throws SQLException{
		this.getDao().create(itemResponseOption);
	}
	
	/**
	 * Copies each ItemOption of the response's item into a new row, filling both the id columns
	 * and the foreign field columns with the same values. The NOT EXISTS test is not tied to any
	 * option, so once any row exists for this response nothing is inserted. For example, an item
	 * with 3 options inserts 3 rows and returns 3, and a second call returns 0.
	 */
	public long createAllResponses(ItemResponse response) throws SQLException {
		String query =
				"INSERT INTO ItemResponseOption (itemId, itemOptionId, itemResponseId, itemResponse_id, itemOption_id, text)"
				+ " SELECT io.itemId, io.id, "
				+ response.getId() + ", "
				+ response.getId() + ", io.id, io.text"
				+ " FROM ItemOption io"
				+ " WHERE NOT EXISTS ("
					+ "SELECT 1"
					+ " FROM ItemResponseOption"
					+ " WHERE itemResponseId = " + response.getId() + ")"
				+ " AND io.itemId = " + response.getItemId();
		
		return this.getDao().executeRaw(query);		
	}
	
	/**
	 * Physically deletes the option rows of every item response in the checklist response and
	 * returns the deleted count.
	 */
	public int deleteHardItemResponseOptionsByChecklistResponseId(int checklistResponseId) throws SQLException{
		String query = "DELETE FROM itemResponseOption "
				+ " WHERE itemResponseOption.id IN ("
				+ "  SELECT r.id FROM itemResponseOption r"
				+ "  INNER JOIN itemresponse i ON (i.id = r.itemResponseId)"
				+ "  WHERE i.checklistResponseId = " + checklistResponseId+ ")";
		return this.getDao().executeRaw(query);		
	}	
	
	public List<ItemResponseOption> findAllByItemResponseId(int itemResponseId) throws SQLException {
		return this.getDao().queryBuilder().where().eq("itemResponseId", itemResponseId).query();
	}
	
	public List<ItemResponseOption> findAllCheckedByItemResponseId(int itemResponseId) throws SQLException {
		QueryBuilder<ItemResponseOption, Integer> item = this.getDao().queryBuilder();
		item.where().eq("itemResponseId", itemResponseId).and().eq("checked", true);
		return item.query();
	}
	
	public Dao<ItemResponseOption, Integer> getDao(){
		return this.dao;
	}
	
	/**
	 * Despite the parameter use, it filters by itemResponseId and returns one checked option, with
	 * no fixed order among several.
	 */
	public ItemResponseOption getFirstByItemIdChecked(int itemResponseId) throws SQLException {
		Dao<ItemResponseOption, Integer> dao = this.getDao();
		return dao.queryBuilder().where().eq("itemResponseId", itemResponseId).and().eq("checked", true).queryForFirst();
	}
}
