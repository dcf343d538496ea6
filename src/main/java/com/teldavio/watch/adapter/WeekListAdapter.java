/*
 * Shows the seven repeat days as toggles whose state lives in each WeekBean. Tapping a row flips
 * that bean's flag and redraws it. The caller reads the chosen days back from the same beans
 * through getdata.
 */
package com.teldavio.watch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldavio.watch.R;
import com.teldavio.watch.entiy.WeekBean;

import java.util.List;

/**
 * Days of the week for an alarm's repeat; tapping a day toggles it.
 */
public class WeekListAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {

    public WeekListAdapter(Context context, List<WeekBean> list) {
        super(R.layout.item_week, list);
        // The click handler is set here, so every instance toggles days without further setup.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changes the bean inside the data list in place; nothing is copied, so getdata
                // already reflects the tap.
                WeekBean bean = getData().get(position);
                bean.setIs_select(!bean.isIs_select());
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Returns the adapter's own list, not a copy, so selections made by tapping can be read
     * straight from it.
     */
    public List<WeekBean> getdata() {
        return getData();
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekBean bean) {
        // Selected days get white text on the blue fill; other days get dark gray text on light
        // gray, redrawn after each toggle.
        holder.setText(R.id.tv_week, bean.getWeek())
                .setTextColor(R.id.tv_week, bean.isIs_select() ? Color.WHITE : 0xFF333333)
                .setBackgroundColor(R.id.tv_week, bean.isIs_select() ? 0xFF2A9DF4 : 0xFFEEEEEE);
    }
}
