/*
 * Lists Bible bookmarks for editing. Each row shows a check state, the verse text, and a book name
 * and chapter label whose language depends on the langauage_type string resource. The context used
 * for those resources is taken from the parent in onCreateViewHolder and read in onBindViewHolder,
 * which RecyclerView calls only on a holder it has already created. addData fills or resets the
 * list and getData returns it.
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
import com.telnorio.churchplus.bean.MyBookmarkBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class EditMyBibleBookmarkAdapter extends RecyclerView.Adapter<EditMyBibleBookmarkAdapter.ViewHolder> {

    ArrayList<MyBookmarkBean> myBookmarkBeanArrayList = null;
    Context context = null;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_edit_my_bible_bookmark_raw, parent, false);
        this.context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditMyBibleBookmarkAdapter.ViewHolder holder, int position) {

        if(myBookmarkBeanArrayList.get(position).isSelected) {
            holder.imgCheck.setImageResource(R.drawable.ic_check);
        } else {
            holder.imgCheck.setImageResource(R.drawable.ic_uncheck);
        }
        // The verse is unescaped the same way as the names, so stored escape sequences show as
        // characters.
        holder.txtDesc.setText(StringEscapeUtils.unescapeJava(myBookmarkBeanArrayList.get(position).verse));
        // The resource value "1" selects English book names and a ch prefix, so chapter 3 shows as
        // ch3. Any other value uses book_name_cn and places the chapter between the num and ch
        // strings.
        if(context.getResources().getString(R.string.langauage_type).equals("1")) {
            holder.txtBook.setText(StringEscapeUtils.unescapeJava(myBookmarkBeanArrayList.get(position).book_name_en));
            holder.txtChapter.setText("ch" + StringEscapeUtils.unescapeJava(myBookmarkBeanArrayList.get(position).chapter));
        } else {
            holder.txtBook.setText(StringEscapeUtils.unescapeJava(myBookmarkBeanArrayList.get(position).book_name_cn));
            holder.txtChapter.setText(context.getString(R.string.num) + StringEscapeUtils.unescapeJava(myBookmarkBeanArrayList.get(position).chapter) + context.getString(R.string.ch));
        }
    }

    @Override
    public int getItemCount() {
        return myBookmarkBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgCheck)
        ImageView imgCheck;
        @BindView(R.id.txtBook)
        TextView txtBook;
        @BindView(R.id.txtChapter)
        TextView txtChapter;
        @BindView(R.id.imgArrow)
        ImageView imgArrow;
        @BindView(R.id.txtDesc)
        TextView txtDesc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * When isClear is true the list is replaced; when false the new entries are appended after the
     * ones already held.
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
