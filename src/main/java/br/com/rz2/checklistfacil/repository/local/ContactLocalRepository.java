package br.com.rz2.checklistfacil.repository.local;

import android.content.Context;

import br.com.rz2.checklistfacil.entity.Contact;

import java.sql.SQLException;
import java.util.List;

import com.j256.ormlite.dao.Dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

/**
 * Repository for the contact table.
 */
public class ContactLocalRepository extends LocalRepository {
    private Dao<Contact, Integer> dao;

    public ContactLocalRepository(Context context) throws SQLException {
        super(context);

        dao = getDatabase().getDao(Contact.class);
    }


    /**
     * Stores a contact on the local database
     *
     * @param contact
     * @throws java.sql.SQLException
     */
    public void create(Contact contact) throws SQLException {
        dao.create(contact);
    }

    /**
     * Returns a contact from the database, matching it by their email
     *
     * @param email
     * @return Contact object
     * @throws SQLException
     */
    public Contact findContactByEmail(String email) throws SQLException {

        QueryBuilder<Contact, Integer> qb = dao.queryBuilder();
        Where<Contact, Integer> where = qb.where();

        where.eq("email", email);

        // queryForFirst returns null when no contact has this email.
        PreparedQuery<Contact> query = qb.prepare();

        return dao.queryForFirst(query);
    }

    /**
     * Queries and returns all the contact emails. Returns them as a String Array
     *
     * @return String[]
     * @throws SQLException
     */
    public String[] getContactEmails() throws SQLException {

        QueryBuilder<Contact, Integer> qb = dao.queryBuilder();
        // Only the email column is selected, so every other field of the returned Contact objects
        // is left unset.
        qb.selectColumns("email");

        PreparedQuery<Contact> query = qb.prepare();

        List<Contact> contactSpinnerList = dao.query(query);

        // The array has one slot per row, so an empty table gives an empty array and a null email
        // stays null.
        String[] contactEmails = new String[contactSpinnerList.size()];

        for(int i = 0; i < contactSpinnerList.size(); i++) {
            contactEmails[i] = contactSpinnerList.get(i).getEmail();
        }

        return contactEmails;
    }

    public Dao<Contact, Integer> getDao () {
        return dao;
    }
}
