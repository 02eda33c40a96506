/*
 * Holds the app's C2D_MESSAGE permission name as a constant for code.
 */
package com.ixtatia.d4u.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.ixtatia.d4u.android.permission.C2D_MESSAGE";
  }
}
