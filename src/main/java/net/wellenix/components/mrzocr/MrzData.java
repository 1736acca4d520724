package net.wellenix.components.mrzocr;

/**
 * What the engine found in an image: the MRZ text once it is read, and the zone's four corners as
 * fractions of the image, x and y in turn.
 */
public class MrzData {
    public final String mrz;
    public final float[] region;

    public MrzData(String mrz, float[] region) {
        this.mrz = mrz;
        this.region = region;
    }
}
