package androidx.databinding;

/** The binding component the data-binding compiler writes; empty: the app's binding adapter is static. */
public interface DataBindingComponent {
}
