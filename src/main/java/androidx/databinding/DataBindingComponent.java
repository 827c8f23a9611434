package androidx.databinding;

/** What the data binding compiler generates when no binding adapters need instances (none here). */
public interface DataBindingComponent {
}
