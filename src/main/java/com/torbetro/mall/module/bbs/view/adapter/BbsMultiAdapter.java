/*
 * Binds the community lists, where each BbsItemEntity's item type picks both a layout, registered
 * in the constructor, and a branch of convert. Post rows (BBS) cast itemData to a post list entry
 * and fill the author, counters, follow button, avatar and up to three pictures. CIRCLE_ITEM rows
 * cast it to a circle entry, and CIRCLE_HEAD rows cast it to a String. COMPETITION, CIRCLE_LINE,
 * CIRCLE_NULL and RECENT_CIRCLE_ITEM rows get their layout with nothing bound. getItemView passes
 * each inflated row through AutoUtils.auto, and tapped children reach the adapter's item-child
 * click listener.
 */
package com.torbetro.mall.module.bbs.view.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CircleData;
import com.torbetro.mall.model.data.PostData;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.DateFormatter;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.StringUtils;

import java.util.List;

public class BbsMultiAdapter extends BaseMultiItemQuickAdapter<BbsItemEntity> {
    /**
     * Item type codes stored in BbsItemEntity. convert switches on them, so a new type needs an
     * addItemType call and, if it shows data, a case in convert.
     */
    public static final int COMPETITION = 1;
    public static final int BBS = 2;
    public static final int CIRCLE_ITEM = 3;
    public static final int CIRCLE_HEAD = 4;
    public static final int CIRCLE_LINE = 5;
    public static final int CIRCLE_NULL = 6;
    public static final int RECENT_CIRCLE_ITEM = 7;

