/*
 * Lets a verifier check a code in three ways and shows the server's verdict. A barcode scanned
 * through ZXing (virefy) and text typed into hex both go to Verifyqr, and the status in the answer
 * picks the dialog that showCustomDialog builds. An MRZ read by MrzScanActivity goes to verifyUser
 * together with locationstring, and the answer opens Userinfo or CarInfo. onCreate fills the name
 * and mobile from the CCTTraffc preferences, asks for location permission, reads the last location
 * and wires the hex field to the verify button. progDialog and responsDialog are shared by all
 * requests, and pressing back offers to log out.
 */
package com.ixnovo.iverifypermit.Views.Home;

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
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixnovo.iverifypermit.Helper.SplitDateTime;
import com.ixnovo.iverifypermit.Models.Driverdata;
import com.ixnovo.iverifypermit.Models.Verify.VerifyRequest;
import com.ixnovo.iverifypermit.Models.verifyer.VerifyData;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Info.CarInfo;
import com.ixnovo.iverifypermit.Views.Info.Userinfo;
import com.ixnovo.iverifypermit.Views.Login.Login;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import net.wellenix.components.android.scanmrz.MrzScanActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Home extends Activity {
    /**
     * Built once, when the activity is constructed, with this activity passed in; every request in
     * this class goes through this one instance.
     */
    CCTAPIBase base = new CCTAPIBase(this);
    /**
     * Shared by verifyMrz, verifyScanned and verifyhex, and each of them replaces it. Callbacks
     * read the field when they run, so they dismiss whichever dialog was created last.
     */
    ProgressDialog progDialog = null;
    /**
     * Name of the preferences file that holds "name" and "mobile", read in onCreate and wiped on
     * logout.
     */
    public static final String MY_PREFS_NAME = "CCTTraffc";
    LinearLayout sqr;
    ImageView qrferifyp;
    SharedPreferences prefs;
    TextView username, mobile;
    /**
     * Only this code is matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 200;
    AppCompatEditText hex;
    Button verifyhex;
    /**
     * Both coordinates stay 0 until the last-location callback in onCreate stores a fix.
     */
    double longitude;
    double latitude;

    /**
     * Hides the soft keyboard on every touch while some view has focus, so tapping outside the hex
     * field closes it. The event is still passed to super afterwards, so the touched view receives
     * it as usual.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // The return value tells the framework whether some view consumed the event.
        return super.dispatchTouchEvent(event);

    }

    /**
     * Only the request code REQUEST_LOCATION_PERMISSION is handled, and that code is the one
     * used for the location request in onCreate. The outcome is not acted on here, so a grant
     * reads the location only the next time onCreate runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                boolean locationPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                break;

            default:
                break;
        }

    }

    /**
     * Back never closes the screen directly; it only opens this logout confirmation.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Null listeners here leave the buttons without handlers. Real ones are attached in
        // onShow, because getButton returns the buttons only once the dialog is showing.
        builder.setPositiveButton(R.string.yes, null);
        builder.setNegativeButton(R.string.no, null);
        // Back and outside taps do not close the dialog, so only Yes or No can end it.
        builder.setCancelable(false);
        builder.setTitle(R.string.Logout);
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {

                // A listener set straight on the Button replaces the dialog's own handling, which
                // would close it on a click, so each handler calls dismiss itself.
                Button positiveButton = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        // clear removes every key in this file, name and mobile included; apply
                        // writes to disk in the background.
                        editor.clear();
                        editor.apply();
                        Intent intent = new Intent(Home.this, Login.class);
                        // Clearing the task removes Home and any screen under it, so back from
                        // Login cannot return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();

                    }
                });
                Button negativeButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
            }
        });
        mAlertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are opened before the views are looked up, because the two text views are
        // filled from them at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        username = findViewById(R.id.username);
        mobile = findViewById(R.id.mobile);
        // A missing key gives null, which leaves the text view empty.
        username.setText(prefs.getString("name", null));
        verifyhex = findViewById(R.id.verifyhex);
        mobile.setText(prefs.getString("mobile", null));

        qrferifyp = findViewById(R.id.qrferifyp);

        // The image starts the MRZ scanner with request code 20, the value onActivityResult checks
        // to send the result to verifyMrz.
        qrferifyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Home.this, MrzScanActivity.class);
                intent.putExtra("license_key", "YOUR_IDSCAN_LICENSE_KEY");
                startActivityForResult(intent, 20);
            }
        });

        // Grey is the look of the disabled button; it turns green only once the code is longer
        // than 4 characters.
        verifyhex.setBackgroundColor(Color.parseColor("#acacac"));

        // Without coarse location permission, a request is made only when no rationale is due. The
        // hex field, its watcher and the verify button listener below are set up either way.
        if (Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(Home.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23 && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_LOCATION_PERMISSION);
            }
        }
        // The setting lists the enabled location providers separated by commas, so null or an
        // empty string means none is on.
        String provider = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED);


        if (provider == null || provider.equals(""))

        {

            AlertDialog alertDialog = new AlertDialog.Builder(Home.this).create();
            alertDialog.setMessage(getString(R.string.location));

            // The single OK button opens the system location settings and then closes the dialog.
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                    this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            dialog.dismiss();
                        }
                    });

            alertDialog.show();

        }

        // getLastLocation can deliver null when no recent fix is cached; the null check in the
        // listener covers that.
        FusedLocationProviderClient   fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // The location is read only when fine or coarse location is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {


                            if (location != null) {


                                // Getting longitude of the current location
                                longitude = location.getLongitude();
                                //
                                // Getting latitude of the current location
                                latitude = location.getLatitude();
                                // For example a fix at 9.03 and 38.74 gives "9.03,38.74". The read
                                // is asynchronous, so an MRZ checked before it arrives is sent
                                // with the empty initial value.
                                locationstring = latitude + "," + longitude;
                                Geocoder geocoder;
                                List<Address> addresses = null;
                                geocoder = new Geocoder(Home.this, Locale.getDefault());

                                try {
                                    // Geocoder takes latitude first. At
                                    // most 1 address is asked for, and it is only printed.
                                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Geocoder can return an empty list as well as null, so both are
                                // checked before the first address is read.
                                if (addresses != null && addresses.size() > 0) {

                                    System.out.println(addresses.get(0).getLocality());
                                    System.out.println(addresses.get(0).getCountryName());
                                }
                            }

                        }
                    });

        }

        hex = findViewById(R.id.hex);
        // The "df" extra prefills the code. For example "ABCDE" (5 characters) enables the button
        // at once, while "ABCD" leaves it grey and unclickable.
        String df = getIntent().getStringExtra("df");

        if (df != null && df.length() > 4) {
            verifyhex.setClickable(true);
            verifyhex.setBackgroundColor(Color.parseColor("#FF359D84"));
        }
        hex.setText(df);
        // The three callbacks apply the same rule. beforeTextChanged still sees the old text, so
        // the state the button ends in comes from afterTextChanged, which runs last and sees the
        // new text.
        hex.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 4) {
                    verifyhex.setClickable(true);
                    verifyhex.setBackgroundColor(Color.parseColor("#FF359D84"));
                } else {
                    verifyhex.setClickable(false);
                    verifyhex.setBackgroundColor(Color.parseColor("#acacac"));
                }
            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 4) {
                    verifyhex.setClickable(true);
                    verifyhex.setBackgroundColor(Color.parseColor("#FF359D84"));
                } else {
                    verifyhex.setClickable(false);
                    verifyhex.setBackgroundColor(Color.parseColor("#acacac"));
                }
            }

            public void afterTextChanged(Editable editable) {
                if (editable.length() > 4) {
                    verifyhex.setClickable(true);
                    verifyhex.setBackgroundColor(Color.parseColor("#FF359D84"));
                } else {
                    verifyhex.setClickable(false);
                    verifyhex.setBackgroundColor(Color.parseColor("#acacac"));
                }
            }
        });
        // Connectivity is checked before each request. When there is no active network an error
        // dialog is shown and no call is made.
        verifyhex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // A null manager is treated the same as having no network.
                NetworkInfo networkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
                if (networkInfo == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Home.this);
                    builder.setMessage(getResources().getString(R.string.internet_error))
                            .setPositiveButton(getString(R.string.ok), null)
                            .show();
                } else {
                    verifyhex();

                }
            }
        });
        // Setting the listener made the button clickable; it stays off until the code is long enough.
        verifyhex.setClickable(hex.length() > 4);

    }

    /**
     * ZXing results from virefy are sent to verifyScanned. A scan with no contents is ignored. The
     * MRZ that MrzScanActivity returns for request code 20 goes to verifyMrz. Results with other
     * request codes go to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for any request code that is not ZXing's own, so only
        // then are the MRZ branch and super reached.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                verifyScanned(result.getContents());

            }
        } else if (requestCode == 20 && resultCode == RESULT_OK) {
            // Only a RESULT_OK from the scanner is used; a cancelled MRZ scan falls through to
            // super.
            verifyMrz(data.getStringExtra(MrzScanActivity.EXTRA_MRZ));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts a ZXing scan on camera 0 that accepts every barcode format and beeps on a hit. No
     * barcode image is saved, and the scanned text comes back through onActivityResult.
     */
    public void virefy(View v) {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt("scane");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(true);
        integrator.setBarcodeImageEnabled(false);
        integrator.initiateScan();

    }

    /**
     * Sends the MRZ text with empty code and companyCode fields and the current locationstring.
     * Status 1 opens Userinfo and status 0 opens CarInfo; each gets the response object as "qr",
     * the raw MRZ as "qrc" and "1" as "ed". Any other status shows invalidData.
     */
    public void verifyMrz(final String qr) {
        VerifyRequest verifyRequest = new VerifyRequest();
        verifyRequest.qr = qr;
        verifyRequest.code = "";
        verifyRequest.companyCode = "";
        verifyRequest.location = locationstring;

        progDialog = new ProgressDialog(Home.this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        // Set after show: back can close the wait dialog while the call keeps running, and the
        // callback still dismisses it later.
        progDialog.setCancelable(true);

        base.verifyUser(verifyRequest).enqueue(new Callback<Driverdata>() {
            @Override
            public void onResponse(Call<Driverdata> call, Response<Driverdata> response) {
                progDialog.dismiss();
                // Error codes map to messages: 404 shows notfound, 500 shows apierror, and any
                // other shows invalidData.
                if (response.isSuccessful()) {
                    Driverdata data = response.body();
                    int status = data.status;
                    if (status == 1) {

                        Intent cct = new Intent(Home.this, Userinfo.class);
                        // putExtra with an object only compiles for a Serializable or Parcelable
                        // type, so Driverdata is one of these.
                        cct.putExtra("qr", data);
                        cct.putExtra("qrc", qr);
                        cct.putExtra("ed", "1");

                        startActivity(cct);
                    } else if (status == 0) {
                        Intent cct = new Intent(Home.this, CarInfo.class);
                        cct.putExtra("qr", data);
                        cct.putExtra("qrc", qr);
                        cct.putExtra("ed", "1");
                        startActivity(cct);
                    } else
                        CCTDialog(getString(R.string.invalidData));


                } else {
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
            public void onFailure(Call<Driverdata> call, Throwable t) {
                // On a network failure the progress dialog is closed and the error shown.
                progDialog.dismiss();
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    /**
     * Checks a scanned code through Verifyqr and turns the answer into a dialog. Status 0 is Valid
     * and uses the success layout, 1 is Expired, 2 is NotYet and 3 is WrongCenter. Any other value
     * is treated as already used, and its subtitle shows the verification date, time and verifier
     * name in place of the event date.
     */
    public void verifyScanned(final String qr) {

        progDialog = new ProgressDialog(Home.this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        progDialog.setCancelable(true);

        base.Verifyqr(qr).enqueue(new Callback<VerifyData>() {
            @Override
            public void onResponse(Call<VerifyData> call, Response<VerifyData> response) {

                progDialog.dismiss();
                if (response.isSuccessful()) {
                    String message;

                    VerifyData verify = response.body();
                    int status = verify.status;
                    SplitDateTime eventDate = new SplitDateTime(verify.eventDate);
                    // Hours and minutes are joined without padding, so 9 hours and 5 minutes reads
                    // "9:5".
                    String start = verify.startTime.hours + ":" + verify.startTime.minutes;
                    String end = verify.endTime.hours + ":" + verify.endTime.minutes;

                    if (status == 0) {
                        message = getString(R.string.Valid) + "  \n" + verify.eventName + "  \n" + verify.name;

                        showCustomDialog(status, message, eventDate.getDate() + "    \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber);
                    } else if (status == 1) {
                        message = getString(R.string.Expired) + "  \n" + verify.eventName + "  \n" + verify.name;
                        showCustomDialog(status, message, eventDate.getDate() + "    \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber);

                    } else if (status == 2) {
                        message = getString(R.string.NotYet) + "  \n" + verify.eventName + "  \n" + verify.name;
                        showCustomDialog(status, message, eventDate.getDate() + "    \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber);

                    } else if (status == 3) {
                        message = getString(R.string.WrongCenter) + "  \n" + verify.eventName + "  \n" + verify.name;
                        showCustomDialog(status, message, eventDate.getDate() + "    \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber);

                    } else {

                        message = getString(R.string.used) + "  \n" + verify.eventName + "  \n" + verify.name;
                        SplitDateTime verifyDate = new SplitDateTime(verify.verifiedDateTime);
                        showCustomDialog(status, message, verifyDate.getDate() + "  " + verifyDate.getTime() + "  \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber + "  \n" + "Verifier By " + verify.verifierName);

                    }


                } else {
                    // A 400 answer uses the error layout, chosen by passing status 1, with
                    // invalidData as the title and a blank subtitle.
                    if (response.code() == 400) {
                        showCustomDialog(1, getString(R.string.invalidData), "  ");

                    } else if (response.code() == 404) {

                        CCTDialog(getString(R.string.notfound));
                    } else if (response.code() == 500) {
                        CCTDialog(getString(R.string.apierror));

                    } else {
                        CCTDialog(getString(R.string.invalidData));

                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyData> call, Throwable t) {
                progDialog.dismiss();
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    /**
     * The dialog is stored in responsDialog so that its OK handler can reach it. Each call
     * overwrites the field, so that handler dismisses the most recent message dialog.
     */
    public void CCTDialog(String message) {
        responsDialog = new AlertDialog.Builder(Home.this)
                .setMessage(message)
                .setPositiveButton(this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        responsDialog.dismiss();

                    }
                })
                .show();
    }

    public AlertDialog responsDialog = null;

    /**
     * Same flow as verifyScanned, but for the trimmed text typed into hex. Unhandled error codes show
     * apierror here, where verifyScanned shows invalidData.
     */
    public void verifyhex() {
        progDialog = new ProgressDialog(Home.this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        progDialog.setCancelable(true);

        // The code is trimmed before sending, while the length check on the button counted the
        // untrimmed text. For example "AB   " has 5 characters and enables the button, but only
        // "AB" is sent.
        base.Verifyqr(hex.getText().toString().trim()).enqueue(new Callback<VerifyData>() {
            @Override
            public void onResponse(Call<VerifyData> call, Response<VerifyData> response) {

                progDialog.dismiss();
                if (response.isSuccessful()) {
                    String message;

                    VerifyData verify = response.body();
                    int status = verify.status;
                    SplitDateTime eventDate = new SplitDateTime(verify.eventDate);
                    String start = verify.startTime.hours + ":" + verify.startTime.minutes;
                    String end = verify.endTime.hours + ":" + verify.endTime.minutes;

                    if (status == 0) {
                        message = getString(R.string.Valid) + "  \n" + verify.eventName + "  \n" + verify.name;

                        showCustomDialog(status, message, eventDate.getDate() + "    \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber);
                    } else if (status == 1) {
                        message = getString(R.string.Expired) + "  \n" + verify.eventName + "  \n" + verify.name;
                        showCustomDialog(status, message, eventDate.getDate() + "    \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber);

                    } else if (status == 2) {
                        message = getString(R.string.NotYet) + "  \n" + verify.eventName + "  \n" + verify.name;
                        showCustomDialog(status, message, eventDate.getDate() + "    \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber);

                    } else if (status == 3) {
                        message = getString(R.string.WrongCenter) + "  \n" + verify.eventName + "  \n" + verify.name;
                        showCustomDialog(status, message, eventDate.getDate() + "    \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber);

                    } else {

                        message = getString(R.string.used) + "  \n" + verify.eventName + "  \n" + verify.name;
                        SplitDateTime verifyDate = new SplitDateTime(verify.verifiedDateTime);
                        showCustomDialog(status, message, verifyDate.getDate() + "  " + verifyDate.getTime() + "  \n" + "Time " + start + " - " + end + "  \n" + "Seat No " + verify.seatNumber + "  \n" + "Verifier By " + verify.verifierName);

                    }


                } else {
                    if (response.code() == 400) {
                        showCustomDialog(1, getString(R.string.invalidData), "  ");

                    } else if (response.code() == 404) {

                        CCTDialog(getString(R.string.notfound));
                    } else if (response.code() == 500) {
                        CCTDialog(getString(R.string.apierror));

                    } else {
                        // Any unhandled error code shows apierror here.
                        CCTDialog(getString(R.string.apierror));

                    }
                }
            }

            @Override
            public void onFailure(Call<VerifyData> call, Throwable t) {
                progDialog.dismiss();
                CCTDialog(getString(R.string.apierror));
            }
        });
    }


    /**
     * Status 0 inflates my_dialog, and any other status inflates errordailog; both layouts must
     * contain buttonOk, titl and subt. Inflating against the content view without attaching lets
     * the root's layout parameters resolve without adding the view to the screen.
     */
    private void showCustomDialog(int status, String title, String subtitle) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView;
        if (status == 0)
            dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialog, viewGroup, false);
        else
            dialogView = LayoutInflater.from(this).inflate(R.layout.errordailog, viewGroup, false);

        Button buttonOk = dialogView.findViewById(R.id.buttonOk);
        TextView titl = dialogView.findViewById(R.id.titl);
        TextView subt = dialogView.findViewById(R.id.subt);
        TextView cen = dialogView.findViewById(R.id.cen);
        titl.setText(title);
        subt.setText(subtitle);


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Set Ok Button Click Listener
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }

    /**
     * Holds "latitude,longitude" once the last location has been read, and stays empty until then.
     */
    String locationstring = "";

    public void regester(View view) {
    }
}
