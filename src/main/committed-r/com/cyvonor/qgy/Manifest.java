/*
 * Exposes custom permission name strings as compile-time constants grouped in a nested class.
 */
package com.cyvonor.qgy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.cyvonor.qgy.permission.JPUSH_MESSAGE";

    public static final String TT_PANGOLIN="com.cyvonor.qgy.openadsdk.permission.TT_PANGOLIN";
  }
}
