/*
 * Collects the app's network and page addresses as public static final String constants in a class
 * with no methods or instance fields, so callers read them directly. Most values are joined from a
 * few roots: BASE_SERVER_URL for the main REST services, BASE_IMAGE_URL for H5 pages and the
 * version file, and the private NEW_BASE_SERVER plus VERSION for the versioned h5Server API on
 * BILLING_SERVER. Other values are literals written out in full for separate hosts, such as the
 * manager.community.example group and a set of H5 addresses. Every value is a compile-time
 * constant expression, so the compiler folds each string and inlines it into any class that reads
 * it. After editing a root, those readers must be recompiled as well, not just this class.
 */
package com.jalmetec.smartfamily.Utils;

/**
 * 服务器路径工具类
 */
public class ServerUrlUtils {

            public static final String BASE_SERVER_URL = "https://www.smartfamily.example/";
    public static final String BASE_IMAGE_URL = "https://www.smartfamily.example:48888";
    public static final String TEMP_UPDATE_VERSION = BASE_IMAGE_URL + "/version/app/app_version.xml";


//交费
public static final String PAY_URL = BASE_SERVER_URL + "wisdomREST/pay/aliPay";
    /**
     * Ends with a slash, and NEW_BASE_SERVER and NEW_BASE_URL append their paths straight after
     * it. WEB_SORCKET_BASE_URL repeats this host, port and the "h5Server/" path as a literal with
     * the wss scheme, so it must be edited by hand if this value changes.
     */
    public static final String BILLING_SERVER = "https://www.smartfamily.example:48081/";
    private static final String VERSION = "v1";
    private static final String NEW_BASE_SERVER = BILLING_SERVER + "h5Server/";
    public static final String NEW_BASE_URL = BILLING_SERVER + "tcGroupClient/";
    //计费获取账户余额
    public static final String ACCOUNT = NEW_BASE_SERVER + VERSION + "/accountBalance/getUserBalance";
    //计费计算余额
    public static final String MONEYSUM = NEW_BASE_SERVER + VERSION + "/accountBalance/calculateBalance";
    //计费账户支出
    public static final String BALANCEPAYMENT = BASE_SERVER_URL + "/wisdomREST/accountBalance/balancePay";
    //计费充值
    public static final String RECHARGE = BASE_SERVER_URL + "/wisdomREST/accountBalance/recharge";
    //计费消费记录
    public static final String ACCOUNTRECORD = NEW_BASE_SERVER + VERSION + "/accountBalance/getUserBalanceHistory";

    //结算
    public static final String SETTLEMENT = BILLING_SERVER + "feeCalcTasker/services/chargeStatisticsService/settlement";
    //查询账单支付状态
    public static final String PAYFEES_STATUS_URL = BASE_SERVER_URL + "/wisdomREST/pay/checkAlipayBillStatus";
    //查询支付状态
    public static final String PAY_STATUS_URL = BASE_SERVER_URL + "/wisdomREST/pay/checkAlipayStatus";
    /**
     * These payment endpoints hang off BASE_SERVER_URL rather than the versioned API, so changing
     * VERSION or BILLING_SERVER leaves them untouched.
     */
    public static final String JS_PAY = BASE_SERVER_URL + "wisdomREST/multiplePay/epay";
    /**
     * Alias of BASE_SERVER_URL under its own name; because both are constants, a caller reading
     * either gets the same folded string.
     */
    public static final String PAYBASE = BASE_SERVER_URL;
    public static final String SERVER_URL = BASE_SERVER_URL + "wisdomREST/pay/aliPayBill";
    public static final String START_AMOUNT = NEW_BASE_SERVER + VERSION + "/config/detail";
    public static final String WXPAY = BASE_SERVER_URL + "wisdomREST/wx/weixinPay";
    public static final String WXISZFBPAY = BASE_SERVER_URL + "wisdomREST/bill/pay";
    /**
     * Holds exactly the same string as URL_PAYFEES_PAY. They are separate constants, so editing
     * one leaves the other as it was.
     */
    public static final String PAY = BASE_SERVER_URL + "wisdomREST/multiplePay/pay";
    //干洗支付宝支付
    public static final String GOPAY = BASE_SERVER_URL + "wisdomREST/pay/aliPayDryCleanse";
    //广告轮播
    public static final String ADVERT = BASE_IMAGE_URL + "/wisdom/ShowAdvert.html";
    //民生-交费
    public static final String URL_PAYFEES_LIST = NEW_BASE_SERVER + VERSION + "/Fee/getMyCharges";
    /**
     * Same value as PAY; check that constant before changing either one.
     */
    public static final String URL_PAYFEES_PAY = BASE_SERVER_URL + "wisdomREST/multiplePay/pay";
    //推荐
    public static final String URL_RECOMMENT = NEW_BASE_SERVER + VERSION + "/Recommend/getRecommendInfo";
    /**
     * Alias of BASE_SERVER_URL, like USERAUTH_INTERFACE below it.
     */
    public static final String WEB_INTERFACE = BASE_SERVER_URL;


