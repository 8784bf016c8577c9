/*
 * Declares the app's two custom permission names as string constants, grouped under a nested
 * permission class.
 */
package com.hn.mmqmwy.vivo;

public final class Manifest {
    public static final class permission {
        public static final String KW_SDK_BROADCAST = "com.hn.mmqmwy.vivo.permission.KW_SDK_BROADCAST";
        public static final String TT_PANGOLIN = "com.hn.mmqmwy.vivo.openadsdk.permission.TT_PANGOLIN";
    }
}
