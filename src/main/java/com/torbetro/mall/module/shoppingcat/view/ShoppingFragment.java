/*
 * Shows the user's shopping cart and keeps the selection and total price in step with it. Each
 * resume sends a cart-list request, and its response listener refills cartItems. Row taps go to
 * ItemChildClickListener and bar buttons to onClick. Shared state such as cartItems, the counters,
 * allSelected and the delete-dialog fields is package-visible and written directly by those
 * listener classes. A deletion runs from the close tap through the confirm button and the
 * dismissal to deleteItem.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;
import com.flyco.dialog.widget.NormalDialog;
import com.torbetro.mall.MyApp;
import com.torbetro.mall.R;
import com.torbetro.mall.base.BaseFragment;
import com.torbetro.mall.model.data.CatListJSON;
import com.torbetro.mall.model.data.ResponseJSON;
import com.torbetro.mall.module.TabMainActivity;
import com.torbetro.mall.module.login.view.LoginActivity;
import com.torbetro.mall.module.shoppingcat.adapter.CartAdapter;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.MessageUtils;
import com.torbetro.mall.utils.StringUtils;
import com.torbetro.mall.utils.TextViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */

public class ShoppingFragment extends BaseFragment {
    @BindView(R.id.shopping_rv)
    RecyclerView shoppingRv;
    @BindView(R.id.shopping_kong)
    View shoppingKong;
    @BindView(R.id.shopping_cat)
    View shoppingCat;
    @BindView(R.id.shopping_totalPrices)
    TextView totalPrices;
    @BindView(R.id.shopping_checkbox_all)
    CheckBox checkAll;
    /**
     * Used as the log tag and as the Volley tag on cart-list requests, which onStop cancels.
     */
    private final String tag = "ShoppingFragment";
    private double totalPrice;
    private View headView;
    /**
     * Backing list handed to CartAdapter. deleteItem uses one index for both getItem and remove.
     */
    List<CatListJSON.ReturnObjectBean> cartItems = new ArrayList<>();
    /**
     * allSelected mirrors the select-all box. selectedCount and totalCount are adjusted by hand on
     * checkbox taps, select-all, reloads and deletions, and updateCheckAllState compares them.
     */
    boolean allSelected;
    int totalCount = 0;
    int selectedCount = 0;
    CartAdapter cartAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void loadData() {
        requestCartList();
    }

    @Override
    public void initViews() {
        headView = inflater.inflate(R.layout.shopping_headview, getContainer(), false);
        AutoUtils.auto(headView);
        setupRecyclerView();
    }

    /**
     * Reloads the cart every time the fragment resumes. It needs cartAdapter, which
     * setupRecyclerView creates.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, "onResume: ");
        updateEmptyView();
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(tag, "onPause: ");
    }

    final void updateEmptyView() {
        Log.e(tag, "show: " + cartAdapter.getData().size());
        if (StringUtils.isEmpty(MyApp.token) || cartAdapter.getData().size() == 0) {
            shoppingKong.setVisibility(View.VISIBLE);
            shoppingCat.setVisibility(View.GONE);
        } else {
            shoppingKong.setVisibility(View.GONE);
            shoppingCat.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerView() {
        // Runs while cartItems is still empty, so the total first shows 0.
        updateTotalPrice();
        cartAdapter = new CartAdapter(R.layout.shopping_item, cartItems);
        cartAdapter.addHeaderView(headView);
        cartAdapter.openLoadAnimation();
        cartAdapter.setOnRecyclerViewItemChildClickListener(new ItemChildClickListener(this));
        shoppingRv.setItemAnimator(new DefaultItemAnimator());
        shoppingRv.setLayoutManager(new LinearLayoutManager(getContext()));
        shoppingRv.setAdapter(cartAdapter);
        updateEmptyView();
    }

    /**
     * Set by the close-tap case of ItemChildClickListener and read by deleteItem. deleteConfirmed
     * is raised by the confirm button and consumed by DialogDismissListener.
     */
    View clickedItemView;
    NormalDialog deleteDialog;
    public int clickedPosition = 0;
    boolean deleteConfirmed = false;

    /**
     * The first button listener cancels and the second confirms. The dismiss listener performs the
     * deletion only after the dialog has gone.
     */
    @NonNull
    final NormalDialog createDeleteDialog() {
        NormalDialog deleteDialog = new NormalDialog(getContext());
        int btnTextColor = getResources().getColor(R.color.sale_price);
        int textColor = Color.parseColor("#333333");
        deleteDialog.content("是否删除该商品？").titleTextColor(textColor).style(1).titleTextSize(18)
                .heightScale(0.3f).widthScale(0.7f).cornerRadius(0).contentTextColor(textColor).contentTextSize(16)
                .btnTextColor(btnTextColor, btnTextColor).btnTextSize(16).showAnim(new com.flyco.animation.BounceEnter.BounceLeftEnter())
                .dismissAnim(new com.flyco.animation.SlideExit.SlideLeftExit())
                .setOnBtnClickL(new CancelDeleteListener(this, deleteDialog)
                        , new ConfirmDeleteListener(this, deleteDialog));


        deleteDialog.setOnDismissListener(new DialogDismissListener(this));
        return deleteDialog;
    }

