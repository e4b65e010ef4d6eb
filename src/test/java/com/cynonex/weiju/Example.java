/*
 * Runs three commands in the order a client must: get an access token, bind an apartment by code,
 * then list the apartments. Each command gets its callback through setCallback before run(), and
 * runs on this thread, so one finishes before the next starts. The callbacks only print and
 * nothing here asserts, so a refused step shows up only in the output.
 */
package com.cynonex.weiju;

import android.content.Context;

import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.apartment.BindApartmentByCodeCommand;
import com.cynonex.weiju.command.apartment.ObtainApartmentListCommand;
import com.cynonex.weiju.command.token.AccessTokenCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.ApiServer;

/** The README's example against the stand-in server: mvn -B test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Uses the same client id and secret that AccessTokenCommand passes below.
        ApiServer server = ApiServer.start("my-client-id", "my-client-secret");
        try {
            example(RuntimeEnvironment.getApplication());
        } finally {
            // Stops the server even if the example throws, so no server is left running into later
            // test classes.
            server.stop();
        }
    }

    private static void example(Context context) {
        AccessTokenCommand token = new AccessTokenCommand(context, "my-client-id", "my-client-secret", "user-1");
        token.setCallback(new CommandCallback() {
            public void onSuccess() { System.out.println("got an access token"); }
            public void onFailure(CommandError error) { System.out.println("refused: " + error.getMessage()); }
        });
        // The next two commands read the token this stores. A refused token only prints, and the
        // later commands still run without one.
        token.run();

        // Any non-empty code binds on this server.
        BindApartmentByCodeCommand bind = new BindApartmentByCodeCommand(context, "invitation-code");
        bind.setCallback(new InfoCallback<ApartmentInfo>() {
            public void onSuccess(ApartmentInfo apartment) { System.out.println("bound apartment " + apartment.getId()); }
            public void onFailure(CommandError error) { System.out.println("refused: " + error.getMessage()); }
        });
        bind.run();

        ObtainApartmentListCommand list = new ObtainApartmentListCommand(context);
        list.setCallback(new InfoCallback<ApartmentInfoList>() {
            public void onSuccess(ApartmentInfoList apartments) {
                // getList() holds each bound apartment; place prints as 0 unless a bind set it.
                for (ApartmentInfo apartment : apartments.getList())
                    System.out.println("my apartment: " + apartment.getId() + ", place " + apartment.getPlace());
            }
            public void onFailure(CommandError error) { System.out.println("refused: " + error.getMessage()); }
        });
        list.run();
    }
}
