/*
 * Draws a four-sided outline over the view and animates its corners toward the region of the
 * latest scan result. setBarcodeInfo stores target corners and a color, then requests a redraw;
 * onDraw moves the drawn corners a step closer and keeps requesting frames until all have settled.
 * Corners are fractions of the view size, scaled only at draw time.
 */
package net.wellenix.components.android.scanmrz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MrzViewFinder extends View {

    /**
     * Target corners in the order the outline joins them; they start as the full view bounds,
     * equal to the drawn corners, so nothing moves before the first result.
     */
    float[] _target_x = {0, 1, 1, 0};
    float[] _target_y = {0, 0, 1, 1};

    final float[] _x = {0, 1, 1, 0};
    final float[] _y = {0, 0, 1, 1};

    private Paint _pline;

    public MrzViewFinder(Context context) {
        super(context);
    }

    public MrzViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MrzViewFinder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBarcodeInfo(MrzInfo mrzInfo) {
        _target_x[0] = mrzInfo.mrz_region_x1;
        _target_y[0] = mrzInfo.mrz_region_y1;

        _target_x[1] = mrzInfo.mrz_region_x2;
        _target_y[1] = mrzInfo.mrz_region_y2;

        _target_x[2] = mrzInfo.mrz_region_x3;
        _target_y[2] = mrzInfo.mrz_region_y3;

        _target_x[3] = mrzInfo.mrz_region_x4;
        _target_y[3] = mrzInfo.mrz_region_y4;

        Paint paint = _currentPaint();

        // Recognized wins over detected: green, then yellow, else white, all at alpha 187, which
        // replaces the initial alpha of 170.
        if (mrzInfo.isRecognized) {
            paint.setARGB(187, 51, 255, 51);
        } else if (mrzInfo.isDetected) {
            paint.setARGB(187, 255, 255, 51);
        } else {
            paint.setARGB(187, 255, 255, 255);
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean is_moving = false;
        final int width = getWidth();
        final int height = getHeight();

        for (int i = 0; i < 4; ++i) {
            float dx = _target_x[i] - _x[i];
            float dy = _target_y[i] - _y[i];

            float l = (float) Math.sqrt(dx * dx + dy * dy);

            // Each frame covers a quarter of the remaining distance, e.g. 0 toward 1 gives 0.25,
            // 0.4375, 0.578; within 0.001 the corner snaps to its target so the animation can end.
            if (l > 0.001f) {
                _x[i] += dx * 0.25f;
                _y[i] += dy * 0.25f;

                is_moving = true;
            } else {
                _x[i] = _target_x[i];
                _y[i] = _target_y[i];
            }
        }

        Paint paint = _currentPaint();

        canvas.drawLine(_x[0] * width, _y[0] * height, _x[1] * width, _y[1] * height, paint);
        canvas.drawLine(_x[1] * width, _y[1] * height, _x[2] * width, _y[2] * height, paint);
        canvas.drawLine(_x[2] * width, _y[2] * height, _x[3] * width, _y[3] * height, paint);
        canvas.drawLine(_x[3] * width, _y[3] * height, _x[0] * width, _y[0] * height, paint);

        // Schedules another frame only while some corner is still moving.
        if (is_moving) {
            invalidate();
        }
    }

    /**
     * Creates the 12-pixel stroke paint on first use and returns that same instance afterwards.
     */
    private Paint _currentPaint() {
        if (_pline == null) {
            _pline = new Paint();

            _pline.setARGB(170, 255, 255, 255);
            _pline.setStyle(Paint.Style.STROKE);
            _pline.setStrokeWidth(12f);
        }

        return _pline;
    }
}
