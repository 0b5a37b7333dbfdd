package br.com.rz2.checklistfacil.repository.local;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.UserResponsible;

import java.sql.SQLException;

import qg.e_2;

/**
 * Local store for UserResponsible rows.
 */
public class UserResponsibleLocalRepository extends LocalRepository {

    private e_2<UserResponsible, Integer> userResponsibleDao;

    public UserResponsibleLocalRepository() throws SQLException {
        super(MyApplication.getAppContext());

        userResponsibleDao = getDatabase().getDao(UserResponsible.class);

    }

    public e_2<UserResponsible, Integer> getDao() {
        return userResponsibleDao;
    }

    /**
     * Despite its name, this call goes through M0, the same one createOrUpdate uses elsewhere,
     * rather than the plain create call.
     */
    public void create(UserResponsible userResponsible) throws SQLException {
        getDao().M0(userResponsible);
    }
}
