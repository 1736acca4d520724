/*
 * Shows the food screen for a Verifcationroot from the Models.Verify package passed under "qr",
 * applying fonts through the Calligraphy context wrapper. The "ed" extra controls whether the ww
 * section is shown.
 */
package com.ixnovo.iverifypermit.Views.Info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnovo.iverifypermit.Models.Verify.Verifcationroot;
import com.ixnovo.iverifypermit.R;
import com.ixnovo.iverifypermit.Servece.CCTAPIBase;

import de.hdodenhof.circleimageview.CircleImageView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Foodinfo extends Activity {
    TextView pName;
    /**
     * Created in a field initializer, so it receives this activity before attachBaseContext or
     * onCreate has run.
     */
    CCTAPIBase base=new CCTAPIBase(this);
    TextView pDescription,licenseExpirationDate,pcuntry,dat1,dat2,company,psize,pprimit,pstuts;
    Verifcationroot verification;
    LinearLayout ww;
    ImageView comment;
    CircleImageView pimag;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here lets Calligraphy apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodinfo);
        verification= (Verifcationroot)getIntent().getSerializableExtra("qr");
        ww=findViewById(R.id.ww);
        String s=getIntent().getStringExtra("ed");
        // Only "1" shows ww. Any other value removes it with GONE, so it takes no space. A missing
        // "ed" throws here.
        if(s.equals("1"))
            ww.setVisibility(View.VISIBLE);
        else
            ww.setVisibility(View.GONE);

        pName=findViewById(R.id.pName);
        licenseExpirationDate=findViewById(R.id.licenseExpirationDate);

    }
}
