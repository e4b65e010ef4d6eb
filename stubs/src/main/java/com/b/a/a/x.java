package com.b.a.a;

import com.loopj.android.http.SyncHttpClient;

/**
 * Stand-in for the obfuscated synchronous HTTP client: the real SyncHttpClient completes each
 * request, and runs its handler, before the call returns.
 */
public class x
  extends a
{
  public x()
  {
    super(new SyncHttpClient());
  }
}
