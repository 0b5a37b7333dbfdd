/*
 * Measures how far the user is from a locally stored unit, decides whether the user is inside a
 * fence around it, and checks whether location is turned on. Both distance methods look the unit
 * up by id, round its coordinates to four decimals and compare them with user coordinates given as
 * strings. Distances are in meters from Location.distanceTo. The two methods differ in fallbacks:
 * a unit without coordinates counts as distance 0 in one and as inside the fence in the other.
 */
package br.com.rz2.checklistfacil.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.UnitBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.Unit;
import br.com.rz2.checklistfacil.repository.local.UnitLocalRepository;

public class GpsUtils {

    /**
     * Rounds to four decimal places by formatting and parsing back, e.g. -23.550520 becomes
     * -23.5505. String.format uses the default locale, so a comma decimal separator is replaced
     * before parsing.
     */
    private static Location formatUnitLocation(double latitude, double longitude){
        Location unitLocation = new Location("Unit point");
        String latitudeString = String.format("%.4f",latitude).replace(",", ".");
        unitLocation.setLatitude(Double.parseDouble(latitudeString));

        String longitudeString = String.format("%.4f", longitude).replace(",", ".");
        unitLocation.setLongitude(Double.parseDouble(longitudeString));

        return unitLocation;
    }

    /**
     * Returns 0 when user coordinates are missing or unparsable, the unit is not found, or the
     * unit has no coordinates. A 0.0 for either unit coordinate counts as missing.
     */
    public static double getDistanceBetweenUserUnit(int unitId, String userLatitude, String userLongitude){
        double distance = 0;
        try{
            if(userLatitude != null && !userLatitude.isEmpty() && userLongitude != null && !userLongitude.isEmpty()){
                UnitBL unitBL = new UnitBL(new UnitLocalRepository(MyApplication.getAppContext()));
                Unit currentUnit = unitBL.getUnitById(unitId);

                if(currentUnit == null){
                    return distance;
                }

                if(currentUnit.getLatitude() == null || currentUnit.getLatitude() == 0 || currentUnit.getLongitude() == null || currentUnit.getLongitude() == 0){
                    MiscUtils.saveLogEventOnDatabase("Calulating unit distance", "Unit lat or long is null or 0.0");
                    return distance;
                }

                Location unitLocation = formatUnitLocation(currentUnit.getLatitude(), currentUnit.getLongitude());
                Location currentLocation = new Location("Current point");
                currentLocation.setLatitude(Double.parseDouble(userLatitude));
                currentLocation.setLongitude(Double.parseDouble(userLongitude));

                distance = currentLocation.distanceTo(unitLocation);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return distance;
    }

    /**
     * From Android P the overall location switch is checked; earlier versions report true when
     * either the GPS or the network provider is on. Any exception gives false.
     */
    public static boolean isGpsProviderEnabled(Context context){
        boolean isGpsEnabled = false;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return isGpsEnabled;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isGpsEnabled = locationManager.isLocationEnabled();
            } else {
                boolean gps_enabled = false;
                boolean network_enabled = false;

                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                if (gps_enabled || network_enabled) {
                    isGpsEnabled = true;
                }
            }
        }catch (Exception e){}

        return isGpsEnabled;
    }

    /**
     * When checklistResponse is given, its unit id takes precedence over unitId. Missing or
     * unparsable user coordinates, or an unknown unit, give false, while a unit without
     * coordinates gives true. Otherwise the result is whether the distance in meters is at most
     * distance, e.g. 150 m against 200 gives true.
     */
    public static boolean isInLimitDigitalFence(int unitId, ChecklistResponse checklistResponse, String userLatitude, String userLongitude,int distance){
        try{
            if(userLatitude != null && !userLatitude.isEmpty() && userLongitude != null && !userLongitude.isEmpty()){
                UnitBL unitBL = new UnitBL(new UnitLocalRepository(MyApplication.getAppContext()));


                Unit currentUnit = unitBL.getUnitById(checklistResponse != null ? checklistResponse.getUnityId() : unitId);
                if(currentUnit == null){
                    return false;
                }
                if(currentUnit.getLatitude() == null || currentUnit.getLatitude() == 0 || currentUnit.getLongitude() == null || currentUnit.getLongitude() == 0){
                    MiscUtils.saveLogEventOnDatabase("Calulating unit distance", "Unit lat or long is null or 0.0");
                    return true;
                }

                Location unitLocation = formatUnitLocation(currentUnit.getLatitude(), currentUnit.getLongitude());
                Location currentLocation = new Location("Current point");
                currentLocation.setLatitude(Double.parseDouble(userLatitude));
                currentLocation.setLongitude(Double.parseDouble(userLongitude));

                double distanceBetween = currentLocation.distanceTo(unitLocation);
                return distanceBetween <= distance;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
