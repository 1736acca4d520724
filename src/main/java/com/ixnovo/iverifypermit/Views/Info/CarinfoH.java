/*
 * Shows a vehicle taken from one History entry passed under "qr", with that entry's fine as the
 * headline. An optional Verifcationroot under "qrA" is used only for the driver name and address;
 * every other field comes from the History. As in the other info screens, init must run before the
 * "ed" check because it assigns insertrow. The complaint button forwards the History, not a
 * Verifcationroot.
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
import com.ixnovo.iverifypermit.Models.FIRFI.Verifcationroot;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Views.Complin.Addcompline;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarinfoH extends Activity {

    /**
     * Required, because onCreate and init dereference it without null checks.
     */
    History violation;
    /**
     * May be null. Only init's driver block reads it, and only after a null check.
     */
    Verifcationroot verification;
    TextView pDescription;
    ImageView ivProfile;
    TextView codenum,cname,caddress,cno,pprimit,primitdat,ctyp,registertyp,usetyp,anginsiz,maidin,typfull,loding,person,shasno,enginno,carcatogry,freewight;

    Button insertrow;

    CircleImageView ccolor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carinfo_h);
        violation = (History)getIntent().getSerializableExtra("qr");
        verification = (Verifcationroot)getIntent().getSerializableExtra("qrA");
        pDescription = findViewById(R.id.pDescription);
        // Shows only this one entry's heighPrice followed by " JD"; a value of 15.5 becomes "15.5
        // JD".
        pDescription.setText(String.valueOf(violation.violationTypeViewModel.heighPrice) +" JD");
        // Must be present, since equals is called on it after init.
        String s=getIntent().getStringExtra("ed");
        // Runs before the "ed" check and setOnClickListener because insertrow is assigned only
        // inside init.
        init();

        // "0" hides the button but keeps its space. Any other value leaves it as the layout sets
        // it.
        if(s.equals("0"))
            insertrow.setVisibility(insertrow.INVISIBLE);

        insertrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(CarinfoH.this,Addcompline.class);
                // Addcompline gets the History under "qr", not the Verifcationroot from "qrA".
                in.putExtra("qr",violation);
                startActivity(in);
            }

        });
    }
    public void init()
    {
        insertrow = findViewById(R.id.insertrow);

        ivProfile = findViewById(R.id.ivProfile);
        ivProfile.setImageDrawable(getResources().getDrawable(R.drawable.mycar));

        codenum = findViewById(R.id.codenum);
        codenum.setText("رقم الكرت" +violation.vehicleInfo.codeNO);


        ccolor = findViewById(R.id.ccolor);

        cname = findViewById(R.id.cname);
        caddress = findViewById(R.id.caddress);
        // When "qrA" is present it wins outright. If its driverVehicleInfo is null, name and
        // address stay as the layout sets them, even when the History has driver info, because
        // control never reaches the else branch.
        if(verification != null)
        {
        if(verification.vehicleInfo.driverVehicleInfo != null)
        {
            cname.setText(verification.vehicleInfo.driverVehicleInfo.name);


            caddress.setText(verification.vehicleInfo.driverVehicleInfo.address);
        }}
        else
        {
            // Reached only when no Verifcationroot was passed under "qrA".
            if(violation.vehicleInfo.driverVehicleInfo != null)
            {
                cname.setText(violation.vehicleInfo.driverVehicleInfo.name);


                caddress.setText(violation.vehicleInfo.driverVehicleInfo.address);
            }
        }


        cno = findViewById(R.id.cno);
        cno.setText(violation.vehicleInfo.vehicleNO);


        pprimit = findViewById(R.id.pprimit);
        pprimit.setText(violation.vehicleInfo.policyNO);


        anginsiz = findViewById(R.id.anginsiz);
        anginsiz.setText(violation.vehicleInfo.enginCapacity);


        primitdat = findViewById(R.id.primitdat);
        SplitDateTime d = new SplitDateTime(violation.vehicleInfo.issuedDate);
        primitdat.setText(d.getDate());


        maidin = findViewById(R.id.maidin);
        maidin.setText(violation.vehicleInfo.countryName);


        ctyp = findViewById(R.id.ctyp);
        ctyp.setText(violation.vehicleInfo.vehicleTypeName);


        registertyp = findViewById(R.id.registertyp);
        registertyp.setText(violation.vehicleInfo.descriptionRegistration);


        usetyp = findViewById(R.id.usetyp);
        usetyp.setText(violation.vehicleInfo.vehicleCategoryName);


        typfull = findViewById(R.id.typfull);
        typfull.setText(violation.vehicleInfo.oilType);


        loding = findViewById(R.id.loding);
        loding.setText(violation.vehicleInfo.load );


        person = findViewById(R.id.person);
        person.setText(violation.vehicleInfo.enginCapacity);


        shasno = findViewById(R.id.shasno);
        shasno.setText(violation.vehicleInfo.vinNO);


        enginno = findViewById(R.id.enginno);
        enginno.setText(violation.vehicleInfo.enginNO);


        carcatogry = findViewById(R.id.carcatogry);
        carcatogry.setText(violation.vehicleInfo.vehicleCategoryName);


        freewight = findViewById(R.id.freewight);
        freewight.setText(violation.vehicleInfo.grossWeight);

    }

}
