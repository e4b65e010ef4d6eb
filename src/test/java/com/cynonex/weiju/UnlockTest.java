/*
 * Drives remote unlocks through an apartment's door station, then reads the unlock records back by
 * page, by id and by time window. Each test binds an apartment through apartment(), finds its door
 * station with doorStation and unlocks. It then checks the records in the order they were made.
 * types turns a record list into its type values so a whole list can be compared at once.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;

import com.cynonex.weiju.command.passwords.CreateUnlockPasswordCommand;
import com.cynonex.weiju.command.unlock.CloudUnlockCommand;
import com.cynonex.weiju.command.unlock.CodeUnlockCommand;
import com.cynonex.weiju.command.unlock.ObtainUnlockDetailCommand;
import com.cynonex.weiju.command.unlock.ObtainUnlockListByPageCommand;
import com.cynonex.weiju.command.unlock.ObtainUnlockListByTimeCommand;
import com.cynonex.weiju.command.voip.ObtainMonitorListCommand;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;
import com.cynonex.weiju.info.unlock.UnlockInfo;
import com.cynonex.weiju.info.unlock.UnlockInfoList;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.cynonex.weiju.info.voip.MonitorInfoList;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Remote unlock through a door station, and the unlock records. */
public class UnlockTest extends ApiTest {

    private static List<Integer> types(UnlockInfoList list) {
        return list.getList().stream().map(UnlockInfo::getType).collect(Collectors.toList());
    }

    /**
     * Takes the first monitor. An apartment's monitor list is expected to hold only its door
     * station, as VoipTest checks.
     */
    private MonitorInfo doorStation(String apartment) throws Exception {
        MonitorInfoList monitors = ok(new ObtainMonitorListCommand(context, apartment));
        return monitors.getList().get(0);
    }

    @Test
    public void cloudUnlockNeedsTheApartmentsDoorStation() throws Exception {
        String apartment = apartment().getId();
        MonitorInfo station = doorStation(apartment);
        // An unlock needs the station's community id and device code. A device code that belongs
        // to no station of this apartment is refused with 404.
        ok(new CloudUnlockCommand(context, station.getCommunity_id(), station.getDevice_code(), apartment));
        assertEquals(404, fail(new CloudUnlockCommand(context, station.getCommunity_id(), "elsewhere", apartment)).getStatus());

        // Page 0 with size 0 returns every record. Only the successful unlock left a record, so
        // the refused attempt recorded nothing.
        UnlockInfoList unlocks = ok(new ObtainUnlockListByPageCommand(context, apartment, 0, 0));
        assertEquals(1, unlocks.getList().size());
        assertEquals(station.getDevice_code(), unlocks.getList().get(0).getDevice_code());
    }

    @Test
    public void unlockRecordsByDetailPageAndTime() throws Exception {
        String apartment = apartment().getId();
        MonitorInfo station = doorStation(apartment);
        ok(new CloudUnlockCommand(context, station.getCommunity_id(), station.getDevice_code(), apartment));
        ok(new CloudUnlockCommand(context, station.getCommunity_id(), station.getDevice_code(), apartment));
        // A new unlock password is created so the code unlock has a valid code to spend.
        UnlockPasswordInfo password = ok(new CreateUnlockPasswordCommand(context, apartment));
        ok(new CodeUnlockCommand(context, password.getPassword(), apartment));

        UnlockInfoList all = ok(new ObtainUnlockListByPageCommand(context, apartment, 0, 0));
        // Cloud unlocks are recorded with type 0 and code unlocks with type 1, in the order they
        // were made. Page 1 of size 2 skips the first two records, so only the code unlock (type
        // 1) remains.
        assertEquals(List.of(0, 0, 1), types(all));
        assertEquals(List.of(1), types(ok(new ObtainUnlockListByPageCommand(context, apartment, 1, 2))));

        UnlockInfo first = all.getList().get(0);
        // The detail command takes the record id as a string and must return the same station's
        // device code.
        UnlockInfo detail = ok(new ObtainUnlockDetailCommand(context, apartment, String.valueOf(first.getId())));
        assertEquals(first.getId(), detail.getId());
        assertEquals(station.getDevice_code(), detail.getDevice_code());

        // The bounds are in milliseconds: now ± 60000 covers all three unlocks just made, while a
        // window that ended a minute ago covers none.
        long now = System.currentTimeMillis();
        assertEquals(List.of(0, 0, 1), types(ok(new ObtainUnlockListByTimeCommand(context, apartment, now - 60000, now + 60000))));
        assertEquals(List.of(), types(ok(new ObtainUnlockListByTimeCommand(context, apartment, now - 120000, now - 60000))));
    }
}
