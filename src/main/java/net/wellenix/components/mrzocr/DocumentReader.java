/*
 * Wraps a native MRZ engine held by a long handle, where 0 means no instance. The constructor
 * copies a bundled asset into app storage and passes its path to the native constructor;
 * processImage and setupKey forward calls with the handle and throw IllegalStateException once
 * close has cleared it. close may run repeatedly or from finalize and destroys the native instance
 * once.
 */
package net.wellenix.components.mrzocr;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class DocumentReader {

    static {
        // Runs once when the class is first loaded; every native method below depends on this
        // library, and a load failure surfaces as UnsatisfiedLinkError.
        System.loadLibrary("mrzocr_jni");
    }

    private static final long _INVALID_HANDLE = 0;

    private final Context _context;
    /**
     * Atomic so that close and finalize running on different threads still destroy the instance
     * only once.
     */
    private AtomicLong _handle = new AtomicLong(_INVALID_HANDLE);

    public DocumentReader(Context context) throws DocumentReaderException {
        if (context == null) {
            throw new NullPointerException("'context' parameter can't be null.");
        }

        _context = context;

        // The copy must exist before the native instance is created, since the native side
        // receives a file path.
        String licenseTrialFilePath = copyDataFromAsset(context, "344a10f9-23d2-43cd-a975-99772f5b7fe6.m");

        // If this throws, construction fails and no handle is stored.
        final long handle = createNativeInstance(licenseTrialFilePath);
        _handle.set(handle);
    }

    /**
     * Copies an asset into a fixed subdirectory of the app's files directory in 1024-byte chunks
     * and returns the file's absolute path. An existing file is kept and not copied again; I/O
     * errors are only printed, and the path is returned in every case.
     */
    private static String copyDataFromAsset(final Context context, final String name) {
        final File dataDir = new File(context.getFilesDir(),"net_wellenix_components_mrzocr");

        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }

        final File dataFile = new File(dataDir, name);

        if (!dataFile.exists()) {
            InputStream in = null;
            OutputStream out = null;

            try {
                in = context.getAssets().open(name);

                out = new FileOutputStream(dataFile);

                int read;
                final byte[] buffer = new byte[1024];

                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }

                out.flush();
            } catch(final IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }

                if (out != null) {
                    try {
                        out.close();
                    } catch (final IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return dataFile.getAbsolutePath();
    }

    /**
     * Enumeration of formats compatible with the MRZ recognition engine.
     *
     */
    public enum EImageFormat {
        GRAY,
        RGB,
        BGR,
        RGBA,
        BGRA,
    }

    /**
     * Returns the version of the MRZ library.
     *
     * @return String representation of the version.
     */
    public static String version() {
        final int major = nativeGetMajorVersion();
        final int minor = nativeGetMinorVersion();
        final int build = nativeGetBuildVersion();

        // Locale.US keeps plain ASCII digits on any device locale; parts 2, 5 and 17 give
        // "2.5.17".
        return String.format(Locale.US, "%d.%d.%d", major, minor, build);
    }

    public void close() {
        // getAndSet clears the handle before destroying it, so a second close reads 0 and does
        // nothing.
        final long handle = _handle.getAndSet(_INVALID_HANDLE);
        if (handle != _INVALID_HANDLE) {
            try {
                destroyNativeInstance(handle);
            } catch (Throwable thr) {
                thr.printStackTrace();
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }

    public MrzData processImage(final byte[] image, final int width, final int height,
                                final int stride, final EImageFormat imageFormat,
                                float roi_x1, float roi_y1, float roi_x2, float roi_y2)
                            throws DocumentReaderException {
        final long handle = _handle.get();

        // Fails after close; otherwise the frame and region values go to the native engine
        // unchanged.
        if (handle == _INVALID_HANDLE) {
            throw new IllegalStateException("Document reader is not initialized.");
        }

        return nativeProcessImage(handle, image, width, height, stride, imageFormat, roi_x1, roi_y1, roi_x2, roi_y2);
    }

    public void setupKey(final String key) throws DocumentReaderException {
        if (key == null) {
            throw new NullPointerException("Parameter 'key' can't be null.");
        }

        final long handle = _handle.get();
        if (handle == _INVALID_HANDLE) {
            throw new IllegalStateException("Document reader is not initialized.");
        }

        byte[] derKeyBuffer;

        try {
            // Android Base64.decode throws IllegalArgumentException on malformed input; it is
            // rethrown as the checked DocumentReaderException so callers handle one exception
            // type.
            derKeyBuffer = Base64.decode(key, Base64.DEFAULT);
        } catch (final IllegalArgumentException ex) {
            throw new DocumentReaderException("Invalid license key.");
        }

        nativeSetupKey(handle, derKeyBuffer);
    }

    private native long createNativeInstance(final String license_trial_file_path) throws DocumentReaderException;
    private native void destroyNativeInstance(final long instance);

    private native MrzData nativeProcessImage(final long instance, final byte[] image, final int width,
                                                final int height, final int stride, final EImageFormat imageFormat,
                                                float roi_x1, float roi_y1, float roi_x2, float roi_y2) throws DocumentReaderException;

    private native void nativeSetupKey(final long instance, final byte[] derKeyBuffer) throws DocumentReaderException;

    /**
     * Static and public, so these work without a DocumentReader instance, as version relies on.
     */
    public static native int nativeGetMajorVersion();
    public static native int nativeGetMinorVersion();
    public static native int nativeGetBuildVersion();
}
