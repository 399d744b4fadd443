/*
 * Lists study materials, each row with a picture loaded by Picasso and the unescaped name,
 * description and provider. Rows come from addData, and onCreateViewHolder stores the parent's
 * context, which onBindViewHolder needs for the provider label. Every field is read by position
 * from the list, so addData must run before the RecyclerView lays out.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SpiritualMaterialBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class SpiritualMaterialAdapter extends RecyclerView.Adapter<SpiritualMaterialAdapter.ViewHolder> {
    ArrayList<SpiritualMaterialBean> spiritualMaterialBeanArrayList=null;
    Context context;
    @NonNull
    @Override
    public SpiritualMaterialAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_spiritual_material_raw, parent, false);
        // Kept for the provider string in onBindViewHolder and refreshed on each create.
        context = parent.getContext();
        return new SpiritualMaterialAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpiritualMaterialAdapter.ViewHolder holder, int position) {
        // The image is loaded only when the URL is non-empty. A recycled holder whose new item has
        // no image shows the placeholder. A null URL would throw.
        if(!spiritualMaterialBeanArrayList.get(position).material_image.isEmpty()){
            Picasso.get().load(spiritualMaterialBeanArrayList.get(position).material_image).placeholder(R.drawable.ic_placeholder).into(holder.imgSpiritual);
        } else {
            // Cancelling stops a pending load for an earlier item from landing in this recycled
            // view after the placeholder is set.
            Picasso.get().cancelRequest(holder.imgSpiritual);
            holder.imgSpiritual.setImageResource(R.drawable.ic_placeholder);
        }
        // The empty-string prefix turns a null field into the text null, so unescapeJava never
        // receives null here.
        holder.txtMaterialName.setText(StringEscapeUtils.unescapeJava("" + spiritualMaterialBeanArrayList.get(position).material_name));
        holder.txtDesc.setText(StringEscapeUtils.unescapeJava("" + spiritualMaterialBeanArrayList.get(position).material_description));
        // The provider string goes directly before the value with no separator added, so any space
        // or colon has to be part of the resource.
        holder.txtProvider.setText(context.getString(R.string.provider)+StringEscapeUtils.unescapeJava("" + spiritualMaterialBeanArrayList.get(position).material_provider));

    }

    @Override
    public int getItemCount() {
        return spiritualMaterialBeanArrayList.size();
    }
    /**
     * isRefresh true replaces the materials and false appends, e.g. 8 then 4 more gives 12; the
     * adapter is not notified here.
     */
    public void addData(ArrayList<SpiritualMaterialBean> data, boolean isRefresh) {
        if (spiritualMaterialBeanArrayList == null || isRefresh) {
            spiritualMaterialBeanArrayList = new ArrayList<>();
        }
        spiritualMaterialBeanArrayList.addAll(data);
    }
    public ArrayList<SpiritualMaterialBean> getData(){
        return spiritualMaterialBeanArrayList;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.imgSpiritual)
        ImageView imgSpiritual;
        @BindView(R.id.txtMaterialName)
        TextView txtMaterialName;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtProvider)
        TextView txtProvider;

        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this,view);
        }
    }
}
