/*
 * Binds the ask-question layout. The constructor maps 21 views and two included layouts, then
 * invalidateAll schedules a first pass. A suggestion holder arrives through setSuggestionHolder or
 * setVariable, which set dirty bits and request a rebind. executeBindings later reads those bits,
 * takes the holder's suggestion list and item binding, and installs them on the suggestion
 * RecyclerView. The list is observed through local field slot 0, so its changes come back in
 * through onFieldChange. dirtyFlags is read and written only under the object's lock.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import my.quarinor.androidapp.R;

@SuppressWarnings("all")
public class AskQuestionBindingImpl extends AskQuestionBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // The array size 21 matches the count given to mapBindings. Slot 1 hosts toolbar_submit as
        // binding slot 4, and slot 3 hosts view_submit as slot 5.
        includes = new ViewDataBinding.IncludedLayouts(21);
        includes.setIncludes(1, 
            new String[] {"toolbar_submit"},
            new int[] {4},
            new int[] {R.layout.toolbar_submit});
        includes.setIncludes(3, 
            new String[] {"view_submit"},
            new int[] {5},
            new int[] {R.layout.view_submit});
        // Maps plain id'd views to slots 6 through 20. Slots 0 to 3 are not listed here, so
        // mapBindings locates those views by their tags instead.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_question_title, 6);
        viewsWithIds.put(R.id.et_question, 7);
        viewsWithIds.put(R.id.tv_topic_title, 8);
        viewsWithIds.put(R.id.lyt_topic, 9);
        viewsWithIds.put(R.id.tv_topic, 10);
        viewsWithIds.put(R.id.iv_drop_down, 11);
        viewsWithIds.put(R.id.tv_description_title, 12);
        viewsWithIds.put(R.id.et_description, 13);
        viewsWithIds.put(R.id.tv_photo_title, 14);
        viewsWithIds.put(R.id.lyt_photo, 15);
        viewsWithIds.put(R.id.iv_photo, 16);
        viewsWithIds.put(R.id.tv_tag_title, 17);
        viewsWithIds.put(R.id.et_tags, 18);
        viewsWithIds.put(R.id.lyt_suggestion, 19);
        viewsWithIds.put(R.id.btn_close_suggestion, 20);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout toolbarContainer;
    private final my.quarinor.androidapp.binding.ToolbarSubmitBinding toolbarBinding;
    private final AnonPostBaseBinding anonPostBinding;
    /**
     * Bit 0x1 marks a suggestion-list change, 0x2 a new holder and 0x4 a full invalidation. The
     * constructor's invalidateAll replaces this initial -1 with exactly 0x4.
     */
    private long dirtyFlags = -1L;

    public AskQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private AskQuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed list in slot 0. The views are
        // passed in the superclass's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (mabbas007.tagsedittext.TagsEditText) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Views mapped by tag have their tags cleared once they are held in fields.
        this.lytSubmit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (android.widget.LinearLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        this.toolbarBinding = (my.quarinor.androidapp.binding.ToolbarSubmitBinding) bindings[4];
        // Registering each included binding ties it to this one, so executeBindingsOn can run it
        // at the end of each pass.
        setContainedBinding(this.toolbarBinding);
        this.anonPostBinding = (AnonPostBaseBinding) bindings[5];
        setContainedBinding(this.anonPostBinding);
        this.suggestionList.setTag(null);
        setRootTag(root);
        // Must follow the assignments of toolbarBinding and anonPostBinding, because invalidateAll
        // calls into both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        anonPostBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has unapplied
            // changes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (anonPostBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the only variable id handled here. Any other id changes nothing and returns false,
        // so the caller can see it was not applied.
        if (46 == variableId) {
            setSuggestionHolder((my.quarinor.androidapp.ui.activity.AskQuestionActivity.SuggestionHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuggestionHolder(my.quarinor.androidapp.ui.activity.AskQuestionActivity.SuggestionHolder SuggestionHolder) {
        this.suggestionHolder = SuggestionHolder;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass rereads the holder and resets the adapter but
            // leaves the layout manager as it is.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the suggestion list registered in executeBindings. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSuggestions((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuggestions(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel> Suggestions, int fieldId) {
        // Only fieldId 0 marks the list dirty. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A change that arrives during
        // binding then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        my.quarinor.androidapp.ui.activity.AskQuestionActivity.SuggestionHolder suggestionHolder = this.suggestionHolder;
        me.tatarka.bindingcollectionadapter2.ItemBinding suggestionHolderItemBinding = null;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionSuggestionViewModel> suggestionHolderSuggestions = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null holder, both values stay null. The adapter is then bound with
                // nothing, and the registration below drops any old list.
                if (suggestionHolder != null) {
                    // read suggestionHolder.suggestions
                    suggestionHolderSuggestions = suggestionHolder.getSuggestions();
                    // read suggestionHolder.itemBinding
                    suggestionHolderItemBinding = suggestionHolder.getItemBinding();
                }
                // Moves the slot-0 listener onto the current list, so later changes to that list
                // reach onChangeSuggestions.
                updateRegistration(0, suggestionHolderSuggestions);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full invalidation sets the layout manager. After construction the flags are
            // 0x4, so the first pass sets both the layout manager and the adapter. A later
            // setSuggestionHolder leaves 0x2, which passes the 0x7 test but not this one, so only
            // the adapter is redone.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.suggestionList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The null adapter, ItemIds and ViewHolderFactory arguments mean none of these is
            // supplied from this layout.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.suggestionList, suggestionHolderItemBinding, suggestionHolderSuggestions, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // The included bindings run after this binding's own changes are applied.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(anonPostBinding);
    }

}