    public static final String USERAUTH_INTERFACE = BASE_SERVER_URL;

    /* 用户信息 */
    public static final String USEINFO_URL = NEW_BASE_SERVER + VERSION + "/User/getUserInfo";
    public static final String CONSULTATION = NEW_BASE_SERVER + VERSION + "/ConServices/getOnlineConsultList";
    /* 注册用户到环信 */
    public static final String REGISTER_HUANXIN_BASE = BASE_SERVER_URL;
    /**
     * The chat endpoints share the "emchatServer/services/" prefix on BASE_SERVER_URL, but each
     * literal writes that prefix in full. Moving that service means editing REGISTER_HUANXIN and
     * every GET_CHAT and CHATROOM_ constant one by one.
     */
    public static final String REGISTER_HUANXIN = BASE_SERVER_URL + "emchatServer/services/iMUserServer/findOrAddIMUser";
    /* 获取聊天列表 */
    public static final String GET_CHATLIST = BASE_SERVER_URL + "emchatServer/services/iMChatRoomServer/findChatRoomList";
    /* 获取聊天室成员昵称 */
    public static final String GET_CHATROOM_MEMBERINFO = BASE_SERVER_URL + "emchatServer/services/iMChatRoomUserServer/getNickName";
    /* 获取聊天室黑名单列表 */
    public static final String CHATROOM_BLACKLIST = BASE_SERVER_URL + "emchatServer/services/iMChatRoomUserServer/findBlackUserList";
    /**
     * Versioned h5Server paths set among the chat constants. They follow NEW_BASE_SERVER and
     * VERSION, not the chat prefix.
     */
    public static final String ADVERTISEMENT = NEW_BASE_SERVER + VERSION + "/Advert/getAdvertisementList";
    public static final String TOPASSORTMENT = NEW_BASE_SERVER + VERSION + "/Dry/dryCleanseClassifyVoList";
    /* 获取聊天室管理员列表 */
    public static final String CHATROOM_MANAGERLIST = BASE_SERVER_URL + "emchatServer/services/iMChatRoomUserServer/findOwnerList";

    /**
     * The door-access calls use the "tc-opendoor/services/" prefix on BASE_SERVER_URL. That prefix
     * is shared by GET_USER_OPEN_DOOR_KEYS_URL, GET_VISITOR_QR_URL and UPLOADING_OPENDOOR_LOG, and
     * each writes its suffix as a full literal.
     */
    public static final String GET_USER_OPEN_DOOR_LINGID_URL = BASE_SERVER_URL + "tc-opendoor/services/ownerServer/getLinglingId";
    /* 移除黑名单 */
    public static final String CHATROOM_REMOVEBLACKUSER = BASE_SERVER_URL + "emchatServer/services/iMChatRoomUserServer/romoveBlackUser";
    //获取开门key
    public static final String GET_USER_OPEN_DOOR_KEYS_URL = BASE_SERVER_URL + "tc-opendoor/services/ownerServer/getOpenKey";
    //获取未领取的优惠券
    public static final String UNRECEIVECOUPON = NEW_BASE_SERVER + VERSION + "/Coupon/getUnReceiveCoupon";

    //    获取访客二维码
    public static final String GET_VISITOR_QR_URL = BASE_SERVER_URL + "tc-opendoor/services/visitorServer/getVisitorPassport";
    //上传开门记录
    public static final String UPLOADING_OPENDOOR_LOG = BASE_SERVER_URL + "tc-opendoor/services/opendoorLogServer/insertOpendoorLog";
    //    登录验证
    public static final String TOKEN_URL = BASE_SERVER_URL + "/userAuth/services/UserManage/doLogin";
    //    登录
    public static final String LOGIN_URL = BASE_SERVER_URL + "/userAuth/services/login/login";
    /* 设置管理员 */
    public static final String CHATROOM_SETMAMAGER = BASE_SERVER_URL + "emchatServer/services/iMChatRoomUserServer/addfitOwner";
    //检查用户是否绑定
    public static final String CHECK_BIND_USER = BASE_SERVER_URL + "wisdomREST/jsb/checkUser";
    //绑定已注册用户  ：wisdomREST/jsb/bindUser
    public static final String BIND_USER = BASE_SERVER_URL + "wisdomREST/jsb/bindUser";

