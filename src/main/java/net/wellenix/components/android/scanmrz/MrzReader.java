package net.wellenix.components.android.scanmrz;

import net.wellenix.components.android.camerareader.Reader;
import net.wellenix.components.mrzocr.DocumentReader;
import net.wellenix.components.mrzocr.DocumentReaderException;
import net.wellenix.components.mrzocr.MrzData;

/**
 * Reads the MRZ from camera frames: the luminance plane that opens an NV21 frame goes to
 * DocumentReader as a grey image over the whole frame.
 */
class MrzReader extends Reader<MrzData, MrzInfo> {
    private final DocumentReader _reader;

    MrzReader(DocumentReader reader, IResultHandler<MrzData, MrzInfo> callback) {
        super(callback);
        _reader = reader;
    }

    @Override
    protected Result<MrzData, MrzInfo> decode(byte[] buffer, int width, int height, int format, int orientation) {
        try {
            MrzData data = _reader.processImage(buffer, width, height, width, DocumentReader.EImageFormat.GRAY, 0, 0, 1, 1);
            if (data == null) return null;
            return new Result<MrzData, MrzInfo>(data.mrz == null ? null : data, new MrzInfo(data.region, true, data.mrz != null));
        } catch (DocumentReaderException e) {
            return null;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
