/*
 * A loading dialog that shows a message beneath an image that keeps rotating until the dialog is
 * dismissed. onCreate inflates the layout, sets the text and starts the rotation, and dismiss
 * stops the rotation before closing.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetec.smartfamily.R;

public class LoadingDialog extends ProgressDialog{

	private ImageView iv_loading;
	private TextView tv_progress_content;
	/**
	 * The message is also passed to the superclass, but this copy is what the text view displays.
	 */
	private String   strMessage = "";

	public LoadingDialog(Context context, int i, String strMessage) {
		super(context, i,strMessage);
		this.strMessage = strMessage;
	}

	public LoadingDialog(Context context, String strMessage) {
		super(context, R.style.loadingDialog, strMessage);
		this.strMessage = strMessage;
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		
		iv_loading = (ImageView) findViewById(R.id.iv_loading);
		tv_progress_content = (TextView) findViewById(R.id.tv_progress_content);
		tv_progress_content.setText(strMessage);

		// This makes two full turns (0 to 720 degrees) about the image's centre every 1500 ms,
		// linear and endless. That is a steady 480 degrees per second.
		RotateAnimation animation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(1500);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE); //循环
		animation.setFillAfter(true);//使其可以停在动画结束时的状态
		iv_loading.setAnimation(animation);
		// Tapping outside the dialog does not close it.
		setCanceledOnTouchOutside(false);//点击外部
	}

	@Override
	public void dismiss() {
		// iv_loading is still null if dismiss is called before onCreate has run, and the check
		// avoids a crash in that case.
		if (iv_loading != null){
			iv_loading.clearAnimation();
		}
		super.dismiss();
	}

}
