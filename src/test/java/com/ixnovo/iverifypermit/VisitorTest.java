/*
 * Covers the visitor side against the server from App.server(). It lists visits by center and type
 * and books one, then uses the booking history's QR dialog to share and cancel. It also registers
 * through Desplayname with the SMS code, changes a first-time password and resets a forgotten one.
 * The row helpers find list positions by reading the adapter's items rather than by fixed indexes.
 * SMS codes are read from server.sms, so no code is fixed in the test.
 */
package com.ixnovo.iverifypermit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.ixnovo.iverifypermit.Models.VisitHstory.Item;
import com.ixnovo.iverifypermit.Views.Complin.Complaine;
import com.ixnovo.iverifypermit.Views.Forgetpass.Forgetpassword;
import com.ixnovo.iverifypermit.Views.Forgetpass.Resetpassword;
import com.ixnovo.iverifypermit.Views.Forgetpass.Verifymobilereset;
import com.ixnovo.iverifypermit.Views.History.Historyverify;
import com.ixnovo.iverifypermit.Views.Home.HomeTabes;
import com.ixnovo.iverifypermit.Views.Login.Login;
import com.ixnovo.iverifypermit.Views.Register.Desplayname;
import com.ixnovo.iverifypermit.Views.Splash.Splash;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.CctServer;

@RunWith(AppRunner.class)
public class VisitorTest {

