/*
 * Lists spiritual materials in a RecyclerView. Each row shows the material and article names, plus
 * an image that appears only when the item is not marked unread. Data comes in through addData,
 * which either starts a new list or appends to the current one, and getData hands that same list
 * back. Until addData runs the list is null, so it must be called before the adapter's items are
 * counted.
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
import com.telnorio.churchplus.bean.CalendarSpiritualMaterialBean;

import java.util.ArrayList;

public class SpiritualityMenuMaterialAdapter extends RecyclerView.Adapter<SpiritualityMenuMaterialAdapter.ViewHolder> {

    /**
     * Null until the first addData; getItemCount and onBindViewHolder both read it without a
     * check.
     */
    ArrayList<CalendarSpiritualMaterialBean> arrayListSpiritualMaterial = null;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_spiritual_menu_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // is_read "0" hides the image, and any other value, including an empty string, shows it.
        // Both branches set visibility because a recycled holder keeps the state of its last row.
        if (arrayListSpiritualMaterial.get(position).is_read.equals("0")) {
            holder.imgSpiritualMaterial.setVisibility(View.GONE);
        } else {
            holder.imgSpiritualMaterial.setVisibility(View.VISIBLE);
        }
        holder.txtSpiritualMaterial.setText(arrayListSpiritualMaterial.get(position).material_name);
        holder.txtMaerialArticle.setText(arrayListSpiritualMaterial.get(position).article_name);
    }

    @Override
    public int getItemCount() {
        return arrayListSpiritualMaterial.size();
    }

    /**
     * Example: addData of 3 beans with true, then 2 with false, leaves 5 items; a later call with
     * 1 bean and true leaves 1. No notify call is made, so the caller must refresh the view.
     */
    public void addData(ArrayList<CalendarSpiritualMaterialBean> arrayList, boolean isRefresh) {

        if (arrayListSpiritualMaterial == null || isRefresh) {
            arrayListSpiritualMaterial = new ArrayList<CalendarSpiritualMaterialBean>();
        }
        this.arrayListSpiritualMaterial.addAll(arrayList);
    }

    public ArrayList<CalendarSpiritualMaterialBean> getData() {
        return arrayListSpiritualMaterial;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.imgSpiritualMaterial)
        ImageView imgSpiritualMaterial;
        @BindView(R.id.lblSpiritualMaterial)
        TextView lblSpiritualMaterial;
        @BindView(R.id.txtSpiritualMaterial)
        TextView txtSpiritualMaterial;
        @BindView(R.id.txtMaerialArticle)
        TextView txtMaerialArticle;
        @BindView(R.id.rlSpiritualMaterial)
        RelativeLayout rlSpiritualMaterial;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
