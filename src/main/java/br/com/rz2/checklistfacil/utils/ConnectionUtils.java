package br.com.rz2.checklistfacil.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.common.PermissionCallback;

import br.com.rz2.checklistfacil.application.MyApplication;

import permission.PermissionHelper;

public class ConnectionUtils {

    public static final String TYPE_WIFI = "wifi";
    public static final String TYPE_MOBILE = "mobile";
    public static final String TYPE_OFFLINE = "offline";

    /**
     * Shared static result written by the permission callback and read right after the request, so
     * it may still hold an earlier call's value.
     */
    static int mobileInt;

    /**
     * Quality levels compared by the isGoodConnection methods.
     */
    private static int GOOD_NETWORK = 3;

    private static int NOT_CONNECTED = 1;
    private static int BAD_NETWORK = 2;
    private static int UNKNOW = 0;

    static int getUnknow() {
        return UNKNOW;
    }

    /**
     * True when mobile or Wi-Fi is rated good. Any exception returns true, so errors count as a
     * good connection.
     */
    public static boolean isGoodConnection(AppCompatActivity activity) {
        int mobile = getUnknow();
        // Mobile here takes mobileInt without asking for its type, so it reflects only what an
        // earlier request stored.
        int wifi = 0;
        try {
            //Acquire references to system services
            TelephonyManager telephonyManager = (TelephonyManager) activity.
                    getApplicationContext().
                    getSystemService(Context.TELEPHONY_SERVICE);
            //MOBILE
            if (mobileNetworkState(telephonyManager.getDataState()))
                mobile = mobileInt;
            //WiFi
            wifi = getWifiState();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return mobile == GOOD_NETWORK || wifi == GOOD_NETWORK;
    }

    public static boolean isGoodConnection(Fragment fragment) {
        int mobile = getUnknow();
        int wifi = 0;
        try {
            //Acquire references to system services
            TelephonyManager telephonyManager = (TelephonyManager) MyApplication.
                    getAppContext().
                    getSystemService(Context.TELEPHONY_SERVICE);
            //MOBILE
            if (mobileNetworkState(telephonyManager.getDataState())) {
                // The permission result may arrive later, in which case the next line reads the
                // previous mobileInt.
                getMobileNetworkType(fragment, telephonyManager);
                mobile = mobileInt;
            }
            //WiFi
            wifi = getWifiState();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return (mobile == GOOD_NETWORK || wifi == GOOD_NETWORK);
    }

    static int toNetworkState(int type) throws Exception {
        return networkType(type);
    }

    // Reads the mobile network type once the permission has been granted
    private static void getMobileNetworkType(
            Fragment fragment,
            TelephonyManager telephonyManager
    ) {
        // On grant the network type is mapped and stored; on denial the result is reset to
        // unknown.
        PermissionHelper.requestPermission(fragment, new PermissionCallback() {
            @Override
            public void onGranted() {
                try {
                    mobileInt = toNetworkState(telephonyManager.getNetworkType());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDenied() {
                mobileInt = getUnknow();
            }
        });
    }

    /**
     * Pega o status atual da rede.
     *
     * @return TYPE_WIFI, TYPE_MOBILE or TYPE_OFFLINE
     */
    public static String getNetworkType() {
        try {
            Context context = MyApplication.getAppContext();
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connManager != null) {
                // Uses the deprecated per-type lookup; a null NetworkInfo throws, which is caught
                // and reported as offline.
                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mMoblie = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Wi-Fi is checked first, so it wins when both links are up.
                if (mWifi.isAvailable() && mWifi.isConnected()) {
                    return TYPE_WIFI;
                } else if (mMoblie.isAvailable() && mMoblie.isConnected()) {
                    return TYPE_MOBILE;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return TYPE_OFFLINE;

    }

    /*
     *            W i f i C o n n e c t i o n
    */
    //calculating Wi-Fi strength
    private static int getWifiState() throws Exception {
        int wifiLevel = 0;
        int speed = 0;
        // ajustando o numero de niveis que a rede irá ter
        int numberOfLevels = 10;
        WifiManager wifiManager = (WifiManager) MyApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Maps RSSI onto 0 to 9; for example a strong signal may read 7.
            wifiLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), numberOfLevels);
            speed = wifiInfo.getLinkSpeed();
        }
        // A level or link speed of 0 means no usable Wi-Fi.
        if (wifiLevel == 0 || speed == 0)
            return NOT_CONNECTED;
        // Good needs level 5 or higher and at least 48 Mbps; level 7 at 24 Mbps counts as bad.
        return wifiLevel < 5 || speed < 48 ? BAD_NETWORK : GOOD_NETWORK;
    }

    /*
     *            M o b i l e  C o n n e c t i o n
    */
    private static boolean mobileNetworkState(int state) throws Exception {
        boolean enableMobile = false;
        if (state == TelephonyManager.DATA_CONNECTED) {
            enableMobile = true;
        }
        return enableMobile;
    }

    /**
     * Unlisted type codes stay NOT_CONNECTED.
     */
    private static int networkType(int networkType) throws Exception {
        int x = NOT_CONNECTED;
        /*
         *   NETWORK_TYPE_1xRTT              = 7 Current network is 1xRTT
            NETWORK_TYPE_CDMA               = 4 Current network is CDMA: Either IS95A or IS95B
            NETWORK_TYPE_EDGE               = 2 Current network is EDGE
            NETWORK_TYPE_EHRPD              = 14 Current network is eHRPD
            NETWORK_TYPE_EVDO_0             = 5 Current network is EvDo revision 0
            NETWORK_TYPE_EVDO_A             = 6 Current network is EvDo revision A
            NETWORK_TYPE_EVDO_B             = 12 Current network is EvDo revision B
            NETWORK_TYPE_GPRS               = 1 Current network is GPRS
            NETWORK_TYPE_HSDPA              = 8 Current network is HSDPA
            NETWORK_TYPE_HSPA               = 10 Current network is HSPA
            NETWORK_TYPE_HSPAP              = 15 Current network is HSPA+
            NETWORK_TYPE_HSUPA              = 9 Current network is HSUPA
            NETWORK_TYPE_IDEN               = 11 Current network is iDen
            NETWORK_TYPE_LTE                = 13 Current network is LTE
            NETWORK_TYPE_UMTS               = 3 Current network is UMTS
            NETWORK_TYPE_UNKNOWN            = 0 Network type is unknown
         * */
        //Mapping TelephonyManager network types to constant to the app;
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            // Raw codes cover constants missing from older SDK levels.
            case 18: //NETWORK_TYPE_IWLAN = 18
                x = UNKNOW;
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case 16: //NETWORK_TYPE_GSM = 16 
            case 17:  //NETWORK_TYPE_TD_SCDMA = 17
                x = BAD_NETWORK;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_LTE:
                x = GOOD_NETWORK;
                break;

        }
        return x;
    }

//   ------------ Verificando se esta online --------------------------------------------------------------

    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getAppContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo nInfo = cm.getActiveNetworkInfo();
        return nInfo != null && nInfo.isConnectedOrConnecting();
    }
}
