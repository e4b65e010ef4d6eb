package com.cynonex.weiju;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public final class DeviceInfo
{
  /**
   * Falls back to the wlan0 MAC when the telephony id is empty or the lookup throws; can still
   * return null.
   */
  public static String getDeviceId2(Context paramContext)
  {
    Object localObject = null;
    try
    {
      TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService("phone");
      localObject = localTelephonyManager.getDeviceId();
    }
    catch (Exception localException)
    {
    }
    if (TextUtils.isEmpty((CharSequence)localObject))
      localObject = getMacAddress();
    return (String)localObject;
  }

  public static String getMacAddress()
  {
    String str1 = null;
    Process localProcess = null;
    try {
      String str2 = "";
      localProcess = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
      InputStreamReader localInputStreamReader = new InputStreamReader(localProcess.getInputStream());
      LineNumberReader localLineNumberReader = new LineNumberReader(localInputStreamReader);
      // Keeps only the first line read; stops on it or at end of stream.
      while (null != str2) {
        str2 = localLineNumberReader.readLine();
        if (str2 != null) {
          str1 = str2.trim();
          break;
        }
      }
      if (str1 != null)
        str1 = str1.replace(":", "");
    }
    catch (IOException localIOException) {
      localIOException.printStackTrace();
    }
    finally {
      // Also closes the process's streams.
      if (localProcess != null)
        localProcess.destroy();
    }
    // Null when the command output is empty or reading it fails.
    return str1;
  }
}
