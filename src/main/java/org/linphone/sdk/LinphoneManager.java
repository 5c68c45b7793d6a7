/*
 * Keeps a single LinphoneCore behind a static singleton. createAndStart builds the manager, starts
 * the core and sets the H.264 mode; getInstance and getLc then give access and throw if called
 * before creation. Startup registers a phone-state listener that ends SIP calls and blocks new
 * ones during a GSM call. It also configures codec logging, the camera, SIP ports, ringtones and
 * the call-log database, and schedules iterate every 100 ms on the UI thread. release undoes the
 * listener, the timer and the core; buildAccount and deleteAllAccount add and remove SIP accounts.
 */
package org.linphone.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cynonex.voip.CynonexVoiprcConfig;
import com.cynonex.voip.sdk.EVVoipConfig;
import com.cynonex.voip.sdk.EVVoipConstants;
import com.cynonex.voip.sdk.EVVoipManager;

import java.util.Timer;
import java.util.TimerTask;

import org.linphone.LinphonePreferences;
import org.linphone.UIThreadDispatcher;
import org.linphone.core.LinphoneCore;
import org.linphone.core.LinphoneCoreException;
import org.linphone.core.LinphoneCoreFactory;
import org.linphone.core.LinphoneCoreListener;
import org.linphone.core.LinphoneCoreListenerBase;
import org.linphone.core.LinphoneProxyConfig;
import org.linphone.core.PayloadType;
import org.linphone.mediastream.video.capture.hwconf.AndroidCameraConfiguration;
import org.linphone.tools.H264Helper;

public class LinphoneManager {

	private static final String TAG = "LinphoneManager";
	
	/**
	 * Only createAndStart assigns this, and release does not clear it, so a second createAndStart
	 * throws even after release.
	 */
	private static LinphoneManager mInstance;
	
	private LinphoneCoreListener mListener = new LinphoneCoreListenerBase();
	private TelephonyManager telephonyManager;
	private PhoneStateListener mPhoneStateListener;
    /**
     * 0 means "nothing saved": preventSIPCalls stores the core's max call count here, and
     * allowSIPCalls restores it.
     */
    private int savedMaxCallWhileGsmIncall;//GSM通话期间保存的最大通话数
	private LinphoneCore mCore;
	private  Timer mTimer;
	private final String mCallLogDatabaseFile;
	
	//初始化LinphoneManager对象
	/**
	 * 1.先调用createAndStart，传入context参数，参数在程序生命周期内不变
	 * 2.创建本类的单例对象
	 * 3.执行startLibLinphone，在该方法内初始化所有外部环境
	 * 4.初始化完毕后调用getInstance获取对象 ，再调用mCore方法，操作lib库
	 * @param context
	 */
	protected LinphoneManager(final Context context){
		String basePath = context.getFilesDir().getAbsolutePath();
		mCallLogDatabaseFile = basePath + "/linphone_calllog";
	}
	
	public final static synchronized LinphoneManager createAndStart(Context context){
		if (mInstance != null)
			throw new RuntimeException("Linphone Manager is already initialized");

		// Assigned before startLibLinphone, because setSipPort and the phone listener reach the
		// core through getLc(), which would throw while mInstance is still null.
		mInstance = new LinphoneManager(context);
		mInstance.startLibLinphone(context);
		// If core creation failed, getLc() returns null here and that null is what H264Helper
		// receives.
		H264Helper.setH264Mode(H264Helper.MODE_OPENH264, LinphoneManager.getLc());
		return mInstance;
	}
	
