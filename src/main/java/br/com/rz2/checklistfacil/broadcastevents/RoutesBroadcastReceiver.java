/*
 * Stops the location tracking service whenever any broadcast reaches this receiver; the intent's
 * action and extras are never read.
 */
package br.com.rz2.checklistfacil.broadcastevents;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.rz2.checklistfacil.services.LocationTrackerService;

public class RoutesBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent routeServiceIntent = new Intent(context, LocationTrackerService.class);
        context.stopService(routeServiceIntent);
    }
}
