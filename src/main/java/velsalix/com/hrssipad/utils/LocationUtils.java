/*
 * Keeps one lazily created instance that holds the application context. startLocation builds the
 * AMap client on first use, in high-accuracy mode with this object as its listener; later calls
 * restart that same client. removeLocation destroys the client, so the next startLocation builds a
 * new one. The static GPS helpers need no instance.
 */
package velsalix.com.hrssipad.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One AMap location client for the app: startLocation asks for fixes every 2 s, removeLocation stops and releases the client;
 * each fix is logged. Also the GPS switch checks of the web bridge.
 */
public class LocationUtils implements AMapLocationListener {
    private static LocationUtils instance;
    private final Context context;
    private AMapLocationClient client;

    private LocationUtils(Context context) {
        // Only the application context is kept, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized, so concurrent first calls still create a single instance. The context passed
     * on later calls is not used.
     */
    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    public void startLocation() {
        try {
            // Options and the listener are set only when the client is created.
            if (client == null) {
                client = new AMapLocationClient(context);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setInterval(2000);
                client.setLocationOption(option);
                client.setLocationListener(this);
            }
            client.startLocation();
        } catch (Exception e) {
            j.a.a.a(e);
        }
    }

    public void removeLocation() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            // Cleared so a later startLocation creates a fresh client.
            client = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            j.a.a.a("location: " + location.getErrorCode() + " " + location.getLatitude() + "," + location.getLongitude());
        }
    }

    /** Whether the GPS or network location provider is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on is enough. No LocationManager gives false.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens the system's location settings. */
    public static void toOpenGPS(Activity activity) {
        // A null activity does nothing.
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
