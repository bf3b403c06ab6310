/*
 * Holds one custom permission name string as a constant.
 */
package com.az.app;

public final class Manifest {
    public static final class permission {
        public static final String app = "getui.permission.GetuiService.com.az.app";
    }
}
