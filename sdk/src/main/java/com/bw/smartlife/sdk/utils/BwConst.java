/*
 * Collects the string constants that the SDK's message code shares: field keys, a four-character
 * frame head, record kinds, an API version, and nested interfaces of values for message type,
 * class and name. Those interfaces pair by name with the MSG_TYPE, MSG_CLASS and MSG_NAME keys.
 * HEAD is read by BwInstructCreator, which writes it before the hex length and the body of each
 * frame and counts its 4 single-byte characters in that length. Every member is a compile-time
 * constant, so code compiled against an old value keeps the old text until it is rebuilt.
 */
package com.bw.smartlife.sdk.utils;

/**
 * Has no instance state; each member is a static constant or a nested interface of constants.
 */
public class BwConst {
    // 所有消息格式中，传输类型的关键字
    public static final String MSG_TYPE = "msg_type";
    // 所有消息格式中，消息分类的关键字
    public static final String MSG_CLASS = "msg_class";
    // 所有消息格式中，消息名称的关键字
    public static final String MSG_NAME = "msg_name";
    // 所有消息格式中，消息主体内容的关键字
    public static final String DEVICE = "device";
    // 第三方登录等使用
    public static final String KEY_NAME = "key";
    // 消息ID的关键字
    public static final String MSG_ID = "msg_id";
    // token的关键字
    public static final String MSG_TOKEN = "token";
    // 数据头部标识，0x40 0x23 0x24 0x25 依次是字符@#$%
    public final static String HEAD = "@#$%";

    /**
     * DEVICE_ID is device_id, a different key from DEVICE, whose value is device.
     */
    public final static String DEVICE_ID = "device_id";
    public final static String FROM = "from";
    public final static String TO = "to";

    //日志类型
    public final static String DEVICE_STATUS = "device_status";
    /**
     * These three record kinds share the _record suffix, while DEVICE_STATUS, listed in the same
     * group, does not.
     */
    public final static String ALARM_RECORD = "alarm_record";
    public final static String DOOR_RECORD = "door_record";
    public final static String EVENT_RECORD = "event_record";

    //api 版本
    public static final String API_VERSION = "api_version";
    /**
     * API_VERSION holds the key name and ApiVersion holds the version text 0.1; the two names
     * differ only in style, so check which one a line needs.
     */
    public static final String ApiVersion = "0.1";

    /**
     * Interface fields are implicitly public static final, so the explicit static final adds
     * nothing. Each value is reached as BwConst.MsgType.GET and so on, and all six values are
     * distinct.
     */
    public interface MsgType {
        static final String PING = "ping";
        static final String GET = "get";
        static final String SET = "set";
        static final String RESPONSE = "response";
        static final String TRANSMIT = "transmit";
        static final String REPORT = "report";
    }

    /**
     * Nineteen distinct category values, all lowercase with underscores.
     */
    public interface MsgClass {
        static final String  USER_MGMT = "user_mgmt"; //用户管理
        static final String  APP_COMMON = "app_common"; //APP公共消息
        static final String  MSG_MGMT = "msg_mgmt"; //消息短信相关
        static final String  APP_AUTH = "app_auth"; //APP认证
        static final String  THIRD_AUTH = "third_auth"; //第三方认证
        static final String  ZONE_MGMT = "zone_mgmt"; //Zone管理
        static final String  TIMER_MGMT = "timer_mgmt"; //Timer管理
        /**
         * GW_COMMON, GATEWAY_MGMT, GWAPP_MGMT and GWUSER_MGMT are four separate values despite
         * their similar names; using one in place of another changes the category.
         */
        static final String  GW_COMMON = "gw_common";
        static final String  GATEWAY_MGMT = "gateway_mgmt";
        static final String  GWAPP_MGMT = "gwapp_mgmt";
        static final String  ROOM_MGMT = "room_mgmt";
        static final String  VERSION_MGMT = "version_mgmt";
        static final String  DEVICE_MGMT = "device_mgmt";
        static final String  SCENE_MGMT = "scene_mgmt";
        static final String  LINKAGE_MGMT = "linkage_mgmt";
        static final String  CONTROL_MGMT = "control_mgmt"; //控制
        static final String  GWUSER_MGMT = "gwuser_mgmt";
        static final String  POWER_MGMT = "power_mgmt";
        static final String  WIFI_MGMT = "wifi_mgmt"; //wifi模块
    }

