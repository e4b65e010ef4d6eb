/*
 * Base for list-fetching commands. It holds paging (page, size), cursor/count and time-range
 * fields, which subclasses fill and pass to their request. The time fields always hold epoch
 * seconds.
 */
package com.cynonex.weiju.command;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;

import java.util.Date;

public abstract class ObtainListCommand extends WeijuApiCommand
{
  protected int page;
  protected int size;
  protected String targetId;
  protected int cursor;
  protected Integer count;
  protected long startTime;
  protected long endTime;

  public ObtainListCommand(Context context)
  {
    super(context);
  }

  public void setPage(int page) {
    this.page = page;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setCursor(int cursor) {
    this.cursor = cursor;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public void setStartTime(Date startTime) {
    // Stores seconds rather than milliseconds, so 1500 ms becomes 1. A null Date stores 0.
    this.startTime = (startTime != null ? startTime.getTime() / 1000L : 0L);
  }

  public void setEndTime(Date endTime) {
    this.endTime = (endTime != null ? endTime.getTime() / 1000L : 0L);
  }
}
