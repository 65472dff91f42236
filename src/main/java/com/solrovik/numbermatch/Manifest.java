/*
 * Exposes one fully qualified custom permission name as a string constant inside a nested
 * permission class.
 */
package com.solrovik.numbermatch;

public final class Manifest {
    public static final class permission {
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION="com.solrovik.numbermatch.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
