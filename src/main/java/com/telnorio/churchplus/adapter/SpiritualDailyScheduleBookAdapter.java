/*
 * Shows the chapters of one reading-plan day as labels, for use inside a day row of the schedule
 * list. The list is filled through addData before the adapter is set, and onCreateViewHolder
 * records the context that binding reads for strings.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SpiritualGetReadingPlanDetailBooksBean;

import java.util.ArrayList;

class SpiritualDailyScheduleBookAdapter extends RecyclerView.Adapter<SpiritualDailyScheduleBookAdapter.ViewHolder> {

    ArrayList<SpiritualGetReadingPlanDetailBooksBean> arrayListBooks=null;
    Context context;
    @NonNull
    @Override
    public SpiritualDailyScheduleBookAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_spiritual_menu_reading_plan_genesis_raw, parent, false);
        context = parent.getContext();
        return new SpiritualDailyScheduleBookAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpiritualDailyScheduleBookAdapter.ViewHolder holder, int position) {
        // Language type 2 gives the Chinese book name, a space, the chapter and the chapter
        // string; any other value gives the English name and ch, e.g. Genesis and chapter 3 give
        // Genesis ch3.
        if (context.getString(R.string.langauage_type).equals("2")) {
            holder.txtGenesis.setText(arrayListBooks.get(position).book_name_cn + " " + arrayListBooks.get(position).chapter + context.getString(R.string.chapter));
        } else {
            holder.txtGenesis.setText(arrayListBooks.get(position).book_name_en + " ch" + arrayListBooks.get(position).chapter);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListBooks.size();
    }
    /**
     * isRefresh true starts a new list, e.g. 4 chapters then a refresh with 2 leaves 2, whereas
     * false would give 6.
     */
    public void addData(ArrayList<SpiritualGetReadingPlanDetailBooksBean> arrayListSchedule, boolean isRefresh) {
        if (arrayListBooks == null || isRefresh) {
            arrayListBooks = new ArrayList<>();
        }
        arrayListBooks.addAll(arrayListSchedule);
    }
    /**
     * Returns the held list itself, so edits made through it change what is shown.
     */
    public ArrayList<SpiritualGetReadingPlanDetailBooksBean> getData(){
        return arrayListBooks;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtGenesis)
        TextView txtGenesis;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
