/*
 * Holds static file-name strings for firmware images. They cover the default and fallback rootfs
 * and kernel names, name prefixes and suffixes for the h8, m8 and two a7 variants, and base names
 * for each firmware family.
 */
package com.hy.p.device;

public class FirmwareNames {
    /**
     * The fields are public and not final, so any code can reassign them at runtime and every
     * later reader sees the new value.
     */
    public static String rootfsDefault = "rootfs.squashfs";
    public static String kernelDefault = "uImage";
    /**
     * The fallback names hold the same strings as the defaults.
     */
    public static String rootfsFallback = "rootfs.squashfs";
    public static String kernelFallback = "uImage";
    /**
     * Variant prefixes end with an underscore that matches the trailing underscore of the suffix
     * fields below.
     */
    public static String rootfsH8 = "rootfs.squashfs_h8_";
    public static String kernelH8 = "uImage_h8_";
    public static String suffixH8 = "_h8_";
    public static String rootfsM8 = "rootfs.squashfs_m8_";
    public static String kernelM8 = "uImage_m8_";
    public static String suffixM8 = "_m8_";
    public static String rootfsA74m = "rootfs.squashfs_a7_4m_";
    public static String kernelA74m = "uImage_a7_4m_";
    public static String rootfsA78m = "rootfs.squashfs_a7_8m_";
    public static String kernelA78m = "uImage_a7_8m_";
    public static String suffixA74m = "_a7_4m_";
    public static String suffixA78m = "_a7_8m_";

    public static String hFirmwareName = "hFirmware";
    public static String mFirmwareName = "mFirmware";
    public static String firmwareName = "Firmware";
    public static String aFirmware4mName = "aFirmware_4M";
    public static String aFirmware8mName = "aFirmware_8M";
}
