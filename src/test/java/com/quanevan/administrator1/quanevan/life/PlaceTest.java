/*
 * Robolectric tests for where a post is located. The PlacesGeocoder shadow replaces the device
 * Geocoder for every test in the class: it makes a synchronous OkHttp request with the given name
 * as a place id and returns the coordinates from the response. It also records whether it ever ran
 * on the main looper, and the detail-screen tests require that it never did. The remaining checks
 * cover the job detail's 定位 button and map marker, and a job search filtered by a place chosen
 * through Life.places.
 */
package com.quanevan.administrator1.quanevan.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.TestSupport;
import com.quanevan.administrator1.quanevan.activity.BusinessDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.CarDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.LeaseDetailActivity;
import com.quanevan.administrator1.quanevan.activity.MapLocationActivity;
import com.quanevan.administrator1.quanevan.activity.MarketDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.RecruitDetailsActivity;
import com.quanevan.administrator1.quanevan.activity.RecruitListActivity;
import com.quanevan.administrator1.quanevan.activity.RecuitSwichActivity;
import com.quanevan.administrator1.quanevan.bean.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import localserver.Json;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Where a post is; the job detail's map and 定位, and a job search by a place. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceTest.PlacesGeocoder.class)
public class PlaceTest {

    /** The device's geocoder, as the host answers it: from the local server's Place Details replacement. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * The flag is static so it spans every shadow instance; setUp resets it before each test.
         */
        static boolean onUiThread;

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) throws IOException {
            // It is combined with OR, so a single call on the main looper leaves it true until the
            // next reset.
            onUiThread |= Looper.myLooper() == Looper.getMainLooper();
            // The name argument is sent as the placeid, so callers pass a place id rather than
            // free text.
            Request request = new Request.Builder()
                    .url("https://maps.googleapis.com/maps/api/place/details/json?placeid=" + name).build();
            // The call is synchronous, and try-with-resources closes the response; it would block
            // a screen that called it on the main thread.
            try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
                // Reads result.geometry.location; a reply without one of these keys fails with an
                // exception instead of returning an empty list.
                Map<?, ?> result = (Map<?, ?>) ((Map<?, ?>) Json.parse(response.body().string())).get("result");
                Map<?, ?> location = (Map<?, ?>) ((Map<?, ?>) result.get("geometry")).get("location");
                // The returned Address carries only latitude and longitude, in the default locale.
                Address address = new Address(Locale.getDefault());
                address.setLatitude(((Number) location.get("lat")).doubleValue());
                address.setLongitude(((Number) location.get("lng")).doubleValue());
                return List.of(address);
            }
        }
    }

    @Before
    public void setUp() {
        TestSupport.freshServer();
        PlacesGeocoder.onUiThread = false;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDetailMapsTheJobAndItsButtonOpensTheMapThere() throws Exception {
        Login boss = TestSupport.login("老板");
        String id = Life.post("Home/Recruit/addRecruit", "recid", boss, "title", "招聘店员",
                "formatted_address", "5 Burwood Rd, Burwood NSW 2134");
        RecruitDetailsActivity detail = Robolectric.buildActivity(RecruitDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        // geoLatitude is set only once the address lookup has finished, so 定位 is tapped only after
        // that.
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(detail, "geoLatitude") != null);
        Life.tap(detail, R.id.bt_dingwei);
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapLocationActivity.class.getName(), map.getComponent().getClassName());
        // The map screen must receive the coordinates the geocoder returned, as double extras.
        assertEquals(-33.8774, map.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(151.104, map.getDoubleExtra("longitude", 0), 1e-6);

        // The lookup for the detail must have run off the main thread.
        assertFalse(PlacesGeocoder.onUiThread);

        MapLocationActivity shown = Robolectric.buildActivity(MapLocationActivity.class, map).setup().get();
        // Gives the map fragment time to load before its marker list is read.
        TestSupport.settle(100);
        // The marker is reached by reflection through the fragment's map field and its markers
        // list; a rename of either field breaks this check.
        Object googleMap = ReflectionHelpers.getField(ReflectionHelpers.getField(shown, "mapFragment"), "map");
        Marker marker = ((List<Marker>) ReflectionHelpers.getField(googleMap, "markers")).get(0);
        assertEquals(-33.8774, marker.getPosition().latitude, 1e-6);
    }

    @Test
    public void theOtherDetailsLookUpTheirAddressOffTheUiThread() throws Exception {
        Login owner = TestSupport.login("老板");
        String business = Life.post("Home/Business/addBusiness", "busid", owner, "title", "餐馆",
                "formatted_address", "5 Burwood Rd, Burwood NSW 2134");
        String market = Life.post("Home/Market/addMarket", "mid", owner, "title", "沙发",
                "formatted_address", "5 Burwood Rd, Burwood NSW 2134");
        // The business and market posts are seeded here, while the car and lease details use id 1;
        // the lease also needs a category extra.
        for (Activity detail : List.of(
                Robolectric.buildActivity(BusinessDetailsActivity.class, new Intent().putExtra("id", business)).setup().get(),
                Robolectric.buildActivity(MarketDetailsActivity.class, new Intent().putExtra("id", market)).setup().get(),
                Robolectric.buildActivity(CarDetailsActivity.class, new Intent().putExtra("id", "1")).setup().get(),
                Robolectric.buildActivity(LeaseDetailActivity.class, new Intent().putExtra("id", "1")
                        .putExtra("category", "房屋租赁")).setup().get())) {
            TestSupport.waitUntil(() -> ReflectionHelpers.getField(detail, "geoLatitude") != null);
        }
        // The one flag covers all four lookups, so any screen geocoding on the main thread fails
        // the test.
        assertFalse(PlacesGeocoder.onUiThread);
    }

    @Test
    public void aPlaceChosenInTheJobSearchFiltersBySuburbAndState() throws Exception {
        Login boss = TestSupport.login("老板");
        // The two jobs differ only in suburb, so the place filter alone must separate them.
        Life.post("Home/Recruit/addRecruit", "recid", boss, "title", "宝活招聘", "subpremise", "Burwood",
                "administrative_area_level_1", "NSW", "country", "Australia");
        Life.post("Home/Recruit/addRecruit", "recid", boss, "title", "车士活招聘", "subpremise", "Chatswood",
                "administrative_area_level_1", "NSW", "country", "Australia");
        RecruitListActivity list = Robolectric.setupActivity(RecruitListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_life_other);
        TestSupport.waitUntil(() -> Life.count(rows) == 2);

        Life.tap(list, R.id.tb_right_iv);
        Intent open = shadowOf(list).getNextStartedActivity();
        RecuitSwichActivity search = Robolectric.buildActivity(RecuitSwichActivity.class, open).setup().get();
        Life.tap(search, R.id.rl_release_recruit_address);
        Life.tap(Life.popup(search, "window").findViewById(R.id.et_search));
        // Chooses a place through the search popup; the address view then shows just the suburb.
        Life.places(search, "Burwood NSW");
        TextView area = search.findViewById(R.id.tv_release_recruit_address);
        TestSupport.waitUntil(() -> "Burwood".equals(area.getText().toString()));
        Life.tap(search, R.id.bt_release_life_recruit);
        shadowOf(list).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Only the Burwood job is left after the list reloads with the returned place.
        TestSupport.waitUntil(() -> Life.count(rows) == 1);
        assertEquals("宝活招聘", Life.text(Life.row(rows, 0), R.id.tv_item_recruit_title));
    }
}
