/*
 * Backs a Spinner of Bible books from a list passed in at construction; each row is inflated fresh
 * from the given layout, without reusing convertView, and shows the book's unescaped Chinese name.
 * The closed spinner and its drop-down rows go through one builder, but only the closed spinner's
 * view is kept for setData.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.BibleBookListBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Spinner adapter showing each book's Chinese name. It keeps a reference to the most recently
 * created selected-item title view so setData can overwrite that view.
 */
public class SpinnerBibleChapterAdapter extends BaseAdapter {

    /**
     * Not copied: the adapter reads the caller's list, and getData returns that same list.
     */
    ArrayList<BibleBookListBean> bibleBookListBeanArrayList;
    TextView txtChapterTitle = null;
    private final LayoutInflater mInflater;
    int resource;


    public SpinnerBibleChapterAdapter(Context context, @LayoutRes int resource, ArrayList<BibleBookListBean> bibleBookListBeanArrayList){
        this.resource=resource;
        mInflater = LayoutInflater.from(context);
        this.bibleBookListBeanArrayList=bibleBookListBeanArrayList;
    }
    @Override
    public int getCount() {
        return bibleBookListBeanArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return bibleBookListBeanArrayList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The builder overwrites txtChapterTitle, so saving and restoring it keeps setData aimed
        // at the closed spinner's view instead of the last drop-down row.
        TextView shownTitle = txtChapterTitle;
        View view = createItemView(position, convertView, parent);
        txtChapterTitle = shownTitle;
        return view;
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        final View view = mInflater.inflate(resource, parent, false);
        txtChapterTitle = (TextView) view.findViewById(R.id.txtChapterTitle);
        // The empty-string prefix turns a null unescape result into the text null rather than
        // passing null to setText.
        txtChapterTitle.setText(""+ StringEscapeUtils.unescapeJava(bibleBookListBeanArrayList.get(position).chinese));
        return view;
    }
    /**
     * Only changes the last view made by getView. Nothing happens if no view has been
     * created yet.
     */
    public void setData(String bookTitle,String chapter){
        if(txtChapterTitle!=null) {
            // For example bookTitle Genesis and chapter 3 give the text Genesis  Ch.3, with two
            // spaces, drawn in white.
            txtChapterTitle.setTextColor(Color.parseColor("#ffffff"));
            txtChapterTitle.setText(bookTitle+"  Ch."+chapter);
        }
    }
    public ArrayList<BibleBookListBean> getData(){
        return  bibleBookListBeanArrayList;
    }
}
