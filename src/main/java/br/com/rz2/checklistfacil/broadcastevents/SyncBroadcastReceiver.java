/*
 * A broadcast receiver whose onReceive does nothing with the context or intent it is given.
 */
package br.com.rz2.checklistfacil.broadcastevents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
