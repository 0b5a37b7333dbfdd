package br.com.rz2.checklistfacil.session.dao;

import br.com.rz2.checklistfacil.session.model.SessionSiengeModule;

import java.util.List;

/**
 * Access to the Sienge module switches, keyed by their session_sienge row.
 */
public interface SessionSiengeModuleDao {

    long insert(SessionSiengeModule sessionSiengeModule);

    void deleteSessionSiengeModuleBySessionSiengeId(long sessionSiengeId);

    List<SessionSiengeModule> getSessionSiengeModulesBySessionSiengeId(long sessionSiengeId);
}
