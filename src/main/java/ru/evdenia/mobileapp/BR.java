/*
 * Integer ids for data binding variables, here _all (0) and title (1).
 */
package ru.evdenia.mobileapp;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;
}
