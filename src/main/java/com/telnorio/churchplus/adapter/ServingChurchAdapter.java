/*
 * Shows serving-church posts in a RecyclerView. Callers load or replace the backing list through
 * addData. RecyclerView then inflates rows in onCreateViewHolder and fills them per position in
 * onBindViewHolder: title and description are Java-unescaped, the date goes through
 * Utils.parseDate, and Picasso loads the image. The list starts as null, so addData must run
 * before the adapter's size is read.
 */
package com.telnorio.churchplus.adapter;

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
import com.telnorio.churchplus.bean.ServingChurchBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class ServingChurchAdapter extends RecyclerView.Adapter<ServingChurchAdapter.ViewHolder> {

    /**
     * getData hands out this same list rather than a copy, so edits made through it change what
     * the rows show.
     */
    ArrayList<ServingChurchBean> servingChurchBeanArrayList = null;

    @Override
    public ServingChurchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_service_church_raw, parent, false);
        return new ServingChurchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServingChurchAdapter.ViewHolder holder, int position) {
        // unescapeJava turns escape sequences stored as plain text back into characters. For
        // example, a stored "Line\nTwo" shows on two lines.
        holder.txtChurchTitle.setText(""+ StringEscapeUtils.unescapeJava(servingChurchBeanArrayList.get(position).title));
        holder.txtDate.setText(""+Utils.parseDate(servingChurchBeanArrayList.get(position).created_at));
        holder.txtDesc.setText(""+ StringEscapeUtils.unescapeJava(servingChurchBeanArrayList.get(position).description));
        // Concatenating with "" turns the count into text whatever its type, so a null count shows
        // as "null".
        holder.txtCommentCount.setText(""+servingChurchBeanArrayList.get(position).total_comments);

        Utils.print("IMAGE URL : ");
        // The placeholder shows until the download ends. Picasso drops any earlier request still
        // pending on this recycled view.
        Picasso.get().load(servingChurchBeanArrayList.get(position).image)
                .placeholder(R.drawable.ic_placeholder)
                .into(holder.imgChurch);
    }

    @Override
    public int getItemCount() {
        return servingChurchBeanArrayList.size();
    }

    public void addData(ArrayList<ServingChurchBean> arrayList, boolean isClear){
        // Passing isClear as true starts a fresh list before appending, so one call both resets
        // and loads. Nothing here notifies RecyclerView, so the caller must do that.
        if(servingChurchBeanArrayList == null || isClear){
            servingChurchBeanArrayList = new ArrayList<>();
        }
        servingChurchBeanArrayList.addAll(arrayList);
    }

    public ArrayList<ServingChurchBean> getData(){
        return servingChurchBeanArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgChurch)
        ImageView imgChurch;
        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;
        @BindView(R.id.lblComment)
        TextView lblComment;
        @BindView(R.id.llComment)
        LinearLayout llComment;

        Unbinder unbinder;


        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
