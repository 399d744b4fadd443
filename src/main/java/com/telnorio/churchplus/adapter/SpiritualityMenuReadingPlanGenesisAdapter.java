/*
 * Shows a list of CalendarReadingBoookBean entries as one line of text each. addData fills or
 * replaces the backing list. onCreateViewHolder inflates a row and records the parent's Context.
 * onBindViewHolder then formats the book name and chapter in one of two styles, chosen by the
 * langauage_type string resource.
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
import com.telnorio.churchplus.bean.CalendarReadingBoookBean;

import java.util.ArrayList;

class SpiritualityMenuReadingPlanGenesisAdapter extends RecyclerView.Adapter<SpiritualityMenuReadingPlanGenesisAdapter.ViewHolder> {
    /**
     * Stays null until addData runs, so getItemCount and onBindViewHolder need addData to have
     * been called first.
     */
    ArrayList<CalendarReadingBoookBean> arrayListCalenderBook;
    Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_spiritual_menu_reading_plan_genesis_raw, parent, false);
        // context is only set here, so onBindViewHolder relies on onCreateViewHolder having run
        // first, which RecyclerView does before any bind.
        context=parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When the resource equals "2", an entry with chapter 3 reads as book_name_cn, a space, 3
        // and then the chapter string. Otherwise it reads as book_name_en followed by " ch3".
        if(context.getResources().getString(R.string.langauage_type).equals("2")){
            holder.txtGenesis.setText(arrayListCalenderBook.get(position).book_name_cn+" "+arrayListCalenderBook.get(position).chapter+context.getString(R.string.chapter));

        }else {

            holder.txtGenesis.setText(arrayListCalenderBook.get(position).book_name_en + " ch" + arrayListCalenderBook.get(position).chapter);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListCalenderBook.size();
    }

    /**
     * With isClear true the old list is dropped before appending, and with false the new items are
     * appended to it. The adapter is not notified here, so callers must do that.
     */
    public void addData(ArrayList<CalendarReadingBoookBean> calendarReadingBoookBean,boolean isClear){
        if (arrayListCalenderBook == null || isClear){
            arrayListCalenderBook = new ArrayList<>();
        }
        arrayListCalenderBook.addAll(calendarReadingBoookBean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtGenesis)
        TextView txtGenesis;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding through ButterKnife fills txtGenesis from the inflated row before the holder
            // is first bound.
            ButterKnife.bind(this, itemView);
        }
    }


}
