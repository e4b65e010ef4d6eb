package com.cynonex.weiju;

/**
 * Both methods ignore their arguments, so every DebugLog call prints nothing.
 */
public class DebugLog
{
  public static void info(String paramString1, String paramString2)
  {
  }

  public static void debug(String paramString1, String paramString2)
  {
  }
}
