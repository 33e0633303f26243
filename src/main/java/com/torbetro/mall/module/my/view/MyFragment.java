/*
 * Drives the user-center tab: it shows the avatar and name of the signed-in user and routes each
 * entry tap to a native screen or a web page. User data reaches updateUserInfo from two sources:
 * the preferences cache, read in initViews when a token exists, and sticky UserInfoJSON events
 * from the event bus, registered in getLayoutId. onResume restores the default avatar and fixed
 * text whenever the token is empty, and in that case onClick sends every tap to the login screen.
 */
package com.torbetro.mall.module.my.view;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.links.ApiUrls;
import com.torbetro.mall.model.data.UserInfoJSON;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.module.userinfo.view.InfoActivity;
import com.torbetro.mall.module.userinfo.view.SettingActivity;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {
    @BindView(R.id.my_pic)
    SimpleDraweeView myPic;
    @BindView(R.id.my_login_text)
    TextView myLoginText;
    private UserInfoJSON.ReturnObjectBean userInfo;

    @Override
    public int getLayoutId() {
        // Registration happens when the layout id is requested; because onEvent is sticky, an
        // already posted UserInfoJSON is delivered on registration, and later ones arrive as well.
        registerEventBus();
        return R.layout.fragment_my;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViews() {
        loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so an emptied token resets the header each time the user
        // returns to this fragment.
        if (StringUtils.isEmpty(MyApp.token)) {
            myPic.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/" + R.mipmap.default_avatar));
            myLoginText.setText("登录/注册");
        }
    }

    private void loadUserInfo() {
        // Without a token the cache is not read, and the header stays as onResume sets it.
        if (!StringUtils.isEmpty(MyApp.token)) {
            loadCachedUserInfo();
        }
    }

    /**
     * load cached userInfo
     */
    private void loadCachedUserInfo() {
        String userInfo = MyApp.preferences.getString("userInfo");
        // A missing cache entry leaves the header unchanged.
        if (userInfo != null) {
            updateUserInfo(new com.google.gson.Gson().fromJson(userInfo, UserInfoJSON.class));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it updates views; null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(UserInfoJSON userInfoJSON) {
        if (userInfoJSON != null) {
            updateUserInfo(userInfoJSON);
        }
    }

    private void updateUserInfo(UserInfoJSON userInfoJSON) {
        userInfo = userInfoJSON.getReturnObject();
        // The avatar is requested as a square one sixth of the screen width, for example 180 by
        // 180 on a 1080-pixel-wide screen.
        ImageLoader.getInstance().loadImage(myPic, userInfo.getUserImage(), MyApp.screenWidth / 6,
                MyApp.screenWidth / 6);
        // When the nickname is empty, the view name is shown instead.
        if (StringUtils.isEmpty(userInfo.getNickname())) {
            myLoginText.setText(userInfo.getViewName());
        } else {
            myLoginText.setText(userInfo.getNickname());
        }
        Log.e("MyFragment", "UserInfoJSON: " + MyApp.userId);
    }

    @OnClick({R.id.my_img, R.id.my_login_text, R.id.my_order, R.id.my_collect, R.id.my_address, R.id.my_settings,
            R.id.my_next_up, R.id.my_topic, R.id.my_reply, R.id.my_like, R.id.my_server, R.id.my_about})
    public void onClick(View v) {
        // Every entry, including settings and about, needs a token; without one, a tap only opens
        // LoginActivity.
        if (StringUtils.isEmpty(MyApp.token)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = null;
            // The avatar and login text open InfoActivity, and settings opens SettingActivity; the
            // other entries open a web page directly and leave intent null.
            switch (v.getId()) {
                case R.id.my_img:
                    intent = new Intent(getContext(), InfoActivity.class);
                    break;
                case R.id.my_login_text:
                    intent = new Intent(getContext(), InfoActivity.class);
                    break;
                case R.id.my_order:
                    String orderUrl = "http://m.shop.example/my_order.html?from=app";
                    MessageUtils.openWebPage(orderUrl, getContext());
                    break;
                case R.id.my_collect:
                    String collectUrl = "http://m.shop.example/myCollect.html?from=app";
                    MessageUtils.openWebPage(collectUrl, getContext());
                    break;
                case R.id.my_address:
                    String addressUrl = "http://m.shop.example/goodAddress.html?from=app";
                    MessageUtils.openWebPage(addressUrl, getContext());
                    break;
                case R.id.my_settings:
                    intent = new Intent(getContext(), SettingActivity.class);
                    break;
                case R.id.my_next_up:
                    // This is the only web entry whose address depends on the user; it is built
                    // from MyApp.userId.
                    String nextUpUrl = ApiUrls.userCenterUrl(MyApp.userId);
                    MessageUtils.openWebPage(nextUpUrl, getContext());
                    break;
                case R.id.my_topic:
                    String topicUrl = "http://mbbs.shop.example/my_talk.html?from=app";
                    MessageUtils.openWebPage(topicUrl, getContext());
                    break;
                case R.id.my_reply:
                    String replyUrl = "http://mbbs.shop.example/comment_mineP.html?from=app";
                    MessageUtils.openWebPage(replyUrl, getContext());
                    break;
                case R.id.my_like:
                    String likeUrl = "http://mbbs.shop.example/laud_mine.html?from=app";
                    MessageUtils.openWebPage(likeUrl, getContext());
                    break;
                case R.id.my_server:
                    String serverUrl = "http://mbbs.shop.example/server_page.html?from=app";
                    MessageUtils.openWebPage(serverUrl, getContext());
                    break;
                case R.id.my_about:
                    String aboutUrl = "http://mbbs.shop.example/about_article.html?from=app";
                    MessageUtils.openWebPage(aboutUrl, getContext());
                    break;
                default:
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

}
