/*
 * Binds a topic row whose single TextView shows a TopicItemViewModel's localized name and sends
 * clicks to a TopicItemCallback. setTopic and whole-object changes from the topic set bit 0x1,
 * setClickHandler sets 0x2 and invalidateAll sets 0x4. executeBindings refreshes the text for 0x1
 * or 0x4, and attaches the fixed click listener only for 0x4. Clicks arrive in onItemClick through
 * the Callback2 interface, which reads the current handler and topic at that moment, so a newly
 * set handler takes effect without any view update.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import my.quarinor.androidapp.ui.listener.PositionClickListener;

public class ItemTopicBindingImpl extends PlaceholderBinding implements PositionClickListener.Callback2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;
    private final TextView titleView;
    /**
     * Created once in the constructor with this binding as its Callback2 and the value 1, then
     * reused for every rebind.
     */
    private final View.OnClickListener clickListener;

    public ItemTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // With only one mapped view, index 0 is the title TextView itself.
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 sets the click handler and id 19 the topic; a value of the wrong type makes the
        // cast throw, and other ids return false.
        if (2 == variableId) {
            setClickHandler((my.quarinor.androidapp.ui.feed.TopicItemViewModel.TopicItemCallback) variable);
        } else if (19 == variableId) {
            setTopic((my.quarinor.androidapp.ui.feed.TopicItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(my.quarinor.androidapp.ui.feed.TopicItemViewModel.TopicItemCallback ClickHandler) {
        // Bit 0x2 is in neither mask that executeBindings tests (0x4, 0x5), so this rebind leaves
        // the views unchanged; the handler is only read in onItemClick.
        this.actionListener = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setTopic(my.quarinor.androidapp.ui.feed.TopicItemViewModel topic) {
        // Registers the topic at local id 0 so its change notifications reach onChangeTopic.
        updateRegistration(0, topic);
        this.viewModel = topic;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopic((my.quarinor.androidapp.ui.feed.TopicItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopic(my.quarinor.androidapp.ui.feed.TopicItemViewModel Topic, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 0x1 and makes the next pass re-read the
        // name; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleViewLocalizedName = null;
        my.quarinor.androidapp.ui.feed.TopicItemViewModel.TopicItemCallback clickHandler = this.actionListener;
        my.quarinor.androidapp.ui.feed.TopicItemViewModel topic = this.viewModel;

        // 0x5 is 0x1|0x4, a new or changed topic or a full refresh; with a null topic the name
        // stays null and the text is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (topic != null) {
                // read topic.localizedName
                titleViewLocalizedName = topic.getLocalizedName();
            }
        }
        // The listener object never changes, so it is attached only on a full refresh such as the
        // one the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewLocalizedName);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // clickHandler
        my.quarinor.androidapp.ui.feed.TopicItemViewModel.TopicItemCallback clickHandler = this.actionListener;
        // topic
        my.quarinor.androidapp.ui.feed.TopicItemViewModel topic = this.viewModel;

        boolean clickHandlerJavaLangObjectNull = false;
        boolean topicJavaLangObjectNull = false;

        // Despite their names, both booleans are true when the reference is non-null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        topicJavaLangObjectNull = (topic) != (null);
        // The click is dropped unless both a handler and a topic are set; the position and view
        // arguments are not used.
        if (clickHandlerJavaLangObjectNull && topicJavaLangObjectNull) {
            // topic
            my.quarinor.androidapp.data.model.Topic summaryJavaLangObjectTopic = topic.getTopic();

            // The handler receives the root view's Context, the topic view model and the Topic
            // returned by its getTopic().
            clickHandler.onTopicSelected(getRoot().getContext(), topic, summaryJavaLangObjectTopic);
        }
    }
}
