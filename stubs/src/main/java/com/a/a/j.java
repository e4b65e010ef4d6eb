package com.a.a;

import com.google.gson.Gson;

/**
 * Stand-in for the obfuscated JSON mapper: hands on to Gson.
 */
public class j
{
  private final Gson gson = new Gson();

  public <T> T a(String paramString, Class<T> paramClass)
  {
    return this.gson.fromJson(paramString, paramClass);
  }
}
