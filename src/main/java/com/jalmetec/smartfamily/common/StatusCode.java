package com.jalmetec.smartfamily.common;

/**
 * Interface fields are implicitly public static final, so these are constants even without final.
 */
public interface StatusCode {
    /**
     * Success.
     */
    public static int SUCCESS = 0;

    /**
     * -1 is kept apart from SUCCESS (0) and from the 0x4000xxxx range.
     */
    public static int OPERATION_FAIL = -1;

    /**
     * 0x40000001 = 1073741825. Small decimal codes are grouped by hundreds; the hex codes are
     * grouped by their third and fourth hex digits.
     */
    public static int NORMAL_ERROR = 0x40000001;

    public static int DEVICE_OFFLINE = 501;     //设备离线
    public static int DEVICE_NO_HAVE = 502;     //设备不存在


    public static int LINKAGE_NO_HAVE = 601;     //联动数据不存在

    public static int IR_LEARN_OUT_TIME = 702;   //ir 学习过程超时
    public static int DEVICE_NO_TIME = 703;      //设备没有应答
    public static int IR_CMD_SO_LEN = 704;       //ir 命令长度过小

    public static int BIT_TIME_SO_LEN = 705;    //bit 时间过小
    public static int LOSE_MC = 706;            //丢符号
    public static int FLASH_IS_MAX = 707;       //闪存区溢出
    public static int FLASH_IS_BAD = 708;       //flash坏块
    public static int IR_LEN_LOSE_MC = 709;     //发送的数据长度和实际不符
    public static int NO_USE_IR_CMD = 710;         //不可用的红外命令


    public static int SCENE_NO_HAVE = 201;    //情景不存在

    public static int ZONE_NO_HAVE = 401;    //防区不存在

    public static int TIMER_NO_HAVE = 301;    //定时不存在

    /**
     * 请检查手机号是否正确
     */
    public static int NUM_IS_NULL = 1073750018;            //手机号不能为空
    /**
     * Together with NUM_IS_NULL above and PHONE_IS_REG below, these decimal values equal
     * 0x40002002, 0x40002003 and 0x40002001, inside the 0x400020xx account codes.
     */
    public static int PASS_IS_NULL = 1073750019;           //密码不能为空
    public static int PHONE_IS_REG = 1073750017;      //手机号已注册

    /**
     * The no token.
     */
    public static int TOKEN_NO_USER = 103;            //token 没找到用户

    /**
     * The no bind.
     */
    public static int NO_BIND_USER = 101;             //用户未绑定网关

    /**
     * The user pass error.
     */
    public static int USER_PASS_ERROR = 102;        //用户密码错误

    /**
     * The user name have.
     */
    public static int USER_NAME_HAVE = 104;        //添加的用户名称已存在

    /**
     * The time out.
     */
    public static int USER_OUT_TIME = 105;            //token 过期

    public static int GW_IS_UNBIND = 106;             //请打开 APP 绑定网关

    public static int OUT_TIME = 701;                 //超时返回

    /**
     * The last two hex digits give 0x10 = 16, so this is 1073741840.
     */
    public static int CLASS_NULL = 0x40000010;  //classtype 里面的类型不存在

    /**
     * The pwd error.
     */
    public static int PWD_ERROR = 0x40002005;  //旧密码不正确

    /**
     * The token out time.
     */
    public static int TOKEN_OUT_TIME = 0x40002006;  //用户注销

    /**
     * The no user.
     */
    public static int NO_USER = 0x40002004;        //用户不存在

    /**
     * The token no use.
     */
    public static int TOKEN_NO_USE = 0x40002007;  //token未使用
    /**
     * The id is outside login.
     */
    public static int ID_IS_OUTSIDE_LOGIN = 0x40002106;  // ID已经在远端登录

    /**
     * The gw No.
     */
    public static int GW_IS_NO_ONLINE = 0x40002105; // 设备不在线

    /**
     * The obj is null.
     */
    public static int OBJ_IS_NULL = 0x40002107; // 填入的Obj为空

    /**
     * The gw code err.
     */
    public static int GW_CODE_ERROR = 0x40002008;  //开发者密钥不存在

    /**
     * The user In gw.
     */
    public static int USER_IS_IN_GW = 0x40002103;  //用户已经无权访问该网关

    /**
     * The Gw no user.
     */
    public static int GW_NO_USER = 0x40002104;  //该用户不存在

    /**
     * The Gw no manager.
     */
    public static int NO_GW_MANAGER = 0x40002102;  //未指定绑定网关管理用户

    /**
     * The Gw is bind.
     */
    public static int GW_IS_BIND = 0x40002101;  //该网关已被绑定


    public static int PUSH_NO_CHANNEL = 0x40002303;   // 无效的推送频道

    public static int PUSH_NO_REG_ID = 0x40002304; // 无此reg_id


    /**
     * Values here are not in ascending order (1001, 1003, 1002), so code should not rely on their
     * order in the file. A new code must not reuse any existing value in either range.
     */
    public static int DATA_PARSER_EXP = 0x40001001; //		消息解析异常
    public static int GW_UPDATE_ERROR = 0x40001003; //		网关并发更新出错
    public static int DATA_LEN_ERROR = 0x40001002; //		数据长度错误

    public static int HEAD_DATA_ERROR = 0x40001004; //		头部数据错误

    public static int PACKAGE_OUT_MAX_LEN = 0x40001005; //		数据包超出最大长度

    public static int PACKAGE_NOT_COMPLETE = 0x40001006; //	数据包不完整

    public static int MESSAGE_BACK_ERROR = 0x40002302; //	消息返回错误

    public static int MESSAGE_SEND_EXP = 0x40002301; //	消息发送异常


    /* 数据库异常 */
    public static int DB_EXP = 0x40001901; //		数据库异常
    public static int DB_INFO_ZERO = 0x40001902; //		没有找到错误代码的数据库信息

    public static int THIRD_PART_COMMON_ERROR = 0x40002401; //	不明确的第三方服务异常
    public static int THIRD_PART_PSW_LOGIN_FAIL = 0x40002402; //	「三方服务」密码登录失败
    public static int THIRD_PART_TOKEN_LOGIN_FAIL = 0x40002403; //	「三方服务」TOKEN登录失败
    public static int DEVICE_EXP = 0x40002201; //	设备异常，此设备未知或不支持


    public static int MSG_CLASS_ERROR = 0x40001801; //		Class不存在

    public static int MSG_NAME_ERROR = 0x40001802; //		Name不存在

    public static int URL_ERROR = 0x40001803; //		URL错误

    public static int MSG_DOING_EXP = 0x40001804; //	程序执行异常

    public static int DATE_FORMAT_ERROR = 0x40001805; //	时间日期格式不正确

    public static int START_MAX_STOP = 0x40001806; //	开始时间大于结束时间



    public static int FROM_ERROR = 0x40002010;

    public static int SMS_BALANCE_OUT = 0x40002501;                        //短信余额不足

    public static int CODE_NO_USE = 0x40002009;                        //验证码错误



    public static int PWD_FORMATION_ERRO = 901;                //密码格式错误

    public static int REPEAT_PWD = 902;                      //新旧密码重复


    public static int CODELIB_FILE_DOWNLOAD_FAIL = 801;                      //红外码库下载失败
}
