package net.wellenix.components.android.scanmrz;

/**
 * Where the MRZ stands in the frame, corners in perimeter order as fractions of the frame, and
 * how far the engine got with it.
 */
public class MrzInfo {
    public final float mrz_region_x1, mrz_region_y1, mrz_region_x2, mrz_region_y2;
    public final float mrz_region_x3, mrz_region_y3, mrz_region_x4, mrz_region_y4;
    public final boolean isDetected;
    public final boolean isRecognized;

    public MrzInfo(float[] region, boolean isDetected, boolean isRecognized) {
        mrz_region_x1 = region[0];
        mrz_region_y1 = region[1];
        mrz_region_x2 = region[2];
        mrz_region_y2 = region[3];
        mrz_region_x3 = region[4];
        mrz_region_y3 = region[5];
        mrz_region_x4 = region[6];
        mrz_region_y4 = region[7];
        this.isDetected = isDetected;
        this.isRecognized = isRecognized;
    }
}
