/*
 * Requests alarms for targetId within a time range. The constructor takes millisecond bounds, and
 * execute sends them, now in seconds, with the access token and callback through
 * getAlarmListByTime.
 */
package com.cynonex.weiju.command.alarm;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.alarm.AlarmInfoList;

public class ObtainAlarmListByTimeCommand extends ObtainListCommand
{
  private InfoCallback<AlarmInfoList> callback;

  public ObtainAlarmListByTimeCommand(Context context, String targetId, long startTime, long endTime)
  {
    super(context);
    // Milliseconds are cut down to whole seconds, so 1500 becomes 1. This matches what
    // setStartTime and setEndTime store.
    this.startTime = (startTime / 1000L);
    this.endTime = (endTime / 1000L);
    this.targetId = targetId;
  }

  public void setCallback(InfoCallback<AlarmInfoList> callback) {
    this.callback = callback;
  }

  @Override
  protected void execute()
  {
	  getAlarmListByTime(context, getAccessToken(), this.targetId, this.startTime, this.endTime, this.callback);
  }
}
