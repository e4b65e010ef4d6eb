/*
 * Precondition helpers: asserts throws AssertionError when the expression is false, and notNull
 * throws IllegalArgumentException on null and otherwise returns the argument.
 */
package com.b.a.a;

class z
{
  public static void asserts(boolean expression, String failedMessage)
  {
    if (!expression)
      throw new AssertionError(failedMessage);
  }

  public static <T> T notNull(T argument, String failedMessage)
  {
    if (argument == null)
      throw new IllegalArgumentException(failedMessage + " should not be null!");
    return argument;
  }
}