    /* 移除管理员 */
    public static final String CHATROOM_REMOVEMAMAGER = BASE_SERVER_URL + "emchatServer/services/iMChatRoomUserServer/removefitOwner";
    /* 加入黑名单 */
    public static final String CHATROOM_ADDBLACKUSER = BASE_SERVER_URL + "emchatServer/services/iMChatRoomUserServer/addBlackUser";
    //    通过验证码登录的接口（获取验证码）
    public static final String CODE_LOGIN_URL_NEW = BASE_SERVER_URL + "userAuth/services/login/captcha";
    //    忘记密码（获取验证码）
    public static final String FOR_GET_URL = BASE_SERVER_URL + "/userAuth/services/UserManage/getShortMessageCode";
    //    验证码登录（获取验证码）
    public static final String CODE_LOGIN_URL = BASE_SERVER_URL + "/userAuth/services/UserManage/getShortMessageCode";
    //    更新版本
    public static final String GET_APP_INFO = NEW_BASE_SERVER + VERSION + "/setting/appStore/newVersion";
    //    微信绑定用户
    public static final String BIND_WECHAT_URL = BASE_SERVER_URL + "/userAuth/services/login/bind";
    //    微信登录
    public static final String WECHAT_LOGIN_URL = BASE_SERVER_URL + "/userAuth/services/login/weixin/code";
    //    微信解绑
    public static final String UNBIND_WECHAT_URL = BASE_SERVER_URL + "/userAuth/services/login/unbind";
    //    修改密码
    public static final String URL_MYSETTING_AMENDPWD = BASE_SERVER_URL + "/userAuth/services/UserManage/doUpdatePassword";
    //    忘记密码
    public static final String REPLACE_GET_URL = BASE_SERVER_URL + "/userAuth/services/UserManage/doForgetPasswordUpdatePassword";
    /**
     * Another alias of BASE_SERVER_URL. UPLOADING_OPENDOOR_LOG is not built from it, so the two
     * share a root only because both read the same constant.
     */
    public static final String BASE_UPLOADING_OPENDOOR_LOG = BASE_SERVER_URL;

    //关于我们
    public static final String TIANNENGCONTENT_URL = BASE_IMAGE_URL + "/wisdom/aboutus.html";


