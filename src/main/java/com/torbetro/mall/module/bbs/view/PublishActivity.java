/*
 * Composes and publishes a community post with a title, content and up to nine pictures. When the
 * intent carries a detail id, it also shows a product card filled by an order-detail request. The
 * picker result replaces selectedPhotos through PublishImageSelectListener, and the grid adapter
 * shows that same list. Tapping publish requires non-empty content. With pictures it starts
 * uploadImages and hands off to the upload listeners; without pictures it calls publish(null)
 * directly. Publish and upload requests carry the activity's tag, so onDestroy can cancel them.
 */
package com.torbetro.mall.module.bbs.view;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.AbstractActivity;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.OrderDetailData;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.model.data.UploadMultipleData;
import com.torbetro.mall.module.bbs.adapter.PublishPicAdapter;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.BitmapUtils;
import com.torbetro.mall.utils.GsonRequest;
import com.torbetro.mall.utils.StringUtils;
import com.torbetro.mall.utils.TextViewHelper;
import com.torbetro.mall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends AbstractActivity {
  @BindView(R.id.toolbar_text)
  TextView toolbarText;
  @BindView(R.id.toolbar_btn)
  TextView toolbarBtn;
  @BindView(R.id.publish_title)
  EditText titleEt;
  @BindView(R.id.publish_content)
  EditText contentEt;
  @BindView(R.id.publish_pic_rv)
  RecyclerView picRv;
  /**
   * Holds the chosen photos followed by an empty PhotoInfo that acts as the add-picture cell. The
   * select listener drops that cell once nine photos are chosen.
   */
  List<PhotoInfo> selectedPhotos;
  PublishPicAdapter picAdapter;
  @BindView(R.id.vs)
  ViewStub vs;
  String plateId;
  /**
   * Non-empty only when the screen was opened for a product; OrderDetailRequest reads it when
   * building its parameters.
   */
  String detailId;
  SimpleDraweeView productImage;
  TextView productTitle;
  TextView productPrice;
  cn.finalteam.galleryfinal.FunctionConfig.Builder galleryConfig;
  /**
   * Set by the select listener when nine photos fill the grid.
   */
  boolean picLimitReached = false;
  private String tag = "PublishActivity";

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    Log.e(tag, "onKeyDown: " + keyCode);
    // While the progress popup is showing, the back key is consumed, so back cannot leave the
    // screen during a publish.
    if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing()) {
      Log.e(tag, "onKeyDown: ");
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void initData() {
    initPopupWindow();
    plateId = getIntent().getStringExtra("PLATE_ID");
    detailId = getIntent().getStringExtra("DETAIL_ID");
    // The product card exists only when a detail id was passed; productImage, productTitle and
    // productPrice stay null otherwise.
    if (!StringUtils.isEmpty(detailId)) {
      // Inflating the stub puts the card into the layout; the three lookups below only succeed
      // after this step.
      AutoUtils.auto(vs.inflate());
      productImage = findViewById(R.id.vs_pic);
      productTitle = findViewById(R.id.vs_title);
      productPrice = findViewById(R.id.vs_price);
      OrderDetailRequest request = new OrderDetailRequest(this, Request.Method.POST,
          "http://api.store.example/mall/trade/order/getOrderDetail.do", new OrderDetailResponseListener(this),
          new OrderDetailErrorListener(this), OrderDetailData.class);
      // The detail loads asynchronously, and the card fills in when OrderDetailResponseListener
      // runs.
      MyApp.requestQueue.add(request);
    }

    toolbarText.setText("创建话题");
    toolbarBtn.setText("发布");
    selectedPhotos = new ArrayList<>();
    // Seeds the list with the empty add cell, so the grid shows one placeholder before any picture
    // is chosen.
    selectedPhotos.add(new PhotoInfo());
    // Must come after the list is created, because the gallery config is built with this list as
    // its preselected set.
    initGallery();
    picRv.setLayoutManager(new GridLayoutManager(this, 3,
        GridLayoutManager.VERTICAL, false));
    picAdapter =
        new PublishPicAdapter(R.layout.publish_item, selectedPhotos);
    picRv.setAdapter(picAdapter);
    picAdapter.setOnRecyclerViewItemChildClickListener(new PublishItemClickListener(this));
  }

  private void initGallery() {
    // The config is built only once, with a limit of 9 picks and the selectedPhotos list that
    // exists at that moment.
    if (galleryConfig == null) {
      //配置功能
      galleryConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder().setMutiSelectMaxSize(9).setSelected(selectedPhotos);
    }
  }

  cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback imageCallback = new PublishImageSelectListener(this);

  @Override protected int getLayoutId() {
    return R.layout.activity_publish;
  }

  @OnClick({ R.id.toolbar_back, R.id.toolbar_btn }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.toolbar_back:
        onBackPressed();
        break;
      case R.id.toolbar_btn:
        hideSoftInput();
        // Only the content is checked; an empty title is still sent.
        if (TextViewHelper.isEditTextEmpty(contentEt)) {
          ToastUtils.show("帖子内容不能为空");
        } else {
          // A size above 1 means at least one real photo besides the add cell: two chosen photos
          // plus the add cell give a size of 3.
          if (selectedPhotos.size() > 1) {
            uploadImages();
            // The button stays disabled so the post cannot be submitted twice; onUploadError
            // re-enables it.
            toolbarBtn.setEnabled(false);
            showPopupWindow();
          } else {
            publish(null);
            toolbarBtn.setEnabled(false);
            showPopupWindow();
          }
          // This runs right after the first request is queued, before any reply arrives.
          cn.finalteam.galleryfinal.GalleryFinal.cleanCacheFile();
        }
        break;
    }
  }

  /**
   * Emptied at the start of every publish and again in onUploadError.
   */
  StringBuilder contentBuilder = new StringBuilder("");

  final void publish(String picUrls) {
    contentBuilder.delete(0, contentBuilder.length());
    String content = contentEt.getText().toString().trim();
    String title = titleEt.getText().toString().trim();
    Log.e("222", "publish: " + picUrls);
    // picUrls is null for a text-only post; title and content are sent trimmed.
    GsonRequest<ResponseJSON> request = new PublishRequest(this, Request.Method.POST,
        "http://api.store.example/community/post/publish.do", new PublishSuccessListener(this), new PublishErrorListener(this),
        ResponseJSON.class, picUrls, title, content);
    request.setTag(tag);
    MyApp.requestQueue.add(request);
  }

  /**
   * Index of the next photo to upload. It carries over between calls so each batch continues where
   * the last one stopped, and onUploadError sets it back to 0.
   */
  int uploadedCount = 0;

  // uploads at most three of the selected pictures per request
  final void uploadImages() {
    StringBuilder urlBuilder = new StringBuilder();
    urlBuilder.append("{\"type\":\"image\",\"files\":[");
    // Each call takes at most three indexes. With uploadedCount 0 and four photos plus the add
    // cell (size 5), the first call takes indexes 0 to 2 and leaves uploadedCount at 3. The next
    // call takes 3 and 4 and leaves it at 5.
    int max = uploadedCount + 3;
    for (int i = uploadedCount; i < selectedPhotos.size(); i++) {
      // The loop runs to the end of the list but stops taking entries once three indexes are used;
      // the add cell uses up an index without adding a file.
      if (max > uploadedCount) {
        uploadedCount++;
        String path = selectedPhotos.get(i).getPhotoPath();
        // The add cell has no path, so it adds no object to the files array.
        if (!StringUtils.isEmpty(path)) {
          // Each picture is decoded down-sampled against 800x800 before being encoded to Base64.
          Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, 800, 800);
          String imgBase64 = BitmapUtils.compressBitmapToBase64(bitmap, 100_000L);
          // The extension is the text after the last dot, so "a/b.jpg" gives "jpg"; a path with no
          // dot yields the whole path, because lastIndexOf returns -1 and the substring starts at
          // 0.
          String extName = path.substring(path.lastIndexOf(".") + 1);
          urlBuilder.append("{\"file\":\"").append(imgBase64).append("\",\"extName\":\"")
              .append(extName)
              .append("\"},");
        }
      }
    }
    // Removes the comma after the last file object, so "...}," becomes "...}" before "]}" closes
    // the array.
    if (selectedPhotos.size() > 0) {
      urlBuilder.deleteCharAt(urlBuilder.length() - 1);
    }
    urlBuilder.append("]}");
    // Newlines are stripped from the Base64 text so the JSON string stays on one line.
    String urlParams = urlBuilder.toString().replaceAll("\n", "");
    Log.e("222", "update: " + urlParams);
    GsonRequest<UploadMultipleData> request = new UploadMultipleRequest(this, Request.Method.POST,
        "http://api.store.example/alibaba/oss/base64UploadMultiple.do", new UploadSuccessListener(this), new UploadErrorListener(this),
        UploadMultipleData.class, urlParams);
    // Uses a 25-second timeout with zero retries, so a slow upload is not sent a second time.
    request.setRetryPolicy(new DefaultRetryPolicy(25 * 1000, 0,
        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    // The tag lets onDestroy cancel this upload if the screen closes.
    request.setTag(tag);
    MyApp.requestQueue.add(request);
  }

  // an upload failed: nothing is published, the next tap starts the uploads again
  final void onUploadError() {
    ToastUtils.show("发帖失败");
    // Re-enables publishing so the user can retry after the popup is dismissed.
    toolbarBtn.setEnabled(true);
    dismissPopupDelayed();
    uploadedCount = 0;
    contentBuilder.setLength(0);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    picAdapter.getData().clear();
    selectedPhotos.clear();
    picRv.removeAllViews();
    selectedPhotos = null;
    picAdapter = null;
    picRv = null;
    // Cancels the publish and upload requests still queued under this tag; the order-detail
    // request is added without a tag and is not affected.
    MyApp.requestQueue.cancelAll(tag);
  }
}
