package net.wellenix.components.android.camerareader;

import android.os.Handler;

/**
 * Decoder base class to extract typed objects from the camera frame data.
 */
public abstract class Reader<R, I> implements IReader {

    /**
     * Decoder result wrapping object.
     * <p>
     * Following objects can be wrapped here:
     * <li>Decoded object to get result of decoding</li>
     * <li>Some special information</li>
     *
     * @param <R> Result item type.
     * @param <I> Information item type.
     */
    public static class Result<R, I> {
        final public R result;
        final public I info;

        /**
         * Creates decoder Result object.
         *
         * @param result Decoding result.
         * @param info   Some special information object.
         */
        public Result(R result, I info) {
            this.result = result;
            this.info = info;
        }

        /**
         * True only when neither field is set; such a Result triggers no callback.
         */
        boolean isEmpty() {
            return result == null && info == null;
        }
    }

    /**
     * Handler interface to notify on decoder results.
     * The info callback is invoked first when info is present,
     * then the result callback when a result is present.
     *
     * @param <R> Result item type.
     * @param <I> Information item type.
     */
    public interface IResultHandler<R, I> {
        void onResult(R result);

        void onInfo(I info);
    }

    /**
     * Empty interface implementation.
     *
     * @param <R> Result item type.
     * @param <I> Information item type.
     */
    public static class ResultHandler<R, I> implements IResultHandler<R, I> {
        @Override
        public void onResult(R result) {
        }

        @Override
        public void onInfo(I info) {
        }
    }

    /**
     * Completes recognition loop when return true.
     *
     * @param buffer      Frame data.
     * @param width       Frame image width
     * @param height      Frame image height
     * @param format      Frame image format
     * @param orientation Interface orientation.
     * @see IReader#decodeImage(byte[], int, int, int, int)
     * @see Reader#decode(byte[], int, int, int, int)
     */
    @Override
    public boolean decodeImage(byte[] buffer, int width, int height, int format, int orientation) {
        // A null return from decode is treated like an empty Result: no notification, and the loop
        // continues.
        final Result<R, I> result = decode(buffer, width, height, format, orientation);
        if (result != null) {
            if (!result.isEmpty()) {
                _notifyResult(result);
            }
            // Only a non-null result ends the recognition loop; an info-only result is delivered,
            // but scanning continues with the next frame.
            return result.result != null;
        }

        return false;
    }

    /**
     * Creates new base decoder object.
     *
     * @param callback Decoder result notifications callback.
     */
    public Reader(IResultHandler<R, I> callback) {
        super();
        _resultCallback = callback;
    }

    /**
     * Implemented by the real decoders to get decoding result.
     *
     * @param buffer      Frame data.
     * @param width       Frame image width
     * @param height      Frame image height
     * @param format      Frame image format
     * @param orientation Interface orientation.
     * @return Decoding result or null when no result available.
     */
    protected abstract Result<R, I> decode(byte[] buffer, int width, int height, int format, int orientation);

    private final IResultHandler<R, I> _resultCallback;
    /**
     * Created when the reader is constructed, so the constructor must run on a thread with a
     * Looper; callbacks arrive on that thread, not on the decoding thread.
     */
    private final Handler _handler = new Handler();

    private void _notifyResult(final Result<R, I> result) {
        _handler.post(new Runnable() {
            @Override
            public void run() {
                // Both callbacks run in one posted task, so info always arrives before the result
                // decoded with it.
                if (result.info != null) _resultCallback.onInfo(result.info);
                if (result.result != null) _resultCallback.onResult(result.result);
            }
        });
    }
}
