/*
 * Produces a device identifier. getDeviceId2 asks the telephony service for the device id. When
 * that throws or gives an empty value, it falls back to getMacAddress, which runs a shell cat of
 * the wlan0 address file and returns its first line, trimmed, with colons removed.
 */
package com.cynonex.weiju;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public final class DeviceInfo
{
  public static String getDeviceId2(Context context)
  {
    String deviceId = null;
    // Any exception here is swallowed so the MAC fallback still runs.
    try
    {
      TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
      deviceId = telephonyManager.getDeviceId();
    }
    catch (Exception e)
    {
    }
    if (TextUtils.isEmpty(deviceId))
      deviceId = getMacAddress();
    return deviceId;
  }

  public static String getMacAddress()
  {
    String macAddress = null;
    Process process = null;
    try {
      String line = "";
      // Yields null if the command throws IOException or prints no line; "aa:bb:cc:dd:ee:ff"
      // becomes "aabbccddeeff".
      process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
      LineNumberReader reader = new LineNumberReader(new InputStreamReader(process.getInputStream()));
      while (null != line) {
        line = reader.readLine();
        if (line != null) {
          macAddress = line.trim();
          break;
        }
      }
      if (macAddress != null)
        macAddress = macAddress.replace(":", "");
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    finally {
      // Also closes the process's streams.
      if (process != null)
        process.destroy();
    }
    return macAddress;
  }
}
