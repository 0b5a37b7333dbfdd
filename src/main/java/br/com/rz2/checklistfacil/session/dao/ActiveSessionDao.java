/*
 * Declares storage operations for ActiveSession records: insert returns a long, update takes the
 * entity, and two reads each return an ActiveSessionRelation.
 */
package br.com.rz2.checklistfacil.session.dao;

import br.com.rz2.checklistfacil.session.model.ActiveSession;
import br.com.rz2.checklistfacil.session.relation.ActiveSessionRelation;

public interface ActiveSessionDao {

    long insert(ActiveSession activeSession);

    ActiveSessionRelation getActiveSession();

    void updateActiveSession(ActiveSession activeSession);

    ActiveSessionRelation getLoggedActiveSession();
}
