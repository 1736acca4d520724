/*
 * Checks small rules one at a time: how SplitDateTime splits a timestamp and writes a 12-hour
 * time, the status labels and colours three list adapters give their rows, what phone numbers
 * Forgetpassword and email addresses Login let through, and the Authorization header
 * AuthenticationInterceptor writes. The adapters run on a bare Activity with null convertView and
 * parent, so each getView inflates a fresh row. The two screen tests call App.server() first, so a
 * request sent after a passing check gets an answer dialog that App.newDialog can wait for.
 */
package com.ixnovo.iverifypermit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Helper.SplitDateTime;
import com.ixnovo.iverifypermit.Models.FIRFI.History;
import com.ixnovo.iverifypermit.Models.FIRFI.ViolationTypeViewModel;
import com.ixnovo.iverifypermit.Servece.AuthenticationInterceptor;
import com.ixnovo.iverifypermit.Views.Complin.Complinadpter;
import com.ixnovo.iverifypermit.Views.Complin.Complinadpter1;
import com.ixnovo.iverifypermit.Views.Forgetpass.Forgetpassword;
import com.ixnovo.iverifypermit.Views.History.Historyadpter;
import com.ixnovo.iverifypermit.Views.Login.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * AppRunner supplies the shared server and the settings that the Forgetpassword and Login checks
 * send their requests to.
 */
@RunWith(AppRunner.class)
public class RulesTest {

    @Test
    public void splitDateTimeSplitsAndFormatsTheTime() {
        SplitDateTime morning = new SplitDateTime("2026-12-17T09:05:00");
        assertEquals("2026-12-17", morning.getDate());
        assertEquals("09:05 AM", morning.getTime());
        assertEquals("09:30 PM", new SplitDateTime("2026-12-17T21:30:00Z").getTime());
        assertEquals("later", new SplitDateTime("2026-12-17 later").getTime());
    }

    /**
     * A date with no time part is expected to make the constructor throw NoSuchElementException.
     */
    @Test(expected = NoSuchElementException.class)
    public void splitDateTimeNeedsADateAndATime() {
        new SplitDateTime("2026-12-17");
    }

    /**
     * Created but not resumed, this Activity is context enough for the adapters to inflate rows.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).create().get();
    }

    /**
     * The expected colour goes through Color.parseColor so both sides of the comparison are ARGB
     * ints.
     */
    private static void status(TextView view, String text, String colour) {
        assertEquals(text, view.getText().toString());
        assertEquals(Color.parseColor(colour), view.getCurrentTextColor());
    }

    /**
     * Codes 0, 1, 2 and 4 map to Valid, Expired, Not yet and Used; code 3, at index 4, leaves only
     * the Status prefix with its two spaces. Only the booked row, code 2, shows cancelq and hides
     * buttonOk, and row 0 does the opposite.
     */
    @Test
    public void visitRowsLabelAndColourTheirStatus() {
        Activity activity = activity();
        ArrayList<com.ixnovo.iverifypermit.Models.Visitor.Item> visits = new ArrayList<>();
        for (int code : new int[]{0, 1, 2, 4, 3}) {
            com.ixnovo.iverifypermit.Models.Visitor.Item item = new com.ixnovo.iverifypermit.Models.Visitor.Item();
            item.date = "2026-12-17T00:00:00";
            item.status = code;
            item.isBooked = code == 2;
            visits.add(item);
        }
        Complinadpter adapter = new Complinadpter(activity, visits);
        String[][] expected = {{"Valid", "#ffa31a"}, {"Expired", "#ff0000"}, {"Not yet", "#009900"}, {"Used", "#009900"}};
        for (int i = 0; i < expected.length; i++) {
            status(adapter.getView(i, null, null).findViewById(R.id.st), "Status  " + expected[i][0], expected[i][1]);
        }
        assertEquals("Status  ", ((TextView) adapter.getView(4, null, null).findViewById(R.id.st)).getText().toString());
        assertEquals(android.view.View.VISIBLE, adapter.getView(2, null, null).findViewById(R.id.cancelq).getVisibility());
        assertEquals(android.view.View.GONE, adapter.getView(2, null, null).findViewById(R.id.buttonOk).getVisibility());
        assertEquals(android.view.View.VISIBLE, adapter.getView(0, null, null).findViewById(R.id.buttonOk).getVisibility());
        assertEquals(android.view.View.GONE, adapter.getView(0, null, null).findViewById(R.id.cancelq).getVisibility());
    }

