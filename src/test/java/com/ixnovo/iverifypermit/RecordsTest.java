/*
 * Drives the verifier's record screens end to end against the CctServer that each test resets with
 * App.server() before anything else. Codes typed or scanned on Verifyfree open vehicle or driver
 * pages, the violations list opens its rows' details, and Addcompline files a violation and
 * uploads its photo. The helpers verifyfree() and lookUp() rebuild the whole path from a fresh
 * Splash on every call, so no test depends on screens left by another. The assertions read the
 * seeded records back through the views, so a change to the seed shows up here as wrong texts or
 * counts.
 */
package com.ixnovo.iverifypermit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Views.Complin.Addcompline;
import com.ixnovo.iverifypermit.Views.History.Violations;
import com.ixnovo.iverifypermit.Views.Home.HomeTabes;
import com.ixnovo.iverifypermit.Views.Info.CarInfo;
import com.ixnovo.iverifypermit.Views.Info.CarinfoH;
import com.ixnovo.iverifypermit.Views.Info.Userinfo;
import com.ixnovo.iverifypermit.Views.Info.UserinfoH;
import com.ixnovo.iverifypermit.Views.Login.Login;
import com.ixnovo.iverifypermit.Views.Login.LoginVerifer;
import com.ixnovo.iverifypermit.Views.Splash.Splash;
import com.ixnovo.iverifypermit.Views.Verifyfree.Platscan;
import com.ixnovo.iverifypermit.Views.Verifyfree.Verifyfree;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import stub.CctServer;

/**
 * AppRunner starts the shared server once and points cct.api and cct.uploads at it before the app
 * loads, so the screens' requests reach it.
 */
@RunWith(AppRunner.class)
public class RecordsTest {

    /**
     * Walks a signed-out user from Splash, through Login's Verifier button and LoginVerifer's
     * Verify button, to Verifyfree; App.next fails the test if any step starts a different
     * activity.
     */
    private static Verifyfree verifyfree() {
        Login login = App.next(Robolectric.buildActivity(Splash.class).setup().get(), Login.class);
        App.press(login, "Verifier");
        LoginVerifer verifier = App.next(login, LoginVerifer.class);
        // Drops activities LoginVerifer had already queued, so the App.next below sees only the
        // one started by pressing Verify and its class check does not trip on an earlier start.
        shadowOf(verifier).clearNextStartedActivities();
        App.press(verifier, "Verify");
        return App.next(verifier, Verifyfree.class);
    }

