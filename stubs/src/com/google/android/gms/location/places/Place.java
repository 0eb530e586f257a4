// Stand-in for the old Google Places API (com.google.android.gms.location.places.Place).
package com.google.android.gms.location.places;

public interface Place {
    String getId();

    CharSequence getName();

    CharSequence getAddress();
}
