/*
 * Shows bookmarked verses from a list that addData fills, and each row gets the verse text plus
 * the English or Chinese book name and a chapter label. The choice between the two depends on the
 * app's language string. The list stays null until the first addData. The context is taken from
 * the parent in onCreateViewHolder, which always runs before a holder is bound.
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
import com.telnorio.churchplus.bean.MyBookmarkBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Bookmark list with book, chapter and verse text, formatted as in EditMyBibleBookmarkAdapter.
 */
public class MyBibleBookmarkAdapter extends RecyclerView.Adapter<MyBibleBookmarkAdapter.ViewHolder> {

    ArrayList<MyBookmarkBean> myBookmarkBeanArrayList = null;
    Context context = null;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_bible_bookmark_raw, parent, false);
        // Kept for onBindViewHolder, which needs resources for the language check and the labels,
        // because there is no constructor to pass a context in.
        this.context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyBookmarkBean bean = myBookmarkBeanArrayList.get(position);
        holder.txtDesc.setText(StringEscapeUtils.unescapeJava(bean.verse));
        // Language type "1" turns chapter 3 into "ch3"; any other value gives the num string, then
        // 3, then the ch string.
        if (context.getResources().getString(R.string.langauage_type).equals("1")) {
            holder.txtBook.setText(StringEscapeUtils.unescapeJava(bean.book_name_en));
            holder.txtChapter.setText("ch" + bean.chapter);
        } else {
            holder.txtBook.setText(StringEscapeUtils.unescapeJava(bean.book_name_cn));
            holder.txtChapter.setText(context.getString(R.string.num) + bean.chapter + context.getString(R.string.ch));
        }
    }

    @Override
    public int getItemCount() {
        return myBookmarkBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtBook)
        TextView txtBook;
        @BindView(R.id.txtChapter)
        TextView txtChapter;
        @BindView(R.id.txtDesc)
        TextView txtDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the three @BindView fields through
            // MyBibleBookmarkAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A first call, or isClear, starts a new list; otherwise the items are appended. The adapter
     * does not notify itself, so the caller must.
     */
    public void addData(ArrayList<MyBookmarkBean> myBookmarkBeanArrayList, boolean isClear) {
        if (this.myBookmarkBeanArrayList == null || isClear) {
            this.myBookmarkBeanArrayList = new ArrayList<>();
        }
        this.myBookmarkBeanArrayList.addAll(myBookmarkBeanArrayList);
    }

    public ArrayList<MyBookmarkBean> getData() {
        return this.myBookmarkBeanArrayList;
    }
}