    /** The position of the first row the test accepts. */
    private static <T> int row(ListView list, Predicate<T> wanted) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (wanted.test((T) list.getAdapter().getItem(i))) return i;
        }
        throw new AssertionError("no such row");
    }

    /**
     * Visit rows are Models.Visitor.Item objects, matched by event name.
     */
    private static int row(ListView list, String name) {
        return VisitorTest.<com.ixnovo.iverifypermit.Models.Visitor.Item>row(list, visit -> visit.name.equals(name));
    }

    @Test
    public void visitsListByCenterAndTypeAndABookingReachesTheHistory() throws Exception {
        App.server();
        HomeTabes home = App.signIn("sara@example.com", "visit123", HomeTabes.class);
        Complaine visits = App.tab(home, 0, Complaine.class);
        ListView list = visits.findViewById(R.id.glist);
        Spinner centers = visits.findViewById(R.id.centers), types = visits.findViewById(R.id.types);
        // Five visits for the first center with all types, before any type filter is chosen.
        App.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        assertEquals("North Center", centers.getSelectedItem());
        List<String> mine = App.texts(list.getAdapter().getView(row(list, "Morning tour"), null, list));
        List<String> free = App.texts(list.getAdapter().getView(row(list, "Family tour"), null, list));
        // Sara has already booked Morning tour, so its row shows Booked and not Book. Family tour
        // is unbooked and shows the reverse. The server sets isBooked when one of the event's
        // bookings is the caller's.
        assertTrue(mine.contains("Booked") && !mine.contains("Book") && free.contains("Book") && !free.contains("Booked"));

        // Position 2 of the types spinner is Workshop. The wait checks both the selection and the
        // refilled list of two.
        types.setSelection(2);
        App.await(() -> list.getAdapter().getCount() == 2 && "Workshop".equals(types.getSelectedItem()));
        Dialog before = App.dialog();
        App.tapRow(list, row(list, "Calligraphy workshop"));
        AlertDialog full = (AlertDialog) App.newDialog(before);
        // Confirming a booking of the full workshop gets the server's No seats left error in a
        // further dialog. The server refuses once bookings reach the seat count.
        App.click(full, AlertDialog.BUTTON_POSITIVE);
        assertTrue(App.message(App.newDialog(full)).contains("No seats left"));

        // Back to all types and five rows, then booking the free Family tour succeeds with bookok.
        types.setSelection(0);
        App.await(() -> list.getAdapter().getCount() == 5);
        before = App.dialog();
        App.tapRow(list, row(list, "Family tour"));
        AlertDialog ask = (AlertDialog) App.newDialog(before);
        App.click(ask, AlertDialog.BUTTON_POSITIVE);
        assertTrue(App.message(App.newDialog(ask)).contains(visits.getString(R.string.bookok)));

        Historyverify history = App.tab(home, 1, Historyverify.class);
        ListView booked = history.findViewById(R.id.glist);
        // Sara had four bookings; the new one makes five.
        App.await(() -> booked.getAdapter() != null && booked.getAdapter().getCount() == 5);
    }

    /**
     * History rows are models of VisitHstory.Item, matched by QR code.
     */
    private static int booking(ListView list, String qr) {
        return VisitorTest.<Item>row(list, item -> item.qrCode.equals(qr));
    }

    @Test
    public void historyShowsTheQrSharesItAndCancelsABooking() throws Exception {
        App.server();
        HomeTabes home = App.signIn("sara@example.com", "visit123", HomeTabes.class);
        Historyverify history = App.tab(home, 1, Historyverify.class);
        ListView list = history.findViewById(R.id.glist);
        App.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);

        // QR-PAST-0002 belongs to a past event, so its dialog hides the cancel button.
        App.tapRow(list, booking(list, "QR-PAST-0002"));
        Dialog qr = App.newDialog(null);
        assertTrue(App.message(qr).contains("QR-PAST-0002"));
        assertEquals(View.GONE, qr.findViewById(R.id.cancel).getVisibility());
        // Share starts a chooser that wraps the share intent. Its text holds the code, and its
        // image stream is a content URI under the app's package authority.
        qr.findViewById(R.id.share_).performClick();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("QR-PAST-0002"));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixnovo.iverifypermit", image.getAuthority());

        // QR-LATER-0003 is for a future event, which the server lets be cancelled. It refuses only
        // past or used bookings, so the list drops to three.
        App.tapRow(list, booking(list, "QR-LATER-0003"));
        Dialog later = App.newDialog(qr);
        later.findViewById(R.id.cancel).performClick();
        assertTrue(App.message(App.newDialog(later)).contains(history.getString(R.string.cancelesuc)));
        App.await(() -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void anAccountMadeInDesplaynameCanSignIn() throws Exception {
        CctServer server = App.server();
        Login login = App.next(Robolectric.buildActivity(Splash.class).setup().get(), Login.class);
        App.press(login, "Register");
        Desplayname form = App.next(login, Desplayname.class);
        // Waits for the centers spinner, which the centers call fills, before typing.
        App.await(() -> ((Spinner) form.findViewById(R.id.centers)).getAdapter() != null);
        App.type(form.findViewById(R.id.fname), "Huda");
        App.type(form.findViewById(R.id.lname), "Salem");
        App.type(form.findViewById(R.id.email), "huda@example.com");
        App.type(form.findViewById(R.id.mobile), "790000111");
        App.type(form.findViewById(R.id.password), "pass999");
        App.type(form.findViewById(R.id.password2), "pass999");
        // Register first has the server send a code to the mobile. The code went to +962 plus the
        // typed number, the key read from server.sms below.
        App.press(form, "Register");
        AlertDialog code = (AlertDialog) App.newDialog(null);
        // The code dialog's EditText takes the code. Confirming it verifies the mobile, which the
        // server requires before it creates the account, and registered is shown.
        App.type(App.find(code.getWindow().getDecorView(), EditText.class), server.sms.get("+962790000111"));
        App.click(code, AlertDialog.BUTTON_POSITIVE);
        AlertDialog done = (AlertDialog) App.newDialog(code);
        assertTrue(App.message(done).contains(form.getString(R.string.registered)));
        App.click(done, AlertDialog.BUTTON_POSITIVE);
        assertTrue(form.isFinishing());
        // Signing in with the new email and password shows the account was stored on the server.
        App.signIn("huda@example.com", "pass999", HomeTabes.class);
    }

    @Test
    public void changingThePasswordChecksTheRepeatThenSignsInWithTheNewOne() throws Exception {
        App.server();
        // Sign-in with this account leads to Resetpassword. A repeat that differs is caught on the
        // device with notmatch on the repeat field, before any request.
        Resetpassword reset = App.signIn("omar@example.com", "temp123", Resetpassword.class);
        App.type(reset.findViewById(R.id.pass), "fresh456");
        App.type(reset.findViewById(R.id.npass), "fresh457");
        App.press(reset, "Change password");
        assertEquals(reset.getString(R.string.notmatch), ((EditText) reset.findViewById(R.id.npass)).getError().toString());
        // With matching fields the change goes through and the app moves on to HomeTabes. The next
        // sign-in then needs the new password.
        App.type(reset.findViewById(R.id.npass), "fresh456");
        App.press(reset, "Change password");
        App.next(reset, HomeTabes.class);
        App.signIn("omar@example.com", "fresh456", HomeTabes.class);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToTheMobile() throws Exception {
        CctServer server = App.server();
        // Robolectric's MediaPlayer shadow needs media info for each data source it is given. This
        // supplies empty info for any source used during the flow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Login login = App.next(Robolectric.buildActivity(Splash.class).setup().get(), Login.class);
        App.press(login, "Forgot password");
        Forgetpassword forget = App.next(login, Forgetpassword.class);
        EditText mobile = forget.findViewById(R.id.phone_number_edt);
        // Two digits fail the local mobile check with nobilev, without a request.
        App.type(mobile, "79");
        forget.findViewById(R.id.getverify).performClick();
        assertEquals(forget.getString(R.string.nobilev), mobile.getError().toString());
        // A well-formed number that no user has gets notfound in a dialog. The server answers 404
        // when no user has that mobile.
        App.type(mobile, "790000000");
        forget.findViewById(R.id.getverify).performClick();
        assertTrue(App.message(App.newDialog(null)).contains(forget.getString(R.string.notfound)));

        // This number is Sara's, who signs in at the end. The server sends a reset code to
        // +962791234567.
        App.type(mobile, "791234567");
        forget.findViewById(R.id.getverify).performClick();
        Verifymobilereset pin = App.next(forget, Verifymobilereset.class);
        // Keypad buttons indexed by digit, so each character of the sent code maps to keys[digit -
        // '0']. The server's codes are six digits, and entering them opens Resetpassword.
        int[] keys = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char digit : server.sms.get("+962791234567").toCharArray()) {
            pin.findViewById(keys[digit - '0']).performClick();
        }
        Resetpassword reset = App.next(pin, Resetpassword.class);
        App.type(reset.findViewById(R.id.pass), "again789");
        App.type(reset.findViewById(R.id.npass), "again789");
        App.press(reset, "Change password");
        App.next(reset, HomeTabes.class);
        // The new password works even though Sara's old one was never typed: the pending reset
        // code served as the old password.
        App.signIn("sara@example.com", "again789", HomeTabes.class);
    }
}
