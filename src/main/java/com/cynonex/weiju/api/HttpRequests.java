package com.cynonex.weiju.api;

import android.content.Context;
import android.net.Uri;

import com.a.a.j;
import com.b.a.a.t;
import com.b.a.a.x;
import com.cynonex.weiju.DebugLog;
import com.cynonex.weiju.info.Info;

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
  protected static final j client = new j();
  private static com.b.a.a.a syncClient = new com.b.a.a.a();
  private static x asyncClient = new x();

  /**
   * The thread with id 1 gets syncClient, any other thread gets asyncClient. Both are shared
   * statics, and the value set here stays on them for later calls.
   */
  private static com.b.a.a.a selectClient(int paramInt) {
    if (Thread.currentThread().getId() == 1L) {
      syncClient.a(paramInt);
      return syncClient;
    }
    asyncClient.a(paramInt);
    return asyncClient;
  }

  /**
   * Each map entry becomes a top-level JSON field, e.g. {page=1} sends {"page":1}. A null or empty
   * map still sends "{}". If building fails, the entity stays null.
   */
  protected static <Result extends Info> t postJson(Context paramContext, String paramString, Map<String, Object> paramMap, int paramInt, Class<Result> paramClass, RequestCallback<Result> paramRequestCallback)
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

    return selectClient(paramInt).a(paramContext, paramString, entity, "application/json", new InfoResponseHandler(paramClass, paramRequestCallback));
  }

  /**
   * Unlike postJson, the entity is built only when the map has entries. A null or empty map sends
   * a null entity rather than "{}".
   */
  protected static <Result extends Info> t putJson(Context paramContext, String paramString, Map<String, Object> paramMap, int paramInt, Class<Result> paramClass, RequestCallback<Result> paramRequestCallback)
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

    return selectClient(paramInt).b(paramContext, paramString, entity, "application/json", new InfoResponseHandler(paramClass, paramRequestCallback));
  }

  /**
   * Entries are appended as "&key=value", percent-encoded, without adding "?". So "u?a=1" with
   * {b="x y"} becomes "u?a=1&b=x%20y". Map iteration order sets parameter order.
   */
  protected static <Result extends Info> t get(Context paramContext, String paramString, Map<String, Object> paramMap, int paramInt, Class<Result> paramClass, RequestCallback<Result> paramRequestCallback) {
    if ((paramMap != null) && (!paramMap.isEmpty())) {
      Iterator localIterator = paramMap.entrySet().iterator();
      while (localIterator.hasNext()) {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        paramString = paramString + "&" + Uri.encode((String)localEntry.getKey()) + "=" + Uri.encode(String.valueOf(localEntry.getValue()));
      }
    }
    DebugLog.debug("weiju_sdk_http", "url:" + paramString);
    return selectClient(paramInt).a(paramContext, paramString, new InfoResponseHandler(paramClass, paramRequestCallback));
  }

  /**
   * Builds the query string the same way as get.
   */
  protected static <Result extends Info> t delete(Context paramContext, String paramString, Map<String, Object> paramMap, int paramInt, Class<Result> paramClass, RequestCallback<Result> paramRequestCallback) {
    if ((paramMap != null) && (!paramMap.isEmpty())) {
      Iterator localIterator = paramMap.entrySet().iterator();
      while (localIterator.hasNext()) {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        paramString = paramString + "&" + Uri.encode((String)localEntry.getKey()) + "=" + Uri.encode(String.valueOf(localEntry.getValue()));
      }
    }
    DebugLog.debug("weiju_sdk_http", "url:" + paramString);
    return selectClient(paramInt).b(paramContext, paramString, new InfoResponseHandler(paramClass, paramRequestCallback));
  }
}
