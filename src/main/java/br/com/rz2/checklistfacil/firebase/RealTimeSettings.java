/*
 * Holds two flags, read from the realtime "settings" node, that mark whether syncing is blocked
 * for the even or the odd group.
 */
package br.com.rz2.checklistfacil.firebase;

public class RealTimeSettings {


    /**
     * Both flags start false, so nothing is blocked until remote values are applied.
     */
    private boolean blockSyncEven = false;
    private boolean blockSyncOdd = false;

    public RealTimeSettings() {
    }

    public boolean isBlockSyncEven() {
        return blockSyncEven;
    }

    public boolean isBlockSyncOdd() {
        return blockSyncOdd;
    }

    public void setBlockSyncEven(boolean blockSyncEven) {
        this.blockSyncEven = blockSyncEven;
    }

    public void setBlockSyncOdd(boolean blockSyncOdd) {
        this.blockSyncOdd = blockSyncOdd;
    }


}
