/*
 * Covers the verifier side: the first-start intro, signing in through LoginVerifer, checking
 * booking codes on the Home tab and marking members on the Appcoin tab. signIn writes firstStarthq
 * false into preferences file q so the intro is skipped, then goes Splash, Login, LoginVerifer,
 * Verifyertabes. Tests pick tab 0 or 1 from there. Dialog answers are read by remembering the
 * dialog on screen, acting, then asking App.newDialog for the one shown after it, so an older
 * dialog is not mistaken for the answer.
 */
package com.ixnovo.iverifypermit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Helper.Appintro.MyIntro;
import com.ixnovo.iverifypermit.Views.Coin.Appcoin;
import com.ixnovo.iverifypermit.Views.Home.Home;
import com.ixnovo.iverifypermit.Views.Home.Verifyertabes;
import com.ixnovo.iverifypermit.Views.Login.Login;
import com.ixnovo.iverifypermit.Views.Login.LoginVerifer;
import com.ixnovo.iverifypermit.Views.Splash.Splash;
import com.ixnovo.iverifypermit.Views.Verifyfree.Verifyfree;

import net.wellenix.components.android.scanmrz.MrzScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(AppRunner.class)
public class VerifierTest {

    /**
     * Walks Splash to Login and presses Verifier, returning the LoginVerifer it opens. It does not
     * start the server, so every test calls App.server() first.
     */
    private static LoginVerifer verifierLogin() {
        Login login = App.next(Robolectric.buildActivity(Splash.class).setup().get(), Login.class);
        App.press(login, "Verifier");
        return App.next(login, LoginVerifer.class);
    }

    /** Signs in as a verifier who has seen the intro already. */
    static Verifyertabes signIn() {
        // Must be written before LoginVerifer starts. The first test shows that without it MyIntro
        // opens in front of the sign-in form.
        RuntimeEnvironment.getApplication().getSharedPreferences("q", Context.MODE_PRIVATE).edit().putBoolean("firstStarthq", false).commit();
        LoginVerifer screen = verifierLogin();
        App.type(screen.findViewById(R.id.user_nam), "lina");
        App.type(screen.findViewById(R.id.password), "check123");
        App.press(screen, "Sign in");
        return App.next(screen, Verifyertabes.class);
    }

    @Test
    public void introShowsOnTheFirstStartOnlyThenTheVerifierSignsIn() throws Exception {
        App.server();
        LoginVerifer first = verifierLogin();
        MyIntro intro = App.next(first, MyIntro.class);
        App.press(intro, "Next");
        App.press(intro, "Next");
        // The intro is still open after two presses of Next and finishes only on the third.
        assertTrue(!intro.isFinishing());
        App.press(intro, "Next");
        assertTrue(intro.isFinishing());

        // A second LoginVerifer opens no intro, because the first run cleared the flag. Verify
        // opens Verifyfree without anyone signing in.
        LoginVerifer again = verifierLogin();
        App.press(again, "Verify");
        App.next(again, Verifyfree.class);
        App.type(again.findViewById(R.id.user_nam), "lina");
        App.type(again.findViewById(R.id.password), "check123");
        App.press(again, "Sign in");
        App.next(again, Verifyertabes.class);
        assertTrue(App.prefs().getBoolean("isverifer", false));
    }

    /**
     * Remembers the current dialog before clicking verify so the answer can be told apart from it.
     * Returns the new dialog's message.
     */
    private static String check(Home home, String code) {
        Dialog before = App.dialog();
        App.type(home.findViewById(R.id.hex), code);
        home.findViewById(R.id.verifyhex).performClick();
        return App.message(App.newDialog(before));
    }

    /**
     * The cast relies on the verify button's background being a plain ColorDrawable.
     */
    private static int colour(Home home) {
        return ((ColorDrawable) home.findViewById(R.id.verifyhex).getBackground()).getColor();
    }

