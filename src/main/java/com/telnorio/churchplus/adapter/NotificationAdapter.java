package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.NotificationBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

//Its responsible for showing and adding items in RecyclerView list for notification screen.
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Null until addData; getItemCount and bind depend on it being set.
     */
    ArrayList<NotificationBean> arrayListNotification = null;
    Context context;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_notification_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String notificationText = StringEscapeUtils.unescapeJava(arrayListNotification.get(position).message);
        holder.txtNotification.setText(notificationText);

        //check notification for read or unread and set the UI for read or unread
        if (arrayListNotification.get(position).is_read.equals("0")) {
            holder.rlRaw.setBackgroundColor(context.getResources().getColor(R.color.notification_unread));
            holder.txtNotification.setTextColor(Color.BLACK);
        } else {
            holder.rlRaw.setBackgroundColor(context.getResources().getColor(R.color.notification_read));
            // Both branches set background and text colour, so recycled rows do not keep the
            // previous state.
            holder.txtNotification.setTextColor(context.getResources().getColor(R.color.darkGray));
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException before the first addData call.
        return arrayListNotification.size();
    }

    public void addData(ArrayList<NotificationBean> response, boolean isClear) {
        if (arrayListNotification == null || isClear) {
            arrayListNotification = new ArrayList<>();
        }
        arrayListNotification.addAll(response);
    }

    /**
     * Marks the item read in place; the row changes only once the caller notifies the adapter.
     */
    public void readNotifiction(int position) {
        NotificationBean bean = arrayListNotification.get(position);
        bean.is_read = "1";
        // bean is the same object already at that position, so this set leaves the list unchanged.
        arrayListNotification.set(position, bean);
    }

    public ArrayList<NotificationBean> getData() {
        return arrayListNotification;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtNotification)
        TextView txtNotification;
        /**
         * Holds the result of ButterKnife.bind; the code shown never calls unbind on it.
         */
        Unbinder unbinder;
        @BindView(R.id.rlRaw)
        RelativeLayout rlRaw;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
