/*
 * Declares the request-answer screen's view references and one bound variable, request, a
 * PeopleListViewModel from RequestAnswerActivity. A subclass maps the views and passes them to the
 * protected constructor in the listed order. The subclass also implements setRequest, so that
 * storing a new model schedules a rebind of the request list.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import my.quarinor.androidapp.ui.activity.RequestAnswerActivity;

public abstract class RequestAnswerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.widget.LinearLayout shareEmail;
    @NonNull
    public final android.widget.LinearLayout shareFacebook;
    @NonNull
    public final android.widget.LinearLayout shareSms;
    @NonNull
    public final android.widget.LinearLayout shareTwitter;
    @NonNull
    public final android.widget.LinearLayout shareWhatsapp;
    @NonNull
    public final android.widget.RelativeLayout closeButton;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.LinearLayout requestOtherLayout;
    @NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;
    @NonNull
    public final android.support.v7.widget.RecyclerView requestList;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView requestCount;
    // variables
    @Nullable
    protected RequestAnswerActivity.PeopleListViewModel request;

    /**
     * The fourteen view arguments are stored, in order, in final fields. localFieldCount tells
     * ViewDataBinding how many observable slots the subclass will register.
     */
    protected RequestAnswerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.AppBarLayout appBar
        , android.widget.LinearLayout shareEmail
        , android.widget.LinearLayout shareFacebook
        , android.widget.LinearLayout shareSms
        , android.widget.LinearLayout shareTwitter
        , android.widget.LinearLayout shareWhatsapp
        , android.widget.RelativeLayout closeButton
        , android.widget.EditText searchInput
        , android.widget.ImageView searchIcon
        , android.widget.LinearLayout requestOtherLayout
        , me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar
        , android.support.v7.widget.RecyclerView requestList
        , android.support.v7.widget.Toolbar toolbar
        , android.widget.TextView requestCount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.shareEmail = shareEmail;
        this.shareFacebook = shareFacebook;
        this.shareSms = shareSms;
        this.shareTwitter = shareTwitter;
        this.shareWhatsapp = shareWhatsapp;
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.requestOtherLayout = requestOtherLayout;
        this.progressBar = progressBar;
        this.requestList = requestList;
        this.toolbar = toolbar;
        this.requestCount = requestCount;
    }
    /**
     * Implementations store the model in the request field and mark it dirty. Null is allowed; it
     * leaves the list with null items and a null item binding on the next pass.
     */
    public abstract void setRequest(@Nullable RequestAnswerActivity.PeopleListViewModel request);
}
