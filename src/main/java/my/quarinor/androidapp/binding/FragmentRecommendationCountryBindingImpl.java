/*
 * Wraps a screen whose title, skip view, two rows each holding a text and an image, and an edit
 * text are located by view id and handed to CountrySelectBinding. It takes no variables and
 * observes nothing, so a binding pass only resets its flags.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentRecommendationCountryBindingImpl extends CountrySelectBinding  {

  private static final IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // Ten slots: 0 is the root LinearLayout, and 1 to 9 are the ids below, in order.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(my.quarinor.androidapp.R.id.tv_title, 1);
    viewsWithIds.put(my.quarinor.androidapp.R.id.btn_skip, 2);
    viewsWithIds.put(my.quarinor.androidapp.R.id.lyt_country, 3);
    viewsWithIds.put(my.quarinor.androidapp.R.id.tv_country, 4);
    viewsWithIds.put(my.quarinor.androidapp.R.id.iv_country_drop_down, 5);
    viewsWithIds.put(my.quarinor.androidapp.R.id.lyt_region, 6);
    viewsWithIds.put(my.quarinor.androidapp.R.id.tv_region, 7);
    viewsWithIds.put(my.quarinor.androidapp.R.id.iv_region_drop_down, 8);
    viewsWithIds.put(my.quarinor.androidapp.R.id.et_city, 9);
  }

  // views
  private final LinearLayout rootLayout;

  public FragmentRecommendationCountryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private FragmentRecommendationCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow CountrySelectBinding's constructor order; for example, bindings[2]
    // (btn_skip) comes first and bindings[1] (tv_title) comes last.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (EditText) bindings[9]
        , (ImageView) bindings[5]
        , (ImageView) bindings[8]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used; setRootTag then tags the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // The field behind this is declared at the end and set to all bits before this body
          // runs, so 0x1 replaces that value.
          dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts every id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so there is no change to act on.
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
