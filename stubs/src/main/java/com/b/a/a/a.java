package com.b.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.HttpEntity;

/**
 * Stand-in for the obfuscated asynchronous HTTP client: each call hands on to the real
 * AsyncHttpClient of android-async-http.
 */
public class a
{
  private final AsyncHttpClient client;

  public a()
  {
    this(new AsyncHttpClient());
  }

  a(AsyncHttpClient paramAsyncHttpClient)
  {
    this.client = paramAsyncHttpClient;
  }

  public void a(int paramInt)
  {
    this.client.setTimeout(paramInt);
  }

  public t a(Context paramContext, String paramString1, HttpEntity paramHttpEntity, String paramString2, f paramf)
  {
    return new t(this.client.post(paramContext, paramString1, paramHttpEntity, paramString2, paramf));
  }

  public t b(Context paramContext, String paramString1, HttpEntity paramHttpEntity, String paramString2, f paramf)
  {
    return new t(this.client.put(paramContext, paramString1, paramHttpEntity, paramString2, paramf));
  }

  public t a(Context paramContext, String paramString, f paramf)
  {
    return new t(this.client.get(paramContext, paramString, paramf));
  }

  public t b(Context paramContext, String paramString, f paramf)
  {
    return new t(this.client.delete(paramContext, paramString, paramf));
  }
}
