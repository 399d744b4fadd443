/*
 * Holds one integer constant, _all, set to zero.
 */
package com.telnorio.churchplus;

public class BR {
  public static final int _all = 0;
}
