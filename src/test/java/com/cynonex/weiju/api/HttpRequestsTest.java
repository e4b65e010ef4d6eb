/*
 * Calls HttpRequests.get directly with a parameter map whose remark value holds characters that a
 * query must escape. The test checks that the server can still read the request and answer it.
 */
package com.cynonex.weiju.api;

import static org.junit.Assert.assertEquals;

import com.cynonex.weiju.ApiTest;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The query that get builds from its map. */
public class HttpRequestsTest extends ApiTest {

    @Test
    public void reservedCharactersInAValueAreEncoded() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", "no-such-token");
        // The '%' and the space must be percent-encoded, or the value would break the query.
        params.put("remark", "100% sure");
        // A one-element array lets the anonymous callback pass the error out. It is read as soon
        // as get returns, so the test relies on the callback having run by then.
        final CommandError[] result = {null};
        HttpRequests.get(context, "https://api-server.example:8888/V1.0/users/voip?", params, 15000, Info.class, new RequestCallback<Info>() {
            public void onSuccess(Info info) {
            }

            public void onFailure(CommandError error) {
                result[0] = error;
            }
        });
        assertEquals("bad token", result[0].getMessage()); // the server's answer: the request went out whole
    }
}
