/*
 * Holds integer ids for data-binding variables; title maps to 1.
 */
package ru.evdenia.design_system;

public class BR {
  public static final int _all = 0;

  public static final int title = 1;
}
