/*
 * Opens single screens straight from intents, with no sign-in, and checks what they show.
 * HistoryDetials and Foodinfo read a record from the qr extra and show or hide their ww section by
 * the ed extra. Userlocation takes its location extra apart and holds the map fragment.
 */
package com.ixnovo.iverifypermit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.ixnovo.iverifypermit.Models.History.HistoryResponse;
import com.ixnovo.iverifypermit.Models.Verify.Verifcationroot;
import com.ixnovo.iverifypermit.Models.Verify.Verifyrespons;
import com.ixnovo.iverifypermit.Views.Complin.Addcompline;
import com.ixnovo.iverifypermit.Views.History.HistoryDetials;
import com.ixnovo.iverifypermit.Views.Info.Foodinfo;
import com.ixnovo.iverifypermit.Views.location.Userlocation;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppRunner.class)
public class ScreensTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Description and packaging are joined by two spaces, the price is shown with TRY, and the
     * license date keeps only its date part; the comment button passes acqrCode to Addcompline as
     * id.
     */
    @Test
    public void historyDetailsShowTheProductAndOpenTheReport() throws Exception {
        App.server();
        HistoryResponse history = new HistoryResponse();
        history.productInfo = new Verifyrespons();
        history.productInfo.productName = "Olive oil";
        history.productInfo.companyName = "Green Press";
        history.productInfo.productDescription = "Cold pressed";
        history.productInfo.packaging = "1 l bottle";
        history.productInfo.licenseNO = "LIC-77";
        history.productInfo.price = 9.5;
        history.productInfo.licenseExpirationDate = "2027-01-31T00:00:00";
        history.productInfo.productionDate = "2026-10-01T00:00:00";
        history.productInfo.expirationDate = "2027-10-01T00:00:00";
        history.productInfo.madeIn = "Jordan";
        history.productInfo.size = "1 l";
        history.productInfo.acqrCode = "AC-1";
        HistoryDetials details = App.open(HistoryDetials.class, new Intent().putExtra("qr", history).putExtra("ed", "1"));
        assertEquals("Olive oil", text(details, R.id.pName));
        assertEquals("Cold pressed  1 l bottle", text(details, R.id.pDescription));
        assertEquals("9.5 TRY", text(details, R.id.pstuts));
        assertEquals("2027-01-31", text(details, R.id.licenseExpirationDate));
        assertEquals(View.GONE, details.findViewById(R.id.ivProfile).getVisibility());
        details.findViewById(R.id.comment).performClick();
        assertEquals("AC-1", App.next(details, Addcompline.class).getIntent().getStringExtra("id"));

        // With ed set to 0, the same record opens with ww gone.
        HistoryDetials readOnly = App.open(HistoryDetials.class, new Intent().putExtra("qr", history).putExtra("ed", "0"));
        assertEquals(View.GONE, readOnly.findViewById(R.id.ww).getVisibility());
    }

    @Test
    public void foodinfoShowsItsSectionForEd1Only() throws Exception {
        App.server();
        // An empty Verifcationroot is enough for Foodinfo to build, so only ed decides whether ww
        // shows.
        Foodinfo shown = App.open(Foodinfo.class, new Intent().putExtra("qr", new Verifcationroot()).putExtra("ed", "1"));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ww).getVisibility());
        Foodinfo hidden = App.open(Foodinfo.class, new Intent().putExtra("qr", new Verifcationroot()).putExtra("ed", "0"));
        assertEquals(View.GONE, hidden.findViewById(R.id.ww).getVisibility());
    }

    @Test
    public void userlocationAsksForTheMap() throws Exception {
        // The part of location after the comma is kept as the String field longitude, which is
        // read here by reflection.
        Userlocation map = App.open(Userlocation.class, new Intent().putExtra("location", "31.95,35.91"));
        assertNotNull((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map));
        assertEquals("35.91", org.robolectric.util.ReflectionHelpers.getField(map, "longitude"));
    }
}
