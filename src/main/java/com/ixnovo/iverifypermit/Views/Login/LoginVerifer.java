/*
 * Signs a verifier in with a user name and password, then sends them on according to the reply.
 * onCreate binds the fields, launches the intro on first start from a background thread and may
 * ask for coarse location. login checks for a network and calls loginWith, which posts the trimmed
 * credentials through CCTAPIBase with no format check and no time-zone value. A successful reply
 * goes into the same "CCTTraffc" preferences as Login, marked as a verifier, before the user goes
 * to Resetpassword or Verifyertabes. Other buttons open registration, a free verification screen
 * or a password recovery web page.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.ixnovo.iverifypermit.Helper.Appintro.MyIntro;
import com.ixnovo.iverifypermit.Models.Login.LoginRequist;
import com.ixnovo.iverifypermit.Models.Login.LoginRespons;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Forgetpass.Resetpassword;
import com.ixnovo.iverifypermit.Views.Home.Verifyertabes;
import com.ixnovo.iverifypermit.Views.Register.Desplayname;
import com.ixnovo.iverifypermit.Views.Verifyfree.Verifyfree;
import com.rilixtech.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LoginVerifer extends Activity {
    EditText user_name,password;
    CountryCodePicker ccp;
    CCTAPIBase base=new CCTAPIBase(this);
    ProgressDialog progDialog = null;
    public AlertDialog responsDialog = null;
    /**
     * Same file name as in Login, so both screens read and overwrite one set of session keys.
     */
    public static final String MY_PREFS_NAME = "CCTTraffc";
    SharedPreferences prefs;
    Boolean isFirstStart;
    SharedPreferences introPrefs;
    /**
     * File holding only the intro flag, separate from the session data.
     */
    public static final String INTRO_PREFS_NAME= "q";
    private static final int REQUEST_LOCATION_PERMISSION = 200;
    private boolean locationPermissionGranted = false;

    @Override
    protected void attachBaseContext(Context newBase) {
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
                locationPermissionGranted  = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_verifer);
        user_name= findViewById(R.id.user_nam);
        ccp= findViewById(R.id.ccp);
        password= findViewById(R.id.password);

        prefs = LoginVerifer.this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        introPrefs = LoginVerifer.this.getSharedPreferences(INTRO_PREFS_NAME, MODE_PRIVATE);
        // Show the intro screens once, on first start
        new Thread(new Runnable() {
            public void run() {
                // A missing key reads as true, so a fresh install counts as a first start.
                isFirstStart = introPrefs.getBoolean("firstStarthq", true);


                if (isFirstStart) {


                    Intent i = new Intent(LoginVerifer.this, MyIntro.class);
                    startActivity(i);

                    SharedPreferences.Editor e = getSharedPreferences(INTRO_PREFS_NAME, MODE_PRIVATE).edit();
                    // The flag is set to false after the intro is launched, so later onCreate
                    // calls skip it until app data is cleared.
                    e.putBoolean("firstStarthq", false);
                    e.apply();
                    e.commit();


                }
            }
        }).start();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
        // Only a null active network counts as offline; nothing is sent in that case.
        boolean isConnected = activeNetwork != null;
        if(!isConnected) //False means no internet
        {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.internet_error))
                    .setPositiveButton(getString(R.string.ok), null)
                    .show();
        }

        else {
            // Unlike Login, the user name goes out without an email-format check.
            loginWith(user_name.getText().toString().trim(), password.getText().toString().trim());
        }

    }
    public void regester(View view){
        Intent intent=new Intent(LoginVerifer.this, Desplayname.class);
        startActivity(intent);
    }
    public void verify(View view){
        Intent intent=new Intent(LoginVerifer.this, Verifyfree.class);
        intent.putExtra("df","");
        startActivity(intent);

    }
    public void loginWith(final String username, final String pass){
        LoginRequist requist=new LoginRequist();
        requist.userName=username;
        requist.password=pass;
        // No timeZone is set on this request, so it carries whatever LoginRequist holds by
        // default.
        progDialog = new ProgressDialog(this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        // Back can close the dialog, but the call continues and its callback still runs.
        progDialog.setCancelable(true);
        base.login(requist).enqueue(new Callback<LoginRespons>() {
            @Override
            public void onResponse(Call<LoginRespons> call, Response<LoginRespons> response) {
                // Any 2xx reply counts as success; every other status is shown as a wrong user
                // name or password.
                if (response.isSuccessful()){
                    LoginRespons loginRespons =response.body();
                    progDialog.dismiss();
                    SharedPreferences.Editor sett = LoginVerifer.this.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                    sett.putString("token", loginRespons.token);
                    sett.putString("cookie", response.headers().get("Set-Cookie"));
                    sett.putString("id", loginRespons.profile.id+"");
                    // Stores the first name here, where Login stores the full name under the same
                    // key.
                    sett.putString("name", loginRespons.profile.firstName);
                    sett.putString("u_name", username);
                    sett.putString("mobile", loginRespons.profile.mobile);
                    sett.putBoolean("isFirstTimeLogin", loginRespons.isFirstTimeLogin);
                    // Marks the session as a verifier; Login writes false under this key.
                    sett.putBoolean("isverifer", true);
                    // No centerId is written, so a value saved by an earlier Login session stays
                    // in the file.
                    sett.apply();
                    // When isFirstTimeLogin is false the verifier goes to Resetpassword with the
                    // credentials and this screen stays beneath it; when true they go to the
                    // verifier tabs.
                    if (!loginRespons.isFirstTimeLogin){
                        Intent intent=new Intent(LoginVerifer.this, Resetpassword.class);
                        intent.putExtra("pass",pass);
                        intent.putExtra("username",username);
                        startActivity(intent);
                    }else {

                        Intent myIntent = new Intent(LoginVerifer.this, Verifyertabes.class);
                        // Clearing the task means Back from Verifyertabes does not return here.
                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        myIntent.putExtra("ID", 20); //Optional parameters
                        startActivity(myIntent);
                        finish();
                    }

                }else{
                    progDialog.dismiss();
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginVerifer.this);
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
                // Reached when no HTTP reply arrives or the body cannot be converted.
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

        // Hands the recovery page to whichever app handles web links, instead of opening an in-app
        // screen as Login does.
        Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://accounts.example/en/Identity/Account/ForgotPassword"));
        startActivity(intent);
    }
}
