/*
 * Wraps the HTTP endpoints of one remote API for apartments, door unlocking, visitor calls,
 * alarms, arming modes and unlock passwords as protected methods for subclasses. Each method
 * builds a URL from one shared base, puts the caller's access token in the query string, sends a
 * GET, POST, PUT or DELETE through HttpRequests, and names the response class to parse. It then
 * passes the RequestCallback result on to a CommandCallback (success with no data) or an
 * InfoCallback (success with the parsed object). Only two methods keep state: requestAccessToken
 * hands the new token to the inherited setAccessToken, and createUnlockWave saves the wave content
 * in TokenStore. Every other method takes the token as an argument and never reads a stored one.
 */
package com.cynonex.weiju.api;

import android.content.Context;
import android.text.TextUtils;

import com.cynonex.weiju.TokenStore;
import com.cynonex.weiju.WeijuCommand;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;
import com.cynonex.weiju.info.TokenInfo;
import com.cynonex.weiju.info.alarm.AlarmInfo;
import com.cynonex.weiju.info.alarm.AlarmInfoList;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;
import com.cynonex.weiju.info.deploy.DeployInfo;
import com.cynonex.weiju.info.deploy.DeployInfoList;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockInfo;
import com.cynonex.weiju.info.unlock.UnlockInfoList;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;
import com.cynonex.weiju.info.voip.CallInfo;
import com.cynonex.weiju.info.voip.CallInfoList;
import com.cynonex.weiju.info.voip.MonitorInfoList;
import com.cynonex.weiju.info.voip.VoipInfo;
import com.loopj.android.http.RequestHandle;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses inherit these protected final wrappers and cannot override them. Each wrapper returns
 * the request handle at once and reports the outcome later, through the callback it was given.
 */
public abstract class WeijuApiCommand extends WeijuCommand {

    /**
     * Only forwards the Context to WeijuCommand. Each request method still takes its own Context
     * argument and passes that one to HttpRequests.
     */
    public WeijuApiCommand(Context context) {
        super(context);
    }

