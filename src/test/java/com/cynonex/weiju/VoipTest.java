/*
 * Checks the user's VoIP account, the door station listed for an apartment, and visitor call
 * records read by id, by page and by time. The SDK makes no calls here: the test server's
 * recordCall inserts them with a chosen device, a duration and a creation time in seconds. It
 * returns the id that the later lookups use. ids turns a call list into its ids, in list order.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;

import com.cynonex.weiju.command.voip.ObtainCallDetailCommand;
import com.cynonex.weiju.command.voip.ObtainCallListByPageCommand;
import com.cynonex.weiju.command.voip.ObtainCallListByTimeCommand;
import com.cynonex.weiju.command.voip.ObtainMonitorListCommand;
import com.cynonex.weiju.command.voip.ObtainVoipInfoCommand;
import com.cynonex.weiju.info.voip.CallInfo;
import com.cynonex.weiju.info.voip.CallInfoList;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.cynonex.weiju.info.voip.MonitorInfoList;
import com.cynonex.weiju.info.voip.VoipInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** The VoIP account, door stations and visitor calls. */
public class VoipTest extends ApiTest {

    private static List<Integer> ids(CallInfoList list) {
        return list.getList().stream().map(CallInfo::getId).collect(Collectors.toList());
    }

    @Test
    public void voipAccountIsKeptForTheUser() throws Exception {
        // A named user is logged in first. Asking twice must give the same account and password,
        // not a new one.
        login("caller-1");
        VoipInfo account = ok(new ObtainVoipInfoCommand(context));
        VoipInfo again = ok(new ObtainVoipInfoCommand(context));
        assertEquals(account.getAccount(), again.getAccount());
        assertEquals(account.getPassword(), again.getPassword());
    }

    @Test
    public void monitorListHasTheApartmentsDoorStation() throws Exception {
        String apartment = apartment().getId();
        MonitorInfoList monitors = ok(new ObtainMonitorListCommand(context, apartment));
        assertEquals(1, monitors.getList().size());
        MonitorInfo monitor = monitors.getList().get(0);
        // A door station's device code is twelve characters, and its name is "door station "
        // followed by its own id.
        assertEquals(12, monitor.getDevice_code().length());
        assertEquals("door station " + monitor.getId(), monitor.getName());
    }

    @Test
    public void callDetail() throws Exception {
        String apartment = apartment().getId();
        // The call is created at 1000 seconds with a duration of 42, and the detail must give back
        // every stored field unchanged.
        int id = server.recordCall(apartment, "gate-1", 42, 1000);
        CallInfo call = ok(new ObtainCallDetailCommand(context, apartment, String.valueOf(id)));
        assertEquals(id, call.getId());
        assertEquals("gate-1", call.getDevice_code());
        assertEquals(42, call.getDuration());
        assertEquals(1000, call.getCreate_time());
    }

    @Test
    public void callsByPageAndByTime() throws Exception {
        String apartment = apartment().getId();
        int first = server.recordCall(apartment, "gate-1", 10, 1000);
        int second = server.recordCall(apartment, "gate-1", 20, 2000);
        int third = server.recordCall(apartment, "gate-1", 30, 3000);
        // Page 1 of size 2 skips the first two calls, leaving only the third. Page 0 with size 0
        // returns all three in creation order.
        assertEquals(List.of(third), ids(ok(new ObtainCallListByPageCommand(context, apartment, 1, 2))));
        assertEquals(List.of(first, second, third), ids(ok(new ObtainCallListByPageCommand(context, apartment, 0, 0))));
        // The calls were stored at 1000, 2000 and 3000 seconds, while this range is given in
        // milliseconds. 1500000 to 2500999 reaches from 1500 to 2500 seconds, so only the second
        // call matches.
        assertEquals(List.of(second), ids(ok(new ObtainCallListByTimeCommand(context, apartment, 1500000, 2500999))));
    }
}
