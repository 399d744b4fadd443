/*
 * Lists church names from QrCodeResultBean entries in a RecyclerView, one txtChurch per row.
 * addData loads these results and also stores a list of MyBindingChurchBean entries in a field.
 * changeTextColor is a standalone helper that returns the given text with its first character in
 * red.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.MyBindingChurchBean;
import com.telnorio.churchplus.bean.QrCodeResultBean;

import java.util.ArrayList;
import java.util.List;

public class InputChurchAdapter extends RecyclerView.Adapter<InputChurchAdapter.ViewHolder> {
    /**
     * Null until addData, and onBindViewHolder and getItemCount read it directly.
     */
    ArrayList<QrCodeResultBean> qrCodeResultBeanArrayList;
    Context context;
    List<MyBindingChurchBean> myBindingChurchBeanArrayList;

    public InputChurchAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_church_input_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtChurch.setText(qrCodeResultBeanArrayList.get(position).ocname);
    }

    @Override
    public int getItemCount() {
        return qrCodeResultBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtChurch;

        public ViewHolder(View view) {
            super(view);
            // The holder finds its single view with findViewById rather than through ButterKnife.
            txtChurch=view.findViewById(R.id.txtChurch);
        }
    }

    public void addData(List<QrCodeResultBean> newItem,List<MyBindingChurchBean> myBindingChurchBeanArrayList1, boolean clear) {
        // The first call or clear=true starts a new results list. The bound-church list is
        // replaced by the given reference on every call, not copied or merged.
        if (qrCodeResultBeanArrayList == null || clear) {
            qrCodeResultBeanArrayList = new ArrayList<>();
        }
        qrCodeResultBeanArrayList.addAll(newItem);
        myBindingChurchBeanArrayList=myBindingChurchBeanArrayList1;
    }

    // Colors the first character red
    public SpannableString changeTextColor(String text) {
        SpannableString content = new SpannableString(text);
        // The span covers index 0 up to 1, so text needs at least one character. An empty string
        // makes setSpan throw, and a null text throws when the SpannableString is built.
        content.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }
}
