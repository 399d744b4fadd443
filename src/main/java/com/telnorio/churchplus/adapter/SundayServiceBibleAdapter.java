/*
 * Serves a list of Sunday service Bible rows that are inflated from a fixed layout and left
 * exactly as inflated. Binding sets nothing, the holder keeps no view references, and the row
 * count does not depend on any data.
 */
package com.telnorio.churchplus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;

public class SundayServiceBibleAdapter extends RecyclerView.Adapter<SundayServiceBibleAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sunday_service_bible_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always six rows, so the list shows the same layout six times.
        return 6;
    }

    public void addData() {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
