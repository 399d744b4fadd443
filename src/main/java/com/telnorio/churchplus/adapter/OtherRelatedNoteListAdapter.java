/*
 * Shows a list of note entries in a RecyclerView, one inflated row per NotesListBean. addData
 * fills or replaces the backing list, and RecyclerView then calls getItemCount and
 * onBindViewHolder to draw rows from it. Every tap on a row's more icon goes to the one listener
 * given to the constructor, with the row index as the view tag. getData returns the same list
 * object the rows are drawn from.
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
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.NotesListBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class OtherRelatedNoteListAdapter extends RecyclerView.Adapter<com.telnorio.churchplus.adapter.OtherRelatedNoteListAdapter.ViewHolder> {

    View.OnClickListener clickListener;
    Context context;
    /**
     * Null until the first addData call, and getItemCount reads it without a check, so addData has
     * to run before the adapter is shown.
     */
    ArrayList<NotesListBean> notesListBeanArrayList = null;

    public OtherRelatedNoteListAdapter(Context context, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
    }
    @NonNull
    @Override
    public OtherRelatedNoteListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_related_note_list_raw, parent, false);
        return new OtherRelatedNoteListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherRelatedNoteListAdapter.ViewHolder holder, final int position) {
        holder.imgMore.setTag(position);
        holder.imgMore.setOnClickListener(clickListener);
        holder.txtDate.setText(Utils.parseDateByFormat(notesListBeanArrayList.get(position).created_at, Const.DATE_FORMATE_TO_mm));
        // Builds "book chapter: verse" after undoing Java-style escapes in each part; for example
        // book "John", chapter "3", verse "16" gives "John 3: 16".
        holder.txtTitle.setText(StringEscapeUtils.unescapeJava(notesListBeanArrayList.get(position).book_name_cn) + " " + StringEscapeUtils.unescapeJava(notesListBeanArrayList.get(position).chapter) + ": " + StringEscapeUtils.unescapeJava(notesListBeanArrayList.get(position).verse));
        holder.txtDesc.setText("" + StringEscapeUtils.unescapeJava(notesListBeanArrayList.get(position).note));
    }

    @Override
    public int getItemCount() {
        return notesListBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgMore)
        ImageView imgMore;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;

        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * With isEmpty true or no list yet the list is replaced, otherwise the new items are appended:
     * 10 rows plus 5 with isEmpty false gives 15, and with true gives 5. notesListBeans must not
     * be null, and the caller must notify the adapter afterwards because this method only changes
     * the list.
     */
    public void addData(ArrayList<NotesListBean> notesListBeans, boolean isEmpty) {
        if (notesListBeanArrayList == null || isEmpty) {
            notesListBeanArrayList = new ArrayList<>();
        }
        notesListBeanArrayList.addAll(notesListBeans);
    }

    public ArrayList<NotesListBean> getData() {
        return notesListBeanArrayList;
    }
}
