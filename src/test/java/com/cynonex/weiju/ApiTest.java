/*
 * Runs commands on the test thread against an ApiServer that is started once per test class. It
 * captures each command's outcome with Outcome and turns it into an assertion: ok for a success,
 * fail for a refusal. login and apartment() set up the user, and the apartment if needed, that a
 * test's later commands act as.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.apartment.BindApartmentByCodeCommand;
import com.cynonex.weiju.command.token.AccessTokenCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;

import java.lang.reflect.Method;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ApiServer;

/** Runs commands as a caller does, against the stand-in server, which each test class starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTest {
    protected static final String CLIENT_ID = "client-1", CLIENT_SECRET = "secret-1";
    /**
     * Static and shared by every test in a class, so records persist between tests; each test logs
     * in as its own user to stay apart from the others.
     */
    protected static ApiServer server;
    protected final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(CLIENT_ID, CLIENT_SECRET);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Both callback kinds: keeps what arrived. */
    protected static final class Outcome<T> implements InfoCallback<T>, CommandCallback {
        /**
         * Set by either onSuccess. result stays null when the command's callback carries no
         * result.
         */
        boolean succeeded;
        T result;
        CommandError error;

        public void onSuccess(T result) {
            succeeded = true;
            this.result = result;
        }

        public void onSuccess() {
            succeeded = true;
        }

        public void onFailure(CommandError error) {
            this.error = error;
        }
    }

    /** Sets the command's callback and runs it on this thread, as a caller does. */
    protected static <T> Outcome<T> run(WeijuCommand command) throws Exception {
        Outcome<T> outcome = new Outcome<>();
        // getMethods lists public methods, inherited ones included. Outcome implements both
        // callback interfaces, so it fits whichever type setCallback takes. If a command has no
        // setCallback, nothing reaches Outcome and ok cannot pass.
        for (Method method : command.getClass().getMethods())
            if (method.getName().equals("setCallback"))
                method.invoke(command, outcome);
        // ok and fail read Outcome straight after this call, so a command must deliver its
        // callback before run() returns.
        command.run();
        return outcome;
    }

    protected static <T> T ok(WeijuCommand command) throws Exception {
        Outcome<T> outcome = run(command);
        // The message joins the status and the server's wording, e.g. 400 missing encrypt_data, so
        // a refusal shows why in the test report.
        assertNull(outcome.error == null ? null : outcome.error.getStatus() + " " + outcome.error.getMessage(), outcome.error);
        assertEquals(true, outcome.succeeded);
        // An unchecked cast to T: a wrong expected type fails with a ClassCastException where the
        // caller assigns the result.
        return outcome.result;
    }

    protected static CommandError fail(WeijuCommand command) throws Exception {
        Outcome<Object> outcome = run(command);
        // Needs both no success and an error, so a command that reports nothing fails here too.
        assertEquals(false, outcome.succeeded);
        assertNotNull(outcome.error);
        return outcome.error;
    }

    protected void login(String user) throws Exception {
        // Gets a token for this user with the class's client id and secret; the commands a test
        // runs afterwards act as this user.
        ok(new AccessTokenCommand(context, CLIENT_ID, CLIENT_SECRET, user));
    }

    /** Logs a new user in and binds a new apartment by code. */
    protected ApartmentInfo apartment() throws Exception {
        // A random user and a random code keep each test's apartment apart on the shared server,
        // and any such code binds, so no invitation needs to be set up first.
        login(UUID.randomUUID().toString());
        return ok(new BindApartmentByCodeCommand(context, UUID.randomUUID().toString()));
    }
}
