package com.bw.smartlife.sdk.serviceImpl;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bw.smartlife.sdk.Reply;
import com.bw.smartlife.sdk.bean.BwUser;
import com.bw.smartlife.sdk.bean.DeviceModel;
import com.bw.smartlife.sdk.bean.DeviceModelCMDList;
import com.bw.smartlife.sdk.bean.DeviceState;
import com.bw.smartlife.sdk.bean.DoorLockID;
import com.bw.smartlife.sdk.bean.GatewayInfo;
import com.bw.smartlife.sdk.bean.LinckageTimeSettingModel;
import com.bw.smartlife.sdk.bean.LinkageModel;
import com.bw.smartlife.sdk.bean.LinkageModelLink;
import com.bw.smartlife.sdk.bean.LinkageModelOrigin;
import com.bw.smartlife.sdk.bean.Permission;
import com.bw.smartlife.sdk.bean.PowerRecord;
import com.bw.smartlife.sdk.bean.Room;
import com.bw.smartlife.sdk.bean.SceneModel;
import com.bw.smartlife.sdk.bean.SceneModelContent;
import com.bw.smartlife.sdk.bean.TimerModel;
import com.bw.smartlife.sdk.bean.TimerModelContent;
import com.bw.smartlife.sdk.bean.WorkModel;
import com.bw.smartlife.sdk.network.GatewayNettyClient;
import com.bw.smartlife.sdk.network.RemoteNettyClient;
import com.bw.smartlife.sdk.network.ResponseHelper;
import com.bw.smartlife.sdk.network.ResponseListener;
import com.bw.smartlife.sdk.network.SearchGateway;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.smarthome.SmartHomeStandIn;

