/*
 * Reacts to taps inside a cart row. Name or picture opens product details, add and reduce change
 * the quantity locally and on the server, the checkbox adjusts selection counters, and close opens
 * the delete dialog. Afterwards, the total is recomputed when the row's checkbox is checked.
 */
package com.torbetro.mall.module.shoppingcat.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.CatListJSON;
import com.torbetro.mall.utils.MessageUtils;

class ItemChildClickListener implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    final ShoppingFragment fragment;

    ItemChildClickListener(ShoppingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A position of -1 has no adapter item, so the tap is ignored.
        if (position != -1) {
            CatListJSON.ReturnObjectBean item = (CatListJSON.ReturnObjectBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.shopping_item_pic:
                case R.id.shopping_item_name: {
                    MessageUtils.openProductDetail(fragment.getContext(),item.getProductId());
                    break;
                }
                case R.id.shopping_item_add: {
                    int num = item.getProductNum();
                    // Quantity rises only while below stock. With 4 in the cart and stock 5, a tap
                    // sets 5 and syncs it. At 5, the tap shows a toast and returns before the
                    // price refresh below.
                    if (num < item.getStock()) {
                        num++;
                        item.setProductNum(num);
                        updateItemNum(view, num, item.getCartId(), item.getProductId());
                    } else {
                        Toast.makeText(fragment.getContext(), "库存不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;
                }
                case R.id.shopping_item_reduce: {
                    int num = item.getProductNum();
                    // Quantity never goes below 1 here. At 1 the tap returns unchanged, and
                    // removal goes through the close button.
                    if (num != 1) {
                        num--;
                        item.setProductNum(num);
                        updateItemNum(view, num, item.getCartId(), item.getProductId());
                    } else {
                        return;
                    }

                    break;
                }
                case R.id.shopping_item_box: {
                    // The checkbox has already toggled itself when this runs, so its new state
                    // goes into isSelect and the selected count moves by one.
                    boolean isChecked = ((CheckBox) view).isChecked();
                    item.isSelect = isChecked;
                    if (!isChecked) {
                        fragment.selectedCount--;
                        fragment.updateTotalPrice();
                    } else {
                        fragment.selectedCount++;
                        fragment.updateCheckAllState();
                    }
                    // When every item had been selected, unchecking one also unchecks the
                    // select-all box.
                    if (fragment.allSelected && !isChecked) {
                        fragment.checkAll.setChecked(false);
                    }
                    break;
                }
                // The dialog is created on the first close tap and reused. The view and position
                // are stored for deleteItem, which runs after a confirmed dismissal.
                case R.id.shopping_item_close: {
                    fragment.clickedItemView = view;
                    if (null == fragment.deleteDialog) {
                        fragment.deleteDialog = fragment.createDeleteDialog();
                    }
                    fragment.clickedPosition = position;
                    fragment.deleteDialog.show();
                    break;
                }
            }
            // Treats child 0 of the tapped view's parent as the row checkbox. A checked row's new
            // quantity or selection is reflected in the total.
            ViewGroup itemLayoutView = (ViewGroup) view.getParent();
            boolean itemSelected = ((CheckBox) itemLayoutView.getChildAt(0)).isChecked();
            if (itemSelected) {
                fragment.updateTotalPrice();
            }
        }
    }

    /**
     * Shows the new quantity at once in the TextView at child index 5 of the row, then sends it
     * through modifyCartNum.
     */
    private void updateItemNum(View view, int num, int cartId, int productId) {
        ViewGroup itemLayoutView = (ViewGroup) view.getParent();
        TextView numView = (TextView) (itemLayoutView.getChildAt(5));
        numView.setText(String.valueOf(num));
        fragment.modifyCartNum(cartId, productId, num);
    }
}
