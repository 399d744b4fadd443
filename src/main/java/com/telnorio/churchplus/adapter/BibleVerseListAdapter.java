/*
 * Shows the verses of a chapter in a RecyclerView, one row per BibleVerseBean added through
 * addData. Each bind composes the verse text with any comparison lines and applies the user's text
 * size and color from Pref. Entries marked as user verses get an edit icon. The row background
 * comes from the selection flag or, failing that, the entry's own color.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.BibleVerseBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;

import java.util.ArrayList;

public class BibleVerseListAdapter extends RecyclerView.Adapter<BibleVerseListAdapter.ViewHolder> {
    Context context;
    /**
     * Null until addData runs; getItemCount and binding read it without a check.
     */
    ArrayList<BibleVerseBean> bibleVerseBeanArrayList = null;

    public BibleVerseListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BibleVerseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_bible_verse_raw, parent, false);
        return new BibleVerseListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BibleVerseListAdapter.ViewHolder holder, int position) {
        // Verse "3" with data D and comparison entries X and Y gives the text "3. D\nX\nY".
        if (bibleVerseBeanArrayList.get(position).arrayListCompareData.size() > 0) {
            // Each comparison entry is shown on its own line under the verse.
            String text = bibleVerseBeanArrayList.get(position).verse + ". " + bibleVerseBeanArrayList.get(position).data;
            for (int i = 0; i < bibleVerseBeanArrayList.get(position).arrayListCompareData.size(); i++) {
                text += "\n" + bibleVerseBeanArrayList.get(position).arrayListCompareData.get(i).compareData;
            }
            holder.txtBibleBook.setText(text);
        } else {
            holder.txtBibleBook.setText(bibleVerseBeanArrayList.get(position).verse + ". " + bibleVerseBeanArrayList.get(position).data);
        }

        // Zero, the default when nothing is stored, keeps the layout's own text size; any other
        // value is applied in sp.
        if (Pref.getIntValue(context, Const.PREF_BIBLE_TEXT_SIZE, 0) != 0) {
            holder.txtBibleBook.setTextSize(TypedValue.COMPLEX_UNIT_SP, Pref.getIntValue(context, Const.PREF_BIBLE_TEXT_SIZE, 0));
        }

        // An empty stored color keeps the layout's color; otherwise the string goes through
        // Color.parseColor, which throws IllegalArgumentException on a format it can't read.
        if (!Pref.getStringValue(context, Const.PREF_BIBLE_TEXT_COLOR, "").isEmpty()) {
            holder.txtBibleBook.setTextColor(Color.parseColor(Pref.getStringValue(context, Const.PREF_BIBLE_TEXT_COLOR, "")));
        }

        // is_user_verse is parsed as an integer, so it must hold digits; a value above zero shows
        // the edit icon, and otherwise INVISIBLE hides the icon but keeps its space in the layout.
        if (Integer.parseInt(bibleVerseBeanArrayList.get(position).is_user_verse) > 0) {
            holder.imgEdit.setVisibility(View.VISIBLE);
        } else {
            holder.imgEdit.setVisibility(View.INVISIBLE);
        }

        // Selection wins over any stored color: selected rows are gray, and unselected rows with
        // an empty color are white.
        if (bibleVerseBeanArrayList.get(position).isSelected) {
            holder.llRaw.setBackgroundColor(context.getResources().getColor(R.color.gray));
        } else {
            if (bibleVerseBeanArrayList.get(position).color.isEmpty()) {
                holder.llRaw.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                // A color without "#" gets one prefixed, so "ff0000" becomes "#ff0000"; a value
                // already containing "#" is parsed as stored.
                if (bibleVerseBeanArrayList.get(position).color.contains("#")) {
                    holder.llRaw.setBackgroundColor(Color.parseColor(bibleVerseBeanArrayList.get(position).color));
                } else {
                    holder.llRaw.setBackgroundColor(Color.parseColor("#" + bibleVerseBeanArrayList.get(position).color));
                }
            }
        }
    }

    public ArrayList<BibleVerseBean> getData() {
        return bibleVerseBeanArrayList;
    }

    @Override
    public int getItemCount() {
        return bibleVerseBeanArrayList.size();
    }

    public void addData(ArrayList<BibleVerseBean> listData, boolean isClear) {
        // The list is replaced when it is null or isClear is true, and appended to otherwise.
        if (bibleVerseBeanArrayList == null || isClear) {
            bibleVerseBeanArrayList = new ArrayList<>();
        }
        bibleVerseBeanArrayList.addAll(listData);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.txtBibleBook)
        TextView txtBibleBook;

        @BindView(R.id.imgEdit)
        ImageView imgEdit;

        @BindView(R.id.llRaw)
        LinearLayout llRaw;

        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
