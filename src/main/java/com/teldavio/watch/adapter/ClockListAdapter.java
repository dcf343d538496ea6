/*
 * Draws each Alarm from a list the caller owns and keeps that same list as live state. Binding
 * formats the time and picks repeat labels from a fixed week list. A switch tap changes the Alarm
 * in place and redraws the row. The caller then reads the changed alarms back through getData.
 */
package com.teldavio.watch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.teldavio.watch.R;
import com.teldavio.watch.entiy.WeekBean;
import com.teldavio.watch.utils.ProvideDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The band's alarms: time, repeat days and an on/off switch. The switch flips the alarm in the
 * list, then tells the listener.
 */
public class ClockListAdapter extends RecyclerView.Adapter<ClockListAdapter.Holder> {
    /**
     * The week list is built once for all adapters; index i of an alarm's repeat array is shown
     * with the label at index i of this list.
     */
    private static final List<WeekBean> DAYS = ProvideDataUtils.weekList();
    private final Context context;
    /**
     * The caller's list itself, not a copy; getData returns it, so switch changes are visible to
     * the caller.
     */
    private final ArrayList<Alarm> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void OnitemClickListener();
    }

    public ClockListAdapter(Context context, ArrayList<Alarm> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The switch handler calls this listener without a null check, so it has to be set before any
     * switch can be tapped.
     */
    public void SetOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ArrayList<Alarm> getData() {
        return list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_clock, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Alarm alarm = list.get(position);
        // Hour and minute are zero-padded to two digits: 7 and 5 give "07:05".
        holder.tv_time.setText(String.format("%02d:%02d", alarm.getHour(), alarm.getMunite()));
        StringBuilder repeat = new StringBuilder();
        // Stops at the shorter of the two lengths, so a repeat array longer or shorter than the
        // week list cannot index past either.
        for (int i = 0; i < DAYS.size() && i < alarm.getRepeat().length; i++) {
            // Only a 1 marks a day; each marked label gets a trailing space, trimmed below, so
            // days 0 and 2 set give "label0 label2", and none gives an empty string.
            if (alarm.getRepeat()[i] == 1) {
                repeat.append(DAYS.get(i).getWeek()).append(' ');
            }
        }
        holder.tv_repeat.setText(repeat.toString().trim());
        holder.iv_switch.setImageResource(alarm.getOpened() == SwithMode.ON ? R.mipmap.icon_on : R.mipmap.icon_off);
        // A new listener is set on every bind, replacing the one from the row's earlier Alarm, so
        // each tap acts on the alarm now shown.
        holder.iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the open state on the Alarm object held in the list; no copy is made.
                alarm.setOpened(alarm.getOpened() == SwithMode.ON ? SwithMode.OFF : SwithMode.ON);
                // Uses the holder's current adapter position rather than the bound position, which
                // can be stale after items move.
                notifyItemChanged(holder.getAdapterPosition());
                listener.OnitemClickListener();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_repeat;
        ImageView iv_switch;

        Holder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_repeat = view.findViewById(R.id.tv_repeat);
            iv_switch = view.findViewById(R.id.iv_switch);
        }
    }
}
