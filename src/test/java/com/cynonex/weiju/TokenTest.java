/*
 * Checks that the token from AccessTokenCommand is kept in TokenStore and carried by later
 * commands, and that refusals, other error statuses and a failed connection all come back as a
 * CommandError with the expected status. The tests use ok and fail from ApiTest, which return the
 * command's info or its error, and login to switch the signed-in user.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;

import com.cynonex.weiju.command.apartment.ObtainApartmentDetailCommand;
import com.cynonex.weiju.command.token.AccessTokenCommand;
import com.cynonex.weiju.command.voip.ObtainVoipInfoCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.voip.VoipInfo;

import org.junit.Test;

import stub.ApiServer;

/** The access token, and the error paths of InfoResponseHandler that every command rests on. */
public class TokenTest extends ApiTest {

    @Test
    public void tokenIsSavedAndSentByTheNextCommand() throws Exception {
        ok(new AccessTokenCommand(context, CLIENT_ID, CLIENT_SECRET, "user-a", 1));
        // The token is read right after the grant so it can be put back later. The VoIP account
        // shows which user a command ran as.
        String token = TokenStore.getInstance().getAccessToken(context);
        VoipInfo first = ok(new ObtainVoipInfoCommand(context));

        // Logging in as another user replaces the stored token, so this call gets that user's
        // account, which is different.
        login("user-b");
        VoipInfo other = ok(new ObtainVoipInfoCommand(context));
        // Putting the first token back must bring back user-a's account, so commands use whatever
        // token the store holds when they run.
        TokenStore.getInstance().saveAccessToken(context, token);
        VoipInfo again = ok(new ObtainVoipInfoCommand(context));
        assertEquals(first.getAccount(), again.getAccount());
        assertEquals(false, first.getAccount().equals(other.getAccount()));
    }

    @Test
    public void refusalBodyBecomesTheServersError() throws Exception {
        // With a wrong secret, the error's status and message come from the refusal's JSON body:
        // 401 and "bad client".
        CommandError error = fail(new AccessTokenCommand(context, CLIENT_ID, "wrong", "user-a"));
        assertEquals(401, error.getStatus());
        assertEquals("bad client", error.getMessage());
        // After the refused grant, a plain command is refused with 401 as well.
        assertEquals(401, fail(new ObtainVoipInfoCommand(context)).getStatus());
    }

    @Test
    public void otherStatusWithBodyKeepsThatStatus() throws Exception {
        ApartmentInfo apartment = apartment();
        // Appending /nothing to a real apartment id asks for a path the server does not know, and
        // the 404 in the reply is kept as the status.
        CommandError error = fail(new ObtainApartmentDetailCommand(context, apartment.getId() + "/nothing"));
        assertEquals(404, error.getStatus());
    }

    @Test
    public void refusedConnectionGivesStatus1000001() throws Exception {
        // With the server stopped, the command still reports through fail, with 1000001 as its
        // status. The finally block starts a new server and stores it in server, so later tests
        // have one even when the assertion fails.
        server.stop();
        try {
            assertEquals(1000001, fail(new ObtainVoipInfoCommand(context)).getStatus());
        } finally {
            server = ApiServer.start(CLIENT_ID, CLIENT_SECRET);
        }
    }
}
