/*
 * Lists Bible versions as radio-button rows in a RecyclerView. Entries come in through addData,
 * and onBindViewHolder shows each version name with a checked or unchecked icon chosen by
 * isSelect. The one click listener passed to the constructor serves every row and can find the
 * tapped entry through the position kept in the row's tag. getList exposes the same list the
 * adapter draws from.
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
import com.telnorio.churchplus.bean.BibleVersionBean;

import java.util.ArrayList;

public class BibleSearchVersionAdapter extends RecyclerView.Adapter<BibleSearchVersionAdapter.ViewHolder> {
    Context context;
    View.OnClickListener onClickListener;
    /**
     * Stays null until the first addData call, and every method that reads the list expects it to
     * be set.
     */
    ArrayList<BibleVersionBean> bibleVersionBeanArrayList = null;

    public BibleSearchVersionAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public BibleSearchVersionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bible_version_raw, parent, false);
        return new BibleSearchVersionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BibleSearchVersionAdapter.ViewHolder holder, int position) {
        // The tag is set on each bind, since a recycled row would otherwise report an old
        // position.
        holder.llRadioButton.setTag(position);
        holder.llRadioButton.setOnClickListener(onClickListener);

        holder.txtRadioButton.setText(bibleVersionBeanArrayList.get(position).version);
        // Only isSelect picks the icon, so several entries or none can show as checked if the
        // flags say so.
        if (bibleVersionBeanArrayList.get(position).isSelect) {
            holder.imgRadioButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio_check));
        } else {
            holder.imgRadioButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_radio_uncheck));
        }
    }

    @Override
    public int getItemCount() {
        return bibleVersionBeanArrayList.size();
    }

    public void addData(ArrayList<BibleVersionBean> listData, boolean isClear) {
        // The list is replaced when it is null or isClear is true and appended to otherwise; with
        // isClear false, 3 rows plus 2 new ones gives 5.
        if (bibleVersionBeanArrayList == null || isClear) {
            bibleVersionBeanArrayList = new ArrayList<>();
        }
        bibleVersionBeanArrayList.addAll(listData);
    }

    /**
     * Returns the live list, so edits made to it are what the next bind shows.
     */
    public ArrayList<BibleVersionBean> getList() {
        return bibleVersionBeanArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgRadioButton)
        ImageView imgRadioButton;

        @BindView(R.id.txtRadioButton)
        TextView txtRadioButton;

        @BindView(R.id.llRadioButton)
        LinearLayout llRadioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
