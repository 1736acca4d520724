/*
 * Shows driver details from a FIRFI Verifcationroot passed under "qr". onCreate reads the extras
 * and lets init bind every driver field and find insertrow. It then hides insertrow when "ed" is
 * "0" and wires it to open Addcompline with the same object.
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
import com.ixnovo.iverifypermit.Models.FIRFI.Verifcationroot;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Views.Complin.Addcompline;

public class Userinfo extends Activity {

    /**
     * Set once from the intent and shared by init and the click handler.
     */
    Verifcationroot verification;
    TextView name,address,ational,natino,issdat,exdat,drivno,drivcenter,birthday,blood,drivtyp,lastaction;
    ImageView ivProfile;
    Button insertrow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        verification = (Verifcationroot)getIntent().getSerializableExtra("qr");
        // Must be present, because equals is called on it after init.
        String s=getIntent().getStringExtra("ed");
        // Has to come before the "ed" check and the listener, since insertrow is null until init
        // assigns it.
        init();
        // INVISIBLE hides the button but keeps its place. Values other than "0" leave it as the
        // layout defines it.
        if(s.equals("0"))
            insertrow.setVisibility(insertrow.INVISIBLE);

        insertrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(Userinfo.this,Addcompline.class);
                in.putExtra("qr",verification);
                startActivity(in);
            }

        });
    }
    /**
     * Reads verification.driverInfo with no null check, so "qr" must carry driver info.
     */
    public void init(){

        ivProfile = findViewById(R.id.ivProfile);
        insertrow = findViewById(R.id.insertrow);

        // The profile image is a fixed drawable, not taken from the driver data.
        ivProfile.setImageDrawable(getResources().getDrawable(R.drawable.mazen));

        name = findViewById(R.id.name);
        name.setText(verification.driverInfo.name);


        address = findViewById(R.id.address);
        address.setText(verification.driverInfo.address);

        ational = findViewById(R.id.ational);
        ational.setText(verification.driverInfo.nationality);


        natino = findViewById(R.id.natino);
        natino.setText(verification.driverInfo.identityNO);


        issdat = findViewById(R.id.issdat);
        // Each of the three dates goes through its own SplitDateTime and is shown as getDate
        // returns it.
        SplitDateTime d = new SplitDateTime(verification.driverInfo.issuedDate);
        issdat.setText(d.getDate());


        exdat = findViewById(R.id.exdat);
        SplitDateTime d1 = new SplitDateTime(verification.driverInfo.expirationDate);
        exdat.setText(d1.getDate());


        drivno = findViewById(R.id.drivno);
        // Appending "" hands setText a string. If licenceNO is numeric, this avoids the
        // setText(int) overload, which would treat the number as a resource id.
        drivno.setText(verification.driverInfo.licenceNO+"");


        drivcenter = findViewById(R.id.drivcenter);
        drivcenter.setText(verification.driverInfo.issuedCenterName);


        birthday = findViewById(R.id.birthday);
        SplitDateTime d2 = new SplitDateTime(verification.driverInfo.dateOfBirth);
        birthday.setText(d2.getDate());


        blood = findViewById(R.id.blood);
        blood.setText(verification.driverInfo.blodType);


        drivtyp = findViewById(R.id.drivtyp);
        drivtyp.setText(verification.driverInfo.licenceTypeName);


        lastaction = findViewById(R.id.lastaction);
        lastaction.setText(verification.driverInfo.lastProcedure);
    }
}
