/*
 * Sends POST and PUT requests with JSON bodies, and GET and DELETE requests with query parameters,
 * through loopj clients. Each request is wrapped in an InfoResponseHandler that parses the
 * response into resultClass and reports to the callback. selectClient picks the client from the
 * calling thread, and the timeout set there persists on that shared client for later calls. The
 * shared Gson instance is also used by InfoResponseHandler for result and error parsing.
 */
package com.cynonex.weiju.api;

import android.content.Context;
import android.net.Uri;

import com.cynonex.weiju.DebugLog;
import com.cynonex.weiju.info.Info;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.SyncHttpClient;

import java.util.Iterator;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public final class HttpRequests
{
  /**
   * Visible within the package so InfoResponseHandler can reuse it.
   */
  protected static final Gson gson = new Gson();
  /**
   * One client of each kind is shared by every request in the process.
   */
  private static AsyncHttpClient asyncClient = new AsyncHttpClient();
  private static SyncHttpClient syncClient = new SyncHttpClient();

  /**
   * The thread with id 1 gets asyncClient, any other thread gets syncClient. Both are shared
   * statics, and the value set here stays on them for later calls.
   */
  private static AsyncHttpClient selectClient(int timeout) {
    // SyncHttpClient runs the request on the calling thread, so every thread except id 1 blocks
    // until the response is handled.
    if (Thread.currentThread().getId() == 1L) {
      asyncClient.setTimeout(timeout);
      return asyncClient;
    }
    syncClient.setTimeout(timeout);
    return syncClient;
  }

  protected static <Result extends Info> RequestHandle postJson(Context context, String url, Map<String, Object> params, int timeout, Class<Result> resultClass, RequestCallback<Result> callback)
  {
    // If building the JSON or entity throws, entity stays null and the POST is still sent.
    StringEntity entity = null;
    JSONObject json = new JSONObject();
    try {
      if ((params != null) && (!params.isEmpty())) {
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry<String, Object> entry = iterator.next();
          json.put(entry.getKey(), entry.getValue());
        }
      }
      // Runs even with null or empty params, so an empty map posts the body "{}".
      entity = new StringEntity(json.toString(), "utf-8");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    DebugLog.debug("weiju_sdk_http", "url:" + url + " body:" + json.toString());

    return selectClient(timeout).post(context, url, entity, "application/json", new InfoResponseHandler(resultClass, callback));
  }

  protected static <Result extends Info> RequestHandle putJson(Context context, String url, Map<String, Object> params, int timeout, Class<Result> resultClass, RequestCallback<Result> callback)
  {
    StringEntity entity = null;
    JSONObject json = new JSONObject();
    try {
      if ((params != null) && (!params.isEmpty())) {
        Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
          Map.Entry<String, Object> entry = iterator.next();
          json.put(entry.getKey(), entry.getValue());
        }
        // Unlike postJson, the entity is built only for non-empty params, so null or empty params
        // send a PUT with a null entity.
        entity = new StringEntity(json.toString(), "utf-8");
      } 
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    DebugLog.debug("weiju_sdk_http", "url:" + url + " body:" + json.toString());

    return selectClient(timeout).put(context, url, entity, "application/json", new InfoResponseHandler(resultClass, callback));
  }

  /**
   * Entries are appended as "&key=value", percent-encoded, without adding "?". So "u?a=1" with
   * {b="x y"} becomes "u?a=1&b=x%20y". Map iteration order sets parameter order.
   */
  protected static <Result extends Info> RequestHandle get(Context context, String url, Map<String, Object> params, int timeout, Class<Result> resultClass, RequestCallback<Result> callback) {
    if ((params != null) && (!params.isEmpty())) {
      Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, Object> entry = iterator.next();
        // Each value goes through String.valueOf, so a null value is sent as the text "null".
        url = url + "&" + Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(entry.getValue()));
      }
    }
    DebugLog.debug("weiju_sdk_http", "url:" + url);
    return selectClient(timeout).get(context, url, new InfoResponseHandler(resultClass, callback));
  }

  protected static <Result extends Info> RequestHandle delete(Context context, String url, Map<String, Object> params, int timeout, Class<Result> resultClass, RequestCallback<Result> callback) {
    if ((params != null) && (!params.isEmpty())) {
      Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, Object> entry = iterator.next();
        // Builds the query the same way as get; the DELETE carries no body, so parameters travel
        // only in the URL.
        url = url + "&" + Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(entry.getValue()));
      }
    }
    DebugLog.debug("weiju_sdk_http", "url:" + url);
    return selectClient(timeout).delete(context, url, new InfoResponseHandler(resultClass, callback));
  }
}
