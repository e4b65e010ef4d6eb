/*
 * Logging entry points whose bodies are empty, so info and debug calls emit nothing.
 */
package com.cynonex.weiju;

public class DebugLog
{
  public static void info(String tag, String message)
  {
  }

  public static void debug(String tag, String message)
  {
  }
}
