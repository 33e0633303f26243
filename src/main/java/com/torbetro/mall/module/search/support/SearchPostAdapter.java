/*
 * Recycler adapter for post search results. It fills the title, content, the plate name and a
 * formatted creation time from each item's post and plate objects.
 */
package com.torbetro.mall.module.search.support;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torbetro.mall.R;
import com.torbetro.mall.model.data.SearchPostData;
import com.torbetro.mall.utils.AutoUtils;
import com.torbetro.mall.utils.DateFormatter;

import java.util.List;

public class SearchPostAdapter extends BaseQuickAdapter<SearchPostData.ReturnObjectBean.ListBean> {
    public SearchPostAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPostData.ReturnObjectBean.ListBean item) {
        // Both getPost and getPlate are dereferenced, so each item needs a non-null post and a
        // non-null plate object.
        SearchPostData.ReturnObjectBean.ListBean.PostBean post = item.getPost();
        helper.setText(R.id.bbs_title,post.getTitle())
                .setText(R.id.bbs_content,post.getContent())
                .setText(R.id.bbs_from,item.getPlate().getPlateName())
                .setText(R.id.bbs_time, DateFormatter.format(post.getCreateTime()));
    }
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Rows are inflated against the parent without being attached, then run through
        // AutoUtils.auto.
        View view=mLayoutInflater.inflate(layoutResId,parent,false);
        AutoUtils.auto(view);
        return view;
    }
}
