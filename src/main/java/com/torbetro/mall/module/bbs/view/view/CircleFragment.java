/*
 * Shows the circles the user has joined, with pull-to-refresh and paging. The adapter and its
 * listeners are built once, behind the loaded flag. loadData resets to page 1 and asks BbsRequests
 * for the user's plates, while CircleLoadMoreListener bumps page for later pages. Event-bus code
 * 2000 re-runs initViews and then loadData. Tapping a row's attention checkbox comes back through
 * toggleAttention, which either sends the user to login or posts a join or exit request.
 */
package com.torbetro.mall.module.bbs.view.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.module.bbs.view.adapter.BbsItemEntity;
import com.torbetro.mall.module.bbs.view.adapter.BbsMultiAdapter;
import com.torbetro.mall.module.bbs.view.adapter.BbsRequests;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.utils.StringUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子页的“关注”页面
 */

public class CircleFragment extends BaseFragment {

    /**
     * Passed to BbsMultiAdapter as its initial data; starts empty.
     */
    private List<CircleData.ReturnObjectBean.ListBean> circles = new ArrayList<>();
    @BindView(R.id.my_circle_rv)
    RecyclerView myRv;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrame;
    /**
     * Shared with CircleLoadMoreListener, which increments it before each further request;
     * loadData puts it back to 1.
     */
    int page = 1;
    BbsMultiAdapter adapter;
    /**
     * Set once the adapter and refresh header exist, so later initViews calls, such as the one
     * from the event handler, don't rebuild them.
     */
    private boolean loaded = false;
    @BindView(R.id.bbs_none)
    FrameLayout bbsNone;

    @Override
    public int getLayoutId() {
        // Bus registration happens whenever the layout id is requested, outside the loaded guard
        // in initViews.
        registerEventBus();
        return R.layout.fragment_circle;
    }

    @Override
    public void initViews() {
        if (!loaded) {
            initAdapter();
            setupRefresh(mPtrFrame);
            loaded=true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer code) {
        // event code 2000 triggers a rebuild and reload
        if (code == 2000) {
            // initViews does nothing after the first build, so this call only matters when the
            // adapter does not exist yet, and loadData needs it.
            initViews();
            loadData();
        }
    }

    @Override
    public void loadData() {
        // Restarting from page 1: passing true tells the adapter another page may follow, and any
        // footer from the previous list is removed before the first page is fetched.
        page = 1;
        adapter.notifyDataChangedAfterLoadMore(true);
        adapter.removeAllFooterView();
        // Page size 10 matches the openLoadMore page size set in initAdapter.
        BbsRequests.loadMyCircles(page, 10,
                "http://api.shop.example/community/plate/userPlates.do", adapter,this);
    }

    public void initAdapter() {
        adapter = new BbsMultiAdapter(circles);
        myRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setLoadingView(createLoadingView());
        // Page size 10; the load-more listener set next is what requests each following page.
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new CircleLoadMoreListener(this));
        adapter.setOnRecyclerViewItemClickListener(new CirclePostClickListener(this));
        // Whole-row taps and taps on a row's child views go to separate listeners.
        adapter.setOnRecyclerViewItemChildClickListener(new CircleAttentionClickListener(this));
        myRv.setAdapter(adapter);
    }

    final void toggleAttention(BbsItemEntity item, CheckBox attention) {
        // Without a token, the user is sent to login and the checkbox, already toggled by the tap,
        // is forced back to unchecked.
        if (StringUtils.isEmpty(MyApp.token)) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            attention.setChecked(false);
        } else {
            CircleData.ReturnObjectBean.ListBean bean = (CircleData.ReturnObjectBean.ListBean) item.getItemData();
            int id = bean.getId();
            // The checkbox has already flipped when this runs, so its state is the one requested:
            // checked means join, unchecked means exit. The bean is updated before the request is
            // sent.
            boolean isAttention = attention.isChecked();
            bean.setIsAttented(isAttention);
            String url;
            if (isAttention) {
                url = "http://api.shop.example/community/plate/joinPlate.do";
                // The label switches to the joined text here; the other branch restores the join
                // text.
                attention.setText("已加入");
            } else {
                url = "http://api.shop.example/community/plate/exitPlate.do";
                attention.setText("+加入");
            }
            // followPlate receives the endpoint chosen above, the row's plate id and the adapter.
            BbsRequests.followPlate(url, id, adapter);
        }
    }
}
