/*
 * Records a sync event locally with the sync source that triggered it, the checklist response id
 * and the current time, all through the SyncEventLocalRepository stored by the constructor.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.SyncEvent;
import br.com.rz2.checklistfacil.repository.local.SyncEventLocalRepository;
import br.com.rz2.checklistfacil.services.ChecklistSyncService;

import java.util.Date;

public class SyncEventBL extends BusinessLogic {

    public SyncEventBL(SyncEventLocalRepository syncEventLocalRepository) {
        this.localRepository = syncEventLocalRepository;
    }

    public void createSyncEvent(ChecklistSyncService.SyncFrom syncFrom, int checklistResponseId) throws Exception {
        SyncEvent newSyncEvent = new SyncEvent();
        // The source is stored as its toString text. A null syncFrom throws here, before anything
        // is saved.
        newSyncEvent.setSyncFrom(syncFrom.toString());
        newSyncEvent.setChecklistResponseId(checklistResponseId);
        newSyncEvent.setCreateDate(new Date());
        getLocalRepository().create(newSyncEvent);
    }

    public SyncEventLocalRepository getLocalRepository() {
        return (SyncEventLocalRepository) localRepository;
    }
}
