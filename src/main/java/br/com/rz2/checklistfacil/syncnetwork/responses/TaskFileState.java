/*
 * Pairs one TaskFileEntity with a public sync flag and attempt counter, starting at false and
 * zero, for callers to update directly.
 */
package br.com.rz2.checklistfacil.syncnetwork.responses;

import br.com.rz2.checklistfacil.tasks.data.datasource.local.entity.TaskFileEntity;

public class TaskFileState {
    public boolean hasSync = false;
    public int attemptCount = 0;
    public TaskFileEntity taskFileEntity;

    public TaskFileState(TaskFileEntity taskFileEntity) {
        this.taskFileEntity = taskFileEntity;
    }

}
