// Stand-in for the list-adapter base library's quick adapter (rows, header/footer views, load-more, click listeners).
package com.chad.library.a.a;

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

public abstract class b_2<T> extends RecyclerView.Adapter<g> {
    static final int HEADER_VIEW = 0x10000111;
    static final int FOOTER_VIEW = 0x10000333;
    static final int LOADING_VIEW = 0x10000222;

    protected static final String a = b_2.class.getSimpleName();
    public Context b;
    protected LayoutInflater d;
    protected List<T> e;

    private final int layoutResId;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View loadingView;
    private int pageSize = -1;
    private boolean nextLoad;
    private boolean loading;
    private e loadMoreListener;
    private c_2 itemClickListener;
    private b_3 childClickListener;
    private boolean animate;
    private int lastAnimated = -1;

    public b_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.e = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one data row. */
    protected abstract void a(g helper, T item);

    /** Creates a row view from a layout. */
    protected View a(int layoutResId, ViewGroup parent) {
        return d.inflate(layoutResId, parent, false);
    }

    public List<T> a() {
        return e;
    }

    public T c(int position) {
        return e.get(position);
    }

    /** Shows the given list (kept as the data list) in place of the old one. */
    public void a(List<T> data) {
        e = data == null ? new ArrayList<T>() : data;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    /** Appends rows to the data list. */
    public void b(List<T> data) {
        e.addAll(data);
        notifyDataSetChanged();
    }

    public void b(int position) {
        e.remove(position);
        notifyDataSetChanged();
    }

    /** Appends a loaded page; hasMore says whether another page may be asked for. */
    public void a(List<T> data, boolean hasMore) {
        e.addAll(data);
        nextLoad = hasMore;
        loading = false;
        notifyDataSetChanged();
    }

    public void b(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void c(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    /** Removes all footer views. */
    public void e() {
        footers.clear();
        notifyDataSetChanged();
    }

    /** Turns load-more on or off. */
    public void a(boolean enable) {
        nextLoad = enable;
        loading = false;
        notifyDataSetChanged();
    }

    /** The view shown as last row while the next page loads. */
    public void a(View view) {
        loadingView = view;
    }

    /** Opens load-more: asked for once the list holds at least pageSize rows. */
    public void a(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        nextLoad = enable;
        notifyDataSetChanged();
    }

    public void a(e listener) {
        loadMoreListener = listener;
    }

    public void a(c_2 listener) {
        itemClickListener = listener;
    }

    public void a(b_3 listener) {
        childClickListener = listener;
    }

    /** Rows fade in the first time they show. */
    public void f() {
        animate = true;
    }

    private boolean loadMoreShown() {
        return nextLoad && loadMoreListener != null && pageSize > 0 && e.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        return headers.size() + e.size() + footers.size() + (loadMoreShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER_VIEW;
        position -= headers.size();
        if (position < e.size()) return rowType(position);
        position -= e.size();
        return position < footers.size() ? FOOTER_VIEW : LOADING_VIEW;
    }

    int rowType(int index) {
        return 0;
    }

    View createRow(ViewGroup parent, int viewType) {
        return a(layoutResId, parent);
    }

    void bindRow(g holder, T item) {
        a(holder, item);
    }

    boolean fullSpan(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == LOADING_VIEW;
    }

    @Override
    public g onCreateViewHolder(ViewGroup parent, int viewType) {
        b = parent.getContext();
        d = LayoutInflater.from(b);
        g holder;
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == LOADING_VIEW) {
            FrameLayout box = new FrameLayout(b);
            box.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new g(box);
        } else {
            holder = new g(createRow(parent, viewType));
        }
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(final g holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
                place(holder, headers.get(position));
                break;
            case FOOTER_VIEW:
                place(holder, footers.get(position - headers.size() - e.size()));
                break;
            case LOADING_VIEW:
                place(holder, loadingView);
                if (!loading) {
                    loading = true;
                    loadMoreListener.a();
                }
                break;
            default:
                bindRow(holder, e.get(position - headers.size()));
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int p = holder.getLayoutPosition();
                            if (itemClickListener != null && p != RecyclerView.NO_POSITION) {
                                itemClickListener.a(v, p - headers.size());
                            }
                        }
                    });
                }
                break;
        }
    }

    /** Moves a header/footer/loading view into the holder's box. */
    private static void place(g holder, View content) {
        ViewGroup box = (ViewGroup) holder.itemView;
        if (content != null && content.getParent() == box) return;
        box.removeAllViews();
        if (content == null) return;
        if (content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
        box.addView(content);
    }

    @Override
    public void onViewAttachedToWindow(g holder) {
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

    void childClicked(g holder, View view) {
        int p = holder.getLayoutPosition();
        if (childClickListener != null && p != RecyclerView.NO_POSITION) {
            childClickListener.a(this, view, p - headers.size());
        }
    }

    /** Click listener for a view inside a row; reports the row's data position. */
    public static class a_2 implements View.OnClickListener {
        g holder;

        @Override
        public void onClick(View v) {
            holder.adapter.childClicked(holder, v);
        }
    }

    /** Child-view click: (adapter, clicked view, data position). */
    public interface b_3 {
        void a(b_2 adapter, View view, int position);
    }

    /** Row click: (row view, data position). */
    public interface c_2 {
        void a(View view, int position);
    }

    /** Asked when the next page should load. */
    public interface e {
        void a();
    }
}
