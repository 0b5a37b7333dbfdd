/*
 * Draws each color of the list as a circle. getView reuses the convert view when one is given,
 * otherwise makes a plain 48dp square view. It then always gives that view a fresh oval
 * GradientDrawable filled with the color at that position.
 */
package br.com.rz2.checklistfacil.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Grid adapter of the color picker: each cell is a round swatch filled with its color.
 */
public class ColorsAdapter extends ArrayAdapter<Integer> {

    private static final int SWATCH_SIZE_DP = 48;

    public ColorsAdapter(Context context, int resource, List<Integer> colors) {
        super(context, resource, colors);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        if (swatch == null) {
            swatch = new View(getContext());
            // Converts dp to pixels: at density 2.0, 48 becomes 96 px, and the int cast drops any
            // fraction.
            int size = (int) (SWATCH_SIZE_DP * getContext().getResources().getDisplayMetrics().density);
            swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }

        // A new drawable is built on each call, because a recycled view still holds the color of
        // its previous position.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(getItem(position));
        swatch.setBackground(circle);
        return swatch;
    }
}
