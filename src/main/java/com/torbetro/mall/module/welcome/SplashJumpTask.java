/*
 * Runnable posted with a delay by SplashActivity that calls its jumpToNext when the delay ends.
 */
package com.torbetro.mall.module.welcome;

class SplashJumpTask implements Runnable {
	final SplashActivity activity;

	SplashJumpTask(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.jumpToNext();
	}
}
