/*
 * Tests WeijuManage.execute against the backend that DoorCloud.start starts, with Robolectric
 * giving Android classes. Before each test, signInAndBind gets a token for a new user and binds an
 * apartment by code, so every test starts with its own user and one apartment. Each command gets a
 * Reply as its callback; run executes it and idles the main looper until the Reply is done, ok
 * fails the test on an error and returns the info, and refused asserts that an error came and
 * returns it. ApiCommands calls that have no command class are made through anonymous Call
 * subclasses whose execute calls one ApiCommands method.
 */
package com.cynonex.weiju;

import android.content.Context;
import android.os.Looper;

import com.cynonex.weiju.adapters.ApiCommands;
import com.cynonex.weiju.callback.CommandCallback;
import com.cynonex.weiju.callback.InfoCallback;
import com.cynonex.weiju.command.apartment.BindApartmentByCodeCommand;
import com.cynonex.weiju.command.apartment.ObtainApartmentListCommand;
import com.cynonex.weiju.command.apartment.UnBindApartmentCommand;
import com.cynonex.weiju.command.passwords.CreateUnlockPasswordCommand;
import com.cynonex.weiju.command.passwords.ObtainUnlockPasswordListCommand;
import com.cynonex.weiju.command.token.AccessTokenCommand;
import com.cynonex.weiju.command.unlock.CloudUnlockByGroupCommand;
import com.cynonex.weiju.command.unlock.CloudUnlockCommand;
import com.cynonex.weiju.command.unlock.CodeUnlockCommand;
import com.cynonex.weiju.command.voip.ObtainMonitorListCommand;
import com.cynonex.weiju.command.voip.ObtainVoipInfoCommand;
import com.cynonex.weiju.command.wave.CreateUnlockFaceWaveCommand;
import com.cynonex.weiju.command.wave.CreateUnlockWaveCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockFaceWaveDetailCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockWaveDetailCommand;
import com.cynonex.weiju.command.wave.ObtainUnlockWaveListByPageCommand;
import com.cynonex.weiju.info.CommandError;
import com.cynonex.weiju.info.Info;
import com.cynonex.weiju.info.apartment.ApartmentInfo;
import com.cynonex.weiju.info.apartment.ApartmentInfoList;
import com.cynonex.weiju.info.elevator.ElevatorInfoList;
import com.cynonex.weiju.info.elevator.ElevatorStatusInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfo;
import com.cynonex.weiju.info.passwords.UnlockPasswordInfoList;
import com.cynonex.weiju.info.security.AlarmInfo;
import com.cynonex.weiju.info.security.AlarmInfoList;
import com.cynonex.weiju.info.security.DeployInfo;
import com.cynonex.weiju.info.security.DeployInfoList;
import com.cynonex.weiju.info.security.IPCInfoList;
import com.cynonex.weiju.info.unlock.CreateUnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.CreateUnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockFaceWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockInfo;
import com.cynonex.weiju.info.unlock.UnlockInfoList;
import com.cynonex.weiju.info.unlock.UnlockWaveInfo;
import com.cynonex.weiju.info.unlock.UnlockWaveInfoList;
import com.cynonex.weiju.info.voip.CallInfo;
import com.cynonex.weiju.info.voip.CallInfoList;
import com.cynonex.weiju.info.voip.MonitorInfo;
import com.cynonex.weiju.info.voip.MonitorInfoList;
import com.cynonex.weiju.info.voip.VoipInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import standin.backend.DoorCloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 23.1-23.13: each group of door-cloud calls through WeijuManage.execute, against DoorCloud. */
@RunWith(RobolectricTestRunner.class)
public class WeijuManageTest {

    /**
     * Static, unlike the instance fields that JUnit builds again for each test; it numbers each
     * test's user name and binding code.
     */
    private static int users;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An hour ahead, used as the end of the by-time queries so records made during the test fall
     * inside the range.
     */
    private final long now = System.currentTimeMillis() + 3600 * 1000;
    /**
     * The id of the apartment bound in signInAndBind, used by most tests.
     */
    private String apartment;

    /** What a command reports. */
    private static class Reply<T extends Info> implements InfoCallback<T>, CommandCallback {
        /**
         * Only the typed onSuccess fills this; after the no-argument onSuccess it stays null.
         */
        T info;
        CommandError error;
        /**
         * Every callback sets this, and run polls it to know the answer has come.
         */
        boolean done;

