/*
 * Carries one checklist response id, fixed at construction and exposed read-only to whoever
 * receives this event.
 */
package br.com.rz2.checklistfacil.broadcastevents;

public class ChecklistResponseSyncCompleteEvent {

    private int mChecklistResponseId;

    public ChecklistResponseSyncCompleteEvent(int checklistResponseId) {
        mChecklistResponseId = checklistResponseId;
    }

    public int getChecklistResponseId() {
        return mChecklistResponseId;
    }

}
