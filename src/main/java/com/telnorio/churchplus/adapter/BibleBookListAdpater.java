package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.application.MyApp;
import com.telnorio.churchplus.bean.BibleBookListBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Lists Bible book names in the language picked by the current version preference and the device
 * locale.
 */
public class BibleBookListAdpater extends RecyclerView.Adapter<BibleBookListAdpater.ViewHolder> {

    /**
     * Null until the first addData call. Row count and binding read it directly.
     */
    ArrayList<BibleBookListBean> bibleBookListBeanArrayList = null;
    Context context;
    View.OnClickListener clickListener;

    public BibleBookListAdpater(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_spinner_raw, viewGroup, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        //setData
        if (Pref.getStringValue(context, Const.PREF_BIBLE_CURRENT_VERSION, "1").equals("1")) {
            // Version "1" is also the default when nothing is stored. The locale country must
            // equal the exact string "CN" to pick chinese_cn; any other country picks chinese.
            if (MyApp.context().getResources().getConfiguration().locale.getCountry().equals(Utils.LangType.CN.name())) {
                viewHolder.txtChapterTitle.setText(StringEscapeUtils.unescapeJava(bibleBookListBeanArrayList.get(position).chinese_cn));
            } else {
                viewHolder.txtChapterTitle.setText(StringEscapeUtils.unescapeJava(bibleBookListBeanArrayList.get(position).chinese));

            }
        } else {
            // Any version other than "1" shows the english field.
            viewHolder.txtChapterTitle.setText(StringEscapeUtils.unescapeJava(bibleBookListBeanArrayList.get(position).english));
        }

    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return bibleBookListBeanArrayList.size();
    }

    /**
     * With isFresh true the old list is replaced instead of appended to. The RecyclerView is not
     * notified here.
     */
    public void addData(ArrayList<BibleBookListBean> data, boolean isFresh) {
        //if the list should be cleared
        if (bibleBookListBeanArrayList == null || isFresh) {
            bibleBookListBeanArrayList = new ArrayList<>();
        }
        bibleBookListBeanArrayList.addAll(data);
    }

    /**
     * Returns the adapter's own list, so changes made to it change what the adapter shows.
     */
    public ArrayList<BibleBookListBean> getData() {
        return bibleBookListBeanArrayList;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtChapterTitle)
        TextView txtChapterTitle;
        Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills txtChapterTitle through the generated binding class.
            unbinder = ButterKnife.bind(this, itemView);

        }
    }

}
