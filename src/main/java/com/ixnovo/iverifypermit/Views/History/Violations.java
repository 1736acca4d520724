/*
 * Lists the violation history of a vehicle passed in as a serialized Verifcationroot under the
 * "qr" extra, and opens a detail screen for a tapped entry. The list adapter and the click handler
 * share the history field, so a position from the list always indexes the same entry. The activity
 * expects that extra with a vehicle history present when it starts.
 */
package com.ixnovo.iverifypermit.Views.History;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ixnovo.iverifypermit.Models.FIRFI.History;
import com.ixnovo.iverifypermit.Models.FIRFI.Verifcationroot;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Complin.Complinadpter1;
import com.ixnovo.iverifypermit.Views.Info.CarinfoH;
import com.ixnovo.iverifypermit.Views.Info.UserinfoH;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Violations extends Activity {
    ListView listView;
    ProgressBar progressBar;

    Verifcationroot verification;
    /**
     * Entries taken from the passed verification's vehicleInfo; the adapter and the click handler
     * both read this list.
     */
    ArrayList<History> history;

    CCTAPIBase base = new CCTAPIBase(Violations.this);
    SharedPreferences prefs;
    public AlertDialog responsDialog1 = null;
    public static final String MY_PREFS_NAME = "CCTTraffc";

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violations);
        listView = findViewById(R.id.glist);
        // The caller must have put the Verifcationroot under "qr" before starting this activity.
        verification = (Verifcationroot) getIntent().getSerializableExtra("qr");
        history = verification.vehicleInfo.history;
        Complinadpter1 ticketsAdapter = new Complinadpter1(this, history);
        listView.setAdapter(ticketsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                id = history.get(position).id;
                // An entry with no driverInfo opens the vehicle screen, one with no vehicleInfo
                // opens the user screen, and one that has both shows the invalid-data message.
                if ( history.get(position).driverInfo == null) {
                    Intent intent = new Intent(Violations.this, CarinfoH.class);
                    intent.putExtra("qr", history.get(position));
                    // The vehicle screen also gets the whole verification under "qrA", which the
                    // user screen does not.
                    intent.putExtra("qrA", verification);
                    intent.putExtra("ed", "0");
                    startActivity(intent);

                } else if ( history.get(position).vehicleInfo == null) {
                    Intent intent = new Intent(Violations.this, UserinfoH.class);
                    intent.putExtra("qr", history.get(position));
                    intent.putExtra("ed", "0");
                    startActivity(intent);
                } else {
                    CCTDialog(getString(R.string.invalidData));
                }
            }
        });
    }

    /**
     * Shows message s with an OK button that dismisses the dialog held in responsDialog1.
     */
    public void CCTDialog(String s) {
        responsDialog1 = new AlertDialog.Builder(Violations.this)
                .setMessage(s)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        responsDialog1.dismiss();
                    }
                })
                .show();
    }

}
