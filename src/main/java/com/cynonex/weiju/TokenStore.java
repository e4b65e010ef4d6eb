package com.cynonex.weiju;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every value lives in the private "weiju_sdk" preferences file, so saveString with key
 * "access_token" replaces the stored token.
 */
public final class TokenStore
{
  private static TokenStore instance = null;

  private TokenStore() {}

  /**
   * Created on the first call and reused afterwards.
   */
  public static TokenStore getInstance()
  {
    if (instance == null)
      instance = new TokenStore();
    return instance;
  }

  protected void saveAccessToken(Context paramContext, String paramString) {
    SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("weiju_sdk", 0);
    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
    localEditor.putString("access_token", paramString);
    // commit() writes synchronously, blocking the caller until the write finishes.
    localEditor.commit();
  }

  protected String getAccessToken(Context paramContext) {
    SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("weiju_sdk", 0);
    // Null until a token has been saved.
    return localSharedPreferences.getString("access_token", null);
  }
  
  public void saveString(Context paramContext, String key, String value) {
	    SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("weiju_sdk", 0);
	    SharedPreferences.Editor localEditor = localSharedPreferences.edit();
	    localEditor.putString(key, value);
	    localEditor.commit();
  }
}
