package com.ixnovo.iverifypermit;

import android.app.Activity;
import android.content.Intent;

import com.ixnovo.iverifypermit.Views.Splash.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host would: the server stand-in, the settings that point at it, Splash,
 * its two seconds, and the screen it lands on, printed with its visible texts.
 * Run it with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        App.server();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent[] next = new Intent[1];
        App.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Activity screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + App.screen(screen));
    }
}
