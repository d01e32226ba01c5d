package androidx.databinding;

/**
 * The component the runtime hands to every binding. The app's binding adapters are all static, so
 * there is nothing to provide and the interface has no methods.
 */
public interface DataBindingComponent {
}
