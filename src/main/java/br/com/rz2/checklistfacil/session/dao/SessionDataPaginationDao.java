package br.com.rz2.checklistfacil.session.dao;

import br.com.rz2.checklistfacil.session.model.SessionDataPagination;

/**
 * Access to the pagination limits stored per session.
 */
public interface SessionDataPaginationDao {

    long insert(SessionDataPagination sessionDataPagination);

    void deleteDataPaginationBySessionId(long sessionId);

    SessionDataPagination getSessionDataPaginationBySessionId(long sessionId);
}
