/*
 * Signs a user in with email and password, then sends them on according to the reply. onCreate
 * binds the two fields, records the device's time-zone offset and may ask for coarse location. The
 * login button handler checks for a network and the email format, then loginWith posts the
 * credentials and offset through CCTAPIBase. A successful reply is saved into the shared
 * "CCTTraffc" preferences before the user goes to Resetpassword or HomeTabes; other buttons open
 * registration, the verifier login or password recovery.
 */
package com.ixnovo.iverifypermit.Views.Login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.ixnovo.iverifypermit.Models.Login.LoginRequist;
import com.ixnovo.iverifypermit.Models.Login.LoginRespons;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Forgetpass.Forgetpassword;
import com.ixnovo.iverifypermit.Views.Forgetpass.Resetpassword;
import com.ixnovo.iverifypermit.Views.Home.HomeTabes;
import com.ixnovo.iverifypermit.Views.Register.Desplayname;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Login extends Activity {
    EditText user_name,password;
    /**
     * Minutes between local time and UTC as java.util.Date reports them, set in onCreate and sent
     * with each login; for a device at UTC+3 it holds -180.
     */
    int Offset;
    CCTAPIBase base=new CCTAPIBase(this);
    /**
     * Progress dialog of the login in flight; loginWith replaces it on each call and both
     * callbacks dismiss it.
     */
    ProgressDialog progDialog = null;
    /**
     * Last dialog shown by CCTDialog, kept in a field so its OK listener can reach and dismiss it.
     */
    public AlertDialog responsDialog = null;
    /**
     * File the login result is written to; LoginVerifer uses the same name, so whichever screen
     * logs in last overwrites the shared keys.
     */
    public static final String MY_PREFS_NAME = "CCTTraffc";
    SharedPreferences prefs;
    Boolean isFirstStart;
    SharedPreferences introPrefs;
    public static final String INTRO_PREFS_NAME= "q";
    private static final int REQUEST_LOCATION_PERMISSION = 200;
    /**
     * Set only from the permission callback, and true only when the first result is a grant.
     */
    private boolean locationPermissionGranted = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured fonts to views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    public boolean dispatchTouchEvent( MotionEvent event ) {
        // Hide the soft keyboard on any touch
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case REQUEST_LOCATION_PERMISSION:
                // An empty result array, which Android delivers when the request is interrupted,
                // counts as denied.
                locationPermissionGranted  = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login);
         user_name= findViewById(R.id.email);
        password= findViewById(R.id.password);

        prefs = Login.this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        introPrefs = Login.this.getSharedPreferences(INTRO_PREFS_NAME, MODE_PRIVATE);
        Date date = new Date();
        System.out.println("Current time-zone offset is : " + date.getTimezoneOffset());
        Offset=date.getTimezoneOffset();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // This is false on the first request and after "don't ask again", and true
                    // after a plain denial, so the system dialog is requested only in those first
                    // cases and not after one ordinary refusal.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {

                        this.requestPermissions(
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}
                                , REQUEST_LOCATION_PERMISSION);
                    }
                }
            }
        }
    }
    public void login(View view){
        ConnectivityManager cm =(ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only a null active network counts as offline; the dialog is then shown and no request is
        // sent.
        boolean isConnected = activeNetwork != null;
        if(!isConnected) //False means no internet
        {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.internet_error))
                    .setPositiveButton(getString(R.string.ok), null)
                    .show();
        }

        else {
            if (! user_name.getText().toString().trim().matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+")) {

                user_name.setError(getString(R.string.Invalid_email));

                return;
            }
            else{
                // Clears an error left by an earlier failed attempt.
                user_name.setError(null);
            }
            loginWith(user_name.getText().toString().trim(), password.getText().toString().trim());
        }

    }
    public void regester(View view){
        Intent intent=new Intent(Login.this, Desplayname.class);
        startActivity(intent);
    }
    public void verify(View view){
        Intent intent=new Intent(Login.this, LoginVerifer.class);
        intent.putExtra("df","");
        startActivity(intent);

    }
    public void loginWith(final String username, final String pass){
        LoginRequist requist=new LoginRequist();
        requist.userName=username;
        requist.password=pass;
        // The offset goes over as text, for example "-180".
        requist.timeZone=Offset+"";
        progDialog = new ProgressDialog(this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        // Back can close the dialog, but the call keeps running and its callback still fires.
        progDialog.setCancelable(true);
        base.login(requist).enqueue(new Callback<LoginRespons>() {
            @Override
            public void onResponse(Call<LoginRespons> call, Response<LoginRespons> response) {
                // Any 2xx reply counts as success; every other status is shown as a wrong user
                // name or password.
                if (response.isSuccessful()){
                    LoginRespons loginRespons =response.body();
                    progDialog.dismiss();
                    SharedPreferences.Editor sett = Login.this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                    sett.putString("token", loginRespons.token);
                    // Saves the raw Set-Cookie header, which is null when the reply has none.
                    sett.putString("cookie", response.headers().get("Set-Cookie"));
                    sett.putString("id", loginRespons.profile.id+"");
                    sett.putString("name", loginRespons.profile.fullName);
                    sett.putString("u_name", username);
                    sett.putString("mobile", loginRespons.profile.mobile);
                    sett.putBoolean("isFirstTimeLogin", loginRespons.isFirstTimeLogin);
                    // Marks the session as a regular user; LoginVerifer writes true under the same
                    // key.
                    sett.putBoolean("isverifer", false);
                    sett. putInt("centerId", loginRespons.profile.organizationId);
                    // apply updates the in-memory preferences at once, so the next screen reads
                    // these values even before the disk write ends.
                    sett.apply();
                    // When isFirstTimeLogin is false the user goes to Resetpassword with the
                    // entered credentials, and this screen stays on the back stack; when true they
                    // go home.
                    if (!loginRespons.isFirstTimeLogin){
                        Intent intent=new Intent(Login.this, Resetpassword.class);
                        intent.putExtra("pass",pass);
                        intent.putExtra("username",username);
                        startActivity(intent);
                    }else {

                        Intent myIntent = new Intent(Login.this, HomeTabes.class);
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from HomeTabes
                        // does not return to this login screen.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        myIntent.putExtra("ID", 20); //Optional parameters
                        startActivity(myIntent);
                        finish();
                    }

                }else{
                    progDialog.dismiss();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Login.this);
                    alertDialogBuilder.setMessage(getResources().getString(R.string.errorpassorusername));

                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setNeutralButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();

                    alertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<LoginRespons> call, Throwable t) {
                // Reached when no HTTP reply arrives or the body cannot be converted, unlike the
                // credential error above.
                CCTDialog(getString(R.string.apierror));
                progDialog.dismiss();
            }
        });

    }
    public void CCTDialog(String Message){
        // Each call replaces responsDialog, so the OK button dismisses the newest dialog.
        responsDialog = new AlertDialog.Builder(this).setMessage(Message).setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        responsDialog.dismiss();
                    }
                }).show();
    }
    public void Forgetpassword(View view){

        // Opens the reset by mobile number, whose back link returns here.
        Intent intent=new Intent(Login.this, Forgetpassword.class);
        startActivity(intent);
    }
}
