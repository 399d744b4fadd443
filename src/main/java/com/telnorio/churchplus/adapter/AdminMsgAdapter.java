/*
 * Lists admin message titles from the AdminMsgBean set by addData, reading each row straight from
 * that bean's data list. Messages with isRead equal to 1 get a gray background, and others get the
 * row's original one. A tap casts the context to BaseFragmentActivity and asks it to show that
 * message's detail fragment.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.base.BaseFragmentActivity;
import com.telnorio.churchplus.bean.AdminMsgBean;
import com.telnorio.churchplus.ui.fragment.AdminMsgDetailFragment;

public class AdminMsgAdapter extends RecyclerView.Adapter<AdminMsgAdapter.ViewHolder> {
    Context context;
    Fragment fragment;
    AdminMsgBean adminMsgBean;

    public AdminMsgAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_admin_msg, viewGroup, false);
        return new AdminMsgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdminMsgAdapter.ViewHolder viewHolder, int position) {
        viewHolder.txt_item.setText(adminMsgBean.getData().get(position).getTitle());
        viewHolder.cl_item.setOnClickListener(v -> ((BaseFragmentActivity) context).replaceHide(AdminMsgDetailFragment.newInstance(adminMsgBean.getData().get(position)), true));
        // Rows are recycled, so both branches set a background; without the else, a reused row
        // could keep the gray of an earlier read message.
        if (adminMsgBean.getData().get(position).getIsRead() != null &&
                adminMsgBean.getData().get(position).getIsRead() == 1)
            viewHolder.cl_item.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.gray)));
        else
            viewHolder.cl_item.setBackground(viewHolder.defaultBackground);
    }


    @Override
    public int getItemCount() {
        // There are zero rows until addData supplies a bean, which keeps onBindViewHolder from
        // reading a null bean.
        if (adminMsgBean != null)
            return adminMsgBean.getData().size();
        else
            return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_item;
        ConstraintLayout cl_item;
        Drawable defaultBackground;

        public ViewHolder(View view) {
            super(view);
            txt_item = view.findViewById(R.id.txt_item);
            cl_item = view.findViewById(R.id.cl_item);
            // Taken once at creation, before any gray is set, so it holds the layout's own
            // background.
            defaultBackground = cl_item.getBackground();
        }
    }

    /**
     * Only swaps the reference; nothing here tells the RecyclerView to redraw.
     */
    public void addData(AdminMsgBean adminMsgBean) {
        this.adminMsgBean = adminMsgBean;
    }
}
