/*
 * Keeps a RealTimeSettings object in step with the "settings" node of the Firebase Realtime
 * Database. fetchSettings registers a listener that, on the first read and on every later change,
 * copies the two block-sync flags into the object held here; other code reads them through
 * getRealTimeSettings, which returns defaults of false until data arrives.
 */
package br.com.rz2.checklistfacil.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class RealTimeDatabase {

    /**
     * Created lazily by getRealTimeSettings and then updated in place by the listener.
     */
    private RealTimeSettings realTimeSettings;


    public void fetchSettings() {

        // addValueEventListener stays registered, so onDataChange runs on the first read and again
        // each time the node changes.
        FirebaseDatabase.getInstance().getReference("settings").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {
                    // The existing object is reused, so a caller holding it sees the new flag
                    // values.
                    RealTimeSettings realTimeSettings = getRealTimeSettings();

                    realTimeSettings.setBlockSyncEven((Boolean) dataSnapshot.child("block_sync_even").getValue());
                    realTimeSettings.setBlockSyncOdd((Boolean) dataSnapshot.child("block_sync_odd").getValue());

                    setRealTimeSettings(realTimeSettings);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Never returns null; the first call creates a settings object with both flags false.
     */
    public RealTimeSettings getRealTimeSettings() {

        if(this.realTimeSettings == null) {
            realTimeSettings = new RealTimeSettings();
        }
        return realTimeSettings;
    }

    public void setRealTimeSettings(RealTimeSettings realTimeSettings) {
        this.realTimeSettings = realTimeSettings;
    }
}