    /**
     * Types a code into hex, taps verifyhex and waits for the activity the code should open: a
     * vehicle code expects CarInfo, a driver number Userinfo.
     */
    private static <T extends Activity> T lookUp(String code, Class<T> opens) {
        Verifyfree free = verifyfree();
        App.type(free.findViewById(R.id.hex), code);
        free.findViewById(R.id.verifyhex).performClick();
        return App.next(free, opens);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The pDescription check expects the violation count first and the total after it, here three
     * violations for CAR-1001 summing to 165.0 JD.
     */
    @Test
    public void typedScannedAndUnknownCodesOnVerifyfree() throws Exception {
        App.server();
        CarInfo car = lookUp("CAR-1001", CarInfo.class);
        assertEquals("12-34567", text(car, R.id.cno));
        assertEquals("Khaled Saleh", text(car, R.id.cname));
        assertTrue(text(car, R.id.pDescription).startsWith("3") && text(car, R.id.pDescription).contains("165.0 JD"));
        // A seven-digit number is looked up as a driver and opens Userinfo with that number in
        // drivno.
        assertEquals("5550456", text(lookUp("5550456", Userinfo.class), R.id.drivno));

        Verifyfree free = verifyfree();
        App.type(free.findViewById(R.id.hex), "NO-SUCH-CODE");
        free.findViewById(R.id.verifyhex).performClick();
        // Passing the latest dialog as the one to skip makes the wait end only on a new,
        // non-progress dialog, which must carry the notfound string.
        assertTrue(App.message(App.newDialog(App.dialog())).contains(free.getString(R.string.notfound)));

        App.press(free, "Scan QR");
        // App.scan answers the scan request with SCAN_RESULT set to a national number, which opens
        // the Userinfo of the same owner CAR-1001 showed.
        App.scan(free, "9871234560");
        assertEquals("Khaled Saleh", text(App.next(free, Userinfo.class), R.id.name));
    }

    /**
     * Location is denied after App.server() has granted it, so the order matters; Verifyfree must
     * request coarse location yet still finish the lookup.
     */
    @Test
    public void withoutLocationVerifyfreeAsksForItAndStillLooksUp() throws Exception {
        App.server();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Verifyfree free = verifyfree();
        assertTrue(Arrays.asList(shadowOf(free).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        App.type(free.findViewById(R.id.hex), "CAR-1001");
        free.findViewById(R.id.verifyhex).performClick();
        assertEquals("12-34567", text(App.next(free, CarInfo.class), R.id.cno));
    }

    @Test
    public void platscanHandsTheScannedTextBackToVerifyfree() throws Exception {
        App.server();
        Verifyfree free = verifyfree();
        // The button's parent must show exactly the one text Scan plate, so any other visible
        // label in that row fails this check.
        assertEquals(Arrays.asList("Scan plate"), App.texts((View) free.findViewById(R.id.qrferifyp).getParent()));
        free.findViewById(R.id.qrferifyp).performClick();
        // Verifyfree finishes itself instead of staying under Platscan, so the plate comes back in
        // a new Verifyfree.
        assertTrue(free.isFinishing());
        Platscan scanner = App.next(free, Platscan.class);
        App.scan(scanner, "15-11122");
        // This Verifyfree is built from the intent Platscan started, so the plate in hex proves it
        // travelled in that intent.
        Verifyfree back = App.next(scanner, Verifyfree.class);
        assertEquals("15-11122", text(back, R.id.hex));
        back.findViewById(R.id.verifyhex).performClick();
        assertEquals("15-11122", text(App.next(back, CarInfo.class), R.id.cno));
    }

    /**
     * Opens CAR-1001's violations through insertrow1; none of the three rows may show a text
     * beginning with Book.
     */
    @Test
    public void theViolationsListOpensItsVehicleAndDriverDetails() throws Exception {
        App.server();
        CarInfo car = lookUp("CAR-1001", CarInfo.class);
        car.findViewById(R.id.insertrow1).performClick();
        Violations violations = App.next(car, Violations.class);
        ListView list = violations.findViewById(R.id.glist);
        assertEquals(3, list.getAdapter().getCount());
        // Each getView call with a null convertView inflates the row fresh, so every row is
        // checked on its own.
        for (int i = 0; i < 3; i++) assertFalse(App.texts(list.getAdapter().getView(i, null, list)).stream().anyMatch(t -> t.startsWith("Book")));
        App.tapRow(list, 0);
        CarinfoH vehicle = App.next(violations, CarinfoH.class);
        assertEquals("50.0 JD", text(vehicle, R.id.pDescription));
        assertEquals("Khaled Saleh", text(vehicle, R.id.cname));
        // The insertrow view stays INVISIBLE on CarinfoH, whereas violationForm below clicks it on
        // CarInfo.
        assertEquals(View.INVISIBLE, vehicle.findViewById(R.id.insertrow).getVisibility());
        // Row 0 opened vehicle details and row 2 opens driver details, so the row tapped decides
        // which screen starts.
        App.tapRow(list, 2);
        UserinfoH driver = App.next(violations, UserinfoH.class);
        assertEquals("9871234560", text(driver, R.id.natino));
    }

    /** CAR-2002's violation form, once its three types are loaded. */
    private static Addcompline violationForm() {
        // CAR-2002 is used because its form is filled and sent here; the count of violations on it
        // is checked again at the end of the last test.
        CarInfo car = lookUp("CAR-2002", CarInfo.class);
        car.findViewById(R.id.insertrow).performClick();
        Addcompline form = App.next(car, Addcompline.class);
        AutoCompleteTextView types = form.findViewById(R.id.ssp2);
        // App.await idles the main looper until the adapter holds three entries; returning earlier
        // would let a test type or pick before the list is filled.
        App.await(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        return form;
    }

    /**
     * The camera result arrives before any violation exists; the test expects nothing uploaded
     * until the send, then a non-empty upload under key 4.
     */
    @Test
    public void aPhotoTakenBeforeFilingIsUploadedForTheNewViolation() throws Exception {
        CctServer server = App.server();
        Addcompline form = violationForm();
        AutoCompleteTextView types = form.findViewById(R.id.ssp2);
        App.press(form, "Photo");
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        // The camera result carries no extras, so the test first writes a 40 by 30 JPEG to
        // image.jpg in external storage for the form to use.
        File image = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(server.photos.isEmpty());

        App.type(types, "Speeding");
        for (int field : new int[]{R.id.t0, R.id.t1, R.id.t2, R.id.t3}) App.type(form.findViewById(field), "Aqaba");
        // Taking the latest dialog now lets newDialog wait for the one the send produces rather
        // than any earlier one.
        Dialog before = App.dialog();
        form.findViewById(R.id.sendstop).performClick();
        assertTrue(App.message(App.newDialog(before)).contains(form.getString(R.string.voiltok)));
        assertTrue(server.photos.get(4).length > 0);
    }

    /**
     * Runs the form's checks in order: no type gives the choseb dialog, a two-letter t0 sets a
     * field error, a full form asks to confirm, then the camera opens and a failed upload is
     * retried.
     */
    @Test
    public void aViolationIsCheckedSentAndItsPhotoUploaded() throws Exception {
        CctServer server = App.server();
        Addcompline form = violationForm();
        AutoCompleteTextView types = form.findViewById(R.id.ssp2);

        Dialog before = App.dialog();
        form.findViewById(R.id.sendstop).performClick();
        assertTrue(App.message(App.newDialog(before)).contains(form.getString(R.string.choseb)));
        App.click((AlertDialog) App.dialog(), AlertDialog.BUTTON_POSITIVE);
        // Idling after showDropDown lets the popup fill before setListSelection(1) picks the
        // second loaded type, Wrong parking.
        types.showDropDown();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        types.setListSelection(1);
        types.performCompletion();
        assertEquals("Wrong parking", types.getText().toString());
        // Typing replaces the picked completion, so the type sent from here on is Red light.
        App.type(types, "Red light");
        App.type(form.findViewById(R.id.t0), "Aq");
        form.findViewById(R.id.sendstop).performClick();
        // Two letters in t0 are too few: the send sets an error on t0 instead of showing a dialog.
        assertTrue(((EditText) form.findViewById(R.id.t0)).getError() != null);
        App.type(form.findViewById(R.id.t0), "Aqaba");
        App.type(form.findViewById(R.id.t1), "Port");
        App.type(form.findViewById(R.id.t2), "Center");
        App.type(form.findViewById(R.id.t3), "Corniche");
        before = App.dialog();
        form.findViewById(R.id.sendstop).performClick();
        // The positive button of the confirm dialog files the violation, after which the form asks
        // the camera for a photo.
        App.click((AlertDialog) App.newDialog(before), AlertDialog.BUTTON_POSITIVE);

        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        before = App.dialog();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // cct.uploads is pointed at a path the server lacks while the photo arrives, so the upload
        // fails with apierror; it is restored before the retry so the second upload can land.
        String uploads = System.getProperty("cct.uploads");
        System.setProperty("cct.uploads", uploads + "nowhere/");
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        AlertDialog failed = (AlertDialog) App.newDialog(before);
        System.setProperty("cct.uploads", uploads);
        assertTrue(App.message(failed).contains(form.getString(R.string.apierror)));
        App.click(failed, AlertDialog.BUTTON_POSITIVE);
        // Pressing Photo again starts a new capture; that result uploads to the restored path,
        // shows voiltok and leaves the bytes on the server under key 4.
        App.press(form, "Photo");
        camera = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        AlertDialog done = (AlertDialog) App.newDialog(failed);
        assertTrue(App.message(done).contains(form.getString(R.string.voiltok)));
        assertTrue(server.photos.get(4).length > 0);
        App.click(done, AlertDialog.BUTTON_POSITIVE);
        App.next(form, HomeTabes.class);

        // A fresh lookup counts the filed violation: CAR-2002's description now starts with 1 and
        // totals 100.0 JD.
        CarInfo again = lookUp("CAR-2002", CarInfo.class);
        assertTrue(text(again, R.id.pDescription).startsWith("1") && text(again, R.id.pDescription).contains("100.0 JD"));
    }
}
