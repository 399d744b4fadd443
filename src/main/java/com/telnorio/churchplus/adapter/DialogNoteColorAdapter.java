/*
 * Shows a palette of round color swatches from ColorBean entries. Each TextView's background is
 * filled with an oval in the entry's colorCode, and rows with an empty colorName get an X mark
 * unless they are among the last seven entries. addData builds the list and getData returns that
 * same list.
 */
package com.telnorio.churchplus.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.ColorBean;

import java.util.ArrayList;

public class DialogNoteColorAdapter extends RecyclerView.Adapter<DialogNoteColorAdapter.ViewHolder> {

    ArrayList<ColorBean> arrayListDialogColor;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_note_color_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on
        // anything it cannot parse, so every colorCode must be in such a form.
        shape.setColor(Color.parseColor(arrayListDialogColor.get(position).colorCode));
        holder.txtColor.setBackground(shape);

        // With ten entries, only positions 0 to 2 can show X, because the check requires position
        // < 10 - 7; positions 3 to 9 never do. The else branch clears any text left over from a
        // recycled row.
        if (arrayListDialogColor.get(position).colorName.equals("") && (position < arrayListDialogColor.size() - 7)) {
            holder.txtColor.setText("X");
        } else {
            holder.txtColor.setText("");
        }
    }

    public ArrayList<ColorBean> getData() {
        return this.arrayListDialogColor;
    }

    @Override
    public int getItemCount() {
        return arrayListDialogColor.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtColor = (TextView) itemView.findViewById(R.id.txtColor);
        }
    }

    public void addData(ArrayList<ColorBean> arrayListDialogColor, boolean isClear) {
        if (this.arrayListDialogColor == null || isClear) {
            this.arrayListDialogColor = new ArrayList<>();
        }
        this.arrayListDialogColor.addAll(arrayListDialogColor);
    }
}