    @Test
    public void bookingCodesGiveTheirStatusAndBackLogsOut() throws Exception {
        App.server();
        Home home = App.tab(signIn(), 0, Home.class);
        assertEquals("Lina", ((TextView) home.findViewById(R.id.username)).getText().toString());
        // Four typed characters leave the button grey (#acacac) and five turn it green, so the
        // switch comes between four and five characters.
        App.type(home.findViewById(R.id.hex), "QR-T");
        assertEquals(Color.parseColor("#acacac"), colour(home));
        App.type(home.findViewById(R.id.hex), "QR-TO");
        assertEquals(Color.parseColor("#FF359D84"), colour(home));

        // Checks the same code twice. The first check marks the booking used by Lina, so the
        // second reports Used with her as verifier. The following codes cover a past event, a
        // future one, another organization's event, an unknown code and a blank one.
        String valid = check(home, "QR-TODAY-0001");
        assertTrue(valid, valid.contains("Valid"));
        String used = check(home, "QR-TODAY-0001");
        assertTrue(used.contains("Used") && used.contains("Verifier By Lina Khoury"));
        assertTrue(check(home, "QR-PAST-0002").contains("Expired"));
        assertTrue(check(home, "QR-LATER-0003").contains("Not yet"));
        assertTrue(check(home, "QR-OTHER-0005").contains("Wrong center"));
        assertTrue(check(home, "QR-NONE-9999").contains(home.getString(R.string.notfound)));
        // A code of only spaces gets invalidData, not notfound: the server trims the code and
        // answers 400 when it is empty.
        assertTrue(check(home, "      ").contains(home.getString(R.string.invalidData)));

        // App.scan feeds the code in place of a camera scan. QR-USED-0004 is already used, so the
        // dialog names its verifier.
        Dialog before = App.dialog();
        App.press(home, "Scan QR");
        App.scan(home, "QR-USED-0004");
        assertTrue(App.message(App.newDialog(before)).contains("Verifier By Lina Khoury"));

        // Back asks for confirmation. Its positive button signs out, removing the stored token,
        // and returns to Login.
        home.onBackPressed();
        App.click((AlertDialog) App.dialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(App.prefs().getString("token", null));
        App.next(home, Login.class);
    }

    @Test
    public void withoutLocationATypedCodeIsStillChecked() throws Exception {
        App.server();
        Verifyertabes tabs = signIn();
        // Location is denied after signing in and just before the check, so the typed code is
        // checked with no location permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(check(App.tab(tabs, 0, Home.class), "QR-TODAY-0001").contains("Valid"));
    }

    @Test
    public void theMrzScannerRefusesThePlaceholderKey() throws Exception {
        App.server();
        Home home = App.tab(signIn(), 0, Home.class);
        // The MRZ button's parent shows no text other than Scan MRZ.
        assertEquals(Arrays.asList("Scan MRZ"), App.texts((View) home.findViewById(R.id.qrferifyp).getParent()));
        home.findViewById(R.id.qrferifyp).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Home starts the scanner for a result with request code 20.
        assertEquals(20, started.requestCode);
        // The scanner is opened with the intent Home sent. It shows a refusal dialog, and
        // confirming it finishes the scanner with RESULT_CANCELED. Handing that result back to
        // Home has no assertion, so the test passes as long as Home takes the cancel without
        // throwing.
        MrzScanActivity scanner = App.open(MrzScanActivity.class, started.intent);
        AlertDialog refused = (AlertDialog) App.dialog();
        assertTrue(App.message(refused).contains("License key refused"));
        App.click(refused, AlertDialog.BUTTON_POSITIVE);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
        shadowOf(home).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void typeButtonsWaitForEventsThatFailedToLoad() throws Exception {
        App.server();
        Verifyertabes tabs = signIn();
        // Replacing the stored token after sign-in makes the next calls unauthorised: the server
        // answers 401 to an unknown bearer token. The members tab's load therefore fails with
        // apierror.
        App.session(true, "expired");
        Dialog before = App.dialog();
        Appcoin members = App.tab(tabs, 1, Appcoin.class);
        assertTrue(App.message(App.newDialog(before)).contains(members.getString(R.string.apierror)));
        // Pressing a type button when no events were loaded must leave the progress bar hidden
        // rather than spinning.
        App.press(members, "Fajr");
        assertEquals(View.GONE, members.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void membersOfAnEventAreCountedAndMarkedOnce() throws Exception {
        App.server();
        Appcoin members = App.tab(signIn(), 1, Appcoin.class);
        Spinner events = members.findViewById(R.id.centers);
        ListView list = members.findViewById(R.id.glist);
        TextView counts = members.findViewById(R.id.atte);
        // Waits for both the member list and the counts line, which the server answers from
        // separate calls (getmember and attended).
        App.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 && counts.getText().length() > 0);
        // The spinner lists the five events of the verifier's organization, with Morning tour
        // selected first.
        assertEquals(5, events.getAdapter().getCount());
        assertEquals("Morning tour", events.getSelectedItem());
        // The counts come from the attended call: one booking with a verifier, two bookings in all
        // and twenty seats.
        assertEquals("   Attended : 1   Booked : 2   Seats : 20", counts.getText().toString());

        Dialog before = App.dialog();
        Object shown = list.getAdapter();
        // Tapping a member opens a confirmation naming them. Its positive button marks the
        // attendance and shows attendedok.
        App.tapRow(list, 0);
        AlertDialog ask = (AlertDialog) App.newDialog(before);
        assertTrue(App.message(ask).contains("Sara Haddad"));
        App.click(ask, AlertDialog.BUTTON_POSITIVE);
        Dialog answer = App.newDialog(ask);
        assertTrue(App.message(answer).contains(members.getString(R.string.attendedok)));
        // The list must be rebuilt with a new adapter and Attended must rise to 2 before the same
        // row is tapped again.
        App.await(() -> list.getAdapter() != shown && counts.getText().toString().contains("Attended : 2"));
        App.tapRow(list, 0);
        // A second tap on the member already marked opens no new dialog, so the answer is still
        // the current one.
        assertTrue(App.dialog() == answer);

        members.onBackPressed();
        App.click((AlertDialog) App.dialog(), AlertDialog.BUTTON_POSITIVE);
        assertNull(App.prefs().getString("token", null));
        App.next(members, Login.class);
    }
}