    //邻里-叮叮号-查看活动
    public static final String URL_ACTIVITIES_DETAIL = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandActivitieDetail";
    public static final String URL_ACTIVITIES_ADDCOMMENT = NEW_BASE_SERVER + VERSION + "/CommunityActivities/addActivitiesComments";//发表评论
    public static final String URL_COMMUNITYACTIVITIES_LIST = NEW_BASE_SERVER + VERSION + "/CommunityActivities/getCommunityActivities";
    public static final String URL_SIGNUP_DETAIL = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandSingUpDetail";//报名详情
    public static final String URL_COMMUNITYACTIVITIES_MYLIST = NEW_BASE_SERVER + VERSION + "/CommunityActivities/getMyCommunityActivities";//我参与的
    //邻里-叮叮号-提交报名
    public static final String URL_SIGNUP_SUBMIT = NEW_BASE_SERVER + VERSION + "/CommunityActivities/mySingUp";
    //一次性口令
    public static final String PSWMANAGE = "https://manager.community.example/community.manage-app/communityClient/app/onetimePwd";
    //提交标投标
    public static final String URL_RESOURCEBID = NEW_BASE_SERVER + VERSION + "/Reservation/resourceBid";
    //是否可以投标
    public static final String URL_IFBID = NEW_BASE_SERVER + VERSION + "/Reservation/ifBid";
    //取消预约记录
    public static final String URL_CANCEL_RESERVATION_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/updateReservationRecordStatus";
    public static final String XY = BASE_IMAGE_URL + "/wisdom/orderagreement.html";
    public static final String CALCULATE_AMOUNT = NEW_BASE_SERVER + VERSION + "/Order/calculateAmount";
    public static final String CALCULATE_NENGDOU_AWARD = NEW_BASE_SERVER + VERSION + "/Order/recNd";
    public static final String TOTAL = NEW_BASE_SERVER + VERSION + "/Shop/getShoppingCarts";
    //报修-上传图片
    public static final String URL_SUBMITREPAIRS_PHOTO = NEW_BASE_SERVER + VERSION + "/foundation/upLoadPic";
    /**
     * Goes to the Complain service, the same one used by URL_RECORDE_REPAIRS,
     * URL_RECORDE_REPAIRS_DETAIL and URL_REPAIRS_SUBMITEVALUATE.
     */
    public static final String URL_SUBMITREPAIRS_CONTENT = NEW_BASE_SERVER + VERSION + "/Complain/submitComplain";//提交报修
    public static final String URL_ME_TIANNENGTICKET = NEW_BASE_SERVER + VERSION + "/Coupon/queryCouponPageList";
    //报修-提交报修评价
    public static final String URL_REPAIRS_SUBMITEVALUATE = NEW_BASE_SERVER + VERSION + "/Complain/submitEvaluate";
    /**
     * Same string as TOTAL; the two are kept in step only by hand.
     */
    public static final String ORDERDETAILS = NEW_BASE_SERVER + VERSION + "/Shop/getShoppingCarts";
    public static final String EXTERNAL = BASE_IMAGE_URL + "/wisdom/ShowExternalAdv.html";
    //广告轮播内部
    public static final String INSIDE = BASE_IMAGE_URL + "/wisdom/ShowInternalAdv.html";
    /**
     * Holds only a page name and a query key, with no scheme or host. It resolves to a full
     * address only after a caller puts a base in front of it, which this class does not do.
     */
    public static final String COMMENT = "ShowSpecialGood.html?goodid";
    //干洗洁衣二级分类
    public static final String SECONDLEVEL = NEW_BASE_SERVER + VERSION + "/Dry/getServicesInfoByClassifyId";
    //获取历史口令
    public static final String PSWLIST = "https://manager.community.example/community.manage-app/communityClient/app/onetimePwdRecord";
    //签到
    public static final String SIGN = NEW_BASE_SERVER + VERSION + "/Sing/doSign";
    /**
     * Same value as URL_INTERGRAL_CREADITSRECORD, just as SIGN equals URL_INTERGRAL_CREADITSSIGN.
     * Each pair must be changed together by hand.
     */
    public static final String SIGNRECORD = NEW_BASE_SERVER + VERSION + "/Sing/getMySign";
    public static final String URL_SERVICEDERAIL = BASE_IMAGE_URL + "/wisdom/ShowConvenience.html";//便民服务查看
    public static final String URL_SIGNUP_ACTIVITY_WEB = BASE_IMAGE_URL + "/wisdom/ShowSignUp.html";//邻里-叮叮号
    //邻里-叮叮号页面
    public static final String URL_ACTIVITIES_WEB = BASE_IMAGE_URL + "/wisdom/ShowActivity.html";
    //首页-推荐-内容
    public static final String URL_RECOMMENT_CONTENT = BASE_IMAGE_URL + "/wisdom/ShowRecommend.html";
//首页-地图-停车场
    public static final String H5_CLOUDPARKING = "https://wxhy.lebopark.com/view/thirdAuthForH5";
    //邻里-叮叮号
    public static final String URL_SIGNUP_WEB = BASE_IMAGE_URL + "/wisdom/EventVote.html";
    public static final String H5_URL = BASE_IMAGE_URL + "/wisdom/";
    public static final String URL_NEIGHBOR_TALKCONTENT = BASE_IMAGE_URL + "/wisdom/ShowNeighbourhood.html";
    //预约记录
    public static final String URL_RESERVATIONRECORD_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/queryReservationRecordList";
    //物业-查询报修列表
    public static final String URL_RECORDE_REPAIRS = NEW_BASE_SERVER + VERSION + "/Complain/getComplainInfo";
    public static final String URL_RESERVATIONRESOURCE_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/queryReservationResourceList";//预约档期
    public static final String URL_RECORDE_REPAIRS_DETAIL = NEW_BASE_SERVER + VERSION + "/Complain/getComplainInfoDetail";//投诉详情
    //商品详情
    public static final String COMMODITYDETAILS = NEW_BASE_SERVER + VERSION + "/Shop/getGoodInfoDetail";
    /**
     * The H5_ constants in this block are full literals on other hosts. None derives from the
     * roots above, so changing BASE_SERVER_URL, BASE_IMAGE_URL or BILLING_SERVER does not move
     * them.
     */
    public static final String H5_ZHDW = "http://203.0.113.146:9006/#/Home";
    public static final String H5_JKYL = "http://203.0.113.152:8008/#/Home";
    public static final String H5_BWG = "http://203.0.113.156:8019/museumMobile/page/index.html ";
    public static final String H5_PASQ = "http://203.0.113.148/snowProject/";
    public static final String H5_ZHDJ = "http://203.0.113.156:8019/party/";
    public static final String H5_DGDK = "http://203.0.113.156:8019/PartyNewspaper_mobile/";
    public static final String H5_RSSS = "http://www.dayi.ccoo.cn/post/ershou/";
    /* 上传图片 */
    public static final String UPLOAD_PICTURE_NEW = NEW_BASE_SERVER + "image/upload";
    //上传图片
    public static final String UPLOAD_PICTURE = NEW_BASE_SERVER + "pic/upload";
    /* 创建干洗订单 */
    public static final String GENERATE = NEW_BASE_SERVER + VERSION + "/Dry/createDryOrder";
    /**
     * Invite calls share "/invite/" on the versioned API; BIND_FRIEND, GET_FRIENDS_LIST and
     * GET_FRIENDS_NENG_DOU_LIST follow the same pattern.
     */
    public static final String LEADER_PHONE = NEW_BASE_SERVER + VERSION + "/invite/queryMyLeaderPhone";
    //更新干洗订单状态
    public static final String CANCEL = NEW_BASE_SERVER + VERSION + "/Dry/updateOrderStatus";
    public static final String H5_JYZP = "http://203.0.113.145/app/dayi/index.html#/Job";
    public static final String DRYDETAILS = NEW_BASE_SERVER + VERSION + "/Dry/getOrderDetail";
    public static final String BIND_FRIEND = NEW_BASE_SERVER + VERSION + "/invite/bind";
    //用户行为数据分析
    public static final String ACTIONANALYSIS = NEW_BASE_SERVER + VERSION + "/User/insertUserReportData";
    //商城列表
    public static final String LIEBIAO = NEW_BASE_SERVER + VERSION + "/Shop/getGoodInfos";
    /* 删除用户购物车内商品信息 */
    public static final String URL_ORDERDETAIL_DELETEGOODS = NEW_BASE_SERVER + VERSION + "/Shop/delShoppingCart";
    /**
     * Writes the manager.community.example host in full. YDJBASE_SERVER holds that host, but no
     * value here is built from it, so a host change means editing every such literal.
     */
    public static final String PENDOORDETAILLOG = "https://manager.community.example/community.manage-app/communityClient/app/openDoorDetailLog";
    //干洗洁衣二级分类
    public static final String STAGECLASSIFICATION = NEW_BASE_SERVER + VERSION + "/Dry/getSecondDryCleanseClassify";
    public static final String URL_IS_ADDRES_VALID = NEW_BASE_SERVER + VERSION + "/Shop/checkDeliveryArea";
    /* 修改用户购物车内商品数量 */
    public static final String URL_ORDERDETAIL_UPDATEGOODSNUM = NEW_BASE_SERVER + VERSION + "/Shop/updateShoppingCart";
    //民生-新增车辆登记
    public static final String URL_MYCAR_ADDCAR = NEW_BASE_SERVER + VERSION + "/Car/addCarOwnerRegistration";
    /**
     * URL_SUBMITREPAIRS_PHOTO, URL_MYCAR_UPLOADLICENSEPHOTO and URL_NEIGHBOR_ADDPHOTO all resolve
     * to the same versioned "/foundation/upLoadPic" address. UPLOAD_PICTURE and UPLOAD_PICTURE_NEW
     * differ from them by skipping VERSION.
     */
    public static final String URL_MYCAR_UPLOADLICENSEPHOTO = NEW_BASE_SERVER + VERSION + "/foundation/upLoadPic";
    //商城-我的订单-我的评价
    public static final String URL_ALLINDENT_LOOKEVALUATE = NEW_BASE_SERVER + VERSION + "/Order/viewMyComment";//查看评价
    //民生-车辆登记列表
    public static final String URL_MYCAR_CARLIST = NEW_BASE_SERVER + VERSION + "/Car/queryRegistrationList";
    //商城-我的订单-我的评价
    public static final String URL_ALLINDENT_EVALUATE = NEW_BASE_SERVER + VERSION + "/Order/addOrderComment";//新增评价
    /**
     * Has no scheme or host. Its "h5clientserver/services/" path matches the prefix that
     * URL_VIDEO_GETNVRLIST and its neighbours append to BASE_SERVER_URL, but this class never
     * joins PHONE to any root.
     */
    public static final String PHONE = "h5clientserver/services/complainServer/getDeptPhone";
    //认证身份删除房产
    public static final String URL_MYHOUSE_DELETE = NEW_BASE_SERVER + VERSION + "/User/delAuthentication";
    //认证身份-房产认证新增/认证
    public static final String URL_MYHOUSE_ADD = NEW_BASE_SERVER + VERSION + "/User/userAuthenticationByOwer";
    //认证身份-房产认证列表
    public static final String URL_MYHOUSE_LIST = NEW_BASE_SERVER + VERSION + "/User/getMyHouseAuditList";
    //认证身份-房产审核
    public static final String URL_MYHOUSE_CHECK = NEW_BASE_SERVER + VERSION + "/User/userAuditByOwner";

