/*
 * Adapts one day's blood pressure rows to the shared record row layout, one row per reading.
 */
package com.teldavio.watch.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldavio.watch.R;
import com.teldavio.watch.entiy.BloodBean;

import java.util.List;

/**
 * Blood pressure readings: time and high/low.
 */
public class BloodListAdapter extends BaseQuickAdapter<BloodBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * The context parameter is not passed on; the list becomes the adapter's data.
     */
    public BloodListAdapter(Context context, List<BloodBean.DataBean.RowsBean> list) {
        super(R.layout.item_record, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BloodBean.DataBean.RowsBean bean) {
        // The value joins the two ints with the unit: high 120 and low 80 display as "120/80mmHg".
        holder.setText(R.id.tv_time, bean.getCheck_time())
                .setText(R.id.tv_value, bean.getPressure_high() + "/" + bean.getPressure_low() + "mmHg");
    }
}
