/*
 * Shows a travel menu with three rows for coach, train and air tickets. Each row opens the same
 * in-app content screen, with a different title and page address passed as the "title" and "url"
 * extras. The activity registers with AppManager when it is created and asks AppManager to finish
 * that entry when it is destroyed. Clicks arrive through the binding class, which routes every
 * bound view to onViewClicked.
 */
package com.jalmetec.smartfamily.ui.activity.home.wisdomtravel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.Utils.AppManager;
import com.jalmetec.smartfamily.ui.activity.me.TiannengContentActivity;

public class WisdomTravelActivity extends AppCompatActivity {
	@BindView(R.id.ibtn_wisdomtravel_back)
	ImageView  backBtn;
	@BindView(R.id.tv_wisdomtravel_title)
	TextView titleText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wisdom_travel);
		ButterKnife.bind(this);
		AppManager.getAppManager().addActivity(this);
		// From API 21 the layout extends under the status bar, and the bar is made transparent so
		// the screen's own header shows through. Older versions keep the default bar.
		if (Build.VERSION.SDK_INT >= 21) {
			View decorView = getWindow().getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			decorView.setSystemUiVisibility(option);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
	}
	@OnClick({R.id.ibtn_wisdomtravel_back, R.id.rl_wisdomtravel_car, R.id.rl_wisdomtravel_train, R.id.rl_wisdomtravel_aircraft})
	public void onViewClicked(View view) {
		// The back button just finishes the activity. Every other case builds an Intent that
		// differs only in its two extras.
		switch (view.getId()) {
			case R.id.ibtn_wisdomtravel_back:
				finish();
				break;
			case R.id.rl_wisdomtravel_car:
				Intent carIntent = new Intent(this, TiannengContentActivity.class);
				carIntent.putExtra("title", "汽车票");
				carIntent.putExtra("url", "http://m.114piaowu.com/qiche/?from=singlemessage");
				startActivity(carIntent);
				break;
			case R.id.rl_wisdomtravel_train:
				Intent trainIntent = new Intent(this, TiannengContentActivity.class);
				trainIntent.putExtra("title", "火车票");
				trainIntent.putExtra("url", "http://m.114piaowu.com/huochepiao/?from=singlemessage");
				startActivity(trainIntent);
				break;
			case R.id.rl_wisdomtravel_aircraft:
				Intent airIntent = new Intent(this, TiannengContentActivity.class);
				airIntent.putExtra("title", "飞机票");
				airIntent.putExtra("url", "http://m.114piaowu.com/jipiao/?from=singlemessage");
				startActivity(airIntent);
				break;
		}
	}
}
