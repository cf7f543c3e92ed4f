// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler normally
// generates per app (deps.md: not in any aar); no binding adapters need a component here.
package androidx.databinding;

public interface DataBindingComponent {
}
