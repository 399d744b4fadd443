/*
 * Lists search ranges as single-choice radio rows in a RecyclerView. addData fills the list, and
 * onBindViewHolder draws each row's label with a checked or unchecked icon taken from the entry's
 * isSelect flag. All rows share the constructor's click listener, which can read the tapped
 * position from the row's tag. getList hands back the adapter's own list, so flags changed through
 * it show on the next bind.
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
import com.telnorio.churchplus.bean.BibleRangeBean;

import java.util.ArrayList;

public class BibleSearchRangeAdapter extends RecyclerView.Adapter<BibleSearchRangeAdapter.ViewHolder> {
    Context context;
    View.OnClickListener onClickListener;
    /**
     * Null until addData runs; getItemCount and onBindViewHolder use it without a check.
     */
    ArrayList<BibleRangeBean> bibleRangeBeanArrayList = null;

    public BibleSearchRangeAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public BibleSearchRangeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bible_range_raw, parent, false);
        return new BibleSearchRangeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BibleSearchRangeAdapter.ViewHolder holder, int position) {
        // The tag is rewritten on each bind, so a recycled row reports its current position.
        holder.llRBRange.setTag(position);
        holder.llRBRange.setOnClickListener(onClickListener);

        holder.txtRadioButton.setText(bibleRangeBeanArrayList.get(position).range);
        // The icon follows isSelect alone; this adapter does not enforce that just one entry is
        // selected.
        if (bibleRangeBeanArrayList.get(position).isSelect) {
            holder.imgRadioButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio_check));
        } else {
            holder.imgRadioButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio_uncheck));
        }
    }

    @Override
    public int getItemCount() {
        return bibleRangeBeanArrayList.size();
    }

    public void addData(ArrayList<BibleRangeBean> listData, boolean isClear) {
        // A new list is made when none exists or isClear is true; otherwise the entries are
        // appended.
        if (bibleRangeBeanArrayList == null || isClear) {
            bibleRangeBeanArrayList = new ArrayList<>();
        }
        bibleRangeBeanArrayList.addAll(listData);
    }

    /**
     * Returns the field itself, not a copy.
     */
    public ArrayList<BibleRangeBean> getList() {
        return bibleRangeBeanArrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgRadioButton)
        ImageView imgRadioButton;

        @BindView(R.id.txtRadioButton)
        TextView txtRadioButton;

        @BindView(R.id.llRBRange)
        LinearLayout llRBRange;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
