/*
 * Callback for operations with no result; a failure carries a CommandError.
 */
package com.cynonex.weiju.callback;

import com.cynonex.weiju.info.CommandError;

public abstract interface CommandCallback
{
  public abstract void onSuccess();

  public abstract void onFailure(CommandError error);
}
