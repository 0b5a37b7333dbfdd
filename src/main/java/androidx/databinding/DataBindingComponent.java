package androidx.databinding;

/**
 * Generated for each app by the data-binding compiler, which is not run here; the app's binding adapters
 * are all static, so the component holds no adapter instances.
 */
public interface DataBindingComponent {
}
