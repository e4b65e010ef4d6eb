/*
 * Exercises sound-wave unlock keys: creating them with a use count and a remark, spending them on
 * a code unlock, listing them by type with page and time filters, and deleting them. create makes
 * a wave of the given type with the command's defaults. ids turns a wave list into its ids, in
 * list order, so whole lists can be compared.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;

import com.cynonex.weiju.command.unlock.CodeUnlockCommand;
import com.cynonex.weiju.command.wave.CreateUnlockWaveCommand;
import com.cynonex.weiju.command.wave.DeleteUnlockWaveCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockWaveDetailCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockWaveListByPageCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockWaveListByTimeCommand;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Sound-wave unlock keys. */
public class WaveTest extends ApiTest {

    private static List<Integer> ids(UnlockWaveInfoList list) {
        return list.getList().stream().map(UnlockWaveInfo::getId).collect(Collectors.toList());
    }

    private CreateUnlockWaveInfo create(String apartment, int type) throws Exception {
        return ok(new CreateUnlockWaveCommand(context, apartment, type));
    }

    @Test
    public void createdWaveIsKeptAndUnlocksWhileItHasUses() throws Exception {
        String apartment = apartment().getId();
        // One use and a remark are set before the command runs, so the detail read later can show
        // both.
        CreateUnlockWaveCommand create = new CreateUnlockWaveCommand(context, apartment, 1);
        create.setCount(1);
        create.setRemark("guest");
        CreateUnlockWaveInfo wave = ok(create);
        // Creating a wave also stores its content on the device, in the weiju_sdk preferences
        // under the apartment id.
        assertEquals(wave.getContent(), context.getSharedPreferences("weiju_sdk", 0).getString(apartment, null));

        // The wave's content works as an unlock code once. The second attempt fails because its
        // single use is spent, and the detail then reports a count of 0.
        ok(new CodeUnlockCommand(context, wave.getContent(), apartment));
        fail(new CodeUnlockCommand(context, wave.getContent(), apartment));
        UnlockWaveInfo detail = ok(new ObtainUnlockWaveDetailCommand(context, apartment, String.valueOf(wave.getId())));
        assertEquals(wave.getContent(), detail.getContent());
        assertEquals(1, detail.getType());
        assertEquals("guest", detail.getRemark());
        assertEquals(0, detail.getCount());
    }

    @Test
    public void wavesByPageAndByTime() throws Exception {
        String apartment = apartment().getId();
        int first = create(apartment, 0).getId();
        int second = create(apartment, 0).getId();
        int third = create(apartment, 0).getId();
        int other = create(apartment, 1).getId();
        // Type 0 lists only the first three waves and leaves out the type 1 wave. Page 1 of size 2
        // skips two, leaving only the third. The command with no page set returns all three.
        ObtainUnlockWaveListByPageCommand page = new ObtainUnlockWaveListByPageCommand(context, apartment, 0);
        page.setPage(1);
        page.setSize(2);
        assertEquals(List.of(third), ids(ok(page)));
        assertEquals(List.of(first, second, third), ids(ok(new ObtainUnlockWaveListByPageCommand(context, apartment, 0))));

        // Type 1 within a minute either side of now gives only the type 1 wave. Moving the end to
        // 30 seconds ago leaves it out, because every wave was created just now.
        ObtainUnlockWaveListByTimeCommand range = new ObtainUnlockWaveListByTimeCommand(context, apartment, 1);
        range.setStartTime(new Date(System.currentTimeMillis() - 60000));
        range.setEndTime(new Date(System.currentTimeMillis() + 60000));
        assertEquals(List.of(other), ids(ok(range)));
        range.setEndTime(new Date(System.currentTimeMillis() - 30000));
        assertEquals(List.of(), ids(ok(range)));
    }

    @Test
    public void deletedWaveIsGone() throws Exception {
        String apartment = apartment().getId();
        CreateUnlockWaveInfo wave = create(apartment, 0);
        // Once deleted, the wave's detail gives 404, and its content no longer unlocks.
        ok(new DeleteUnlockWaveCommand(context, apartment, wave.getId()));
        assertEquals(404, fail(new ObtainUnlockWaveDetailCommand(context, apartment, String.valueOf(wave.getId()))).getStatus());
        fail(new CodeUnlockCommand(context, wave.getContent(), apartment));
    }
}
