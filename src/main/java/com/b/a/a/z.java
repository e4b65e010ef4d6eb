package com.b.a.a;

class z
{
  public static void asserts(boolean paramBoolean, String paramString)
  {
    if (!paramBoolean)
      throw new AssertionError(paramString);
  }

  /**
   * Returns its argument so the check can wrap an expression; null throws
   * IllegalArgumentException.
   */
  public static <T> T notNull(T paramObject, String paramString)
  {
    if (paramObject == null)
      throw new IllegalArgumentException(paramString + " should not be null!");
    return paramObject;
  }
}
