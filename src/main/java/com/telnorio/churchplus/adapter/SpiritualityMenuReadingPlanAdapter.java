/*
 * Shows reading plans in a RecyclerView. Each row has a title, a day label worded by the app's
 * language resource, a read marker, and a nested horizontal list of books driven by
 * SpiritualityMenuReadingPlanGenesisAdapter. The Context is taken from the parent in
 * onCreateViewHolder and used in onBindViewHolder, so binding relies on a holder having been
 * created first, which RecyclerView ensures. Plans arrive through addData, which replaces or
 * appends, and getData returns the live list.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.CalendarReadingPlanBean;
import com.telnorio.churchplus.uc.SpacesItemDecoration;

import java.util.ArrayList;

public class SpiritualityMenuReadingPlanAdapter extends RecyclerView.Adapter<SpiritualityMenuReadingPlanAdapter.ViewHolder> {

    ArrayList<CalendarReadingPlanBean> arrayListReadingPlan = null;
    /**
     * Set from the parent in every onCreateViewHolder and read by onBindViewHolder for strings and
     * the nested layout manager.
     */
    Context context;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_spiritual_menu_reading_plan_raw, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.txtReadingPlanName.setText(arrayListReadingPlan.get(position).rp_title);
        // The langauage_type resource picks the word order. With "2" and 5 days the label is num,
        // 5 and day joined by spaces; otherwise it is day followed by 5.
        if (context.getResources().getString(R.string.langauage_type).equals("2")) {
            holder.txtDay.setText(context.getString(R.string.num) + " " + arrayListReadingPlan.get(position).number_of_day + " " + context.getString(R.string.day));
        } else {
            holder.txtDay.setText(context.getString(R.string.day) + " " + arrayListReadingPlan.get(position).number_of_day);
        }

        // Exactly "0" hides the read marker and any other string shows it; both branches are set
        // because holders are recycled.
        if (arrayListReadingPlan.get(position).total_read.equals("0")) {
            holder.imgReadingPlan.setVisibility(View.GONE);
        } else {
            holder.imgReadingPlan.setVisibility(View.VISIBLE);
        }

        // A new single-row horizontal GridLayoutManager is built on every bind and replaces the
        // previous one on this holder.
        holder.rcylGenesis.setHasFixedSize(true);
        holder.llManagerHorizontal = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        holder.rcylGenesis.setLayoutManager(holder.llManagerHorizontal);
        // The decoration is added only once to each nested RecyclerView, so on a recycled
        // holder the spacing stays the same each time it is bound.
        if (holder.rcylGenesis.getItemDecorationCount() == 0) {
            holder.rcylGenesis.addItemDecoration(new SpacesItemDecoration(10, RecyclerView.HORIZONTAL));
        }
        // A fresh child adapter is made per bind and filled from this plan's book list with
        // isRefresh true, so a recycled row never keeps the books of the plan it held before.
        SpiritualityMenuReadingPlanGenesisAdapter adapter = new SpiritualityMenuReadingPlanGenesisAdapter();
        adapter.addData(arrayListReadingPlan.get(position).arrayListCalenderBook, true);
        holder.rcylGenesis.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return arrayListReadingPlan.size();
    }

    /**
     * A null list or isRefresh true starts over; otherwise plans are appended. The caller has to
     * notify the adapter afterwards.
     */
    public void addData(ArrayList<CalendarReadingPlanBean> arrayList, boolean isRefresh) {

        if (arrayListReadingPlan == null || isRefresh) {
            arrayListReadingPlan = new ArrayList<CalendarReadingPlanBean>();
        }
        this.arrayListReadingPlan.addAll(arrayList);
    }


    public ArrayList<CalendarReadingPlanBean> getData() {
        return arrayListReadingPlan;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.rlReadingPlan)
        RelativeLayout rlReadingPlan;
        @BindView(R.id.txtReadingPlanName)
        TextView txtReadingPlanName;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.txtGenesis)
        TextView txtGenesis;
        @BindView(R.id.rcylGenesis)
        RecyclerView rcylGenesis;
        @BindView(R.id.imgReadingPlan)
        ImageView imgReadingPlan;
        /**
         * Reassigned on each bind to the layout manager given to rcylGenesis.
         */
        LinearLayoutManager llManagerHorizontal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
