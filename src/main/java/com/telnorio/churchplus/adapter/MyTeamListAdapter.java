/*
 * Lists church teams in a RecyclerView. Each row shows a check or uncheck icon taken from the
 * bean's isSelected flag, next to the unescaped team title. Callers supply rows through addData
 * and can read or change them through getData. Because each bind reads isSelected again, changing
 * that flag on a bean takes effect the next time its row is rebound.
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
import com.telnorio.churchplus.bean.GetMyChurchTeamBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * It's responsible for showing and adding items in RecyclerView list of church team.
 */
public class MyTeamListAdapter extends RecyclerView.Adapter<MyTeamListAdapter.ViewHolder> {


    /**
     * Null until addData runs, so addData must come before RecyclerView calls getItemCount.
     */
    ArrayList<GetMyChurchTeamBean> getMyChurchTeamBeanArrayList = null;
    Context context;


    public MyTeamListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_edit_my_binding_church_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        //set flag to selection or de selection of church
        if (getMyChurchTeamBeanArrayList.get(position).isSelected) {
            // Both branches set an icon, so a recycled holder never keeps the previous row's check
            // state.
            holder.imgCheck.setImageResource(R.drawable.ic_check);
        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_uncheck);
        }
//church name
        holder.txtChurchName.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamBeanArrayList.get(position).title));

    }

    @Override
    public int getItemCount() {
        // Counts the rows currently held in the list built by addData.
        return getMyChurchTeamBeanArrayList.size();
    }

    public void addData(ArrayList<GetMyChurchTeamBean> arrayList, boolean isClear) {
        // isClear true replaces the rows, for example after a reload; false appends. Holding 3
        // rows, addData(two rows, false) leaves 5.
        if (getMyChurchTeamBeanArrayList == null || isClear) {
            getMyChurchTeamBeanArrayList = new ArrayList<>();
        }
        // RecyclerView is not notified here; the caller must report the change.
        getMyChurchTeamBeanArrayList.addAll(arrayList);
    }


    /**
     * Returns the same list the adapter binds from, so toggling isSelected on an element shows up
     * after that row is rebound.
     */
    public ArrayList<GetMyChurchTeamBean> getData() {
        return getMyChurchTeamBeanArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtChurchName)
        TextView txtChurchName;
        @BindView(R.id.imgCheck)
        ImageView imgCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
