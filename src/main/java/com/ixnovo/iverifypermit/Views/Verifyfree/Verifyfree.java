/*
 * Verifies a permit from a typed code or from a code handed in through the "df" extra, and sends
 * it with the device's last known location. onCreate warns when no location provider is enabled,
 * reads the last location into locationstring, and turns the verify button on only while the code
 * is longer than four characters. verifyhex and verifyScanned each build a VerifyRequest, with one
 * filling code and the other qr, then show a progress dialog and send it through Verifyqrfree. A
 * successful answer goes to showResult, which opens CarInfo or Userinfo; HTTP errors and transport
 * failures go to CCTDialog. virefy starts a barcode scan, and onActivityResult passes the scanned
 * text to verifyScanned.
 */
package com.ixnovo.iverifypermit.Views.Verifyfree;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixnovo.iverifypermit.Models.FIRFI.Verifcationroot;
import com.ixnovo.iverifypermit.Models.Verify.Companies;
import com.ixnovo.iverifypermit.Models.Verify.VerifyRequest;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Info.CarInfo;
import com.ixnovo.iverifypermit.Views.Info.Userinfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Verifyfree extends Activity {
    AppCompatEditText hex;
    int country;
    String Token;
    /**
     * Built with this activity when the instance is created, before onCreate runs.
     */
    CCTAPIBase base = new CCTAPIBase(this);
    Gson gson = new Gson();
    ProgressDialog progDialog = null;
    public AlertDialog responsDialog = null;
    List<Companies> companies;
    Intent intent;
    /**
     * Holds "latitude,longitude" once a last location arrives and is empty until then; both
     * request builders copy it as it stands at the moment of the call.
     */
    String locationstring = "";
    ImageView qrferifyp;
    private FusedLocationProviderClient mFusedLocationClient;
    double longitude;
    double latitude;
    LinearLayout sqr;
    Button verifyhex;
    SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verifyfree);
        verifyhex = findViewById(R.id.verifyhex);
        qrferifyp = findViewById(R.id.qrferifyp);
        qrferifyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR icon switches to Platscan and closes this screen.
                Intent b = new Intent(Verifyfree.this, Platscan.class);
                startActivity(b);
                finish();
            }
        });
        // The button starts grey; its clickable state is settled at the end of onCreate.
        verifyhex.setBackgroundColor(Color.parseColor("#acacac"));



        // A null or empty list of allowed providers means no location provider is on. The dialog's
        // OK opens the system location settings, but setup below continues either way.
        String provider =Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        if(provider==null || provider.equals("")){
            AlertDialog alertDialog = new AlertDialog.Builder(Verifyfree.this).create();
            alertDialog.setMessage(getString(R.string.location));
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            dialog.dismiss();
                        }
                    });
            alertDialog.show();

        }

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Without fine or coarse location permission it is asked for and no location is read; hex,
        // the df extra, the text watcher and the verify button listener are set up either way.
        // The last location arrives asynchronously and may be null. Until a non-null one arrives,
        // locationstring stays empty and requests carry no location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        } else {
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(Verifyfree.this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                                // For example, latitude 24.7 and longitude 46.6 give "24.7,46.6".
                                locationstring = latitude + "," + longitude;

                            }
                        }
                    });
        }
        hex = findViewById(R.id.hex);
        // The "df" extra may be absent (null). A code of five or more characters, such as "AB12C",
        // turns the button green, while "AB12" leaves it grey.
        String qrcode=getIntent().getStringExtra("df");

        if(qrcode!=null && qrcode.length()>4){
            verifyhex.setClickable(true);
            verifyhex.setBackgroundColor(Color.parseColor("#FF359D84"));
        }



        // The text is set before the watcher is added, so this initial value does not trigger the
        // watcher; a null extra leaves the field empty.
        hex.setText(qrcode);
        // All three callbacks apply the same rule of more than four characters. beforeTextChanged
        // sees the old text, so the state is set last by onTextChanged and afterTextChanged, which
        // see the new text.
        hex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(s.length()>4){
                    verifyhex.setClickable(true);
                    verifyhex.setBackgroundColor(Color.parseColor("#FF359D84"));
                }else{
                    verifyhex.setClickable(false);
                    verifyhex.setBackgroundColor(Color.parseColor("#acacac"));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>4){
                    verifyhex.setClickable(true);
                    verifyhex.setBackgroundColor(Color.parseColor("#FF359D84"));
                }else{
                    verifyhex.setClickable(false);
                    verifyhex.setBackgroundColor(Color.parseColor("#acacac"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()>4){
                    verifyhex.setClickable(true);
                    verifyhex.setBackgroundColor(Color.parseColor("#FF359D84"));
                }else{
                    verifyhex.setClickable(false);
                    verifyhex.setBackgroundColor(Color.parseColor("#acacac"));
                }
            }
        });
        verifyhex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null active network means there is no default network. In that case only the
                // error dialog is shown and no request is sent.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                if(activeNetwork==null){
                    AlertDialog alertDialog = new AlertDialog.Builder(Verifyfree.this)
                            .setMessage(getResources().getString(R.string.internet_error))
                            .setPositiveButton(getString(R.string.ok), null).show();
                }else{
                    verifyhex();
                }
            }
        });
        // Setting the listener made the button clickable; it stays off until the code is long enough.
        verifyhex.setClickable(hex.length() > 4);

    }
    /**
     * Inflates my_dialog with the content view as parent for layout parameters, without attaching
     * it, and shows it in a plain AlertDialog.
     */
    private void showCustomDialog() {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch while a view has focus hides the soft keyboard. The event is still dispatched
        // normally afterwards.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that are not from the barcode scanner, and
        // those go to super. A cancelled scan gives null contents and does nothing.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                verifyScanned(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    public void virefy(View v) {
        // Requests every barcode format on camera id 0 with a beep and without saving the barcode
        // image. The scanned text comes back through onActivityResult.
        IntentIntegrator scanIntegrator = new IntentIntegrator(Verifyfree.this);
        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);// "PRODUCT_CODE_TYPES" for "1D product barcodes" or "QR_CODE_TYPES" for "QR code"
        scanIntegrator.setPrompt("scane");
        scanIntegrator.setCameraId(0);  // Use a specific camera of the device
        scanIntegrator.setBeepEnabled(true);
        scanIntegrator.setBarcodeImageEnabled(false);
        scanIntegrator.initiateScan();
    }



    public void verifyScanned(String qrcode) {
        // qr carries the scanned text while code stays empty, the reverse of verifyhex;
        // companyCode is empty in both.
        VerifyRequest request = new VerifyRequest();
        request.qr = qrcode;
        request.code = "";
        request.companyCode = "";
        request.location = locationstring;

        // A new progress dialog is made for each call and shown before the request is queued. Both
        // callbacks dismiss it. Because it is cancelable, back can close it while the request
        // still runs.
        progDialog = new ProgressDialog(this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        progDialog.setCancelable(true);

        // enqueue sends the request asynchronously, and Retrofit delivers the callbacks on the
        // main thread on Android. Non-2xx codes map as follows: 404 gives notfound, 500 gives
        // apierror, and any other code, such as 401, gives invalidData.
        base.Verifyqrfree(request).enqueue(new Callback<Verifcationroot>() {
            @Override
            public void onResponse(Call<Verifcationroot> call, final Response<Verifcationroot> response) {
                progDialog.dismiss();
                if (response.isSuccessful()) {
                    // The scanned text is what reaches the result screen as "qrc".
                    showResult(response.body(), qrcode);
                }else {
                    if (response.code() == 404) {
                        CCTDialog(getString(R.string.notfound));
                    } else if (response.code() == 500) {
                        CCTDialog(getString(R.string.apierror));
                    } else {
                        CCTDialog(getString(R.string.invalidData));
                    }
                }
            }

            @Override
            public void onFailure(Call<Verifcationroot> call, Throwable t) {
                // A transport failure, such as no network or a timeout, closes the progress dialog
                // and shows the error.
                progDialog.dismiss();
                CCTDialog(getString(R.string.apierror));

            }
        });
    }


    /**
     * The dialog is kept in responsDialog so that its OK listener can dismiss it. Each call
     * overwrites the field with the newest dialog.
     */
    public void CCTDialog(String msg){
        responsDialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton( getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        responsDialog.dismiss();
                    }
                }).show();}


    public void verifyhex() {
        VerifyRequest request = new VerifyRequest();
        request.qr = "";
        // Surrounding spaces are trimmed, so " AB123 " is sent as "AB123".
        request.code = hex.getText().toString().trim();
        request.companyCode = "";
        request.location = locationstring;

        progDialog = new ProgressDialog(this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        progDialog.setCancelable(true);
        base.Verifyqrfree(request).enqueue(new Callback<Verifcationroot>() {
            @Override
            public void onResponse(Call<Verifcationroot> call, final Response<Verifcationroot> response) {
                progDialog.dismiss();
                if (response.isSuccessful()) {
                    // The trimmed code, not the raw field text, is passed on as "qrc".
                    showResult(response.body(), request.code.toString());
                }else {
                    if (response.code() == 404) {
                        CCTDialog(getString(R.string.notfound));
                    } else if (response.code() == 500) {
                        CCTDialog(getString(R.string.apierror));
                    } else {
                        CCTDialog(getString(R.string.invalidData));
                    }
                }
            }

            @Override
            public void onFailure(Call<Verifcationroot> call, Throwable t) {
                progDialog.dismiss();
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    /**
     * Status 0 opens CarInfo and status 1 Userinfo, each with the answer, the code and "ed" "1",
     * as Home.verifyMrz does; any other status is invalid data.
     */
    void showResult(Verifcationroot root, String code) {
        Intent info;
        if (root.status == 0) {
            info = new Intent(Verifyfree.this, CarInfo.class);
        } else if (root.status == 1) {
            info = new Intent(Verifyfree.this, Userinfo.class);
        } else {
            CCTDialog(getString(R.string.invalidData));
            return;
        }
        // putExtra accepts root directly because Verifcationroot is Serializable or Parcelable.
        // The whole answer travels to the result screen.
        info.putExtra("qr", root);
        info.putExtra("qrc", code);
        info.putExtra("ed", "1");
        // This screen is not finished, so pressing back from the result returns here with the code
        // still filled in.
        startActivity(info);
    }

}
