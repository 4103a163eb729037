/*
 * Binds the question detail screen. mapBindings fills a 50-slot view array, and four adapter
 * handlers, set through setVariable or their setters, each feed one RecyclerView whose item list
 * is observed for changes. Every source of change sets its own bit in dirtyFlags, and
 * executeBindings snapshots and clears those bits, then rebuilds only the lists whose mask
 * matches. Bits 0x1–0x20 come from observed fields, 0x40–0x200 from the handler setters, and 0x400
 * from invalidateAll, which is part of every mask. The toolbar and emptyView child bindings are
 * invalidated, checked and executed together with this one.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import my.quarinor.androidapp.R;

public class QuestionDetailBinding2 extends QuestionDetailBinding {

    /**
     * Slot 1 includes view_empty into slot 8, and slot 2 includes view_empty_answer into slot 7.
     * The 50 must equal the count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES; static { INCLUDES = new ViewDataBinding.IncludedLayouts(50); INCLUDES.setIncludes(1, new String[] {"view_empty"}, new int[] { 8}, new int[] { R.layout.view_empty }); INCLUDES.setIncludes(2, new String[] {"view_empty_answer"}, new int[] { 7}, new int[] { R.layout.view_empty_answer }); }

    /**
     * Maps each remaining view id to its slot, 9 through 49. Slots 0–8 are the root, the two
     * empty-view wrappers, the four RecyclerViews (3–6) and the two included bindings.
     */
    private static final SparseIntArray VIEW_IDS; static { VIEW_IDS = new SparseIntArray(); VIEW_IDS.put(R.id.coordinator_layout, 9); VIEW_IDS.put(R.id.nested_scroll_view, 10); VIEW_IDS.put(R.id.lyt_content, 11); VIEW_IDS.put(R.id.lyt_question_details, 12); VIEW_IDS.put(R.id.tv_title, 13); VIEW_IDS.put(R.id.tv_description, 14); VIEW_IDS.put(R.id.iv_question_image, 15); VIEW_IDS.put(R.id.tag_container, 16); VIEW_IDS.put(R.id.btn_answer, 17); VIEW_IDS.put(R.id.lyt_follow_question, 18); VIEW_IDS.put(R.id.iv_follow_question, 19); VIEW_IDS.put(R.id.tv_follow_question, 20); VIEW_IDS.put(R.id.lyt_request_answer, 21); VIEW_IDS.put(R.id.iv_request_question, 22); VIEW_IDS.put(R.id.tv_request_question, 23); VIEW_IDS.put(R.id.btn_share, 24); VIEW_IDS.put(R.id.btn_more, 25); VIEW_IDS.put(R.id.tv_total_answers, 26); VIEW_IDS.put(R.id.progress_bar, 27); VIEW_IDS.put(R.id.lyt_posted_wrapper, 28); VIEW_IDS.put(R.id.lyt_question_poster, 29); VIEW_IDS.put(R.id.iv_profile_picture, 30); VIEW_IDS.put(R.id.iv_star, 31); VIEW_IDS.put(R.id.tv_name, 32); VIEW_IDS.put(R.id.tv_summary, 33); VIEW_IDS.put(R.id.tv_posting_time, 34); VIEW_IDS.put(R.id.lyt_follow, 35); VIEW_IDS.put(R.id.tv_follow, 36); VIEW_IDS.put(R.id.tv_follower_count, 37); VIEW_IDS.put(R.id.lyt_related, 38); VIEW_IDS.put(R.id.lyt_recommended_expert, 39); VIEW_IDS.put(R.id.view_expert_overlay, 40); VIEW_IDS.put(R.id.lyt_topic, 41); VIEW_IDS.put(R.id.view_topic_overlay, 42); VIEW_IDS.put(R.id.lyt_invite, 43); VIEW_IDS.put(R.id.et_invited_email, 44); VIEW_IDS.put(R.id.separator, 45); VIEW_IDS.put(R.id.btn_paste, 46); VIEW_IDS.put(R.id.btn_invite, 47); VIEW_IDS.put(R.id.progress_bar_question, 48); VIEW_IDS.put(R.id.btn_close_question, 49); }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x400.
     */
    private long dirtyFlags = -1L;

    private final RelativeLayout mainLayout;

    private final RelativeLayout emptyLayout;

    private final RelativeLayout emptyAnswerLayout;


    /**
     * mapBindings runs inline because a this() call must be the first statement.
     */
    public QuestionDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 50, INCLUDES, VIEW_IDS));
    }

    private QuestionDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 is the local field count, one per onFieldChange case. Every cast must line up with
        // the superclass constructor's parameter order. Slot 7 goes in as the EmptyViewBinding and
        // slot 8 as the EmptyViewWithSubactionBinding.
        super(bindingComponent, view, 6, (android.widget.LinearLayout) bindings[17], (android.widget.Button) bindings[49], (android.widget.TextView) bindings[47], (android.widget.ImageView) bindings[25], (android.widget.TextView) bindings[46], (android.widget.ImageView) bindings[24], (android.support.design.widget.CoordinatorLayout) bindings[9], (android.widget.EditText) bindings[44], (android.widget.ImageView) bindings[19], (com.makeramen.roundedimageview.RoundedImageView) bindings[30], (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[22], (android.widget.ImageView) bindings[31], (android.widget.LinearLayout) bindings[11], (my.quarinor.androidapp.binding.EmptyViewBinding) bindings[7], (android.widget.LinearLayout) bindings[35], (android.widget.LinearLayout) bindings[18], (android.widget.LinearLayout) bindings[43], (android.widget.LinearLayout) bindings[28], (android.widget.LinearLayout) bindings[12], (my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding) bindings[8], (android.widget.LinearLayout) bindings[29], (android.widget.FrameLayout) bindings[39], (android.widget.LinearLayout) bindings[38], (android.widget.LinearLayout) bindings[21], (android.widget.FrameLayout) bindings[41], (android.support.v4.widget.NestedScrollView) bindings[10], (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[27], (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[48], (android.support.v7.widget.RecyclerView) bindings[3], (android.support.v7.widget.RecyclerView) bindings[5], (android.support.v7.widget.RecyclerView) bindings[4], (android.support.v7.widget.RecyclerView) bindings[6], (android.view.View) bindings[45], (co.lujun.androidtagview.TagContainerLayout) bindings[16], (com.borjabravo.readmoretextview.ReadMoreTextView) bindings[14], (android.widget.TextView) bindings[36], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[37], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[26], (android.view.View) bindings[40], (android.view.View) bindings[42]);
        this.mainLayout = (android.widget.RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.emptyLayout = (android.widget.RelativeLayout) bindings[1];
        this.emptyLayout.setTag(null);
        this.emptyAnswerLayout = (android.widget.RelativeLayout) bindings[2];
        this.emptyAnswerLayout.setTag(null);
        // The four RecyclerViews have their tags cleared like the root layouts. Their adapters and
        // layout managers are set later, in executeBindings.
        this.answerList.setTag(null);
        this.commentList.setTag(null);
        this.relatedList.setTag(null);
        this.tagList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x400 rather than ORing it, which drops any pending bits. Because
                // 0x400 is in every mask that executeBindings checks, all four lists and the
                // layout managers are rebuilt anyway.
                this.dirtyFlags = 0x400L;
        }
        this.toolbar.invalidateAll();
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar or emptyView binding also makes this binding report pending.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each variable id maps to one handler setter, and an unknown id returns false. A value of
        // the wrong type fails the cast with a ClassCastException.
        switch(variableId) {
            case 31 :
                setFollowHandler((my.quarinor.androidapp.ui.activity.QuestionDetailActivity.RelatedQuestionListAdapter) variable);
                return true;
            case 53 :
                setShareHandler((my.quarinor.androidapp.ui.activity.QuestionDetailActivity.TopicListAdapter) variable);
                return true;
            case 25 :
                setVoteHandler((my.quarinor.androidapp.ui.activity.QuestionDetailActivity.RecommendedExpertListAdapter) variable);
                return true;
            case 20 :
                setProfileHandler((my.quarinor.androidapp.ui.activity.QuestionDetailActivity.AnswerListAdapter) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setFollowHandler(my.quarinor.androidapp.ui.activity.QuestionDetailActivity.RelatedQuestionListAdapter followHandler) {
        // The field is stored before the bit is set, and the bit is set before requestRebind, so
        // the scheduled pass reads the new handler. 0x40 falls only in mask 0x448, so only
        // relatedList is rebound.
        this.followHandler = followHandler;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setShareHandler(my.quarinor.androidapp.ui.activity.QuestionDetailActivity.TopicListAdapter shareHandler) {
        this.shareHandler = shareHandler;
        synchronized(this) {
            // 0x80 is matched only by mask 0x4a0, so only tagList is rebound.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public void setVoteHandler(my.quarinor.androidapp.ui.activity.QuestionDetailActivity.RecommendedExpertListAdapter voteHandler) {
        this.voteHandler = voteHandler;
        synchronized(this) {
            // 0x100 is matched only by mask 0x501, so only commentList is rebound.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setProfileHandler(my.quarinor.androidapp.ui.activity.QuestionDetailActivity.AnswerListAdapter profileHandler) {
        this.profileHandler = profileHandler;
        synchronized(this) {
            // 0x200 is matched only by mask 0x610, so only answerList is rebound.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 3, 4 and 5 are the lists registered by updateRegistration in executeBindings, and
        // 1 and 2 are the two empty-view bindings. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeExpertViewModel((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel>) object, fieldId);
            case 1 :
                return onChangeEmptyBinding((my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding) object, fieldId);
            case 2 :
                return onChangeEmptyAnswerBinding((my.quarinor.androidapp.binding.EmptyViewBinding) object, fieldId);
            case 3 :
                return onChangeTopicViewModel((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel>) object, fieldId);
            case 4 :
                return onChangeAnswerViewModel((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.AnswerViewModel>) object, fieldId);
            case 5 :
                return onChangeFollowViewModel((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.TopicItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpertViewModel(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel> ExpertViewModel, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id is ignored and returns false, so no
        // rebind is requested, and the five handlers below follow the same rule. Bit 0x1 is in
        // mask 0x501, so a change to the voteHandler's list rebuilds commentList.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyBinding(my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding EmptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears in none of the masks in executeBindings. It only keeps
                    // hasPendingBindings true until the next pass clears it.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyAnswerBinding(my.quarinor.androidapp.binding.EmptyViewBinding EmptyAnswerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4, like 0x2, is in no mask and only marks the binding as pending.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopicViewModel(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel> TopicViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is in mask 0x448, so a change to the list registered as field 3 by
                    // the followHandler block rebuilds relatedList.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnswerViewModel(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.AnswerViewModel> AnswerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 is in mask 0x610, so a change to the profileHandler's list rebuilds
                    // answerList.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFollowViewModel(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.TopicItemViewModel> FollowViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 is in mask 0x4a0, so a change to the shareHandler's list rebuilds
                    // tagList.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. Changes that arrive during
            // this pass then set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each handler is read into a local once. When a handler is null, its items and item
        // binding stay null and reach the adapter as null.
        final my.quarinor.androidapp.ui.activity.QuestionDetailActivity.RelatedQuestionListAdapter followHandler = this.followHandler;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel> followHandlerViewModels = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<my.quarinor.androidapp.ui.feed.RelatedQuestionViewModel> followHandlerViewModelsItemBinding = null;
        final my.quarinor.androidapp.ui.activity.QuestionDetailActivity.TopicListAdapter shareHandler = this.shareHandler;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.TopicItemViewModel> shareHandlerViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<my.quarinor.androidapp.ui.feed.TopicItemViewModel> shareHandlerViewModelsItemBinding = null;
        final my.quarinor.androidapp.ui.activity.QuestionDetailActivity.RecommendedExpertListAdapter voteHandler = this.voteHandler;
	    android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel> voteHandlerViewModels = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel> voteHandlerViewModelsItemBinding = null;
        final my.quarinor.androidapp.ui.activity.QuestionDetailActivity.AnswerListAdapter profileHandler = this.profileHandler;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.AnswerViewModel> profileHandlerViewModels = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<my.quarinor.androidapp.ui.feed.AnswerViewModel> profileHandlerViewModelsItemBinding = null;

        // 0x448 covers invalidation, a new followHandler (0x40) or a change to its list (0x8).
        // Example: if only setFollowHandler ran, the flags are 0x40. Then 0x40 & 0x448 is nonzero,
        // while 0x40 & 0x4a0, 0x40 & 0x501 and 0x40 & 0x610 are all zero, so only this block and
        // the relatedList adapter run.
        if ((dirtyFlags & 0x448L) != 0) {


                if (followHandler != null) {
                    followHandlerViewModelsItemBinding = followHandler.getItemBinding();
                    followHandlerViewModels = followHandler.getItems();
                }
                // Registers the current list as local field 3 so its changes reach
                // onChangeTopicViewModel. With a null handler, null is passed.
                updateRegistration(3, followHandlerViewModels);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {


                if (shareHandler != null) {
                    shareHandlerViewModelsItemBinding = shareHandler.getItemBinding();
                    shareHandlerViewModels = shareHandler.getItems();
                }
                // Registers the list as local field 5, which onChangeFollowViewModel handles.
                updateRegistration(5, shareHandlerViewModels);
        }
        if ((dirtyFlags & 0x501L) != 0) {


                if (voteHandler != null) {
		            voteHandlerViewModels = voteHandler.getItems();
                    voteHandlerViewModelsItemBinding = voteHandler.getItemBinding();
                }
                // Registers the list as local field 0, which onChangeExpertViewModel handles.
                updateRegistration(0, voteHandlerViewModels);
        }
        if ((dirtyFlags & 0x610L) != 0) {


                if (profileHandler != null) {
                    profileHandlerViewModels = profileHandler.getItems();
                    profileHandlerViewModelsItemBinding = profileHandler.getItemBinding();
                }
                // Registers the list as local field 4, which onChangeAnswerViewModel handles.
                updateRegistration(4, profileHandlerViewModels);
        }

        // 0x400 is only set by invalidateAll, so layout managers are applied once on the first bind
        if ((dirtyFlags & 0x400L) != 0) {
                // linear() gives a vertical list. linear(0, false) gives a horizontal list
                // (orientation 0) that is not reversed, and it is used for commentList and
                // tagList.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.answerList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.commentList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0, false));
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.relatedList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.tagList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0, false));
        }
        if ((dirtyFlags & 0x610L) != 0) {
                // answerList takes the profileHandler's items. Its OnItemBind is wrapped into an
                // ItemBinding by toItemBinding, while commentList and tagList pass ItemBinding
                // values directly. The three trailing nulls leave the adapter, item ids and view
                // holder factory for the library to supply.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(answerList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(profileHandlerViewModelsItemBinding), profileHandlerViewModels, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x501L) != 0) {
                // commentList is fed by the voteHandler, and its ItemBinding is passed without
                // wrapping.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(commentList, voteHandlerViewModelsItemBinding, voteHandlerViewModels, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x448L) != 0) {
                // relatedList is fed by the followHandler, whose OnItemBind is wrapped the same
                // way as answerList's.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(relatedList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(followHandlerViewModelsItemBinding), followHandlerViewModels, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
                // tagList is fed by the shareHandler's ItemBinding and items.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(tagList, shareHandlerViewModelsItemBinding, shareHandlerViewModels, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The child bindings run after this binding's own updates, on every pass, whichever bits
        // were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(emptyView);
    }
}
