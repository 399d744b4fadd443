/*
 * Shows colour swatches for the font-colour setting in a RecyclerView and marks the selected
 * entry. Callers load ColorBean entries through addData and get the same list back from getData.
 * Each row paints its swatch from the entry's colour code and shows the selection view only when
 * isSelected is true.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.ColorBean;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

public class SettingFontColorAdapter extends RecyclerView.Adapter<SettingFontColorAdapter.ViewHolder> {

    ArrayList<ColorBean> arrayListColor = null;
    Context context;

    public SettingFontColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_font_color_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Utils.print("COLOR :: "+arrayListColor.get(position).colorCode);
            // Both branches set visibility, so a recycled row never keeps another entry's
            // selection mark.
            if(arrayListColor.get(position).isSelected){
            holder.txtBackground.setVisibility(View.VISIBLE);
        }else{
            holder.txtBackground.setVisibility(View.GONE);
        }

        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", so "#FF0000" paints
        // the swatch red. An unrecognised code throws IllegalArgumentException during binding.
        holder.txtColor.setBackgroundColor(Color.parseColor(arrayListColor.get(position).colorCode));
    }

    @Override
    public int getItemCount() {
        return arrayListColor.size();
    }

    public ArrayList<ColorBean> getData(){
        return arrayListColor;
    }

    public void addData(ArrayList<ColorBean> arrayList, boolean isClear){

        // isClear true replaces the list; otherwise entries are appended to the existing one.
        // Callers must notify RecyclerView themselves.
        if(arrayListColor==null || isClear) {
            arrayListColor = new ArrayList<>();
        }

        arrayListColor.addAll(arrayList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtColor, txtBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            txtBackground = itemView.findViewById(R.id.txtBackground);
            txtColor = itemView.findViewById(R.id.txtColor);
        }
    }
}
