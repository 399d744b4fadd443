/*
 * Lists church prayer events, one inflated row per PreyChurchEventBean, with the rows filled
 * through addData and read back by getData. On each bind the row's text, image and prayer button
 * are set from the bean at that position. The prayer button and the church image share the
 * constructor's listener and carry the row index as their tag. The button's label and background
 * come from two status strings on the bean.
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
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.PreyChurchEventBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class PreyForChurchAdapter extends RecyclerView.Adapter<com.telnorio.churchplus.adapter.PreyForChurchAdapter.ViewHolder> {

    View.OnClickListener clickListener;
    Context context;
    /**
     * Null until addData first runs; getItemCount reads it without a check, so data must be added
     * before the list is displayed.
     */
    ArrayList<PreyChurchEventBean> preyChurchEventBeanArrayList = null;


    public PreyForChurchAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public PreyForChurchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_prey_for_church_raw, parent, false);
        return new PreyForChurchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreyForChurchAdapter.ViewHolder holder, final int position) {
        // The position tag lets the shared listener tell which event's button or image was tapped.
        holder.txtPreying.setTag(position);
        holder.txtPreying.setOnClickListener(clickListener);
        holder.imgChurch.setTag(position);
        holder.imgChurch.setOnClickListener(clickListener);
        holder.txtChurchTitle.setText("" + StringEscapeUtils.unescapeJava(preyChurchEventBeanArrayList.get(position).title));
        holder.txtDate.setText("" + Utils.parseDate(preyChurchEventBeanArrayList.get(position).created_at));
        holder.txtDesc.setText("" + StringEscapeUtils.unescapeJava(preyChurchEventBeanArrayList.get(position).description));

        // image must be non-null; an empty string means there is no picture.
        if (preyChurchEventBeanArrayList.get(position).image.length() != 0) {
            Picasso.get().load(preyChurchEventBeanArrayList.get(position).image).placeholder(R.drawable.ic_placeholder).into(holder.imgChurch);
        } else {
            // Cancelling first stops a load started for this recycled view's earlier row from
            // finishing later and replacing the placeholder.
            Picasso.get().cancelRequest(holder.imgChurch);
            holder.imgChurch.setImageResource(R.drawable.ic_placeholder);
        }
        // Only the exact string "1" counts as an open event; any other status, such as "0", shows
        // the gray end label. For an open event, is_prayed "1" gives the blue already-prayed label
        // and anything else the orange pray label.
        if (preyChurchEventBeanArrayList.get(position).event_status.equals("1")) {
            if (preyChurchEventBeanArrayList.get(position).is_prayed.equals("1")) {
                holder.txtPreying.setText(R.string.already_pray_for_it);
                holder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_blue));

            } else {
                holder.txtPreying.setText(R.string.preying);
                holder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_orange));

            }
        } else {
            holder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_gray));
            holder.txtPreying.setText(R.string.end);
        }
    }

    @Override
    public int getItemCount() {
        return preyChurchEventBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;

        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgChurch)
        ImageView imgChurch;
        @BindView(R.id.txtPreying)
        TextView txtPreying;


        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * isEmpty true, or no list yet, starts a new list; otherwise the items are appended. data must
     * not be null, and the caller must notify the adapter afterwards.
     */
    public void addData(ArrayList<PreyChurchEventBean> data, boolean isEmpty) {
        if (preyChurchEventBeanArrayList == null || isEmpty) {
            preyChurchEventBeanArrayList = new ArrayList<>();
        }
        preyChurchEventBeanArrayList.addAll(data);
    }

    public ArrayList<PreyChurchEventBean> getData() {
        // Returns the live list, so changes made through it change what the rows show.
        return preyChurchEventBeanArrayList;
    }
}
