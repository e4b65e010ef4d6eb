package com.b.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Stand-in for the obfuscated response handler base: the real client's success and failure
 * callbacks go on to the two abstract a overloads, and the charset to setCharset/getCharset.
 */
public abstract class f
  extends AsyncHttpResponseHandler
{
  public void a(String paramString)
  {
    setCharset(paramString);
  }

  public String c()
  {
    return getCharset();
  }

  public abstract void a(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte);

  public abstract void a(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte, Throwable paramThrowable);

  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte)
  {
    a(paramInt, paramArrayOfHeader, paramArrayOfByte);
  }

  @Override
  public void onFailure(int paramInt, Header[] paramArrayOfHeader, byte[] paramArrayOfByte, Throwable paramThrowable)
  {
    a(paramInt, paramArrayOfHeader, paramArrayOfByte, paramThrowable);
  }
}
