/*
 * Creates, reads and deletes an apartment's face wave. The apartment holds one wave at a time, so
 * creating again replaces it and deleting leaves none.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;

import com.cynonex.weiju.command.wave.CreateUnlockFaceWaveCommand;
import com.cynonex.weiju.command.wave.DeleteUnlockFaceWaveCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockFaceWaveDetailCommand;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;

import org.junit.Test;

/** The apartment's one face wave. */
public class FaceWaveTest extends ApiTest {

    @Test
    public void newFaceWaveReplacesTheOldOne() throws Exception {
        String apartment = apartment().getId();
        ok(new CreateUnlockFaceWaveCommand(context, apartment));
        // A second create replaces the first: the detail's content equals the content of the
        // latest create.
        CreateUnlockFaceWaveInfo latest = ok(new CreateUnlockFaceWaveCommand(context, apartment));
        UnlockFaceWaveInfo detail = ok(new ObtainUnlockFaceWaveDetailCommand(context, apartment));
        assertEquals(latest.getContent(), detail.getContent());
        // A wave created with no settings lasts 86400 from its effect time.
        assertEquals(detail.getEffect_time() + 86400, detail.getExpired_time());
    }

    @Test
    public void deletedFaceWaveIsRefused() throws Exception {
        String apartment = apartment().getId();
        ok(new CreateUnlockFaceWaveCommand(context, apartment));
        ok(new DeleteUnlockFaceWaveCommand(context, apartment));
        // Once the wave is deleted, none is left, and the detail is refused with 404 rather than
        // returning an empty wave.
        assertEquals(404, fail(new ObtainUnlockFaceWaveDetailCommand(context, apartment)).getStatus());
    }
}
