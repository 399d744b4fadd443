/*
 * Feeds a RecyclerView with church prayer-request rows. Each row shows the unescaped title and
 * description, a parsed date, an image loaded through Picasso, and a prayer button whose text and
 * background follow the event status and prayed flag. The image and the button carry the row
 * position as a tag and share one click listener supplied by the caller, so that listener can read
 * the tag to tell rows apart. The list stays null until addData is first called, so that call has
 * to come before the adapter is counted or bound.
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
import com.telnorio.churchplus.bean.SpiritualPreyEventChurchBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class SpiritualPreyForChurchAdapter extends RecyclerView.Adapter<SpiritualPreyForChurchAdapter.ViewHolder> {
    Context context;
    ArrayList<SpiritualPreyEventChurchBean> spiritualPreyEventChurchBeanArrayList;
    /**
     * Shared by every row's image and button; the view's tag holds the position of the row that
     * fired it.
     */
    View.OnClickListener onClickListener;

    public SpiritualPreyForChurchAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_prey_for_church_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Tags are set again on each bind because holders are recycled; a stale tag would send the
        // click to the row the holder showed before.
        holder.txtPreying.setTag(position);
        holder.txtPreying.setOnClickListener(onClickListener);
        holder.imgChurch.setTag(position);
        holder.imgChurch.setOnClickListener(onClickListener);
        // Prefixing an empty string means a null result from unescapeJava reaches setText as the
        // text "null" rather than as null.
        holder.txtChurchTitle.setText(""+ StringEscapeUtils.unescapeJava(spiritualPreyEventChurchBeanArrayList.get(position).title));
        holder.txtDate.setText(""+ Utils.parseDate(spiritualPreyEventChurchBeanArrayList.get(position).created_at));
        holder.txtDesc.setText(""+ StringEscapeUtils.unescapeJava(spiritualPreyEventChurchBeanArrayList.get(position).description));
        // A null image throws here, and an empty one skips loading and shows the placeholder
        // instead.
        if (spiritualPreyEventChurchBeanArrayList.get(position).image.length() != 0) {
            Picasso.get().load(spiritualPreyEventChurchBeanArrayList.get(position).image).placeholder(R.drawable.ic_placeholder).into(holder.imgChurch);
        } else {
            Picasso.get().cancelRequest(holder.imgChurch);
            holder.imgChurch.setImageResource(R.drawable.ic_placeholder);
        }
        // Only event_status "1" lets the button reflect is_prayed: "1" there gives the blue
        // already-prayed label, anything else the orange prayer label, and any other status gives
        // the gray end label. Both fields are compared with equals called on them, so a null one
        // throws.
        if (spiritualPreyEventChurchBeanArrayList.get(position).event_status.equals("1")) {
            if (spiritualPreyEventChurchBeanArrayList.get(position).is_prayed.equals("1")) {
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
        return spiritualPreyEventChurchBeanArrayList.size();
    }

    /**
     * A refresh, or the first call, replaces the list before adding, so earlier pages are dropped;
     * otherwise beans are appended. No notify method is called here, so the caller has to do that.
     */
    public void addData(ArrayList<SpiritualPreyEventChurchBean> arrayList, boolean isRefresh) {
        if (this.spiritualPreyEventChurchBeanArrayList == null || isRefresh) {
            this.spiritualPreyEventChurchBeanArrayList = new ArrayList<SpiritualPreyEventChurchBean>();
        }
        this.spiritualPreyEventChurchBeanArrayList.addAll(arrayList);
    }

    /**
     * Hands back the adapter's own list, so changes made through it are seen by the next bind and
     * count.
     */
    public ArrayList<SpiritualPreyEventChurchBean> getData() {
        return spiritualPreyEventChurchBeanArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtPreying)
        TextView txtPreying;
        @BindView(R.id.imgChurch)
        ImageView imgChurch;
        Unbinder unbinder;

        /**
         * ButterKnife.bind fills the annotated view fields from itemView before any bind can use
         * them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
