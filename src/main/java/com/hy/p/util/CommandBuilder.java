package com.hy.p.util;

import com.google.gson.Gson;
import com.hy.p.device.DeviceCommand;
import com.hy.p.model.GalleryInfo;
import com.hy.p.model.JsonInfo;

import java.util.ArrayList;

/**
 * Builds the text the device takes: a JsonInfo in JSON whose cmd is the command's ordinal and
 * whose param holds the arguments joined by commas.
 */
public class CommandBuilder {
    private static final Gson GSON = new Gson();

    public static String build(DeviceCommand command, int value) {
        return build(command, String.valueOf(value));
    }

    public static String build(DeviceCommand command, String text) {
        JsonInfo info = new JsonInfo(command.ordinal());
        info.setParam(text);
        return GSON.toJson(info);
    }

    public static String build(DeviceCommand command, int first, int second) {
        return build(command, first + "," + second);
    }

    public static String build(DeviceCommand command, int first, int second, int third) {
        return build(command, first + "," + second + "," + third);
    }

    public static String build(DeviceCommand command, String text, int value) {
        return build(command, text + "," + value);
    }

    /** Asks for the value at index. */
    public static String buildGetCommand(DeviceCommand command, int index) {
        return build(command, index);
    }

    /** Sets the value at index. */
    public static String buildSetCommand(DeviceCommand command, int index, int value) {
        return build(command, index, value);
    }

    /** The index, then the card path (GalleryInfo.ftpPath) of each item. */
    public static String build(DeviceCommand command, int index, ArrayList<GalleryInfo> items) {
        StringBuilder param = new StringBuilder(String.valueOf(index));
        for (GalleryInfo item : items) {
            param.append(',').append(item.getFtpPath());
        }
        return build(command, param.toString());
    }
}