/** Each service through its serviceImpl and GatewayNettyClient to the gateway stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private static final String ME = SmartHomeStandIn.ACCOUNT, SN = SmartHomeStandIn.SN;
    private GatewayNettyClient client;
    /**
     * The gateway token from the login in setup, reused by later calls. The user tests fetch a
     * separate cloud token for some remote calls.
     */
    private String token;

    @Before
    public void login() throws Exception {
        SmartHomeStandIn.start();
        client = GatewayNettyClient.getInstance();
        client.connect("127.0.0.1", SmartHomeStandIn.PORT);
        // The login is sent only once the client reports CONNECTED; the wait runs the main looper
        // meanwhile.
        Reply.await(() -> client.getConnectState() == GatewayNettyClient.CONNECTED);
        Reply r = new Reply();
        new GwService().cmd_gateway_login(r.getMsgId(), ME, SN, "", SmartHomeStandIn.PASSWORD, "APP_ID", client, r);
        // ok() fails the test, showing the reply's error text, unless status is 0.
        token = r.ok().getString("token");
    }

    @After
    public void close() {
        client.uninit();
        ResponseHelper.clearListeners();
    }

    /**
     * Reads one device's status object from the first entry of the gateway's device_list. The
     * scene test uses it before and after running the scene.
     */
    private JSONObject deviceState(int deviceId) throws Exception {
        Reply r = new Reply();
        new GwService().cmd_gateway_device_state_get_Id(r.getMsgId(), ME, SN, token, deviceId, client, r);
        return r.ok().getJSONArray("device_list").getJSONObject(0).getJSONObject("device_status");
    }

    @Test
    public void userLogsInAddsAGatewayUserAndLimitsHim() throws Exception {
        UserService users = new UserService();
        Reply r = new Reply();
        // A cloud login whose token, not the gateway token, is what the gateway user add and list
        // calls below take.
        users.cmd_remote_user_login(r.getMsgId(), ME, SmartHomeStandIn.PASSWORD, "APP_ID", "030", client, r);
        String cloudToken = r.ok().getString("token");
        r = new Reply();
        users.cmd_remote_user_reg_check(r.getMsgId(), ME, SmartHomeStandIn.PASSWORD, "", client, r);
        assertEquals(1, r.ok().getInt("registered"));
        BwUser guest = new BwUser();
        guest.setPhoneNum("10000000001");
        guest.setUserAlias("Guest");
        r = new Reply();
        users.cmd_remote_gw_user_add(r.getMsgId(), ME, "", cloudToken, SN, guest, client, r);
        r.ok();
        r = new Reply();
        users.cmd_remote_gw_userlist(r.getMsgId(), ME, "", cloudToken, SN, client, r);
        // The added guest is expected second in the user list, after an entry already there.
        assertEquals("Guest", r.ok().getJSONArray("user_list").getJSONObject(1).getString("user_alias"));

        Permission permission = new Permission();
        permission.setPhoneNum("10000000001");
        // Level 1 limits the guest to the ids in deviceList, here device 1 alone.
        permission.setPermission(1);
        permission.setDeviceList(Collections.singletonList(1));
        r = new Reply();
        users.cmd_gateway_user_permission_set(r.getMsgId(), ME, SN, token, permission, client, r);
        r.ok();
        r = new Reply();
        users.cmd_gateway_user_permission_get(r.getMsgId(), ME, SN, token, "10000000001", client, r);
        // The ids sent as a plain list come back as objects carrying device_id.
        assertEquals(1, r.ok().getJSONObject("user").getJSONArray("device_list").getJSONObject(0).getInt("device_id"));
    }

    @Test
    public void passwordIsChanged() throws Exception {
        UserService users = new UserService();
        Reply r = new Reply();
        users.cmd_remote_user_login(r.getMsgId(), ME, SmartHomeStandIn.PASSWORD, "APP_ID", "030", client, r);
        String cloudToken = r.ok().getString("token");
        r = new Reply();
        // Changes the password with the cloud token. Afterwards the old password is refused with
        // status 1 and the new one accepted.
        users.cmd_remote_user_change_pwd(r.getMsgId(), ME, cloudToken, SmartHomeStandIn.PASSWORD, "new password", client, r);
        r.ok();
        r = new Reply();
        users.cmd_remote_user_login(r.getMsgId(), ME, SmartHomeStandIn.PASSWORD, "APP_ID", "030", client, r);
        assertEquals(1, r.result().getInt("status"));
        r = new Reply();
        users.cmd_remote_user_login(r.getMsgId(), ME, "new password", "APP_ID", "030", client, r);
        r.ok();
    }

    @Test
    public void thirdPartyUserIsAddedAndGetsAToken() throws Exception {
        ThirdAuthService third = new ThirdAuthService();
        Reply r = new Reply();
        third.cmd_remote_third_user_add(r.getMsgId(), ME, token, SN, "APP_ID", "000000", client, r);
        assertEquals(1, r.result().getInt("status"));
        r = new Reply();
        third.cmd_remote_third_user_add(r.getMsgId(), ME, token, SN, "APP_ID", SmartHomeStandIn.CHECKCODE, client, r);
        String code = r.ok().getString("code");
        r = new Reply();
        third.cmd_remote_third_gettoken(r.getMsgId(), ME, code, "APP_ID", client, r);
        assertFalse(r.ok().getString("token").isEmpty());
    }

    @Test
    public void gatewayIsRenamedAndListedWithItsDevices() throws Exception {
        GwService gw = new GwService();
        Reply r = new Reply();
        // The rename takes the gateway token and serial number and shows up in the alias of the
        // gateway list.
        gw.cmd_remote_edit_gw(r.getMsgId(), token, SN, "Flat", client, r);
        r.ok();
        r = new Reply();
        gw.cmd_remote_query_gw_list_token(r.getMsgId(), ME, token, client, r);
        assertEquals("Flat", r.ok().getJSONArray("gateway_list").getJSONObject(0).getString("alias"));
        r = new Reply();
        gw.cmd_gateway_device_query(r.getMsgId(), ME, SN, token, "Door Lock", client, r);
        JSONArray locks = r.ok().getJSONArray("device_list");
        assertEquals(1, locks.length());
        assertEquals(3, locks.getJSONObject(0).getInt("device_id"));
    }

    @Test
    public void gatewaySettingsAreKept() throws Exception {
        GwMgmtService mgmt = new GwMgmtService();
        Reply r = new Reply();
        // Each setting is echoed back in the reply's gateway object.
        mgmt.cmd_set_language(r.getMsgId(), ME, SN, token, "en", client, r);
        assertEquals("en", r.ok().getJSONObject("gateway").getString("language"));
        r = new Reply();
        mgmt.cmd_gateway_zb_net_open(r.getMsgId(), ME, SN, token, 60, client, r);
        assertEquals(60, r.ok().getJSONObject("gateway").getInt("zb_net_open"));
    }

    @Test
    public void deviceIsAddedGivenKeysAndDeleted() throws Exception {
        DeviceMgmtService devices = new DeviceMgmtService();
        DeviceModel ir = new DeviceModel();
        ir.setProduct_type("IR");
        ir.setDevice_name("TV remote");
        Reply r = new Reply();
        devices.cmd_gateway_device_add(r.getMsgId(), ME, SN, token, ir, client, r);
        // The gateway assigns the new device's id in its reply. It is copied back into ir because
        // the later key, query and delete calls need it.
        ir.setDevice_id(r.ok().getJSONObject("device").getInt("device_id"));
        DeviceModelCMDList power = new DeviceModelCMDList();
        power.setName("Power");
        power.setCmdIndex(1);
        r = new Reply();
        // Sends the key list for the IR device; the cmd query then finds Power as its first key.
        devices.cmd_gateway_device_edit_ir_data_transport(r.getMsgId(), ME, SN, token, ir, Collections.singletonList(power), client, r);
        r.ok();
        r = new Reply();
        devices.cmd_gateway_device_cmd_query(r.getMsgId(), ME, SN, token, ir.getDevice_id(), client, r);
        assertEquals("Power", r.ok().getJSONObject("device").getJSONArray("cmd_list").getJSONObject(0).getString("name"));
        r = new Reply();
        devices.cmd_gateway_device_del(r.getMsgId(), ME, SN, token, ir.getDevice_id(), client, r);
        r.ok();
        r = new Reply();
        devices.cmd_gateway_device_cmd_query(r.getMsgId(), ME, SN, token, ir.getDevice_id(), client, r);
        // After the delete, the same query is refused with status 1, so the device is gone.
        assertEquals(1, r.result().getInt("status"));
    }

    @Test
    public void deviceIsControlledAndItsStateReadBack() throws Exception {
        DeviceState on = new DeviceState();
        on.setDeviceId(1);
        on.setDeviceStatus(new JSONObject().put("on_off", 1));
        Reply r = new Reply();
        // Switches device 1 on. The state read back for ids 1 and 2 has two entries in that order,
        // the first now on.
        new ControlMgmtService().cmd_device_control(r.getMsgId(), ME, SN, token, on, client, r);
        r.ok();
        r = new Reply();
        new ControlMgmtService().cmd_gateway_device_state_get_Id(r.getMsgId(), ME, SN, token, Arrays.asList(1, 2), client, r);
        JSONArray states = r.ok().getJSONArray("device_list");
        assertEquals(2, states.length());
        assertEquals(1, states.getJSONObject(0).getJSONObject("device_status").getInt("on_off"));
    }

    @Test
    public void doorLockUserIsAdded() throws Exception {
        DoorLockID guest = new DoorLockID();
        guest.setDevice_id(3);
        guest.setName("Guest");
        guest.setPwd("2580");
        Reply r = new Reply();
        // The first user added to lock 3 gets DL_id 1 and is then listed by name in the lock's
        // DL_list.
        new DoorLockService().cmd_gateway_dl_id_add(r.getMsgId(), ME, SN, token, guest, false, client, r);
        assertEquals(1, r.ok().getJSONObject("device").getInt("DL_id"));
        r = new Reply();
        new DoorLockService().cmd_gateway_dl_id_query(r.getMsgId(), ME, SN, token, 3, client, r);
        assertEquals("Guest", r.ok().getJSONObject("device").getJSONArray("DL_list").getJSONObject(0).getString("name"));
    }

    @Test
    public void environmentSensorsAreReadByType() throws Exception {
        DeviceModel noAttribute = new DeviceModel();
        noAttribute.setProduct_type("IR");
        Reply r = new Reply();
        // Adds an IR device with only its product type set, so the gateway holds a device with no
        // name when the type query runs. The first temperature sensor still reports temp 26.
        new DeviceMgmtService().cmd_gateway_device_add(r.getMsgId(), ME, SN, token, noAttribute, client, r);
        r.ok();
        r = new Reply();
        new EnvironmentService().cmd_gateway_device_state_get_type(r.getMsgId(), ME, SN, token, "Temperature Sensor", client, r);
        assertEquals(26, r.ok().getJSONArray("device_list").getJSONObject(0).getJSONObject("device_status").getInt("temp"));
    }

    @Test
    public void roomIsAddedAndListed() throws Exception {
        Room kitchen = new Room();
        kitchen.setName("Kitchen");
        Reply r = new Reply();
        new RoomService().cmd_room_add(r.getMsgId(), ME, SN, token, kitchen, client, r);
        // The room id comes from the add reply and must match the first entry of the room list.
        int id = r.ok().getJSONObject("room").getInt("id");
        r = new Reply();
        new GwService().cmd_gateway_room_query(r.getMsgId(), ME, SN, token, client, r);
        JSONObject room = r.ok().getJSONArray("room_list").getJSONObject(0);
        assertEquals(id, room.getInt("id"));
        assertEquals("Kitchen", room.getString("name"));
    }

    @Test
    public void sceneIsAddedAndRun() throws Exception {
        SceneModel evening = new SceneModel();
        evening.setName("Evening");
        SceneModelContent lightOn = new SceneModelContent();
        lightOn.setDevice_id(1);
        lightOn.setDevice_status("{\"on_off\":1}");
        Reply r = new Reply();
        new SceneService().cmd_gateway_scene_add(r.getMsgId(), ME, SN, token, evening, Collections.singletonList(lightOn), client, r);
        evening.setId(r.ok().getJSONObject("scene").getInt("id"));
        // Adding the scene does not switch device 1 on; only running it does, as the state after
        // cmd_gateway_scene_exe shows.
        assertEquals(0, deviceState(1).getInt("on_off"));
        r = new Reply();
        new SceneService().cmd_gateway_scene_exe(r.getMsgId(), ME, SN, token, evening, client, r);
        r.ok();
        assertEquals(1, deviceState(1).getInt("on_off"));
    }

    @Test
    public void timerIsAddedAndEnabled() throws Exception {
        TimerModel morning = new TimerModel();
        morning.setName("Morning");
        morning.setTime("07:00");
        morning.setRepeat(0x1f);
        TimerModelContent lightOn = new TimerModelContent();
        lightOn.setDevice_id(1);
        lightOn.setDevice_status("{\"on_off\":1}");
        Reply r = new Reply();
        new TimerService().cmd_gateway_timer_add(r.getMsgId(), ME, SN, token, morning, Collections.singletonList(lightOn), client, r);
        morning.setId(r.ok().getJSONObject("timer").getInt("id"));
        // The add reply's id is copied back and state is set to 1 locally. timer_control then
        // sends this object to enable the timer, and the query by id shows state 1 and the time
        // unchanged.
        morning.setState(1);
        r = new Reply();
        new TimerService().cmd_gateway_timer_control(r.getMsgId(), ME, SN, token, morning, client, r);
        r.ok();
        r = new Reply();
        new GwService().cmd_gateway_timer_query(r.getMsgId(), ME, SN, token, morning.getId(), client, r);
        JSONObject timer = r.ok().getJSONArray("timer_list").getJSONObject(0);
        assertEquals(1, timer.getInt("state"));
        assertEquals("07:00", timer.getString("time"));
    }

    @Test
    public void linkageIsAddedAndEnabled() throws Exception {
        LinkageModel alarm = new LinkageModel();
        alarm.setName("Door opens");
        LinkageModelOrigin opened = new LinkageModelOrigin();
        opened.setDevice_id(6);
        opened.setDevice_status("{\"alarm\":1}");
        LinkageModelLink lightOn = new LinkageModelLink();
        lightOn.setDevice_id(1);
        lightOn.setDevice_status("{\"on_off\":1}");
        LinckageTimeSettingModel always = new LinckageTimeSettingModel();
        // Only type is set; the other time fields go out at null or 0.
        always.setType(1);
        Reply r = new Reply();
        new LinkageService().cmd_gateway_linkage_add(r.getMsgId(), ME, SN, token, alarm,
                Collections.singletonList(opened), Collections.singletonList(lightOn), always, client, r);
        alarm.setId(r.ok().getJSONObject("linkage").getInt("id"));
        // As with the timer, the linkage is enabled by sending it back with state 1 after copying
        // in the id from the add reply.
        alarm.setState(1);
        r = new Reply();
        new LinkageService().cmd_gateway_linkage_control(r.getMsgId(), ME, SN, token, alarm, client, r);
        r.ok();
        r = new Reply();
        new GwService().cmd_gateway_linkage_query(r.getMsgId(), ME, SN, token, alarm.getId(), client, r);
        JSONObject linkage = r.ok().getJSONArray("linkage_list").getJSONObject(0);
        assertEquals(1, linkage.getInt("state"));
        // The stored linkage keeps origin device 6, whose alarm status triggers it.
        assertEquals(6, linkage.getJSONArray("origin").getJSONObject(0).getInt("device_id"));
    }

    @Test
    public void zoneIsSwitched() throws Exception {
        Reply r = new Reply();
        // Switching to zone 2 leaves the first zone of the list at state 0 and the second at 1.
        new ZoneService().cmd_gateway_zone_switch(r.getMsgId(), ME, SN, token, 2, client, r);
        r.ok();
        r = new Reply();
        new GwService().cmd_gateway_zone_query(r.getMsgId(), ME, SN, token, 0, client, r);
        JSONArray zones = r.ok().getJSONArray("zone_list");
        assertEquals(0, zones.getJSONObject(0).getInt("state"));
        assertEquals(1, zones.getJSONObject(1).getInt("state"));
    }

    @Test
    public void thermostatModeIsSetAndRead() throws Exception {
        WorkModel comfort = new WorkModel();
        comfort.setDeviceId(4);
        comfort.setName("comfort");
        comfort.setSysModel("cool");
        comfort.setCoolPoint(24);
        Reply r = new Reply();
        // The mode is written for device 4 and read back with the same WorkModel. The set point
        // returns under the key coolpoint.
        new ThermostatService().cmd_gateway_workmode_config(r.getMsgId(), ME, SN, token, comfort, client, r);
        r.ok();
        r = new Reply();
        new ThermostatService().cmd_gateway_workmode_get(r.getMsgId(), ME, SN, token, comfort, client, r);
        assertEquals(24, r.ok().getJSONObject("device").getJSONObject("workmode").getInt("coolpoint"));
    }

    @Test
    public void powerRecordsAreSummedByDay() throws Exception {
        PowerRecord june = new PowerRecord();
        june.setDevice_id(2);
        // Year and month are set and day is left at 0, matching what unit day needs.
        june.setUnit("day");
        june.setYear(2018);
        june.setMonth(6);
        Reply r = new Reply();
        new PowerService().cmd_gateway_power_record_query(r.getMsgId(), ME, SN, token, june, client, r);
        JSONArray days = r.ok().getJSONObject("device").getJSONArray("record_list");
        assertEquals(2, days.length());
        assertEquals(200, days.getJSONObject(0).getInt("value"));
        assertEquals(2, days.getJSONObject(1).getInt("x"));
    }

    @Test
    public void messagesAreReadAndMarked() throws Exception {
        DeviceState on = new DeviceState();
        on.setDeviceId(1);
        on.setDeviceStatus(new JSONObject().put("on_off", 1));
        Reply r = new Reply();
        // Switching device 1 on makes a device_status message, which the query then lists first.
        new ControlMgmtService().cmd_device_control(r.getMsgId(), ME, SN, token, on, client, r);
        r.ok();
        MessageService messages = new MessageService();
        r = new Reply();
        messages.cmd_msg_query(r.getMsgId(), ME, SN, token, "device_status", 0, 10, client, r);
        JSONObject message = r.ok().getJSONArray("message_list").getJSONObject(0);
        assertEquals(1, message.getInt("device_id"));
        r = new Reply();
        // Marking the message read by its id leaves no unread device_status messages, both in this
        // reply and in the separate count.
        messages.cmd_read_msgid_set(r.getMsgId(), ME, SN, token, "device_status", message.getInt("id"), client, r);
        assertEquals(0, r.ok().getInt("unread_num"));
        r = new Reply();
        messages.cmd_unread_num_get(r.getMsgId(), ME, SN, token, "device_status", client, r);
        assertEquals(0, r.ok().getInt("unread_num"));
    }

    @Test
    public void versionsAreQueriedAndUpdated() throws Exception {
        VersionService versions = new VersionService();
        Reply r = new Reply();
        versions.cmd_hard_ver_query(r.getMsgId(), ME, SN, token, client, r);
        assertEquals("1.0.0", r.ok().getJSONObject("gateway").getString("soft_ver"));
        r = new Reply();
        // The update request reports soft_ver 1.0.1, after the query's 1.0.0.
        versions.cmd_request_gw_update(r.getMsgId(), ME, SN, token, client, r);
        assertEquals("1.0.1", r.ok().getJSONObject("gateway").getString("soft_ver"));
    }

    @Test
    public void discoveryFindsTheGateway() throws Exception {
        final List<GatewayInfo> found = new ArrayList<GatewayInfo>();
        SearchGateway search = new SearchGateway();
        // addressInfoCallback collects each reported gateway; the other two callbacks do nothing
        // in this test.
        search.registerNetworkCallback(new SearchGateway.NetworkInfoCallback() {
            @Override
            public void addressInfoCallback(List<GatewayInfo> gateways) {
                found.addAll(gateways);
            }

            @Override
            public void findIpAndPortSocketTimeOut(IOException e) {
            }

            @Override
            public void receiveData(String strData) {
            }
        });
        search.start();
        // Waits, running the main looper, until at least one gateway has been reported.
        Reply.await(() -> !found.isEmpty());
        // On the JVM, unlike Android, DatagramSocket.disconnect waits for a pending receive, so a
        // datagram to the receive port lets stopProcess finish.
        Thread stopping = new Thread(search::stopProcess);
        stopping.start();
        DatagramSocket poke = new DatagramSocket();
        // Resends a datagram every 100 ms until the stopping thread ends, rather than relying on a
        // single one.
        while (stopping.isAlive()) {
            poke.send(new DatagramPacket(new byte[1], 1, InetAddress.getByName("127.0.0.1"), 7102));
            stopping.join(100);
        }
        poke.close();
        assertEquals(SN, found.get(0).getSn());
        assertEquals("127.0.0.1", found.get(0).getIp());
        assertEquals(SmartHomeStandIn.PORT, found.get(0).getPort());
    }

    @Test
    public void requestWithNoReplyTimesOut() throws Exception {
        Reply answered = new Reply();
        // With the ping count at 2, the answered gateway heartbeat must bring it back to 0.
        client.setPingCount(2);
        new UserService().cmd_gateway_app_heartbeat(answered.getMsgId(), ME, SN, token, client, answered);
        answered.ok();
        assertEquals(0, client.getPingCount());
        Reply unanswered = new Reply();
        // Sent through RemoteNettyClient, which this test does not connect, so no reply arrives.
        new UserService().cmd_remote_app_heartbeat(unanswered.getMsgId(), ME, "", token, RemoteNettyClient.getInstance(), unanswered);
        // Advances the main looper's clock by TIMEOUT, so the delayed timeout task runs without a
        // real 10 s wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ResponseListener.TIMEOUT));
        assertTrue(unanswered.timedOut);
        assertFalse(answered.timedOut);
        // The timeout removed the unanswered listener, while the answered one had cancelled its
        // timeout in onResponse.
        assertFalse(ResponseHelper.gatewayResponseListeners.contains(unanswered));
        // This test used the remote client, which the teardown does not close.
        RemoteNettyClient.getInstance().uninit();
    }
}
