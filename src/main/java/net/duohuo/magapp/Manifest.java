/*
 * Declares the three permission name strings for push messaging, each beginning with the
 * application id.
 */
package net.duohuo.magapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.duohuo.magapp.cct.permission.C2D_MESSAGE";
    public static final String MESSAGE = "net.duohuo.magapp.cct.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "net.duohuo.magapp.cct.permission.MIPUSH_RECEIVE";
  }
}
