/*
 * Exposes this app's custom permission names as string constants in a nested permission class, so
 * code can reference them without retyping them.
 */
package com.sellalix.zhaobiao;

public final class Manifest {

  public static final class permission {

    public static final java.lang.String MESSAGE = "com.sellalix.zhaobiao.push.permission.MESSAGE";

    public static final java.lang.String MIPUSH_RECEIVE = "com.sellalix.zhaobiao.permission.MIPUSH_RECEIVE";

    public static final java.lang.String C2D_MESSAGE = "com.sellalix.zhaobiao.permission.C2D_MESSAGE";
  }
}
