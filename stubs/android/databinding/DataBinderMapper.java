/*
 * Stand-in for the data binding runtime (com.android.databinding:library, not served here): what a
 * module's generated mapper answers: the binding for a view inflated from one of its layouts, the
 * name of a BR id, and the mappers of the modules it depends on.
 */
package android.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