    public static final String URL_RECVIVE_GOODS = NEW_BASE_SERVER + VERSION + "/Order/takeDelivery";
    public static final String EDITSAVE = "https://manager.community.example/community.manage-app/communityClient/app/modifyKeyPrivilege";
    public static final String DRYCLEANINGHOME = NEW_BASE_SERVER + VERSION + "/Dry/dryIndexCleanseClassifyVoList";
    public static final String KEYLIST = "https://manager.community.example/community.manage-app/communityClient/app/checkKey";

    public static final String VEDIO_LIST = NEW_BASE_SERVER + VERSION + "/Device/getDeviceBaseInfoList";
    public static final String URL_VOTE_LISTDATA = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandVoteDetail";
    //物业-口令管理-紧急口令记录
    public static final String PSWEMERGENCY = "https://manager.community.example/community.manage-app/communityClient/app/viewEmergPwdOnetimePwd";
    public static final String URL_MYSETTING_AMENDADDRESS = NEW_BASE_SERVER + VERSION + "/User/updateUserBaseInfo";
    public static final String URL_MYSETTING_ADDRESSLIST = NEW_BASE_SERVER + VERSION + "/User/getResidenceCommunitys";
    /* 用户浏览商城商品时增加商品的点击量 */
    public static final String INSERTCLICKLOG = "https://www.smartfamily.example//h5clientserver/services/shoppingServer/insertClickLog";
    //认证身份-审核列表
    public static final String URL_INDENTITYCHECK_ADDCAR = NEW_BASE_SERVER + VERSION + "/User/getUserAuditList";
    //认证身份-获取小区列表
    public static final String URL_INDENTITYCHECK_ALLCOMMUNITY = NEW_BASE_SERVER + VERSION + "/User/getCommunitysByParam";
    //认证身份-通过小区id获取楼栋信息
    public static final String URL_INDENTITYCHECK_BULIDING = NEW_BASE_SERVER + VERSION + "/User/getBuildingByCommunityId";
    /* 获取通话记录 */
    public static final String GETCALLLOG = "https://manager.community.example/community.manage-app/communityClient/app/getCallLog";
    /* 购物车数量接口 */
    public static final String GET_SHOPPING_CART_COUNT = NEW_BASE_SERVER + VERSION + "/Shop/getShoppingCartCount";
    public static final String TSSERVER = NEW_BASE_SERVER + VERSION + "/dianxin/getDianxinInfo";
    //认证身份-提交申请
    public static final String URL_INDENTITYCHECK_LIST = NEW_BASE_SERVER + VERSION + "/User/userAuthentication";

