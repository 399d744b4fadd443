package androidx.databinding;

/**
 * The app-level binding component that a build generates from the app's binding adapters; this
 * app declares none, so it is empty.
 */
public interface DataBindingComponent {
}
