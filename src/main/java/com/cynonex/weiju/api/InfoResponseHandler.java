/*
 * Bridges loopj's JSON response handling to a RequestCallback. parseResponse turns a successful
 * body into resultClass with the shared Gson, and onSuccess or onFailure then routes the outcome.
 * Any non-200 or failed response is reported as a CommandError. Where an error body exists it is
 * parsed as CommandError JSON; otherwise a CommandError is built from the status code and the
 * throwable. A null callback makes both routes do nothing.
 */
package com.cynonex.weiju.api;

import android.text.TextUtils;

import com.cynonex.weiju.DebugLog;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class InfoResponseHandler<Result extends Info> extends BaseJsonHttpResponseHandler<Result>
{
  protected final String logTag = "weiju_sdk";
  private RequestCallback<Result> callback;
  private Class<Result> resultClass;

  public InfoResponseHandler(Class<Result> resultClass, RequestCallback<Result> callback)
  {
    this.resultClass = resultClass;
    this.callback = callback;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Result response)
  {
    if (this.callback != null)
      if (statusCode == HttpStatus.SC_OK) {
        this.callback.onSuccess(response);
      } else {
        DebugLog.debug(logTag, "failure_1 statusCode:" + statusCode + " rawJson:" + rawJsonResponse);
        this.callback.onFailure(HttpRequests.gson.fromJson(rawJsonResponse, CommandError.class));
      }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Result errorResponse)
  {
    if (this.callback != null)
      if (errorResponse != null) {
        CommandError error = HttpRequests.gson.fromJson(rawJsonData, CommandError.class);
        DebugLog.info(logTag, "failure_2 statusCode:" + statusCode + " result code:" + error.getStatus() + " commandError:" + error.getMessage());
        this.callback.onFailure(error);
      } else if (!TextUtils.isEmpty(rawJsonData)) {
        // Bodies from 400 and 500 responses are read as server CommandError JSON. Other statuses
        // that carry a body get a CommandError built from the throwable instead.
        if ((statusCode == HttpStatus.SC_BAD_REQUEST) || (statusCode == HttpStatus.SC_INTERNAL_SERVER_ERROR)) {
          DebugLog.debug(logTag, "failure_3 statusCode:" + statusCode + " rawJson:" + rawJsonData);
          this.callback.onFailure(HttpRequests.gson.fromJson(rawJsonData, CommandError.class));
        } else {
          DebugLog.info(logTag, "failure_4 statusCode:" + statusCode + " rawJson:" + rawJsonData + " throwable:" + throwable.getLocalizedMessage());
          CommandError error = new CommandError();
          error.setStatus(statusCode);
          error.setException(throwable.getLocalizedMessage());
          error.setMessage(throwable.getMessage());
          this.callback.onFailure(error);
        }
      } else {
        // A status of 0 means no HTTP response arrived, as with a connection failure. It is
        // replaced by 1000001, so the callback always sees a nonzero status.
        if (statusCode == 0)
          statusCode = 1000001;
        DebugLog.info(logTag, "failure_5 statusCode:" + statusCode + " rawJson:" + rawJsonData + " throwable:" + throwable.getLocalizedMessage());
        CommandError error = new CommandError();
        error.setStatus(statusCode);
        error.setException(throwable.getLocalizedMessage());
        error.setMessage(throwable.getMessage());
        this.callback.onFailure(error);
      }
  }

  @Override
  protected Result parseResponse(String rawJsonData, boolean isFailure)
    throws Throwable
  {
    // Only a non-empty body on the success path is deserialized. Failure bodies and empty bodies
    // yield null, which leaves onFailure to parse rawJsonData itself.
    if (!TextUtils.isEmpty(rawJsonData)) {
      if (!isFailure) {
        DebugLog.debug(logTag, "成功 " + rawJsonData);
        return HttpRequests.gson.fromJson(rawJsonData, this.resultClass);
      }

      DebugLog.debug(logTag, "失败 " + rawJsonData);
    }
    else {
      DebugLog.debug(logTag, "未知 " + rawJsonData);
    }
    return null;
  }
}
