/*
 * Shows the details of one scanned product taken from the serializable HistoryResponse passed as
 * the "qr" extra. onCreate fills text views from productInfo, shows three dates as date-only
 * strings through SplitDateTime, and loads the photo with Picasso or hides the image. The edit
 * area is shown only when the "ed" extra is "1". The comment icon opens Addcompline with the
 * product's acqrCode.
 */
package com.ixnovo.iverifypermit.Views.History;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Helper.SplitDateTime;
import com.ixnovo.iverifypermit.Models.History.HistoryResponse;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;
import com.ixnovo.iverifypermit.Views.Complin.Addcompline;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HistoryDetials extends Activity {
    HistoryResponse historyResponse;
    TextView pName,pstuts,pDescription,pcuntry,psize,pprimit,company;
    TextView licenseExpirationDate,dat1,dat2;
    CircleImageView pimag;
CCTAPIBase base=new CCTAPIBase(this);
LinearLayout editLayout;
ImageView comment;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_detials);
        // If the "qr" extra is absent, the result is null and every productInfo access below fails.
        historyResponse=(HistoryResponse) getIntent().getSerializableExtra("qr");
        editLayout=findViewById(R.id.ww);
        // getStringExtra returns null when "ed" is absent, and calling equals on it then throws,
        // so every caller must pass this extra; any value other than "1" hides the layout.
        if (getIntent().getStringExtra("ed").equals("1"))
        {

        editLayout.setVisibility(View.VISIBLE);

        }
        else
        {
            editLayout.setVisibility(View.GONE);
        }

        pName   =findViewById(R.id.pName);
        licenseExpirationDate   =findViewById(R.id.licenseExpirationDate);

        //time//
        SplitDateTime sf=new SplitDateTime(historyResponse.productInfo.licenseExpirationDate);
        licenseExpirationDate.setText(sf.getDate());
        //end time//

        company   =findViewById(R.id.company);
        company.setText(historyResponse.productInfo.companyName);

        pName.setText(historyResponse.productInfo.productName);
        pDescription=findViewById(R.id.pDescription);
        // Description and packaging are joined with two spaces; a null field shows as the text
        // "null" because Java string concatenation prints null that way.
        pDescription.setText(historyResponse.productInfo.productDescription+"  "+historyResponse.productInfo.packaging);

        pprimit=findViewById(R.id.pprimit);
        pprimit.setText(historyResponse.productInfo.licenseNO);

        pstuts=findViewById(R.id.pstuts);
        // The price is shown with " TRY" appended as its unit.
        pstuts.setText(historyResponse.productInfo.price+" TRY");

        dat1=findViewById(R.id.dat1);
        // Production and expiry dates go through the same date-only split as the licence date.
        SplitDateTime sf1=new SplitDateTime(historyResponse.productInfo.productionDate);
        dat1.setText(sf1.getDate());
        dat2=findViewById(R.id.dat2);
        SplitDateTime sf2=new SplitDateTime(historyResponse.productInfo.expirationDate);
        dat2.setText(sf2.getDate());
        pcuntry=findViewById(R.id.pcuntry);
        pcuntry.setText(historyResponse.productInfo.madeIn);

        psize=findViewById(R.id.psize);
        psize.setText(historyResponse.productInfo.size);

       pimag=findViewById(R.id.ivProfile) ;
        // A photo is loaded only for a non-null, non-empty path; otherwise the image view is
        // hidden so no empty circle remains.
        if  (historyResponse.productInfo.productPhoto!=null && !historyResponse.productInfo.productPhoto.equals("")){
            // Picasso loads the image asynchronously and sets it on the view when ready.
            Picasso.get().load(historyResponse.productInfo.productPhoto).into(pimag);
        }
        else
        {
            pimag.setVisibility(View.GONE);
        }
        comment=findViewById(R.id.comment) ;
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(HistoryDetials.this, Addcompline.class);
                // The product's acqrCode is passed to Addcompline under the key "id".
                i.putExtra("id",historyResponse.productInfo.acqrCode);
                startActivity(i);
            }
        });
    }
}