        @Override
        public void onSuccess(T info) {
            this.info = info;
            done = true;
        }

        @Override
        public void onSuccess() {
            done = true;
        }

        @Override
        public void onFailure(CommandError error) {
            this.error = error;
            done = true;
        }
    }

    /** A command for an ApiCommands call that no screen makes. */
    private abstract class Call extends ApiCommands {
        /**
         * Subclasses override execute to call one inherited ApiCommands method with appContext and
         * getAccessToken.
         */
        Call() {
            super(context);
        }
    }

    @Before
    public void signInAndBind() {
        // The backend starts before the token command, which goes through it.
        DoorCloud.start();
        // ++users comes first, so the first test signs in as user1 and binds code1.
        token("user" + ++users);
        BindApartmentByCodeCommand bind = new BindApartmentByCodeCommand(context, "code" + users);
        Reply<ApartmentInfo> bound = new Reply<>();
        bind.setCallback(bound);
        // Going through ok makes a refused binding fail the test here, not later on a missing id.
        apartment = ok(bind, bound).getId();
    }

    @Test
    public void tokenIsStoredForTheNextCommands() {
        // apartments sets no token itself, so an empty list shows the command used the newcomer's
        // stored token rather than the user who bound an apartment.
        token("newcomer" + users);
        assertTrue(apartments().isEmpty());
    }

    @Test
    public void refusedTokenIsACommandError() {
        ObtainApartmentListCommand list = new ObtainApartmentListCommand(context);
        // An explicit token takes the place of the stored one for this command only; the expected
        // answer is a 401 error.
        list.setAccessToken("refused");
        Reply<ApartmentInfoList> reply = new Reply<>();
        list.setCallback(reply);
        assertEquals(401, refused(list, reply).getStatus());
    }

    @Test
    public void voipAccount() {
        ObtainVoipInfoCommand command = new ObtainVoipInfoCommand(context);
        Reply<VoipInfo> reply = new Reply<>();
        command.setCallback(reply);
        VoipInfo voip = ok(command, reply);
        assertNotNull(voip.getUsername());
        assertNotNull(voip.getPassword());
        assertNotNull(voip.getDomain());
        assertTrue(voip.getPort() > 0);
    }

    @Test
    public void apartments_bindGetAndUnbind() {
        // The apartment bound in setup comes first in the list.
        assertEquals(apartment, apartments().get(0).getId());
        final Reply<ApartmentInfo> byAddress = new Reply<>();
        // A second apartment is bound by city, estate and room; its id is kept to check both the
        // lookup and what is left after the unbind.
        final String home = ok(new Call() {
            protected void execute() {
                bindApartmentInfo(appContext, getAccessToken(), "City", "Garden", "3-501", byAddress);
            }
        }, byAddress).getId();
        final Reply<ApartmentInfo> one = new Reply<>();
        assertEquals("3-501", ok(new Call() {
            protected void execute() {
                getApartment(appContext, getAccessToken(), home, one);
            }
        }, one).getName());
        // Unbinding the setup apartment must leave exactly one, the address-bound one.
        UnBindApartmentCommand unbind = new UnBindApartmentCommand(context, apartment);
        Reply<Info> unbound = new Reply<>();
        unbind.setCallback(unbound);
        ok(unbind, unbound);
        List<ApartmentInfo> left = apartments();
        assertEquals(1, left.size());
        assertEquals(home, left.get(0).getId());
    }

    @Test
    public void unlockRecords() {
        // The code unlock records its data, which the first page, offset 0 and size 10, must
        // return first.
        CodeUnlockCommand unlock = new CodeUnlockCommand(context, "scanned", apartment);
        Reply<Info> unlocked = new Reply<>();
        unlock.setCallback(unlocked);
        ok(unlock, unlocked);
        final Reply<UnlockInfoList> page = new Reply<>();
        assertEquals("scanned", ok(new Call() {
            protected void execute() {
                getUnlocks(appContext, getAccessToken(), apartment, 0, 10, page);
            }
        }, page).getList().get(0).getEncrypt_data());
        final Reply<UnlockInfoList> byTime = new Reply<>();
        assertEquals(1, ok(new Call() {
            protected void execute() {
                // The range runs from 1 ms to an hour ahead and must hold exactly the one unlock.
                getUnlocksByTime(appContext, getAccessToken(), apartment, 1, now, byTime);
            }
        }, byTime).getList().size());
        final Reply<UnlockInfo> first = new Reply<>();
        assertEquals("code", ok(new Call() {
            protected void execute() {
                // Id "1" is expected to be the unlock made above with type "code", and id "2",
                // never made, to come back as a 404 error.
                getUnlock(appContext, getAccessToken(), apartment, "1", first);
            }
        }, first).getType());
        final Reply<UnlockInfo> none = new Reply<>();
        assertEquals(404, refused(new Call() {
            protected void execute() {
                getUnlock(appContext, getAccessToken(), apartment, "2", none);
            }
        }, none).getStatus());
    }

