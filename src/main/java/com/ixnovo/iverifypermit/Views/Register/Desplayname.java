/*
 * Registers a new account through three server calls made in order. Register checks the form and
 * asks the server to send a code to the full mobile number, and askCode collects that code.
 * verifyCode checks the code together with the id the first call returned, and only a passed check
 * lets register submit the form. Centers are loaded once on create and index the center spinner
 * directly, with no "all" entry, and each call shows a progress dialog that its callbacks dismiss.
 */
package com.ixnovo.iverifypermit.Views.Register;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixnovo.iverifypermit.Models.Allcenter.Allcenter;
import com.ixnovo.iverifypermit.Models.Allcenter.Item;
import com.ixnovo.iverifypermit.Models.Register.RgisterRequest;
import com.ixnovo.iverifypermit.Models.Register.VerifyMobileVerifcation;
import com.ixnovo.iverifypermit.Models.Register.Verifymobile;
import com.ixnovo.iverifypermit.Models.Register.Verifymobilerespons;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.rilixtech.CountryCodePicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Sign-up: names, email, gender, mobile with its country code, center and password entered twice.
 * The mobile is confirmed with the six-digit code the server sends before the account is made;
 * success returns to the sign-in screen.
 */
public class Desplayname extends Activity {
    CCTAPIBase base = new CCTAPIBase(this);
    EditText fname, lname, email, mobile, password, password2;
    Spinner gender, centers;
    CountryCodePicker ccp;
    /**
     * Replaced by each showProgress call and dismissed from that request's callbacks.
     */
    ProgressDialog progDialog = null;
    public AlertDialog responsDialog = null;
    List<Item> centerItems = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desplayname);
        fname = findViewById(R.id.fname);
        lname = findViewById(R.id.lname);
        email = findViewById(R.id.email);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        password2 = findViewById(R.id.password2);
        gender = findViewById(R.id.gender);
        centers = findViewById(R.id.centers);
        ccp = findViewById(R.id.ccp);
        // The gender sent to the server is this spinner's position, so the order of the genders
        // array is the encoding.
        gender.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.genders)));
        // An unsuccessful status leaves centerItems empty and the spinner blank, with no message.
        // Register then refuses to go on.
        base.getallcenter(1, 25).enqueue(new Callback<Allcenter>() {
            @Override
            public void onResponse(Call<Allcenter> call, Response<Allcenter> response) {
                if (response.isSuccessful()) {
                    centerItems = response.body().items;
                    List<String> names = new ArrayList<>();
                    for (Item item : centerItems) names.add(item.name);
                    centers.setAdapter(new ArrayAdapter<String>(Desplayname.this, android.R.layout.simple_spinner_item, names));
                }
            }

            @Override
            public void onFailure(Call<Allcenter> call, Throwable t) {
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    /**
     * Text that is blank or only whitespace fails. The field's error is set on failure and cleared
     * on success.
     */
    private boolean required(EditText field) {
        boolean empty = field.getText().toString().trim().isEmpty();
        field.setError(empty ? getString(R.string.required) : null);
        return !empty;
    }

    public void Register(View view) {
        // Stops at the first missing field, so only that field is flagged. With the first and last
        // names both empty, only the first name shows the error.
        if (!required(fname) || !required(lname) || !required(mobile) || !required(password)) return;
        if (!email.getText().toString().trim().matches("[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+")) {
            email.setError(getString(R.string.Invalid_email));
            return;
        }
        email.setError(null);
        // The two entries must match exactly as typed, spaces included.
        if (!password.getText().toString().equals(password2.getText().toString())) {
            password2.setError(getString(R.string.notmatch));
            return;
        }
        password2.setError(null);
        // Without loaded centers, register could not pick a center id, so the flow stops before
        // any code is sent.
        if (centerItems.isEmpty()) {
            CCTDialog(getString(R.string.apierror));
            return;
        }
        // Country code "+1" and mobile " 5550100 " give "+15550100". This same string is sent in
        // all three requests.
        final String number = ccp.getSelectedCountryCodeWithPlus() + mobile.getText().toString().trim();
        Verifymobile verifymobile = new Verifymobile();
        verifymobile.mobile = number;
        showProgress();
        base.mobileverify(verifymobile).enqueue(new Callback<Verifymobilerespons>() {
            @Override
            public void onResponse(Call<Verifymobilerespons> call, Response<Verifymobilerespons> response) {
                progDialog.dismiss();
                if (response.isSuccessful()) {
                    // The id in this reply identifies the verification and is sent back together
                    // with the code.
                    askCode(response.body().id, number);
                } else {
                    CCTDialog(getString(R.string.nobilev));
                }
            }

            @Override
            public void onFailure(Call<Verifymobilerespons> call, Throwable t) {
                progDialog.dismiss();
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    /**
     * A code prompt that back and outside taps cannot close. Its negative button closes it without
     * any request, so no account is made.
     */
    void askCode(final int id, final String number) {
        final EditText code = new EditText(this);
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this)
                .setTitle(R.string.codeask)
                .setView(code)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is trimmed but not checked here; the server decides whether it
                        // matches.
                        verifyCode(id, number, code.getText().toString().trim());
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    void verifyCode(int id, final String number, String code) {
        VerifyMobileVerifcation verifcation = new VerifyMobileVerifcation();
        verifcation.id = id;
        verifcation.mobile = number;
        verifcation.code = code;
        showProgress();
        base.verifypincode(verifcation).enqueue(new Callback<Verifymobilerespons>() {
            @Override
            public void onResponse(Call<Verifymobilerespons> call, Response<Verifymobilerespons> response) {
                progDialog.dismiss();
                // Any successful status counts as a correct code, and the reply body is not read.
                if (response.isSuccessful()) {
                    register(number);
                } else {
                    CCTDialog(getString(R.string.wrongcode));
                }
            }

            @Override
            public void onFailure(Call<Verifymobilerespons> call, Throwable t) {
                progDialog.dismiss();
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    /**
     * Reads the form again at this point and trims each text, the password included.
     */
    void register(String number) {
        RgisterRequest request = new RgisterRequest();
        request.firstName = fname.getText().toString().trim();
        request.lastName = lname.getText().toString().trim();
        request.email = email.getText().toString().trim();
        request.gender = gender.getSelectedItemPosition();
        request.mobile = number;
        // The spinner position indexes centerItems directly, since the adapter was built from that
        // list in the same order.
        request.centerId = centerItems.get(centers.getSelectedItemPosition()).id;
        request.password = password.getText().toString().trim();
        showProgress();
        base.Register(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progDialog.dismiss();
                if (response.isSuccessful()) {
                    // The body is not needed; it is only closed to release the response.
                    response.body().close();
                    new AlertDialog.Builder(Desplayname.this)
                            .setMessage(R.string.registered)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Finishing is the only way out of this dialog, since it
                                    // cannot be cancelled.
                                    finish();
                                }
                            }).show();
                } else {
                    String message = getString(R.string.apierror);
                    try {
                        // The raw error body text becomes the message. If reading it fails, the
                        // generic API error stays.
                        message = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    CCTDialog(message);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progDialog.dismiss();
                CCTDialog(getString(R.string.apierror));
            }
        });
    }

    void showProgress() {
        progDialog = new ProgressDialog(this);
        progDialog.setMessage(getString(R.string.pleasewait));
        // Outside taps do not close it, but back still can, since it is not made uncancelable.
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
    }

    public void CCTDialog(String message) {
        // The OK listener dismisses whichever dialog this field last stored.
        responsDialog = new AlertDialog.Builder(this).setMessage(message).setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        responsDialog.dismiss();
                    }
                }).show();
    }
}
