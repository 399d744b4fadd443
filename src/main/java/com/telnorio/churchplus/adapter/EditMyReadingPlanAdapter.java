/*
 * Shows reading plans in a RecyclerView, one row per GetMyReadingPlanBean, with a checked or
 * unchecked mark taken from each bean's isSelected flag. Callers fill or replace the list with
 * addData and read it back with getData. Because getData returns the adapter's own list, a caller
 * that flips isSelected on a bean changes what the next bind draws. Row text is unescaped from
 * Java escape sequences before it is shown.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.GetMyReadingPlanBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class EditMyReadingPlanAdapter extends RecyclerView.Adapter<EditMyReadingPlanAdapter.ViewHolder> {
    /**
     * Stays null until the first addData, and getItemCount and onBindViewHolder read it without a
     * check, so addData must run before the RecyclerView asks for items.
     */
    ArrayList<GetMyReadingPlanBean> getMyReadingPlanBeanArrayList = null;
    Context context=null;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_my_reading_plan_raw, parent, false);
        // Captured when a row is created, and used later by onBindViewHolder to read string
        // resources.
        context=parent.getContext();
        return new EditMyReadingPlanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imgCheck.setVisibility(View.VISIBLE);

        if (getMyReadingPlanBeanArrayList.get(position).isSelected) {
            holder.imgCheck.setImageResource(R.drawable.ic_check);
        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_uncheck);
        }
        holder.txtReadingPlanName.setText(StringEscapeUtils.unescapeJava(getMyReadingPlanBeanArrayList.get(position).title));
        // Label and value are joined with one space, and unescapeJava turns a stored backslash-n
        // pair into a real line break before display.
        holder.txtCompleteDays.setText(context.getResources().getString(R.string.complete_days)+" "+
                StringEscapeUtils.unescapeJava(getMyReadingPlanBeanArrayList.get(position).day));
        holder.txtPlanProvider.setText(context.getResources().getString(R.string.plan_provider)+" "
                +StringEscapeUtils.unescapeJava(getMyReadingPlanBeanArrayList.get(position).ocname));

    }

    @Override
    public int getItemCount() {
        return getMyReadingPlanBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCheck)
        ImageView imgCheck;
        @BindView(R.id.txtReadingPlanName)
        TextView txtReadingPlanName;
        @BindView(R.id.txtCompleteDays)
        TextView txtCompleteDays;
        @BindView(R.id.txtPlanProvider)
        TextView txtPlanProvider;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addData(ArrayList<GetMyReadingPlanBean> newItem, boolean clear) {

        // The first call or clear=true starts a fresh list, and otherwise newItem is appended,
        // e.g. 3 existing plus 2 new gives 5. Nothing is notified here, so the caller must refresh
        // the RecyclerView.
        if (getMyReadingPlanBeanArrayList == null || clear) {
            getMyReadingPlanBeanArrayList = new ArrayList<>();
        }

        getMyReadingPlanBeanArrayList.addAll(newItem);
    }

    public ArrayList<GetMyReadingPlanBean> getData(){
        // Returns the live list, not a copy, or null before any addData.
        return getMyReadingPlanBeanArrayList;
    }
}