    /**
     * The only method that sends no access_token query parameter: the credentials travel in the
     * JSON body. On success the token from the parsed TokenInfo is passed to setAccessToken before
     * the caller hears back. On failure nothing is stored and the CommandError is passed on
     * unchanged.
     */
    protected final RequestHandle requestAccessToken(final Context context, String grant_type,
                                                      String client_id, String client_secret,
                                                      String uuid, String user_id,
                                                      int type, final CommandCallback callback) {
        String url = "https://api-server.example:8888/V1.0" + "/users/access_token";

        // All six keys are always put, whatever their values, so the body always has the same
        // fields; the int type is autoboxed to Integer.
        Map<String, Object> params = new HashMap<>();
        params.put("grant_type", grant_type);
        params.put("client_id", client_id);
        params.put("client_secret", client_secret);
        params.put("uuid", uuid);
        params.put("user_id", user_id);
        params.put("type", type);

        // Argument order used by every postJson, get, putJson and delete call here: context, url,
        // body (or null), 15000, the class the response is parsed into, and the callback that
        // receives the parsed object.
        return HttpRequests.postJson(context, url, params, 15000, TokenInfo.class, new RequestCallback<TokenInfo>() {
            @Override
            public void onSuccess(TokenInfo info) {
                // Runs before the caller's callback, so code in onSuccess already sees the new
                // token. It runs even when callback is null, so passing null still refreshes the
                // stored token.
                setAccessToken(info.getAccess_token());

                // A null callback is allowed: the request is still sent and its result is simply
                // dropped. Every method in this class repeats this guard in both branches.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 邀请码绑定指定公寓信息
     */
    protected final RequestHandle bindApartmentByCode(Context context, String access_token,
                                                       String encrypt_data, int place,
                                                       final InfoCallback<ApartmentInfo> callback) {
        // The token is formatted into the query as given, e.g. token "abc" gives
        // "/apartments/code_bind?access_token=abc" after the base.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/code_bind?access_token=%s", access_token);

        Map<String, Object> params = new HashMap<>();

        // TextUtils.isEmpty is already true for null, so either condition alone leaves out null
        // and ""; in both cases the key is absent rather than sent empty.
        if (encrypt_data != null && !TextUtils.isEmpty(encrypt_data))
            params.put("encrypt_data", encrypt_data);

        // Only 0 and 1 are sent. For example, place 2 or -1 leaves the key out entirely. If both
        // fields are skipped, an empty JSON object is posted.
        if (place == 0 || place == 1)
            params.put("place", place);

        return HttpRequests.postJson(context, url, params, 15000, ApartmentInfo.class, new RequestCallback<ApartmentInfo>() {
            @Override
            public void onSuccess(ApartmentInfo info) {
                // The parsed ApartmentInfo is handed straight through; no local state changes on
                // this path.
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 通过物业公司、地址信息绑定住户公寓信息
     */
    protected final RequestHandle bindApartmentByInfo(Context context, String access_token,
                                                       String city, String community, String address,
                                                       final InfoCallback<ApartmentInfo> callback) {
        // Unlike the code bind above, the three address fields are put without filtering, so null
        // or empty values are still included as keys.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/info_bind?access_token=%s", access_token);

        Map<String, Object> params = new HashMap<>();
        params.put("city", city);
        params.put("community", community);
        params.put("address", address);

        return HttpRequests.postJson(context, url, params, 15000, ApartmentInfo.class, new RequestCallback<ApartmentInfo>() {
            @Override
            public void onSuccess(ApartmentInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 解除指定公寓绑定
     */
    protected final RequestHandle deleteApartment(Context context, String access_token,
                                                    String apartment_id, final CommandCallback callback) {
        // The id goes into the path via %s, so a null apartment_id becomes the literal segment
        // "null". The token is appended in a second step, and getApartment builds the identical
        // URL.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s", apartment_id);
        url = url + String.format("?access_token=%s", access_token);

        // DELETE with no body. The Info it parses is discarded, because CommandCallback.onSuccess
        // takes no argument, so callers learn only success or failure.
        return HttpRequests.delete(context, url, null, 15000, Info.class, new RequestCallback<Info>() {
            @Override
            public void onSuccess(Info info) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓详情
     */
    protected final RequestHandle getApartment(Context context, String access_token,
                                                String apartment_id,
                                                final InfoCallback<ApartmentInfo> callback) {
        // Same URL as deleteApartment; only the verb differs, so a path change must be made in
        // both.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s", apartment_id);

        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, ApartmentInfo.class, new RequestCallback<ApartmentInfo>() {
            @Override
            public void onSuccess(ApartmentInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取用户所绑定的公寓列表
     */
    protected final RequestHandle getApartmentList(Context context, String access_token, int cursor, Integer count, long start_time,
                                                    final InfoCallback<ApartmentInfoList> callback) {
        // Parameters are appended in order: the token opens the query with "?", and each later one
        // is joined with "&".
        String url = "https://api-server.example:8888/V1.0" + "/apartments";

        url = url + String.format("?access_token=%s", access_token);
        // The cursor is always sent, even when it is 0.
        url = url + "&" + "cursor=" + cursor;
        // count is an Integer, so null leaves it out, while 0 is sent as "count=0". start_time, a
        // long, is left out only when it is 0. Example: cursor 0, count null, start_time 0 gives
        // "/apartments?access_token=T&cursor=0"; cursor 40, count 20, start_time 1234 gives
        // "…&cursor=40&count=20&start_time=1234".
        if (count != null)
            url = url + "&" + "count=" + count;
        if (start_time != 0)
            url = url + "&" + "start_time=" + start_time;

        return HttpRequests.get(context, url, null, 15000, ApartmentInfoList.class, new RequestCallback<ApartmentInfoList>() {
            @Override
            public void onSuccess(ApartmentInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 创建开门请求
     */
    protected final RequestHandle createUnlockWave(Context context, String access_token,
                                                       String apartment_id,
                                                       int effect_time, int expired_time,
                                                       int count, int type, String remark,
                                                       final InfoCallback<CreateUnlockWaveInfo> callback) {
        // The same path with POST creates a wave here; with GET, getUnlockWaveList and
        // getUnlockWaveListByTime use it to list waves.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/waves", apartment_id);
        url = url + String.format("?access_token=%s", access_token);

        // Zero means "not given" for effect_time, expired_time and count, so each is omitted at 0.
        // type is always sent, and remark is omitted when null or "". Example: 0, 3600, 0, type 1,
        // remark "" posts {expired_time: 3600, type: 1}.
        Map<String, Object> params = new HashMap<>();
        if (effect_time != 0)
            params.put("effect_time", effect_time);
        if (expired_time != 0)
            params.put("expired_time", expired_time);
        if (count != 0)
            params.put("count", count);
        params.put("type", type);
        if (!TextUtils.isEmpty(remark))
            params.put("remark", remark);

        return HttpRequests.postJson(context, url, params, 15000, CreateUnlockWaveInfo.class, new RequestCallback<CreateUnlockWaveInfo>() {
            @Override
            public void onSuccess(CreateUnlockWaveInfo info) {
                // Saves the wave content under the apartment_id key before notifying the caller,
                // so a newer wave for the same apartment replaces the saved one. It runs even with
                // a null callback and never on failure. The anonymous class captures context and
                // apartment_id, so reassigning either parameter in this method would not compile.
                TokenStore.getInstance().saveString(context, apartment_id, info.getContent());

                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 删除开门请求
     */
    protected final RequestHandle deleteUnlockWave(Context context, String access_token,
                                                       String apartment_id, int wave_id,
                                                       final InfoCallback<Info> callback) {
        // The format string ends in a slash and the int id is concatenated after it, e.g.
        // apartment "A1", wave 7 gives "/apartments/A1/unlocks/waves/7?access_token=T". The parsed
        // Info reaches the caller here, unlike deleteApartment.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/waves/", apartment_id) + wave_id;

        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.delete(context, url, null, 15000, Info.class, new RequestCallback<Info>() {
            @Override
            public void onSuccess(Info info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取开门请求细节
     */
    protected final RequestHandle getUnlockWave(Context context, String access_token,
                                                           String apartment_id, String wave_id,
                                                           final InfoCallback<UnlockWaveInfo> callback) {
        // Both ids are Strings formatted into the path, while deleteUnlockWave takes the wave id
        // as an int.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/waves/%s", apartment_id, wave_id);

        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, UnlockWaveInfo.class, new RequestCallback<UnlockWaveInfo>() {
            @Override
            public void onSuccess(UnlockWaveInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓开门请求历史列表
     */
    protected final RequestHandle getUnlockWaveList(Context context, String access_token,
                                                           String apartment_id, int type, int page, int size,
                                                           final InfoCallback<UnlockWaveInfoList> callback) {
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/waves", apartment_id);

        url = url + String.format("?access_token=%s", access_token);
        // The type filter is sent only for 0 or 1; any other value lists without it.
        if (type == 0 || type == 1)
            url = url + "&" + String.format("type=%s", type);
        // page and size are always present, and negative values are sent as 0. Example: type 2,
        // page -1, size 10 gives "?access_token=T&page=0&size=10".
        if (page >= 0)
            url = url + "&" + String.format("page=%s", page);
        else
            url = url + "&" + String.format("page=%s", 0);
        if (size >= 0)
            url = url + "&" + String.format("size=%s", size);
        else
            url = url + "&" + String.format("size=%s", 0);

        return HttpRequests.get(context, url, null, 15000, UnlockWaveInfoList.class, new RequestCallback<UnlockWaveInfoList>() {
            @Override
            public void onSuccess(UnlockWaveInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓开门请求历史列表
     */
    protected final RequestHandle getUnlockWaveListByTime(Context context, String access_token,
                                                           String apartment_id, int type,
                                                           long start_time, long end_time,
                                                           final InfoCallback<UnlockWaveInfoList> callback) {
        // Same endpoint as getUnlockWaveList, but with time bounds in place of paging; page and
        // size are never sent.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/waves", apartment_id);

        url = url + String.format("?access_token=%s", access_token);
        if (type == 0 || type == 1)
            url = url + "&" + String.format("type=%s", type);
        // A bound of 0 is left out, so a range can be open at either end. Example: type 0, start
        // 100, end 0 gives "?access_token=T&type=0&start_time=100".
        if (start_time != 0)
            url = url + "&" + "start_time=" + start_time;
        if (end_time != 0)
            url = url + "&" + "end_time=" + end_time;

        return HttpRequests.get(context, url, null, 15000, UnlockWaveInfoList.class, new RequestCallback<UnlockWaveInfoList>() {
            @Override
            public void onSuccess(UnlockWaveInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 发起开门请求
     */
    protected final RequestHandle sendUnlockCommand(Context context, String access_token,
                                                      String apartment_id, int community_id, String device_code,
                                                      final CommandCallback callback) {
        // Both body fields are always put, with community_id autoboxed. The parsed Info is
        // dropped, so the caller sees only success or failure.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/command", apartment_id);

        url = url + String.format("?access_token=%s", access_token);

        Map<String, Object> params = new HashMap<>();
        params.put("community_id", community_id);
        params.put("device_code", device_code);

        return HttpRequests.postJson(context, url, params, 15000, Info.class, new RequestCallback<Info>() {
            @Override
            public void onSuccess(Info info) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 发送智能钥条码至门口机
     */
    protected final RequestHandle sendUnlockCode(Context context, String access_token,
                                                  String apartment_id, String encrypt_data,
                                                  final CommandCallback callback) {
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/code", apartment_id);

        url = url + String.format("?access_token=%s", access_token);

        Map<String, Object> params = new HashMap<>();
        // Put without a null or empty check, unlike the same key in bindApartmentByCode.
        params.put("encrypt_data", encrypt_data);

        return HttpRequests.postJson(context, url, params, 15000, Info.class, new RequestCallback<Info>() {
            @Override
            public void onSuccess(Info info) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取 Voip 账号
     */
    protected final RequestHandle getVoipInfo(Context context, String access_token,
                                               final InfoCallback<VoipInfo> callback) {
        // A user-level endpoint with no apartment id; the token is the only query parameter.
        String url = "https://api-server.example:8888/V1.0" + "/users/voip";

        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, VoipInfo.class, new RequestCallback<VoipInfo>() {
            @Override
            public void onSuccess(VoipInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓门口机列表
     */
    protected final RequestHandle getMonitorList(Context context, String access_token,
                                                  String apartment_id,
                                                  final InfoCallback<MonitorInfoList> callback) {
        // Plain GET with no paging or filters; the whole list comes back as one MonitorInfoList.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/monitors", apartment_id);
        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, MonitorInfoList.class, new RequestCallback<MonitorInfoList>() {
            @Override
            public void onSuccess(MonitorInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓来访记录细节
     */
    protected final RequestHandle getCall(Context context, String access_token,
                                           String apartment_id, String call_id,
                                           final InfoCallback<CallInfo> callback) {
        // Both ids are Strings placed in the path in order: apartment first, then call.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/calls/%s", apartment_id, call_id);
        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, CallInfo.class, new RequestCallback<CallInfo>() {
            @Override
            public void onSuccess(CallInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓来访记录列表
     */
    protected final RequestHandle getCallListByTime(Context context, String access_token,
                                                     String apartment_id,
                                                     long start_time, long end_time,
                                                     final InfoCallback<CallInfoList> callback) {
        // Same endpoint as getCallList, filtered by time instead of pages; there is no type filter
        // for calls. Each bound is omitted when 0.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/calls", apartment_id);
        url = url + String.format("?access_token=%s", access_token);
        if (start_time != 0)
            url = url + "&" + "start_time=" + start_time;
        if (end_time != 0)
            url = url + "&" + "end_time=" + end_time;

        return HttpRequests.get(context, url, null, 15000, CallInfoList.class, new RequestCallback<CallInfoList>() {
            @Override
            public void onSuccess(CallInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓来访记录列表
     */
    protected final RequestHandle getCallList(Context context, String access_token,
                                               String apartment_id,
                                               int page, int size,
                                               final InfoCallback<CallInfoList> callback) {
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/calls", apartment_id);
        url = url + String.format("?access_token=%s", access_token);
        // Negative page or size is sent as 0, and both are always present. Example: page 3, size
        // -5 gives "?access_token=T&page=3&size=0".
        if (page >= 0)
            url = url + "&" + String.format("page=%s", page);
        else
            url = url + "&" + String.format("page=%s", 0);
        if (size >= 0)
            url = url + "&" + String.format("size=%s", size);
        else
            url = url + "&" + String.format("size=%s", 0);

        return HttpRequests.get(context, url, null, 15000, CallInfoList.class, new RequestCallback<CallInfoList>() {
            @Override
            public void onSuccess(CallInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓告警细节
     */
    protected final RequestHandle getAlarm(Context context, String access_token,
                                            String apartment_id, String alarm_id,
                                            final InfoCallback<AlarmInfo> callback) {
        // Both ids are Strings formatted into the path: apartment, then alarm.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/alarms/%s", apartment_id, alarm_id);
        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, AlarmInfo.class, new RequestCallback<AlarmInfo>() {
            @Override
            public void onSuccess(AlarmInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓告警列表
     */
    protected final RequestHandle getAlarmList(Context context, String access_token,
                                                String apartment_id,
                                                int page, int size, final InfoCallback<AlarmInfoList> callback) {
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/alarms", apartment_id);
        url = url + String.format("?access_token=%s", access_token);
        // Same clamping as the call and unlock lists: negative values become 0, and both keys are
        // always sent.
        if (page >= 0)
            url = url + "&" + String.format("page=%s", page);
        else
            url = url + "&" + String.format("page=%s", 0);
        if (size >= 0)
            url = url + "&" + String.format("size=%s", size);
        else
            url = url + "&" + String.format("size=%s", 0);

        return HttpRequests.get(context, url, null, 15000, AlarmInfoList.class, new RequestCallback<AlarmInfoList>() {
            @Override
            public void onSuccess(AlarmInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓告警列表
     */
    protected final RequestHandle getAlarmListByTime(Context context, String access_token,
                                                      String apartment_id,
                                                      long start_time, long end_time,
                                                      final InfoCallback<AlarmInfoList> callback) {
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/alarms", apartment_id);
        url = url + String.format("?access_token=%s", access_token);
        // A 0 start or end is left out of the query rather than sent as "0".
        if (start_time != 0)
            url = url + "&" + "start_time=" + start_time;
        if (end_time != 0)
            url = url + "&" + "end_time=" + end_time;

        return HttpRequests.get(context, url, null, 15000, AlarmInfoList.class, new RequestCallback<AlarmInfoList>() {
            @Override
            public void onSuccess(AlarmInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓开门记录细节
     */
    protected final RequestHandle getUnlock(Context context, String access_token,
                                             String apartment_id, String unlock_id,
                                             final InfoCallback<UnlockInfo> callback) {
        // The unlock id is a String placed right after "/unlocks/". Waves, passwords and the face
        // wave sit under the same "/unlocks" prefix as fixed sub-segments.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/%s", apartment_id, unlock_id);
        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, UnlockInfo.class, new RequestCallback<UnlockInfo>() {
            @Override
            public void onSuccess(UnlockInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓开门记录列表
     */
    protected final RequestHandle getUnlockList(Context context, String access_token,
                                                 String apartment_id,
                                                 int page, int size,
                                                 final InfoCallback<UnlockInfoList> callback) {
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks", apartment_id);
        url = url + String.format("?access_token=%s", access_token);
        // Same paging rules as getCallList and getAlarmList: negative page or size is sent as 0.
        if (page >= 0)
            url = url + "&" + String.format("page=%s", page);
        else
            url = url + "&" + String.format("page=%s", 0);
        if (size >= 0)
            url = url + "&" + String.format("size=%s", size);
        else
            url = url + "&" + String.format("size=%s", 0);

        return HttpRequests.get(context, url, null, 15000, UnlockInfoList.class, new RequestCallback<UnlockInfoList>() {
            @Override
            public void onSuccess(UnlockInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓开门记录列表
     */
    protected final RequestHandle getUnlockListByTime(Context context, String access_token,
                                                       String apartment_id,
                                                       long start_time, long end_time,
                                                       final InfoCallback<UnlockInfoList> callback) {
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks", apartment_id);
        url = url + String.format("?access_token=%s", access_token);
        // Time variant of getUnlockList on the same endpoint; a 0 start or end leaves that bound
        // out.
        if (start_time != 0)
            url = url + "&" + "start_time=" + start_time;
        if (end_time != 0)
            url = url + "&" + "end_time=" + end_time;

        return HttpRequests.get(context, url, null, 15000, UnlockInfoList.class, new RequestCallback<UnlockInfoList>() {
            @Override
            public void onSuccess(UnlockInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 创建布防、撤防请求
     */
    protected final RequestHandle createDeploy(Context context, String access_token,
                                                String apartment_id, int mode, String password,
                                                final CommandCallback callback) {
        // The only method sending a PUT (putJson) instead of a POST.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/deploys", apartment_id);
        url = url + String.format("?access_token=%s", access_token);

        Map<String, Object> params = new HashMap<>();
        // mode is always sent, and password is omitted when null or "". Example: mode 1, password
        // "" puts {mode: 1}.
        params.put("mode", mode);
        if (!TextUtils.isEmpty(password))
            params.put("password", password);

        // The parsed Info is dropped by the no-argument CommandCallback.onSuccess.
        return HttpRequests.putJson(context, url, params, 15000, Info.class, new RequestCallback<Info>() {
            @Override
            public void onSuccess(Info info) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓当前布防状态
     */
    protected final RequestHandle getCurrentDeploy(Context context, String access_token,
                                                    String apartment_id,
                                                    final InfoCallback<DeployInfo> callback) {
        // Fixed "current" segment after the deploys path; no id is needed beyond the apartment.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/deploys/current", apartment_id);
        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, DeployInfo.class, new RequestCallback<DeployInfo>() {
            @Override
            public void onSuccess(DeployInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取公寓布防、撤防请求列表
     */
    protected final RequestHandle getDeployList(Context context, String access_token,
                                                 String apartment_id,
                                                 final InfoCallback<DeployInfoList> callback) {
        // Same path as createDeploy; GET lists the entries, and no paging or time filters are
        // sent.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/deploys", apartment_id);
        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, DeployInfoList.class, new RequestCallback<DeployInfoList>() {
            @Override
            public void onSuccess(DeployInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 创建开门密码
     */
    protected final RequestHandle createUnlockPassword(Context context, String access_token,
                                                        String apartment_id,
                                                        long effect_time, long expired_time,
                                                        int count, String remark,
                                                        final InfoCallback<UnlockPasswordInfo> callback) {
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/passwords", apartment_id);

        url = url + String.format("?access_token=%s", access_token);

        Map<String, Object> params = new HashMap<>();
        // The times are longs here, boxed as Long, while the wave methods take ints. Zero omits
        // each of effect_time, expired_time and count. No type field is sent, unlike
        // createUnlockWave.
        if (effect_time != 0)
            params.put("effect_time", effect_time);
        if (expired_time != 0)
            params.put("expired_time", expired_time);
        if (count != 0)
            params.put("count", count);
        if (!TextUtils.isEmpty(remark))
            params.put("remark", remark);

        return HttpRequests.postJson(context, url, params, 15000, UnlockPasswordInfo.class, new RequestCallback<UnlockPasswordInfo>() {
            @Override
            public void onSuccess(UnlockPasswordInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 删除开门密码
     */
    protected final RequestHandle deleteUnlockPassword(Context context, String access_token,
                                                        String apartment_id, int password_id,
                                                        final InfoCallback<Info> callback) {
        // The int id is concatenated after the trailing slash, e.g. apartment "A1", password 12
        // gives "/apartments/A1/unlocks/passwords/12?access_token=T".
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/passwords/", apartment_id) + password_id;

        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.delete(context, url, null, 15000, Info.class, new RequestCallback<Info>() {
            @Override
            public void onSuccess(Info info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取当前开门密码列表
     */
    protected final RequestHandle getUnlockPasswordList(Context context, String access_token,
                                                         String apartment_id,
                                                         final InfoCallback<UnlockPasswordInfoList> callback) {
        // Same path as createUnlockPassword; only the GET verb turns it into a listing.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/passwords", apartment_id);

        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, UnlockPasswordInfoList.class, new RequestCallback<UnlockPasswordInfoList>() {
            @Override
            public void onSuccess(UnlockPasswordInfoList info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取开门密码
     */
    protected final RequestHandle getUnlockPassword(Context context, String access_token,
                                                     String apartment_id, int password_id,
                                                     final InfoCallback<UnlockPasswordInfo> callback) {
        // Same URL as deleteUnlockPassword; only the verb differs.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/passwords/", apartment_id) + password_id;

        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, UnlockPasswordInfo.class, new RequestCallback<UnlockPasswordInfo>() {
            @Override
            public void onSuccess(UnlockPasswordInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 生成智能钥条码
     */
    protected final RequestHandle createUnlockFaceWave(Context context, String access_token,
                                                         String apartment_id,
                                                         int effect_time, int expired_time,
                                                         final InfoCallback<CreateUnlockFaceWaveInfo> callback) {
        // The singular "face/wave" path is shared by create, delete and get, which differ only by
        // verb. Unlike createUnlockWave, the result is not saved in TokenStore.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/face/wave", apartment_id);

        url = url + String.format("?access_token=%s", access_token);

        Map<String, Object> params = new HashMap<>();
        // Either time is omitted when 0, so posting both as 0 sends an empty JSON object.
        if (effect_time != 0)
            params.put("effect_time", effect_time);
        if (expired_time != 0)
            params.put("expired_time", expired_time);

        return HttpRequests.postJson(context, url, params, 15000, CreateUnlockFaceWaveInfo.class, new RequestCallback<CreateUnlockFaceWaveInfo>() {
            @Override
            public void onSuccess(CreateUnlockFaceWaveInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 删除当前生效智能钥条码
     */
    protected final RequestHandle deleteUnlockFaceWave(Context context, String access_token,
                                                        String apartment_id,
                                                        final InfoCallback<Info> callback) {
        // The path carries no wave id; the DELETE addresses the one resource at this path for the
        // apartment, and the parsed Info is passed to the caller.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/face/wave", apartment_id);

        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.delete(context, url, null, 15000, Info.class, new RequestCallback<Info>() {
            @Override
            public void onSuccess(Info info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * 获取当前生效智能钥条码
     */
    protected final RequestHandle getUnlockFaceWave(Context context, String access_token,
                                                         String apartment_id,
                                                         final InfoCallback<UnlockFaceWaveInfo> callback) {
        // GET on the same path that createUnlockFaceWave posts to and deleteUnlockFaceWave
        // deletes.
        String url = "https://api-server.example:8888/V1.0" + String.format("/apartments/%s/unlocks/face/wave", apartment_id);

        url = url + String.format("?access_token=%s", access_token);

        return HttpRequests.get(context, url, null, 15000, UnlockFaceWaveInfo.class, new RequestCallback<UnlockFaceWaveInfo>() {
            @Override
            public void onSuccess(UnlockFaceWaveInfo info) {
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailure(CommandError error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }
}
