/*
 * Lets the user set a new password after a reset and then logs them in with it. onCreate reads the
 * old password and the user name from the starting Intent. Register checks that the two
 * new-password fields match and calls changePassword, which sends the old and new passwords to the
 * resetpass service. On success, loginWith signs in with the stored user name and the new password
 * and opens HomeTabes on a cleared task. Back first asks for confirmation and, if confirmed,
 * returns to Login on a cleared task.
 */
package com.ixnovo.iverifypermit.Views.Forgetpass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixnovo.iverifypermit.Models.Forgetpass.Resetpass;
import com.ixnovo.iverifypermit.Models.Login.LoginRequist;
import com.ixnovo.iverifypermit.Models.Login.LoginRespons;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Home.HomeTabes;
import com.ixnovo.iverifypermit.Views.Login.Login;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Resetpassword extends Activity {
    CCTAPIBase base = new CCTAPIBase(this);
    AppCompatEditText pass,npass,u_name;
    TextView username;
    ProgressDialog progDialog = null;
    String OutputString = null;
    /**
     * Both are filled in onCreate from the "username" and "pass" extras and read later by
     * changePassword and its callback.
     */
    String uname,oldPassword;
    public AlertDialog responsDialog = null;

    /**
     * Back shows a non-cancelable yes/no dialog instead of leaving. The button listeners are set
     * in onShow because getButton returns the buttons only once the dialog is shown. Setting them
     * this way also stops a click from closing the dialog on its own, which is why each listener
     * dismisses it explicitly.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(R.string.yes, null);
        builder.setNegativeButton(R.string.no, null);
        builder.setCancelable(false);
        builder.setTitle(R.string.exsitreg);
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button b = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(Resetpassword.this, Login.class);
                        // NEW_TASK with CLEAR_TASK empties the task before Login starts, so Back
                        // from Login cannot reach any screen of the reset flow.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
                Button b2 = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
            }
        });
        mAlertDialog.show();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Any touch while a view has focus hides the soft keyboard first; the event is then dispatched
     * normally.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.dispatchTouchEvent(ev);
    }



    /**
     * Takes a View, the signature of a click handler. The trimmed texts of pass and npass must be
     * equal; "abc1 " and "abc1" match, and so do two empty fields. Only on a match is the error
     * cleared and the request sent.
     */
    public void  Register(View v){
        if( pass.getText().toString().trim().equals(npass.getText().toString().trim())){
            npass.setError(null);
            changePassword();
        }else{
            npass.setError(getResources().getString(R.string.notmatch));
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetpassword);
        u_name=findViewById(R.id.u_name);
        oldPassword=getIntent().getStringExtra("pass");
        uname=getIntent().getStringExtra("username");
        // u_name is given the value of the "pass" extra.
        u_name.setText(oldPassword);
        pass=findViewById(R.id.pass);
        npass=findViewById(R.id.npass);
    }
    /**
     * The new password is the trimmed text of pass; the same trimmed text is read again for the
     * login that follows on success.
     */
    public  void changePassword() {
        Resetpass resetpass=new Resetpass();
        resetpass.newPassword=pass.getText().toString().trim();
        resetpass.oldPassword=oldPassword;
        progDialog = new ProgressDialog(this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        progDialog.setCancelable(true);
        base.resetpass(resetpass).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody>  response) {
                // Dismissed first: loginWith puts its own dialog in progDialog.
                progDialog.dismiss();
                if (response.isSuccessful()) {
                    loginWith(uname,pass.getText().toString().trim());
                }else{
                    // A 404 is reported as not found and every other error code as the generic API
                    // error; neither case logs in.
                    if (response.code()==404){
                        CCTDialog(getString(R.string.notfound));
                    }else{
                        CCTDialog(getString(R.string.apierror));
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(Resetpassword.this,getString(R.string.apierror), Toast.LENGTH_LONG).show();
                progDialog.dismiss();
            }
        });

    }
    /**
     * Like CCTDialog, but OK also clears the task and opens Login, which ends this screen.
     */
    public void CCTDialoga(String aa) {

        responsDialog = new AlertDialog.Builder(this)
                .setMessage(aa)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        responsDialog.dismiss();
                        Intent intent = new Intent(Resetpassword.this, Login.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }

    /**
     * One-button message dialog whose OK only dismisses the dialog stored in responsDialog.
     */
    public void CCTDialog(String aa) {

        responsDialog = new AlertDialog.Builder(this)
                .setMessage(aa)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        responsDialog.dismiss();
                    }
                }).show();
    }
    /**
     * Signs in with the given credentials behind a new progress dialog stored in progDialog. On
     * success it shows a toast and opens HomeTabes with the extra "ID" set to 20 on a cleared
     * task. An error status shows a cancelable dialog about the user name or password, and a
     * failed call shows the API error through CCTDialog.
     */
    public  void loginWith(String username,String password){
        LoginRequist loginRequist=new LoginRequist();
        loginRequist.userName=username;
        loginRequist.password=password;
        progDialog = new ProgressDialog(this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        progDialog.setCancelable(true);
        base.login(loginRequist).enqueue(new Callback<LoginRespons>() {
            @Override
            public void onResponse(Call<LoginRespons> call, Response<LoginRespons> response) {
                if (response.isSuccessful()) {
                    LoginRespons results = response.body();

                    // The progress dialog is dismissed before the message and the navigation that
                    // follow. A toast, unlike a dialog, outlives this finishing screen.
                    progDialog.dismiss();
                    Toast.makeText(Resetpassword.this, getString(R.string.reserrrt), Toast.LENGTH_LONG).show();
                    Intent i = new Intent(Resetpassword.this, HomeTabes.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.putExtra("ID",20);
                    startActivity(i);
                    finish();

                }else{
                    progDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(Resetpassword.this);

                    builder.setMessage(getResources().getString(R.string.errorpassorusername));
                    builder.setCancelable(true);
                    builder.setNeutralButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }

            }
            @Override
            public void onFailure(Call<LoginRespons> call, Throwable t) {
                CCTDialog(getString(R.string.apierror));
                progDialog.dismiss();
            }
        });

    }


}
