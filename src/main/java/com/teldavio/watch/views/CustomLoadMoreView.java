/*
 * Footer for the adapter library's load-more state. getRootView inflates view_load_more and sets
 * the completion label. The adapter then asks the four getters for the child view of each state
 * (loading, complete, end, failed) in that layout and shows one of them at a time.
 */
package com.teldavio.watch.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldavio.watch.R;

/**
 * Load-more footer; the given text is shown while more can be loaded.
 */
public class CustomLoadMoreView extends BaseLoadMoreView {
    private final String text;

    public CustomLoadMoreView(String text) {
        this.text = text;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
        ((TextView) view.findViewById(R.id.load_more_complete)).setText(text);
        return view;
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_fail);
    }
}
