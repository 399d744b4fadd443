/*
 * Shows the user's notes from a list that addData fills or replaces, binding each
 * GetMyNotesListBean to a row. The listener passed to the constructor handles taps on each row's
 * more icon, and the row's position travels in the icon's tag. The list is null until the first
 * addData, and the caller must notify the adapter after changing it.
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
import com.telnorio.churchplus.bean.GetMyNotesListBean;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Lists the user's notes with a date, a "book chapter: verse" title and the note text; the more
 * icon carries the row position as its tag.
 */
public class MyNoteAdapter extends RecyclerView.Adapter<MyNoteAdapter.ViewHolder> {

    /**
     * Every row's more icon shares this one listener.
     */
    View.OnClickListener clickListener;
    Context context;
    ArrayList<GetMyNotesListBean> getMyNotesListBeanArrayList = null;

    public MyNoteAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_related_note_list_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetMyNotesListBean bean = getMyNotesListBeanArrayList.get(position);
        // The tag is refreshed on every bind, so a listener can use it as a list index only while
        // rows are rebound after the list changes.
        holder.imgMore.setTag(position);
        holder.imgMore.setOnClickListener(clickListener);
        holder.txtDate.setText("" + Utils.parseDate(bean.created_at));
        // The Chinese book name is used for every language; a book name B with chapter 3 and verse
        // 16 gives "B 3: 16".
        holder.txtTitle.setText(StringEscapeUtils.unescapeJava(bean.book_name_cn) + " " + bean.chapter + ": " + bean.verse);
        holder.txtDesc.setText("" + StringEscapeUtils.unescapeJava(bean.note));
    }

    @Override
    public int getItemCount() {
        return getMyNotesListBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgMore)
        ImageView imgMore;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isClear replaces the notes; otherwise they are appended.
     */
    public void addData(ArrayList<GetMyNotesListBean> list, boolean isClear) {
        if (getMyNotesListBeanArrayList == null || isClear) {
            getMyNotesListBeanArrayList = new ArrayList<>();
        }
        getMyNotesListBeanArrayList.addAll(list);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<GetMyNotesListBean> getData() {
        return getMyNotesListBeanArrayList;
    }
}
