/*
 * Keeps SexActivity.sex in step with the radio group, so that SexUpdateRequest, which reads that
 * field, sends the latest choice.
 */
package com.torbetro.mall.module.userinfo.view;

import android.widget.RadioGroup;

import com.torbetro.mall.R;

class SexCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final SexActivity activity;

    SexCheckedChangeListener(SexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_woman gives 0, rb_man gives 1 and rb_unknown gives 2. Any other id, such as -1 when
        // the group is cleared, leaves sex unchanged.
        switch (checkedId){
            case R.id.rb_woman:
                activity.sex = 0;
                break;
            case R.id.rb_man:
                activity.sex = 1;
                break;
            case R.id.rb_unknown:
                activity.sex = 2;
                break;
            default:
                break;
        }
    }
}
