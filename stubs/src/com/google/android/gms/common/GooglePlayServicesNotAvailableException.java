// Stand-in for Google Play services (com.google.android.gms.common.GooglePlayServicesNotAvailableException):
// the served play-services-basement 17 is built on AndroidX. The stand-ins never throw it.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
