/*
 * Shows prayer-event rows in a RecyclerView, each with church and team counts and an image shown
 * only when the item's read total is not "0". Beans arrive through addData, which replaces or
 * extends the list, and getData returns that same list. The list is null before the first addData,
 * so counting or binding before it fails.
 */
package com.telnorio.churchplus.adapter;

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
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.CalendarSpiritualPrayBean;

import java.util.ArrayList;

public class SpiritualityMenuPrayEventAdapter extends RecyclerView.Adapter<SpiritualityMenuPrayEventAdapter.ViewHolder> {

    /**
     * Stays null until addData first runs.
     */
    ArrayList<CalendarSpiritualPrayBean> arrayListPray = null;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_spiritual_menu_pary_event_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // total_read is compared as text: exactly "0" hides the image, and any other string, such
        // as "00" or "3", shows it. Setting visibility in both branches keeps a recycled holder
        // from carrying over the last row's state.
        if(arrayListPray.get(position).total_read.equals("0")){
            holder.imgReadingPlan.setVisibility(View.GONE);
        }else{
            holder.imgReadingPlan.setVisibility(View.VISIBLE);
        }
        holder.txtChurchCount.setText(arrayListPray.get(position).church);
        holder.txtTeamCount.setText(arrayListPray.get(position).team);
    }

    @Override
    public int getItemCount() {
        return arrayListPray.size();
    }

    /**
     * isRefresh true or a null list starts a new list; otherwise new beans go after the old ones.
     * Callers must notify the adapter themselves after this.
     */
    public void addData(ArrayList<CalendarSpiritualPrayBean> arrayList, boolean isRefresh) {

        if (arrayListPray == null || isRefresh) {
            arrayListPray = new ArrayList<CalendarSpiritualPrayBean>();
        }
        this.arrayListPray.addAll(arrayList);
    }

    public ArrayList<CalendarSpiritualPrayBean> getData() {
        return arrayListPray;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.imgReadingPlan)
        ImageView imgReadingPlan;
        @BindView(R.id.rlPrayEvent)
        RelativeLayout rlPrayEvent;
        @BindView(R.id.txtChurchCount)
        TextView txtChurchCount;
        @BindView(R.id.txtTeamCount)
        TextView txtTeamCount;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
