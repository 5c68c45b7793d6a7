/*
 * A bottom popup that shares text or a link through ShareSDK to Wechat or QQ, with a cancel
 * button. The caller sets the content and URL, then a button tap builds Platform.ShareParams and
 * starts the share with the inner MyPlatformActionListener. That listener shows a toast and
 * forwards each result to this class's own PlatformActionListener methods. Those methods turn the
 * result into a handler message: 0 for success, 1 for cancel, 2 for error. The handler notifies
 * the onShareSuccessListener and dismisses, and dismiss clears isSuccess, isWechat and isSMS.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.Utils;

import java.util.HashMap;

public class ShareFriendPopUpWindow extends BottomPushPopupWindow<Void> implements View.OnClickListener, PlatformActionListener {
    private static final String TAG = "sjc---------";
    /**
     * Must be set through setShareUrl before a share button is tapped. It goes into the share
     * text, the Wechat web URL and the QQ title link.
     */
    private String shareUrl;
    private onShareSuccessListener listener;
    /**
     * Fixed at construction and read only in the Wechat branch; QQ always shares as a web page.
     */
    private boolean isLoadUrl = false;  //判断是否分享网页URL形式
    private String content = "";
    public boolean isSuccess = false ;
    public boolean isWechat = false;
    public boolean isSMS = false;
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates this window. The outer callbacks only send codes here, and the listener calls
     * and dismiss happen on that looper.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 0, 1 and 2 each notify the listener, if one is set, and then dismiss; other
            // codes are ignored. Cancel and error both report onShareError, so a listener cannot
            // tell them apart.
            switch (msg.what){
                case 0:{
                    if (isWechat){  //假如选择的是微信
                        isSuccess = false;
                    }
                    if(listener != null){
                        listener.onShareSuccess();
                    }
                    dismiss();  //分享成功之后取消窗口
                    break;
                }
                case 1:{            //取消分享
                    isSuccess = false;
                    if(listener != null){
                        listener.onShareError();
                    }
                    dismiss();
                    break;
                }
                case 2:{           //分享失败
                    isSuccess = false;
                    if(listener != null){
                        listener.onShareError();
                    }
                    dismiss();
                    break;
                }
            }
        }
    };
    /**
     * The activity is stored only when non-null and is used by the inner listener's runOnUiThread.
     * myContext is used for string resources, toasts and the installed-app checks.
     */
    public ShareFriendPopUpWindow(FragmentActivity sscontext, Context context, boolean isLoadUrl){
        super(context, null);
        if (sscontext!=null)
        {
            this.sscontext = sscontext;
        }
        this.myContext = context;
        this.isLoadUrl = isLoadUrl;
    }

    @Override
    protected View generateCustomView(Void data) {
        // Inflated with the base class's context field, not myContext.
        View v = View.inflate(context, R.layout.popup_share_qr_layout, null);
        v.findViewById(R.id.shareWeiXin).setOnClickListener(this);
        v.findViewById(R.id.shareQQ).setOnClickListener(this);
        v.findViewById(R.id.cancelShare).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelShare:{
                dismiss();
                break;
            }
            case R.id.shareWeiXin:{
                Log.i(TAG, "微信分享");
                // The flags are set before the app check, so if the app is missing they stay set
                // until dismiss.
                isSuccess = true ;                   //注：假如是通过微信分享出去则是需要知道是否成功分享的；
                isWechat = true;
                isSMS = false;
                if (!Utils.isHaveApp(myContext,"com.tencent.mm")){      //判断本地是否有微信
                    Toast.makeText(myContext,myContext.getString(R.string.no_weixin_tips),Toast.LENGTH_SHORT).show();
                    break;
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                Platform.ShareParams shareParams = new Platform.ShareParams();
                // The text is the content, a full-width colon, then the URL. For example, content
                // "Scan" and URL "u" give "Scan：u".
                shareParams.setText(content + "：" + shareUrl);
                shareParams.setTitle(myContext.getString(R.string.share));
                // With isLoadUrl the share is a web page pointing at shareUrl. Otherwise it is
                // plain text, with the URL only inside the text.
                if(isLoadUrl){
                    shareParams.setShareType(Platform.SHARE_WEBPAGE); //WEB形式
                    shareParams.setUrl(shareUrl);
                    Log.i(TAG, "onClick: SHARE_WEBPAGE==" + shareUrl) ;
                    shareParams.setImageUrl("");
                }else{
                    shareParams.setShareType(Platform.SHARE_TEXT);//TEXT 形式
                    Log.i(TAG, "onClick: SHARE_TEXT==" + shareUrl) ;
                }
                // Results go to the inner listener, which shows toasts and forwards each outcome
                // to this window's callbacks.
                wechat.setPlatformActionListener(platformActionListener);
                Log.d("ShareSDK", shareParams.toMap().toString());
                wechat.share(shareParams);
                break;
            }
            case R.id.shareSMS:{
                Log.i(TAG, "短信分享") ;
                isWechat = false;
                isSMS = true;
                // Unlike the Wechat and QQ branches, there is no installed-app check before this
                // share.
                Platform sms = ShareSDK.getPlatform(ShortMessage.NAME);
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setText(content + "：" + shareUrl);
                shareParams.setTitle(myContext.getString(R.string.share));
                sms.setPlatformActionListener(platformActionListener);
                sms.share(shareParams); // 执行分享
                break;
            }
            // QQ always uses the web-page type with shareUrl as the title link, whatever isLoadUrl
            // is.
            case R.id.shareQQ:{
                Log.i(TAG, "qq分享") ;
                isWechat = false;                        //注：假如是微信是需要判断是否成功分享的；
                isSMS = false;
                if (!Utils.isHaveApp(myContext,"com.tencent.mobileqq")) {
                    Toast.makeText(myContext,myContext.getString(R.string.no_qq_tips),Toast.LENGTH_SHORT).show();
                    break;
                }
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                Platform.ShareParams shareParams = new Platform.ShareParams();
                shareParams.setText(content + "：" + shareUrl);
                shareParams.setTitle(myContext.getString(R.string.share));
                shareParams.setTitleUrl(shareUrl); // 标题的超链接
                shareParams.setShareType(Platform.SHARE_WEBPAGE); //WEB形式
                qq.setPlatformActionListener(platformActionListener);
                qq.share(shareParams); // 执行分享
                break;
            }
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.i(TAG, "onCancel: 取消分享") ;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.i(TAG, "onComplete: 分享成功") ;
        // An SMS completion sends no message, so this path neither notifies the listener nor
        // dismisses.
        if(!isSMS){                              //因短信分享成功找不到回调的地方，所以就是因那里假设，就是不是短信分享才需判断
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.i(TAG, "onError: 分享失败") ;
        handler.sendEmptyMessage(2);
    }

    //设置分享的连接
    public void setShareUrl(String url){
        shareUrl = url;
    }

    //设置分享的内容
    public void setContent(String content){
        this.content = content;
    }

    // 注册分享成功回调接口
    public void setonShareSuccessListener(onShareSuccessListener listener){
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Every handler outcome calls dismiss, so the flags are cleared after each success, cancel
        // or error as well as on the cancel button.
        isSuccess = false ;
        isWechat = false;
        isSMS = false;
        super.dismiss();
    }

    public interface onShareSuccessListener{
        void onShareSuccess();
        void onShareError();
    }

    //ShareSDK的回调，上面的handler也做了处理（因为这里是线程的存在的，所以不能在回调中直接处理，不然会出错）
    MyPlatformActionListener platformActionListener = new MyPlatformActionListener();
    /**
     * The single instance held in platformActionListener is registered on whichever platform a
     * branch uses, just before share is called.
     */
    class MyPlatformActionListener implements PlatformActionListener
    {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
        {
            // 分享成功的回调
            ShareFriendPopUpWindow.this.onComplete(platform, i, hashMap);
            // The outer onComplete runs first and queues the handler message; only then is the
            // toast posted. The toast needs the activity passed to the constructor.
            sscontext.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    // Catching Throwable keeps a failed toast from escaping the runnable; the
                    // failure is only logged.
                    try
                    {
                        Toast.makeText(MobSDK.getContext(), "Share Complete", Toast.LENGTH_LONG).show();
                    }
                    catch (Throwable e)
                    {
                        Log.e("QQQ", " ShareTypeManager  onComplete===> " + e);
                    }
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable)
        {
            // 分享失败的回调
            // 打印错误堆栈
            throwable.printStackTrace();
            // Forwarding comes before the toast, so the listener's error message is queued first.
            ShareFriendPopUpWindow.this.onError(platform, i, throwable);
            // The message is copied into a final local so the runnable can read it.
            final String error = throwable.toString();
            sscontext.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        Toast.makeText(MobSDK.getContext(), "Share Failure" + error, Toast.LENGTH_LONG).show();
                    }
                    catch (Throwable e)
                    {
                        Log.e("QQQ", " ShareTypeManager  onError===> " + e);
                    }
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int i)
        {
            ShareFriendPopUpWindow.this.onCancel(platform, i);
            // This toast is posted through the handler so that it is shown on the handler's thread.
            handler.post(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        Toast.makeText(MobSDK.getContext(), "Cancel Share", Toast.LENGTH_LONG).show();
                    }
                    catch (Throwable e)
                    {
                        Log.e("QQQ", " ShareTypeManager  onCancel===> " + e);
                    }
                }
            });
        }
    }

    private Context myContext;
    private FragmentActivity sscontext = null;

}
