/*
 * Shows a splash image for three seconds, then opens the guide on the first app run or the main
 * tab screen otherwise. The delayed jump is a SplashJumpTask posted on TabMainActivity's shared
 * handler, and onDestroy removes it. The navigated flag keeps jumpToNext from opening a screen
 * twice. A first run is recorded by writing the isFirst preference before leaving.
 */
package com.torbetro.mall.module.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.utils.AutoUtils;

public class SplashActivity extends AbstractActivity {

	@BindView(R.id.sdv)
	SimpleDraweeView sdv;
	private boolean navigated = false;
	/**
	 * One task instance is kept so onDestroy removes exactly the callback initData posted.
	 */
	private final SplashJumpTask jumpTask = new SplashJumpTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AutoUtils.setSize(this, true, 720, 1154);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	public void initData() {
		Uri uri = Uri.parse("res://" + getPackageName() + "/" + R.mipmap.splash);
		sdv.setImageURI(uri);
		TabMainActivity.mainHandler.postDelayed(jumpTask, 3000);
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash screen before the 3000 ms are up cancels the jump.
		TabMainActivity.mainHandler.removeCallbacks(jumpTask);
		super.onDestroy();
	}

	final void jumpToNext() {
		if (!navigated) { // 只执行一次跳转
			navigated = true;
			// A null value is taken to mean the key was never written, i.e. the first launch.
			String isFirst = MyApp.preferences.getString("isFirst");
			Log.e("222", "isFirst: " + isFirst);
			if (isFirst == null) { // 首次运行app
				MyApp.preferences.putString("isFirst", "isFirst");
				startActivity(new Intent(this, GuideActivity.class));
				finish();
			} else {
				startActivity(new Intent(this, TabMainActivity.class));
				finish();
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash;
	}

}