    @Test
    public void remoteUnlock() {
        // The apartment's first door supplies the community id and device code for both unlock
        // calls.
        MonitorInfo door = monitors().get(0);
        CloudUnlockCommand unlock = new CloudUnlockCommand(context, door.getCommunity_id(), door.getDevice_code(), apartment);
        Reply<Info> unlocked = new Reply<>();
        unlock.setCallback(unlocked);
        ok(unlock, unlocked);
        CloudUnlockByGroupCommand byGroup = new CloudUnlockByGroupCommand(context, door.getCommunity_id(), door.getDevice_code(), "1");
        Reply<Info> groupUnlocked = new Reply<>();
        byGroup.setCallback(groupUnlocked);
        ok(byGroup, groupUnlocked);
        // A device code the backend doesn't know is expected to be refused with 400.
        CloudUnlockCommand elsewhere = new CloudUnlockCommand(context, door.getCommunity_id(), "nowhere", apartment);
        Reply<Info> refused = new Reply<>();
        elsewhere.setCallback(refused);
        assertEquals(400, refused(elsewhere, refused).getStatus());
    }

    @Test
    public void soundWaveKeys() {
        CreateUnlockWaveCommand create = new CreateUnlockWaveCommand(context, apartment, 0);
        Reply<CreateUnlockWaveInfo> created = new Reply<>();
        create.setCallback(created);
        String content = ok(create, created).getContent();
        // Creating a wave is expected to store its content in the weiju_sdk preferences under the
        // apartment id.
        assertEquals(content, context.getSharedPreferences("weiju_sdk", Context.MODE_PRIVATE).getString(apartment, null));
        final UnlockWaveInfo wave = waves().get(0);
        ObtainUnlockWaveDetailCommand detail = new ObtainUnlockWaveDetailCommand(context, apartment, String.valueOf(wave.getId()));
        Reply<UnlockWaveInfo> detailed = new Reply<>();
        detail.setCallback(detailed);
        // The detail's audio URL must point at the backend's own host and port.
        assertTrue(ok(detail, detailed).getAudio_url().startsWith("http://api.community.example:8888/"));
        final Reply<UnlockWaveInfoList> byTime = new Reply<>();
        // Offset 0, size 1, up to an hour ahead must give the one wave created above.
        assertEquals(1, ok(new Call() {
            protected void execute() {
                getUnlockWavesByTime(appContext, getAccessToken(), apartment, 0, 1, now, byTime);
            }
        }, byTime).getList().size());
        final Reply<Info> deleted = new Reply<>();
        ok(new Call() {
            protected void execute() {
                deleteUnlockWave(appContext, getAccessToken(), apartment, wave.getId(), deleted);
            }
        }, deleted);
        // After the delete the wave list is empty again.
        assertTrue(waves().isEmpty());
    }

    @Test
    public void faceWave() {
        ObtainUnlockFaceWaveDetailCommand get = new ObtainUnlockFaceWaveDetailCommand(context, apartment);
        Reply<UnlockFaceWaveInfo> missing = new Reply<>();
        get.setCallback(missing);
        // Before any face wave exists the lookup is a 404; the same command object is run three
        // times with new callbacks, so a command can be executed more than once.
        assertEquals(404, refused(get, missing).getStatus());
        CreateUnlockFaceWaveCommand create = new CreateUnlockFaceWaveCommand(context, apartment);
        Reply<CreateUnlockFaceWaveInfo> created = new Reply<>();
        create.setCallback(created);
        String audio = ok(create, created).getAudio_url();
        Reply<UnlockFaceWaveInfo> found = new Reply<>();
        get.setCallback(found);
        assertEquals(audio, ok(get, found).getAudio_url());
        final Reply<Info> deleted = new Reply<>();
        ok(new Call() {
            protected void execute() {
                deleteFaceWave(appContext, getAccessToken(), apartment, deleted);
            }
        }, deleted);
        Reply<UnlockFaceWaveInfo> gone = new Reply<>();
        get.setCallback(gone);
        assertEquals(404, refused(get, gone).getStatus());
    }

