/*
 * Fetches remote config at most every 240 seconds, activates it, and stores the two sync-blocking
 * flags on MyApplication once activation finishes.
 */
package br.com.rz2.checklistfacil.remoteConfig;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.application.MyApplication;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class BlockSyncChecker {

    private final long CACHE_TIME = 240; // 4 minutes (in seconds)

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Two independent switches, read as booleans and copied to MyApplication.
     */
    private final String KEY_BLOCK_SYNC_EVEN = "block_sync_even";
    private final String KEY_BLOCK_SYNC_ODD = "block_sync_odd";

    public BlockSyncChecker() {
    }

    public void getBlockSyncConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.fetch(CACHE_TIME).addOnCompleteListener(task -> {
            if (task.isComplete()) {
                mFirebaseRemoteConfig.activate().addOnCompleteListener(activateTask -> {
                // The received mark is set before the flags are stored; on an exception both flags
                // are stored as false.
                MyApplication.setBlockSyncConfigReceived();
                try {
                    boolean blockEveney = mFirebaseRemoteConfig.getBoolean(KEY_BLOCK_SYNC_EVEN);
                    boolean blockOdd = mFirebaseRemoteConfig.getBoolean(KEY_BLOCK_SYNC_ODD);
                    MyApplication.setBlockSyncEven(blockEveney);
                    MyApplication.setBlockSyncOdd(blockOdd);
                } catch (Exception e) {
                    e.printStackTrace();
                    MyApplication.setBlockSyncEven(false);
                    MyApplication.setBlockSyncOdd(false);
                }
                });
            }
        });

        // Registers the XML defaults; this starts right after the fetch request, not after it
        // completes.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

}
