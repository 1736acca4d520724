/*
 * Drives the visitor's sign-in path in Robolectric under AppRunner. Each test starts the server
 * with App.server(), builds Splash and follows the screen it leads to. It then types into form
 * fields and presses buttons by their labels. The helpers fromSplash and login wrap that start, so
 * each test begins on a fresh screen. Where Splash goes depends on the session and the
 * isFirstTimeLogin flag kept in App.prefs().
 */
package com.ixnovo.iverifypermit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.ixnovo.iverifypermit.Views.Forgetpass.Resetpassword;
import com.ixnovo.iverifypermit.Views.History.Historyverify;
import com.ixnovo.iverifypermit.Views.Home.HomeTabes;
import com.ixnovo.iverifypermit.Views.Home.Verifyertabes;
import com.ixnovo.iverifypermit.Views.Login.Login;
import com.ixnovo.iverifypermit.Views.Login.LoginVerifer;
import com.ixnovo.iverifypermit.Views.Register.Desplayname;
import com.ixnovo.iverifypermit.Views.Splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppRunner.class)
public class SignInTest {

    /**
     * Builds and sets up a new Splash on each call, so the route it takes reflects whatever
     * session was stored just before the call. The expected class is passed to App.next along with
     * the Splash.
     */
    private Activity fromSplash(Class<? extends Activity> expected) {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        return App.next(splash, expected);
    }

    @Test
    public void splashRoutesByTheStoredSession() throws Exception {
        App.server();
        fromSplash(Login.class);
        // With no session, Splash leads to Login. A session flagged true leads to the verifier
        // tabs and one flagged false to the visitor tabs.
        App.session(true, "t1");
        fromSplash(Verifyertabes.class);
        App.session(false, "t2");
        fromSplash(HomeTabes.class);
        // Writing isFirstTimeLogin false on top of the visitor session sends Splash back to Login,
        // so that flag takes part in the routing as well as the session.
        App.prefs().edit().putBoolean("isFirstTimeLogin", false).commit();
        fromSplash(Login.class);
    }

    /**
     * Starts the server and a fresh Login, fills both fields and presses Sign in without waiting
     * for the outcome. Each caller checks the field error, dialog or next screen itself.
     */
    private Login login(String email, String password) throws Exception {
        App.server();
        Login login = (Login) fromSplash(Login.class);
        App.type(login.findViewById(R.id.email), email);
        App.type(login.findViewById(R.id.password), password);
        App.press(login, "Sign in");
        return login;
    }

    @Test
    public void visitorSignsInAndSeesTheBookingHistory() throws Exception {
        App.server();
        HomeTabes home = App.signIn("sara@example.com", "visit123", HomeTabes.class);
        // The default of true makes this check fail if sign-in never wrote isverifer, not only if
        // it wrote true.
        assertFalse(App.prefs().getBoolean("isverifer", true));
        assertEquals("Sara Haddad", App.prefs().getString("name", null));
        // Tab 0 is selected first so its tag can be compared after App.tab moves to tab 1, proving
        // the host really switched.
        home.getTabHost().setCurrentTab(0);
        String visits = home.getTabHost().getCurrentTabTag();
        Historyverify history = App.tab(home, 1, Historyverify.class);
        assertNotEquals(visits, home.getTabHost().getCurrentTabTag());
        ListView list = history.findViewById(R.id.glist);
        // The history list fills after the screen is up, so the test polls until an adapter exists
        // and holds Sara's four bookings.
        App.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
    }

    @Test
    public void malformedEmailShowsItsError() throws Exception {
        Login login = login("not-an-email", "visit123");
        // The email format is checked on the device: the field carries the Invalid_email error and
        // no activity is started.
        assertEquals(login.getString(R.string.Invalid_email), ((EditText) login.findViewById(R.id.email)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheDialog() throws Exception {
        Login login = login("sara@example.com", "nope");
        // The rejected password is reported in a dialog whose message contains
        // errorpassorusername.
        assertTrue(App.message(App.newDialog(null)).contains(login.getString(R.string.errorpassorusername)));
    }

    @Test
    public void accountThatMustChangeItsPasswordGoesToResetpassword() throws Exception {
        // This account signs in on to Resetpassword, which receives the typed password as its pass
        // extra.
        Login login = login("omar@example.com", "temp123");
        Resetpassword reset = App.next(login, Resetpassword.class);
        assertEquals("temp123", reset.getIntent().getStringExtra("pass"));
    }

    @Test
    public void registerAndVerifyButtonsOpenTheirScreens() throws Exception {
        App.server();
        Login login = (Login) fromSplash(Login.class);
        // Both buttons are pressed on the same Login without going back, so each App.next checks
        // the screen opened by the press just before it.
        App.press(login, "Register");
        App.next(login, Desplayname.class);
        App.press(login, "Verifier");
        App.next(login, LoginVerifer.class);
    }
}
