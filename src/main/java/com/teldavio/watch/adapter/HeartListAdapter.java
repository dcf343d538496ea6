/*
 * Adapts one day's heart rate rows to the shared record row layout, showing each reading's time
 * and rate.
 */
package com.teldavio.watch.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldavio.watch.R;
import com.teldavio.watch.entiy.GetHeartBean;

import java.util.List;

/**
 * Heart rate readings: time and beats per minute.
 */
public class HeartListAdapter extends BaseQuickAdapter<GetHeartBean.DataBean.RowsBean, BaseViewHolder> {

    public HeartListAdapter(Context context, List<GetHeartBean.DataBean.RowsBean> list) {
        super(R.layout.item_record, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetHeartBean.DataBean.RowsBean bean) {
        // The rate is followed by its unit, so a heartbeat of 72 shows as "72次/分".
        holder.setText(R.id.tv_time, bean.getCheck_time()).setText(R.id.tv_value, bean.getHeartbeat() + "次/分");
    }
}