    @Test
    public void passwords() {
        CreateUnlockPasswordCommand create = new CreateUnlockPasswordCommand(context, apartment);
        // A password made for 3 uses must be listed with rest_count 3.
        create.setCount(3);
        Reply<UnlockPasswordInfo> created = new Reply<>();
        create.setCallback(created);
        String password = ok(create, created).getPassword();
        final UnlockPasswordInfo listed = passwordList().get(0);
        assertEquals(password, listed.getPassword());
        assertEquals(3, listed.getRest_count());
        assertTrue(listed.getCreate_time() > 0);
        final Reply<UnlockPasswordInfo> one = new Reply<>();
        assertEquals(password, ok(new Call() {
            protected void execute() {
                getUnlockPassword(appContext, getAccessToken(), apartment, listed.getId(), one);
            }
        }, one).getPassword());
        final Reply<Info> deleted = new Reply<>();
        ok(new Call() {
            protected void execute() {
                deleteUnlockPassword(appContext, getAccessToken(), apartment, listed.getId(), deleted);
            }
        }, deleted);
        assertTrue(passwordList().isEmpty());
    }

    @Test
    public void monitorsAndIpcs() {
        List<MonitorInfo> doors = monitors();
        // The bound apartment is expected to have exactly one door, with a VoIP username.
        assertEquals(1, doors.size());
        assertNotNull(doors.get(0).getVoip_username());
        final Reply<IPCInfoList> ipcs = new Reply<>();
        assertNotNull(ok(new Call() {
            protected void execute() {
                getIpcs(appContext, getAccessToken(), apartment, ipcs);
            }
        }, ipcs).getList().get(0).getName());
    }

    @Test
    public void calls() {
        final Reply<CallInfoList> page = new Reply<>();
        // The first call record on the first page must come from the apartment's door.
        assertEquals(monitors().get(0).getDevice_code(), ok(new Call() {
            protected void execute() {
                getCalls(appContext, getAccessToken(), apartment, 0, 10, page);
            }
        }, page).getList().get(0).getDevice_code());
        final Reply<CallInfoList> byTime = new Reply<>();
        assertEquals(1, ok(new Call() {
            protected void execute() {
                getCallsByTime(appContext, getAccessToken(), apartment, 1, now, byTime);
            }
        }, byTime).getList().size());
        final Reply<CallInfo> one = new Reply<>();
        assertEquals(1, ok(new Call() {
            protected void execute() {
                getCall(appContext, getAccessToken(), apartment, "1", one);
            }
        }, one).getId());
    }

    @Test
    public void alarms() {
        final Reply<AlarmInfoList> page = new Reply<>();
        assertEquals(monitors().get(0).getDevice_code(), ok(new Call() {
            protected void execute() {
                getAlarms(appContext, getAccessToken(), apartment, 0, 10, page);
            }
        }, page).getList().get(0).getDevice_code());
        final Reply<AlarmInfoList> byTime = new Reply<>();
        assertEquals(1, ok(new Call() {
            protected void execute() {
                getAlarmsByTime(appContext, getAccessToken(), apartment, 1, now, byTime);
            }
        }, byTime).getList().size());
        final Reply<AlarmInfo> one = new Reply<>();
        assertEquals("door", ok(new Call() {
            protected void execute() {
                getAlarm(appContext, getAccessToken(), apartment, "1", one);
            }
        }, one).getType());
    }

    @Test
    public void arming() {
        final Reply<Info> armed = new Reply<>();
        ok(new Call() {
            protected void execute() {
                // Arming in mode 1 with code 1234 must show up both in the list of deploys and as
                // the current one.
                createDeploy(appContext, getAccessToken(), apartment, 1, "1234", armed);
            }
        }, armed);
        final Reply<DeployInfoList> all = new Reply<>();
        assertEquals(1, ok(new Call() {
            protected void execute() {
                getDeploys(appContext, getAccessToken(), apartment, all);
            }
        }, all).getList().get(0).getMode());
        final Reply<DeployInfo> current = new Reply<>();
        assertEquals(1, ok(new Call() {
            protected void execute() {
                getCurrentDeploy(appContext, getAccessToken(), apartment, current);
            }
        }, current).getMode());
    }

