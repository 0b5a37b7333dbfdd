/*
 * Pairs one ItemResponseFile with a public sync flag and attempt counter, starting at false and
 * zero, for callers to update directly.
 */
package br.com.rz2.checklistfacil.syncnetwork.responses;

import br.com.rz2.checklistfacil.entity.ItemResponseFile;

public class ItemResponseFileState {
    public boolean hasSync = false;
    public int attemptCount = 0;
    public ItemResponseFile itemResponseFile;

    public ItemResponseFileState(ItemResponseFile itemResponseFile) {
        this.itemResponseFile = itemResponseFile;
    }

}
