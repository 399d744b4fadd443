/*
 * Drives a set of menu buttons where each position takes its background from arrayListImage, its
 * label from the ImgTxt constant at the same index and an unread badge from arrayListUnread. Both
 * lists are static, so every instance of the adapter shares them, and addData and addUnreadCount
 * fill them. The row count follows arrayListImage, so arrayListUnread must hold at least as many
 * entries, and the image list can hold at most nine, the number of ImgTxt constants.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.application.MyApp;

import java.util.ArrayList;

public class ChurchMenuAdapter extends RecyclerView.Adapter<ChurchMenuAdapter.ViewHolder> {

    Context context;
    public static ArrayList<Integer> arrayListImage = new ArrayList<>();
    public static ArrayList<Integer> arrayListUnread = new ArrayList<>();

    public ChurchMenuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_church_menu_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.btn_main.setBackgroundResource(arrayListImage.get(position));
        // The label is looked up by ordinal: position 0 gets ONE and position 8 gets NIGHT, and a
        // tenth item would run past the end of values().
        holder.btn_main.setText(ImgTxt.values()[position].toString());
        // Badge rule: a count of 0 hides the badge, 1 to 99 shows the number (42 shows "42"), and
        // anything larger, such as 150, shows "99+".
        if(arrayListUnread.get(position) > 0) {
            holder.textViewNewPost.setVisibility(View.VISIBLE);
            if(arrayListUnread.get(position) > 99) {
                holder.textViewNewPost.setText("99+");
            } else {
                holder.textViewNewPost.setText(Integer.toString(arrayListUnread.get(position)));
            }
        } else {
            holder.textViewNewPost.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListImage.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_main;
        ImageView imgMain;
        Button btn_main;
        TextView textViewNewPost;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgMain = (ImageView) itemView.findViewById(R.id.imgMain);
            textViewNewPost = (TextView) itemView.findViewById(R.id.textViewNewPost);
            btn_main = (Button) itemView.findViewById(R.id.btn_main);
        }

    }

    enum ImgTxt {
        ONE(R.string.txt_1),
        TWO(R.string.txt_2),
        THREE(R.string.txt_3),
        FOUR(R.string.txt_4),
        FIVE(R.string.txt_5),
        SIX(R.string.txt_6),
        SEVEN(R.string.txt_7),
        EIGHT(R.string.txt_8),
        NIGHT(R.string.txt_9);

        private final int mResourceId;

        ImgTxt(int resourceId) {
            mResourceId = resourceId;
        }

        @Override
        public String toString() {
            // Resolves the string through the application context each time it is called, so the
            // label follows the app's current resources.
            return MyApp.context().getString(mResourceId);
        }
    }

    /**
     * Appends the given image ids, first starting a fresh list when isClear is true. Each call
     * also appends nine zero counts to the shared unread list, so each new slot starts with no
     * badge.
     */
    public void addData(ArrayList<Integer> arrayListImage, boolean isClear) {
        if (this.arrayListImage == null || isClear) {
            this.arrayListImage = new ArrayList<>();
        }
        this.arrayListImage.addAll(arrayListImage);
        for (int i = 0; i < 9; i++) {
            arrayListUnread.add(0);
        }

    }

    /**
     * Replaces the unread counts with a new list holding the given values, matched to the images
     * by position.
     */
    public void addUnreadCount(ArrayList<Integer> arrayListUnread) {
        this.arrayListUnread = new ArrayList<>();
        this.arrayListUnread.addAll(arrayListUnread);

    }
}
