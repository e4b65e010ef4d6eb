/*
 * Subclasses supply execute(). getAccessToken and setAccessToken both go through the TokenStore
 * singleton with this command's context, so a token saved by one command is what later commands
 * read back from the store.
 */
package com.cynonex.weiju;

import android.content.Context;

/**
 * Base of every command: holds the context and the stored access token. run() runs execute() on
 * the calling thread, which is how a caller outside this package starts a command.
 */
public abstract class WeijuCommand implements Runnable
{
  protected Context context;

  public WeijuCommand(Context context)
  {
    this.context = context;
  }

  protected String getAccessToken()
  {
    return TokenStore.getInstance().getAccessToken(this.context);
  }

  protected void setAccessToken(String accessToken)
  {
    TokenStore.getInstance().saveAccessToken(this.context, accessToken);
  }

  protected abstract void execute();

  @Override
  public void run()
  {
    execute();
  }
}
