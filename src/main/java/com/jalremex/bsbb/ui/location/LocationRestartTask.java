/*
 * Registers LocationUI's listener for updates again; owner.locationManager and locationRequest
 * must already be set.
 */
package com.jalremex.bsbb.ui.location;

class LocationRestartTask implements Runnable{
    final LocationUI owner;

    LocationRestartTask(LocationUI ui){
        owner = ui;
    }

    public void run() {
        owner.locationManager.requestLocationUpdates(owner.locationRequest, owner.locationListener);
    }
}
