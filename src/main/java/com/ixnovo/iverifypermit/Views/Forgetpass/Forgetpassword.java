/*
 * Asks for a phone number and starts a password reset for it. The user picks a country in ccp and
 * types the local number; the click handler joins the two, checks the result with isValidMobile
 * and passes it to requestReset. requestReset calls the forgetpass service and, on success, opens
 * Verifymobilereset with the returned user name and the number. A text watcher caps the input
 * length once seven characters are typed. HTTP errors appear in an alert dialog, and a failed call
 * appears as a toast.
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixnovo.iverifypermit.Helper.NumericKeyBoardTransformationMethod;
import com.ixnovo.iverifypermit.Models.Register.Verifymobile;
import com.ixnovo.iverifypermit.Models.Userclass.Usernameclass;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Login.Login;
import com.rilixtech.CountryCodePicker;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Forgetpassword extends Activity {
    CCTAPIBase base = new CCTAPIBase(this);
         CountryCodePicker ccp;
        AppCompatEditText phone_number_edt;
     Button goverify;
     TextView goback;
     ProgressDialog progDialog = null;
    public AlertDialog responsDialog = null;

    /**
     * The pattern rejects only a string made entirely of Latin letters; after that the length must
     * be 10 to 14. For example, +962 plus nine local digits is 13 characters and passes.
     */
    private boolean isValidMobile(String phone) {
        return !Pattern.matches("[a-zA-Z]+", phone) && phone.length() >= 10 && phone.length() <= 14;
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Any touch while a view has focus hides the soft keyboard first; the event is then dispatched
     * as usual.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null)
            ((InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassword);
        phone_number_edt = findViewById(R.id.phone_number_edt);
        // The number-password input type brings up a numeric keypad; the transformation method
        // decides how the typed characters are displayed.
        phone_number_edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        phone_number_edt.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        phone_number_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length cap is installed only when the text is exactly seven characters long:
                // nine when the country code is JO, ten otherwise. The filter stays until the text
                // is seven long again, so changing country afterwards does not change it.
                if (s.length() == 7) {
                    // matches is a full-string regex match, so here it behaves like equals("JO").
                    if (ccp.getSelectedCountryNameCode().matches("JO")){
                        InputFilter[] fArray = new InputFilter[1];
                        fArray[0] = new InputFilter.LengthFilter(9);
                        phone_number_edt.setFilters(fArray);
                    }else{
                        InputFilter[] fArray = new InputFilter[1];
                        fArray[0] = new InputFilter.LengthFilter(10);
                        phone_number_edt.setFilters(fArray);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
         // ccp is assigned after the watcher is attached; the watcher reads it only when the user
         // edits the text.
         ccp = findViewById(R.id.ccp);
        goverify=findViewById(R.id.getverify);
        goverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is the country code with its plus sign followed by the trimmed input.
                String mobile=ccp.getSelectedCountryCodeWithPlus()+phone_number_edt.getText().toString().trim();
                if (!isValidMobile(mobile)) {
                    phone_number_edt.setError(getString(R.string.nobilev));
                } else {
                    requestReset(mobile);
                }
            }
        });
        goback=findViewById(R.id.goback);
        goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Forgetpassword.this, Login.class);
                startActivity(i);
                finish();
            }
        });
    }
    /**
     * Shows a cancelable progress dialog, then sends the number asynchronously. The callback runs
     * on the main thread and dismisses the dialog on every path.
     */
    public  void requestReset(final String mobile){
        Verifymobile verifymobile=new Verifymobile();
        verifymobile.mobile=mobile;
        progDialog = new ProgressDialog(this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        progDialog.setCancelable(true);
        base.forgetpass(verifymobile).enqueue(new Callback<Usernameclass>() {
            @Override
            public void onResponse(Call<Usernameclass> call, Response<Usernameclass> response) {
                if (response.isSuccessful()) {
                    progDialog.dismiss();
                    Usernameclass users = response.body();
                    // This screen is not finished, so Back from the verification screen returns
                    // here.
                    Intent i = new Intent(Forgetpassword.this, Verifymobilereset.class);
                    i.putExtra("id", users.userName);
                    i.putExtra("mobile", mobile);
                    startActivity(i);
                }else{
                    // A 404 is reported as not found; any other error status gets the generic API
                    // error text.
                    if (response.code()==404){
                        CCTDialog(getString(R.string.notfound));
                    }else{
                        CCTDialog(getString(R.string.apierror));
                    }
                    progDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<Usernameclass> call, Throwable t) {
                Toast.makeText(Forgetpassword.this,getString(R.string.apierror), Toast.LENGTH_LONG).show();
                progDialog.dismiss();
            }
        });

    }
    /**
     * Shows a one-button message dialog. OK dismisses it through responsDialog, which holds the
     * newest dialog.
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


}