	private synchronized void startLibLinphone(final Context context) {
		//设置日志文件保存路径
		LinphoneCoreFactory.instance().setLogCollectionPath(Environment.getExternalStorageDirectory().getAbsolutePath());
		
		//注册系统广播，监听通话状态
        telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The listener is registered before mCore exists, so the null check below covers calls
        // that arrive before the core is ready.
        telephonyManager.listen(mPhoneStateListener = new PhoneStateListener() {
            public void onCallStateChanged(int state, String incomingNumber) {
                if (getLc() == null) {
                    super.onCallStateChanged(state, incomingNumber);
                    return;
                }
                switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    setGsmIdle(true);
                    Log.i(TAG, "CALL_STATE_IDLE");
                    break;
                // OFFHOOK ends all SIP calls and then caps new ones at zero; RINGING only ends
                // calls, and IDLE lifts the cap again.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                	getLc().terminateAllCalls();
                    setGsmIdle(false);
                    Log.i(TAG, "CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i(TAG, "CALL_STATE_RINGING");
                    getLc().terminateAllCalls();
                    break;
                default:
                    break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
        
        //调用创建LinphoneCore对象
        try {
			// A LinphoneCoreException is only printed below, leaving mCore null with no timer
			// scheduled, so getLc() returns null afterwards.
			mCore = LinphoneCoreFactory.instance()
					.createLinphoneCore(
						mListener, 
							CynonexVoiprcConfig.getDefaultConfig(context), 
								CynonexVoiprcConfig.getFactoryConfig(context),
									null, context);
			if(null!=mCore){
				// Debug logging follows the app's FLAG_DEBUGGABLE bit, so log collection is
				// switched on only for debuggable builds.
				EVVoipConfig.setDebugEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		        if (EVVoipConfig.isDebugEnabled()) {
		            LinphoneCoreFactory.instance().enableLogCollection(true);
		            LinphoneCoreFactory.instance().setDebugMode(true, LinphoneManager.class.getSimpleName());
		        }
		        mCore.setUserAgent("a", EVVoipManager.getVersion());
		        
		      //初始化LinphonePreferences，设置context，开启铃声
				LinphonePreferences.instance().setContext(context);
				LinphonePreferences.instance().enableDeviceRingtone(true);
				
				//打印编解码器信息
				for (PayloadType audioCodec : mCore.getAudioCodecs()) {
					Log.i("MediaCodecs", audioCodec.getMime() + "/" + audioCodec.getRate() + " : " + mCore.isPayloadTypeEnabled(audioCodec));
				}
				for (PayloadType c : mCore.getVideoCodecs()) {
					Log.i("MediaCodecs", c.getMime() + "/" + c.getRate() + " : " + mCore.isPayloadTypeEnabled(c));
				}
				//前置摄像头设置
				setFrontCameraIfPossible(mCore);
				
				// UDP and TCP are both bound to 6050, and TLS is set to -1 (see setSipPort).
				setSipPort(6050);
				
				//将视频全局状态设置为打开
				mCore.enableVideo(true, true);
				
				//关闭系统通话铃声
				if (LinphonePreferences.instance().isDeviceRingtoneEnabled()) {
					// A null ring file is set when the device ringtone is enabled; otherwise the
					// bundled ringing sound is used.
					mCore.setRing(null);
				} else {
					mCore.setRing(EVVoipConstants.getRinging(context));
				}
				mCore.setRingback(EVVoipConstants.getCalling(context));
				
				//保存通话记录到本地
				mCore.setCallLogsDatabasePath(mCallLogDatabaseFile);
				mCore.setCpuCount(Runtime.getRuntime().availableProcessors());
				// The call-log database path must be set before migrateCallLogs, which works on
				// that file.
				mCore.migrateCallLogs();
				//开启定时器，定期在UI线程中调用iterate
				TimerTask lTask = new TimerTask() {
					@Override
					public void run() {
						UIThreadDispatcher.dispatch(new Runnable() {
							@Override
							public void run() {
							if (mCore != null) {
								mCore.iterate();
								}
							}
						});
					}
				};
				mTimer = new Timer("Linphone");
				// The first run has no delay, then it repeats every 100 ms. The timer thread only
				// posts to the UI thread, so iterate always runs there. The null check inside
				// covers a runnable still queued after release cleared mCore.
				mTimer.schedule(lTask, 0, 100);
			}
		} catch (LinphoneCoreException e) {
			e.printStackTrace();
		}
        
	}
	
	public static synchronized LinphoneManager getInstance(){
		if(mInstance == null)
			throw new RuntimeException("Linphone Manager should be created before accessed");
		return mInstance;
	}
	
	public static final synchronized LinphoneCore getLc(){
		return getInstance().mCore;
	}
	
	/**
	 * The listener and timer are stopped before the core is destroyed, so no new iterate is
	 * scheduled against a destroyed core.
	 */
	public void release() {
		if (telephonyManager != null && mPhoneStateListener != null) {
			telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
			mPhoneStateListener = null;
		}
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mCore != null) {
			mCore.terminateAllCalls();
			mCore.destroy();
			mCore = null;
		}
	}
	
	private void setGsmIdle(boolean isIdle) {
        if (isIdle) {
            allowSIPCalls();
        } else {
            preventSIPCalls();
        }
    }

	/**
	 * Functions to prevent/allow SIP calls to be received/made when GSM calls
	 * take place.
	 */
    private void allowSIPCalls() {
        // Example: with a max of 2, OFFHOOK saves 2 and sets 0. A repeated OFFHOOK is ignored by
        // the guard in preventSIPCalls, so 0 never overwrites the 2. IDLE restores 2 and resets
        // the saved value to 0.
        if (savedMaxCallWhileGsmIncall == 0) {
            return;
        }
        getLc().setMaxCalls(savedMaxCallWhileGsmIncall);
        savedMaxCallWhileGsmIncall = 0;
    }

    private void preventSIPCalls() {
        if (savedMaxCallWhileGsmIncall != 0) {
            return;
        }
        savedMaxCallWhileGsmIncall = getLc().getMaxCalls();
        getLc().setMaxCalls(0);
    }

    /**
     * 设置端口
     * @param port
     */
    private void setSipPort(int port){
    	// The current transport settings are read, edited and written back, so UDP and TCP share
    	// one port and TLS is set to -1.
    	LinphoneCore.Transports tran = getLc().getSignalingTransportPorts();
    	tran.udp = port;
    	tran.tcp = port;
    	tran.tls = -1;
    	getLc().setSignalingTransportPorts(tran);
     }
    
    /**
     * 构建sip账号信息
     * @param username   终端号
     * @param password   密码
     * @param displyName 名称
     * @param domain     ip
     * @param port		  端口，非5060时设置代理
     * @throws LinphoneCoreException
     */
    public void buildAccount(String username, String password, String displyName , String domain, int port) throws LinphoneCoreException{
	    	
    	// Uses mCore directly, so the core must have been created. Registration expiry is fixed at
    	// "60".
    	LinphonePreferences.AccountBuilder accountBuilder = new LinphonePreferences.AccountBuilder(mCore);
    	accountBuilder.setUsername(username);
    	accountBuilder.setPassword(password);
    	accountBuilder.setDisplayName(displyName);
    	accountBuilder.setDomain(domain);
    	accountBuilder.setExpires("60");
    	// A proxy is set only for a non-default port: port 5070 gives domain + ":5070", while 5060
    	// leaves the proxy unset.
    	if(port!=5060){
    		accountBuilder.setProxy(domain+":"+port);
    	}

    	accountBuilder.saveNewAccount();
    }
    
    /**
     * 删除所有的注册信息
     */
	public void deleteAllAccount(){
		if(null!=mCore){
			for(LinphoneProxyConfig proxy : mCore.getProxyConfigList()){
				mCore.removeProxyConfig(proxy);
			}
		}
	}
    
    private void setFrontCameraIfPossible(LinphoneCore theLinphoneCore) {
        AndroidCameraConfiguration.AndroidCamera[] cams = AndroidCameraConfiguration.retrieveCameras();
        // Starts from the first camera and switches to each front-facing one found, so the last
        // front camera wins (ids 0 back and 1 front give 1). An empty camera array throws at
        // cams[0].
        int sIndex = cams[0].id; //set the first camera id
        for (int i = 1; i < cams.length; i++) {
            if (cams[i].frontFacing)
                sIndex = cams[i].id;
        }
        theLinphoneCore.setVideoDevice(sIndex);
    }
    
}
