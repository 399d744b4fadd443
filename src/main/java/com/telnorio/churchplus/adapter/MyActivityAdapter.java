/*
 * Shows activity cards from a list that addData fills or replaces, and onBindViewHolder turns each
 * GetMyActivityBean into a title, date, description and a Picasso image. The list is null until
 * the first addData, so addData must run before the RecyclerView asks for items. The adapter never
 * notifies itself, so the caller must call a notify method after addData.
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

import com.squareup.picasso.Picasso;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.GetMyActivityBean;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Cards for the activities the user registered for; taps are caught by MyActivity's touch
 * listener, not here.
 */
public class MyActivityAdapter extends RecyclerView.Adapter<MyActivityAdapter.ViewHolder> {
    View.OnClickListener clickListener;
    Context context;
    ArrayList<GetMyActivityBean> getMyActivityBeanArrayList;

    public MyActivityAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_activity_raw, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        GetMyActivityBean bean = getMyActivityBeanArrayList.get(i);
        // unescapeJava turns escape sequences in the server text into real characters, so a
        // literal backslash followed by n becomes a line break.
        viewHolder.txtTitle.setText("" + StringEscapeUtils.unescapeJava(bean.title));
        viewHolder.txtDate.setText("" + Utils.parseDate(bean.created_at));
        viewHolder.txtDesc.setText("" + StringEscapeUtils.unescapeJava(bean.description));
        // An empty image name shows the placeholder instead of a load.
        if (!bean.image.isEmpty()) {
            Picasso.get().load(bean.image).placeholder(R.drawable.ic_placeholder).into(viewHolder.imgActivity);
        } else {
            // Cancel first: a recycled holder may still have a load running for an earlier row,
            // and that load would later replace the placeholder with the wrong picture.
            Picasso.get().cancelRequest(viewHolder.imgActivity);
            viewHolder.imgActivity.setImageResource(R.drawable.ic_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return getMyActivityBeanArrayList.size();
    }

    public void addData(ArrayList<GetMyActivityBean> getMyActivityBeanArrayList, boolean toRefresh) {
        // A first call, or toRefresh, starts a new list; otherwise the page is appended. With 10
        // items, addData(5 items, false) gives 15 and addData(5 items, true) gives 5.
        if (this.getMyActivityBeanArrayList == null || toRefresh) {
            this.getMyActivityBeanArrayList = new ArrayList<>();
        }
        this.getMyActivityBeanArrayList.addAll(getMyActivityBeanArrayList);
    }

    /**
     * Returns the live list, so changes made through it change what the adapter shows.
     */
    public ArrayList<GetMyActivityBean> getData() {
        return getMyActivityBeanArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtDate, txtDesc;
        ImageView imgActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtDesc = itemView.findViewById(R.id.txtDesc);
            imgActivity = itemView.findViewById(R.id.imgActivity);
        }
    }
}
