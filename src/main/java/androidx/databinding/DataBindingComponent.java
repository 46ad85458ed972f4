package androidx.databinding;

/**
 * The app's data binding component, which the data binding compiler would generate: the runtime's
 * ViewDataBinding and DataBindingUtil name it. All of the app's binding adapters are static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
