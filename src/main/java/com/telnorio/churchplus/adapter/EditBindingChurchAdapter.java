/*
 * Lists MyBindingChurchBean entries in an edit screen. Each row shows a check or uncheck icon from
 * the entry's isSelected flag and the unescaped ocname. addData fills or resets the list, and
 * getDataList returns that same list, so flags changed through that reference show up the next
 * time rows are bound.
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

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.MyBindingChurchBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class EditBindingChurchAdapter extends RecyclerView.Adapter<EditBindingChurchAdapter.ViewHolder> {

    Context context;
    /**
     * Null until addData first runs, and getItemCount reads its size, so data must be added before
     * layout.
     */
    ArrayList<MyBindingChurchBean> editBindingChurchBeanArrayList;

    public EditBindingChurchAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_edit_my_binding_church_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Both branches set an icon, so a recycled row never keeps the previous entry's check
        // state.
        if (editBindingChurchBeanArrayList.get(position).isSelected) {
            holder.imgCheck.setImageResource(R.drawable.ic_check);
        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_uncheck);
        }
        holder.txtChurchName.setText(StringEscapeUtils.unescapeJava(editBindingChurchBeanArrayList.get(position).ocname));

    }

    @Override
    public int getItemCount() {
        return editBindingChurchBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCheck;
        TextView txtChurchName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgCheck = itemView.findViewById(R.id.imgCheck);
            txtChurchName = itemView.findViewById(R.id.txtChurchName);
        }
    }

    /**
     * When isClear is true, a new list replaces the earlier entries; when false, entries are
     * appended, so adding the same page twice duplicates rows.
     */
    public void addData(ArrayList<MyBindingChurchBean> editBindingChurchBeanArrayList, boolean isClear) {
        if (this.editBindingChurchBeanArrayList == null || isClear) {
            this.editBindingChurchBeanArrayList = new ArrayList<>();
        }
        this.editBindingChurchBeanArrayList.addAll(editBindingChurchBeanArrayList);
    }

    public ArrayList<MyBindingChurchBean> getDataList() {
        return this.editBindingChurchBeanArrayList;
    }
}
