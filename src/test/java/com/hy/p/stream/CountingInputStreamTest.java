package com.hy.p.stream;

import static org.junit.Assert.assertEquals;

import com.hy.p.model.ProgressCallback;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class CountingInputStreamTest {

    @Test
    public void singleByteReadsCountOneByteEach() throws Exception {
        ProgressCallback progress = new ProgressCallback(11_000);
        int[] reports = new int[1];
        InputStream in = new CountingInputStream(new ByteArrayInputStream(new byte[11_000]),
                (result, p) -> reports[0]++, progress);
        while (in.read() >= 0) {
        }
        assertEquals(1, reports[0]);
        assertEquals(10_241, progress.getProgress());
    }
}
