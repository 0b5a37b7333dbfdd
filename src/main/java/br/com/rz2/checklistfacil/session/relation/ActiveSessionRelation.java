/*
 * Pairs an ActiveSession with its Session as a plain holder with two public fields.
 */
package br.com.rz2.checklistfacil.session.relation;

import br.com.rz2.checklistfacil.session.model.ActiveSession;
import br.com.rz2.checklistfacil.session.model.Session;

public class ActiveSessionRelation {

    public ActiveSession activeSession;

    public Session session;
}
