package com.cynonex.weiju.callback;

import com.cynonex.weiju.info.CommandError;

/**
 * Same shape as RequestCallback, typed by the result a command delivers.
 */
public abstract interface InfoCallback<Result>
{
  public abstract void onSuccess(Result paramResult);

  public abstract void onFailure(CommandError paramCommandError);
}
