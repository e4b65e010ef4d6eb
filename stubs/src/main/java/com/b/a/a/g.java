package com.b.a.a;

import org.apache.http.Header;

/**
 * Stand-in for the obfuscated JSON response handler: b parses the text that y decoded (false on
 * success, true on failure) and the result goes to the matching abstract a overload. A parse
 * that throws on success turns the response into a failure.
 */
public abstract class g
  extends y
{
  public g()
  {
    super("UTF-8");
  }

  protected abstract Object b(String paramString, boolean paramBoolean)
    throws Throwable;

  public abstract void a(int paramInt, Header[] paramArrayOfHeader, String paramString, Object paramObject);

  public abstract void a(int paramInt, Header[] paramArrayOfHeader, Throwable paramThrowable, String paramString, Object paramObject);

  @Override
  public void a(int paramInt, Header[] paramArrayOfHeader, String paramString)
  {
    Object localObject;
    try {
      localObject = b(paramString, false);
    }
    catch (Throwable localThrowable) {
      a(paramInt, paramArrayOfHeader, localThrowable, paramString, null);
      return;
    }
    a(paramInt, paramArrayOfHeader, paramString, localObject);
  }

  @Override
  public void a(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
  {
    Object localObject = null;
    try {
      localObject = b(paramString, true);
    }
    catch (Throwable localThrowable) {
      // the failure is reported with the raw text alone
    }
    a(paramInt, paramArrayOfHeader, paramThrowable, paramString, localObject);
  }
}
