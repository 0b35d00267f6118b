/*
 * Checks the pure formatting rules: version strings to codes, seconds to clock text, compact dates
 * to dashed dates, gallery file-type detection, and newest-first ordering.
 */
package com.hy.p.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hy.p.gallery.GalleryInfoComparator;
import com.hy.p.model.GalleryInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FormatRulesTest {

    @Test
    public void versionCodes() {
        // The code reads as major×10000 + minor×100 + patch: 1.2.3 gives 10203 and 10.0.1 gives
        // 100001; two parts or a three-digit major give -1.
        assertEquals(10203, VersionUtil.parseVersionCode("1.2.3"));
        assertEquals(100001, VersionUtil.parseVersionCode("10.0.1"));
        assertEquals(-1, VersionUtil.parseVersionCode("1.2"));
        assertEquals(-1, VersionUtil.parseVersionCode("100.2.3"));
        assertFalse(VersionUtil.isValidVersion("a.b.c"));
    }

    @Test
    public void durations() {
        assertEquals("00:00", TimeFormatter.formatDuration(0));
        assertEquals("02:05", TimeFormatter.formatDuration(125));
        assertEquals("01:02:05", TimeFormatter.formatDuration(3725));
        // 360000 s is exactly 100 hours, which comes out capped at 99:59:59.
        assertEquals("99:59:59", TimeFormatter.formatDuration(360000));
        assertEquals("2024-03-07", TimeFormatter.formatDateString("20240307"));
    }

    @Test
    public void galleryTypesAndFilterAgree() {
        GalleryInfo info = new GalleryInfo();
        // The type follows the last extension, so a.jpg.mp4 is not an image, while an upper-case
        // JPG is.
        info.detectType("a.jpg.mp4");
        assertFalse(info.isImage());
        info.detectType("/sd/IMG.JPG");
        assertTrue(info.isImage());
        info.setPath("/sd/IMG.JPG");
        assertTrue(info.isImageOrVideo());
        info.setPath("a.txt");
        assertFalse(info.isImageOrVideo());
    }

    @Test
    public void newestFirstAndEqualTimesAreEqual() {
        List<GalleryInfo> list = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // Forty items whose times cycle through 0, 1000 and 2000 ms, so many share a time;
            // sorting puts 2000 first and 0 last, and two equal times compare as 0.
            list.add(new GalleryInfo(0, "p" + i + ".jpg", "p" + i, 0, (i % 3) * 1000L));
        }
        GalleryInfoComparator comparator = new GalleryInfoComparator();
        Collections.sort(list, comparator);
        assertEquals(2000L, list.get(0).getLastModified());
        assertEquals(0L, list.get(39).getLastModified());
        assertEquals(0, comparator.compare(list.get(0), list.get(1)));
    }
}
