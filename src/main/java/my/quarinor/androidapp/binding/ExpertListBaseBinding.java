/*
 * Abstract data-binding base for a layout with one RecyclerView, exposed as a public final field,
 * plus a feed item in a protected field for subclasses.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import my.quarinor.androidapp.ui.feed.FeedItem;

public abstract class ExpertListBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected ExpertListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , RecyclerView recyclerView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
  }
  /**
   * Named expert but typed as the general FeedItem.
   */
  protected FeedItem expert;
}
