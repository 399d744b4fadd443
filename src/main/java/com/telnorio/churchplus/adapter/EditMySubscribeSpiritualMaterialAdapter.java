/*
 * Lists spiritual materials in a RecyclerView. Each SpiritualMaterialBean gives one row with a
 * selection mark, a remote image, a name, a description and a provider line. addData fills or
 * replaces the backing list, and getData hands out that same list, so flipping isSelected on a
 * bean shows the new mark at the next bind. Images load through Picasso, and text passes through
 * unescapeJava.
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

public class EditMySubscribeSpiritualMaterialAdapter extends RecyclerView.Adapter<EditMySubscribeSpiritualMaterialAdapter.ViewHolder>  {

    /**
     * Null until addData runs, and getItemCount and onBindViewHolder read it without a check, so
     * data must be set before the adapter is shown.
     */
    ArrayList<SpiritualMaterialBean> spiritualMaterialBeanArrayList = null;
    Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_edit_my_subscribe_spiritual_material_raw, parent, false);
        // Set when a row is created, and used for the provider label in onBindViewHolder.
        context=parent.getContext();
        return new EditMySubscribeSpiritualMaterialAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both branches set the mark on every bind, so a recycled row never keeps the previous
        // item's state.
        if (spiritualMaterialBeanArrayList.get(position).isSelected) {
            holder.imgCheck.setImageResource(R.drawable.ic_check);
        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_uncheck);
        }
        // Image loading is skipped for an empty URL. A null material_image throws here, and a
        // skipped row has any pending load cancelled and its image reset to the placeholder.
        if (!spiritualMaterialBeanArrayList.get(position).material_image.isEmpty()) {
            Picasso.get()
                    .load(spiritualMaterialBeanArrayList.get(position).material_image)
                    .into(holder.imgSpiritual);
        } else {
            Picasso.get().cancelRequest(holder.imgSpiritual);
            holder.imgSpiritual.setImageResource(R.drawable.ic_placeholder);
        }
        // The "" prefix turns a null result from unescapeJava into the text "null" instead of
        // passing null to setText.
        holder.txtMaterialName.setText(""+StringEscapeUtils.unescapeJava(spiritualMaterialBeanArrayList.get(position).material_name));
        holder.txtDesc.setText(""+ StringEscapeUtils.unescapeJava(spiritualMaterialBeanArrayList.get(position).material_description));
        // No separator is added, so any gap between label and provider must come from the
        // R.string.provider text itself.
        holder.txtProvider.setText(context.getString(R.string.provider)+
                StringEscapeUtils.unescapeJava(spiritualMaterialBeanArrayList.get(position).material_provider));
    }

    @Override
    public int getItemCount() {
        return spiritualMaterialBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgSpiritual)
        ImageView imgSpiritual;
        @BindView(R.id.txtMaterialName)
        TextView txtMaterialName;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtProvider)
        TextView txtProvider;
        @BindView(R.id.imgCheck)
        ImageView imgCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addData(ArrayList<SpiritualMaterialBean> newItem, boolean clear) {

        // The first call or clear=true starts a new list, and otherwise items are appended, e.g. 4
        // existing plus 3 new gives 7. The RecyclerView is not notified here.
        if (spiritualMaterialBeanArrayList == null || clear) {
            spiritualMaterialBeanArrayList = new ArrayList<>();
        }

        spiritualMaterialBeanArrayList.addAll(newItem);
    }

    public ArrayList<SpiritualMaterialBean> getData(){
        return spiritualMaterialBeanArrayList;
    }
}
