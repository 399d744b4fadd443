/*
 * Lists notes for editing. Each row hides the more button and shows a check icon from isSelected,
 * the date from Utils.parseDate, a title made of book_name_cn followed by the verse, and the note
 * text. addData fills or resets the list and getData returns that same list.
 */
package com.telnorio.churchplus.adapter;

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
import com.telnorio.churchplus.bean.GetMyNotesListBean;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class EditMyNoteListAdapter extends RecyclerView.Adapter<EditMyNoteListAdapter.ViewHolder> {
    /**
     * Null until addData first runs, and getItemCount reads its size.
     */
    ArrayList<GetMyNotesListBean> getMyNotesListBeanArrayList = null;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_edit_my_note_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditMyNoteListAdapter.ViewHolder holder, int position) {

        // Hidden on every bind, so no row of this adapter shows it, including rows built from
        // recycled holders.
        holder.imgMore.setVisibility(View.GONE);


        if (getMyNotesListBeanArrayList.get(position).isSelected) {
            holder.imgCheck.setImageResource(R.drawable.ic_check);
        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_uncheck);
        }
        // Concatenating with an empty string turns whatever parseDate returns into text for
        // setText.
        holder.txtDate.setText("" + Utils.parseDate(getMyNotesListBeanArrayList.get(position).created_at));
        // No separator is inserted, so book_name_cn "Gen" and verse "1:1" give the title "Gen1:1".
        holder.txtTitle.setText(StringEscapeUtils.unescapeJava(getMyNotesListBeanArrayList.get(position).book_name_cn) + StringEscapeUtils.unescapeJava(getMyNotesListBeanArrayList.get(position).verse));
        holder.txtDesc.setText("" + StringEscapeUtils.unescapeJava(getMyNotesListBeanArrayList.get(position).note));

    }

    @Override
    public int getItemCount() {
        return getMyNotesListBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgMore)
        ImageView imgMore;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgCheck)
        ImageView imgCheck;
        @BindView(R.id.view)
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * When isClear is true a fresh list is started; when false the entries are appended after
     * those already held.
     */
    public void addData(ArrayList<GetMyNotesListBean> getMyNotesListBeanArrayList, boolean isClear) {
        if (this.getMyNotesListBeanArrayList == null || isClear) {
            this.getMyNotesListBeanArrayList = new ArrayList<>();
        }
        this.getMyNotesListBeanArrayList.addAll(getMyNotesListBeanArrayList);
    }

    public ArrayList<GetMyNotesListBean> getData() {
        return this.getMyNotesListBeanArrayList;
    }
}
