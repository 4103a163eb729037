/*
 * Declares the search result screen's views as final fields, plus four protected holders for
 * question, answer, people and topic results, each with an abstract setter. The views are assigned
 * once in the constructor. The holder fields start null and are written by a subclass's setter,
 * which also decides how a new holder gets rebound. The four RecyclerViews are the lists that a
 * subclass fills from those holders.
 */
package my.quarinor.androidapp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import my.quarinor.androidapp.ui.activity.SearchResultActivity;

public abstract class SearchResultBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout btnFilter;

  public final ImageView btnToolbarBack;

  public final ImageButton btnToolbarSearch;

  public final CoordinatorLayout coordinator;

  public final LinearLayout lytAnswer;

  public final LinearLayout lytPeople;

  public final LinearLayout lytQuestion;

  public final LinearLayout lytTopics;

  public final MaterialProgressBar progressBar;

  public final RecyclerView answerList;

  public final RecyclerView peopleList;

  public final RecyclerView questionList;

  public final RecyclerView topicList;

  public final Toolbar toolbar;

  public final TextView tvQuery;

  public final TextView tvResult;

  public final TextView tvToolbarTitle;

  /**
   * Result holders read by the subclass when it rebinds; each stays null until its matching setter
   * runs.
   */
  protected SearchResultActivity.PeopleItems mPeople;

  protected SearchResultActivity.AnswerItems mAnswer;

  protected SearchResultActivity.QuestionItems mQuestion;

  protected SearchResultActivity.TopicItems mTopic;

  protected SearchResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout btnFilter, ImageView btnToolbarBack,
      ImageButton btnToolbarSearch, CoordinatorLayout coordinator, LinearLayout lytAnswer,
      LinearLayout lytPeople, LinearLayout lytQuestion, LinearLayout lytTopics,
      MaterialProgressBar progressBar, RecyclerView answerList, RecyclerView peopleList,
      RecyclerView questionList, RecyclerView topicList, Toolbar toolbar, TextView tvQuery,
      TextView tvResult, TextView tvToolbarTitle) {
    // The local field count passed through tells the base how many observables the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnFilter = btnFilter;
    this.btnToolbarBack = btnToolbarBack;
    this.btnToolbarSearch = btnToolbarSearch;
    this.coordinator = coordinator;
    this.lytAnswer = lytAnswer;
    this.lytPeople = lytPeople;
    this.lytQuestion = lytQuestion;
    this.lytTopics = lytTopics;
    this.progressBar = progressBar;
    this.answerList = answerList;
    this.peopleList = peopleList;
    this.questionList = questionList;
    this.topicList = topicList;
    this.toolbar = toolbar;
    this.tvQuery = tvQuery;
    this.tvResult = tvResult;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * In the shown implementation each setter stores its holder, marks its own dirty bit and
   * schedules a rebind, so the four lists can be updated one at a time.
   */
  public abstract void setPeople(SearchResultActivity.PeopleItems people);

  public abstract void setAnswer(SearchResultActivity.AnswerItems answer);

  public abstract void setQuestion(SearchResultActivity.QuestionItems question);

  public abstract void setTopic(SearchResultActivity.TopicItems topic);
}
