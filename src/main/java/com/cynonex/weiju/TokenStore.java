/*
 * Lazily created singleton that reads and writes strings in the private "weiju_sdk"
 * SharedPreferences file. The access token is kept under the "access_token" key, and saveString
 * writes any other key into the same file, so all values share one store.
 */
package com.cynonex.weiju;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenStore
{
  private static TokenStore instance = null;

  private TokenStore() {}

  public static TokenStore getInstance()
  {
    if (instance == null)
      instance = new TokenStore();
    return instance;
  }

  protected void saveAccessToken(Context context, String accessToken) {
    SharedPreferences preferences = context.getSharedPreferences("weiju_sdk", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString("access_token", accessToken);
    // commit writes synchronously before returning, so a following getAccessToken sees the new
    // value.
    editor.commit();
  }

  protected String getAccessToken(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("weiju_sdk", Context.MODE_PRIVATE);
    // Returns null when no token has been saved.
    return preferences.getString("access_token", null);
  }
  
  public void saveString(Context context, String key, String value) {
	    SharedPreferences preferences = context.getSharedPreferences("weiju_sdk", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = preferences.edit();
	    editor.putString(key, value);
	    editor.commit();
  }
}
