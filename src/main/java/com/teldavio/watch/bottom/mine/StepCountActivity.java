/*
 * Shows a step-count screen from a GetStepBean passed in the starting Intent under the key
 * "stepbean". initViews fills today's steps, distance, calories and the week total from the rows,
 * then hands the rows to initNewBarDatas, which turns running totals into per-interval bars for
 * the chart. When the row list is empty, the chart is hidden and the text views are left unset.
 */
package com.teldavio.watch.bottom.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.entiy.GetStepBean;
import com.lixs.charts.BarChart.DragInerfaces;
import com.lixs.charts.BarChart.LBarChartView;

import java.util.ArrayList;
import java.util.List;

public class StepCountActivity extends BaseActivity {
    @BindView(R.id.frameNewBase)
    LBarChartView LBarChartView;//柱状图

    @BindView(R.id.tv_today_all)
    TextView tv_today_all;//今日步数

    @BindView(R.id.tv_today_all_des)
    TextView tv_today_all_des;//今日距离和消耗
    @BindView(R.id.tv_week_total)
    TextView tv_week_total;//周总步数


    private GetStepBean getStepBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_step_count;
    }


    @Override
    protected void initViews() {

        setTranslucentImage();
        getToolbarTitle().setText("计步");

        getStepBean = (GetStepBean) getIntent().getSerializableExtra("stepbean");
        if (getStepBean.getData().getRows().size()>0 ){
            initNewBarDatas(getStepBean.getData().getRows());
            // The last row is taken as the latest reading, so today's figure is its step value.
            tv_today_all.setText(getStepBean.getData().getRows().get(getStepBean.getData().getRows().size()-1).getStep()+"");
            // Kilo and kcal are divided by 1000 before display; for example, a raw kilo of 3500
            // shows as 3.5 in the distance text.
            double kilo= Double.valueOf(getStepBean.getData().getRows().get(getStepBean.getData().getRows().size()-1).getKilo())/1000;
            double    kcal= Double.valueOf(getStepBean.getData().getRows().get(getStepBean.getData().getRows().size()-1).getKcal())/1000;
            tv_today_all_des.setText("大约行走了"+kilo+"千米，消耗"+kcal+"千卡");
            tv_week_total.setText(getStepBean.getData().getWeek_total()+"行走步数");
        }else{
            LBarChartView.setVisibility(View.GONE);
        }
    }


    private void initNewBarDatas(List<GetStepBean.DataBean.RowsBean> list) {
        // 这是数据
        List<Double> numbers = new ArrayList<>(); //把数字放进去
        // 这是对应的描述文字
        List<String> hours = new ArrayList<>();// 把下面横坐标上的文字信息放进去

        for (int i = 0; i < list.size(); i++) {
            // The first row is plotted as-is, and each later row is compared with the row just
            // before it in the list, not with the last plotted one. For steps 100, 250, 240, 400
            // the bars are 100, 150 and 160: 240 is dropped, yet 400 is still measured against
            // 240.
            if (i==0){
                numbers.add((double)list.get(i).getStep());
                hours.add(list.get(i).getE_time());

            }else{
                // 累计步数转成与上一条的差值，步数回落的记录跳过
                if (list.get(i).getStep() >=list.get(i-1).getStep()){
                    numbers.add((double)list.get(i).getStep()- list.get(i-1).getStep());
                    hours.add(list.get(i).getE_time());
                }
            }
        }

        /**
         * 数字和文字是一一对应的关系
         */
        LBarChartView.setDatas(numbers, hours, true);
        // Both drag callbacks are empty, so dragging the chart starts no extra work here.
        LBarChartView.setDragInerfaces(new DragInerfaces() {
            @Override
            public void onEnd() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    protected void updateViews() {


    }
}
