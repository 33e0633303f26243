// Stand-in for the list-adapter base library's quick adapter (rows, header/footer views, load-more, click listeners).
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    static final int HEADER_VIEW = 0x10000111;
    static final int FOOTER_VIEW = 0x10000333;
    static final int LOADING_VIEW = 0x10000222;

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    public Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private final int layoutResId;
    /**
     * Each header and each footer view takes a row of its own, so three headers shift every data
     * position by three; the library puts its header views into one container that counts as a
     * single row, and does the same with its footers.
     */
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View loadingView;
    private int pageSize = -1;
    private boolean nextLoad;
    private boolean loading;
    private RequestLoadMoreListener loadMoreListener;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemChildClickListener childClickListener;
    private boolean animate;
    private int lastAnimated = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one data row. */
    protected abstract void convert(BaseViewHolder helper, T item);

    /** Creates a row view from a layout. */
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Shows the given list (kept as the data list) in place of the old one. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    /** Appends rows to the data list. */
    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }

    /** Appends a loaded page; hasMore says whether another page may be asked for. */
    public void notifyDataChangedAfterLoadMore(List<T> data, boolean hasMore) {
        mData.addAll(data);
        nextLoad = hasMore;
        loading = false;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    /** Removes all footer views. */
    public void removeAllFooterView() {
        footers.clear();
        notifyDataSetChanged();
    }

    /** Turns load-more on or off. */
    public void notifyDataChangedAfterLoadMore(boolean enable) {
        nextLoad = enable;
        loading = false;
        notifyDataSetChanged();
    }

    /** The view shown as last row while the next page loads. */
    public void setLoadingView(View view) {
        loadingView = view;
    }

    /** Opens load-more: asked for once the list holds at least pageSize rows. */
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        nextLoad = enable;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        childClickListener = listener;
    }

    /** Rows fade in the first time they show. */
    public void openLoadAnimation() {
        animate = true;
    }

    private boolean loadMoreShown() {
        return nextLoad && loadMoreListener != null && pageSize > 0 && mData.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        return headers.size() + mData.size() + footers.size() + (loadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER_VIEW;
        position -= headers.size();
        if (position < mData.size()) return rowType(position);
        position -= mData.size();
        return position < footers.size() ? FOOTER_VIEW : LOADING_VIEW;
    }

    int rowType(int index) {
        return 0;
    }

    View createRow(ViewGroup parent, int viewType) {
        return getItemView(layoutResId, parent);
    }

    void bindRow(BaseViewHolder holder, T item) {
        convert(holder, item);
    }

    boolean fullSpan(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == LOADING_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        BaseViewHolder holder;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == LOADING_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new BaseViewHolder(box);
        } else {
            holder = new BaseViewHolder(createRow(parent, viewType));
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                place(holder, headers.get(position));
                break;
            case FOOTER_VIEW:
                place(holder, footers.get(position - headers.size() - mData.size()));
                break;
            case LOADING_VIEW:
                place(holder, loadingView);
                if (!loading) {
                    loading = true;
                    loadMoreListener.onLoadMoreRequested();
                }
                break;
            default:
                bindRow(holder, mData.get(position - headers.size()));
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int p = holder.getLayoutPosition();
                            if (itemClickListener != null && p != RecyclerView.NO_POSITION) {
                                itemClickListener.onItemClick(v, p - headers.size());
                            }
                        }
                    });
                }
                break;
        }
    }

    /** Moves a header/footer/loading view into the holder's box. */
    private static void place(BaseViewHolder holder, View content) {
        ViewGroup box = (ViewGroup) holder.itemView;
        if (content != null && content.getParent() == box) return;
        box.removeAllViews();
        if (content == null) return;
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        box.addView(content);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (fullSpan(type) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
        int p = holder.getLayoutPosition();
        if (animate && type != HEADER_VIEW && type != FOOTER_VIEW && type != LOADING_VIEW && p > lastAnimated) {
            lastAnimated = p;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    void childClicked(BaseViewHolder holder, View view) {
        int p = holder.getLayoutPosition();
        if (childClickListener != null && p != RecyclerView.NO_POSITION) {
            childClickListener.onItemChildClick(this, view, p - headers.size());
        }
    }

    /** Click listener for a view inside a row; reports the row's data position. */
    public static class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder holder;

        @Override
        public void onClick(View v) {
            holder.adapter.childClicked(holder, v);
        }
    }

    /** Child-view click: (adapter, clicked view, data position). */
    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Row click: (row view, data position). */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /** Asked when the next page should load. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
