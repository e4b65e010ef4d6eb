/*
 * Requests one page of alarms for targetId. page and size come from the constructor and the
 * callback from setCallback. execute sends them through getAlarmList with the current access
 * token.
 */
package com.cynonex.weiju.command.alarm;

import android.content.Context;

import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.ObtainListCommand;
import com.cynonex.weiju.info.alarm.AlarmInfoList;

public class ObtainAlarmListByPageCommand extends ObtainListCommand
{
  private InfoCallback<AlarmInfoList> callback;

  public ObtainAlarmListByPageCommand(Context context, String targetId, int page, int size)
  {
    super(context);
    this.page = page;
    this.size = size;
    this.targetId = targetId;
  }

  public void setCallback(InfoCallback<AlarmInfoList> callback) {
    this.callback = callback;
  }

  @Override
  protected void execute()
  {
	  // The callback is read when execute runs, so setCallback must be called before it.
	  getAlarmList(context, getAccessToken(), this.targetId, this.page, this.size, this.callback);
  }
}
