/*
 * Records alarms on the test server for a fresh apartment, then reads them back through the
 * detail, page and time-window commands and compares ids. Each test gets its own user and
 * apartment through apartment(), so alarms from the other test never show up here.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;

import com.cynonex.weiju.command.alarm.ObtainAlarmDetailCommand;
import com.cynonex.weiju.command.alarm.ObtainAlarmListByPageCommand;
import com.cynonex.weiju.command.alarm.ObtainAlarmListByTimeCommand;
import com.cynonex.weiju.info.alarm.AlarmInfo;
import com.cynonex.weiju.info.alarm.AlarmInfoList;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Alarms that the apartment's devices raised. */
public class AlarmTest extends ApiTest {

    /**
     * Maps a list result to its ids in list order, so each assertion checks both which alarms came
     * back and the order they came in.
     */
    private static List<Integer> ids(AlarmInfoList list) {
        return list.getList().stream().map(AlarmInfo::getId).collect(Collectors.toList());
    }

    @Test
    public void alarmDetail() throws Exception {
        String apartment = apartment().getId();
        int id = server.recordAlarm(apartment, 3, "smoke in the kitchen", 1000);
        AlarmInfo alarm = ok(new ObtainAlarmDetailCommand(context, String.valueOf(id), apartment));
        assertEquals(id, alarm.getId());
        assertEquals(3, alarm.getType());
        assertEquals("smoke in the kitchen", alarm.getContent());
    }

    @Test
    public void alarmsByPageAndByTime() throws Exception {
        String apartment = apartment().getId();
        int first = server.recordAlarm(apartment, 1, "door forced", 1000);
        int second = server.recordAlarm(apartment, 2, "gas", 2000);
        int third = server.recordAlarm(apartment, 1, "door forced", 3000);
        // Pages are counted from 0 with a size of 2: page 1 holds only the third alarm, and page 0
        // holds the first two, oldest first.
        assertEquals(List.of(third), ids(ok(new ObtainAlarmListByPageCommand(context, apartment, 1, 2))));
        assertEquals(List.of(first, second), ids(ok(new ObtainAlarmListByPageCommand(context, apartment, 0, 2))));
        // The bounds compare against the recorded times 1000, 2000 and 3000 taken a thousand times
        // over: 1500000 falls after the first, and 3000999 still covers the third.
        assertEquals(List.of(second, third), ids(ok(new ObtainAlarmListByTimeCommand(context, apartment, 1500000, 3000999))));
    }
}
