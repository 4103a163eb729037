/*
 * Declares the search screen's views and three bound variables, one SuggestionBinder each for
 * history, search results and ask suggestions. A subclass maps the views, passes them to the
 * protected constructor and implements the three setters. Each setter stores its model and
 * schedules a rebind of only the RecyclerView that model feeds: historyList, searchList or
 * askList. The other views are only exposed as fields.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import my.quarinor.androidapp.ui.activity.SearchActivity;

public abstract class SearchBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.LinearLayout askButton;
    @NonNull
    public final android.widget.LinearLayout filterButton;
    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.ImageButton clearButton;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout rootCoordinator;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.ImageView editIcon;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.LinearLayout historyLayout;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView askList;
    @NonNull
    public final android.support.v7.widget.RecyclerView historyList;
    @NonNull
    public final android.support.v7.widget.RecyclerView searchList;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    protected SearchActivity.SuggestionBinder historyModel;
    @Nullable
    protected SearchActivity.SuggestionBinder searchModel;
    @Nullable
    protected SearchActivity.SuggestionBinder askModel;

    /**
     * All sixteen views are stored, in order, in final fields. localFieldCount is the number of
     * observable slots the subclass will use, which is three in SearchBindingImpl.
     */
    protected SearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appBar
        , android.widget.LinearLayout askButton
        , android.widget.LinearLayout filterButton
        , android.widget.ImageView backButton
        , android.widget.ImageButton clearButton
        , android.support.design.widget.CoordinatorLayout rootCoordinator
        , android.widget.EditText searchInput
        , android.widget.ImageView editIcon
        , android.widget.ImageView searchIcon
        , android.widget.LinearLayout historyLayout
        , android.widget.LinearLayout topLayout
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar
        , android.support.v7.widget.RecyclerView askList
        , android.support.v7.widget.RecyclerView historyList
        , android.support.v7.widget.RecyclerView searchList
        , android.support.v7.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.askButton = askButton;
        this.filterButton = filterButton;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.rootCoordinator = rootCoordinator;
        this.searchInput = searchInput;
        this.editIcon = editIcon;
        this.searchIcon = searchIcon;
        this.historyLayout = historyLayout;
        this.topLayout = topLayout;
        this.progressBar = progressBar;
        this.askList = askList;
        this.historyList = historyList;
        this.searchList = searchList;
        this.toolbar = toolbar;
    }
    /**
     * Feeds historyList. Null is accepted, and the list then gets null items and no item binding
     * on the next pass.
     */
    public abstract void setHistoryModel(@Nullable SearchActivity.SuggestionBinder historyModel);
    /**
     * Feeds searchList, with the same null handling as the history model.
     */
    public abstract void setSearchModel(@Nullable SearchActivity.SuggestionBinder searchModel);
    /**
     * Feeds askList, with the same null handling as the history model.
     */
    public abstract void setAskModel(@Nullable SearchActivity.SuggestionBinder askModel);
}