    /**
     * History rows say Pending where visit rows say Valid and use a Status colon prefix; code 3
     * leaves the field empty rather than showing the bare prefix.
     */
    @Test
    public void historyRowsLabelAndColourTheirStatus() {
        Activity activity = activity();
        ArrayList<com.ixnovo.iverifypermit.Models.VisitHstory.Item> items = new ArrayList<>();
        for (int code : new int[]{0, 1, 2, 4, 3}) {
            com.ixnovo.iverifypermit.Models.VisitHstory.Item item = new com.ixnovo.iverifypermit.Models.VisitHstory.Item();
            item.dateTime = "2026-12-17T10:00:00";
            item.status = code;
            items.add(item);
        }
        Historyadpter adapter = new Historyadpter(activity, items);
        String[][] expected = {{"Pending", "#ffa31a"}, {"Expired", "#ff0000"}, {"Not yet", "#009900"}, {"Used", "#009900"}};
        for (int i = 0; i < expected.length; i++) {
            status(adapter.getView(i, null, null).findViewById(R.id.status), "Status : " + expected[i][0], expected[i][1]);
        }
        assertEquals("", ((TextView) adapter.getView(4, null, null).findViewById(R.id.status)).getText().toString());
    }

    /**
     * A violation row hides both buttons.
     */
    @Test
    public void violationRowsLabelTheirReviewState() {
        History history = new History();
        history.dateTime = "2026-12-17T10:00:00";
        history.violationTypeViewModel = new ViolationTypeViewModel();
        Complinadpter1 adapter = new Complinadpter1(activity(), new ArrayList<>(Arrays.asList(history)));
        android.view.View row = adapter.getView(0, null, null);
        TextView title = row.findViewById(R.id.title);
        assertEquals(android.view.View.GONE, row.findViewById(R.id.buttonOk).getVisibility());
        assertEquals(android.view.View.GONE, row.findViewById(R.id.cancelq).getVisibility());
        // statusText returns the label and also recolours the row's title: after 0 it is orange,
        // and after -1 it is red with no new getView in between.
        assertEquals("Pending", adapter.statusText(0));
        assertEquals(Color.parseColor("#ffa31a"), title.getCurrentTextColor());
        assertEquals("Accepted", adapter.statusText(1));
        assertEquals("Rejected", adapter.statusText(-1));
        assertEquals(Color.parseColor("#ff0000"), title.getCurrentTextColor());
    }

    /**
     * An eleven-digit number sets the nobilev error on the field; a ten-digit one sets none and
     * brings the server's answer dialog.
     */
    @Test
    public void forgetpasswordTakesTenToFourteenCharactersWithTheCountryCode() throws Exception {
        App.server();
        Forgetpassword forget = App.open(Forgetpassword.class, new Intent());
        EditText mobile = forget.findViewById(R.id.phone_number_edt);
        App.type(mobile, "79123456789");
        forget.findViewById(R.id.getverify).performClick();
        assertEquals(forget.getString(R.string.nobilev), mobile.getError().toString());
        App.type(mobile, "7912345678");
        // The error stays on the field until cleared, so without this the assertNull below would
        // see the earlier one.
        mobile.setError(null);
        forget.findViewById(R.id.getverify).performClick();
        assertNull(mobile.getError());
        // The answer dialog found here is the one the next wait must pass over.
        Dialog answer = App.newDialog(null);
        App.type(mobile, "791234");
        forget.findViewById(R.id.getverify).performClick();
        assertNull(mobile.getError());
        App.newDialog(answer);
    }

    /**
     * Addresses with no dot in the domain, with a space, or with a dot right after the at sign get
     * Invalid_email; dots, underscores, hyphens, digits and capitals pass.
     */
    @Test
    public void loginTakesAnAddressWithADottedDomain() throws Exception {
        App.server();
        Login login = App.open(Login.class, new Intent());
        EditText email = login.findViewById(R.id.email);
        for (String address : new String[]{"sara@example", "sara example.com", "sara@.com"}) {
            App.type(email, address);
            App.press(login, "Sign in");
            assertEquals(address, login.getString(R.string.Invalid_email), email.getError().toString());
        }
        Dialog answer = null;
        for (String address : new String[]{"s.a_r-a9@mail.com", "Sara@Mail-2.example.co"}) {
            App.type(email, address);
            App.press(login, "Sign in");
            assertNull(address, email.getError());
            // Each passing address brings a new dialog, and chaining answer makes the second wait
            // skip the first one.
            answer = App.newDialog(answer);
        }
    }

    /**
     * The second interceptor records the request as AuthenticationInterceptor passed it on and
     * answers 200 itself, so no network is used.
     */
    @Test
    public void theInterceptorReplacesTheAuthorizationHeaderWithTheStoredToken() throws Exception {
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AuthenticationInterceptor(RuntimeEnvironment.getApplication()))
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(null, "")).build();
                }).build();
        Request request = new Request.Builder().url("http://127.0.0.1/").header("Authorization", "old").build();
        client.newCall(request).execute();
        // A single header shows the old value was replaced, not added to: before App.session it is
        // bearer alone, and after tok-1 is stored in CCTTraffc the same client sends bearer tok-1.
        assertEquals(Arrays.asList("bearer"), sent[0].headers("Authorization"));
        App.session(true, "tok-1");
        client.newCall(request).execute();
        assertEquals(Arrays.asList("bearer tok-1"), sent[0].headers("Authorization"));
    }
}
