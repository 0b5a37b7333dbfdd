/*
 * Casts any object to Geocoder.GeocodeListener. A null stays null, and any other non-listener
 * throws ClassCastException.
 */
package br.com.rz2.checklistfacil.data_repository.repository.location;

import android.location.Geocoder;

public abstract class GeocodeListenerCast {

    public static Geocoder.GeocodeListener asGeocodeListener(Object obj) {
        return (Geocoder.GeocodeListener) obj;
    }

}
