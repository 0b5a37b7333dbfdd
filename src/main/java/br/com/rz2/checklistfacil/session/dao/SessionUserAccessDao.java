package br.com.rz2.checklistfacil.session.dao;

import br.com.rz2.checklistfacil.session.model.SessionUserAccess;

/**
 * Access to the user access flags stored per session.
 */
public interface SessionUserAccessDao {

    long insert(SessionUserAccess sessionUserAccess);

    void deleteSessionUserAccessBySessionId(long sessionId);

    SessionUserAccess getSessionUserAccessBySessionId(long sessionId);
}
