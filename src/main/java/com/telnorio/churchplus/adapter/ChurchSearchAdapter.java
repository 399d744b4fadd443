/*
 * Lists church search results. addData accumulates SearchChurchDataBean entries, and each row
 * shows the church name, creation date and an activity line made of the colored module followed by
 * the title. getData hands back the same list the rows read from.
 */
package com.telnorio.churchplus.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SearchChurchDataBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class ChurchSearchAdapter extends RecyclerView.Adapter<ChurchSearchAdapter.ViewHolder> {

    /**
     * Null until the first addData call, and getItemCount reads its size, so data must be added
     * before the RecyclerView lays out.
     */
    ArrayList<SearchChurchDataBean> churchDataBeanArrayList = null;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_church_search_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // Only the module is wrapped in a font tag, but Html.fromHtml parses the whole string, so
        // markup inside module or title is also read as HTML. For module "Event" and title
        // "Prayer" the row reads [Event] Prayer, with Event colored.
        String text = "[<font color='#5582ae'>" + churchDataBeanArrayList.get(position).module + "</font>] " + churchDataBeanArrayList.get(position).title;
        viewHolder.txtActivity.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        // unescapeJava turns Java-style escape sequences stored in ocname into the characters they
        // stand for.
        viewHolder.txtChurchName.setText(StringEscapeUtils.unescapeJava(churchDataBeanArrayList.get(position).ocname));
        viewHolder.txtDate.setText(churchDataBeanArrayList.get(position).created_at);
    }

    @Override
    public int getItemCount() {
        return churchDataBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtChurchName)
        TextView txtChurchName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtActivity)
        TextView txtActivity;
        @BindView(R.id.txtSignup)
        TextView txtSignup;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void addData(ArrayList<SearchChurchDataBean> churchDataBeanArrayList, boolean isClear) {
        if (this.churchDataBeanArrayList == null || isClear) {
            this.churchDataBeanArrayList = new ArrayList<>();
        }
        this.churchDataBeanArrayList.addAll(churchDataBeanArrayList);
    }

    public ArrayList<SearchChurchDataBean> getData() {
        return this.churchDataBeanArrayList;
    }

}