    //查看申请
    public static final String URL_INDENTITYCHECK_LOOK = NEW_BASE_SERVER + VERSION + "/User/selectUserAudit";
    //优惠劵
    public static final String PREFERENTIALUSE = NEW_BASE_SERVER + VERSION + "/Coupon/useCoupon";
    //申请退款
    public static final String URL_ALLINDENT_APPLYREFUND = NEW_BASE_SERVER + VERSION + "/Order/addOrderRefundment";
    public static final String WEB_SORCKET_BASE_URL = "wss://www.smartfamily.example:48081/h5Server/";
    public static final String H5_JZFW = "https://cd.daojia.com/";
    //积分规则
    public static final String URL_INTERGRAL_CREDITSRULE = BASE_IMAGE_URL + "/wisdom/integralrule.html";
    //扫码添加小区
    public static final String SCANADDCOMP = "https://manager.community.example/community.manage-app/communityClient/app/scanAddComp";
    /* 	商品分类 */
    public static final String LEIBIE = NEW_BASE_SERVER + VERSION + "/Shop/getGoodsCategories";
    /* 	精选商品 */
    public static final String BUSINESS = NEW_BASE_SERVER + VERSION + "/Shop/getRefinementGoodsTop";

    public static final String H5_JPZZ = "http://203.0.113.152:8008/#/DiseaseAutognosis";
    // 房屋租赁
    public static final String H5_FWZL = "https://m.anjuke.com/cd/sale/dayixian/?from=filterarea";

