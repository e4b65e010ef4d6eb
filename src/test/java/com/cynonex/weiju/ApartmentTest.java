/*
 * Drives the apartment commands as a client would. The tests bind by code with and without a
 * place, bind through a caller's own subclass of WeijuApiCommand, page the list with cursor, count
 * and start time, read the detail and unbind. Tests that log in under fixed names such as
 * resident-2 bind their own invitation codes, so the bindings stay apart on the shared server. The
 * other tests use apartment() to get a random user.
 */
package com.cynonex.weiju;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cynonex.weiju.api.WeijuApiCommand;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.apartment.BindApartmentByCodeCommand;
import com.cynonex.weiju.command.apartment.ObtainApartmentDetailCommand;
import com.cynonex.weiju.command.apartment.ObtainApartmentListCommand;
import com.cynonex.weiju.command.apartment.UnBindApartmentCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** Binding, listing, reading and unbinding apartments. */
public class ApartmentTest extends ApiTest {

    /** A caller's own command over bindApartmentByInfo, which no command class offers. */
    static final class BindApartmentByAddress extends WeijuApiCommand {
        private InfoCallback<ApartmentInfo> callback;

        BindApartmentByAddress(Context context) {
            super(context);
        }

        /**
         * ApiTest.run finds this method by reflection, so it must stay public and keep the name
         * setCallback; otherwise the result never reaches the test.
         */
        public void setCallback(InfoCallback<ApartmentInfo> callback) {
            this.callback = callback;
        }

        @Override
        protected void execute() {
            // Uses the token left by login, together with a fixed city, community and address that
            // the test then finds on the returned apartment.
            bindApartmentByInfo(context, getAccessToken(), "Hangzhou", "Lakeside Garden", "3-2-501", callback);
        }
    }

    /**
     * Binds under the current login and returns only the new apartment's id. The test fails if the
     * server refuses.
     */
    private String bind(String code) throws Exception {
        ApartmentInfo apartment = ok(new BindApartmentByCodeCommand(context, code));
        return apartment.getId();
    }

    /**
     * Returns ids in list order, so assertions check both membership and binding order.
     */
    private List<String> ids(ObtainApartmentListCommand command) throws Exception {
        ApartmentInfoList list = ok(command);
        return list.getList().stream().map(ApartmentInfo::getId).collect(Collectors.toList());
    }

    @Test
    public void bindByCodeWithAndWithoutPlace() throws Exception {
        login("resident-2");
        ApartmentInfo home = ok(new BindApartmentByCodeCommand(context, "invitation-2"));
        // Binding the same code again does not create a second apartment: the id matches, and only
        // place changes, from the default 0 to 1.
        BindApartmentByCodeCommand again = new BindApartmentByCodeCommand(context, "invitation-2");
        again.setPlace(1);
        ApartmentInfo same = ok(again);
        assertEquals(home.getId(), same.getId());
        assertEquals(0, home.getPlace());
        assertEquals(1, same.getPlace());

        // An empty code is refused with 400 and the wording missing encrypt_data.
        CommandError error = fail(new BindApartmentByCodeCommand(context, ""));
        assertEquals(400, error.getStatus());
        assertEquals("missing encrypt_data", error.getMessage());
    }

    @Test
    public void bindByAddressFromACallersCommand() throws Exception {
        login("resident-3");
        ApartmentInfo apartment = ok(new BindApartmentByAddress(context));
        assertEquals("Hangzhou", apartment.getCity());
        assertEquals("Lakeside Garden", apartment.getCommunity());
        assertEquals("3-2-501", apartment.getAddress());
    }

    @Test
    public void cursorCountAndStartTimePageTheList() throws Exception {
        login("resident-4");
        String first = bind("invitation-4a");
        String second = bind("invitation-4b");
        String third = bind("invitation-4c");
        // With no settings, the list holds every binding in the order it was made.
        assertEquals(List.of(first, second, third), ids(new ObtainApartmentListCommand(context)));

        ObtainApartmentListCommand page = new ObtainApartmentListCommand(context);
        // cursor skips that many entries and count caps how many follow, so skipping 1 and taking
        // 1 out of three gives the second.
        page.setCursor(1);
        page.setCount(1);
        assertEquals(List.of(second), ids(page));

        ObtainApartmentListCommand later = new ObtainApartmentListCommand(context);
        // One hour ahead of now in milliseconds. No binding is that late, so the list comes back
        // empty.
        later.setStartTime(new Date(System.currentTimeMillis() + 3600000));
        assertEquals(List.of(), ids(later));
    }

    @Test
    public void detailOfTheBoundApartment() throws Exception {
        ApartmentInfo apartment = apartment();
        ApartmentInfo detail = ok(new ObtainApartmentDetailCommand(context, apartment.getId()));
        assertEquals(apartment.getId(), detail.getId());
    }

    @Test
    public void unbindRemovesTheApartment() throws Exception {
        ApartmentInfo apartment = apartment();
        // After unbinding, the list is empty and the detail for the same id is refused with 404.
        ok(new UnBindApartmentCommand(context, apartment.getId()));
        assertEquals(List.of(), ids(new ObtainApartmentListCommand(context)));
        assertEquals(404, fail(new ObtainApartmentDetailCommand(context, apartment.getId())).getStatus());
    }
}
