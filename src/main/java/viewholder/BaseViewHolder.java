package viewholder;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the data-binding list adapters: keeps the binding inflated for the row, if the
 * layout has one, and runs its pending bindings when the row is bound.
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
            binding.executePendingBindings();
        }
    }
}
