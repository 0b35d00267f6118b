/*
 * Holds small geometry value types; Point3F is an immutable 3D point whose public final
 * coordinates are set once in the constructor.
 */
package com.hy.p.model;

public class Shapes {

    public static class Point3F {
        public final float x, y, z;

        public Point3F(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public String toString() {
            return "Point{" +
                    "x=" + x +
                    ", y=" + y +
                    ", z=" + z +
                    '}';
        }
    }
}
