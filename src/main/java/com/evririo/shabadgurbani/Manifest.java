/*
 * Holds the permission name string for cloud-to-device messages as a constant.
 */
package com.evririo.shabadgurbani;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evririo.shabadgurbani.permission.C2D_MESSAGE";
    }
}
