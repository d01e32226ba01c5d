/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package com.daldavex.norvano;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.daldavex.norvano.permission.C2D_MESSAGE";
    }
}
