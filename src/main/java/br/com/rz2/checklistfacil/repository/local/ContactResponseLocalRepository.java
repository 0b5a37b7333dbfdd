/*
 * Stores, finds, counts and deletes ContactResponse rows, each tying an email to a checklist
 * response through checklistResponseId. Both constructors obtain the ORMLite DAO from the
 * inherited database helper, the no-argument one through the application context, and every method
 * works on that single DAO field. Lookups and deletions filter on the row id or on
 * checklistResponseId, which can be combined with email.
 */
package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ContactResponse;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

public class ContactResponseLocalRepository extends LocalRepository {
    private Dao<ContactResponse, Integer> dao;

    public ContactResponseLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(ContactResponse.class);
    }

    public ContactResponseLocalRepository(Context context) throws SQLException {
        super(context);

        dao = getDatabase().getDao(ContactResponse.class);

    }

    public void create(ContactResponse contactResponse) throws SQLException {
        dao.create(contactResponse);
    }

    /**
     * Removes every contact response of one checklist response in a single DELETE and returns how
     * many rows it removed, 0 when none matched.
     */
    public int deleteHardContactResponsesByChecklistResponseId(int checklistResponseId) throws SQLException{

        DeleteBuilder<ContactResponse, Integer> deleteBuilder = dao.deleteBuilder();
        Where<ContactResponse, Integer> where = deleteBuilder.where();

        where.eq("checklistResponseId", checklistResponseId);

        return deleteBuilder.delete();
    }

    /**
     * Deletes a single contact with the given id
     *
     * @param id the contact response to be deleted
     */
    public int deleteContactResponseByContactResponseId(int id) throws  SQLException {
        DeleteBuilder<ContactResponse, Integer> deleteBuilder = dao.deleteBuilder();
        Where<ContactResponse, Integer> where = deleteBuilder.where();

        where.eq("id", id);

        // Returns the number of rows removed, which is 0 when no row has this id.
        return deleteBuilder.delete();
    }

    /**
     * Finds the contactResponse linking the email to a Checklist Response
     *
     * @param checklistResponseId
     * @param email
     * @return ContactResponse object
     * @throws SQLException
     */
    public ContactResponse findContactResponseByEmailAndCheckltistResponseId(String email, int checklistResponseId) throws SQLException {

        QueryBuilder<ContactResponse, Integer> qb = dao.queryBuilder();
        Where<ContactResponse, Integer> where = qb.where();

        where.eq("email", email)
                .and()
                .eq("checklistResponseId", checklistResponseId);

        PreparedQuery<ContactResponse> query = qb.prepare();

        // Both conditions must hold; if several rows match, only the first one the database
        // returns is given back, and null when none match.
        return dao.queryForFirst(query);
    }

    /**
     * Returns a list of ContactResponse objects associated with the given checklistResponseId
     *
     * @param id
     * @return List of ContactResponse linked to the ChecklistResponse
     * @throws SQLException
     */
    public List<ContactResponse> getContactsByChecklistResponseId(int id) throws SQLException {
        // Returns an empty list, not null, when the checklist response has no contacts.
        return dao.queryForEq("checklistResponseId", id);
    }

    public long countContactResponsesByChecklistResponseId(int id) throws SQLException {
        QueryBuilder<ContactResponse, Integer> qb = dao.queryBuilder();
        Where<ContactResponse, Integer> where = qb.where();

        where.eq("checklistResponseId", id);

        // Runs as a COUNT query, so no rows are loaded to get the number.
        return qb.countOf();
    }

    public Dao<ContactResponse, Integer> getDao () { return dao; }
}
