/*
 * Drives the mall recommendation list: a header view holds three fixed product slots, and below it
 * sits a sectioned two-column grid. bindRecommendData rebuilds the backing list from a
 * MallJSONData reply, routing type-1 products into the header slots and grouping the other types
 * under section headers with left, top and bottom flags; convert then turns those flags into which
 * side, top and bottom views of a cell are shown. Clicking a header slot opens the product whose
 * productId is stored in its tag. addHeaderView must run before bindRecommendData, because it
 * assigns the slot views that binding writes to.
 */
package com.torbetro.mall.module.mall.recommend;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.MallData;
import com.torbetro.mall.model.data.MallJSONData;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.ImageLoader;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.TextViewHelper;

import java.util.List;

public class MallRecommendAdapter extends BaseSectionQuickAdapter<MallData>
    implements View.OnClickListener {

  /**
   * Header slot image size passed to the image loader: a third of the screen width for both sides,
   * so a 1080 px wide screen gives 360 x 360.
   */
  private int itemWidth;

  private int itemHeight;

  private SimpleDraweeView pic0;

  private TextView price0;

  private TextView salePrice0;

  private View layout0;

  private SimpleDraweeView pic1;

  private TextView price1;

  private TextView salePrice1;

  private View layout1;

  private SimpleDraweeView pic2;

  private TextView price2;

  private TextView salePrice2;

  private TextView title0;

  private TextView title1;

  private TextView title2;

  private View layout2;

  /**
   * Column for the next grid item; it flips after each item, is reset to true at every new
   * section, and carries over between bindRecommendData calls.
   */
  boolean leftColumn;

  /**
   * Set as the tag of each grid cell's price view just before its price text is written.
   */
  int defaultTag;

  public MallRecommendAdapter( int layoutResId, int sectionHeadResId,
      List<MallData> datas) {
    super(layoutResId, sectionHeadResId, datas);
    this.itemWidth = MyApp.screenWidth / 3;
    this.itemHeight = MyApp.screenWidth / 3;
    this.leftColumn = true;
    this.defaultTag = 1;
  }

  @Override
  public void addHeaderView(View headView) {
    headView.findViewById(R.id.mall_item_type)
        .setOnClickListener(new MallSearchClickListener(this));
    pic0 = headView.findViewById(R.id.mall_pic0);
    title0 = headView.findViewById(R.id.mall_title0);
    price0 = headView.findViewById(R.id.mall_price0);
    salePrice0 = headView.findViewById(R.id.mall_salePrice0);
    layout0 = headView.findViewById(R.id.mall_layout0);
    layout1 = headView.findViewById(R.id.mall_layout1);
    layout2 = headView.findViewById(R.id.mall_layout2);
    layout0.setOnClickListener(this);
    layout1.setOnClickListener(this);
    layout2.setOnClickListener(this);

    pic1 = headView.findViewById(R.id.mall_pic1);
    title1 = headView.findViewById(R.id.mall_title1);
    price1 = headView.findViewById(R.id.mall_price1);
    salePrice1 = headView.findViewById(R.id.mall_salePrice1);
    pic2 = headView.findViewById(R.id.mall_pic2);
    title2 = headView.findViewById(R.id.mall_title2);
    price2 = headView.findViewById(R.id.mall_price2);
    salePrice2 = headView.findViewById(R.id.mall_salePrice2);
    super.addHeaderView(headView);
  }

  public void bindRecommendData(MallJSONData data) {
    if (data == null) return;
    // The adapter's own backing list is cleared and refilled in place, so nothing from the
    // previous bind is kept.
    List<MallData> datas = mData;
    datas.clear();
    List<MallJSONData.ReturnObjectBean> returnObject = data.getReturnObject();
    // Holds the last grid item added, so that after the loop it can be marked as the bottom of the
    // final section.
    MallData ben = null;
    // Starting at 1 means the first type above 1 always opens a section on every call.
    int lastType = 1;
    for (int curPosition = 0; curPosition < returnObject.size(); curPosition++) {
      MallJSONData.ReturnObjectBean bean = returnObject.get(curPosition);
      int recommendType = bean.getRecommendType();
      if (recommendType == 1) {
        // The first three products of type 1 fill the fixed header slots
        double price = bean.getPrice();
        double salePrice = bean.getSalePrice();
        String name = bean.getName();
        int productId = bean.getProductId();
        // Slots are chosen by list index, not by a count of type-1 items: a type-1 item at index 3
        // or later sets no slot, and a slot whose index holds another type keeps what an earlier
        // bind wrote.
        if (curPosition == 0) {
          // The productId tag is what onClick reads to open the product.
          layout0.setTag(productId);
          TextViewHelper.setStrikePriceText(price0, price);

          TextViewHelper.setPriceText(salePrice0, salePrice);

          title0.setText(name);
          ImageLoader.getInstance().loadImage(pic0, bean.getPicture(), itemWidth, itemHeight);
        } else if (curPosition == 1) {
          layout1.setTag(productId);
          TextViewHelper.setStrikePriceText(price1, price);

          TextViewHelper.setPriceText(salePrice1, salePrice);
          title1.setText(name);
          ImageLoader.getInstance().loadImage(pic1, bean.getPicture(), itemWidth, itemHeight);
        } else if (curPosition == 2) {
          layout2.setTag(productId);
          TextViewHelper.setStrikePriceText(price2, price);

          TextViewHelper.setPriceText(salePrice2, salePrice);
          title2.setText(name);
          ImageLoader.getInstance().loadImage(pic2, bean.getPicture(), itemWidth, itemHeight);
        }
      } else {
        ben = new MallData(false);
        // Only an increase opens a section: types 2, 2, 3 get headers before the first 2 and
        // before the 3, while a repeated or lower type just continues the current grid.
        if (recommendType > lastType) {
          // A new type starts: add its section header and restart in the left column
          leftColumn = true;
          // A type above 3 still gets a header item but no setTitle call, and its first item is
          // not flagged isTop.
          MallData title = new MallData(true, "type" + recommendType);
          if (recommendType == 2) {
            title.setTitle("游戏耳机");
            ben.isTop = true;
          } else if (recommendType == 3) {
            ben.isTop = true;
            // Closes the previous section, if there is one, by marking its last row as bottom.
            if (!datas.isEmpty()) {
              MallData lastMallData = datas.get(datas.size() - 1);
              lastMallData.isBottom = true;
            }
            title.setTitle("音乐耳机");
          }
          datas.add(title);
          lastType = recommendType;
        }
        // Assign, then flip: three items in one section go left, right, left.
        ben.isLeft = leftColumn;
        if (leftColumn) {
          leftColumn = false;
        } else {
          leftColumn = true;
        }
        ben.setBen(bean);
        datas.add(ben);
      }
    }
    // Marks the last grid item of the whole list as bottom; if every item is type 1, ben stays
    // null and nothing is marked.
    if (ben != null) {
      ben.isBottom = true;
    }
    // One full refresh once the list has been rebuilt.
    notifyDataSetChanged();
  }

  /**
   * Inflates with attachToRoot false, leaving the parent list to attach the view, and passes the
   * view through AutoUtils.auto before returning it.
   */
  @Override protected View getItemView(int layoutResId, ViewGroup parent) {
    View view = mLayoutInflater.inflate(layoutResId, parent, false);
    AutoUtils.auto(view);
    return view;
  }

  /**
   * Section header rows show only the title held by the header MallData item.
   */
  @Override protected void convertHead(BaseViewHolder helper, MallData item) {
    helper.setText(R.id.mall_type_title, item.getTitle());
  }

  @Override protected void convert(BaseViewHolder helper, MallData item) {
    MallJSONData.ReturnObjectBean ben = item.getBen();
    Log.e(TAG, "convert: " + ben.getName());

    helper.setText(R.id.mall_item_title, ben.getName());
    TextView price = (TextView) helper.getView(R.id.mall_price);
    TextView salePrice = (TextView) helper.getView(R.id.mall_item_salePrice);
    // Prices are written on every bind: a reused cell must not keep another product's prices.
    price.setTag(defaultTag);
    TextViewHelper.setStrikePriceText(price, ben.getPrice());
    TextViewHelper.setPriceText(salePrice, ben.getSalePrice());
    // Left cells: when an item is both top and bottom, the bottom branch runs second and wins,
    // leaving the top, left and middle views hidden.
    if (item.isLeft) {
      helper.getView(R.id.mall_left_view).setVisibility(View.VISIBLE);
      helper.getView(R.id.mall_right_view).setVisibility(View.GONE);
      if ((item.isTop) || (item.isBottom)) {
        if (item.isTop == true) {
          helper.getView(R.id.mall_top_view).setVisibility(View.VISIBLE);
          helper.getView(R.id.mall_view).setVisibility(View.GONE);
          helper.getView(R.id.mall_bottom_view).setVisibility(View.GONE);
        }
        if (item.isBottom == true) {
          helper.getView(R.id.mall_bottom_view).setVisibility(View.VISIBLE);
          helper.getView(R.id.mall_view).setVisibility(View.GONE);
          helper.getView(R.id.mall_top_view).setVisibility(View.GONE);
          helper.getView(R.id.mall_left_view).setVisibility(View.GONE);
        }
      } else {
        // Middle rows of the left column show mall_view and hide the top and bottom views.
        helper.getView(R.id.mall_view).setVisibility(View.VISIBLE);
        helper.getView(R.id.mall_top_view).setVisibility(View.GONE);
        helper.getView(R.id.mall_bottom_view).setVisibility(View.GONE);
      }
    } else {
      // Right cells show only the right view, which is also hidden on a bottom item; mall_view,
      // mall_top_view and mall_bottom_view are not set here.
      helper.getView(R.id.mall_left_view).setVisibility(View.GONE);
      helper.getView(R.id.mall_right_view).setVisibility(View.VISIBLE);
      if (item.isBottom) {
        helper.getView(R.id.mall_right_view).setVisibility(View.GONE);
      }
    }

    SimpleDraweeView pic = (SimpleDraweeView) helper.getView(R.id.mall_item_pic);
    // Grid images are requested at a fixed 400 x 400, unlike the screen-based size used for the
    // header slots.
    ImageLoader.getInstance().loadImage(pic, ben.getPicture(), 400, 400);
  }

  @Override public void onClick(View v) {
    Object tag = v.getTag();
    // Only views that carry a tag open a product: header slots get an Integer productId during
    // binding, so a slot not yet bound is ignored, and the cast expects that Integer.
    if(tag != null) {
      int productId = (int) tag;
      Log.e(TAG, "onClick: " + productId);
      MessageUtils.openProductDetail(mContext, productId);
    }
  }
}