    @Test
    public void elevators() {
        final Reply<ElevatorInfoList> all = new Reply<>();
        assertEquals(1, ok(new Call() {
            protected void execute() {
                getElevators(appContext, getAccessToken(), apartment, all);
            }
        }, all).getList().get(0).getFloor());
        final Reply<Info> moved = new Reply<>();
        ok(new Call() {
            protected void execute() {
                // The move from floor 1 to floor 5 upward on elevator 1 must leave the status
                // ending at "5".
                controlElevator(appContext, getAccessToken(), apartment, "1", "up", "1", "5", moved);
            }
        }, moved);
        final Reply<ElevatorStatusInfo> status = new Reply<>();
        assertEquals("5", ok(new Call() {
            protected void execute() {
                getElevatorStatus(appContext, getAccessToken(), apartment, "1", status);
            }
        }, status).getEnd());
        final MonitorInfo door = monitors().get(0);
        final Reply<Info> called = new Reply<>();
        ok(new Call() {
            protected void execute() {
                // Calling an elevator goes by the door's community and device code rather than the
                // apartment.
                callElevator(appContext, getAccessToken(), door.getCommunity_id(), "1", door.getDevice_code(), called);
            }
        }, called);
    }

    private void token(String user) {
        // The reply carries no typed info; the test checks the token only through the commands
        // that follow.
        AccessTokenCommand command = new AccessTokenCommand(context, "client", "secret", user, 0);
        Reply<Info> reply = new Reply<>();
        command.setCallback(reply);
        ok(command, reply);
    }

    private List<ApartmentInfo> apartments() {
        ObtainApartmentListCommand list = new ObtainApartmentListCommand(context);
        // Cursor 0 and count 20 are enough to hold every apartment these tests bind.
        list.setCount(20);
        list.setCursor(0);
        list.setStartTime(new Date());
        Reply<ApartmentInfoList> reply = new Reply<>();
        list.setCallback(reply);
        return ok(list, reply).getList();
    }

    private List<MonitorInfo> monitors() {
        ObtainMonitorListCommand list = new ObtainMonitorListCommand(context, apartment);
        Reply<MonitorInfoList> reply = new Reply<>();
        list.setCallback(reply);
        return ok(list, reply).getList();
    }

    private List<UnlockWaveInfo> waves() {
        ObtainUnlockWaveListByPageCommand list = new ObtainUnlockWaveListByPageCommand(context, apartment, 0);
        // Page 0 of size 100 holds every wave a test makes.
        list.setPage(0);
        list.setSize(100);
        Reply<UnlockWaveInfoList> reply = new Reply<>();
        list.setCallback(reply);
        return ok(list, reply).getList();
    }

    private List<UnlockPasswordInfo> passwordList() {
        ObtainUnlockPasswordListCommand list = new ObtainUnlockPasswordListCommand(context, apartment);
        Reply<UnlockPasswordInfoList> reply = new Reply<>();
        list.setCallback(reply);
        return ok(list, reply).getList();
    }

    /**
     * Returns null for commands whose success carries no info, so only call getters after commands
     * that send one.
     */
    private <T extends Info> T ok(WeijuCommand command, Reply<T> reply) {
        run(command, reply);
        if (reply.error != null) {
            fail(reply.error.getStatus() + " " + reply.error.getMessage());
        }
        return reply.info;
    }

    private CommandError refused(WeijuCommand command, Reply<?> reply) {
        run(command, reply);
        assertNotNull(reply.error);
        return reply.error;
    }

    /** Runs the command and lets the main looper hand on the answer. */
    private static void run(WeijuCommand command, Reply<?> reply) {
        WeijuManage.execute(command);
        // execute returns before the answer, and the callback is delivered on the main looper,
        // which Robolectric only runs when idled; polling stops after 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (!reply.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Yielding gives background threads time to reach the backend and post the answer.
            Thread.yield();
        }
        // A command that never answers fails with "no answer" instead of letting ok return an
        // empty info.
        assertTrue("no answer", reply.done);
    }
}