    /**
     * Message names are grouped by the comments inside. Unlike MsgClass, some values here appear
     * under two constant names, as at the workmode entries near the end.
     */
    public interface MsgName {
        //用户管理类
        static final String USER_REG = "user_reg";
        static final String USER_LOGIN = "user_login";
        static final String USER_LOGOUT = "user_logout";
        static final String USER_EDIT = "user_edit";
        /**
         * The constant name has no E, but the value is set_email, matching the spelling of
         * GET_EMAIL.
         */
        static final String SET_MAIL = "set_email";
        static final String GET_EMAIL = "get_email";
        static final String USER_ADD = "user_add";
        static final String USER_DEL = "user_del";
        static final String USER_QUERY = "user_query";
        static final String RESET_PWD = "reset_pwd";
        static final String SZ_TOKEN_LOGIN = "sz_token_login";
        //app管理类
        static final String APP_HEARTBEAT = "app_heartbeat";
        static final String TOKEN_LOGIN = "token_login";
        static final String TOKEN_LOGOUT = "token_logout";
        static final String USER_REGCHECK = "user_regcheck";
        static final String SMSCODE = "smscode";
        static final String USER_PERMISSION_SET = "user_permission_set";
        static final String USER_PERMISSION_GET = "user_permission_get";
        /**
         * MSG_UNREAD_NUM_GET and MSG_READ_MSGID_SET have a MSG_ prefix in the constant name only;
         * their values start without it.
         */
        static final String MSG_UNREAD_NUM_GET = "unread_num_get";
        static final String MSG_READ_MSGID_SET = "read_msgid_set";
        static final String FORCE_LOGOUT = "force_logout";
        /**
         * The constant is spelled SET_LAUGUAGE while its value is set_language, so callers must
         * use the name exactly as written.
         */
        static final String SET_LAUGUAGE = "set_language";
        //Log类
        static final String MSG_QUERY = "msg_query";
        static final String MSG_REPORT = "msg_report";
        //第三方登录使用
        static final String IDENTIFY = "identify";
        static final String THIRD_GETTOKEN = "third_gettoken";
        static final String THIRD_USER_ADD = "third_user_add";
        //Zone类
        static final String ZONE_ADD = "zone_add";
        static final String ZONE_DEL = "zone_del";
        static final String ZONE_QUERY = "zone_query";
        static final String ZONE_EDIT = "zone_edit";
        static final String ZONE_SWITCH = "zone_switch";
        //Timer类
        static final String TIMER_ADD = "timer_add";
        static final String TIMER_DEL = "timer_del";
        static final String TIMER_QUERY = "timer_query";
        static final String TIMER_EDIT = "timer_edit";
        //网关设置类消息
        static final String GW_SET_ADMIN = "gw_set2admin";
        static final String GW_ALIAS_SET = "gw_alias_set";

