/*
 * Holds the seven text views of the profile stats layout: the question, answer, comment, upvote,
 * downvote, share and starred counts. The constructor only stores them. No variables are declared,
 * so the counts are written to these views from outside the binding.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * The profile stats (fragment_about_stats): counts of questions, answers, comments, votes,
 * shares and stars.
 */
public abstract class FragmentAboutStatsBinding extends ViewDataBinding {
    /**
     * Fields are in alphabetical order, which is also the constructor's parameter order, and the
     * order that a subclass must pass.
     */
    public final TextView tvAnswer;
    public final TextView tvComment;
    public final TextView tvDownvotes;
    public final TextView tvQuestion;
    public final TextView tvShares;
    public final TextView tvStarred;
    public final TextView tvUpvotes;

    protected FragmentAboutStatsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView tvAnswer
            , TextView tvComment
            , TextView tvDownvotes
            , TextView tvQuestion
            , TextView tvShares
            , TextView tvStarred
            , TextView tvUpvotes) {
        // localFieldCount is passed through from the subclass unchanged.
        super(bindingComponent, root, localFieldCount);
        this.tvAnswer = tvAnswer;
        this.tvComment = tvComment;
        this.tvDownvotes = tvDownvotes;
        this.tvQuestion = tvQuestion;
        this.tvShares = tvShares;
        this.tvStarred = tvStarred;
        this.tvUpvotes = tvUpvotes;
    }
}
