/*
 * Main screen with five tabs: a pager that cannot be swiped, paired with a fixed icon indicator,
 * each page a fragment built once and cached by position. onCreate queues an update check 3.5
 * seconds later on a shared main-thread handler. getLayoutId registers the activity on the event
 * bus while supplying the layout. initData wires the adapter, keeps every page alive offscreen,
 * prepares the exit prompt and opens tab 2. A back press shows that prompt instead of leaving, and
 * only onConfirmDismiss runs the default back handling.
 */
package com.torbetro.mall.module;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.R;
import com.torbetro.mall.module.bbs.view.BbsFragment;
import com.torbetro.mall.module.home.view.HomeFragment;
import com.torbetro.mall.module.mall.view.MallFragment;
import com.torbetro.mall.module.my.view.MyFragment;
import com.torbetro.mall.module.shoppingcat.view.ShoppingFragment;
import com.torbetro.mall.utils.AutoUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMainActivity extends AbstractActivity {

    @BindView(R.id.tab_main_viewPager)
    SViewPager viewPager;
    @BindView(R.id.tab_main_indicator)
    FixedIndicatorView indicator;

    /**
     * Static, so one handler is shared by every instance of this activity and outlives any single
     * one.
     */
    public static Handler mainHandler = new Handler();
    private IndicatorViewPager indicatorPager;
    /**
     * The cache of page fragments keyed by tab position, filled lazily by createFragment.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * There is one icon per tab, and the array length sets the tab count and the offscreen limit.
     * Positions 0 to 4 must match the cases in createFragment.
     */
    private int[] tabIcons = new int[]{
            R.drawable.select_home,
            R.drawable.select_mall,
            R.drawable.select_zoom,
            R.drawable.select_shopping,
            R.drawable.select_me
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The task is posted before super.onCreate, so it is queued before the base class sets up
        // the layout.
        mainHandler.postDelayed(new UpdateCheckTask(this),3500);
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives integers from the event bus on the main thread; only 2002 changes the page, and any
     * other value returns with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer idx) {
        switch (idx) {
            case 2002:
                indicatorPager.setCurrentItem(idx, false);
                break;
            default:
                return;
        }
    }

    @Override
    public void initData() {
        indicatorPager = new IndicatorViewPager(indicator, viewPager);
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        indicatorPager.setAdapter(adapter);
        // With swiping off, the page changes only through tab selection or setCurrentItem calls.
        viewPager.setCanScroll(false);
        // A limit equal to the tab count keeps all five fragments alive once created instead of
        // rebuilding them.
        viewPager.setOffscreenPageLimit(tabIcons.length);
        // Prepares the "Exit the program?" prompt that onBackPressed shows through the dialog
        // field.
        showDialog("是否退出程序？");
        indicatorPager.setCurrentItem(2,false);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; only onConfirmDismiss calls through to the
        // default back handling.
        dialog.show();
    }

    @Override
    public void onConfirmDismiss() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        // Event bus registration happens here, during the layout lookup, so onEvent can receive
        // events from then on.
        registerEventBus();
        return R.layout.activity_tabmain;
    }

    public void selectTab(int index){
        indicatorPager.setCurrentItem(index,false);
    }
    /**
     * adapter
     */
    private class FragmentTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private LayoutInflater inflater;

        public FragmentTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabIcons.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            ImageView imageView;
            // The indicator may pass back an old tab view; reusing it avoids inflating the tab
            // layout again.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.tab_main, container, false);
            } else {
                imageView = (ImageView) convertView;
            }
            Drawable drawable = getResources().getDrawable(tabIcons[position]);
            imageView.setImageDrawable(drawable);

            AutoUtils.auto(imageView);
            return imageView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return createFragment(position);
        }

    }

    /**
     * Returns the cached fragment for a position, or builds one by position and caches it. A
     * position outside 0 to 4 leaves the fragment null, and that null is cached and returned.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new MallFragment();
                    break;
                case 2:
                    fragment = new BbsFragment();
                    break;
                case 3:
                    fragment = new ShoppingFragment();
                    break;
                case 4:
                    fragment = new MyFragment();
                    break;
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
