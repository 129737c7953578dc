package androidx.databinding;

/**
 * The component that the data binding build step generates in the app. It carries a getter for each
 * class with instance binding adapters; the app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
