package androidx.databinding;

/**
 * The data binding component that the data binding compiler generates for the app; the app's
 * layouts use no instance binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
