/*
 * Binds home feed rows of three kinds to their layouts: section titles, forum post previews and
 * carousel cards. The row type stored in each HomeItem picks the layout registered in the
 * constructor. It also picks the branch in convert, which reads the item's title or casts its
 * content to RecommendsBean or CarouselData.ReturnObjectBean. Post rows show author, counts,
 * follow state, avatar and up to three pictures, and they reset visibility on each bind because
 * row views are reused.
 */
package com.torbetro.mall.module.home.feed;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CarouselData;
import com.torbetro.mall.model.data.IndexData.ReturnObjectBean.RecommendsBean;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.DateFormatter;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.StringUtils;

import java.util.List;

public class HomeMultipleItemAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<HomeItem> {
    /**
     * These are the type codes stored in HomeItem. Each must match an addItemType call below, and
     * the content cast in convert depends on it.
     */
    static final int TYPE_LEVEL_0 = 1;
    static final int TYPE_LEVEL_1 = 3;
    static final int TYPE_RECOMMEND = 4;

    /**
     * The data list goes to the base adapter; HomeDataLoader later replaces it through setNewData.
     */
    public HomeMultipleItemAdapter(List data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.home_type_item);
        addItemType(TYPE_LEVEL_1, R.layout.home_show_item);
        addItemType(TYPE_RECOMMEND, R.layout.home_recommend_item);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // The view is inflated against the parent but not attached, so the list can attach it. It
        // then passes through AutoUtils.auto.
        View view = mLayoutInflater.inflate(layoutResId, parent, false);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, HomeItem item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Title rows read only the title set by HomeDataLoader; their content stays null.
                helper.setText(R.id.title, item.getTitle());
                break;
            case TYPE_LEVEL_1:
                RecommendsBean content = (RecommendsBean) item.getContent();
                // If any part is missing, binding ends here, because the lines below read all four
                // parts without further checks.
                if (content == null || content.getPlate() == null || content.getPost() == null || content.getAccount() == null) {
                    Log.e(TAG, "HomeMultipleItemAdapter  SHOW:  null");
                    return;
                }
                RecommendsBean.AccountBean account = content.getAccount();
                RecommendsBean.PostBean post = content.getPost();
                RecommendsBean.PlateBean plate = content.getPlate();
                // owner hides the follow button; attented drives both its checked state and its
                // label below.
                boolean owner = content.getIsOwner();
                boolean attented = content.getIsAttented();
                // Numbers become text by appending an empty string; for example, a read count of
                // 12 shows as 12.
                helper.setText(R.id.bbs_userName, account != null ? account.getViewName() : "")
                        .setText(R.id.bbs_time, DateFormatter.format(post.getCreateTime()))
                        .setText(R.id.bbs_seeNum, post.getReadQty() + "")
                        .setText(R.id.bbs_content, post.getContent())
                        .setText(R.id.bbs_from, plate.getPlateName())
                        .setText(R.id.bbs_title, post.getTitle() + "")
                        .setText(R.id.bbs_commentNum, post.getCommentQty() + "")
                        .setText(R.id.bbs_likeNum, post.getLikeQty() + "")
                        .setChecked(R.id.bbs_attention, attented)
                        .setChecked(R.id.bbs_like_icon, content.getIsLiked())
                        .setOnClickListener(R.id.bbs_userName, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_time, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_comment_icon, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_title, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_pic, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_from, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_attention, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_like_icon, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_img, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_content, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener());

                // bbs_attention is checkable and also shows text, so this one view carries both
                // the checked state and the label.
                View operate = helper.getView(R.id.bbs_attention);
                // Visibility is set on each bind because a reused row may have hidden the button
                // for another owner's post.
                if (owner) {
                    operate.setVisibility(View.GONE);
                } else {
                    operate.setVisibility(View.VISIBLE);
                    if (attented) {
                        helper.setText(R.id.bbs_attention, "已关注");
                    } else {
                        helper.setText(R.id.bbs_attention, "+关注");
                    }
                }

                //头像
                String userImage = account.getUserImage();
                SimpleDraweeView headimg = (SimpleDraweeView) helper.getView(R.id.bbs_pic);
                // The avatar loads only when a URL is present; otherwise a reused row drops the
                // avatar it showed.
                if (!StringUtils.isEmpty(userImage))
                    ImageLoader.getInstance().loadImage(headimg, userImage, 100, 100);
                else
                    headimg.setImageURI((Uri) null);

