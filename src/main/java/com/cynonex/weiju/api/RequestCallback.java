/*
 * Receives either a parsed Result on success or a CommandError describing the failure.
 */
package com.cynonex.weiju.api;

import com.cynonex.weiju.info.CommandError;

public abstract interface RequestCallback<Result>
{
  public abstract void onSuccess(Result result);

  public abstract void onFailure(CommandError error);
}