        static final String TIME_SYNC = "time_sync";
        //实时消息类
        static final String GW_HEARTBEAT = "gw_heartbeat";
        //网关管理类消息
        static final String GW_USERLIST = "gw_userlist";
        static final String GW_USER_ADD = "gw_user_add";
        static final String GW_USER_DEL = "gw_user_del";
        static final String GW_USER_QUIT = "gw_user_quit";
        static final String GW_USER_EDIT = "gw_user_edit";
        //网关APP之间消息
        static final String GWAPP_BIND = "gwapp_bind";
        static final String GWAPP_UNBIND = "gwapp_unbind";
        static final String GWAPP_EDIT = "gwapp_edit";
        static final String GWAPP_QUERY = "gwapp_query";
        static final String GWAPP_QUERY_TOKEN = "gwapp_query_token";
        //房间管理类消息
        static final String ROOM_ADD = "room_add";
        static final String ROOM_DEL = "room_del";
        static final String ROOM_EDIT = "room_edit";
        static final String ROOM_QUERY = "room_query";
        //版本号管理
        static final String CFG_VER_QUERY = "cfg_ver_query";
        static final String HARD_VER_QUERY = "hard_ver_query";
        //设备管理类
        static final String SN_SET = "sn_set";
        static final String DEV_INFO_REPORT = "dev_info_report";
        static final String BAUD_SET = "baud_set";
        static final String BAUD_QUERY = "baud_query";
        /**
         * These four values start with an uppercase DL, as does the value of UNDEF_DL_ID. Every
         * other name here is lowercase, so writing them in lowercase would give a different
         * string.
         */
        static final String DL_ID_ADD = "DL_id_add";
        static final String DL_ID_DEL = "DL_id_del";
        static final String DL_ID_EDIT = "DL_id_edit";
        static final String DL_ID_QUERY = "DL_id_query";
        static final String NETWORK_SET = "network_set";
        static final String DEVICE_ADD = "device_add";
        static final String DEVICE_DEL = "device_del";
        static final String DEVICE_EDIT = "device_edit";
        static final String DEVICE_QUERY = "device_query";
        //场景管理类
        static final String SCENE_ADD = "scene_add";
        static final String SCENE_DEL = "scene_del";
        static final String SCENE_QUERY = "scene_query";
        static final String SCENE_EXE = "scene_exe";
        static final String SCENE_EDIT = "scene_edit";
        static final String SCENE_DEV_ADD_REPORT = "scene_dev_add_report";
        static final String UNDEF_DL_ID = "undef_DL_id";
        //子设备配置类
        static final String ZB_NET_OPEN = "zb_net_open";
        //智能联动管理
        static final String LINKAGE_ADD = "linkage_add";
        static final String LINKAGE_DEL = "linkage_del";
        static final String LINKAGE_EDIT = "linkage_edit";
        static final String LINKAGE_QUERY = "linkage_query";
        //控制设备
        static final String DEVICE_CONTROL = "device_control";
        static final String VOICE_CONTROL = "voice_control";
        //网关升级
        static final String REQUEST_GW_UPDATE = "request_gw_update";
        static final String REQUEST_HUB_UPDATE = "request_hub_update";

        static final String POWER_RECORD_QUERY = "power_record_query";
        /**
         * DEVICE_REPORT, DEV_INFO_REPORT and DEVICE_STATE_REPORT hold three different values.
         */
        static final String DEVICE_REPORT = "device_report";
        static final String DEVICE_CMD_QUERY = "device_cmd_query";
        static final String DEVICE_STATE_GET = "device_state_get";
        static final String DEVICE_STATE_REPORT="device_state_report";
        //msgpush
        static final String MSGPUSH_GETCONFIG = "msgpush_getconfig";
        static final String MSGPUSH_SETCONFIG = "msgpush_setconfig";
        static final String MSGPUSH_GETSMSBALANCE = "msgpush_getsmsbalance";

        /**
         * THERMOSTAT_WORK_MODEL_CONFIG and WORK_MODE_CONFIG both hold workmode_config, and both
         * GET constants hold workmode_get. Either name yields the same string, and the value alone
         * cannot tell them apart.
         */
        static final String THERMOSTAT_WORK_MODEL_CONFIG = "workmode_config";
        static final String THERMOSTAT_WORK_MODEL_GET = "workmode_get";

        static final String WORK_MODE_CONFIG = "workmode_config";
        static final String WORK_MODE_GET = "workmode_get";

        static final String IR_LEARN = "ir_learn";
    }
}
