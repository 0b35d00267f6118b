/*
 * Converts an x.x.x version string into one integer code, major*10000 + minor*100 + patch, and
 * returns -1 when the format check fails.
 */
package com.hy.p.util;

public class VersionUtil {

    /**
     * 根据版本号字符串解析出版本码
     *
     * @param version 仅支持标准的x.x.x格式（每段支持0-99）
     * @return 版本码，格式不符时返回-1
     */
    public static int parseVersionCode(String version) {
        if (isValidVersion(version)) {
            // For example, "1.2.3" gives 10000 + 200 + 3 = 10203. Each part is at most 99, so
            // codes keep the same order as the versions.
            int major = Integer.valueOf(version.substring(0, version.indexOf('.'))) * 10000;
            int minor = Integer.valueOf(version.substring(version.indexOf('.') + 1,
                    version.lastIndexOf('.'))) * 100;
            int patch = Integer.valueOf(version.substring(version.lastIndexOf('.') + 1,
                    version.length()));
            return major + minor + patch;
        } else {
            return -1;
        }
    }

    /**
     * 判断版本号是否为 x.x.x 格式
     */
    public static boolean isValidVersion(String version) {
        // The regex must match the whole string, and a null version throws NullPointerException.
        return version.matches("\\d{1,2}\\.\\d{1,2}\\.\\d{1,2}");
    }

}
