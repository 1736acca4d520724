/*
 * Shows driver details from a single History entry passed under "qr". It binds the same driver
 * fields, one for one, as the Verifcationroot-based driver screen. init binds all views and
 * assigns insertrow, so it must run before the "ed" check. That check hides the button when "ed"
 * is "0", and the button opens Addcompline.
 */
package com.ixnovo.iverifypermit.Views.Info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Helper.SplitDateTime;
import com.ixnovo.iverifypermit.Models.FIRFI.History;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Views.Complin.Addcompline;

/**
 * The same driver screen, fed by the History entry that Violations passes under "qr" instead of a Verifcationroot.
 */
public class UserinfoH extends Activity {


    /**
     * Set once from the intent, then read by init and the click handler without null checks.
     */
    History violation;
    TextView name,address,ational,natino,issdat,exdat,drivno,drivcenter,birthday,blood,drivtyp,lastaction;
    ImageView ivProfile;
    Button insertrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_h);
        violation = (History)getIntent().getSerializableExtra("qr");
        // Must be present; equals is called on it right after init, so a missing extra throws
        // NullPointerException there.
        String s=getIntent().getStringExtra("ed");
        // Assigns insertrow, so it has to run before the visibility check and the listener below.
        init();
        // INVISIBLE keeps the button's space in the layout. Any value other than "0" leaves it as
        // the layout sets it.
        if(s.equals("0"))
            insertrow.setVisibility(insertrow.INVISIBLE);

        insertrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(UserinfoH.this,Addcompline.class);
                // Forwards the History, so Addcompline receives yet another type under "qr".
                in.putExtra("qr",violation);
                startActivity(in);
            }

        });
    }
    /**
     * Reads violation.driverInfo with no null check, so the History must carry driver info.
     */
    public void init(){

        ivProfile = findViewById(R.id.ivProfile);
        insertrow = findViewById(R.id.insertrow);
        // The profile image is a fixed drawable, whatever driver the History holds.
        ivProfile.setImageDrawable(getResources().getDrawable(R.drawable.mazen));

        name = findViewById(R.id.name);
        name.setText(violation.driverInfo.name);


        address = findViewById(R.id.address);
        address.setText(violation.driverInfo.address);

        ational = findViewById(R.id.ational);
        ational.setText(violation.driverInfo.nationality);


        natino = findViewById(R.id.natino);
        natino.setText(violation.driverInfo.identityNO);


        issdat = findViewById(R.id.issdat);
        // The issued, expiry and birth dates each go through their own SplitDateTime and are shown
        // as getDate returns them.
        SplitDateTime d = new SplitDateTime(violation.driverInfo.issuedDate);
        issdat.setText(d.getDate());


        exdat = findViewById(R.id.exdat);
        SplitDateTime d1 = new SplitDateTime(violation.driverInfo.expirationDate);
        exdat.setText(d1.getDate());


        drivno = findViewById(R.id.drivno);
        // Appending "" passes setText a string. If licenceNO is numeric, this keeps it off the
        // setText(int) overload, which would read the number as a resource id.
        drivno.setText(violation.driverInfo.licenceNO+"");


        drivcenter = findViewById(R.id.drivcenter);
        drivcenter.setText(violation.driverInfo.issuedCenterName);


        birthday = findViewById(R.id.birthday);
        SplitDateTime d2 = new SplitDateTime(violation.driverInfo.dateOfBirth);
        birthday.setText(d2.getDate());


        blood = findViewById(R.id.blood);
        blood.setText(violation.driverInfo.blodType);


        drivtyp = findViewById(R.id.drivtyp);
        drivtyp.setText(violation.driverInfo.licenceTypeName);


        lastaction = findViewById(R.id.lastaction);
        lastaction.setText(violation.driverInfo.lastProcedure);
    }
}
