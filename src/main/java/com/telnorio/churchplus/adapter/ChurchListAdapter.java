/*
 * Shows a list of church names in a RecyclerView, one row_other_church row per entry, with each
 * row's txtChurch text taken from the entry's getOcname(). The caller supplies the entries through
 * addData, and getItemCount and onBindViewHolder both read that same list.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.ChurchListBean;

import java.util.ArrayList;
import java.util.List;

public class ChurchListAdapter extends RecyclerView.Adapter<ChurchListAdapter.ViewHolder> {
    Context context;
    /**
     * Starts empty so the adapter can be attached before addData runs, in which case getItemCount
     * reports zero rows.
     */
    List<ChurchListBean.ChurchListData> churchListDataList = new ArrayList<>();

    public ChurchListAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public ChurchListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_other_church, parent, false);
        return new ChurchListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChurchListAdapter.ViewHolder holder, int position) {
        holder.txtChurch.setText(churchListDataList.get(position).getOcname());
    }

    @Override
    public int getItemCount() {
        return churchListDataList.size();
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to that list appear
     * on the next bind; this method raises no change notification of its own.
     */
    public void addData(List<ChurchListBean.ChurchListData> churchListDataList) {
        this.churchListDataList = churchListDataList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtChurch;

        public ViewHolder(View itemView) {
            super(itemView);
            txtChurch = (TextView) itemView.findViewById(R.id.txtChurch);
        }
    }
}
