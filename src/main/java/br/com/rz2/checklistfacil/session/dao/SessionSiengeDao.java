package br.com.rz2.checklistfacil.session.dao;

import br.com.rz2.checklistfacil.session.model.SessionSienge;

/**
 * Access to the Sienge integration switch stored per session.
 */
public interface SessionSiengeDao {

    long insert(SessionSienge sessionSienge);

    SessionSienge getSessionSiengeBySessionId(long sessionId);
}
