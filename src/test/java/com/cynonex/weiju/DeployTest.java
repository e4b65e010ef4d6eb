/*
 * Arms and disarms a fresh apartment, then checks the current record and the history the server
 * keeps.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;

import com.cynonex.weiju.command.deploy.ObtainDeployDetailCommand;
import com.cynonex.weiju.command.deploy.ObtainDeployListCommand;
import com.cynonex.weiju.command.deploy.SetDeployCommand;
import com.cynonex.weiju.info.deploy.DeployInfo;
import com.cynonex.weiju.info.deploy.DeployInfoList;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Arming and disarming an apartment. */
public class DeployTest extends ApiTest {

    @Test
    public void setDeployBecomesCurrentAndListed() throws Exception {
        String apartment = apartment().getId();
        DeployInfo before = ok(new ObtainDeployDetailCommand(context, apartment));
        // A new apartment reports mode 0 before any SetDeployCommand runs.
        assertEquals(0, before.getMode());

        ok(new SetDeployCommand(context, apartment, 1, "1234"));
        DeployInfo armed = ok(new ObtainDeployDetailCommand(context, apartment));
        assertEquals(1, armed.getMode());

        // Disarming passes null as the fourth argument, and the server accepts it.
        ok(new SetDeployCommand(context, apartment, 0, null));
        DeployInfoList list = ok(new ObtainDeployListCommand(context, apartment));
        // The history holds only the changes made, oldest first: arm, then disarm. The starting 0
        // is not an entry.
        assertEquals(List.of(1, 0), list.getList().stream().map(DeployInfo::getMode).collect(Collectors.toList()));
        // The first entry has the id that the detail returned while armed, so the detail reads the
        // latest record of this same history.
        assertEquals(armed.getId(), list.getList().get(0).getId());
    }

    @Test
    public void unknownModeIsRefused() throws Exception {
        String apartment = apartment().getId();
        // Mode 2 is not accepted, and the server answers 400.
        assertEquals(400, fail(new SetDeployCommand(context, apartment, 2, null)).getStatus());
    }
}
