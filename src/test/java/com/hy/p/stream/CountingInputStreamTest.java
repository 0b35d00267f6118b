/*
 * Reads a whole stream one byte at a time through a counting wrapper and checks how many reports
 * the callback got and the value left in the shared progress object, then checks that closing the
 * wrapper closes the source it wraps.
 */
package com.hy.p.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hy.p.model.TransferProgress;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class CountingInputStreamTest {

    @Test
    public void singleByteReadsCountOneByteEach() throws Exception {
        TransferProgress progress = new TransferProgress(11_000);
        // One-element array so the callback lambda can count its calls in a local it cannot
        // reassign.
        int[] reports = new int[1];
        InputStream in = new CountingInputStream(new ByteArrayInputStream(new byte[11_000]),
                (result, p) -> reports[0]++, progress);
        while (in.read() >= 0) {
        }
        assertEquals(1, reports[0]);
        assertEquals(10_241, progress.getProgress());
    }

    @Test
    public void closeClosesTheSource() throws Exception {
        boolean[] closed = new boolean[1];
        InputStream source = new ByteArrayInputStream(new byte[1]) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        new CountingInputStream(source, (result, p) -> { }, null).close();
        assertTrue(closed[0]);
    }
}
