/*
 * Pairs one ActionFile with a sync flag and an attempt counter, which start as false and zero.
 */
package br.com.rz2.checklistfacil.syncnetwork.responses;

import br.com.rz2.checklistfacil.entity.ActionFile;

public class ActionFileState {
    public boolean hasSync = false;
    public int attemptCount = 0;
    public ActionFile actionFile;

    public ActionFileState(ActionFile actionFile) {
        this.actionFile = actionFile;
    }

}
