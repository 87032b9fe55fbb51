/*
 * Copies an input stream into an output stream in 1024-byte chunks until read returns -1. Neither
 * stream is flushed or closed here.
 */
package com.obrenix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a downloaded image stream into its cache file for the image loaders; the caller closes
 * both streams.
 */
public class StreamCopier {

    public void Utils_CopyStream(InputStream is, OutputStream os) throws IOException {
        byte[] bytes = new byte[1024];
        int count;
        // Only count bytes are written, because the last read may fill less than the buffer.
        while ((count = is.read(bytes, 0, bytes.length)) != -1) {
            os.write(bytes, 0, count);
        }
    }
}
