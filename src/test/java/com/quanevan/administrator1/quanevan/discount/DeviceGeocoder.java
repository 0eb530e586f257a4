/*
 * Stands in for Geocoder in tests that name it in their Config shadows. Address lookups are
 * answered from the local server's places table instead of a real service.
 */
package com.quanevan.administrator1.quanevan.discount;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import localserver.Store;

/** The device's geocoding service for a test: an address is found if it names a suburb of the server's places. */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    /**
     * Walks places in table order and matches a place when the searched name contains its suburb,
     * ignoring case. It stops adding at maxResults. Each Address carries only latitude and
     * longitude, and an empty list means not found.
     */
    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Map<String, Object> p : Store.table("places")) {
            if (found.size() < maxResults && name.toLowerCase(Locale.ROOT).contains(((String) p.get("suburb")).toLowerCase(Locale.ROOT))) {
                Address a = new Address(Locale.getDefault());
                a.setLatitude(((Number) p.get("lat")).doubleValue());
                a.setLongitude(((Number) p.get("lng")).doubleValue());
                found.add(a);
            }
        }
        return found;
    }
}
