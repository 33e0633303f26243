/*
 * Click handler on the last guide page that opens TabMainActivity and finishes the guide, so Back
 * from the main screen does not return to it.
 */
package com.torbetro.mall.module.welcome;

import android.content.Intent;
import android.view.View;

import com.torbetro.mall.module.TabMainActivity;

class GuideClickListener implements View.OnClickListener {
	final GuideActivity activity;

	GuideClickListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.startActivity(new Intent(this.activity, TabMainActivity.class));
		this.activity.finish();
	}
}
