/*
 * Runs the app's main screen: a radio-button tab bar switches among six fragments kept in one list
 * and shown or hidden inside a single container, while a title bar shows the community name, a
 * phone shortcut and an unread-notice icon. Creation sets up an update dialog and checks for a
 * newer app version, opens the application's WebSocket, registers a connectivity receiver, builds
 * or restores the fragments and posts a login record. The community type from the application's
 * user info decides whether the home tab shows fragment 0 or fragment 5 and whether the open-door
 * view is visible. onResume and onActivityResult check this again when the community changes.
 * currentIndex and currentFragment are the shared state: tab switches set the index first and then
 * call showFragment, which hides the old fragment and shows the new one.
 */
package com.jalmetec.smartfamily;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.Utils.MarketTools;
import com.jalmetec.smartfamily.Utils.SharePreferenceUtils;
import com.jalmetec.smartfamily.Utils.TCHttpUtil;
import com.jalmetec.smartfamily.bean.AppInfo;
import com.jalmetec.smartfamily.bean.UserInfoBean;
import com.jalmetec.smartfamily.ui.activity.home.newsactivity.NoticeActivity;
import com.jalmetec.smartfamily.ui.activity.me.mysetting.AmendAddressActivity;
import com.jalmetec.smartfamily.ui.fragment.BaseFragment;
import com.jalmetec.smartfamily.ui.fragment.FragmentFactory;
import com.jalmetec.smartfamily.ui.widget.PhoneDialog;
import com.jalmetec.smartfamily.ui.widget.SimpleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

	@BindView(R.id.backBtn_phone)
	ImageButton backBtnPhone;
	@BindView(R.id.titleText_home)
	TextView titleTextHome;
	@BindView(R.id.rg_home)
	RadioGroup rgHome;
	@BindView(R.id.iv_right_icom_home)
	ImageView ivRightIcomHome;
	@BindView(R.id.layout_content)
	FrameLayout layoutContent;
	@BindView(R.id.rb_home)
	RadioButton rbHome;
	@BindView(R.id.rb_live)
	RadioButton rbLive;
	@BindView(R.id.rb_steward)
	RadioButton rbSteward;
	@BindView(R.id.rb_neighbor_hood)
	RadioButton rbNeighborHood;
	@BindView(R.id.rb_me)
	RadioButton rbMe;
	@BindView(R.id.main_activity)
	RelativeLayout mainActivity;
	@BindView(R.id.tv_main_opendoor)
	TextView tv_Opendoor;
	@BindView(R.id.rl_main_guide)
	RelativeLayout rl_Guide;
	@BindView(R.id.iv_main_guideicon)
	ImageView iv_Guideicon;
	@BindView(R.id.ibtn_main_iknow)
	ImageButton ibtn_Iknow;
	@BindView(R.id.ibtn_main_guideme)
	ImageButton ibtn_Guideme;
	/**
	 * Request code passed when opening the community chooser from the title text.
	 */
	public static final int CHOOSECOMMUNITY_REQUESTCODE = 0;
	/**
	 * onActivityResult refreshes the community only for this result code and does not check the
	 * request code.
	 */
	public static final int CHOOSECOMMUNITY_RESULTCODE = 3;
	private FragmentManager fragmentManager;
	/**
	 * Six fragments, positions 0 to 5. Each fragment is added under a tag equal to its position,
	 * so the restore path can find it again by that tag.
	 */
	private List<BaseFragment> fragmnetList;
	private NetWorkStateReceiver netWorkStateReceiver;
	private Gson gson = new Gson();
	private MyApp myApp;
	/**
	 * Filled by setCommunityName and read by the phone dialog. It stays null until
	 * setCommunityName has run.
	 */
	private String phoneString;
	@BindView(R.id.titlebar)
	RelativeLayout titlebar;
	private UserInfoBean userInfoBean;
	private SimpleDialog updateDialog;
	private String myEmUserId = null;
	private Set<String> tagSet;
	/**
	 * Set by the first back press and cleared by mHandler two seconds later. A second press while
	 * it is true finishes the activity.
	 */
	private boolean isExit = false;
	private static final String TAG = "sjc---------";
	private static final String CURRENT_FRAGMENT = "STATE_FRAGMENT_SHOW";
	/**
	 * Index into fragmnetList for the visible tab, saved across recreation under CURRENT_FRAGMENT.
	 */
	private int currentIndex = 0;
	/**
	 * Starts as a placeholder fragment that was never added, so the first showFragment call has a
	 * non-null fragment to hide.
	 */
	private Fragment currentFragment = new Fragment();
	private List<AppInfo> appInfos = new ArrayList<>();
	private ArrayList<String> pags = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		// initDialog must run before getAppinfo, because the response callback reconfigures and
		// shows updateDialog.
		initDialog();
		getAppinfo();

		initData(savedInstanceState);

		MarketTools.getTools();
		// Package names of installed market apps, used here only for logging.
		pags = MarketTools.getInstalledMarketPkgs(this);
		Log.i(TAG,pags.toString());
		Log.i(TAG, "MainActivity onCreate end");
	}

	/**
	 * Reuses an existing receiver instance. Registration happens here and unregistration in
	 * onDestroy, so this runs once per activity instance.
	 */
	private void initNetworkReceiver() {
		if (netWorkStateReceiver == null) {
			netWorkStateReceiver = new NetWorkStateReceiver();
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netWorkStateReceiver, filter);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.i(TAG, "MainActivity onStart");
	}

	private void getAppinfo() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("appId", "001");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TCHttpUtil.httpPostJsonString(this, "https://api.service.example:48081/h5Server/v1/setting/appStore/newVersion", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, byte[] response) {
				// Marks the update check as done on any successful response, before the body is
				// parsed.
				SharePreferenceUtils.setIsAlreadyCheckUpdate(true);
				JSONObject json = null;
				try {
					json = new JSONObject(new String(response));
					String code = json.getString("returnCode");
					Log.i(TAG, "app最新版本信息：" + json.toString());
					if (code.equals("OK")) {
						JSONArray array = json.getJSONArray("obj");
						for (int i = 0; i < array.length(); i++) {
							// Each element of the obj array is converted to an AppInfo through
							// Gson and appended to appInfos.
							appInfos.add(gson.fromJson(array.get(i).toString(), AppInfo.class));
						}
						for (AppInfo info : appInfos) {
							// An entry triggers the prompt only when its store field is 1 and its
							// version code is above the fixed 2299. For example, 2300 shows the
							// dialog and 2299 does not.
							if (info.getAppStore() == 1 && info.getVersionCode() > 2299) {
								// Forced update: the decline button is replaced, so declining ends
								// the process with System.exit instead of just closing the dialog.
								if (info.getForce() == 1) {
									updateDialog.setOnNoClickListener("暂不更新", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											System.exit(0);
										}
									});
								}
								updateDialog.show();
							}
						}
					} else {
						Log.i(TAG, "app最新版本信息：" + json.getString("errMessage"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Log.i(TAG, "app最新版本信息：" + e.getMessage());
				}
			}

			@Override
			public void onFailure(int statusCode, byte[] errorResponse, Throwable error) {
				Log.i(TAG, "app最新版本信息：" + error.getMessage());
			}
		});
	}

	/**
	 * 初始化版本更新提示框
	 */
	private void initDialog() {
		updateDialog = new SimpleDialog(this);
		updateDialog.setTitle(true, "温馨提示");
		updateDialog.setMessage(true, "有新版本啦！");
		// Default decline action only closes the dialog. getAppinfo overrides it for forced
		// updates.
		updateDialog.setOnNoClickListener("暂不更新", v -> updateDialog.dismiss());
		// Opens this app's own package page in the market app identified by the given package
		// name.
		updateDialog.setOnYesClickListener("立即更新", v1 -> {
			/**
			 * 应用市场升级
			 */
			MarketTools.getTools().startMarket(
					this,
					MainActivity.this.getPackageName(),
					"com.tencent.android.qqdownloader"
			);

			updateDialog.dismiss();
		});
	}

	/**
	 * 判断是否已经显示指引提示用
	 */
	private void isShowGuide() {
		// The guide images change only when the stored registered user id equals the current
		// user's id. On tab 4 the second image is shown and the guide-me button is hidden; on any
		// other tab the first image is shown with the button visible.
		if (TextUtils.equals(SharePreferenceUtils.getRegUserId(), userInfoBean.getUserId())) {
			if (currentIndex == 4) {
				iv_Guideicon.setImageResource(R.mipmap.im_yindao2);
				ibtn_Guideme.setVisibility(View.GONE);
			} else {
				iv_Guideicon.setImageResource(R.mipmap.im_yindao1);
				ibtn_Guideme.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 初始化数据
	 */
	private void initData(Bundle state) {
		// Resets the update-check flag for this launch; the version-check callback sets it to true
		// again.
		SharePreferenceUtils.setIsAlreadyCheckUpdate(false);
		// 获取到fragment的管理者
		fragmentManager = getSupportFragmentManager();
		fragmnetList = new ArrayList<>();
		//手动check首页
		rgHome.check(R.id.rb_home);
		//01.获取Application
		myApp = ((MyApp) getApplication());
		//02.得到userinfo
		userInfoBean = myApp.getUserInfoBean();
		// 03.初始化WebSocket连接
		myApp.initWebSocket();

		// Registered before the fragments are created; onDestroy unregisters this receiver.
		initNetworkReceiver();

		Log.i(TAG, "MainActivity initWebSocket");
		//判断是物业还是住户分别显示管家和小区
		if (TextUtils.equals("1", myApp.getUserInfoBean().getCommunityType())) {
			// Community type "1" maps the home tab to fragment 5 and hides the open-door view and
			// the neighborhood button. Any other value uses fragment 0.
			currentIndex = 5;
			isShowSteward(false);
		} else {
			currentIndex = 0;
			isShowSteward(true);
		}
		titleTextHome.getPaint().setFakeBoldText(true);
		// 初始化fragment
		initFragmnet(state);

		// Registers with AppManager so that onDestroy can finish this activity through it.
		AppManager.getAppManager().addActivity(this);
		loginLog();
		// 初始化公告数目
		setNoticeNum();
	}

	/**
	 * 初始化Fragment
	 */
	private void initFragmnet(Bundle state) {
		//注意！super方法会默认内部自动保存activity重建前fragment状态
		//而新建fragment对象并加入管理者,所以我们需要判断是不是第一次进来应用,如果不是就从activity内部恢复重建前的fragment引用
		//加入到管理者中
		if (state != null) {
			// Index written by onSaveInstanceState. The tags "0" to "5" match the tags
			// showFragment used when it added each fragment.
			currentIndex = state.getInt(CURRENT_FRAGMENT);
			fragmnetList.clear();
			// findFragmentByTag returns null for a fragment that was never added before
			// recreation, for example a tab that was never opened. restoreFragment fills those
			// slots.
			fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("0"));
			fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("1"));
			fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("2"));
			fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("3"));
			fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("4"));
			fragmnetList.add((BaseFragment) fragmentManager.findFragmentByTag("5"));
			restoreFragment();
		} else {
			//第一次进入应用，新建全部fragment
			fragmnetList.add(FragmentFactory.create(0));
			fragmnetList.add(FragmentFactory.create(1));
			fragmnetList.add(FragmentFactory.create(2));
			fragmnetList.add(FragmentFactory.create(3));
			fragmnetList.add(FragmentFactory.create(4));
			fragmnetList.add(FragmentFactory.create(5));
			// First start: only the fragment at currentIndex is added here. The others are added
			// by showFragment when their tab is first selected.
			showFragment();
		}
	}

	@OnClick({R.id.backBtn_phone, R.id.titleText_home, R.id.rb_home, R.id.rb_live, R.id.rb_steward, R.id.iv_right_icom_home, R.id.rb_neighbor_hood, R.id.rb_me, R.id.ibtn_main_iknow, R.id.ibtn_main_guideme, R.id.rl_main_guide})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backBtn_phone:
				showPhoneDialog();
				break;
			case R.id.titleText_home:
				Intent intent = new Intent(this, AmendAddressActivity.class);
				intent.putExtra("ishome", true);
				startActivityForResult(intent, CHOOSECOMMUNITY_REQUESTCODE);
				break;
			case R.id.rb_home:  //点击首页
				//点击首页时重新判断当前用户类型
				if (TextUtils.equals("1", myApp.getUserInfoBean().getCommunityType())) {
					currentIndex = 5;
					isShowSteward(false);
				} else {
					currentIndex = 0;
					isShowSteward(true);
				}
				// 显示，切换fragment内容
				showFragment();
				// 显示标题栏
				isShowTitlebar(true);
				break;
			case R.id.rb_live:  //点击生活
				currentIndex = 1;
				// 隐藏标题栏
				isShowTitlebar(false);
				showFragment();
				break;
			case R.id.rb_steward: //点击管家
				currentIndex = 3;
				isShowTitlebar(false);
				showFragment();
				break;
			case R.id.rb_me:  //点击我的
				currentIndex = 4;
				isShowTitlebar(false);
				showFragment();
				// Called after currentIndex is set to 4, because isShowGuide picks the guide image
				// from the current index.
				isShowGuide();
				break;
			case R.id.iv_right_icom_home: // 查看小区公告列表
				Intent intent1 = new Intent(this, NoticeActivity.class);
				startActivity(intent1);
				break;
			// Guide shortcut to the Me tab. It switches fragments the same way the rb_me click
			// does.
			case R.id.ibtn_main_guideme:
				currentIndex = 4;
				// 隐藏标题栏
                isShowTitlebar(false);
				showFragment();
				// Checks the radio button by hand so the tab bar matches the fragment that was
				// switched to in code.
				rbMe.setChecked(true);
				iv_Guideicon.setImageResource(R.mipmap.im_yindao2);
				ibtn_Guideme.setVisibility(View.GONE);
				break;
			case R.id.ibtn_main_iknow:
				rl_Guide.setVisibility(View.GONE);
				// The stored registered user id that isShowGuide compares against is cleared only
				// when the guide is dismissed on tab 4. On other tabs the overlay is only hidden.
				if (currentIndex == 4) {
					SharePreferenceUtils.setRegUserId("");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Fragment显示
	 *
	 */
	private void showFragment() {
		// The notice icon is hidden on every switch. setNoticeNum changes only its image, not its
		// visibility.
		ivRightIcomHome.setVisibility(View.GONE);
		//新建事务对象
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// On a first visit the fragment is added with its index as the tag; for example, index 3
		// gets tag "3", which initFragmnet looks up after recreation.
		if (!fragmnetList.get(currentIndex).isAdded()) {
			//未添加过则添加
			fragmentTransaction.hide(currentFragment).add(R.id.layout_content, fragmnetList.get(currentIndex),
					currentIndex + "");
		} else {
			// Fallback so that hide never receives null. Hiding and then showing the same fragment
			// leaves it visible.
			if (currentFragment == null) {
				currentFragment = fragmnetList.get(currentIndex);
			}
			fragmentTransaction.hide(currentFragment).show(fragmnetList.get(currentIndex));
		}
		//每次都切换到新的fragment对象
		currentFragment = fragmnetList.get(currentIndex);
		//提交事务
		fragmentTransaction.commit();
	}

	/**
	 * 恢复Fragment显示
	 *
	 */
	private void restoreFragment() {
		FragmentTransaction ft = fragmentManager.beginTransaction();

		// A null slot gets a new fragment from the factory without adding it. showFragment adds it
		// later, when its tab is selected, because isAdded is false.
		for (int i = 0; i < fragmnetList.size(); i++) {
			if (fragmnetList.get(i) == null) {
				fragmnetList.set(i, FragmentFactory.create(i));
			} else if (i == currentIndex) {
				ft.show(fragmnetList.get(i));
			} else {
				ft.hide(fragmnetList.get(i));
			}
		}
		ft.commit();
		/*注意此处，否则会有添加多次相同的fragment*/
		currentFragment = fragmnetList.get(currentIndex);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reads the community name and phone number again, then picks fragment 5 or 0 from the new
		// community type, as onCreate does.
		if (resultCode == CHOOSECOMMUNITY_RESULTCODE) {
			setCommunityName();
			//判断是住户还是物业的身份，然后必要时分别显示管家和周边
			if (TextUtils.equals("1", userInfoBean.getCommunityType())) {
				currentIndex = 5;
				isShowSteward(false);
				showFragment();
			} else {
				currentIndex = 0;
				isShowSteward(true);
				showFragment();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//判断mainactivity当前装填和Myapp全局状态userinfo是否一致
		String myOldComminityID = userInfoBean.getCommunityId(); //旧的
		UserInfoBean myNewUserInfo = myApp.getUserInfoBean(); //新的
		//不一致的话更新Myapp全局变量
		if (!TextUtils.equals(myOldComminityID, myNewUserInfo.getCommunityId())) {
			userInfoBean = myNewUserInfo;
			//重新设置界面上小区的名字和电话
			setCommunityName();
			// 更新消息数量
			if (currentIndex == 0) {
				setNoticeNum();
			}
			//如果不同，先判断当前是在哪个fragment下，然后判断当前新的refuserinfo是住户身份还是物业身份
			if (myNewUserInfo.getCommunityType().equals("1")) {
				if (currentIndex == 0) {
					currentIndex = 5;
					showFragment();
				}
				//住户改成物业后返回，刷新fragment，布局变成物业布局并通知fragment数据更新
				isShowSteward(false);
			} else {
				//物业改成住户后返回，刷新fragment，布局变成小区布局并通知fragment数据更新
				if (currentIndex == 5) {
					currentIndex = 0;
					showFragment();
				}
				isShowSteward(true);
			}
		} else {
			//如果相同，重新设置界面上小区的名字和电话
			setCommunityName();
		}
	}

	/**
	 * 设置小区名字和记录小区电话
	 */
	private void setCommunityName() {
		// Re-reads the user info from the application, so calling this also refreshes
		// userInfoBean.
		userInfoBean = myApp.getUserInfoBean();
		String name = userInfoBean.getCommunityName();
		// An empty or null community name leaves the title blank.
		if (TextUtils.isEmpty(name)) {
			titleTextHome.setText("");
		} else {
			titleTextHome.setText(name);
		}
		phoneString = userInfoBean.getCommunityPhone();
	}

	/**
	 * 控制界面元素的显示：管家/周边,开门按钮
	 *
	 */
	public void isShowSteward(boolean isVisible) {
		// Resident layout: the neighborhood button becomes INVISIBLE and keeps its space in the
		// bar, and the open-door view is shown. The other branch uses GONE, so the button's space
		// collapses.
		if (isVisible) {
			rbNeighborHood.setVisibility(View.INVISIBLE);
			tv_Opendoor.setVisibility(View.VISIBLE);
			rbSteward.setText("生活");
		} else {
			rbNeighborHood.setVisibility(View.GONE);
			tv_Opendoor.setVisibility(View.GONE);
			rbSteward.setText("生活");
		}
	}

	/**
	 * 设置标题栏是否显示
	 *
	 * @param isShow true 显示 false 不显示
	 */
	public void isShowTitlebar(boolean isShow) {
		if (isShow) {
			titlebar.setVisibility(View.VISIBLE);
		} else {
			titlebar.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示呼叫物业窗口，点击确定号码开始呼出，点击取消就gg
	 */
	private void showPhoneDialog() {
		PhoneDialog phoneDialog = new PhoneDialog(this);
		Log.i(TAG, "phoneString==" + phoneString);
		phoneDialog.setMyphone(phoneString);
		phoneDialog.setYeslistener(new PhoneDialog.OnYesClickListener() {
			@Override
			public void onClickListener(View view) {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still has
				// to place the call. Nothing happens when no number is known.
				if (!TextUtils.isEmpty(phoneString)) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneString));
					startActivity(intent);
				}
			}
		});
		phoneDialog.setNolistener(new PhoneDialog.OnNoClickListener() {
			@Override
			public void onClickListener(View view) {
				phoneDialog.dismiss();
			}
		});
		phoneDialog.show();
	}

	/**
	 * 从网路获取未读公告数目,有未读时设置标题栏公告按钮为红色
	 */
	public void setNoticeNum() {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userInfoBean.getUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String noticenumurl = "https://api.service.example:48081/h5Server/v1/Notice/getUnReadingNoticeCount";
		//请求判断是否有新的公共消息，有的话显示h红色角标，没有显示平常时的灰色角标
		TCHttpUtil.httpPostJsonString(this, noticenumurl, params.toString(), new TCHttpUtil.TCHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, byte[] response) {
				JSONObject json = null;
				try {
					json = new JSONObject(new String(response));
					String code = json.getString("returnCode");
					Log.i(TAG, "result消息" + json.toString());
					if (code.equals("OK")) {
						// obj holds the unread notice count. Any non-zero count switches the icon
						// to the red image, and zero restores the normal icon.
						if (json.getInt("obj") != 0) {
							if (ivRightIcomHome != null) {
								ivRightIcomHome.setImageResource(R.mipmap.home_news_btn_red_);
							}
						} else {
							ivRightIcomHome.setImageResource(R.mipmap.ic_xiaoxi_new);
						}
					}
				} catch (JSONException e) {
					Log.i(TAG, "result消息异常");
				}
			}

			@Override
			public void onFailure(int statusCode, byte[] errorResponse, Throwable error) {
				Log.i(TAG, "result消息失败");
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in initNetworkReceiver.
		unregisterReceiver(netWorkStateReceiver);
		myApp.disConnectWebSocket();
		// 关闭当前活动 关闭之前在实例化的时候 一定要将实例化的Activity存到AppManager里面
		AppManager.getAppManager().finishActivity(this);
		// Clears the fragment factory as the activity is destroyed.
		FragmentFactory.clear();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isExit) {
				isExit = true;
				Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
				// Message 0 arrives after 2000 ms and resets isExit. Example: a press at 0 s shows
				// the toast, a press at 1.5 s finishes the activity, and a press at 3 s would show
				// the toast again.
				mHandler.sendEmptyMessageDelayed(0, 2000);
			} else {
				finish();
			}
		}
		// Returning true for back means the default back handling never runs. Finishing only
		// happens through finish above.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		// Both overloads write the same key, so initFragmnet can read the tab index back from
		// whichever one the framework calls.
		outState.putInt(CURRENT_FRAGMENT, currentIndex);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt(CURRENT_FRAGMENT, currentIndex);
		super.onSaveInstanceState(outState);
	}

	// 两秒后重置退出标记
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isExit = false;
		}

	};

	/**
	 * 登录日志上传
	 */
	public void loginLog() {
		JSONObject jsonObject = new JSONObject();
		try {
			// Login record: user and community ids from preferences, the login time in epoch
			// milliseconds, fixed source and device codes, and a device description joined from
			// brand, model and OS release.
			jsonObject.put("userId", SharePreferenceUtils.getAccessUserID());
			jsonObject.put("communityId", SharePreferenceUtils.getCommunityId());
			jsonObject.put("loginTime", System.currentTimeMillis());
			jsonObject.put("systemSource", "3");
			jsonObject.put("device", 1);
			jsonObject.put("deviceType", Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
			Log.i(TAG, "loginlog==" + jsonObject.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The result is only logged. Success and failure change no state.
		TCHttpUtil.httpPostJsonString(this, "https://api.service.example:48081/tcGroupClient/v1/UserLoginInfoCtroller/addUserLoginInfo", jsonObject.toString(), new TCHttpUtil.TCHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, byte[] body) {
				JSONObject json = null;
				try {
					json = new JSONObject(new String(body));
					Log.i(TAG, "登录日志上传成功");
					String code = json.getString("returnCode");
					if (code.equals("OK")) {
						Log.i(TAG, "登录日志上传成功");
					} else {
						Log.i(TAG, "登录日志上传失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, byte[] body, Throwable error) {
				Log.i(TAG, "登录日志上传失败，error: " + error.toString());
			}
		});
	}
}
