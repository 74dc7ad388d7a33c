/*
 * Registers LocationUI's listener for location updates with its stored request; locationManager
 * must be non-null when this runs.
 */
package com.jalremex.bsbb.ui.location;

class LocationUpdateTask implements Runnable{
    final LocationUI owner;

    LocationUpdateTask(LocationUI locationuiactivity)
    {
        owner = locationuiactivity;
    }

    public void run()
    {
        owner.locationManager.requestLocationUpdates(owner.locationRequest, owner.locationListener);
    }
}
