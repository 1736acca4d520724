/*
 * Lets the user file a violation against the vehicle or driver carried in the "qr" extra, then
 * attach a photo to it. On create the screen requests the violation types, whose names fill the
 * autocomplete field, and stamps the current date and time. The send button validates the form and
 * calls sendViolation, which posts the record and stores the returned id in violationId. Camera
 * results from either launch reach onActivityResult; while violationId is still 0 the bitmap is
 * held in photo, otherwise UploadTask posts it at once. A successful upload shows a dialog whose
 * button returns to HomeTabes.
 */
package com.ixnovo.iverifypermit.Views.Complin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixnovo.iverifypermit.Helper.MultipartEntity;
import com.ixnovo.iverifypermit.Helper.MySpinnerAdapter;
import com.ixnovo.iverifypermit.Models.Add;
import com.ixnovo.iverifypermit.Models.Addnew;
import com.ixnovo.iverifypermit.Models.FIRFI.Verifcationroot;
import com.ixnovo.iverifypermit.Models.ID;
import com.ixnovo.iverifypermit.Models.Verify.Country;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Home.HomeTabes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Addcompline extends Activity {

    /**
     * API client built with this activity; the addViolation and getViolationTypes calls are
     * enqueued through it, and Retrofit on Android runs their callbacks on the main thread.
     */
    CCTAPIBase base = new CCTAPIBase(this);
    AutoCompleteTextView spinner;
    List<Add> violationTypes;
    Verifcationroot verification;
    AppCompatEditText t0,t1,t2,t3;
    /**
     * Shared by sendViolation and UploadTask: each puts a new dialog here and dismisses it when
     * its work ends, so the filing dialog is dismissed before onPreExecute replaces it with the
     * upload dialog.
     */
    ProgressDialog progDialog;

    Button getphoto;
    EditText resonstop;
    Button sendstop;
    /**
     * Request code for both camera launches; onActivityResult ignores results that arrive under
     * any other code.
     */
    int RC = 1;
    AlertDialog.Builder builder = null;
    /**
     * Set by the dropdown click and set again, from the typed text, when send is pressed;
     * sendViolation uses it to pick a record from types.
     */
    int typeIndex;
    TextView datetime;
    String[] nameArray;
    Integer[] idArray;
    /**
     * types holds the full records, while names and ids are parallel lists built from the same
     * response, so position i in each refers to the same type.
     */
    ArrayList<Add> types = new ArrayList<Add>();
    List<String> names = new ArrayList<String>();
    List<Integer> ids = new ArrayList<Integer>();

    /**
     * Stays 0 until a filing succeeds; onActivityResult uses 0 to decide whether to hold the photo
     * or upload it.
     */
    int violationId;
    /**
     * A photo taken before filing, uploaded by sendViolation once the id is known; a second
     * capture before filing replaces it.
     */
    Bitmap photo;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so Calligraphy can apply its custom fonts to the views inflated for
        // this screen.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcompline);
        // sendViolation reads its status and vehicleInfo or driverInfo.
        verification = (Verifcationroot) getIntent().getSerializableExtra("qr");
        spinner = findViewById(R.id.ssp2);
        // Suggestions appear after one typed character; the touch listener below also opens the
        // full list on any touch.
        spinner.setThreshold(1);
        spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinner.showDropDown();
                spinner.requestFocus();
                // Returning false lets the field handle the touch as well, so the cursor and
                // keyboard still work.
                return false;
            }
        });
        spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selection = (String) parent.getItemAtPosition(position);
                // -1 means the chosen text matched no entry. Otherwise typeIndex holds the index
                // into types that sendViolation later reads.
                typeIndex = -1;
                // The dropdown only has items once loadViolationTypes has set its adapter, so
                // nameArray is already filled here. Indices in nameArray match types because both come
                // from the same response, in the same order, and loadViolationTypes runs only once.
                for (int i = 0; i < nameArray.length; i++) {
                    if (types.get(i).name.equals(selection)) {
                        typeIndex = i;
                        // The price range goes into resonstop, whose text sendViolation sends as
                        // the section field; the user can still edit it before sending.
                        resonstop.setText("اعلى قيمة للمخالفة" + types.get(i).heighPrice + "قيمة للمخالفة" + types.get(i).lowPrice);
                        break;
                    }
                }
            }
        });
        t0 = findViewById(R.id.t0);
        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        t3 = findViewById(R.id.t3);
        // Runs asynchronously; until its response arrives the field has no adapter and names is
        // empty, so pressing send then fails the type check.
        loadViolationTypes();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Captured once when the screen opens and formatted for the default locale; sendViolation
        // sends this text, so it records when the form was opened, not when it was sent.
        String currentDateTimeString = DateFormat.getDateTimeInstance()
                .format(new Date());
        getphoto = findViewById(R.id.getphoto);
        datetime = findViewById(R.id.datetime);
        datetime.setText(currentDateTimeString);
        getphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The full-size image is written to image.jpg on external storage, which
                // onActivityResult decodes when the result carries no bitmap.
                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory()
                        + File.separator + "image.jpg")));
                startActivityForResult(i, RC);
            }
        });
        sendstop = findViewById(R.id.sendstop);
        sendstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Checks stop at the first failing field, so only one error shows at a time. An
                // empty setError marks the field with an icon and no message. The type must be one
                // of the loaded names, picked or typed. Each address field needs at least 3 characters.
                typeIndex = names.indexOf(spinner.getText().toString());
                // With names ["A", "B"], typed text "B" gives typeIndex 1, while "b" or "B " gives
                // -1, because indexOf needs an exact match.
                if (typeIndex < 0) {

                    spinner.setError("");
                    CCTDialog(getString(R.string.choseb));
                    return;
                } else {
                    spinner.setError(null);
                }
                // In sendViolation t0 and t1 are joined into city, t2 becomes the district and t3
                // the street.
                if (t0.getText().length() < 3) {
                    t0.setError("");
                    return;
                } else {
                    t0.setError(null);
                }
                if (t1.getText().length() < 3 ) {
                    t1.setError("");
                    return;
                } else {
                    t1.setError(null);
                }
                if (t2.getText().length() < 3) {
                    t2.setError("");
                    return;
                } else {
                    t2.setError(null);
                }
                if (t3.getText().length() < 3 ) {
                    t3.setError("");
                    return;
                } else {
                    t3.setError(null);
                }
                sendViolation();

            }
        });
        // Looked up last, but the dropdown listener that writes to it can only fire on a user tap,
        // after onCreate has returned.
        resonstop = findViewById(R.id.resonstop);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both camera launches use request code RC, so results from the button and from
        // the post-submit dialog both arrive here. The bitmap that gets uploaded comes from the
        // "data" extra, or, when the camera wrote image.jpg instead, from the decoded file. Before
        // the violation is filed the photo is kept, and sendViolation uploads it.
        if (requestCode == RC && resultCode == Activity.RESULT_OK) {



            // When the launch gave no output file, as the dialog's does, the camera returns a
            // small bitmap in the "data" extra; otherwise this may be null and the file at
            // imagePath is read.
            Bitmap bmp = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            String imagePath = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "image.jpg").getAbsolutePath();
            // The sampled decode keeps the size near 1000x700 instead of loading the full camera
            // image. If the file is missing the decode returns null, and UploadTask then ends with
            // the error dialog.
            if (bmp == null) bmp = decodeSampledBitmapFromFile(imagePath, 1000, 700);
            // Not filed yet; a null bmp here leaves photo null, so sendViolation will ask for a
            // photo after filing.
            if (violationId == 0) {
                photo = bmp;
                return;
            }
            SharedPreferences sp = getSharedPreferences("CCTTraffc", MODE_PRIVATE);

            // violationId is the id returned by sendViolation's successful request. It goes into the
            // upload URL and the stopid header. The token is the session's, read from the "CCTTraffc" preferences.
            UploadTask uploadTask = new UploadTask(sp.getString("token", ""), "" + violationId, Environment.getExternalStorageDirectory() + "/photo1.JPEG");
            uploadTask.execute(bmp);
        }
    }

    /**
     * Compresses one bitmap and posts it as a multipart upload for the filed violation, with a
     * progress dialog shown on the UI thread around the background work. The outcome lives in
     * saved, written in doInBackground and read in onPostExecute.
     */
    private class UploadTask extends AsyncTask<Bitmap, Void, Void> {
        boolean saved;
        String violationId = "";
        String token = "";
        String path = "";

        public UploadTask(String token, String violationId, String path) {
            this.token = token;
            this.violationId = violationId;
            this.path = path;
        }

        @Override
        protected Void doInBackground(Bitmap... params) {
            // With no bitmap nothing is sent, and onPostExecute shows the error.
            if (params[0] == null)
                return null;

            setProgress(0);

            Bitmap bitmap = params[0];
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 40 trades detail for a smaller request body; the bytes are then wrapped as a
            // stream for the multipart part.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
            InputStream in = new ByteArrayInputStream(bos.toByteArray());
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // The base URL comes from the cct.uploads system property, with a default; id 57 gives
            // the base followed by "57/uploadvehcile".
            HttpPost httpPost = new HttpPost(System.getProperty("cct.uploads", "https://uploads.example/api/") + violationId + "/uploadvehcile");
            httpPost.addHeader(new BasicHeader("Authorization", "Bearer " + token));
            httpPost.addHeader("stopid", violationId);
            MultipartEntity reqEntity = new MultipartEntity();
            // The part is named "file", and its file name is built from the current time in
            // milliseconds.
            reqEntity.addPart("file", System.currentTimeMillis() + ".jpg", in);
            httpPost.setEntity(reqEntity);
            Log.i("ContentValues", "request " + httpPost.getRequestLine());
            HttpResponse response = null;
            // A protocol or I/O failure is only logged; response stays null and saved becomes
            // false.
            try {
                response = httpClient.execute(httpPost);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (response != null)
                Log.i("ContentValues", "response " + response.getStatusLine().toString());
            // Any 2xx status counts as saved: 201 / 100 is 2, while 302 / 100 is 3.
            saved = response != null && response.getStatusLine().getStatusCode() / 100 == 2;
            try {
                // Both streams wrap in-memory arrays, whose close does nothing, so any exception
                // is only logged.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progDialog = new ProgressDialog(Addcompline.this);
            progDialog.setMessage(getString(R.string.upimage));
            progDialog.show();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This runs on the UI thread. A failed upload leaves the screen open to take the photo again.
            progDialog.dismiss();
            if (saved)
                alertOneButton(getString(R.string.voiltok));
            else
                CCTDialog(getString(R.string.apierror));
        }
    }
        /**
         * Decodes the file twice: first only its bounds, then the pixels with a sample size that
         * brings the height near reqHeight or, if the width is still too wide, the width near
         * reqWidth. With 4000x3000 and 1000x700, 3000/700 rounds to 4, the expected width 4000/4 =
         * 1000 is not above 1000, so 4 is used and the result is about 1000x750. RGB_565 stores
         * two bytes per pixel. If the file cannot be read, the bounds come back as -1, the size
         * stays 1 and the method returns null.
         */
        public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Calculate inSampleSize
        int height = options.outHeight;
        int width = options.outWidth;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        int inSampleSize = 1;

        if (height > reqHeight) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
        }
        int expectedWidth = width / inSampleSize;

        // The width check replaces the height's size instead of multiplying it: a 6000x800 image
        // gets 1 from its height, then 6000/1000 = 6 from its width.
        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float) width / (float) reqWidth);
        }
        options.inSampleSize = inSampleSize;
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
    /**
     * Takes a View so it can serve as a layout click handler; it only closes this screen.
     */
    public void logout(View v){
        finish();
    }
    /**
     * Cannot be dismissed by back or by an outside touch; its button opens HomeTabes and finishes
     * this screen, so the form is left once the photo is saved.
     */
    public void alertOneButton(String messages) {
        AlertDialog alertDialog = new AlertDialog.Builder(Addcompline.this)
                .setMessage(messages)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                Intent i = new Intent(Addcompline.this, HomeTabes.class);
                                startActivity(i);
                                finish();
                            }
                        }).show();
    }

    /**
     * Message with one button that only closes it; the screen stays as it was, so the user can
     * retry.
     */
    public void CCTDialog(String x) {
        AlertDialog alertDialog = new AlertDialog.Builder(Addcompline.this)
                .setMessage(x)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
    }

    public void sendViolation() {
        Addnew violation = new Addnew();
        // This needs typeIndex to hold the index of a match in types.
        violation.violationTypeId = types.get(typeIndex).id;
        // Status 0 files against the vehicle and any other status against the driver; the unused
        // id is sent as null.
        if (verification.status == 0) {
            violation.vehicleId = verification.vehicleInfo.id;
            violation.driverId = null;
        } else {
            violation.vehicleId = null;
            violation.driverId = verification.driverInfo.id;
        }
        violation.dateTime = datetime.getText().toString();
        violation.section = resonstop.getText().toString();
        // Inputs "ab" and "cd" give city "ab cd".
        violation.city = t0.getText().toString()+" "+t1.getText().toString();
        violation.distict = t2.getText().toString();
        violation.street = t3.getText().toString();

        // An outside touch cannot cancel this dialog but back can; cancelling only hides the
        // dialog, and the request's callback still runs.
        progDialog = new ProgressDialog(this);
        progDialog.setMessage(getString(R.string.pleasewait));
        progDialog.setCanceledOnTouchOutside(false);
        progDialog.show();
        progDialog.setCancelable(true);
        base.addViolation(violation).enqueue(new Callback<ID>() {
            @Override
            public void onResponse(Call<ID> call, Response<ID> response) {
                if (response.isSuccessful()) {
                    progDialog.dismiss();
                    // From here violationId is nonzero, so any later camera result is uploaded
                    // straight away.
                    violationId = response.body().id;
                    // A photo taken before filing goes up now, in place of the question below.
                    if (photo != null) {
                        new UploadTask(getSharedPreferences("CCTTraffc", MODE_PRIVATE).getString("token", ""), "" + violationId, Environment.getExternalStorageDirectory() + "/photo1.JPEG").execute(photo);
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(Addcompline.this);
                    // The null listeners are replaced in onShow by listeners set on the buttons
                    // themselves, which dismiss the dialog explicitly.
                    builder.setPositiveButton(R.string.yes, null);
                    builder.setNegativeButton(R.string.no, null);
                    builder.setCancelable(false);
                    builder.setTitle("هل تريد توثيق صورة للمخالفة ؟");
                    final AlertDialog mAlertDialog = builder.create();
                    mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(final DialogInterface dialog) {
                            Button button = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    // No EXTRA_OUTPUT is given here, so the result carries only
                                    // the small bitmap in the "data" extra.
                                    Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    startActivityForResult(i, RC);

                                }
                            });
                            Button button2 = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                            button2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Declining leaves the screen open with the violation filed
                                    // and no photo; the camera button can still add one.
                                    dialog.dismiss();

                                }
                            });
                        }
                    });
                    mAlertDialog.show();
                } else {
                    progDialog.dismiss();
                    // Only 400, 404 and 500 show a message; any other failed status just closes
                    // the progress dialog.
                    if (response.code() == 400) {
                        CCTDialog(getResources().getString(R.string.apierror));
                    }

                    if (response.code() == 404) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    }
                    if (response.code() == 500) {
                        CCTDialog(getResources().getString(R.string.apierror));
                    }
                }
            }

            @Override
            public void onFailure(Call<ID> call, Throwable t) {
                // Retrofit calls this when no response was received or it could not be converted,
                // so the generic API error is shown.
                progDialog.dismiss();
                CCTDialog(getResources().getString(R.string.apierror));
            }
        });
    }

    /**
     * Requests the types and builds rows for MySpinnerAdapter: a leading row from the selectbank
     * string, then one row per type name, all using the same drawable. The response list is kept
     * in violationTypes.
     */
    public void loadViolationTypeRows() {
        base.getViolationTypes().enqueue(new Callback<List<Add>>() {
            @Override
            public void onResponse(Call<List<Add>> call, Response<List<Add>> response) {
                if (response.isSuccessful()) {
                    violationTypes = response.body();

                    ArrayList<Country> rows = new ArrayList<Country>();
                    rows.add(new Country(getString(R.string.selectbank), R.drawable.bankdefault));
                    for(int i=0 ;i < violationTypes.size() ;i++){
                        rows.add(new Country(violationTypes.get(i).name, R.drawable.bankdefault) );
                    }
                    MySpinnerAdapter adapter = new MySpinnerAdapter(getApplicationContext(), rows);
                    spinner = findViewById(R.id.ssp2);
                }
            }

            @Override
            public void onFailure(Call<List<Add>> call, Throwable t) {

            }
        });
    }
    /**
     * types is cleared before reloading, while names and ids are only appended to. nameArray and
     * idArray are rebuilt from those lists.
     */
    public void loadViolationTypes() {
        base.getViolationTypes().enqueue(new Callback<List<Add>>() {
            @Override
            public void onResponse(Call<List<Add>> call, Response<List<Add>> response) {
                if (response.isSuccessful()) {
                    types.clear();
                    types.addAll(response.body());
                    List<Add> sd = response.body();
                    for (int i = 0; i < sd.size(); i++) {
                        names.add(sd.get(i).name);
                        ids.add(sd.get(i).id);
                    }
                    nameArray = new String[names.size()];
                    idArray = new Integer[ids.size()];
                    for (int i = 0; i < names.size(); i++) {
                        nameArray[i] = names.get(i);
                        idArray[i] = ids.get(i);
                    }

                    // ArrayAdapter filters nameArray against the typed text, which supplies the
                    // dropdown suggestions.
                    ArrayAdapter adapters2 = new ArrayAdapter<String>(Addcompline.this, android.R.layout.simple_selectable_list_item, nameArray);
                    spinner.setAdapter(adapters2);
                } else {
                    // A 400 here shows the not-found message, unlike sendViolation, which shows the
                    // API error.
                    if (response.code() == 400) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    }

                    if (response.code() == 404) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    }
                    if (response.code() == 500) {
                        CCTDialog(getResources().getString(R.string.apierror));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Add>> call, Throwable t) {
                // No adapter is set after a failure, so names stays empty and every send attempt
                // is stopped at the type check.
                CCTDialog(getResources().getString(R.string.apierror));
            }
        });
    }
}
