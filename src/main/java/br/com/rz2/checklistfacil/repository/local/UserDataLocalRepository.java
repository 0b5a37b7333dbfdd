/*
 * Keeps a history of last-update timestamps as UserData rows. Each setLastUpdateDate call appends
 * a row stamped with the current time, and getLastUpdateDate reads back the row with the highest
 * id. Both methods catch SQLException, print its stack trace and carry on, so callers never
 * receive database errors.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UserData;

import java.sql.SQLException;
import java.util.Date;

import com.j256.ormlite.dao.Dao;

public class UserDataLocalRepository extends LocalRepository {

    private Dao<UserData, Integer> dao;

    public UserDataLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        dao = getDatabase().getDao(UserData.class);
    }

    public Date getLastUpdateDate() {
        try {
            // Sorting by id in descending order with LIMIT 1 picks the most recently appended row;
            // an empty table yields null here.
            UserData userData = dao.queryRaw("SELECT * FROM UserData ORDER BY id DESC LIMIT 1", dao.getRawRowMapper()).getFirstResult();
            if (userData != null) {
                return userData.getLastUpdateDate();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Reached when the table is empty or the query failed.
        return null;
    }

    public void setLastUpdateDate() {
        try {
            UserData userData = new UserData();
            userData.setLastUpdateDate(new Date());
            dao.create(userData);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
