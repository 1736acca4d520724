/*
 * Connects the document engine to the camera. onCreate creates the engine, sets its key and builds
 * a CameraSource around an MrzReader. That reader's handler draws each frame's zone info on the
 * viewfinder and finishes the activity with the first MRZ read. The camera runs between
 * surfaceCreated and surfaceDestroyed, and the engine is closed in onDestroy.
 */
package net.wellenix.components.android.scanmrz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixnovo.iverifypermit.R;

import net.wellenix.components.android.camerareader.CameraSource;
import net.wellenix.components.android.camerareader.Reader;
import net.wellenix.components.mrzocr.DocumentReader;
import net.wellenix.components.mrzocr.DocumentReaderException;
import net.wellenix.components.mrzocr.MrzData;

import java.io.IOException;

/**
 * Scans a document's MRZ once the engine accepts the key given as "license_key". Finishes with
 * RESULT_OK and the MRZ as "mrz", or with RESULT_CANCELED after showing why the engine refused.
 */
public class MrzScanActivity extends Activity implements SurfaceHolder.Callback {
    public static final String EXTRA_MRZ = "mrz";
    private DocumentReader _reader;
    private CameraSource _camera;
    private MrzViewFinder _finder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mrz_scan);
        _finder = findViewById(R.id.finder);
        try {
            _reader = new DocumentReader(this);
            _reader.setupKey(getIntent().getStringExtra("license_key"));
        } catch (DocumentReaderException e) {
            refuse(e.getMessage());
            // Returning here skips building the camera and adding the surface callback, so the
            // surface methods never run while _camera is unset.
            return;
        }
        _camera = new CameraSource(new MrzReader(_reader, new Reader.ResultHandler<MrzData, MrzInfo>() {
            @Override
            public void onInfo(MrzInfo info) {
                // Each reported zone and its detection flags go to the viewfinder overlay.
                _finder.setBarcodeInfo(info);
            }

            @Override
            public void onResult(MrzData result) {
                // Only the MRZ text is returned, under EXTRA_MRZ.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_MRZ, result.mrz));
                finish();
            }
        }));
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
    }

    private void refuse(String reason) {
        // Set before the dialog, so the caller sees a cancel when OK finishes the activity. The
        // dialog cannot be cancelled, which leaves OK as the way out.
        setResult(RESULT_CANCELED);
        new AlertDialog.Builder(this).setMessage(reason).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            _camera.start(holder);
        } catch (IOException | RuntimeException e) {
            refuse(e.toString());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops frame decoding and releases the camera whenever the preview surface goes away.
        _camera.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // _reader stays null when its constructor threw, so there is nothing to close.
        if (_reader != null) _reader.close();
    }
}
