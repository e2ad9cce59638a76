// Stand-in for android.databinding.DataBindingComponent (generated per app; the app declares no binding adapters of its own).
package android.databinding;

public interface DataBindingComponent {
}
