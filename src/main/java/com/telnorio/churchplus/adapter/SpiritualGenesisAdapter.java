/*
 * Shows reading-calendar chapters as tab-like labels, each drawn with a selected or unselected
 * rounded background taken from the item's isSelected flag. The context comes in through the
 * constructor and rows come from addData. Selection is never changed here; it is read from each
 * item on every bind, so a change to isSelected shows once that row is bound again.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.CalendarReadingBoookBean;

import java.util.ArrayList;

public class SpiritualGenesisAdapter extends RecyclerView.Adapter<SpiritualGenesisAdapter.ViewHolder> {

    ArrayList<CalendarReadingBoookBean> spiritualGenesisBeanArrayList;
    Context context;

    public SpiritualGenesisAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SpiritualGenesisAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spiritual_genesis_raw, parent, false);

        return new SpiritualGenesisAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpiritualGenesisAdapter.ViewHolder holder, final int position) {
        // Language type 2 gives the Chinese name, a space, the chapter and the chapter string; any
        // other value gives the English name plus ch, e.g. Exodus and 2 give Exodus ch2.
        if (context.getResources().getString(R.string.langauage_type).equals("2")) {
            holder.tvSelectedTab.setText(spiritualGenesisBeanArrayList.get(position).book_name_cn + " " + spiritualGenesisBeanArrayList.get(position).chapter + context.getString(R.string.chapter));
        } else {
            holder.tvSelectedTab.setText(spiritualGenesisBeanArrayList.get(position).book_name_en + " ch" + spiritualGenesisBeanArrayList.get(position).chapter);
        }
        // Both branches set a background, which a recycled holder needs so it does not keep the
        // previous item's highlight.
        if (spiritualGenesisBeanArrayList.get(position).isSelected) {
            holder.tvSelectedTab.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_select_tab));
        } else {
            holder.tvSelectedTab.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_unselect_tab));
        }

    }

    @Override
    public int getItemCount() {
        return spiritualGenesisBeanArrayList.size();
    }
    /**
     * isRefresh true drops the old chapters and false appends, e.g. 3 held plus 3 new gives 6.
     */
    public void addData(ArrayList<CalendarReadingBoookBean> arrayListBook, boolean isRefresh) {
        if (spiritualGenesisBeanArrayList == null || isRefresh) {
            spiritualGenesisBeanArrayList = new ArrayList<>();
        }
        spiritualGenesisBeanArrayList.addAll(arrayListBook);
    }
    /**
     * Returns the live list, so a change to an item's isSelected flag made through it is what the
     * next bind draws.
     */
    public ArrayList<CalendarReadingBoookBean> getData(){
        return spiritualGenesisBeanArrayList;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSelectedTab)
        TextView tvSelectedTab;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
