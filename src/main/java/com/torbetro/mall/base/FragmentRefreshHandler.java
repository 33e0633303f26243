package com.torbetro.mall.base;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Reloads the fragment when the user pulls its list down.
 */
class FragmentRefreshHandler extends PtrDefaultHandler {
    final BaseFragment fragment;

    FragmentRefreshHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadData();
    }
}
