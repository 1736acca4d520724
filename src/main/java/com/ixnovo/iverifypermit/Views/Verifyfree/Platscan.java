/*
 * Starts a barcode scan as soon as it opens. When the scanner answers, it opens Verifyfree with
 * the scanned text and closes itself.
 */
package com.ixnovo.iverifypermit.Views.Verifyfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scans a plate or card code with ZXing and hands the text to Verifyfree as "df", empty when the
 * scan is cancelled.
 */
public class Platscan extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentIntegrator integrator = new IntentIntegrator(this);
        // Accepts every format ZXing knows and beeps on a successful read.
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(true);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // A null result means this activity result is not from the scan, so it goes to the default
        // handling.
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Intent intent = new Intent(Platscan.this, Verifyfree.class);
        intent.putExtra("df", result.getContents() == null ? "" : result.getContents());
        startActivity(intent);
        // Finishing removes the scanner screen, so going back from Verifyfree does not return to
        // it.
        finish();
    }
}
