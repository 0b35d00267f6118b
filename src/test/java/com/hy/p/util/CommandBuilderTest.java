/*
 * Pins the exact JSON string that each command-builder form produces for a given command and
 * arguments.
 */
package com.hy.p.util;

import static org.junit.Assert.assertEquals;

import com.hy.p.device.DeviceCommand;
import com.hy.p.model.GalleryInfo;

import org.junit.Test;

import java.util.ArrayList;

public class CommandBuilderTest {

    /**
     * Expected text: the command's ordinal, report -1, the arguments joined by commas as a quoted
     * param, and result 0.
     */
    private static String json(int cmd, String param) {
        return "{\"cmd\":" + cmd + ",\"report\":-1,\"param\":\"" + param + "\",\"result\":0}";
    }

    @Test
    public void everyFormCarriesTheOrdinalAndTheArguments() {
        // For example, RESOLUTION_SET with 3 gives cmd 16 and param "3".
        assertEquals(json(16, "3"), CommandBuilder.build(DeviceCommand.RESOLUTION_SET, 3));
        assertEquals(json(68, "cam"), CommandBuilder.build(DeviceCommand.NET_SSID, "cam"));
        assertEquals(json(126, "1,2"), CommandBuilder.build(DeviceCommand.CMD_CAMERA_RESO_FPS_GET, 1, 2));
        assertEquals(json(116, "1,2,3"), CommandBuilder.build(DeviceCommand.CMD_RGB_LIGHTS_SET, 1, 2, 3));
        assertEquals(json(69, "pw,1"), CommandBuilder.build(DeviceCommand.NET_PASSWORD, "pw", 1));
        assertEquals(json(91, "4"), CommandBuilder.buildGetCommand(DeviceCommand.CMD_GET_DRONE_CONF, 4));
        assertEquals(json(92, "4,9"), CommandBuilder.buildSetCommand(DeviceCommand.CMD_SET_DRONE_CONF, 4, 9));
        ArrayList<GalleryInfo> items = new ArrayList<>();
        for (String path : new String[]{"/SD/a.jpg", "/SD/b.mp4"}) {
            GalleryInfo info = new GalleryInfo();
            info.setFtpPath(path);
            items.add(info);
        }
        // The list form puts the integer first, then each item's FTP path, all separated by
        // commas.
        assertEquals(json(56, "1,/SD/a.jpg,/SD/b.mp4"), CommandBuilder.build(DeviceCommand.DEL_FILE, 1, items));
    }
}
