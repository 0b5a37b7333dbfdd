/*
 * Copies two remote booleans into application-wide block-sync settings. The config is marked as
 * received before anything is read, so the mark is set even when reading fails. Any exception
 * resets both settings to false.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.application.MyApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class BlockSyncConfigLoader {

    public void loadBlockSyncConfig() {
        MyApplication.setBlockSyncConfigReceived();
        try {
            boolean blockSyncEven = FirebaseRemoteConfig.getInstance().getBoolean("block_sync_even");
            boolean blockSyncOdd = FirebaseRemoteConfig.getInstance().getBoolean("block_sync_odd");

            MyApplication.setBlockSyncEven(blockSyncEven);
            MyApplication.setBlockSyncOdd(blockSyncOdd);
        } catch (Exception e) {
            e.printStackTrace();
            MyApplication.setBlockSyncEven(false);
            MyApplication.setBlockSyncOdd(false);
        }
    }
}
