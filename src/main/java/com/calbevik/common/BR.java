/*
 * Constant integer ids for the keys _all, page and vm.
 */
package com.calbevik.common;

public class BR {
  public static final int _all = 0;

  public static final int page = 1;

  public static final int vm = 2;
}
