/*
 * Profile screen: it first fills the views from a user-info JSON cached in preferences, then
 * requests fresh data from the server on every resume. Taps on the rows open editor screens with
 * the current value, a date picker for the birthday, or an action sheet for picking a new avatar.
 * A picked photo is decoded, encoded as Base64 and uploaded with a request that is not retried.
 * submitBirthday and submitUserImage post changed values to the profile-update endpoint. The
 * package-private members are reachable from the listeners, each of which receives this activity.
 */
package com.torbetro.mall.module.userinfo.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.baoyz.actionsheet.ActionSheet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.model.data.UploadJSON;
import com.torbetro.mall.model.data.UserInfoJSON;
import com.torbetro.mall.module.my.view.ShowHeadPic;
import com.torbetro.mall.utils.BitmapUtils;
import com.torbetro.mall.utils.GsonRequest;
import com.torbetro.mall.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.List;

public class InfoActivity extends AbstractActivity implements GalleryFinal.OnHanlderResultCallback {
    @BindView(R.id.my_info_pic)
    SimpleDraweeView pic;
    @BindView(R.id.my_info_username_tv)
    TextView usernameText;
    @BindView(R.id.my_info_mobile_tv)
    TextView phoneText;
    @BindView(R.id.my_info_sex_tv)
    TextView sexText;
    @BindView(R.id.toolbar_text)
    TextView toolbarText;

    @BindView(R.id.my_info_nick_tv)
    TextView nickTv;
    @BindView(R.id.my_info_realName_tv)
    TextView realNameTv;
    @BindView(R.id.my_info_birthday_tv)
    TextView birthdayTv;