    public BbsMultiAdapter(List data) {
        super(data);

        addItemType(COMPETITION, R.layout.competition_item);
        addItemType(BBS, R.layout.show_item);
        addItemType(CIRCLE_ITEM, R.layout.bbs_circle_item);
        // RECENT_CIRCLE_ITEM reuses the circle layout, but convert has no case for it, so its rows
        // show only the layout's own contents.
        addItemType(RECENT_CIRCLE_ITEM, R.layout.bbs_circle_item);
        addItemType(CIRCLE_HEAD, R.layout.circle_head_view);
        addItemType(CIRCLE_LINE, R.layout.circle_line);
        addItemType(CIRCLE_NULL, R.layout.circle_null);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the XML layout params apply.
        View view = mLayoutInflater.inflate(layoutResId, parent, false);
        AutoUtils.auto(view);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, BbsItemEntity item) {
        // Branches on the view type rather than on the payload, so each entity's type and itemData
        // must agree: BBS needs a post entry, CIRCLE_ITEM a circle entry and CIRCLE_HEAD a String,
        // or the cast throws ClassCastException.
        switch (helper.getItemViewType()) {
            case COMPETITION:
                break;
            case BBS:
                PostData.ReturnObjectBean.ListBean data = (PostData.ReturnObjectBean.ListBean) item.getItemData();
                // A post missing its plate, post or account part is logged, and its views are not
                // touched.
                if (data == null || data.getPlate() == null || data.getPost() == null || data.getAccount() == null) {
                    Log.e(TAG, "convert:  null");
                    break;
                }

                PostData.ReturnObjectBean.ListBean.PlateBean plate = data.getPlate();
                PostData.ReturnObjectBean.ListBean.PostBean post = data.getPost();
                PostData.ReturnObjectBean.ListBean.AccountBean account = data.getAccount();
                // Only the exact string "true" marks the viewer as the post's owner.
                boolean isOwner = data.getIsOwner().equals("true");
                boolean isAttented = data.getIsAttented();

                // Counters become text through + "". Each setOnClickListener call sends that
                // child's clicks to the adapter's item-child click listener, which receives the
                // tapped view.
                helper.setText(R.id.bbs_userName, account != null ? account.getViewName() : "")
                        .setText(R.id.bbs_time, DateFormatter.format(post.getCreateTime()))
                        .setText(R.id.bbs_seeNum, post.getReadQty() + "")
                        .setText(R.id.bbs_content, post.getContent())
                        .setText(R.id.bbs_from, plate.getPlateName())
                        .setText(R.id.bbs_commentNum, post.getCommentQty() + "")
                        .setText(R.id.bbs_likeNum, post.getLikeQty() + "")
                        .setText(R.id.bbs_title, post.getTitle() + "")
                        .setChecked(R.id.bbs_attention, isAttented)
                        .setChecked(R.id.bbs_like_icon, data.getIsLiked())
                        .setOnClickListener(R.id.bbs_userName, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_time, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_title, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_pic, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_from, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_attention, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_like_icon, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_img, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_content, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener())
                        .setOnClickListener(R.id.bbs_comment_icon, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener());

                View attention = helper.getView(R.id.bbs_attention);
                // The owner never gets a follow button on their own post. For other viewers, the
                // label shows either the followed text or the follow prompt, matching the checked
                // state set from the same isAttented flag.
                if (isOwner) {
                    attention.setVisibility(View.GONE);
                } else {
                    attention.setVisibility(View.VISIBLE);
                    if (isAttented) {
                        helper.setText(R.id.bbs_attention, "已关注");
                    } else {
                        helper.setText(R.id.bbs_attention, "+关注");
                    }
                }

                String path = account.getUserImage();
                SimpleDraweeView pic = (SimpleDraweeView) helper.getView(R.id.bbs_pic);
                // The avatar loads at 100x100, and only when a path is present; otherwise a reused
                // row drops the avatar it showed.
                if (!StringUtils.isEmpty(path)) {
                    ImageLoader.getInstance().loadImage(pic, path, 100, 100);
                } else {
                    pic.setImageURI((Uri) null);
                }

                String imgUrl = post.getPicUrl();
                View imgContainer = helper.getView(R.id.bbs_img);
                LinearLayout multiPicLayout = (LinearLayout) helper.getView(R.id.bbs_images);

                // picUrl is split on commas; a null or empty value hides the whole picture area
                // instead.
                if (!StringUtils.isEmpty(imgUrl)) {
                    imgContainer.setVisibility(View.VISIBLE);
                    String[] imgUrls = imgUrl.split(",");
                    SimpleDraweeView img0 = (SimpleDraweeView) helper.getView(R.id.show_item_img0);
                    SimpleDraweeView img1 = (SimpleDraweeView) helper.getView(R.id.show_item_img1);
                    SimpleDraweeView img2 = (SimpleDraweeView) helper.getView(R.id.show_item_img2);
                    SimpleDraweeView imgOne = (SimpleDraweeView) helper.getView(R.id.show_item_one);
                    // at most three pictures are shown
                    int length = imgUrls.length > 2 ? 3 : imgUrls.length;
                    // Example: "a,b,c,d" gives 4 parts and length 3, so a, b and c load. A value
                    // made only of commas, such as ",", splits into no parts and hits case 0,
                    // which changes nothing.
                    switch (length) {
                        case 0:
                            break;
                        case 1:
                            // One picture goes into the single large view, loaded without a size,
                            // and the three-cell row is hidden.
                            multiPicLayout.setVisibility(View.GONE);
                            imgOne.setVisibility(View.VISIBLE);
                            Log.e(TAG, "convert: " + imgUrls[0]);
                            ImageLoader.getInstance().loadImage(imgOne, imgUrls[0]);
                            break;
                        case 2:
                            multiPicLayout.setVisibility(View.VISIBLE);
                            imgOne.setVisibility(View.GONE);
                            img0.setVisibility(View.VISIBLE);
                            img1.setVisibility(View.VISIBLE);
                            // INVISIBLE rather than GONE keeps the third cell's space, so the
                            // first two cells sit where they do in a three-picture row.
                            img2.setVisibility(View.INVISIBLE);
                            // Grid cells load at 200x200, twice the avatar size.
                            ImageLoader.getInstance().loadImage(img0, imgUrls[0], 200, 200);
                            ImageLoader.getInstance().loadImage(img1, imgUrls[1], 200, 200);
                            break;
                        case 3:
                            multiPicLayout.setVisibility(View.VISIBLE);
                            imgOne.setVisibility(View.GONE);
                            img0.setVisibility(View.VISIBLE);
                            img1.setVisibility(View.VISIBLE);
                            img2.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().loadImage(img0, imgUrls[0], 200, 200);
                            ImageLoader.getInstance().loadImage(img1, imgUrls[1], 200, 200);
                            ImageLoader.getInstance().loadImage(img2, imgUrls[2], 200, 200);
                            break;
                    }
                } else {
                    // Hiding the container covers both the single view and the grid, so no picture
                    // from the row's earlier use stays visible.
                    imgContainer.setVisibility(View.GONE);
                }

                break;
            case CIRCLE_ITEM:
                // Circle rows bind the name, description, attention count and post count; the join
                // button's checked state and its label both come from isAttend.
                CircleData.ReturnObjectBean.ListBean plateData = (CircleData.ReturnObjectBean.ListBean) item.getItemData();
                boolean isAttend = plateData.getIsAttented();
                Log.e(TAG, "isAttented: " + isAttend);
                helper.setText(R.id.title, plateData.getPlateName())
                        .setText(R.id.content, plateData.getDescription())
                        .setText(R.id.attention_num, plateData.getAttentionQty() + "")
                        .setText(R.id.post_num, plateData.getPostQty() + "")
                        .setChecked(R.id.bbs_attention, isAttend)
                        .setOnClickListener(R.id.bbs_attention, new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener());

                SimpleDraweeView picPlate = (SimpleDraweeView) helper.getView(R.id.bbs_pic);
                if (!StringUtils.isEmpty(plateData.getPlatePic())) {
                    ImageLoader.getInstance().loadImage(picPlate, plateData.getPlatePic(), 100, 100);
                } else {
                    picPlate.setImageURI(Uri.parse("res://" + MyApp.getAppContext().getPackageName() + "/" + R.mipmap.default_plate));
                }

                if (isAttend) {
                    helper.setText(R.id.bbs_attention, "已加入");
                } else {
                    helper.setText(R.id.bbs_attention, "+加入");
                }
                break;
            case CIRCLE_HEAD:
                // A header's payload is its title; a null title leaves the text from the row's
                // earlier use.
                String headTitle = (String) item.getItemData();
                if (headTitle != null) {
                    helper.setText(R.id.head_title, headTitle);
                }
                break;
            // Divider rows have no data to bind.
            case CIRCLE_LINE:
                break;
            default:
                break;
        }

    }
}
