/*
 * Shows one marker on a map at a coordinate passed in through the launching intent's "location"
 * extra, written as "latitude,longitude". onCreate splits the extra into two strings and asks the
 * map fragment for the map asynchronously. onMapReady parses both strings, places the marker,
 * centres the camera on it and zooms to level 15.
 */
package com.ixnovo.iverifypermit.Views.location;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixnovo.iverifypermit.R;

public class Userlocation extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    String[] separated;
    String latitude;
    String longitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlocation);
        Intent intent = getIntent();
        // The extra must be present and contain a comma. For example, "24.7,46.6" gives latitude
        // "24.7" and longitude "46.6", and anything after a second comma is ignored.
        String myextra = intent.getExtras().getString("location");
        separated = myextra.split(",");
         latitude = separated[0];
         longitude = separated[1];
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Add a marker at the reported location and move the camera there.
        LatLng sydney = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mMap.addMarker(new MarkerOptions().position(sydney).title("الموقع المبلغ منه"));
        CameraUpdate center =
                CameraUpdateFactory.newLatLng(sydney);
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);

        // The centre applies instantly, and the level-15 zoom then animates around that new
        // centre.
        mMap.moveCamera(center);
        mMap.animateCamera(zoom);
    }
}
