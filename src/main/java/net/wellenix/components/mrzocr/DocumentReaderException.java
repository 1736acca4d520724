/*
 * A checked error from the document engine, carrying the message that MrzScanActivity shows.
 */
package net.wellenix.components.mrzocr;

public class DocumentReaderException extends Exception {
    public DocumentReaderException(String message) {
        super(message);
    }
}