    /**
     * Posted on the default EventBus when the activity is destroyed, if it has been set by then.
     */
    UserInfoJSON userInfo;
    /**
     * Source for bindUserInfo and for the values handed to the editor screens; null until a cache
     * entry or a reply supplies it.
     */
    UserInfoJSON.ReturnObjectBean userInfoBean;
    private final String logTag = "InfoActivity";
    /**
     * Created on the first birthday tap and reused afterwards.
     */
    private DatePickerDialog dp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        toolbarText.setText("个人信息");
        loadCachedUserInfo();
    }

    /*加载手机保存的缓存数据*/
    private void loadCachedUserInfo() {
        //缓存数据中加载
        String cachedJson = MyApp.preferences.getString("userInfo");
        // Gson returns null for a null or empty string, so with no cache entry the views keep
        // their layout defaults here.
        UserInfoJSON json = new Gson().fromJson(cachedJson, UserInfoJSON.class);
        if (json != null) {
            userInfoBean = json.getReturnObject();
            bindUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from an editor screen sends a fresh profile request.
        fetchUserInfo();//加载新的数据
    }

    /*请求获取用户信息*/
    final void fetchUserInfo() {
        // Given this activity and the key "userInfo", the same key the cache is read from at
        // startup.
        GsonRequest<UserInfoJSON> request = new UserInfoRequest(this, "userInfo",
                Request.Method.POST, "http://api.mall.example/mall/member/userInfo/getUserInfo.do",
                new UserInfoSuccessListener(this), new SilentErrorListener(this),
                UserInfoJSON.class);
        // The tag lets pending profile requests be cancelled together through
        // RequestQueue.cancelAll(logTag).
        request.setTag(logTag);
        MyApp.requestQueue.add(request);// 发送请求
    }

    @Override
    protected void onDestroy() {//销毁的时候
        super.onDestroy();
        if (userInfo != null)
            EventBus.getDefault().post(userInfo);
    }

    /*显示用户信息*/
    final void bindUserInfo() {
        if (userInfoBean != null) {
            // The avatar is loaded at one eighth of the screen width on both sides; for example, a
            // 1080-pixel-wide screen gives 135 by 135.
            ImageLoader.getInstance().loadImage(pic, userInfoBean.getUserImage(), (MyApp.screenWidth / 8), (MyApp.screenWidth / 8));
            usernameText.setText(userInfoBean.getUserName());
            phoneText.setText(userInfoBean.getMobile());
            String sex = "保密";
            // 1 maps to the male label, 0 to the female label, and any other value to the
            // undisclosed label.
            switch (userInfoBean.getSex()) {
                case 1:
                    sex = "男";
                    break;
                case 0:
                    sex = "女";
                    break;
                default:
                    sex = "保密";
            }
            birthdayTv.setText(userInfoBean.getBirthday());
            nickTv.setText(userInfoBean.getNickname());
            realNameTv.setText(userInfoBean.getRealName());
            sexText.setText(sex);

        }
    }

    @OnClick({R.id.my_info_head,R.id.my_info_pic,R.id.my_info_nick,R.id.my_info_realName,R.id.my_info_mobile,
            R.id.my_info_sex,R.id.my_info_birthday,R.id.toolbar_back})
    public void onClick(View view){
        // Stays null for cases that open no screen, so only the picture and editor cases reach
        // startActivity.
        Intent intent = null;
        switch (view.getId()){
            case R.id.my_info_head:
                showPhotoSourceSheet();
                break;
            /*大头像*/
            case R.id.my_info_pic:
                intent = new Intent(this, ShowHeadPic.class);
                intent.putExtra("url", userInfoBean.getUserImage());
                break;
            /*呢称*/
            case R.id.my_info_nick:
            /*个人信息更改*/
                intent = new Intent(this, NickActivity.class);
                intent.putExtra("info", userInfoBean.getNickname());
                break;
            /*真实姓名*/
            case R.id.my_info_realName:
            /*个人信息更改*/
                intent = new Intent(this, NameActivity.class);
                intent.putExtra("info", userInfoBean.getRealName());
                break;
            /*手机*/
            case R.id.my_info_mobile:
                break;

            /*性别*/
            case R.id.my_info_sex:
                intent = new Intent(this, SexActivity.class);
                // Passes the numeric sex code, unlike the string extras sent to the nickname and
                // real-name editors.
                intent.putExtra("info", userInfoBean.getSex());
                break;

            /*生日*/
            case R.id.my_info_birthday:
            /*显示日期选择对话框*/
                if(dp == null){
                    initDatePicker();
                }
                dp.show();
                break;

            case R.id.toolbar_back:
                this.onBackPressed();
                break;
        }
        if(intent!=null){
            startActivity(intent) ;
        }
    }

    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Starts on today's date: Calendar.MONTH is zero-based, which matches what
        // DatePickerDialog expects, and Calendar.DATE is the day of the month.
        dp = new DatePickerDialog(this,new BirthdayDateSetListener(this),calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE));
        dp.setCancelable(true);
    }


    /*提交生日信息*/
    final void submitBirthday(final String birthday){
        // Posts the given birthday string unchanged; its format is whatever the caller built.
        BirthdayRequest request = new BirthdayRequest(
                this, Request.Method.POST, "http://api.mall.example/mall/member/userInfo/modifyUserInfo.do",
                new InfoUpdateSuccessListener(this),new InfoUpdateErrorListener(this),
                ResponseJSON.class,
                birthday);
        MyApp.requestQueue.add(request);
    }

    /*显示选择头像*/
    public void showPhotoSourceSheet() {
        // Two option buttons plus cancel; the choice goes to PhotoPickerSheetListener, and
        // touching outside the sheet dismisses it.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消(Cancel)")
                .setOtherButtonTitles("打开相册(Open Gallery)", "拍照(Camera)")
                .setCancelableOnTouchOutside(true)
                .setListener(new PhotoPickerSheetListener(this)).show();
    }

    /*上传头像*/
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultVos) {
        // Null or empty results are ignored; when several photos arrive, only the first is used.
        if(resultVos!=null && resultVos.size()>0){
            PhotoInfo photoInfo = resultVos.get(0);
            // Decoded at reduced size through BitmapUtils, with 400 by 400 as the requested
            // bounds.
            Bitmap resultBitmap = BitmapUtils.decodeSampledBitmap(photoInfo.getPhotoPath(),400,400);
            // Logs pixel memory in bytes; for example, a 400 by 400 ARGB_8888 bitmap has 1600 row
            // bytes, which gives 640000.
            Log.e(logTag,"onHanlderSuccess: "+resultBitmap.getRowBytes()*resultBitmap.getHeight());
            String base64 = BitmapUtils.compressBitmapToBase64(resultBitmap, 100000L);
            Log.e(logTag,"onHanlderSuccess: "+base64);

            //上传图片
            uploadAvatar(base64);
            // The gallery cache is cleared only after the Base64 string exists, since the upload
            // uses that string rather than the file.
            GalleryFinal.cleanCacheFile();
        }

    }

    @Override
    public void onHanlderFailure(int reqeustCode, String errorMsg) {

    }

    private void uploadAvatar(String base64){
        GsonRequest<UploadJSON> imageRequest = new ImageUploadRequest(
                this, Request.Method.POST, "http://api.mall.example/alibaba/oss/base64ImageUpload.do",
                new UploadResponseListener(this),new UserInfoErrorListener(this),
                UploadJSON.class,
                base64);
        // A 15 s timeout, zero retries and a backoff multiplier of 1, so a timed-out upload fails
        // once instead of sending the large body again.
        imageRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        MyApp.requestQueue.add(imageRequest);
    }

    /**
     * Sends an image URL to the profile-update endpoint, with success and error listeners of its
     * own.
     */
    final void submitUserImage(String imageUrl){
        UserImageRequest imgRequest = new UserImageRequest(
                this, Request.Method.POST, "http://api.mall.example/mall/member/userInfo/modifyUserInfo.do",
                new ImageUploadSuccessListener(this),
                new ImageUploadErrorListener(this),
                ResponseJSON.class,
                imageUrl);
        MyApp.requestQueue.add(imgRequest);
    }
}
