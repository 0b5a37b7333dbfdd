package br.com.rz2.checklistfacil.session.dao;

import br.com.rz2.checklistfacil.session.model.Session;

/**
 * Access to the session table; insert replaces a row with the same id and returns its row id.
 */
public interface SessionDao {

    long insert(Session session);

    void updateSession(Session session);

    /**
     * The first session stored for the email, or null when there is none.
     */
    Session getSessionByEmail(String email);
}