    final void deleteItem() {
        // The row's checkbox is read before removal, so a selected row also lowers selectedCount.
        ViewGroup itemLayoutView = (ViewGroup) clickedItemView.getParent();
        boolean itemSelected = ((CheckBox) itemLayoutView.getChildAt(0)).isChecked();
        // the count after the removal below
        totalCount = cartItems.size() - 1;
        if (itemSelected) {
            selectedCount--;
        }
        // The item is fetched before remove, since afterwards the same position names the next
        // row. The server delete is sent without waiting for its reply.
        CatListJSON.ReturnObjectBean item = cartAdapter.getItem(clickedPosition);
        deleteCart(item.getCartId());
        Log.e(tag, "deleteData: " + item.getCartId());
        cartItems.remove(clickedPosition);
        cartAdapter.notifyDataSetChanged();
        // E.g. with 3 items, 2 selected, deleting the unselected one leaves 2 of 2, which turns
        // select-all on.
        updateCheckAllState();
        updateTotalPrice();
        updateEmptyView();
    }

    /**
     * 请求购物车商品列表
     */
    private void requestCartList() {
        // Without a token, no request is made and the list keeps its contents.
        if (!StringUtils.isEmpty(MyApp.token)) {
            String URL = "https://api.shop.example/mall/member/cart/getCarts.do";
            CatListRequest getCartRequest = new CatListRequest(this, Request.Method.POST, URL,
                    new CartListResponseListener(this), new CartListErrorListener(this), CatListJSON.class);
            getCartRequest.setTag(tag);
            MyApp.requestQueue.add(getCartRequest);
        }
    }

    /**
     * Only ever switches select-all on; unchecking is left to callers.
     */
    final void updateCheckAllState() {
        if (selectedCount == totalCount) {
            Log.e(tag, "ifAll: ");
            allSelected = true;
            checkAll.setChecked(true);
        }
    }

    final void updateTotalPrice() {
        // Rebuilt from scratch on each call: selected rows of 12.5×2 and 3.0×1 give 28.0, and
        // unselected rows add nothing.
        totalPrice = 0;
        for (CatListJSON.ReturnObjectBean item : cartItems) {
            if (item.isSelect) {
                totalPrice += item.getSalePrice() * item.getProductNum();
            }
        }
        TextViewHelper.setPriceText(totalPrices, totalPrice);
    }

    /**
     * A tapped select-all checkbox has already toggled itself, while shopping_qx toggles it here.
     * Both then copy its state into allSelected, the counters and every item's isSelect, and
     * recompute the total inline.
     */
    @OnClick({R.id.shopping_qx, R.id.shopping_checkbox_all, R.id.shopping_buy, R.id.shopping_start_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopping_checkbox_all:
            case R.id.shopping_qx: {
                if (view.getId()==R.id.shopping_qx) {
                    if(checkAll.isChecked()){
                        checkAll.setChecked(false);
                    }else {
                        checkAll.setChecked(true);
                    }
                }
                totalPrice = 0;
                allSelected = checkAll.isChecked();
                if (allSelected) {
                    selectedCount = totalCount;
                } else {
                    selectedCount = 0;
                }

                for (CatListJSON.ReturnObjectBean cartItem : cartItems) {
                    cartItem.isSelect = allSelected;
                    if (allSelected) {
                        totalPrice += cartItem.getSalePrice() * cartItem.getProductNum();
                    }
                }
                TextViewHelper.setPriceText(totalPrices, totalPrice);
                cartAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.shopping_start_buy: {
                // With a token, the host must be a TabMainActivity, whose tab 1 is selected.
                if (StringUtils.isEmpty(MyApp.token)) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    ((TabMainActivity) getActivity()).selectTab(1);
                }
                break;
            }
            case R.id.shopping_buy: {
                if (selectedCount == 0) {
                    Toast.makeText(getContext(), "请选择购买的商品", Toast.LENGTH_SHORT).show();
                } else {
                    StringBuilder sb = new StringBuilder("http://m.shop.example/order_commit.html?from=app");
                    sb.append("&productList=[");
                    // Each selected item appends one JSON object and a comma, and the last comma
                    // is cut below. Two items therefore give [{...},{...}].
                    for (CatListJSON.ReturnObjectBean cartItem : cartItems) {
                        if (cartItem.isSelect) {
                            sb.append("{\"productId\":%productId,\"productNum\":%productNum,\"cartId\":%cartId,\"skuId\":%skuId},".replaceAll("%productId", cartItem.getProductId() + "")
                                    .replaceAll("%productNum", cartItem.getProductNum() + "")
                                    .replaceAll("%cartId", cartItem.getCartId() + "")
                                    .replaceAll("%skuId", cartItem.getSkuId() + ""));
                        }
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    sb.append("]");
                    MessageUtils.openWebPage(sb.toString(), getContext());
                }
                break;
            }
        }

    }

    @Override
    public void onStop() {
        // Only tagged cart-list loads are cancelled; quantity and delete requests carry no tag and
        // still run.
        MyApp.requestQueue.cancelAll(tag);
        super.onStop();
    }

    /**
     * Called after the row already shows the new quantity, so the screen does not wait for the
     * server.
     */
    final void modifyCartNum(int cartId, int productId, int productNum) {
        Log.e(tag, "modifyNum: " + cartId + "--" + productId);
        String URL = "https://api.shop.example/mall/member/cart/modifyCart.do";
        ModifyCartRequest modifyRequest = new ModifyCartRequest(this, Request.Method.POST, URL,
                new CatModifyResponseListener(this), new CatModifyErrorListener(this), ResponseJSON.class, cartId, productId, productNum);
        MyApp.requestQueue.add(modifyRequest);
    }

    private void deleteCart(int cartId) {
        String URL = "https://api.shop.example/mall/member/cart/deleteCart.do";
        // Its results go to DeleteCartResponseListener and DeleteCartErrorListener.
        DeleteCartRequest deleteRequest = new DeleteCartRequest(this, Request.Method.POST, URL,
                new DeleteCartResponseListener(this), new DeleteCartErrorListener(this), ResponseJSON.class, cartId);
        MyApp.requestQueue.add(deleteRequest);
    }
}
