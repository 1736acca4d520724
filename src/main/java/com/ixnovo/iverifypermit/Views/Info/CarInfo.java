/*
 * Shows one vehicle from a Verifcationroot passed under "qr", together with its violation count
 * and total fine. onCreate reads the extras and wires the violations button. It fills the summary
 * only when history has entries, then calls init to bind the vehicle fields and find insertrow.
 * The "ed" extra decides whether insertrow stays visible. Both buttons forward the same
 * Verifcationroot under "qr", one to Violations and one to Addcompline.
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
import com.ixnovo.iverifypermit.Views.History.Violations;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarInfo extends Activity {

    /**
     * Set once in onCreate from the intent, then shared by init and both click handlers.
     */
    Verifcationroot verification;
    TextView pDescription;
    ImageView ivProfile;
    TextView codenum,cname,caddress,cno,pprimit,primitdat,ctyp,registertyp,usetyp,anginsiz,maidin,typfull,loding,person,shasno,enginno,carcatogry,freewight;

    /**
     * insertrow opens Addcompline and insertrow1 opens Violations; insertrow is assigned only
     * inside init, while insertrow1 is found directly in onCreate.
     */
    Button insertrow,insertrow1;


    CircleImageView ccolor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_info);
        // Callers must supply "qr". Every read of verification below, including in both click
        // handlers, dereferences it.
        verification = (Verifcationroot)getIntent().getSerializableExtra("qr");
        // "ed" must be present: equals is called on it after init, so a missing extra throws
        // NullPointerException there.
        String s=getIntent().getStringExtra("ed");
        insertrow1 = findViewById(R.id.insertrow1);

        // The listener is attached whether or not there is history; only the visibility set below
        // depends on it.
        insertrow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(CarInfo.this,Violations.class);
                in.putExtra("qr",verification);
                startActivity(in);
            }

        });
        // The null check guards the size call. An empty or null list skips the summary, so
        // pDescription is never looked up and insertrow1 keeps the visibility the layout gives it.
        if((verification.vehicleInfo.history != null)&&(verification.vehicleInfo.history.size() != 0))
        {
            pDescription = findViewById(R.id.pDescription);
            insertrow1.setVisibility(insertrow1.VISIBLE);

            // Sums heighPrice over every history entry. For two entries of 10.0 and 15.5, tot ends
            // as 25.5.
            Double tot=0.0;
            for(int i=0;i<verification.vehicleInfo.history.size();i++)
            {
                tot += verification.vehicleInfo.history.get(i).violationTypeViewModel.heighPrice;
            }

            // The text is built as the count, a label, the total, " JD", then a second label. With
            // the two entries above it starts with "2" and contains "25.5 JD".
            pDescription.setText(verification.vehicleInfo.history.size()+"أجمالي عدد المخالفات "+String.valueOf(tot)+" JD "+" أجمالي مبالغ المخالفات ");
        }
        // init must run before the "ed" check and the listener below, because it is what assigns
        // insertrow.
        init();

        // Only the exact string "0" hides the button. INVISIBLE keeps its space in the layout, and
        // any other value leaves it as the layout defines it.
        if(s.equals("0"))
            insertrow.setVisibility(insertrow.INVISIBLE);




        insertrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(CarInfo.this,Addcompline.class);
                in.putExtra("qr",verification);
                startActivity(in);
            }

        });


    }
    /**
     * Binds the vehicle fields. It needs setContentView done and verification set, and reads
     * verification.vehicleInfo without a null check.
     */
    public void init()
    {
        insertrow = findViewById(R.id.insertrow);

        ivProfile = findViewById(R.id.ivProfile);
        ivProfile.setImageDrawable(getResources().getDrawable(R.drawable.mycar));

        codenum = findViewById(R.id.codenum);
        codenum.setText("رقم الكرت" +verification.vehicleInfo.codeNO);


        ccolor = findViewById(R.id.ccolor);

        cname = findViewById(R.id.cname);
        caddress = findViewById(R.id.caddress);
        // Without driver info, the name and address views keep whatever text the layout gives
        // them.
        if(verification.vehicleInfo.driverVehicleInfo != null)
        {
            cname.setText(verification.vehicleInfo.driverVehicleInfo.name);


            caddress.setText(verification.vehicleInfo.driverVehicleInfo.address);
        }


        cno = findViewById(R.id.cno);
        cno.setText(verification.vehicleInfo.vehicleNO);


        pprimit = findViewById(R.id.pprimit);
        pprimit.setText(verification.vehicleInfo.policyNO);


        anginsiz = findViewById(R.id.anginsiz);
        anginsiz.setText(verification.vehicleInfo.enginCapacity);


        primitdat = findViewById(R.id.primitdat);
        // The issued date is shown in the form that SplitDateTime.getDate returns for it.
        SplitDateTime d = new SplitDateTime(verification.vehicleInfo.issuedDate);
        primitdat.setText(d.getDate());


        maidin = findViewById(R.id.maidin);
        maidin.setText(verification.vehicleInfo.countryName);


        ctyp = findViewById(R.id.ctyp);
        ctyp.setText(verification.vehicleInfo.vehicleTypeName);


        registertyp = findViewById(R.id.registertyp);
            registertyp.setText(verification.vehicleInfo.descriptionRegistration);


        usetyp = findViewById(R.id.usetyp);
        usetyp.setText(verification.vehicleInfo.vehicleCategoryName);


        typfull = findViewById(R.id.typfull);
        typfull.setText(verification.vehicleInfo.oilType);


        loding = findViewById(R.id.loding);
        loding.setText(verification.vehicleInfo.load );


        person = findViewById(R.id.person);
        person.setText(verification.vehicleInfo.enginCapacity);


        shasno = findViewById(R.id.shasno);
        shasno.setText(verification.vehicleInfo.vinNO);


        enginno = findViewById(R.id.enginno);
        enginno.setText(verification.vehicleInfo.enginNO);


        carcatogry = findViewById(R.id.carcatogry);
        carcatogry.setText(verification.vehicleInfo.vehicleCategoryName);


        freewight = findViewById(R.id.freewight);
        freewight.setText(verification.vehicleInfo.grossWeight);




    }






}
