/*
 * Binds the search result screen: four result holders (question, answer, people, topic) each
 * provide an item binding and an observable item list, which feed one RecyclerView adapter. Bits
 * 0x1, 0x2, 0x4 and 0x8 mark changes to the people, topic, question and answer list contents. Bits
 * 0x10, 0x20, 0x40 and 0x80 mark replacement of the question, answer, people and topic holders,
 * and 0x100 marks a full invalidation. Setters and list listeners only set bits and request a
 * rebind; executeBindings then re-registers list observers and re-sets only the adapters whose
 * group mask meets the dirty bits.
 */
package my.quarinor.androidapp.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class SearchResultBindingImpl extends SearchResultBinding {

    /**
     * 20 slots: 0 is the coordinator root, 1 the inner layout, 2 to 5 the question, answer, people
     * and topic lists (found by binding tag, not id), 6 the empty-view include, and 7 to 19 the
     * id-mapped views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The empty-view layout inside the inner layout (slot 1) goes to slot 6.
        sIncludes.setIncludes(1, new String[]{"view_empty"}, new int[]{6}, new int[]{my.quarinor.androidapp.R.layout.view_empty});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.quarinor.androidapp.R.id.app_bar, 7);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.toolbar, 8);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_toolbar_back, 9);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.tv_toolbar_title, 10);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_toolbar_search, 11);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.tv_result, 12);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.tv_query, 13);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.btn_filter, 14);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.lyt_question, 15);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.lyt_answer, 16);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.lyt_people, 17);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.lyt_topics, 18);
        sViewsWithIds.put(my.quarinor.androidapp.R.id.progress_bar, 19);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final EmptyViewWithSubactionBinding viewEmpty;

    public SearchResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SearchResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed result list: 0 people, 1 topics, 2 questions, 3
        // answers.
        super(bindingComponent, root, 4
            , (android.support.design.widget.AppBarLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[11]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.coordinator.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.viewEmpty = (my.quarinor.androidapp.binding.EmptyViewWithSubactionBinding) bindings[6];
        setContainedBinding(this.viewEmpty);
        // The four lists were located by binding tags rather than ids, so those tags are cleared
        // after mapping.
        this.answerList.setTag(null);
        this.peopleList.setTag(null);
        this.questionList.setTag(null);
        this.topicList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x100, which is part of every group
                // mask, so a full invalidation rebinds all four lists and also resets their layout
                // managers.
                mDirtyFlags = 0x100L;
        }
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 24, 8, 9 and 16 route to the question, answer, people and topic setters;
        // any other id returns false so the caller can tell it was not handled, and a value of the
        // wrong type for a known id fails the cast.
        if (24 == variableId) {
            setQuestion((my.quarinor.androidapp.ui.activity.SearchResultActivity.QuestionItems) variable);
        }
        else if (8 == variableId) {
            setAnswer((my.quarinor.androidapp.ui.activity.SearchResultActivity.AnswerItems) variable);
        }
        else if (9 == variableId) {
            setPeople((my.quarinor.androidapp.ui.activity.SearchResultActivity.PeopleItems) variable);
        }
        else if (16 == variableId) {
            setTopic((my.quarinor.androidapp.ui.activity.SearchResultActivity.TopicItems) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(my.quarinor.androidapp.ui.activity.SearchResultActivity.QuestionItems Question) {
            // Only bit 0x10 is set, so the next pass rebuilds just the question group (mask 0x114)
            // and leaves the other three adapters alone.
            this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged informs observers of this binding's property; requestRebind then
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setAnswer(my.quarinor.androidapp.ui.activity.SearchResultActivity.AnswerItems Answer) {
            this.mAnswer = Answer;
        synchronized(this) {
            // Bit 0x20 is non-zero only against the answer mask 0x128.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPeople(my.quarinor.androidapp.ui.activity.SearchResultActivity.PeopleItems People) {
            this.mPeople = People;
        synchronized(this) {
            // Bit 0x40 is non-zero only against the people mask 0x141.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setTopic(my.quarinor.androidapp.ui.activity.SearchResultActivity.TopicItems Topic) {
            this.mTopic = Topic;
        synchronized(this) {
            // Bit 0x80 is non-zero only against the topic mask 0x182.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Listeners report on the local field index given to updateRegistration, so these case
        // numbers must match the first arguments used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePeopleItems((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.PeopleItem>) object, fieldId);
            case 1 :
                return onChangeTopicItems((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.TopicItem>) object, fieldId);
            case 2 :
                return onChangeQuestionItems((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionItem>) object, fieldId);
            case 3 :
                return onChangeAnswerItems((android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionSearchViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePeopleItems(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.PeopleItem> PeopleItems, int fieldId) {
        // List changes arrive with fieldId 0; any other id leaves the flags untouched and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 meets the people mask 0x141, so the people adapter is set again with
                    // the same list.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopicItems(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.TopicItem> TopicItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 meets the topic mask 0x182.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionItems(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionItem> QuestionItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 meets the question mask 0x114.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnswerItems(android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionSearchViewModel> AnswerItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 meets the answer mask 0x128.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock so a change during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holders are copied to locals once, so the whole pass works from one set even if a setter
        // runs meanwhile.
        my.quarinor.androidapp.ui.activity.SearchResultActivity.QuestionItems question = mQuestion;
        my.quarinor.androidapp.ui.activity.SearchResultActivity.AnswerItems answer = mAnswer;
        my.quarinor.androidapp.ui.activity.SearchResultActivity.PeopleItems people = mPeople;
        my.quarinor.androidapp.ui.activity.SearchResultActivity.TopicItems topic = mTopic;
        // Each list and item binding stays null when its group is not dirty or its holder is null.
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionItem> QuestionsSearchQuery = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingAnswerList = null;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.QuestionSearchViewModel> AnswersSearchQuery = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingPeopleList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingTopicList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBindingQuestionList = null;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.PeopleItem> PeopleSearchQuery = null;
        android.databinding.ObservableList<my.quarinor.androidapp.ui.feed.TopicItem> TopicsSearchQuery = null;

        // 0x114 combines 0x100 (full rebind), 0x10 (question holder replaced) and 0x4 (question
        // list changed).
        if ((dirtyFlags & 0x114L) != 0) {



                if (question != null) {
                    // read Question.itemBinding
                    itemBindingQuestionList = question.getItemBinding();
                    // read Question.items
                    QuestionsSearchQuery = question.getItems();
                }
            // Moves the list listener for local field 2 to the current list; passing null, when
            // the holder is null, only removes the previous listener.
            updateRegistration(2, QuestionsSearchQuery);
        }
        // 0x128 combines 0x100, 0x20 (answer holder) and 0x8 (answer list); for example setAnswer
        // alone gives flags 0x20, which passes here but fails 0x114, 0x141 and 0x182.
        if ((dirtyFlags & 0x128L) != 0) {



                if (answer != null) {
                    // read Answer.itemBinding
                    itemBindingAnswerList = answer.getItemBinding();
                    // read Answer.items
                    AnswersSearchQuery = answer.getItems();
                }
            updateRegistration(3, AnswersSearchQuery);
        }
        // 0x141 combines 0x100, 0x40 (people holder) and 0x1 (people list).
        if ((dirtyFlags & 0x141L) != 0) {



                if (people != null) {
                    // read People.items
                    PeopleSearchQuery = people.getItems();
                    // read People.itemBinding
                    itemBindingPeopleList = people.getItemBinding();
                }
            updateRegistration(0, PeopleSearchQuery);
        }
        // 0x182 combines 0x100, 0x80 (topic holder) and 0x2 (topic list).
        if ((dirtyFlags & 0x182L) != 0) {



                if (topic != null) {
                    // read Topic.items
                    TopicsSearchQuery = topic.getItems();
                    // read Topic.itemBinding
                    itemBindingTopicList = topic.getItemBinding();
                }
            updateRegistration(1, TopicsSearchQuery);
        }
        // Layout managers are set only on a full invalidation, which happens in the constructor
        // and in invalidateAll, not on holder or list changes.
        if ((dirtyFlags & 0x100L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.answerList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.peopleList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.questionList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.topicList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x128L) != 0) {
            // Receives the item binding and list read above; passing null for the adapter, item
            // ids and view-holder factory lets the library supply its own.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.answerList, itemBindingAnswerList, AnswersSearchQuery, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.peopleList, itemBindingPeopleList, PeopleSearchQuery, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.questionList, itemBindingQuestionList, QuestionsSearchQuery, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.topicList, itemBindingTopicList, TopicsSearchQuery, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The empty-view include runs on every pass, whatever bits were set.
        executeBindingsOn(this.viewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
