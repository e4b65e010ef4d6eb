package com.cynonex.weiju.api;

import android.text.TextUtils;

import com.cynonex.weiju.DebugLog;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

/**
 * Bridges responses to RequestCallback. parseResponse maps the body into resultClass, and status
 * and body decide between onSuccess and onFailure. With a null callback every outcome is dropped.
 */
public class InfoResponseHandler<Result extends Info> extends BaseJsonHttpResponseHandler<Result>
{
  protected final String logTag = "weiju_sdk";
  private RequestCallback<Result> callback;
  private Class<Result> resultClass;

  public InfoResponseHandler(Class<Result> paramClass, RequestCallback<Result> paramRequestCallback)
  {
    this.resultClass = paramClass;
    this.callback = paramRequestCallback;
  }

  /**
   * On this path a non-200 status is parsed from the body as a CommandError, not reported as
   * success.
   */
  @Override
  public void onSuccess(int paramInt, Header[] paramArrayOfHeader, String paramString, Result paramResult)
  {
    if (this.callback != null)
      if (paramInt == 200) {
        this.callback.onSuccess(paramResult);
      } else {
        DebugLog.debug("weiju_sdk", "failure_1 statusCode:" + paramInt + " rawJson:" + paramString);
        CommandError localCommandError = (CommandError)HttpRequests.gson.fromJson(paramString, CommandError.class);
        this.callback.onFailure(localCommandError);
      }
  }

  @Override
  public void onFailure(int paramInt, Header[] paramArrayOfHeader, Throwable paramThrowable, String paramString, Result paramResult)
  {
    if (this.callback != null)
      if (paramResult != null) {
        CommandError localCommandError3 = (CommandError)HttpRequests.gson.fromJson(paramString, CommandError.class);
        DebugLog.info("weiju_sdk", "failure_2 statusCode:" + paramInt + " result code:" + localCommandError3.getStatus() + " commandError:" + localCommandError3.getMessage());
        this.callback.onFailure(localCommandError3);
      } else if (!TextUtils.isEmpty(paramString)) {
        // Only 400 and 500 bodies are parsed as CommandError JSON. Other statuses get a
        // CommandError built from the throwable that keeps the status.
        if ((paramInt == 400) || (paramInt == 500)) {
          DebugLog.debug("weiju_sdk", "failure_3 statusCode:" + paramInt + " rawJson:" + paramString);
          CommandError localCommandError2 = (CommandError)HttpRequests.gson.fromJson(paramString, CommandError.class);
          this.callback.onFailure(localCommandError2);
        } else {
          // This branch and the empty-body branch below both dereference the throwable, so it must
          // be non-null here.
          DebugLog.info("weiju_sdk", "failure_4 statusCode:" + paramInt + " rawJson:" + paramString + " throwable:" + paramThrowable.getLocalizedMessage());
          CommandError localCommandError1 = new CommandError();
          localCommandError1.setStatus(paramInt);
          localCommandError1.setException(paramThrowable.getLocalizedMessage());
          localCommandError1.setMessage(paramThrowable.getMessage());
          this.callback.onFailure(localCommandError1);
        }
      } else {
        // Status 0 with an empty body is reported as status 1000001.
        if (paramInt == 0)
          paramInt = 1000001;
        DebugLog.info("weiju_sdk", "failure_5 statusCode:" + paramInt + " rawJson:" + paramString + " throwable:" + paramThrowable.getLocalizedMessage());
        CommandError localCommandError1 = new CommandError();
        localCommandError1.setStatus(paramInt);
        localCommandError1.setException(paramThrowable.getLocalizedMessage());
        localCommandError1.setMessage(paramThrowable.getMessage());
        this.callback.onFailure(localCommandError1);
      }
  }

  /**
   * Only a non-empty body with the flag false is converted to resultClass; every other case
   * returns null.
   */
  @Override
  protected Result parseResponse(String paramString, boolean paramBoolean)
    throws Throwable
  {
    if (!TextUtils.isEmpty(paramString)) {
      if (!paramBoolean) {
        DebugLog.debug("weiju_sdk", "成功 " + paramString);
        return (Result)HttpRequests.gson.fromJson(paramString, this.resultClass);
      }

      DebugLog.debug("weiju_sdk", "失败 " + paramString);
    }
    else {
      DebugLog.debug("weiju_sdk", "未知 " + paramString);
    }
    return null;
  }
}
