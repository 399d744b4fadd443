/*
 * Lists the days of a reading plan, each row holding a day label and a horizontal nested list of
 * that day's chapters. Rows come from addData; onCreateViewHolder captures the parent's context,
 * which onBindViewHolder uses for strings and the nested layout manager. Each bind hands the day's
 * book list to a new SpiritualDailyScheduleBookAdapter.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SpiritualGetReadingPlanDetailBean;

import java.util.ArrayList;

public class SpiritualDailyScheduleAdapter  extends RecyclerView.Adapter<SpiritualDailyScheduleAdapter.ViewHolder> {

    ArrayList<SpiritualGetReadingPlanDetailBean> spiritualGetReadingPlanDetailBeanArrayList=null;
    Context context;
    @NonNull
    @Override
    public SpiritualDailyScheduleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daily_schedule_item, parent, false);
        // Taken from the parent on each create; binding reads it, and the RecyclerView creates a
        // holder before it binds one.
        context = parent.getContext();
        return new SpiritualDailyScheduleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpiritualDailyScheduleAdapter.ViewHolder holder, int position) {

        // The langauage_type string picks the label form: with 2 the day number sits between
        // day_chinese and day, e.g. day 5 gives day_chinese, 5, day; any other value drops the
        // trailing day string.
        if (context.getString(R.string.langauage_type).equals("2")) {
            holder.txtDay.setText("" + context.getString(R.string.day_chinese) + spiritualGetReadingPlanDetailBeanArrayList.get(position).day + context.getString(R.string.day));
        } else {
            holder.txtDay.setText("" + context.getString(R.string.day_chinese) + spiritualGetReadingPlanDetailBeanArrayList.get(position).day);
        }
        holder.rcylGenesis.setHasFixedSize(true);
        // A one-row horizontal grid lays the chapters out left to right; a new manager is made and
        // stored on the holder on every bind.
        holder.llManagerHorizontal = new GridLayoutManager(context, 1,GridLayoutManager.HORIZONTAL, false);

        holder.rcylGenesis.setLayoutManager(holder.llManagerHorizontal);

        // A new inner adapter is built per bind with isRefresh true, so a recycled row never keeps
        // the previous day's chapters.
        SpiritualDailyScheduleBookAdapter spiritualDailyScheduleBookAdapter=new SpiritualDailyScheduleBookAdapter();
        spiritualDailyScheduleBookAdapter.addData(spiritualGetReadingPlanDetailBeanArrayList.get(position).arrayListBooks,true);
        holder.rcylGenesis.setAdapter(spiritualDailyScheduleBookAdapter);
    }

    @Override
    public int getItemCount() {
        return spiritualGetReadingPlanDetailBeanArrayList.size();
    }
    /**
     * isRefresh true replaces the days and false appends them; the adapter sends no change
     * notification itself.
     */
    public void addData(ArrayList<SpiritualGetReadingPlanDetailBean> arrayListSchedule, boolean isRefresh) {
        if (spiritualGetReadingPlanDetailBeanArrayList == null || isRefresh) {
            spiritualGetReadingPlanDetailBeanArrayList = new ArrayList<>();
        }
        spiritualGetReadingPlanDetailBeanArrayList.addAll(arrayListSchedule);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.rcylGenesis)
        RecyclerView rcylGenesis;
        LinearLayoutManager llManagerHorizontal;
        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this,view);
        }
    }
}
