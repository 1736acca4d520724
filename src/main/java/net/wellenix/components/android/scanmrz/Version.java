package net.wellenix.components.android.scanmrz;

/**
 * Encapsulates version of the MRZ recognition library.
 *
 */
public class Version {
    /**
     * Returns the version of the MRZ recognition library.
     *
     * @return Library version.
     */
    public static String getVersion() {
        // This fixed string is separate from DocumentReader.version(), which asks the native
        // library.
        return "1.0.0";
    }
}
