/*
 * Checks for and installs app updates. update() downloads a version descriptor XML into the APK
 * directory, isNewVersion parses it into instance fields, and when the version is newer, updateApp
 * shows a download dialog. Confirming starts the APK download, mirrors progress into the dialog
 * and a notification through setNotificationProgress, and hands the file to the installer on
 * success. mProgress is shared between the download callbacks and the cancel button: 0–100 is
 * progress and 101 marks a failed or cancelled download.
 */
package com.jalmetec.smartfamily.Utils;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.Toast;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.DownloadDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateUtils {
    public static final String TAG = "xyz---------";
    private Context mContext;
    /**
     * These fields are filled by isNewVersion from the descriptor's attributes; an attribute
     * missing from the file leaves the value from an earlier parse, or the default, in place.
     */
    private String newVerName;
    private int newVerCode;
    private String apk_path;
    /**
     * Used as the dialog message in updateApp; starting empty gives the dialog a non-null message
     * when the descriptor has no updateInfo attribute.
     */
    private String updateInfo="";
    private int isForcedUpdate=0;

    //通知栏
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Download percentage shared by the download callbacks, the cancel button and the
     * notification; 101 means failed or cancelled.
     */
    private int mProgress=0;
    /**
     * Last value posted to the notification; starting at -1 lets the first setNotificationProgress
     * call through, even with 0.
     */
    private int lastProgress=-1;
    /**
     * Set by the first failure notification; from then on setNotificationProgress posts nothing
     * for the rest of this object's life.
     */
    private boolean isFailure = false ;


    public UpdateUtils(Context context) {
        this.mContext = context;
    }

    public String getApk_path() {
        return apk_path;
    }

    /**
     * Returns true only when the parsed version code is non-zero, a url attribute was present, and
     * the code exceeds the fixed installed code: version="2300" with a url gives true, while
     * "2299" gives false. Any read or parse error returns false.
     */
    public boolean isNewVersion() {
        // Reads the descriptor that update() saved under the same directory and file name; if it
        // is absent, there is nothing to compare.
        File file = new File(SharePreferenceUtils.getBase_apk_path()+ "jalmetec_version.xml");
        if(!file.exists()){
            return false;
        }else{
            InputStream inStream = null;
            try {
                inStream = new FileInputStream(file);
                XmlPullParser parser = Xml.newPullParser();
                // The descriptor is decoded as GB2312, so its attribute text must be in that
                // charset.
                parser.setInput(inStream, "GB2312");
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_DOCUMENT:
                            break ;
                        case XmlPullParser.START_TAG: {
                            String name = parser.getName();
                            // Every start tag named smartfamily is read, so a later such tag
                            // overwrites the values taken from an earlier one.
                            if(name.equals("smartfamily")) {
                                int count = parser.getAttributeCount();
                                for(int i=0;i< count;i++) {
                                    String key = parser.getAttributeName(i);
                                    if(key.equals("version")) {
                                        this.newVerCode = Integer.parseInt(parser.getAttributeValue(i));
                                    }else if(key.equals("name")) {
                                        this.newVerName = parser.getAttributeValue(i);
                                    }else if(key.equals("url")) {
                                        this.apk_path = parser.getAttributeValue(i);
                                        // The download URL is also saved to preferences, before
                                        // the version check below has decided anything.
                                        SharePreferenceUtils.setLoadUrl(apk_path);
                                    }else if(key.equals("isForcedUpdate")){
                                        this.isForcedUpdate = Integer.parseInt(parser.getAttributeValue(i));
                                    }else if(key.equals("updateInfo")){
                                        this.updateInfo = parser.getAttributeValue(i);
                                    }

                                }
                            }
                            break;
                        }
                        case XmlPullParser.END_TAG :{
                            break;
                        }
                    }
                    eventType = parser.next();
                }
                inStream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // 2299 为当前安装版本号
            return newVerCode!=0 && apk_path!=null && 2299<newVerCode;
        }

    }

    public void updateApp(final String path){
        // A null URL, as when the descriptor had no url attribute, shows no dialog.
        if(path==null) {
            return;
        }
        final String[] url_split = path.split("/");
        // The saved file is named after the last URL segment, so .../app/smartfamily.apk becomes
        // smartfamily.apk; onSuccess rebuilds the same File to install it.
        final String apk = url_split[url_split.length - 1];
        final DownloadDialog downloadDialog = new DownloadDialog(mContext);
        downloadDialog.setTitle("检查到更新");
        downloadDialog.setMessage(updateInfo);
        downloadDialog.setOnYesClickListener("立即更新", new DownloadDialog.OnYesClickListener() {
            @Override
            public void onClickListener(View view) {

                // The manager and builder are created only when the user confirms, so
                // setNotificationProgress depends on this click having happened first.
                mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                mBuilder = new NotificationCompat.Builder(mContext);
                mBuilder.setWhen(System.currentTimeMillis()).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setOngoing(false).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("智慧家").setContentText("进度:0%")
                        .setTicker("开始下载").setProgress(100, mProgress, false);
                // Id 1000 is the single notification that every later progress, cancel and failure
                // update targets.
                mNotificationManager.notify(1000,mBuilder.build());//构建通知

                downloadDialog.setProgress(0);
                TCHttpUtil.httpDownloadFile(mContext, new String[]{".*"}, path, SharePreferenceUtils.getBase_apk_path(), apk, new TCHttpUtil.TCHttpResponseHandler() {
                    @Override
                    public void onSuccess(int httpStatusCode, byte[] data) {
                        // onProgress has normally already reported 100, so lastProgress equals 100
                        // and this call posts nothing; the notification removed there stays gone
                        // while the installer opens.
                        mProgress = 100;
                        setNotificationProgress(mProgress);
                        File file = new File(SharePreferenceUtils.getBase_apk_path(), apk);
                        AndroidUtil.installApk(mContext, file);
                    }

                    @Override
                    public void onFailure(int httpStatusCode, byte[] data, Throwable error) {
                        // 101 is what the cancel button's check sees; here the notification is
                        // removed outright rather than switched to the failure text.
                        mProgress=101;
                        mNotificationManager.cancel(1000);
                        Toast.makeText(mContext, "下载失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(long written, long amount) {
                        // Whole percent, truncated: 512 of 2048 bytes gives 25. Doing the
                        // multiplication in long avoids int overflow on large files.
                        mProgress = (int) (written * 100 / amount);
                        setNotificationProgress(mProgress);
                        downloadDialog.setProgress(mProgress);
                        downloadDialog.setProgressNum(mProgress);
                        // Completion is handled here rather than in onSuccess: the dialog closes
                        // and the notification is removed as soon as every byte has arrived.
                        if (mProgress==100){
                            downloadDialog.dismiss();
                            mNotificationManager.cancel(1000);
                            Toast.makeText(mContext, "下载完成!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        // With no second button and outside taps ignored, the dialog closes only through the
        // download completing or the cancel listener.
        downloadDialog.setNoButtonVisibility(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setOnCancelClickListener(new DownloadDialog.OnCancelClickListener() {
            @Override
            public void onClickListener(View view) {
                Log.i(TAG, "onClickListener: mProgress--"+mProgress);
                // A finished download keeps its 100; any other state is marked failed so the
                // notification switches to the failure text.
                if(mProgress!=100) {
                    mProgress=101;
                    setNotificationProgress(mProgress);
                }
                Log.i(TAG, "onClickListener: mProgress--"+mProgress);
                TCHttpUtil.cancelAllRequest();//取消所有网络请求
                downloadDialog.dismiss();
            }
        });
        downloadDialog.show();
    }

    /**
     * isNewVersion must parse the freshly downloaded descriptor before updateApp runs, because it
     * fills apk_path and updateInfo, which the dialog uses.
     */
    public void update(final UpdateUtils.OnUpdateListener listener) {
        TCHttpUtil.httpDownloadFile(mContext, new String[]{".*"}, "https://update.example:48888version/app/jalmetec_version.xml", SharePreferenceUtils.getBase_apk_path(), "jalmetec_version.xml", new TCHttpUtil.TCHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, byte[] file) {
                // Both a newer version and a name attribute are required; otherwise the listener
                // gets onNoVerName, just as when the descriptor download fails.
                if (isNewVersion() && newVerName != null) {
                    listener.onShowVerName(newVerName);
                    updateApp(apk_path);
                } else {
                    listener.onNoVerName();
                }
            }

            @Override
            public void onFailure(int httpStatusCode, byte[] data, Throwable error) {
                listener.onNoVerName();
            }
        });

    }
    //更改通知进度
    public void setNotificationProgress(int mProgress) {

        // Repeated values are dropped, so many onProgress calls with the same percent post a
        // single notification.
        if (lastProgress != mProgress) {
            lastProgress = mProgress;
            // lastProgress is updated before this check, so values that arrive after a failure are
            // absorbed silently.
            if(isFailure){
                return;
            }
            if (mProgress < 100) {
                mBuilder.setContentText("进度:" + lastProgress + "%")
                        .setProgress(100, lastProgress, false);
                mNotificationManager.notify(1000, mBuilder.build());
                Log.i(TAG, "run: 哈哈哈mProgress--" + lastProgress);
            }else if(mProgress==100){
                mBuilder.setContentText("下载完成").setTicker("下载完成")
                        .setProgress(100,100,false) ;
                mNotificationManager.notify(1000,mBuilder.build());
            }else {
                // Any value above 100 shows the failure text, and setProgress(0,0,false) removes
                // the progress bar.
                Log.i(TAG, "setNotificationProgress: 失败");
                mBuilder.setContentText("下载失败").setTicker("下载失败")
                        .setProgress(0,0,false) ;
                mNotificationManager.notify(1000,mBuilder.build());
                isFailure = true ;
            }
        }


    }
    /**
     * Callback for update(): onShowVerName receives the new version name just before the download
     * dialog appears, and onNoVerName covers no update, a missing name and a failed check.
     */
    public interface OnUpdateListener {
        public void onShowVerName(String verName);
        public void onNoVerName();
    }
}
