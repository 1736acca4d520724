/*
 * Fetches the user's visit history from the API, lists it, and turns a tapped entry's qrCode into
 * a QR image shown in a dialog with share and cancel actions. loadHistory fills the history field
 * and sets the list adapter, and the item-click handler reads entries from that same list by
 * position. The bitmap field holds the QR image of the most recent tap, and the share handler
 * reads it from there. A successful cancel calls loadHistory again, which replaces both the list
 * and its adapter.
 */
package com.ixnovo.iverifypermit.Views.History;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.ixnovo.iverifypermit.Models.EventBooking;
import com.ixnovo.iverifypermit.Models.VisitHstory.VisitHstory;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.EnumMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Historyverify extends Activity {
    ListView listView;
    ProgressBar progressBar;
    TextView txtNoData;
    /**
     * Body of the last successful history response; click and share handlers index its items by
     * list position, so it must stay in step with the adapter built from it.
     */
    VisitHstory history;
    /**
     * QR image of the most recently tapped entry, rebuilt on every tap and read by the share
     * handler.
     */
    Bitmap bitmap;
    CCTAPIBase base = new CCTAPIBase(Historyverify.this);
    SharedPreferences prefs;
    /**
     * Holds the latest dialog from CCTDialog; its OK button dismisses whatever this field holds at
     * click time.
     */
    public AlertDialog responsDialog1 = null;
    /**
     * Name of the preferences file opened in onCreate; Violations uses the same name.
     */
    public static final String MY_PREFS_NAME = "CCTTraffc";

    EventBooking cancelResult;

    /**
     * Wraps the base context so Calligraphy can apply its fonts to views inflated in this
     * activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    VisitHstory liit = new VisitHstory();


    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up before loadHistory because its callbacks change their visibility.
        setContentView(R.layout.historyverify);
        prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        progressBar = findViewById(R.id.progressBar);
        listView = findViewById(R.id.glist);
        txtNoData = findViewById(R.id.txtNoData);
        loadHistory();
    }


    /**
     * Requests one page of history asynchronously; the spinner stays visible until a callback
     * hides it.
     */
    public void loadHistory() {
        // Only the first page is ever requested, so at most 25 entries come from one call.
        int PageNumber = 1;
        int PageSize = 25;
        progressBar.setVisibility(View.VISIBLE);
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        base.GetHistory(PageNumber, PageSize).enqueue(new Callback<VisitHstory>() {
            @Override
            public void onResponse(Call<VisitHstory> call, Response<VisitHstory> response) {
                if (response.isSuccessful()) {
                    history = response.body();

                    // An empty list hides the ListView and shows the no-data text instead.
                    if (history.items.size() == 0) {

                        listView.setVisibility(View.GONE);
                        txtNoData.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        txtNoData.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        // A new adapter is made on each load, so a reload after a cancel replaces
                        // every row.
                        Historyadpter ticketsAdapter = new Historyadpter(Historyverify.this, history.items);
                        listView.setAdapter(ticketsAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                try {

                                    MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
                                    // UTF-8 keeps non-ASCII codes intact, margin 1 gives a
                                    // one-module quiet zone, and level L is the lowest error
                                    // correction, so the symbol has the fewest modules.
                                    Map<EncodeHintType, Object> hintMap = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
                                    hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                                    hintMap.put(EncodeHintType.MARGIN, 1);
                                    hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);

                                    BitMatrix matrix = null;
                                    // Encodes the tapped entry's qrCode into a 300 by 300 pixel
                                    // matrix.
                                    matrix = multiFormatWriter.encode(history.items.get(position).qrCode, BarcodeFormat.QR_CODE, 300, 300, hintMap);


                                    BarcodeEncoder encoder = new BarcodeEncoder();

                                    bitmap = encoder.createBitmap(matrix);

                                   showCustomDialog(bitmap, history.items.get(position).id, position, history);


                                } catch (WriterException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    // Only 400, 404 and 500 produce a message; any other error code just hides the
                    // spinner.
                    if (response.code() == 400) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    } else if (response.code() == 404) {
                        CCTDialog(getResources().getString(R.string.notfound));
                    } else if (response.code() == 500) {
                        CCTDialog(getResources().getString(R.string.apierror));
                    }
                }


            }

            @Override
            public void onFailure(Call<VisitHstory> call, Throwable t) {
                // Called when the request cannot complete, such as on a network error; it reports
                // the generic API error.
                progressBar.setVisibility(View.GONE);
                CCTDialog(getResources().getString(R.string.apierror));
            }
        });
    }

    /**
     * Shows message s with a single OK button that dismisses the dialog.
     */
    public void CCTDialog(String s) {
        responsDialog1 = new AlertDialog.Builder(Historyverify.this)
                .setMessage(s)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        responsDialog1.dismiss();
                    }
                })
                .show();
    }


    /**
     * Builds and shows the QR dialog for the entry at position, and wires OK, cancel and share to
     * it.
     */
    private void showCustomDialog(Bitmap bitmap, int id, int position, VisitHstory visitHstory) {
        // Create the dialog view
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The parent supplies layout parameters, but attachToRoot is false so the view goes to the
        // dialog and not into the activity.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.my_dialogqrq, viewGroup, false);
        ImageView sharecqr = dialogView.findViewById(R.id.share_);
        Button okButton = dialogView.findViewById(R.id.buttonOk);

        Button cancel = dialogView.findViewById(R.id.cancel);

        TextView titl = dialogView.findViewById(R.id.titl);
        ImageView qr = dialogView.findViewById(R.id.qr);
        qr.setImageBitmap(bitmap);

        // Update text views in the dialog
        TextView subt = dialogView.findViewById(R.id.subt);
        TextView cen = dialogView.findViewById(R.id.cen);
        // Subtitle shows the booking number (the QR text) and seat number on two lines.
        subt.setText(getResources().getString(R.string.booking_no) + "  " + visitHstory.items.get(position).qrCode + "\n  " + getResources().getString(R.string.seatno) + "  " + visitHstory.items.get(position).seatNumber);
        titl.setText(getResources().getString(R.string.time) + " " + visitHstory.items.get(position).eventFrom + " - " + visitHstory.items.get(position).eventTo);

        // Create the AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // Status values 4 and 1 hide the cancel button; any other status shows it.
        if ((visitHstory.items.get(position).status == 4 || visitHstory.items.get(position).status == 1)) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
        }
        // Starts the cancel request and closes the dialog at once; the result appears later as a
        // separate message.
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cancel(id);
                alertDialog.dismiss();
            }
        });


        sharecqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // A fixed file name in the external cache, so each share overwrites the
                    // previous image.
                    File file = new File(getExternalCacheDir(), "logicchip.png");
                    FileOutputStream fOut = new FileOutputStream(file);
                    // PNG is lossless, so Android ignores the quality value of 100.
                    Historyverify.this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    file.setReadable(true, false);
                    // Turns the file into a content URI through FileProvider so the receiving app
                    // can read it.
                    final Uri photoURI = FileProvider.getUriForFile(getApplicationContext(), "com.ixnovo.iverifypermit", file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Share text joins the booking number and organization name of the entry at
                    // position.
                    intent.putExtra(Intent.EXTRA_TEXT,  getString(R.string.booking_no) + history.items.get(position).qrCode + "\n" + getString(R.string.organization) + history.items.get(position).organizationName);
                    intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    intent.setType("image/png");
                    startActivity(Intent.createChooser(intent, getString(R.string.shareqr)));
                } catch (Exception e) {
                    e.printStackTrace();
                    CCTDialog(getResources().getString(R.string.apierror));
                }
                // The dialog closes whether or not sharing worked; a failure is reported.
                alertDialog.dismiss();
            }
        });


    }

    /**
     * Asks the API to cancel booking id; a success shows a message and reloads the history.
     */
    public void cancel(int id) {
        base.cancel(id).enqueue(new Callback<EventBooking>() {
            @Override
            public void onResponse(Call<EventBooking> call, Response<EventBooking> response) {
                if (response.isSuccessful()) {
                    cancelResult = response.body();
                    // The request can succeed at HTTP level yet report failure in the body's
                    // success flag.
                    if (cancelResult.success) {
                        CCTDialog(getString(R.string.cancelesuc));
                        // Reloading refreshes each entry's status, so the cancel button's
                        // visibility is recomputed on the next tap.
                        loadHistory();
                    } else {
                        // Only the first error string in the body is shown.
                        CCTDialog(cancelResult.errors.get(0));
                    }
                } else {
                    CCTDialog(getString(R.string.apierror));
                }
            }

            @Override
            public void onFailure(Call<EventBooking> call, Throwable t) {

                CCTDialog(getString(R.string.apierror));

            }
        });
    }
}
