/*
 * Reads the device's last known location for an activity and passes it to a DataFecthced listener.
 * Build it with the activity, call init() to create the fused location client, set the listener,
 * then call getLocationUpdates; without init() no request is made. It asks for no permission
 * itself and returns early unless fine or coarse location is already granted.
 */
package com.Mivinex.Sysavan.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

public class LocationPermission {
    Activity activity;
    private FusedLocationProviderClient fusedLocationClient;
    private Location locations;

    public LocationPermission(Activity context) {
        activity = context;
    }

    public void init() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
    }

    public void setDataFecthced(DataFecthced dataFecthced) {
        this.dataFecthced = dataFecthced;
    }

    DataFecthced dataFecthced;
    public void getLocationUpdates() {
        try {
            if (activity == null) {
                return;
            }
            // Either fine or coarse access is enough; with neither, nothing is reported and no
            // callback runs.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            if (fusedLocationClient != null) {
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(activity, new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                // Got last known location.
                                // In some rare situations, location may be null.
                                if (dataFecthced != null && location != null)
                                    dataFecthced.data(location);
                            }
                        });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Called at most once per getLocationUpdates call, and only with a non-null location.
     */
    public interface DataFecthced {
        void data(Location location);
    }
}
