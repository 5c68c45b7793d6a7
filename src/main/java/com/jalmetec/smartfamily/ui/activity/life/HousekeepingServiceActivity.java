/*
 * Displays the housekeeping service screen by inflating its layout and setting its title, and adds
 * no other behavior of its own.
 */
package com.jalmetec.smartfamily.ui.activity.life;

import android.os.Bundle;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;

/**
 * 家政服务
 */
public class HousekeepingServiceActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_housekeeping_service);
		setTitle("家政服务");
	}
}
