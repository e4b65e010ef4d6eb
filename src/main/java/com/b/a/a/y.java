package com.b.a.a;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * Decodes each byte body with the charset name from c() and hands the text to the matching
 * abstract a overload, with or without the throwable.
 */
public abstract class y
  extends f
{
  public y(String paramString) {
    a(paramString);
  }
  
  public abstract void a(int statusCode, Header[] headers, String responseString, Throwable throwable);
  
  public abstract void a(int statusCode, Header[] headers, String responseString);
  
  @Override
  public void a(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte) {
    a(paramInt, paramArrayOfHeader, a(paramArrayOfByte, c()));
  }
  
  @Override
  public void a(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte, Throwable paramThrowable) {
    a(paramInt, paramArrayOfHeader, a(paramArrayOfByte, c()), paramThrowable);
  }
  
  public static String a(byte[] paramArrayOfByte, String paramString) {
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
