/*
 * Shows the details of one convenience service chosen on the list screen. onCreate reads a
 * ConveniencePhoneItemBean from the launching intent under the key conveniencePhoneItemBean,
 * configures the web view, and then fills the icon, name, phone, hours, address and HTML body from
 * that bean. initWebView runs before initData so the settings are in place when the content is
 * loaded.
 */
package com.jalmetec.smartfamily.ui.activity.home.convenienceservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.MyWebView;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.HtmlFormat;
import com.jalmetec.smartfamily.Utils.NetWorkUtils;
import com.jalmetec.smartfamily.bean.ConveniencePhoneItemBean;

//便捷服务详情
public class ConvenienceDetailActivity extends BaseActivity {

    private static final String TAG = "sjc-----------";
    @BindView(R.id.iv_conveniencedetail_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_conveniencedetail_name)
    TextView tv_name;
    @BindView(R.id.tv_conveniencedetail_phone)
    TextView tv_phone;

    @BindView(R.id.ib_conveniencedetail_call)
    ImageButton ib_call;
    @BindView(R.id.tv_conveniencedetail_time)
    TextView tv_time;
    @BindView(R.id.tv_conveniencedetail_address)
    TextView tv_address;
    @BindView(R.id.wv_conveniencedetail_myWebView)
    MyWebView myWebView;

    /**
     * Set once in onCreate from the intent. initData dereferences it without a null check, so the
     * activity expects to be launched with this extra.
     */
    private ConveniencePhoneItemBean conveniencePhoneItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convenience_detail);
        ButterKnife.bind(this);
        setTitle("便民服务");

        //获取传递过来的数据
        Intent intent = getIntent();
        conveniencePhoneItemBean = (ConveniencePhoneItemBean) intent.getSerializableExtra("conveniencePhoneItemBean");

        initWebView();
        initData();
    }

    /**
     * Image paths in the bean are relative and are appended to a fixed server host. If loading
     * fails, the placeholder mipmap is shown instead.
     */
    private void initData() {
        //显示图标
        Glide.with(this)
                .load("https://api.example:48888" + conveniencePhoneItemBean.getImgUrl())
                .error(R.mipmap.im_zhanwei02)
                .into(iv_icon);
        //显示名称
        tv_name.setText(conveniencePhoneItemBean.getTitle());
        //显示联系电话
        final String phone = conveniencePhoneItemBean.getServicePhone();
        tv_phone.setText(phone);


        // The number is captured as a final local, so the listener uses the value read at setup. A
        // null or empty number makes the tap do nothing.
        ib_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到拨号界面
                if(!TextUtils.isEmpty(phone)) {
                    // The dial action only opens the dialer with the number filled in; the user
                    // still has to press call.
                    Intent intent = new Intent("android.intent.action.DIAL",
                            Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });

        //显示服务时间
        String time = "服务时间: " + conveniencePhoneItemBean.getServiceTime();
        // A null service time or address would show as the text null after its label, because
        // string concatenation converts null that way.
        tv_time.setText(time);
        //显示服务地址
        String address = "地址: " + conveniencePhoneItemBean.getAddress();
        tv_address.setText(address);

        if(NetWorkUtils.isNetworkConnected(this) && NetWorkUtils.isNetWorkAvailable(this)) {   //如果已联网
            String url = "https://api.example:48888/wisdom/ShowConvenience.html?id="+conveniencePhoneItemBean.getId();
        }

        //显示内容
        String content = conveniencePhoneItemBean.getContent();
        // The content is wrapped by HtmlFormat.getNewContent and loaded with a null base URL and a
        // null history URL.
        myWebView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html; charset=UTF-8", null,null);
    }

    private void initWebView() {
        WebSettings webSettings = myWebView.getSettings();
        //设置支持JavaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置可以自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView是否应使用其应用程序缓存API，如果应用程序有此API的权限。
        webSettings.setAppCacheEnabled(true);
        //WebView 加载资源的方式：不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //触摸缩放
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort (true);  //将图片调整到适合WebView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);		// 支持内容重新布局
        webSettings.setDisplayZoomControls(true);//是否显示缩放按钮
        // Returning false from shouldOverrideUrlLoading keeps link navigation inside this web view
        // instead of handing it to another app.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }
}
