/*
 * Builds a multipart/form-data body in memory. addPart appends each file part to a byte buffer.
 * Every read of the content copies that buffer and adds the closing delimiter, so the body can be
 * written any number of times. The content type header carries the same random boundary.
 */
package com.ixnovo.iverifypermit.Helper;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A multipart/form-data request body: each added file part between boundaries, the boundary named
 * in the content type.
 */
public class MultipartEntity implements HttpEntity {
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final ByteArrayOutputStream parts = new ByteArrayOutputStream();

    /**
     * Reads the stream to its end into the buffer but does not close it. All parts must be added
     * before the entity is sent, since the length and the body are taken from the buffer at that
     * moment.
     */
    public void addPart(String name, String fileName, InputStream in) {
        try {
            parts.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                parts.write(buffer, 0, n);
            }
            parts.write("\r\n".getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built again on each call, so getContent and writeTo give identical bytes, which is why
     * isRepeatable can answer true.
     */
    private byte[] body() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        parts.writeTo(out);
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public long getContentLength() {
        // The closing delimiter is "--", the boundary and "--\r\n", which is six bytes beyond the
        // boundary. The boundary is four dashes plus 32 hex digits, so 36 ASCII characters and a
        // 42-byte tail.
        return parts.size() + boundary.length() + 6;
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    @Override
    public Header getContentEncoding() {
        return null;
    }

    @Override
    public InputStream getContent() throws IOException {
        return new ByteArrayInputStream(body());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(body());
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public void consumeContent() {
    }
}
