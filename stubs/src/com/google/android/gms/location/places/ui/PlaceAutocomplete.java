// Stand-in for the old Google Places autocomplete (com.google.android.gms.location.places.ui.PlaceAutocomplete):
// the intent opens PlaceAutocompleteActivity, which hands back the address typed into it as a Place
// whose id, name and address are all that text.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlaceAutocomplete {
    public static final int MODE_FULLSCREEN = 1;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;

    static final String EXTRA_PLACE = "com.google.android.gms.location.places.ui.PLACE";

    public static Place getPlace(Context context, Intent intent) {
        final String text = intent == null ? null : intent.getStringExtra(EXTRA_PLACE);
        if (text == null) {
            return null;
        }
        return new Place() {
            @Override
            public String getId() {
                return text;
            }

            @Override
            public CharSequence getName() {
                return text;
            }

            @Override
            public CharSequence getAddress() {
                return text;
            }
        };
    }

    /** The stand-in activity never answers RESULT_ERROR. */
    public static Status getStatus(Context context, Intent intent) {
        return new Status(13, "ERROR");
    }

    public static class IntentBuilder {

        public IntentBuilder(int mode) {
        }

        /** Typed addresses are returned as they are, so the bias changes nothing. */
        public IntentBuilder setBoundsBias(LatLngBounds bounds) {
            return this;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlaceAutocompleteActivity.class);
        }
    }
}
