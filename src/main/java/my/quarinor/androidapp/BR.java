package my.quarinor.androidapp;

/**
 * Binding property and variable ids. The binding classes and view models use them as numbers, so
 * each keeps the value that DataBinderMapperImpl's InnerBrLookup gives its name. The last five are
 * names the view models use for ids the lookup names otherwise.
 */
public class BR {
    public static final int _all = 0;
    public static final int upvotes = 1;
    public static final int listener = 2;
    public static final int topicOverlayVisible = 3;
    public static final int postingTime = 4;
    public static final int notification = 5;
    public static final int downvoted = 6;
    public static final int followVisible = 7;
    public static final int answerViewModel = 8;
    public static final int peopleViewModel = 9;
    public static final int selected = 10;
    public static final int commentVisible = 11;
    public static final int info = 12;
    public static final int userPicture = 13;
    public static final int summaryVisible = 14;
    public static final int read = 15;
    public static final int topicsViewModel = 16;
    public static final int downvotes = 17;
    public static final int questionRequested = 18;
    public static final int topicItemView = 19;
    public static final int viewModel = 20;
    public static final int topic = 21;
    public static final int topicFollowed = 22;
    public static final int followCount = 23;
    public static final int questionViewModel = 24;
    public static final int expertViewModel = 25;
    public static final int icon = 26;
    public static final int shareViewModel = 27;
    public static final int postAnonActive = 28;
    public static final int title = 29;
    public static final int userFollowed = 30;
    public static final int relatedViewModel = 31;
    public static final int topicTitle = 32;
    public static final int historyViewModel = 33;
    public static final int topViewModel = 34;
    public static final int expertOverlayVisible = 35;
    public static final int clickListener = 36;
    public static final int summary = 37;
    public static final int itemView = 38;
    public static final int userName = 39;
    public static final int followed = 40;
    public static final int people = 41;
    public static final int picture = 42;
    public static final int inviteEmailString = 43;
    public static final int answer = 44;
    public static final int dividerText = 45;
    public static final int suggestionViewModel = 46;
    public static final int commentString = 47;
    public static final int upvoted = 48;
    public static final int seeCommentVisible = 49;
    public static final int comment = 50;
    public static final int questionFollowed = 51;
    public static final int answerVisible = 52;
    public static final int topicViewModel = 53;

    /** The item variable of an item layout, as itemView. */
    public static final int item = 38;
    /** A topic's following state (TopicViewModel), as followed. */
    public static final int following = 40;
    /** A person's following state, as userFollowed. */
    public static final int userFollowing = 30;
    /** A person's follower count text, as followCount. */
    public static final int followCountText = 23;
    /** Whether an answer was requested from a person (PeopleListViewModel), as questionRequested. */
    public static final int requestedAnswer = 18;
}