    //意见反馈
    public static final String ADDFEEDBACK = NEW_BASE_SERVER + VERSION + "/Feedback/addUserFeedback";
    public static final String FEEDBACKDETAILS = NEW_BASE_SERVER + VERSION + "/Feedback/getUserfeedbackDetail";
    public static final String LISTFEEDBACK = NEW_BASE_SERVER + VERSION + "/Feedback/getUserFeedbackList";
    public static final String AGREE_URL = BASE_IMAGE_URL + "/wisdom/Policy.html";
    /**
     * The image root with a trailing slash added, so a relative path without a leading "/" can
     * follow it directly.
     */
    public static final String CHATROOM_ROOMIMAGEURL = BASE_IMAGE_URL + "/";
    public static final String CLASSIFICATION = NEW_BASE_SERVER + VERSION + "/Complain/getTaskTypeList";
    public static final String DOMEALINVENTORY = NEW_BASE_SERVER + VERSION + "/User/doMealInventory";
    public static final String MEALINVENTORY = NEW_BASE_SERVER + VERSION + "/User/mealInventory";
    public static final String ET_HOME_ACTIVITY_IMAGE = NEW_BASE_SERVER + VERSION + "/home/getHomeActivity";
    public static final String GET_HOME_ACTIVITY_LIST = NEW_BASE_SERVER + VERSION + "/home/getHomeActivityList";
    public static final String GET_ACCOUNT_INFO = NEW_BASE_SERVER + VERSION + "/setting/info";
    //快递
    public static final String GET_COMMUNITY = NEW_BASE_SERVER + VERSION + "/express/getCommunities";
    /**
     * The express calls share "/express/" under the versioned API, alongside GET_COMMUNITY above
     * them.
     */
    public static final String GET_EXPRESS = NEW_BASE_SERVER + VERSION + "/express/searchByPage";
    public static final String GET_EXPRESS_TOTAL = NEW_BASE_SERVER + VERSION + "/express/getTotal";
    //邀请好友
    public static final String GET_FRIENDS_LIST = NEW_BASE_SERVER + VERSION + "/invite/getInviteInfoList";
    public static final String GET_FRIENDS_NENG_DOU_LIST = NEW_BASE_SERVER + VERSION + "/invite/getBindDetailList";
    //积分
    public static final String GET_MY_NENDDOU = NEW_BASE_SERVER + VERSION + "/Integral/getMyIntegral";
    public static final String GET_MY_NENDDOU_RULE = NEW_BASE_SERVER + VERSION + "/Integral/getIntegralRule";
    public static final String URL_INTERGRAL_CREADITS = NEW_BASE_SERVER + VERSION + "/Integral/normalIntegralCalc";
    public static final String URL_INTERGRAL_CREADITSDETAIL = NEW_BASE_SERVER + VERSION + "/Integral/getIntegralDetail";
    public static final String URL_INTERGRAL_CREADITSRECORD = NEW_BASE_SERVER + VERSION + "/Sing/getMySign";
    public static final String URL_INTERGRAL_CREADITSSIGN = NEW_BASE_SERVER + VERSION + "/Sing/doSign";
    /**
     * A static share page under BASE_IMAGE_URL, unlike the Integral API calls around it.
     */
    public static final String URL_INTERGRAL_SHARE = BASE_IMAGE_URL + "/wisdom/ShareReg.html";
    //加入购物车
    public static final String JOIN = NEW_BASE_SERVER + VERSION + "/Shop/addShoppingCart";
    //通知公告
    public static final String NEWS = NEW_BASE_SERVER + VERSION + "/Notice/getNoticeList";
    /**
     * NEWS fetches the notice list and this one a count, both under "/Notice/" on the versioned
     * API.
     */
    public static final String NOTICE = NEW_BASE_SERVER + VERSION + "/Notice/getUnReadingNoticeCount";
    public static final String ORDERDELIST = NEW_BASE_SERVER + VERSION + "/Dry/getOrderList";
    //优惠券
    public static final String RECEIVECOUPON = NEW_BASE_SERVER + VERSION + "/Coupon/receiveCoupon";
    public static final String RECHARGEABLECARD = NEW_BASE_SERVER + VERSION + "/Coupon/couponRecharge";
    public static final String REGISTRATIONDETAILS = NEW_BASE_SERVER + VERSION + "/CommunityActivities/expandActivitieDetail";
    public static final String SINCESOME = NEW_BASE_SERVER + VERSION + "/Order/getPickAddress";
    //商城订单
    public static final String URL_ALLINDENT_ALLLIST = NEW_BASE_SERVER + VERSION + "/Order/getMyOrder";
    public static final String URL_ALLINDENT_ALLLIST_NEW = NEW_BASE_SERVER + VERSION + "/Order/getMyOrderWithStatus";
    public static final String URL_ALLINDENT_CANCELINDENT = NEW_BASE_SERVER + VERSION + "/Order/cancelOrder";
    public static final String URL_ALLINDENT_INDENTDETAIL = NEW_BASE_SERVER + VERSION + "/Order/getOrderDetail";
    public static final String URL_ALLINDENT_ISCANREFUND = NEW_BASE_SERVER + VERSION + "/Integral/isrefund";
    /**
     * The refund and refund-progress entries are static pages from BASE_IMAGE_URL, while the order
     * calls around them go to the versioned API.
     */
    public static final String URL_ALLINDENT_REFUND = BASE_IMAGE_URL + "/wisdom/refundment.html";
    public static final String URL_ALLINDENT_REFUNDPROGRESS = BASE_IMAGE_URL + "/wisdom/ApplyRefundSchedule.html";
    public static final String URL_ORDERDETAIL_SUBMIT = NEW_BASE_SERVER + VERSION + "/Order/placeAnOrder";
    public static final String URL_ORDERDETAIL_TICKET = NEW_BASE_SERVER + VERSION + "/Order/nowBuy";
    public static final String URL_CONVENIENCE_LIST = NEW_BASE_SERVER + VERSION + "/ConServices/getConvenienceServicesList";
    //特色旅游
    public static final String URL_FEATURETOUR_CONTENT = BASE_IMAGE_URL + "/wisdom/ShowTourist.html";
    public static final String URL_FEATURETOUR_LIST = NEW_BASE_SERVER + VERSION + "/Tourism/QueryResult";
    //邻里圈子
    public static final String URL_NEIGHBOR_ADDPHOTO = NEW_BASE_SERVER + VERSION + "/foundation/upLoadPic";
    public static final String URL_NEIGHBOR_ADDTALK = NEW_BASE_SERVER + VERSION + "/Coterie/addCoteriePostings";
    public static final String URL_NEIGHBOR_JOINCOTERIE = NEW_BASE_SERVER + VERSION + "/Coterie/joinCoterie";
    public static final String URL_NEIGHBOR_LIST = NEW_BASE_SERVER + VERSION + "/Coterie/getCoterieCategorys";
    public static final String URL_NEIGHBOR_QUITCOTERIE = NEW_BASE_SERVER + VERSION + "/Coterie/quitCoterie";
    public static final String URL_NEWS = NEW_BASE_SERVER + VERSION + "/infomation/getInfo";
    public static final String URL_RESERVATIONDIRECTOR_LIST = NEW_BASE_SERVER + VERSION + "/Reservation/queryReservationDirectorList";
    //收货地址
    public static final String URL_SHIPPINGADDRESS_ADD = NEW_BASE_SERVER + VERSION + "/OrderAddress/addMyAddress";
    public static final String URL_SHIPPINGADDRESS_AMEND = NEW_BASE_SERVER + VERSION + "/OrderAddress/updateMyAddress";
    public static final String URL_SHIPPINGADDRESS_DEFAULT = NEW_BASE_SERVER + VERSION + "/OrderAddress/modifyMyAddress";
    public static final String URL_SHIPPINGADDRESS_DELETE = NEW_BASE_SERVER + VERSION + "/OrderAddress/delMyAddress";
    public static final String URL_SHIPPINGADDRESS_LIST = NEW_BASE_SERVER + VERSION + "/OrderAddress/getMyAddress";
    //天气
    public static final String URL_TIANQI = NEW_BASE_SERVER + VERSION + "/Weather/getCityWeather";
    public static final String URL_VOTE_SUBMIT = NEW_BASE_SERVER + VERSION + "/CommunityActivities/vote";
    //视频监控
    public static final String URL_VIDEO_GETNVRLIST = BASE_SERVER_URL + "h5clientserver/services/nvrBaseInfoServer/queryNvrBaseInfoPageList";
    /**
     * The video calls share "h5clientserver/services/" on BASE_SERVER_URL and differ in the server
     * name and method that follow.
     */
    public static final String URL_VIDEO_THREELEVELLIST = BASE_SERVER_URL + "h5clientserver/services/nvrFacilityGalleryServer/queryGalleryList";
    public static final String URL_VIDEO_TWOLEVELLIST = BASE_SERVER_URL + "h5clientserver/services/nvrBaseInfoServer/queryNvrSecondPageList";
    public static final String XQING = BASE_IMAGE_URL + "/wisdom/ShowPrime.html?primeid=";
    /**
     * Holds the same string as TOKEN_URL.
     */
    public static final String SELF_GET_URL = BASE_SERVER_URL + "/userAuth/services/UserManage/doLogin";
    public static final String YZFPAY = BASE_SERVER_URL + "/wisdomREST/multiplePay/pay";
    /**
     * Ends with "/" after UserManage, as a prefix for method names. TOKEN_URL, FOR_GET_URL and the
     * other UserManage constants are written out in full instead of being built from it.
     */
    public static final String baseUrl = BASE_SERVER_URL + "/userAuth/services/UserManage/";
    //登录日志
    public static final String LOGINLOG = NEW_BASE_URL + VERSION + "/UserLoginInfoCtroller/addUserLoginInfo";
    //长连接
    public static final String LONG_CONNECTION = WEB_SORCKET_BASE_URL + VERSION + "/websocketDemo/";
    /**
     * These three entries share one external host and query suffix and differ only in the first
     * path segment.
     */
    public static final String H5_AIRCRAFT = "http://m.114piaowu.com/jipiao/?from=singlemessage";
    public static final String H5_CAR = "http://m.114piaowu.com/qiche/?from=singlemessage";
    public static final String H5_TRAIN = "http://m.114piaowu.com/huochepiao/?from=singlemessage";
    /**
     * H5_BSYY and H5_YYBS hold identical strings.
     */
    public static final String H5_BSYY = "http://203.0.113.146:9006/#/Order";
    public static final String H5_YYBS = "http://203.0.113.146:9006/#/Order";
    public static final String H5_FYCC = "http://203.0.113.156:8019/heritageMobile/page/index.html";
    public static final String H5_SZTSG = "http://203.0.113.156:8019/ebookLibrary_dayi/";
    public static final String H5_SZWHG = "http://203.0.113.156:8019/cultural";
    public static final String H5_TFJY = "http://203.0.113.145/app/dayi/index.html#/CulturalEducation";
    public static final String H5_YWBL = "http://wapjs.189.cn/tysh/pages/main/home.html";
    public static final String H5_YYGG = "http://203.0.113.152:8008/#/Appointment";
    //小区门禁管理
    public static final String BINDUPLOAD = "https://manager.community.example/community.manage-app/communityClient/app/clientBindUpload";
    /**
     * The door-management calls all sit under "community.manage-app/communityClient/app/" on
     * manager.community.example, written out in full in each literal.
     */
    public static final String BOUNDCOMMUNITY = "https://manager.community.example/community.manage-app/communityClient/app/bindedComp";
    public static final String CALLLOG = "https://manager.community.example/community.manage-app/communityClient/app/openDoorLog";
    public static final String KEYMANAGEEDITSAVE = "https://manager.community.example/community.manage-app/communityClient/app/keyManageEditSave";
    public static final String SWITCHCOMPEXT = "https://manager.community.example/community.manage-app/communityClient/app/switchCompExt";
    public static final String UNBINDCOMP = "https://manager.community.example/community.manage-app/communityClient/app/unbindComp";
    /**
     * PLATFORMSID and YDJSID use the "eldf-portal-web/auth/" context on the same host, and
     * YDJTOKENT uses "eldf-sso/". These paths are separate from the community.manage-app ones.
     */
    public static final String PLATFORMSID = "https://manager.community.example/eldf-portal-web/auth/pfUserInfo";
    /**
     * Bare host with no trailing slash, so any path appended to it must begin with "/".
     */
    public static final String YDJBASE_SERVER = "https://manager.community.example";
    public static final String YDJSID = "https://manager.community.example/eldf-portal-web/auth/getAppUserInfo";
    public static final String YDJTOKENT = "https://manager.community.example/eldf-sso/oauth/token";
    public static final String YDJ_DOORKEEPER_LIST = "https://manager.community.example/community.manage-app/communityClient/app/doorKeeperListExt";
    public static final String YDJ_MANAGER_LIST = "https://manager.community.example/community.manage-app/communityClient/app/adminListExt";
    public static final String YDJ_OPTICALIMAGE_LIST = "https://manager.community.example/community.manage-app/communityClient/app/unitVideoListExt";

}
