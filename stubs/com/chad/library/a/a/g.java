// Stand-in for the list-adapter base library's view holder.
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

public class g extends RecyclerView.ViewHolder {
    b_2 adapter;

    public g(View view) {
        super(view);
    }

    public View a(int viewId) {
        return itemView.findViewById(viewId);
    }

    public g a(int viewId, CharSequence text) {
        ((TextView) a(viewId)).setText(text);
        return this;
    }

    public g a(int viewId, boolean checked) {
        ((Checkable) a(viewId)).setChecked(checked);
        return this;
    }

    /** Reports clicks on the view to the adapter's child click listener. */
    public g a(int viewId, b_2.a_2 listener) {
        listener.holder = this;
        a(viewId).setOnClickListener(listener);
        return this;
    }
}
