/*
 * Creates unlock passwords with and without setters, spends them through CodeUnlockCommand and
 * deletes them, checking what the server reports after each step. Each test uses its own fresh
 * apartment, so password ids and lists never mix between tests.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;

import com.cynonex.weiju.command.passwords.CreateUnlockPasswordCommand;
import com.cynonex.weiju.command.passwords.DeleteUnlockPasswordCommand;
import com.cynonex.weiju.command.passwords.ObtainUnlockPasswordDetailCommand;
import com.cynonex.weiju.command.passwords.ObtainUnlockPasswordListCommand;
import com.cynonex.weiju.command.unlock.CodeUnlockCommand;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Unlock passwords, and unlocking with them. */
public class PasswordTest extends ApiTest {

    private UnlockPasswordInfo detail(String apartment, int id) throws Exception {
        return ok(new ObtainUnlockPasswordDetailCommand(context, apartment, id));
    }

    private List<Integer> ids(String apartment) throws Exception {
        UnlockPasswordInfoList list = ok(new ObtainUnlockPasswordListCommand(context, apartment));
        return list.getList().stream().map(UnlockPasswordInfo::getId).collect(Collectors.toList());
    }

    @Test
    public void createWithSettersAndWithNone() throws Exception {
        String apartment = apartment().getId();
        // Seconds since the epoch, the unit the setters and the returned times use here, so adding
        // 600 sets the expiry ten minutes ahead.
        int now = (int) (System.currentTimeMillis() / 1000);
        CreateUnlockPasswordCommand create = new CreateUnlockPasswordCommand(context, apartment);
        create.setEffect_time(now);
        create.setExpired_time(now + 600);
        create.setCount(3);
        create.setRemark("cleaner");
        UnlockPasswordInfo password = ok(create);
        // The server picks the password itself, six digits long; valid_count and rest_count both
        // start at the count that was set.
        assertEquals(true, password.getPassword().matches("\\d{6}"));
        assertEquals(now + 600, password.getExpired_time());
        assertEquals(3, password.getValid_count());
        assertEquals(3, password.getRest_count());
        assertEquals("cleaner", password.getRemark());

        // Without setters, a password allows one use and lasts 86400 seconds from its effect time.
        UnlockPasswordInfo plain = ok(new CreateUnlockPasswordCommand(context, apartment));
        assertEquals(1, plain.getRest_count());
        assertEquals(plain.getEffect_time() + 86400, plain.getExpired_time());
        // The list holds both passwords in creation order.
        assertEquals(List.of(password.getId(), plain.getId()), ids(apartment));
    }

    @Test
    public void codeUnlockSpendsTheLivePassword() throws Exception {
        String apartment = apartment().getId();
        CreateUnlockPasswordCommand create = new CreateUnlockPasswordCommand(context, apartment);
        // Two uses: each successful unlock lowers rest_count by one, from 2 to 1 to 0.
        create.setCount(2);
        UnlockPasswordInfo password = ok(create);

        ok(new CodeUnlockCommand(context, password.getPassword(), apartment));
        assertEquals(1, detail(apartment, password.getId()).getRest_count());
        ok(new CodeUnlockCommand(context, password.getPassword(), apartment));
        assertEquals(0, detail(apartment, password.getId()).getRest_count());
        // With no uses left, the password is refused with 400, just as a code that matches no
        // password is.
        assertEquals(400, fail(new CodeUnlockCommand(context, password.getPassword(), apartment)).getStatus());
        assertEquals(400, fail(new CodeUnlockCommand(context, "wrong code", apartment)).getStatus());
    }

    @Test
    public void deletedPasswordIsGoneAndNoLongerUnlocks() throws Exception {
        String apartment = apartment().getId();
        UnlockPasswordInfo password = ok(new CreateUnlockPasswordCommand(context, apartment));
        ok(new DeleteUnlockPasswordCommand(context, apartment, password.getId()));
        assertEquals(List.of(), ids(apartment));
        assertEquals(404, fail(new ObtainUnlockPasswordDetailCommand(context, apartment, password.getId())).getStatus());
        // A deleted password no longer unlocks. Only a failure is required here, not a particular
        // status.
        fail(new CodeUnlockCommand(context, password.getPassword(), apartment));
    }
}
