/*
 * Exposes one custom permission name as a string constant in a nested permission class.
 */
package com.quanevan.administrator1.quanevan;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.quanevan.administrator1.quanevan.permission.JPUSH_MESSAGE";
    }
}
