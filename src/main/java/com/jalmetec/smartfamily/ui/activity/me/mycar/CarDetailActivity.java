/*
 * Shows one saved car, passed in the intent as a serializable MyCarListItemBean: the upper-cased
 * plate, the contact details and the licence image loaded from a server-relative path. Tapping the
 * image opens LicensePhotoActivity with that same relative path. The title bar's right button
 * opens a delete confirmation dialog.
 */
package com.jalmetec.smartfamily.ui.activity.me.mycar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.bean.MyCarListItemBean;

/**
 * 车辆详情
 *
 */
public class CarDetailActivity extends BaseActivity {
	public static final int MYCAR_CARDETAIL_RESULTCODE = 4;
	@BindView(R.id.tv_cardetail_carId)
	TextView tv_carId;
	@BindView(R.id.tv_cardetail_phone)
	TextView tv_phone;
	@BindView(R.id.tv_cardetail_name)
	TextView tv_name;
	@BindView(R.id.tv_cardetail_address)
	TextView tv_address;
	@BindView(R.id.iv_cardetail_license)
	ImageView iv_license;

	private MyCarListItemBean myCarListItemBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_detail);
		ButterKnife.bind(this);
		setTitle("车辆详情");
		isrightshow(false);
		iv_right_icom.setBackgroundResource(R.mipmap.ic_lajitong);
		initData();
	}

	private void initData() {
		myCarListItemBean = (MyCarListItemBean) getIntent().getSerializableExtra("myCarListItemBean");
		// A missing extra is replaced with a new empty bean instead of finishing the screen.
		if (myCarListItemBean == null) {
			myCarListItemBean = new MyCarListItemBean();
		}
		// The plate is shown upper-cased, however it was stored.
		tv_carId.setText(myCarListItemBean.getPlateNo().toUpperCase());
		tv_phone.setText(myCarListItemBean.getLinkManTel());
		tv_name.setText(myCarListItemBean.getLinkMan());
		tv_address.setText(myCarListItemBean.getLinkManAddress());
		// The stored photo value is appended directly after the host and port, so it is expected
		// to begin with a slash.
		final String picUrl = "https://server.example:48888" + myCarListItemBean.getDrivingLicensePhoto();
		// A failed load shows im_zhanwei02; the custom target only forwards to the default
		// display.
		Glide.with(this).load(picUrl)
				.error(R.mipmap.im_zhanwei02)
				.into(new GlideDrawableImageViewTarget(iv_license) {
					@Override
					public void onResourceReady(GlideDrawable resource,
												GlideAnimation<? super GlideDrawable> animation) {
						super.onResourceReady(resource, animation);
					}
				});
	}

	@Override
	protected void rightBtnClick() {
		showMyDialog();
	}

	private void showMyDialog(){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage("确定要删除吗?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		// Cancel has no listener, so it just dismisses the dialog.
		builder.setNegativeButton("取消",null);
		builder.show();
	}


	@OnClick(R.id.iv_cardetail_license)
	public void onClick() {
		// Passes the raw relative path from the bean, not the full URL built in initData.
		startActivity(new Intent(this,LicensePhotoActivity.class).putExtra("drivingLicensePhoto",myCarListItemBean.getDrivingLicensePhoto()));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
