/*
 * Declares the storage calls for SessionAccessBlock rows tied to a session id: list them, delete
 * them, and insert one.
 */
package br.com.rz2.checklistfacil.session.dao;

import br.com.rz2.checklistfacil.session.model.SessionAccessBlock;

import java.util.List;

public interface SessionAccessBlockDao {

    List<SessionAccessBlock> getSessionAccessBlockBySessionId(long id);

    void deleteSessionAccessBlockBySessionId(long id);

    long insert(SessionAccessBlock sessionAccessBlock);

}
