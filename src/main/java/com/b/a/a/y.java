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
  public y(String paramString) {
    setCharset(paramString);
  }
  
  public abstract void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);
  
  public abstract void onSuccess(int statusCode, Header[] headers, String responseString);
  
  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte) {
    onSuccess(paramInt, paramArrayOfHeader, getResponseString(paramArrayOfByte, getCharset()));
  }
  
  @Override
  public void onFailure(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte, Throwable paramThrowable) {
    onFailure(paramInt, paramArrayOfHeader, getResponseString(paramArrayOfByte, getCharset()), paramThrowable);
  }
  
  public static String getResponseString(byte[] paramArrayOfByte, String paramString) {
    try {
      String str = paramArrayOfByte == null ? null : new String(paramArrayOfByte, paramString);
      // strip a leading byte order mark
      if ((str != null) && (str.startsWith("\ufeff"))) {
        return str.substring(1);
      }
      return str;
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException) {
      Log.e("TextHttpResponseHandler", "Encoding response into string failed", localUnsupportedEncodingException);
    }
    return null;
  }
}