                // 图片
                String picUrl = post.getPicUrl();
                LinearLayout imageContainer = (LinearLayout) helper.getView(R.id.bbs_images);
                View image = helper.getView(R.id.bbs_img);
                // The picture area's visibility is reset on every bind: shown when picUrl has
                // text, gone otherwise.
                if (!StringUtils.isEmpty(picUrl)) {
                    image.setVisibility(View.VISIBLE);
                    // picUrl holds comma-separated addresses; for example, "a.jpg,b.jpg" splits
                    // into two parts.
                    String[] imgs = picUrl.split(",");

                    SimpleDraweeView imgView0 = (SimpleDraweeView) helper.getView(R.id.show_item_img0);
                    SimpleDraweeView imgView1 = (SimpleDraweeView) helper.getView(R.id.show_item_img1);
                    SimpleDraweeView imgView2 = (SimpleDraweeView) helper.getView(R.id.show_item_img2);
                    SimpleDraweeView imgOne = (SimpleDraweeView) helper.getView(R.id.show_item_one);

                    // This caps the picture count at three. Four parts give count 3 and the fourth
                    // picture is not shown; two parts give count 2.
                    int count = imgs.length > 2 ? 3 : imgs.length;
                    switch (count) {
                        case 1:
                            // A single picture uses the large single view and hides the three-cell
                            // row.
                            imageContainer.setVisibility(View.GONE);
                            imgOne.setVisibility(View.VISIBLE);
                            Log.e(TAG, "convert: " + imgs[0]);
                            ImageLoader.getInstance().loadImage(imgOne, imgs[0]);
                            break;
                        case 2:
                            imageContainer.setVisibility(View.VISIBLE);
                            imgOne.setVisibility(View.GONE);
                            imgView0.setVisibility(View.VISIBLE);
                            imgView1.setVisibility(View.VISIBLE);
                            // INVISIBLE rather than GONE keeps the third cell's space, so two
                            // pictures keep the same size as in a three-picture row.
                            imgView2.setVisibility(View.INVISIBLE);

                            ImageLoader.getInstance().loadImage(imgView0, imgs[0], 200, 200);
                            ImageLoader.getInstance().loadImage(imgView1, imgs[1], 200, 200);
                            break;
                        case 3:
                            // Each case sets every view's visibility, because a reused row may
                            // come from a row with a different picture count.
                            imageContainer.setVisibility(View.VISIBLE);
                            imgOne.setVisibility(View.GONE);
                            imgView0.setVisibility(View.VISIBLE);
                            imgView1.setVisibility(View.VISIBLE);
                            imgView2.setVisibility(View.VISIBLE);

                            ImageLoader.getInstance().loadImage(imgView0, imgs[0], 200, 200);
                            ImageLoader.getInstance().loadImage(imgView1, imgs[1], 200, 200);
                            ImageLoader.getInstance().loadImage(imgView2, imgs[2], 200, 200);
                            break;
                    }
                } else {
                    // With no pictures the whole picture area is hidden; the inner views keep
                    // their last state but are not seen.
                    image.setVisibility(View.GONE);
                }

                // Set on every bind, so a recycled row does not keep another row's hidden footer.
                helper.getView(R.id.bbs_footView).setVisibility(item.showFooter ? View.GONE : View.VISIBLE);
                break;

            case TYPE_RECOMMEND:
                // Only CarouselListener adds carousel rows, and it stores a
                // CarouselData.ReturnObjectBean as their content.
                CarouselData.ReturnObjectBean carousel = (CarouselData.ReturnObjectBean) item.getContent();
                helper.setText(R.id.recommend_name, carousel.getText())
                        .setOnClickListener(R.id.home_recommend_ll, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener());
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) helper.getView(R.id.bbs_img);
                // The image is requested at 500 by 300, larger than the 200 by 200 post thumbnails
                // and the 100 by 100 avatar.
                ImageLoader.getInstance().loadImage(simpleDraweeView, carousel.getPicUrl(), 500, 300);
                break;
        }
    }
}
