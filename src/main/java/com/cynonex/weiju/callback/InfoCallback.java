/*
 * Callback delivering a parsed Result on success or a CommandError on failure.
 */
package com.cynonex.weiju.callback;

import com.cynonex.weiju.info.CommandError;

public abstract interface InfoCallback<Result>
{
  public abstract void onSuccess(Result result);

  public abstract void onFailure(CommandError error);
}
