/*
 * Binds a list of Unit objects into rows through data binding on top of BaseRecycleViewAdapter.
 * This class gives it one layout id for every row and the Unit at each position. Taps on a row's
 * icon and on its name go to two different UnitItemClickListener methods. swap and addMoreUnits
 * change the held list and redraw.
 */
package br.com.rz2.checklistfacil.adapter;

import app.ui.binding.UnitItemBinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.entity.Unit;

import java.util.ArrayList;
import java.util.List;

import viewholder.BaseViewHolder;

public class UnitAdapter extends BaseRecycleViewAdapter {

    private final int mLayoutId;
    private List<Unit> mUnits = new ArrayList<>();
    private UnitItemClickListener mUnitItemClickListener;

    public UnitAdapter(List<Unit> units, int layoutId, UnitItemClickListener unitItemClickListener) {
        mUnits = units;
        mLayoutId = layoutId;
        mUnitItemClickListener = unitItemClickListener;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // getBinding returns null for a view with no data binding, and then no click handlers are
        // set.
        UnitItemBinding binding = (UnitItemBinding) DataBindingUtil.getBinding(holder.itemView);

        if (binding != null) {
            final Unit unit = (Unit) getObjForPosition(position);
            binding.iconImage.setOnClickListener(view -> mUnitItemClickListener.onUnitInfoClicked(unit));
            binding.nameText.setOnClickListener(view -> mUnitItemClickListener.onUnitClicked(unit));

        }
    }
    /**
     * Empties and refills the held list. That list is the object passed to the constructor, so the
     * caller's list changes too.
     */
    public void swap(List<Unit> dataList) {
        mUnits.clear();
        mUnits.addAll(dataList);
        notifyDataSetChanged();
    }


    public void addMoreUnits(List<Unit> items) {
        mUnits.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns null rather than throwing when there are no units.
     */
    public Unit getFirst() {
        if (!mUnits.isEmpty()) {
            return mUnits.get(0);
        }

        return null;
    }
    @Override
    protected int getLayoutIdForPosition(int position) {
        return mLayoutId;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return mUnits.get(position);
    }

    @Override
    public int getItemCount() {
        return mUnits.size();
    }

    public interface UnitItemClickListener {
        void onUnitClicked(Unit unit);
        void onUnitInfoClicked(Unit unit);
    }
}
