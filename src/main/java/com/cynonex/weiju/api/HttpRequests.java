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

/**
 * Static helpers that put params into a JSON body or the query string and route the response
 * through InfoResponseHandler to the callback.
 */
public final class HttpRequests
{
  protected static final Gson gson = new Gson();
  private static AsyncHttpClient asyncClient = new AsyncHttpClient();
  private static SyncHttpClient syncClient = new SyncHttpClient();

  /**
   * The thread with id 1 gets asyncClient, any other thread gets syncClient. Both are shared
   * statics, and the value set here stays on them for later calls.
   */
  private static AsyncHttpClient selectClient(int paramInt) {
    if (Thread.currentThread().getId() == 1L) {
      asyncClient.setTimeout(paramInt);
      return asyncClient;
    }
    syncClient.setTimeout(paramInt);
    return syncClient;
  }

  /**
   * Each map entry becomes a top-level JSON field, e.g. {page=1} sends {"page":1}. A null or empty
   * map still sends "{}". If building fails, the entity stays null.
   */
  protected static <Result extends Info> RequestHandle postJson(Context paramContext, String paramString, Map<String, Object> paramMap, int paramInt, Class<Result> paramClass, RequestCallback<Result> paramRequestCallback)
  {
    StringEntity entity = null;
    JSONObject localJSONObject = new JSONObject();
    try {
      if ((paramMap != null) && (!paramMap.isEmpty())) {
        Iterator localIterator = paramMap.entrySet().iterator();
        while (localIterator.hasNext()) {
          Map.Entry localEntry = (Map.Entry)localIterator.next();
          localJSONObject.put((String)localEntry.getKey(), localEntry.getValue());
        }
      }
      entity = new StringEntity(localJSONObject.toString(), "utf-8");
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }
    DebugLog.debug("weiju_sdk_http", "url:" + paramString + " body:" + localJSONObject.toString());

    return selectClient(paramInt).post(paramContext, paramString, entity, "application/json", new InfoResponseHandler(paramClass, paramRequestCallback));
  }

  /**
   * Unlike postJson, the entity is built only when the map has entries. A null or empty map sends
   * a null entity rather than "{}".
   */
  protected static <Result extends Info> RequestHandle putJson(Context paramContext, String paramString, Map<String, Object> paramMap, int paramInt, Class<Result> paramClass, RequestCallback<Result> paramRequestCallback)
  {
    StringEntity entity = null;
    JSONObject localJSONObject = new JSONObject();
    try {
      if ((paramMap != null) && (!paramMap.isEmpty())) {
        Iterator localIterator = paramMap.entrySet().iterator();
        while (localIterator.hasNext()) {
          Map.Entry localEntry = (Map.Entry)localIterator.next();
          localJSONObject.put((String)localEntry.getKey(), localEntry.getValue());
        }
        entity = new StringEntity(localJSONObject.toString(), "utf-8");
      } 
    }
    catch (Exception localException) {
      localException.printStackTrace();
    }
    DebugLog.debug("weiju_sdk_http", "url:" + paramString + " body:" + localJSONObject.toString());

    return selectClient(paramInt).put(paramContext, paramString, entity, "application/json", new InfoResponseHandler(paramClass, paramRequestCallback));
  }

  /**
   * Entries are appended as "&key=value", percent-encoded, without adding "?". So "u?a=1" with
   * {b="x y"} becomes "u?a=1&b=x%20y". Map iteration order sets parameter order.
   */
  protected static <Result extends Info> RequestHandle get(Context paramContext, String paramString, Map<String, Object> paramMap, int paramInt, Class<Result> paramClass, RequestCallback<Result> paramRequestCallback) {
    if ((paramMap != null) && (!paramMap.isEmpty())) {
      Iterator localIterator = paramMap.entrySet().iterator();
      while (localIterator.hasNext()) {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        paramString = paramString + "&" + Uri.encode((String)localEntry.getKey()) + "=" + Uri.encode(String.valueOf(localEntry.getValue()));
      }
    }
    DebugLog.debug("weiju_sdk_http", "url:" + paramString);
    return selectClient(paramInt).get(paramContext, paramString, new InfoResponseHandler(paramClass, paramRequestCallback));
  }

  /**
   * Builds the query string the same way as get.
   */
  protected static <Result extends Info> RequestHandle delete(Context paramContext, String paramString, Map<String, Object> paramMap, int paramInt, Class<Result> paramClass, RequestCallback<Result> paramRequestCallback) {
    if ((paramMap != null) && (!paramMap.isEmpty())) {
      Iterator localIterator = paramMap.entrySet().iterator();
      while (localIterator.hasNext()) {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        paramString = paramString + "&" + Uri.encode((String)localEntry.getKey()) + "=" + Uri.encode(String.valueOf(localEntry.getValue()));
      }
    }
    DebugLog.debug("weiju_sdk_http", "url:" + paramString);
    return selectClient(paramInt).delete(paramContext, paramString, new InfoResponseHandler(paramClass, paramRequestCallback));
  }
}
