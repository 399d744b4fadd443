/*
 * Shows Bible search hits in a RecyclerView, one row per SearchBibleBookBean. The caller fills the
 * list with addData and sets the term with getWord before rows are bound. onBindViewHolder builds
 * each row's title and marks the term in red inside the verse text. When the langauage_type string
 * resource equals "2", tapping a row broadcasts its book and chapter locally, saves the book name
 * in preferences and backs out of the hosting Activity.
 */
package com.telnorio.churchplus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SearchBibleBookBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class BibleSearchAdapter extends RecyclerView.Adapter<BibleSearchAdapter.ViewHolder>{
    public Context context;
    public ArrayList<SearchBibleBookBean> searchBibleBookBeanArrayList = null;
    /**
     * Set by getWord; onBindViewHolder reads it for every row, so it has to be set before binding.
     */
    public String etSearchword;


    public BibleSearchAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public BibleSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_bible_search_raw, parent, false);
        return new BibleSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BibleSearchAdapter.ViewHolder holder, int position) {
        String data =  StringEscapeUtils.unescapeJava(searchBibleBookBeanArrayList.get(position).data);
        // Wrapping the term in a font tag lets Html.fromHtml below draw it in red.
        String search = "<font color='red'>"+etSearchword+"</font>";

        // Only this branch attaches a click listener; in the other branch rows show the unescaped
        // title and nothing happens on tap.
        if (context.getResources().getString(R.string.langauage_type).equals("2")){
            if (context != null){
                String chapter = searchBibleBookBeanArrayList.get(position).chapter;
                String verse = searchBibleBookBeanArrayList.get(position).verse;
                String bookname = searchBibleBookBeanArrayList.get(position).book;
                String booknames = searchBibleBookBeanArrayList.get(position).title;

                // The title joins the book name with localized strings: book B, chapter 3 and
                // verse 16 give B, a space, the num string, 3, the chapter string, a space, 16 and
                // the section string.
                holder.txtTitle.setText(bookname + " " + context.getString(R.string.num) + chapter + context.getString(R.string.chapter) +" " + verse  + context.getString(R.string.section));

                // The lambda captures this row's values, so each bind gives a recycled holder a
                // fresh listener with the new row's data.
                holder.rl_bible_search.setOnClickListener(view -> {

                    // Only the first space-separated word of the title is sent as book: a title of
                    // "A B" sends "A", and a title without spaces is sent whole.
                    String[] bookn = booknames.split(" ");

                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    // Receivers registered with LocalBroadcastManager for ACTION_BIBLE get
                    // bookName, chapter and book as string extras.
                    intent.setAction("ACTION_BIBLE");
                    extras.putString("bookName", bookname);
                    extras.putString("chapter", chapter);
                    extras.putString("book", bookn[0]);
                    intent.putExtras(extras);
                    Pref.setStringValue(context,Const.PREF_BOOK_NAME_CHINESE, bookname);
                    // After the broadcast the context is cast to Activity and backed out of, so on
                    // this path the adapter needs an Activity context.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    ((Activity) context).onBackPressed();
                });
            }
        }else{
            holder.txtTitle.setText(StringEscapeUtils.unescapeJava(searchBibleBookBeanArrayList.get(position).title));
        }

        // Highlight the search word literally in the verse text
        holder.txtDesc.setText(Html.fromHtml(data.replace(etSearchword,search)));
    }

    @Override
    public int getItemCount() {
        return searchBibleBookBeanArrayList.size();
    }

    /**
     * Replaces the list when none exists or isClear is true, otherwise appends listData to it.
     */
    public void addData(ArrayList<SearchBibleBookBean> listData, boolean isClear){
        if (searchBibleBookBeanArrayList == null || isClear){
            searchBibleBookBeanArrayList = new ArrayList<>();
        }
        searchBibleBookBeanArrayList.addAll(listData);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtDesc)
        TextView txtDesc;

        @BindView(R.id.txtProduces)
        TextView txtProduces;

        @BindView(R.id.rl_bible_search)
        RelativeLayout rl_bible_search;


        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }

    public void getWord(String word){
        etSearchword = word;
    }



}
