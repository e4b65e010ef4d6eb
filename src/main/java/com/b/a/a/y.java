package com.b.a.a;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * Decodes each byte body with the charset name from getCharset() and hands the text to the
 * matching abstract onSuccess or onFailure overload, with or without the throwable.
 */
public abstract class y
  extends AsyncHttpResponseHandler
{
  public y(String charset) {
    setCharset(charset);
  }
  
  public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
  
  public abstract void onSuccess(int statusCode, Header[] headers, String responseString);
  
  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    onSuccess(statusCode, headers, getResponseString(responseBody, getCharset()));
  }
  
  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
    onFailure(statusCode, headers, getResponseString(responseBody, getCharset()), throwable);
  }
  
  public static String getResponseString(byte[] responseBody, String charset) {
    try {
      String responseString = responseBody == null ? null : new String(responseBody, charset);
      // strip a leading byte order mark
      if ((responseString != null) && (responseString.startsWith("\ufeff"))) {
        return responseString.substring(1);
      }
      return responseString;
    }
    catch (UnsupportedEncodingException e) {
      Log.e("TextHttpResponseHandler", "Encoding response into string failed", e);
    }
    return null;
  }
}
