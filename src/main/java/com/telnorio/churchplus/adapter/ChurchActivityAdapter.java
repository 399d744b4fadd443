/*
 * Binds ChurchActivityBean entries to cards. Title and description are unescaped from Java-style
 * escapes, the post date goes through Utils.parseDate, and the image loads through Picasso. An
 * overlay marks activities whose time has already passed.
 */
package com.telnorio.churchplus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.ChurchActivityBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Cards for church activities; churchActivityBeanArrayList stays null until addData is called, and
 * the adapter shows no items until then.
 */
public class ChurchActivityAdapter extends RecyclerView.Adapter<ChurchActivityAdapter.ViewHolder> {
    ArrayList<ChurchActivityBean> churchActivityBeanArrayList;
    private ArrayList<ChurchActivityBean> ChurchActivityBean;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_church_activity_raw, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // unescapeJava turns escape sequences stored in the text, such as \n, into the real
        // characters before display.
        viewHolder.txtChurchTitle.setText("" + StringEscapeUtils.unescapeJava(churchActivityBeanArrayList.get(i).title));
        viewHolder.txtDate.setText("" + Utils.parseDate(churchActivityBeanArrayList.get(i).postCreatedDate));
        viewHolder.txtDesc.setText("" + StringEscapeUtils.unescapeJava(churchActivityBeanArrayList.get(i).Description));
        Utils.print("IMAGE URL : " + churchActivityBeanArrayList.get(i).image);
        // Picasso shows the placeholder until the image arrives and replaces any earlier request
        // aimed at this recycled ImageView.
        Picasso.get().load(churchActivityBeanArrayList.get(i).image).placeholder(R.drawable.ic_placeholder).into(viewHolder.imgChurch);
        // The "HH" pattern is 24-hour, so times are read as 0–23 and afternoon values parse
        // as typed.
        Date dttm = Utils.convertStringToDate(churchActivityBeanArrayList.get(i).activityTime,"yyyy-MM-dd HH:mm:ss");
        // Both branches set the visibility because holders are recycled; without the else, a card
        // reused from a past activity would keep its overlay.
        if(new Date().after(dttm)){
            viewHolder.rlActivityOver.setVisibility(View.VISIBLE);
        }else{
            viewHolder.rlActivityOver.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return churchActivityBeanArrayList == null ? 0 : churchActivityBeanArrayList.size();
    }

    /**
     * A first call or toRefresh starts a new list, and later calls append. Nothing is notified
     * here, so the caller must tell the RecyclerView.
     */
    public void addData(ArrayList<ChurchActivityBean> data, boolean toRefresh) {
        if (ChurchActivityAdapter.this.churchActivityBeanArrayList == null || toRefresh) {
            ChurchActivityAdapter.this.churchActivityBeanArrayList = new ArrayList<>();
        }
        ChurchActivityAdapter.this.churchActivityBeanArrayList.addAll(data);
    }

    public ArrayList<ChurchActivityBean> getData() {
        return churchActivityBeanArrayList;
    }

    /**
     * Looks each view up once per inflated row, so binding does no findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtChurchTitle, txtDate, txtDesc;
        ImageView imgChurch;
        RelativeLayout rlActivityOver;
        public ViewHolder(View itemView) {
            super(itemView);
            txtChurchTitle = itemView.findViewById(R.id.txtChurchTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDesc = itemView.findViewById(R.id.txtDesc);
            imgChurch = itemView.findViewById(R.id.imgChurch);
            rlActivityOver = itemView.findViewById(R.id.rlActivityOver);
        }

    }
}
