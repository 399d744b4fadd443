/*
 * Shows a single-choice list of church search ranges as custom radio rows. Each row shows the
 * bean's range text and a checked or unchecked radio drawable taken from its isSelect flag; the
 * adapter keeps no selection state of its own. Taps go to the caller's listener with the row
 * position as the llRBRange tag. To move the check mark, the isSelect flags on the beans from
 * getList are updated and the adapter is notified.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.ChurchRangeBean;

import java.util.ArrayList;

public class SearchChurchRangeAdapter extends RecyclerView.Adapter<SearchChurchRangeAdapter.ViewHolder> {
    /**
     * Null until the first addData call.
     */
    ArrayList<ChurchRangeBean> churchRangeBeanArrayList = null;

    Context context;
    View.OnClickListener onClickListener;

    public SearchChurchRangeAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public SearchChurchRangeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.church_range_raw, viewGroup, false);
        return new SearchChurchRangeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchChurchRangeAdapter.ViewHolder viewHolder, int i) {

        // The position tag lets the shared listener tell rows apart. It is set on every bind
        // because holders are reused for other positions.
        viewHolder.llRBRange.setTag(i);
        viewHolder.llRBRange.setOnClickListener(onClickListener);

        viewHolder.txtRadioButton.setText(churchRangeBeanArrayList.get(i).range);

        // The icon follows isSelect alone, so every bean with the flag set shows as checked;
        // keeping only one selected is up to whoever edits the beans.
        if (churchRangeBeanArrayList.get(i).isSelect)
            viewHolder.imgRadioButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio_check));
        else
            viewHolder.imgRadioButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio_uncheck));

        viewHolder.llRBRange.setTag(i);
        viewHolder.llRBRange.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return churchRangeBeanArrayList.size();
    }

    /**
     * A null list or isNewSearch true replaces the items; otherwise they are appended to the
     * current ones.
     */
    public void addData(ArrayList<ChurchRangeBean> items, boolean isNewSearch) {
        if (churchRangeBeanArrayList == null || isNewSearch)
            churchRangeBeanArrayList = new ArrayList<>();

        churchRangeBeanArrayList.addAll(items);
    }

    /**
     * Returns the live list, so changes to a bean's isSelect show up on the next bind.
     */
    public ArrayList<ChurchRangeBean> getList() {
        return churchRangeBeanArrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtRadioButton)
        TextView txtRadioButton;

        @BindView(R.id.imgRadioButton)
        ImageView imgRadioButton;

        @BindView(R.id.llRBRange)
        LinearLayout llRBRange;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated views from itemView; no Unbinder is kept on this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
