/*
 * Shows GetMyChurchTeamBean entries as tab-like text labels in a RecyclerView. The list is filled
 * by addData and returned unchanged by getData. Each bind gives the label a selected or unselected
 * rounded background from the entry's isSelected flag and shows its unescaped title. No click
 * listener is set in this adapter.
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
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.GetMyChurchTeamBean;

import java.util.ArrayList;

public class TeamHorizontalListAdapter extends RecyclerView.Adapter<TeamHorizontalListAdapter.ViewHolder> {

    /**
     * Null until addData runs; binding and getItemCount use it directly.
     */
    ArrayList<GetMyChurchTeamBean> arrayListTeam = null;
    Context context;

    public TeamHorizontalListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TeamHorizontalListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_prey_for_group_horizontal_raw, parent, false);
        return new TeamHorizontalListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamHorizontalListAdapter.ViewHolder holder, int position) {
        // Both branches set a background, so a recycled label never keeps the look of its previous
        // row; to move the selection, change isSelected on entries of the list from getData and
        // notify the adapter.
        if (arrayListTeam.get(position).isSelected) {
            holder.tvSelectedTab.setBackground(context.getResources().getDrawable(R.drawable.rounded_selected_tab));
        } else {
            holder.tvSelectedTab.setBackground(context.getResources().getDrawable(R.drawable.rounded_unselected_tab));
        }
        holder.tvSelectedTab.setText(org.apache.commons.lang3.StringEscapeUtils.unescapeJava(arrayListTeam.get(position).title));
    }

    @Override
    public int getItemCount() {
        return arrayListTeam.size();
    }

    /**
     * Replaces the list when isclear is true or nothing is stored yet, otherwise appends, and
     * leaves notifying the adapter to the caller.
     */
    public void addData(ArrayList<GetMyChurchTeamBean> data, boolean isclear) {
        if (arrayListTeam == null || isclear) {
            arrayListTeam = new ArrayList<GetMyChurchTeamBean>();
        }
        arrayListTeam.addAll(data);
    }

    /**
     * Hands back the stored list itself, so flag changes made through it take effect on the next
     * bind.
     */
    public ArrayList<GetMyChurchTeamBean> getData() {
        return arrayListTeam;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Unbinder unbinder;

        @BindView(R.id.tvSelectedTab)
        TextView tvSelectedTab;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
