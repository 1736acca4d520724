/*
 * Runs one background thread that passes each submitted camera frame to the registered readers,
 * then reports completion on the thread that created the Recognizer. decode() stores a frame and
 * wakes the worker. The worker tries the readers in order until one returns true, hands the buffer
 * back and posts _notify_complete, which gives that buffer to the ICompleteListener. _sync guards
 * the frame fields, _is_ready and _is_exit. Readers must be added before start().
 */
package net.wellenix.components.android.camerareader;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class Recognizer {

    interface ICompleteListener {
        void onComplete(byte[] buffer);
    }

    /**
     * Bound to the looper of the constructing thread, so completion callbacks run there.
     */
    private final Handler _dispatcher = new Handler();
    private Thread _thread;
    private boolean _is_wait = false;
    private final Object _sync = new Object();
    private boolean _is_exit = false;
    /**
     * True while the worker is idle and a frame may be submitted. decode() sets it false, and the
     * worker sets it true again after decoding.
     */
    private boolean _is_ready = true;
    private byte[] _buffer = null;
    private int _width = 0;
    private int _height = 0;
    private int _format = 0;
    private int _orientation = 0;

    private final List<IReader> _readers = new ArrayList<IReader>();
    private final ICompleteListener _complete_callback;

    private final Runnable _thread_exec = new Runnable() {
        @Override
        public void run() {
            for (IReader reader : _readers) {
                reader.onStart();
            }

            while (true) {
                byte[] buffer;
                int width, height, format, orientation;

                synchronized (_sync) {
                    // Looping guards against spurious wakeups and waits until decode() clears
                    // _is_ready or stop() sets _is_exit.
                    while(_is_ready && !_is_exit) {
                        try {
                            _sync.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }

                    // Exit is checked before the frame is read, so a frame pending at stop() is
                    // not decoded.
                    if (_is_exit)
                        break;

                    buffer = _buffer;
                    width = _width;
                    height = _height;
                    format = _format;
                    orientation = _orientation;

                    _buffer = null;
                }

                // Stop at the first reader that reports a result.
                try {
                    // An exception from one reader skips the remaining readers for this frame, but
                    // the loop keeps running.
                    for (IReader reader : _readers) {
                        if (reader.decodeImage(buffer, width, height, format, orientation) )
                            break;
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }

                synchronized (_sync) {
                    _buffer = buffer;
                    _is_ready = true;
                }

                _dispatcher.post(_notify_complete);
            }

            // onStop runs on the worker thread after the loop ends, matching the onStart calls
            // above.
            for (IReader reader : _readers) {
                reader.onStop();
            }
        }
    };

    private final Runnable _notify_complete = new Runnable() {
        @Override
        public void run() {
            // _is_wait is cleared before the early return, so after stop() decode() is rejected by
            // _is_exit rather than by _is_wait.
            _is_wait = false;
            byte[] buffer;

            synchronized (_sync) {
                // No callback is made after stop(), or if a new frame has already been accepted.
                if (_is_exit || !_is_ready) {
                    return;
                } else {
                    buffer = _buffer;
                    _buffer = null;
                }
            }

            if (_complete_callback != null)
                _complete_callback.onComplete(buffer);
        }
    };

    Recognizer(ICompleteListener completeListener) {
        super();
        _complete_callback = completeListener;
    }

    public Recognizer addReader(IReader reader) {
        // The worker iterates _readers without locking, so the list is fixed once the thread
        // exists.
        if (_thread != null) {
            throw new IllegalStateException("Readers can\'t be added after the start() method call.");
        }
        _readers.add(reader);
        return this;
    }

    public void start() {
        // _thread is never reset, so calling start() again after stop() does nothing.
        if (_thread != null)
            return;
        _is_exit = false;
        _thread = new Thread(_thread_exec, "recognizer");
        _thread.start();
    }

    /**
     * Only signals the worker and does not join it, so a frame already being decoded still
     * finishes.
     */
    void stop() {
        if (_thread == null)
            return;
        synchronized (_sync) {
            _is_exit = true;
            _sync.notify();
        }
    }

    boolean decode(byte[] buffer, int width, int height, int format, int orientation) {
        // Rejects quickly without the lock while the previous frame's completion has not been
        // delivered.
        if (_thread == null || _is_wait)
            return false;

        synchronized (_sync) {
            if (_is_exit || !_is_ready) {
                return false;
            } else {
                _buffer = buffer;
                _width = width;
                _height = height;
                _format = format;
                _orientation = orientation;
                _is_ready = false;
                _sync.notify();
            }
        }

        _is_wait = true;
        return true;
    }
}
