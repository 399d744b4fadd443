/*
 * Lists reading plans from SpiritualGetReadingPlanBean items. Each row shows the title, day count
 * and provider, plus either a subscribe label or a cancel label. Data enters through addData,
 * which appends to or replaces the list. onBindViewHolder reads the item at the row position,
 * decodes its Java-style escape sequences for display, and picks the label from subscribe_status.
 * getData returns the live list, which can be indexed by the position stored in the arrow's tag.
 */
package com.telnorio.churchplus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SpiritualGetReadingPlanBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class SpiritualitySubscribePlanAdapter extends RecyclerView.Adapter<SpiritualitySubscribePlanAdapter.ViewHolder> {
    /**
     * Null until the first addData call, while getItemCount reads it without a check.
     */
    ArrayList<SpiritualGetReadingPlanBean> spiritualGetReadingPlanBeanArrayList;

    public SpiritualitySubscribePlanAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.readingplan_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row position is kept as the arrow view's tag, so that view can be mapped back to its
        // entry in getData.
        holder.imgArrow.setTag(position);
        // unescapeJava turns escape sequences in the text into real characters, so "a\nb" written
        // with a literal backslash displays on two lines.
        holder.txtReadingPlanName.setText(StringEscapeUtils.unescapeJava(spiritualGetReadingPlanBeanArrayList.get(position).title));
        holder.txtCompleteDays.setText(StringEscapeUtils.unescapeJava(spiritualGetReadingPlanBeanArrayList.get(position).day));
        holder.txtPlanProvider.setText(StringEscapeUtils.unescapeJava(spiritualGetReadingPlanBeanArrayList.get(position).ocname));


        // A subscribe_status of exactly "0" shows txtSubscribe and hides txtCancel, and any other
        // value does the reverse. Both branches set both views, because a recycled holder keeps
        // the visibility from its previous item.
        if (spiritualGetReadingPlanBeanArrayList.get(position).subscribe_status.equals("0")){
            holder.txtSubscribe.setVisibility(View.VISIBLE);
            holder.txtCancel.setVisibility(View.GONE);
        }else {
            holder.txtSubscribe.setVisibility(View.GONE);
            holder.txtCancel.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return spiritualGetReadingPlanBeanArrayList.size();
    }

    /**
     * A fresh list is made before appending when isClear is true or no list exists yet. addAll
     * copies the items in, so later changes to the argument list are not seen, and the adapter is
     * not notified here.
     */
    public void addData(ArrayList<SpiritualGetReadingPlanBean> spiritualGetReadingPlanBeanArrayList, boolean isClear) {
        if (this.spiritualGetReadingPlanBeanArrayList == null || isClear) {
            this.spiritualGetReadingPlanBeanArrayList = new ArrayList<>();
        }
        this.spiritualGetReadingPlanBeanArrayList.addAll(spiritualGetReadingPlanBeanArrayList);
    }
    /**
     * Returns the adapter's own list rather than a copy, so changes made through it show up on the
     * next bind.
     */
    public ArrayList<SpiritualGetReadingPlanBean> getData(){
        return spiritualGetReadingPlanBeanArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Unbinder unbinder;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.txtReadingPlanName)
        TextView txtReadingPlanName;
        @BindView(R.id.txtCompleteDays)
        TextView txtCompleteDays;
        @BindView(R.id.llCompleteDays)
        LinearLayout llCompleteDays;
        @BindView(R.id.txtPlanProvider)
        TextView txtPlanProvider;
        @BindView(R.id.llPlanProvider)
        LinearLayout llPlanProvider;
        @BindView(R.id.txtSubscribe)
        TextView txtSubscribe;
        @BindView(R.id.txtCancel)
        TextView txtCancel;

        public ViewHolder(View itemView) {
            super(itemView);
            // The Unbinder is kept on the holder, and calling unbind on it clears the bound
            // fields.
            unbinder=ButterKnife.bind(this,itemView);
        }
    }


}
