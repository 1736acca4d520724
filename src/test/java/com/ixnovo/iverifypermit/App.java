package com.ixnovo.iverifypermit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.CctServer;

/** Does the host's part for the tests: the server stand-in, the settings that point at it, waiting and driving screens. */
public final class App {
    /** The server stand-in that AppRunner started, set back to its seed; the permissions the app asks for are granted. */
    public static CctServer server() throws Exception {
        CctServer server = (CctServer) System.getProperties().get(CctServer.class.getName());
        server.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out" + (dialog() == null ? "" : ", last dialog: " + message(dialog())));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void session(boolean verifier, String token) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("CCTTraffc", Context.MODE_PRIVATE).edit();
        editor.putString("token", token).putBoolean("isverifer", verifier).putBoolean("isFirstTimeLogin", true).commit();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CCTTraffc", Context.MODE_PRIVATE);
    }

    /** Waits for the activity to start the next screen of the app and builds that screen as the system would; intents for other apps are passed over. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        await(() -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        if (!next[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog other than before, and other than a progress dialog, to show, and returns it. */
    public static Dialog newDialog(Dialog before) {
        await(() -> dialog() != null && dialog() != before && !(dialog() instanceof ProgressDialog) && dialog().isShowing());
        return dialog();
    }

    /** The title, message and visible texts of a dialog. */
    public static String message(Dialog dialog) {
        String text = String.join("\n", texts(dialog.getWindow().getDecorView()));
        if (dialog instanceof AlertDialog) {
            text = shadowOf((AlertDialog) dialog).getTitle() + "\n" + shadowOf((AlertDialog) dialog).getMessage() + "\n" + text;
        }
        return text;
    }

    /** Builds the activity of a tab as the TabHost starts it, from the tab's intent. */
    public static <T extends Activity> T tab(TabActivity host, int index, Class<T> type) {
        host.getTabHost().setCurrentTab(index);
        Intent intent = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        if (!intent.getComponent().getClassName().equals(type.getName())) throw new AssertionError("tab holds " + intent.getComponent());
        return open(type, intent);
    }

    public static void click(AlertDialog dialog, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    public static String screen(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    /** Signs in through Splash and Login as a user would, and returns the screen that opens. */
    public static <T extends Activity> T signIn(String user, String password, Class<T> lands) {
        prefs().edit().clear().commit();
        Activity splash = Robolectric.buildActivity(com.ixnovo.iverifypermit.Views.Splash.Splash.class).setup().get();
        com.ixnovo.iverifypermit.Views.Login.Login login = next(splash, com.ixnovo.iverifypermit.Views.Login.Login.class);
        type(login.findViewById(R.id.email), user);
        type(login.findViewById(R.id.password), password);
        press(login, "Sign in");
        return next(login, lands);
    }

    /** Clicks the view that shows this text. */
    public static void press(Activity activity, String text) {
        press(activity.getWindow().getDecorView(), text);
    }

    public static void press(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) throw new AssertionError("no " + text);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type in the tree. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of a list as the ListView would. */
    public static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the ZXing scan that the activity started with the scanned text. */
    public static void scan(Activity activity, String text) {
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    public static void type(View field, String text) {
        ((TextView) field).setText(text);
    }
}
