package com.b.a.a;

import com.loopj.android.http.RequestHandle;

/**
 * Stand-in for the obfuscated request handle: holds the real client's RequestHandle.
 */
public class t
{
  private final RequestHandle handle;

  t(RequestHandle paramRequestHandle)
  {
    this.handle = paramRequestHandle;
  }
}
