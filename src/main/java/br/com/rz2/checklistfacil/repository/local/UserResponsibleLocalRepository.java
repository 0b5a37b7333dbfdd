/*
 * Saves UserResponsible entities to the local database through an ORMLite DAO fetched in the
 * constructor. Because create upserts by id, saving an entity whose id already exists overwrites
 * that row.
 */
package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UserResponsible;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;

public class UserResponsibleLocalRepository extends LocalRepository {

    private Dao<UserResponsible, Integer> userResponsibleDao;

    public UserResponsibleLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        userResponsibleDao = getDatabase().getDao(UserResponsible.class);

    }

    public Dao<UserResponsible, Integer> getDao() {
        return userResponsibleDao;
    }

    /**
     * Despite its name, this call goes through createOrUpdate rather than the plain create call.
     */
    public void create(UserResponsible userResponsible) throws SQLException {
        getDao().createOrUpdate(userResponsible);
    }
}
