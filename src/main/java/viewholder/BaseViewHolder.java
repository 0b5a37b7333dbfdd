package viewholder;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.BR;

/**
 * Row holder of the data-binding list adapters: keeps the binding inflated for the row, if the
 * layout has one, and hands the row's object to it as the binding's obj variable when the row is bound.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    private final ViewDataBinding binding;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.binding = null;
    }

    @Nullable
    public ViewDataBinding getBinding() {
        return binding;
    }

    public void bind(Object obj) {
        if (binding != null) {
            binding.setVariable(BR.obj, obj);
            binding.executePendingBindings();
        }
    }
}
