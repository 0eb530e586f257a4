/*
 * Shows one position on a Google map with a marker. onCreate sets up the top bar's back button and
 * title, reads the coordinates from the intent, and asks the map fragment for its map
 * asynchronously. onMapReady, called later with the map, places the marker, zooms and centres on
 * it, and sets which gestures the user may use.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapLocationActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Bind(R.id.tb_map_detail)
    TopBar tbMapDetail;
    private SupportMapFragment mapFragment;
    private Double latitude,longitude;
    private LatLng sydney;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_location_activity);
        ButterKnife.bind(this);
        tbMapDetail.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tbMapDetail.setTbCenterTv("地图");
        // The layout's map fragment must be a SupportMapFragment, or this cast fails at runtime.
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Missing extras default to 0, so without them the marker lands at latitude 0, longitude
        // 0.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        // getMapAsync returns at once; onMapReady relies on latitude and longitude having been
        // read just above.
        mapFragment.getMapAsync(this);
        Log.v("dididiididi", Double.toString(latitude));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        sydney = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(sydney).title("欢迎使用1688App"));
        // Zoom 16 is set first, and newLatLng then moves the centre without changing the zoom, so
        // the view ends centred on the marker at level 16.
        googleMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
        // Hides the on-screen zoom buttons, while pinch zoom and panning stay available.
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
        googleMap.getUiSettings().setScrollGesturesEnabled(true);
    }
}
