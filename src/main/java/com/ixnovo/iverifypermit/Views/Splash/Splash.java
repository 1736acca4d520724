/*
 * Shows the splash layout, waits about two seconds on a background thread, then opens
 * Verifyertabes, HomeTabes or Login according to flags stored in a private SharedPreferences file.
 * onCreate opens the preferences before thred() starts the thread, because the routing reads them.
 * Every branch calls finish, so the splash screen is not left on the back stack.
 */
package com.ixnovo.iverifypermit.Views.Splash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Views.Home.HomeTabes;
import com.ixnovo.iverifypermit.Views.Home.Verifyertabes;
import com.ixnovo.iverifypermit.Views.Login.Login;

public class Splash extends Activity {


    SharedPreferences prefs;

    /**
     * The preferences file whose "token", "isFirstTimeLogin" and "isverifer" entries decide where
     * the splash screen goes.
     */
    public static final String MY_PREFS_NAME = "CCTTraffc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_splash);
        // This must be assigned before thred() runs, because the thread's finally block reads
        // prefs.
        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        thred();
    }




    Thread splash;


    public void thred(){
        splash = new Thread(new Runnable() {
            public void run() {
                try {
                    // The interrupt is swallowed and the routing sits in finally, so an
                    // interruption only shortens the wait and the next screen still opens.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {

                } finally {


                    // No token opens Login, and so does a token whose isFirstTimeLogin is false, so
                    // that signing in leads to Resetpassword. With a token, missing isFirstTimeLogin
                    // and isverifer flags both count as true, which opens Verifyertabes.
                    if (prefs.getString("token", null) != null) {
                        if (prefs.getBoolean("isFirstTimeLogin", true)) {
                            if (prefs.getBoolean("isverifer", true)) {
                                Intent iv = new Intent(Splash.this, Verifyertabes.class);
                                startActivity(iv);
                                // Finishing removes the splash screen, so pressing back from the
                                // next screen does not return to it.
                                finish();
                            } else {
                                Intent ih = new Intent(Splash.this, HomeTabes.class);
                                startActivity(ih);
                                finish();
                            }

                        } else {
                            Intent in = new Intent(Splash.this, Login.class);
                            startActivity(in);
                            finish();
                        }


                    } else {
                        Intent in = new Intent(Splash.this, Login.class);
                        startActivity(in);
                        finish();
                    }

                }
            }
        });

        splash.start();
    }


}
