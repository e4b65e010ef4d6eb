/*
 * Fetches one alarm's details. The constructor stores the alarm and device ids, and setCallback
 * supplies the receiver. execute passes both, with the current access token, to getAlarm.
 */
package com.cynonex.weiju.command.alarm;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.info.alarm.AlarmInfo;

public class ObtainAlarmDetailCommand extends WeijuApiCommand
{
  private String deviceId;
  private String alarmId;
  private InfoCallback<AlarmInfo> callback;

  /**
   * Argument order is alarmId then deviceId, the reverse of the order passed to getAlarm.
   */
  public ObtainAlarmDetailCommand(Context context, String alarmId, String deviceId)
  {
    super(context);
    this.deviceId = deviceId;
    this.alarmId = alarmId;
  }

  public void setCallback(InfoCallback<AlarmInfo> callback) {
    this.callback = callback;
  }

  @Override
  protected void execute()
  {
		// The callback is read here, so it stays null unless setCallback ran first.
		getAlarm(context, getAccessToken(), this.deviceId, this.alarmId, this.callback);
  }
}
