/*
 * Shows a list of related spiritual-material articles, one row per bean, each with its article
 * name and material name. Callers fill or replace the backing list through addData and then notify
 * the adapter themselves, because addData raises no change events. getData hands back the live
 * list rather than a copy. Each row holder binds its two text views through ButterKnife when it is
 * created.
 */
package com.telnorio.churchplus.adapter;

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
import com.telnorio.churchplus.bean.SpiritualMaterialArticleBean;

import java.util.ArrayList;

public class RelatedSpiritualMaterialAdapter extends RecyclerView.Adapter<RelatedSpiritualMaterialAdapter.ViewHolder> {

    /**
     * Stays null until the first addData call.
     */
    ArrayList<SpiritualMaterialArticleBean> spiritualMaterialArticleBeanArrayList = null;

    @NonNull
    @Override
    public RelatedSpiritualMaterialAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_related_spiritual_material_raw, viewGroup, false);

        return new RelatedSpiritualMaterialAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedSpiritualMaterialAdapter.ViewHolder viewHolder, int i) {
        viewHolder.txtArticleTitle.setText(spiritualMaterialArticleBeanArrayList.get(i).article_name);
        viewHolder.txtMaterialName.setText(spiritualMaterialArticleBeanArrayList.get(i).material_name);
    }

    @Override
    public int getItemCount() {
        return spiritualMaterialArticleBeanArrayList.size();
    }

    public void addData(ArrayList<SpiritualMaterialArticleBean> spiritualMaterialArticleBeans, boolean isNewSearch) {
        // A null list or isNewSearch true starts a fresh list, so the incoming beans replace the
        // old rows; otherwise they append, e.g. 10 rows plus a page of 5 gives 15.
        if (spiritualMaterialArticleBeanArrayList == null || isNewSearch)
            spiritualMaterialArticleBeanArrayList = new ArrayList<>();

        spiritualMaterialArticleBeanArrayList.addAll(spiritualMaterialArticleBeans);

    }


    public ArrayList<SpiritualMaterialArticleBean> getData() {
        return spiritualMaterialArticleBeanArrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        Unbinder unbinder;

        @BindView(R.id.txtMaterialName)
        TextView txtMaterialName;

        @BindView(R.id.txtArticleTitle)
        TextView txtArticleTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills txtMaterialName and txtArticleTitle from itemView, and the returned
            // Unbinder is kept on the holder.
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
