/*
 * Exposes the seventeen views of the ask-question layout as public final fields and declares one
 * variable, a SuggestionHolder, whose setter the concrete binding implements. The views are stored
 * once by the constructor; after that the holder is the only state this class carries that can
 * change.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mabbas007.tagsedittext.TagsEditText;

import my.quarinor.androidapp.ui.activity.AskQuestionActivity;

/**
 * The ask-question screen (activity_ask_question): question, description, topic, tags and photo
 * inputs, the suggestion list and the submit bar, bound to an AskQuestionActivity.SuggestionHolder.
 */
public abstract class AskQuestionBinding2 extends ViewDataBinding {
    public final LinearLayout btnCloseSuggestion;
    public final EditText etDescription;
    public final EditText etQuestion;
    public final TagsEditText etTags;
    public final ImageView ivDropDown;
    public final ImageView ivPhoto;
    public final RelativeLayout lytSubmit;
    public final LinearLayout lytPhoto;
    public final LinearLayout lytSuggestion;
    public final RelativeLayout lytTopic;
    public final RecyclerView suggestionList;
    public final TextView tvDescriptionTitle;
    public final TextView tvPhotoTitle;
    public final TextView tvQuestionTitle;
    public final TextView tvTagTitle;
    public final TextView tvTopic;
    public final TextView tvTopicTitle;
    /**
     * The base never assigns this field, so it stays null until the concrete setter stores a
     * holder; code reading it must allow for null.
     */
    protected AskQuestionActivity.SuggestionHolder suggestionHolder;

    /**
     * Passes the root and observed-field count to ViewDataBinding, then copies each view argument
     * into its field; many arguments share a type, such as six TextViews and three LinearLayouts,
     * so the call order alone decides which view lands where.
     */
    protected AskQuestionBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout btnCloseSuggestion
            , EditText etDescription
            , EditText etQuestion
            , TagsEditText etTags
            , ImageView ivDropDown
            , ImageView ivPhoto
            , RelativeLayout lytSubmit
            , LinearLayout lytPhoto
            , LinearLayout lytSuggestion
            , RelativeLayout lytTopic
            , RecyclerView suggestionList
            , TextView tvDescriptionTitle
            , TextView tvPhotoTitle
            , TextView tvQuestionTitle
            , TextView tvTagTitle
            , TextView tvTopic
            , TextView tvTopicTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnCloseSuggestion = btnCloseSuggestion;
        this.etDescription = etDescription;
        this.etQuestion = etQuestion;
        this.etTags = etTags;
        this.ivDropDown = ivDropDown;
        this.ivPhoto = ivPhoto;
        this.lytSubmit = lytSubmit;
        this.lytPhoto = lytPhoto;
        this.lytSuggestion = lytSuggestion;
        this.lytTopic = lytTopic;
        this.suggestionList = suggestionList;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.tvPhotoTitle = tvPhotoTitle;
        this.tvQuestionTitle = tvQuestionTitle;
        this.tvTagTitle = tvTagTitle;
        this.tvTopic = tvTopic;
        this.tvTopicTitle = tvTopicTitle;
    }

    /**
     * Left to the concrete binding; this class only declares the field the holder goes into.
     */
    public abstract void setSuggestionHolder(AskQuestionActivity.SuggestionHolder suggestionHolder);
}
