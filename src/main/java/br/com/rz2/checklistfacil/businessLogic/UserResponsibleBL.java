/*
 * Lets callers store a UserResponsible through the BusinessLogic base. createUserResponsible
 * passes the entity straight to the repository's create, and any SQLException propagates to the
 * caller.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.UserResponsible;
import br.com.rz2.checklistfacil.repository.local.UserResponsibleLocalRepository;

import java.sql.SQLException;

public class UserResponsibleBL extends BusinessLogic {

    public UserResponsibleBL(UserResponsibleLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public UserResponsibleLocalRepository getLocalRepository() {
        return (UserResponsibleLocalRepository) this.localRepository;
    }

    public void createUserResponsible(UserResponsible userResponsible) throws SQLException {
        getLocalRepository().create(userResponsible);
    }

}
