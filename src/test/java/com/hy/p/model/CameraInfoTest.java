/*
 * Pins how CameraInfo parses a firmware version and a dash-separated descriptor into platform,
 * resolution, flags and protocol details. A descriptor without dashes, an eleven-field one and a
 * sixteen-field one are each parsed, and the last is round-tripped through toJson and fromJson.
 * The two trailing int constructor arguments come back as region and current CSI. A non-numeric
 * field must raise NumberFormatException.
 */
package com.hy.p.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraInfoTest {

    @Test
    public void shortStringIsProtocol10() throws Exception {
        CameraInfo info = new CameraInfo(1.0f, "M8720P", 3, 1);
        assertEquals(1, info.getPlatform());
        assertEquals(1280, info.getWidth());
        assertFalse(info.isHaveDesc());
        // The resolution token sets the width: "720P" gives 1280 and "VGA" gives 640.
        assertEquals(640, new CameraInfo(1.0f, "H8VGA", 0, 0).getWidth());
    }

    @Test
    public void elevenFieldsAreProtocol11() throws Exception {
        CameraInfo info = new CameraInfo(2.0f, "A7-1080P-18-1-1-2-00040014-1-3-1-4", 0, 0);
        assertEquals(1920, info.getWidth());
        assertTrue(info.hasFlag16());
        assertTrue(info.hasFlag2());
        assertFalse(info.hasFlag128());
        // A7 with norVersion 1 is the A7LS platform
        assertEquals(3, info.getPlatform());
        assertEquals(3, info.getProtoVersion());
        assertTrue(info.isHaveDesc());
    }

    @Test
    public void sixteenFieldsAreProtocol20AndSurviveJson() throws Exception {
        // firmware 1.5: the fraction survives the round trip too
        CameraInfo info = new CameraInfo(1.5f, "A9-4K-2048-1-9-1-1-0009-0-2-1-7-5-0-0-1", 86, 2);
        assertEquals(4, info.getPlatform());
        assertEquals(2048, info.getWidth());
        assertEquals(1088, info.getHeight());
        assertTrue(info.hasFlag2048());
        assertEquals(5, info.getChild());

        CameraInfo back = CameraInfo.fromJson(info.toJson().toString());
        // Equal toString output shows that every field it prints survives the JSON round trip, and
        // region and CSI are checked separately.
        assertEquals(info.toString(), back.toString());
        assertEquals(86, back.getRegion());
        assertEquals(2, back.getCurCsi());
    }

    @Test
    public void a6CamerasAreAllWide() throws Exception {
        // code 4 is wide type 1 elsewhere; every A6 camera is type 3
        assertEquals(3, new CameraInfo(1.0f, "A6-720P-6-1-1-1-0004-0-1-1-4", 0, 0).toJson().getInt("wideCamera"));
        assertEquals(3, new CameraInfo(1.0f, "A6-720P-6-1-1-1-1-0004-0-1-1-0-0-0-0-1", 0, 0).toJson().getInt("wideCamera"));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericFieldThrows() {
        // The third field "x" is the one that cannot be parsed as a number.
        new CameraInfo(1.0f, "A7-720P-x-1-1-2-00020003-2-1-1-4", 0, 0);
    }
}
