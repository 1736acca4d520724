package net.wellenix.components.android.camerareader;

/**
 * A decoder that Recognizer runs on its worker thread, one camera frame at a time.
 */
public interface IReader {
    /**
     * Returns true when the frame gave a result, which ends the pass over the readers.
     */
    boolean decodeImage(byte[] buffer, int width, int height, int format, int orientation);

    void onStart();

    void onStop();
}
