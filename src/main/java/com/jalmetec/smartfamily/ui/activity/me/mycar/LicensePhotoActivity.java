/*
 * Shows one driving-license photo in an EasePhotoView, loading it with Glide from a path passed in
 * the launching intent under "drivingLicensePhoto". A close button ends the activity.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.ui.widget.photoview.EasePhotoView;

public class LicensePhotoActivity extends BaseActivity {

    @BindView(R.id.epv_license_photo)
    EasePhotoView epv_photo;
    private String drivingLicensePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_photo);
        ButterKnife.bind(this);
        // The base activity's title bar is hidden on this screen.
        titleBar.setVisibility(View.GONE);
        drivingLicensePhoto = getIntent().getStringExtra("drivingLicensePhoto");
        // A missing extra becomes an empty path, so the request goes to the bare server address,
        // and the placeholder drawable shows if that load fails.
        if (drivingLicensePhoto == null) drivingLicensePhoto = "";
        initData();
    }

    private void initData() {
        // The extra is appended to the fixed server prefix as it is, so it has to begin with "/"
        // to form a valid URL after the port.
        Glide.with(this).load("https://server.example:48888" + drivingLicensePhoto)
                .error(R.mipmap.im_zhanwei02)
                .into(epv_photo);
    }

    /**
     * Wired to btn_close by LicensePhotoActivity_ViewBinding.
     */
    @OnClick(R.id.btn_close)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
