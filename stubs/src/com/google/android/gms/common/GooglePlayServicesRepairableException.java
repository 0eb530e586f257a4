// Stand-in for Google Play services (com.google.android.gms.common.GooglePlayServicesRepairableException):
// the served play-services-basement 17 is built on AndroidX, so it cannot sit beside the support
// library. The stand-ins never throw it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    private final int connectionStatusCode;

    public GooglePlayServicesRepairableException(int connectionStatusCode, String msg) {
        super(msg);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
