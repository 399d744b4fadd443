/*
 * Shows the user's subscribed spiritual materials in a RecyclerView, one row per
 * SpiritualMaterialBean. Callers fill or replace the backing list through addData, and
 * RecyclerView then calls getItemCount and onBindViewHolder. Each bind loads the material image
 * with Picasso, or shows the placeholder when there is no URL. It then sets the unescaped name,
 * description and provider text. The list is the only state shared between the callers and the
 * binding methods.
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

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SpiritualMaterialBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * It's responsible for showing and adding items in RecyclerView list of My subscribed church materials.
 */
public class MySubscribeSpiritualMaterialAdapter extends RecyclerView.Adapter<MySubscribeSpiritualMaterialAdapter.ViewHolder> {

    /**
     * Stays null until the first addData call, so addData must run before RecyclerView asks for
     * getItemCount.
     */
    ArrayList<SpiritualMaterialBean> spiritualMaterialBeanArrayList = null;
    Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_subscribe_spiritual_material_raw, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        //material image
        if (!spiritualMaterialBeanArrayList.get(position).material_image.isEmpty()) {
            // Only loads when the URL is non-empty; otherwise the placeholder is shown.
            Picasso.get().load(spiritualMaterialBeanArrayList.get(position).material_image).placeholder(R.drawable.ic_placeholder).into(holder.imgSpiritual);
        } else {
            // Cancelling first stops a Picasso load that an earlier bind started on this recycled
            // holder from finishing later over the placeholder.
            Picasso.get().cancelRequest(holder.imgSpiritual);
            holder.imgSpiritual.setImageResource(R.drawable.ic_placeholder);
        }

        //material name, description and provider
        holder.txtMaterialName.setText("" + StringEscapeUtils.unescapeJava(spiritualMaterialBeanArrayList.get(position).material_name));
        holder.txtDesc.setText("" + StringEscapeUtils.unescapeJava(spiritualMaterialBeanArrayList.get(position).material_description));
        holder.txtProvider.setText(StringEscapeUtils.unescapeJava(spiritualMaterialBeanArrayList.get(position).material_provider));

    }

    @Override
    public int getItemCount() {
        // Gives the size of whatever list addData last built or extended.
        return spiritualMaterialBeanArrayList.size();
    }

    public void addData(ArrayList<SpiritualMaterialBean> response, boolean isClear) {
        // isClear true starts a fresh list, false appends. With 10 items, addData(five items,
        // false) leaves 15, while addData(five items, true) leaves 5.
        if (spiritualMaterialBeanArrayList == null || isClear) {
            spiritualMaterialBeanArrayList = new ArrayList<>();
        }
        // Nothing here notifies RecyclerView, so the caller must signal the change for new rows to
        // appear.
        spiritualMaterialBeanArrayList.addAll(response);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter what gets bound.
     */
    public ArrayList<SpiritualMaterialBean> getData() {
        return spiritualMaterialBeanArrayList;
    }

    //Class for View
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtMaterialName)
        TextView txtMaterialName;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtProvider)
        TextView txtProvider;
        @BindView(R.id.imgSpiritual)
        ImageView imgSpiritual;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields through
            // MySubscribeSpiritualMaterialAdapter$ViewHolder_ViewBinding. The Unbinder it returns
            // is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
