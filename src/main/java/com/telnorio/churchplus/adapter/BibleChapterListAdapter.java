/*
 * Feeds a RecyclerView with one clickable text row per chapter entry. Callers fill the list
 * through addData, the RecyclerView inflates rows in onCreateViewHolder and fills them in
 * onBindViewHolder, and every row shares the click listener given to the constructor, which can
 * tell rows apart by the position stored as the view's tag.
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
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.BibleChapterBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class BibleChapterListAdapter extends RecyclerView.Adapter<BibleChapterListAdapter.ViewHolder> {
    Context context;
    View.OnClickListener onClickListener;
    /**
     * Starts null; addData must run before the RecyclerView asks for getItemCount or binds a row.
     */
    ArrayList<BibleChapterBean> bibleChapterBeanArrayList = null;


    public BibleChapterListAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public BibleChapterListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_bible_book_raw, parent, false);
        return new BibleChapterListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BibleChapterListAdapter.ViewHolder holder, int position) {
        // The tag is reset on every bind, so a recycled view carries its current position for the
        // shared listener.
        holder.txtBibleBook.setTag(position);
        holder.txtBibleBook.setOnClickListener(onClickListener);

        // unescapeJava turns backslash escape sequences in the stored chapter text, such as \n,
        // into the characters they stand for.
        holder.txtBibleBook.setText(""+ StringEscapeUtils.unescapeJava(bibleChapterBeanArrayList.get(position).chapter));
    }

    public ArrayList<BibleChapterBean> getData(){
        return bibleChapterBeanArrayList;
    }
    @Override
    public int getItemCount() {
        return bibleChapterBeanArrayList.size();
    }

    public void addData(ArrayList<BibleChapterBean> listData, boolean isClear){
        // A new list replaces the old one when none exists yet or isClear is true; otherwise
        // listData is appended, so 10 rows plus 5 gives 15.
        if (bibleChapterBeanArrayList == null || isClear){
            bibleChapterBeanArrayList = new ArrayList<>();
        }
        bibleChapterBeanArrayList.addAll(listData);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.txtBibleBook)
        TextView txtBibleBook;
        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
