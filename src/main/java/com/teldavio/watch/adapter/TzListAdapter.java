/*
 * Adapts pages of notices to a list whose load-more support comes from the library's
 * LoadMoreModule; the caller appends later pages to the same data.
 */
package com.teldavio.watch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldavio.watch.R;
import com.teldavio.watch.entiy.TzBean;

import java.util.List;

/**
 * Notice list with load-more: title and time of each notice.
 */
public class TzListAdapter extends BaseQuickAdapter<TzBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The given list becomes the adapter's data, so pages loaded later are added to it.
     */
    public TzListAdapter(List<TzBean.DataBeanX.DataBean> list) {
        super(R.layout.item_tz, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TzBean.DataBeanX.DataBean bean) {
        // Shows only title and createtime; the notice content is not displayed in this row.
        holder.setText(R.id.tv_title, bean.getTitle()).setText(R.id.tv_time, bean.getCreatetime());
    }
}
