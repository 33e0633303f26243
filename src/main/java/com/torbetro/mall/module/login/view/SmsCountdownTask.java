package com.torbetro.mall.module.login.view;

class SmsCountdownTask implements Runnable {
  final RegisterActivity activity;

  SmsCountdownTask(RegisterActivity target) {
    this.activity = target;
  }

  @Override
  public void run() {
    // If active is false, the chain stops without a reschedule or a reset. The post-decrement
    // means a start at 60 shows 59 down to 0, and the reset comes one tick after 0.
    if (activity.active) {
      if (activity.countdownSeconds-- <= 0) {
        activity.getSmsCode.setChecked(false);
        activity.getSmsCode.setEnabled(true);
        activity.getSmsCode.setText("\u91cd\u65b0\u53d1\u9001");
        activity.countdownSeconds = 60;
      } else {
        activity.getSmsCode.setText(activity.countdownSeconds + "\u79d2\u540e\u91cd\u53d1");
        activity.startCountdown();
      }
    }
  }
}
