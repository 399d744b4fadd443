/*
 * Lists churches by showing each MyBindingChurchBean's ocname in one text view per row. The list
 * is filled through addData, which appends or, on a new search, starts over, and getData returns
 * that same list. Rows have no click handling here, and the holder finds its text view with
 * findViewById instead of an annotation binder.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.MyBindingChurchBean;

import java.util.ArrayList;

public class SelectChurchAdapter extends RecyclerView.Adapter<SelectChurchAdapter.ViewHolder> {

    /**
     * Null until the first addData call.
     */
    ArrayList<MyBindingChurchBean> selectChurchBeanArrayList;
    Context context;

    public SelectChurchAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SelectChurchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.content_select_church_raw, viewGroup, false);
        return new SelectChurchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectChurchAdapter.ViewHolder viewHolder, int i) {
        // Only ocname is shown; no other bean field reaches the row.
        viewHolder.txtChurchName.setText(selectChurchBeanArrayList.get(i).ocname);
    }

    @Override
    public int getItemCount() {
        return selectChurchBeanArrayList.size();
    }

    /**
     * isNewSearch true discards the earlier rows; false appends, e.g. 3 existing plus 2 new gives
     * 5.
     */
    public void addData(ArrayList<MyBindingChurchBean> churchTypeBeans, boolean isNewSearch) {
        if (selectChurchBeanArrayList == null || isNewSearch)
            selectChurchBeanArrayList = new ArrayList<>();

        selectChurchBeanArrayList.addAll(churchTypeBeans);
    }

    public ArrayList<MyBindingChurchBean> getData() {
        return selectChurchBeanArrayList;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtChurchName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks the label up once per holder, so later binds only set its text.
            txtChurchName = itemView.findViewById(R.id.txtChurchName);
        }
    }
}
