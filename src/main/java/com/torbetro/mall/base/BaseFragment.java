package com.torbetro.mall.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbetro.mall.MyApp;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.StringUtils;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类Fragment: inflates getLayoutId(), binds the views, then runs initParams, initViews and
 * loadData. A pull-to-refresh frame set up here reloads with loadData and closes when a list
 * request reports back through the ListCallback methods.
 */
public abstract class BaseFragment extends Fragment implements BbsRequests.ListCallback {

    protected LayoutInflater inflater;
    private ViewGroup container;
    private PtrFrameLayout refreshFrame;
    /** Set by registerEventBus(), which subclasses call from getLayoutId() before any view exists. */
    private boolean wantsEventBus;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void loadData();

    /** Reads what initViews needs (e.g. cached data); runs after binding, before initViews. */
    public void initParams() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        View view = inflater.inflate(getLayoutId(), container, false);
        AutoUtils.auto(view);
        ButterKnife.bind(this, view);
        initParams();
        initViews();
        // Subscribers touch views and adapters, so events (sticky ones included) arrive only now.
        if (wantsEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadData();
        return view;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** Asks for EventBus events; the fragment is registered once its views are bound. */
    public void registerEventBus() {
        wantsEventBus = true;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /** Gives the frame a header; pulling it reloads through loadData(). */
    public void setupRefresh(PtrFrameLayout frame) {
        refreshFrame = frame;
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
        frame.setPtrHandler(new FragmentRefreshHandler(this));
    }

    /** True when logged in; otherwise opens the login screen and returns false. */
    public boolean checkLogin() {
        if (!StringUtils.isEmpty(MyApp.token)) {
            return true;
        }
        startActivity(new Intent(getContext(), LoginActivity.class));
        return false;
    }

    /** The footer a list shows while it loads its next page. */
    public View createLoadingView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(getContext());
        text.setText("正在加载...");
        layout.addView(text);
        return layout;
    }

    @Override
    public void onFinished() {
        refreshComplete();
    }

    @Override
    public void onFailed() {
        refreshComplete();
    }

    private void refreshComplete() {
        if (refreshFrame != null) {
            refreshFrame.refreshComplete();
        }
    }
}
