/*
 * Maps Android layout resource ids to the data binding classes that wrap their inflated views, and
 * maps binding variable ids back to their names. A static SparseIntArray turns each R.layout id
 * into a local number from 1 to 135. getDataBinder switches on that number, checks the root view's
 * tag against the one tag string expected for that layout, and builds the matching binding from
 * the given component and view. The array overload only checks the first view's tag.
 * convertBrIdToString reads a name table held in a nested class that is initialized on first use,
 * and collectDependencies gives the runtime one extra mapper from the base adapters library.
 */
package my.quarinor.androidapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import my.quarinor.androidapp.binding.AccountEditBinding;
import my.quarinor.androidapp.binding.AccountFlowBindingImpl;
import my.quarinor.androidapp.binding.ActionListBindingImpl;
import my.quarinor.androidapp.binding.ActivityMainBinding;
import my.quarinor.androidapp.binding.AnswerEditorBindingImpl;
import my.quarinor.androidapp.binding.AskQuestionBinding;
import my.quarinor.androidapp.binding.AskQuestionBindingImpl;
import my.quarinor.androidapp.binding.ButtonListBindingImpl;
import my.quarinor.androidapp.binding.ChangePasswordBinding2;
import my.quarinor.androidapp.binding.ChangePasswordBindingImpl;
import my.quarinor.androidapp.binding.ChangePhoneBinding;
import my.quarinor.androidapp.binding.ConfirmDialogBindingImpl;
import my.quarinor.androidapp.binding.EarningDetailBinding;
import my.quarinor.androidapp.binding.EarningTransactionBindingImpl;
import my.quarinor.androidapp.binding.FilterBindingImpl;
import my.quarinor.androidapp.binding.FollowedQuestionBinding;
import my.quarinor.androidapp.binding.FollowedTopicsBinding;
import my.quarinor.androidapp.binding.FollowerBindingImpl;
import my.quarinor.androidapp.binding.FragmentHotQuestionBindingImpl;
import my.quarinor.androidapp.binding.FragmentNotificationBindingImpl;
import my.quarinor.androidapp.binding.FragmentOtherAnswerBindingImpl;
import my.quarinor.androidapp.binding.FragmentProfileAboutBindingImpl;
import my.quarinor.androidapp.binding.FragmentProfileActivityBindingImpl;
import my.quarinor.androidapp.binding.FragmentProfileBindingImpl;
import my.quarinor.androidapp.binding.FragmentProfileSettingsBindingImpl;
import my.quarinor.androidapp.binding.FragmentQuestionsBindingImpl;
import my.quarinor.androidapp.binding.FragmentRecommendationCountryBindingImpl;
import my.quarinor.androidapp.binding.FragmentRecommendationPeopleBindingImpl;
import my.quarinor.androidapp.binding.FragmentRecommendationTopicBindingImpl;
import my.quarinor.androidapp.binding.ImagePickerDialogBindingImpl;
import my.quarinor.androidapp.binding.IntroBindingImpl;
import my.quarinor.androidapp.binding.ItemAnswerBindingImpl;
import my.quarinor.androidapp.binding.ItemAnswerDividerBindingImpl;
import my.quarinor.androidapp.binding.ItemAskSuggestionBindingImpl;
import my.quarinor.androidapp.binding.ItemCommentBindingImpl;
import my.quarinor.androidapp.binding.ItemDialogStringPickerBindingImpl;
import my.quarinor.androidapp.binding.ItemEarningAnswerBindingImpl;
import my.quarinor.androidapp.binding.ItemEarningShareBindingImpl;
import my.quarinor.androidapp.binding.ItemFollowPeopleBindingImpl;
import my.quarinor.androidapp.binding.ItemFollowedQuestionBindingImpl;
import my.quarinor.androidapp.binding.ItemFollowedTopicBindingImpl;
import my.quarinor.androidapp.binding.ItemFollowerBindingImpl;
import my.quarinor.androidapp.binding.ItemHomeTabBindingImpl;
import my.quarinor.androidapp.binding.ItemInviteBindingImpl;
import my.quarinor.androidapp.binding.ItemNotificationBindingImpl;
import my.quarinor.androidapp.binding.ItemPeopleListBindingImpl;
import my.quarinor.androidapp.binding.ItemProfileActivityBindingImpl;
import my.quarinor.androidapp.binding.ItemProfileTabBindingImpl;
import my.quarinor.androidapp.binding.ItemQuestionHotNowBindingImpl;
import my.quarinor.androidapp.binding.ItemQuestionNewQuestionBindingImpl;
import my.quarinor.androidapp.binding.ItemQuestionNewQuestionMoreBindingImpl;
import my.quarinor.androidapp.binding.ItemQuestionNewQuestionSectionBindingImpl;
import my.quarinor.androidapp.binding.ItemQuestionSectionBindingImpl;
import my.quarinor.androidapp.binding.ItemQuestionTextBindingImpl;
import my.quarinor.androidapp.binding.ItemQuestionTopicMoreBindingImpl;
import my.quarinor.androidapp.binding.ItemQuestionTopicSectionBindingImpl;
import my.quarinor.androidapp.binding.ItemRecommendedExpertBindingImpl;
import my.quarinor.androidapp.binding.ItemRecommendedExpertListBindingImpl;
import my.quarinor.androidapp.binding.ItemRelatedQuestionBindingImpl;
import my.quarinor.androidapp.binding.ItemRelatedQuestionDividerBindingImpl;
import my.quarinor.androidapp.binding.ItemReplyBindingImpl;
import my.quarinor.androidapp.binding.ItemSearchAnswerBindingImpl;
import my.quarinor.androidapp.binding.ItemSearchBindingImpl;
import my.quarinor.androidapp.binding.ItemSearchPeopleBindingImpl;
import my.quarinor.androidapp.binding.ItemSearchQuestionBindingImpl;
import my.quarinor.androidapp.binding.ItemSearchTopicBindingImpl;
import my.quarinor.androidapp.binding.ItemStringPickerBindingImpl;
import my.quarinor.androidapp.binding.ItemTopicBindingImpl;
import my.quarinor.androidapp.binding.ItemTopicListBindingImpl;
import my.quarinor.androidapp.binding.ItemTopicPickerBindingImpl;
import my.quarinor.androidapp.binding.ItemTransactionBindingImpl;
import my.quarinor.androidapp.binding.ItemYourAnswerBindingImpl;
import my.quarinor.androidapp.binding.ItemYourQuestionBindingImpl;
import my.quarinor.androidapp.binding.LanguageSelectionBindingImpl;
import my.quarinor.androidapp.binding.LoginBindingImpl;
import my.quarinor.androidapp.binding.MainBindingImpl;
import my.quarinor.androidapp.binding.MenuAbuseBindingImpl;
import my.quarinor.androidapp.binding.MenuQuestionDetailBindingImpl;
import my.quarinor.androidapp.binding.MenuStringPickerBindingImpl;
import my.quarinor.androidapp.binding.NotificationSettingsBinding2;
import my.quarinor.androidapp.binding.OtherQuestionsBindingImpl;
import my.quarinor.androidapp.binding.OtherTopicsBindingImpl;
import my.quarinor.androidapp.binding.PlatformSelectBindingImpl;
import my.quarinor.androidapp.binding.ProfileBindingImpl;
import my.quarinor.androidapp.binding.ProfileBindingImpl2;
import my.quarinor.androidapp.binding.ProfileEditBindingImpl;
import my.quarinor.androidapp.binding.ProfileTabsBinding;
import my.quarinor.androidapp.binding.ProfileWebBindingImpl;
import my.quarinor.androidapp.binding.ProgressDialogBindingImpl;
import my.quarinor.androidapp.binding.QuestionDetailBinding2;
import my.quarinor.androidapp.binding.QuestionDetailBindingImpl;
import my.quarinor.androidapp.binding.RegisterBindingImpl;
import my.quarinor.androidapp.binding.RegisterPhoneBinding;
import my.quarinor.androidapp.binding.RenameDialogBindingImpl;
import my.quarinor.androidapp.binding.ReportReasonBindingImpl;
import my.quarinor.androidapp.binding.RequestAnswerBindingImpl;
import my.quarinor.androidapp.binding.SearchBindingImpl;
import my.quarinor.androidapp.binding.SearchResultBindingImpl;
import my.quarinor.androidapp.binding.SubmitBinding;
import my.quarinor.androidapp.binding.ToolbarAnswerBindingImpl;
import my.quarinor.androidapp.binding.ToolbarFollowBindingImpl;
import my.quarinor.androidapp.binding.ToolbarProfileBindingImpl;
import my.quarinor.androidapp.binding.ToolbarSubmitBindingImpl;
import my.quarinor.androidapp.binding.VerifyCodeBindingImpl;
import my.quarinor.androidapp.binding.ViewAccountSettingsBindingImpl;
import my.quarinor.androidapp.binding.ViewBrandingBindingImpl;
import my.quarinor.androidapp.binding.ViewChangePhoneInputBindingImpl;
import my.quarinor.androidapp.binding.ViewChangePhoneVerificationBindingImpl;
import my.quarinor.androidapp.binding.ViewEmptyAnswerBindingImpl;
import my.quarinor.androidapp.binding.ViewEmptyBindingImpl;
import my.quarinor.androidapp.binding.ViewEmptyEarningAnswerBindingImpl;
import my.quarinor.androidapp.binding.ViewEmptyEarningShareBindingImpl;
import my.quarinor.androidapp.binding.ViewEmptyPeopleBindingImpl;
import my.quarinor.androidapp.binding.ViewFilterMainBindingImpl;
import my.quarinor.androidapp.binding.ViewFilterTimeBindingImpl;
import my.quarinor.androidapp.binding.ViewFilterTrendBindingImpl;
import my.quarinor.androidapp.binding.ViewFilterTypeBindingImpl;
import my.quarinor.androidapp.binding.ViewFindAccountBindingImpl;
import my.quarinor.androidapp.binding.ViewFollowUsBindingImpl;
import my.quarinor.androidapp.binding.ViewHotNowBindingImpl;
import my.quarinor.androidapp.binding.ViewLanguageSettingsBindingImpl;
import my.quarinor.androidapp.binding.ViewLoginFooterBindingImpl;
import my.quarinor.androidapp.binding.ViewLoginHorizontalSocialBindingImpl;
import my.quarinor.androidapp.binding.ViewNoLoginProfileBindingImpl;
import my.quarinor.androidapp.binding.ViewNotificationBadgeBindingImpl;
import my.quarinor.androidapp.binding.ViewNotificationSettingsBindingImpl;
import my.quarinor.androidapp.binding.ViewPostAnonymousBindingImpl;
import my.quarinor.androidapp.binding.ViewRegisterPhoneConfirmationBindingImpl;
import my.quarinor.androidapp.binding.ViewRegisterPhoneInputBindingImpl;
import my.quarinor.androidapp.binding.ViewReportNonLoginBindingImpl;
import my.quarinor.androidapp.binding.ViewResetPasswordBindingImpl;
import my.quarinor.androidapp.binding.ViewResetPasswordDoneBindingImpl;
import my.quarinor.androidapp.binding.ViewSubmitBindingImpl;
import my.quarinor.androidapp.binding.YourAnswerActivityBindingImpl;
import my.quarinor.androidapp.binding.YourQuestionActivityBindingImpl;

/**
 * Extends DataBinderMapper, the type the data binding runtime asks for a binding once a layout has
 * been inflated. All lookup state is static and is filled only by static initializers, and no
 * method writes to it afterwards, so instances hold no state of their own and any two of them
 * answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants below. The initial
   * capacity of 135 equals the number of constants and of put calls, so the array holds every
   * entry without growing. A lookup for a key that was never put returns SparseIntArray's default
   * of 0, which getDataBinder reads as "not handled here", because every stored value is 1 or
   * more.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(135);

  /**
   * Local numbers must stay at 1 or above. getDataBinder treats a lookup result of 0 as an unknown
   * layout, so a constant set to 0 would make its layout unreachable even if it had a put call and
   * a case.
   */
  private static final int LAYOUT_ACTIVITYANSWER = 1;

  /**
   * The constants form one unbroken run from 1 to 135 with no gaps or repeats, in the same order
   * as the put calls and the switch cases. Each value is used as a switch label, so two constants
   * with the same value would not compile.
   */
  private static final int LAYOUT_ACTIVITYASKQUESTION = 2;

  private static final int LAYOUT_ACTIVITYCHANGEEMAIL = 3;

  private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 4;

  private static final int LAYOUT_ACTIVITYCHANGENOTIFICATION = 5;

  /**
   * activity_change_password is 6 and dialog_change_password is 31. They are separate keys with
   * separate cases and resolve to different binding classes, so similar layout names do not share
   * a binding.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 7;

  private static final int LAYOUT_ACTIVITYEARNINGDETAIL = 8;

  private static final int LAYOUT_ACTIVITYFOLLOWEDQUESTION = 9;

  private static final int LAYOUT_ACTIVITYFOLLOWEDTOPICS = 10;

  private static final int LAYOUT_ACTIVITYFOLLOWER = 11;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYLOGINEMAIL = 13;

  /**
   * activity_main is 14. It is the value used in the worked lookup in the static block.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYONBOARDING = 15;

  private static final int LAYOUT_ACTIVITYOTHERPROFILE = 16;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 17;

  private static final int LAYOUT_ACTIVITYQUESTIONTAG = 18;

  private static final int LAYOUT_ACTIVITYRECOMMENDATION = 19;

  private static final int LAYOUT_ACTIVITYREGISTERPHONE = 20;

  private static final int LAYOUT_ACTIVITYREPORTABUSE = 21;

  private static final int LAYOUT_ACTIVITYREQUESTANSWER = 22;

  private static final int LAYOUT_ACTIVITYSEARCH = 23;

  private static final int LAYOUT_ACTIVITYSEARCHFILTER = 24;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 25;

  private static final int LAYOUT_ACTIVITYSIGNUP = 26;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 27;

  private static final int LAYOUT_ACTIVITYWEB = 28;

  private static final int LAYOUT_ACTIVITYYOURANSWER = 29;

  private static final int LAYOUT_ACTIVITYYOURQUESTION = 30;

  /**
   * Values 31 to 39 cover the dialog_ layouts. Grouping by name prefix does not affect the lookup;
   * it only needs each value to be unique and positive.
   */
  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 31;

  private static final int LAYOUT_DIALOGCONFIRMATION = 32;

  private static final int LAYOUT_DIALOGEDITYOURNAME = 33;

  private static final int LAYOUT_DIALOGIMAGEPICKER = 34;

  private static final int LAYOUT_DIALOGPROGRESS = 35;

  private static final int LAYOUT_DIALOGSELECTCOUNTRY = 36;

  private static final int LAYOUT_DIALOGSELECTPLATFORM = 37;

  private static final int LAYOUT_DIALOGSTRINGPICKER = 38;

  private static final int LAYOUT_DIALOGTOPICPICKER = 39;

  /**
   * Values 40 to 58 cover the fragment_ layouts, starting with fragment_about_profile.
   */
  private static final int LAYOUT_FRAGMENTABOUTPROFILE = 40;

  private static final int LAYOUT_FRAGMENTABOUTSTATS = 41;

  private static final int LAYOUT_FRAGMENTEARNINGTRANSACTION = 42;

  private static final int LAYOUT_FRAGMENTFOLLOWER = 43;

  private static final int LAYOUT_FRAGMENTHOME = 44;

  private static final int LAYOUT_FRAGMENTHOTQUESTION = 45;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 46;

  private static final int LAYOUT_FRAGMENTONBOARDING = 47;

  private static final int LAYOUT_FRAGMENTOTHERANSWER = 48;

  private static final int LAYOUT_FRAGMENTOTHERQUESTION = 49;

  private static final int LAYOUT_FRAGMENTOTHERTOPICS = 50;

  private static final int LAYOUT_FRAGMENTPROFILE = 51;

  private static final int LAYOUT_FRAGMENTPROFILEABOUT = 52;

  private static final int LAYOUT_FRAGMENTPROFILEACTIVITY = 53;

  private static final int LAYOUT_FRAGMENTPROFILESETTINGS = 54;

  private static final int LAYOUT_FRAGMENTQUESTIONS = 55;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONCOUNTRY = 56;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONPEOPLE = 57;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONTOPIC = 58;

  /**
   * Values 59 to 100 cover the item_ layouts, the largest group in the table at 42 entries.
   */
  private static final int LAYOUT_ITEMANSWER = 59;

  private static final int LAYOUT_ITEMANSWERDIVIDER = 60;

  private static final int LAYOUT_ITEMASKSUGGESTION = 61;

  private static final int LAYOUT_ITEMCOMMENT = 62;

  private static final int LAYOUT_ITEMDIALOGSTRINGPICKER = 63;

  private static final int LAYOUT_ITEMEARNINGANSWER = 64;

  private static final int LAYOUT_ITEMEARNINGSHARE = 65;

  private static final int LAYOUT_ITEMFOLLOWPEOPLE = 66;

  private static final int LAYOUT_ITEMFOLLOWEDQUESTION = 67;

  private static final int LAYOUT_ITEMFOLLOWEDTOPIC = 68;

  private static final int LAYOUT_ITEMFOLLOWER = 69;

  private static final int LAYOUT_ITEMHOMETAB = 70;

  private static final int LAYOUT_ITEMINVITE = 71;

  private static final int LAYOUT_ITEMNOTIFICATION = 72;

  private static final int LAYOUT_ITEMPEOPLELIST = 73;

  private static final int LAYOUT_ITEMPROFILEACTIVITY = 74;

  private static final int LAYOUT_ITEMPROFILETAB = 75;

  private static final int LAYOUT_ITEMQUESTIONHOTNOW = 76;

  private static final int LAYOUT_ITEMQUESTIONNEWQUESTION = 77;

  private static final int LAYOUT_ITEMQUESTIONNEWQUESTIONMORE = 78;

  private static final int LAYOUT_ITEMQUESTIONNEWQUESTIONSECTION = 79;

  private static final int LAYOUT_ITEMQUESTIONSECTION = 80;

  private static final int LAYOUT_ITEMQUESTIONTEXT = 81;

  private static final int LAYOUT_ITEMQUESTIONTOPICMORE = 82;

  private static final int LAYOUT_ITEMQUESTIONTOPICSECTION = 83;

  private static final int LAYOUT_ITEMRECOMMENDEDEXPERT = 84;

  private static final int LAYOUT_ITEMRECOMMENDEDEXPERTLIST = 85;

  private static final int LAYOUT_ITEMRELATEDQUESTION = 86;

  private static final int LAYOUT_ITEMRELATEDQUESTIONDIVIDER = 87;

  private static final int LAYOUT_ITEMREPLY = 88;

  private static final int LAYOUT_ITEMSEARCH = 89;

  private static final int LAYOUT_ITEMSEARCHANSWER = 90;

  private static final int LAYOUT_ITEMSEARCHPEOPLE = 91;

  private static final int LAYOUT_ITEMSEARCHQUESTION = 92;

  private static final int LAYOUT_ITEMSEARCHTOPIC = 93;

  private static final int LAYOUT_ITEMSTRINGPICKER = 94;

  private static final int LAYOUT_ITEMTOPIC = 95;

  private static final int LAYOUT_ITEMTOPICLIST = 96;

  private static final int LAYOUT_ITEMTOPICPICKER = 97;

  private static final int LAYOUT_ITEMTRANSACTION = 98;

  private static final int LAYOUT_ITEMYOURANSWER = 99;

  private static final int LAYOUT_ITEMYOURQUESTION = 100;

  /**
   * Values 101 to 103 cover the three menu_ layouts, which are bound like any other layout here:
   * through a root tag and a generated binding class.
   */
  private static final int LAYOUT_MENUABUSE = 101;

  private static final int LAYOUT_MENUQUESTIONDETAIL = 102;

  private static final int LAYOUT_MENUSTRINGPICKER = 103;

  /**
   * Values 104 to 107 cover the four toolbar_ layouts.
   */
  private static final int LAYOUT_TOOLBARANSWER = 104;

  private static final int LAYOUT_TOOLBARFOLLOW = 105;

  private static final int LAYOUT_TOOLBARPROFILE = 106;

  private static final int LAYOUT_TOOLBARSUBMIT = 107;

  /**
   * Values 108 to 135 cover the view_ layouts, the last group in the sequence.
   */
  private static final int LAYOUT_VIEWACCOUNTSETTINGS = 108;

  private static final int LAYOUT_VIEWCHANGEPHONEINPUT = 109;

  private static final int LAYOUT_VIEWCHANGEPHONEVERIFICATION = 110;

  private static final int LAYOUT_VIEWEMPTY = 111;

  private static final int LAYOUT_VIEWEMPTYANSWER = 112;

  private static final int LAYOUT_VIEWEMPTYEARNINGANSWER = 113;

  private static final int LAYOUT_VIEWEMPTYEARNINGSHARE = 114;

  private static final int LAYOUT_VIEWEMPTYPEOPLE = 115;

  private static final int LAYOUT_VIEWFILTERMAIN = 116;

  private static final int LAYOUT_VIEWFILTERTIME = 117;

  private static final int LAYOUT_VIEWFILTERTREND = 118;

  private static final int LAYOUT_VIEWFILTERTYPE = 119;

  private static final int LAYOUT_VIEWFINDACCOUNT = 120;

  private static final int LAYOUT_VIEWFOLLOWUS = 121;

  private static final int LAYOUT_VIEWHOTNOW = 122;

  private static final int LAYOUT_VIEWLANGUAGESETTINGS = 123;

  private static final int LAYOUT_VIEWLOGINFOOTER = 124;

  private static final int LAYOUT_VIEWLOGINHORIZONTALSOCIAL = 125;

  private static final int LAYOUT_VIEWNOLOGINPROFILE = 126;

  private static final int LAYOUT_VIEWNOTIFICATIONBADGE = 127;

  private static final int LAYOUT_VIEWNOTIFICATIONSETTINGS = 128;

  private static final int LAYOUT_VIEWPOSTANONYMOUS = 129;

  private static final int LAYOUT_VIEWREGISTERPHONECONFIRMATION = 130;

  private static final int LAYOUT_VIEWREGISTERPHONEINPUT = 131;

  private static final int LAYOUT_VIEWREPORTNONLOGIN = 132;

  private static final int LAYOUT_VIEWRESETPASSWORD = 133;

  private static final int LAYOUT_VIEWRESETPASSWORDDONE = 134;

  /**
   * The highest local number, 135, matches the initial capacity of layoutIds. Adding a layout
   * means adding a constant, a put call and a switch case. The capacity is only a starting size,
   * so going past it causes a reallocation, not a failure.
   */
  private static final int LAYOUT_VIEWSUBMIT = 135;

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call can read it. Example: after this put, getDataBinder(component, view,
    // R.layout.activity_answer) looks up 1 and enters the LAYOUT_ACTIVITYANSWER case.
    layoutIds.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    layoutIds.put(R.layout.activity_ask_question, LAYOUT_ACTIVITYASKQUESTION);
    layoutIds.put(R.layout.activity_change_email, LAYOUT_ACTIVITYCHANGEEMAIL);
    layoutIds.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
    layoutIds.put(R.layout.activity_change_notification, LAYOUT_ACTIVITYCHANGENOTIFICATION);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    layoutIds.put(R.layout.activity_earning_detail, LAYOUT_ACTIVITYEARNINGDETAIL);
    layoutIds.put(R.layout.activity_followed_question, LAYOUT_ACTIVITYFOLLOWEDQUESTION);
    layoutIds.put(R.layout.activity_followed_topics, LAYOUT_ACTIVITYFOLLOWEDTOPICS);
    layoutIds.put(R.layout.activity_follower, LAYOUT_ACTIVITYFOLLOWER);
    layoutIds.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    layoutIds.put(R.layout.activity_login_email, LAYOUT_ACTIVITYLOGINEMAIL);
    // Worked path: the lookup for R.layout.activity_main returns 14, the switch selects
    // LAYOUT_ACTIVITYMAIN, and a root tagged "layout/activity_main_0" produces a MainBindingImpl.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    layoutIds.put(R.layout.activity_other_profile, LAYOUT_ACTIVITYOTHERPROFILE);
    layoutIds.put(R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
    layoutIds.put(R.layout.activity_question_tag, LAYOUT_ACTIVITYQUESTIONTAG);
    layoutIds.put(R.layout.activity_recommendation, LAYOUT_ACTIVITYRECOMMENDATION);
    layoutIds.put(R.layout.activity_register_phone, LAYOUT_ACTIVITYREGISTERPHONE);
    layoutIds.put(R.layout.activity_report_abuse, LAYOUT_ACTIVITYREPORTABUSE);
    layoutIds.put(R.layout.activity_request_answer, LAYOUT_ACTIVITYREQUESTANSWER);
    layoutIds.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIds.put(R.layout.activity_search_filter, LAYOUT_ACTIVITYSEARCHFILTER);
    layoutIds.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    layoutIds.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    layoutIds.put(R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(R.layout.activity_your_answer, LAYOUT_ACTIVITYYOURANSWER);
    layoutIds.put(R.layout.activity_your_question, LAYOUT_ACTIVITYYOURQUESTION);
    // The dialog_ layouts take 31 to 39 from here. A put with a key that is already present
    // overwrites the earlier value, so each R.layout id must appear only once in this block, or
    // the first mapping is silently lost.
    layoutIds.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    layoutIds.put(R.layout.dialog_confirmation, LAYOUT_DIALOGCONFIRMATION);
    layoutIds.put(R.layout.dialog_edit_your_name, LAYOUT_DIALOGEDITYOURNAME);
    layoutIds.put(R.layout.dialog_image_picker, LAYOUT_DIALOGIMAGEPICKER);
    layoutIds.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    layoutIds.put(R.layout.dialog_select_country, LAYOUT_DIALOGSELECTCOUNTRY);
    layoutIds.put(R.layout.dialog_select_platform, LAYOUT_DIALOGSELECTPLATFORM);
    layoutIds.put(R.layout.dialog_string_picker, LAYOUT_DIALOGSTRINGPICKER);
    layoutIds.put(R.layout.dialog_topic_picker, LAYOUT_DIALOGTOPICPICKER);
    // The fragment_ entries begin here. Their keys are resource ids assigned at build time, so the
    // order of these puts has no effect on lookup speed or results.
    layoutIds.put(R.layout.fragment_about_profile, LAYOUT_FRAGMENTABOUTPROFILE);
    layoutIds.put(R.layout.fragment_about_stats, LAYOUT_FRAGMENTABOUTSTATS);
    layoutIds.put(R.layout.fragment_earning_transaction, LAYOUT_FRAGMENTEARNINGTRANSACTION);
    layoutIds.put(R.layout.fragment_follower, LAYOUT_FRAGMENTFOLLOWER);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_hot_question, LAYOUT_FRAGMENTHOTQUESTION);
    layoutIds.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    layoutIds.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    layoutIds.put(R.layout.fragment_other_answer, LAYOUT_FRAGMENTOTHERANSWER);
    layoutIds.put(R.layout.fragment_other_question, LAYOUT_FRAGMENTOTHERQUESTION);
    layoutIds.put(R.layout.fragment_other_topics, LAYOUT_FRAGMENTOTHERTOPICS);
    layoutIds.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIds.put(R.layout.fragment_profile_about, LAYOUT_FRAGMENTPROFILEABOUT);
    layoutIds.put(R.layout.fragment_profile_activity, LAYOUT_FRAGMENTPROFILEACTIVITY);
    layoutIds.put(R.layout.fragment_profile_settings, LAYOUT_FRAGMENTPROFILESETTINGS);
    layoutIds.put(R.layout.fragment_questions, LAYOUT_FRAGMENTQUESTIONS);
    layoutIds.put(R.layout.fragment_recommendation_country, LAYOUT_FRAGMENTRECOMMENDATIONCOUNTRY);
    layoutIds.put(R.layout.fragment_recommendation_people, LAYOUT_FRAGMENTRECOMMENDATIONPEOPLE);
    layoutIds.put(R.layout.fragment_recommendation_topic, LAYOUT_FRAGMENTRECOMMENDATIONTOPIC);
    // The item_ entries begin here. Because item_answer and item_answer_divider have different
    // resource ids, they are distinct keys, even though one name starts with the other.
    layoutIds.put(R.layout.item_answer, LAYOUT_ITEMANSWER);
    layoutIds.put(R.layout.item_answer_divider, LAYOUT_ITEMANSWERDIVIDER);
    layoutIds.put(R.layout.item_ask_suggestion, LAYOUT_ITEMASKSUGGESTION);
    layoutIds.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    layoutIds.put(R.layout.item_dialog_string_picker, LAYOUT_ITEMDIALOGSTRINGPICKER);
    layoutIds.put(R.layout.item_earning_answer, LAYOUT_ITEMEARNINGANSWER);
    layoutIds.put(R.layout.item_earning_share, LAYOUT_ITEMEARNINGSHARE);
    layoutIds.put(R.layout.item_follow_people, LAYOUT_ITEMFOLLOWPEOPLE);
    layoutIds.put(R.layout.item_followed_question, LAYOUT_ITEMFOLLOWEDQUESTION);
    layoutIds.put(R.layout.item_followed_topic, LAYOUT_ITEMFOLLOWEDTOPIC);
    layoutIds.put(R.layout.item_follower, LAYOUT_ITEMFOLLOWER);
    layoutIds.put(R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    layoutIds.put(R.layout.item_invite, LAYOUT_ITEMINVITE);
    layoutIds.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    layoutIds.put(R.layout.item_people_list, LAYOUT_ITEMPEOPLELIST);
    layoutIds.put(R.layout.item_profile_activity, LAYOUT_ITEMPROFILEACTIVITY);
    layoutIds.put(R.layout.item_profile_tab, LAYOUT_ITEMPROFILETAB);
    layoutIds.put(R.layout.item_question_hot_now, LAYOUT_ITEMQUESTIONHOTNOW);
    layoutIds.put(R.layout.item_question_new_question, LAYOUT_ITEMQUESTIONNEWQUESTION);
    layoutIds.put(R.layout.item_question_new_question_more, LAYOUT_ITEMQUESTIONNEWQUESTIONMORE);
    layoutIds.put(R.layout.item_question_new_question_section, LAYOUT_ITEMQUESTIONNEWQUESTIONSECTION);
    layoutIds.put(R.layout.item_question_section, LAYOUT_ITEMQUESTIONSECTION);
    layoutIds.put(R.layout.item_question_text, LAYOUT_ITEMQUESTIONTEXT);
    layoutIds.put(R.layout.item_question_topic_more, LAYOUT_ITEMQUESTIONTOPICMORE);
    layoutIds.put(R.layout.item_question_topic_section, LAYOUT_ITEMQUESTIONTOPICSECTION);
    layoutIds.put(R.layout.item_recommended_expert, LAYOUT_ITEMRECOMMENDEDEXPERT);
    layoutIds.put(R.layout.item_recommended_expert_list, LAYOUT_ITEMRECOMMENDEDEXPERTLIST);
    layoutIds.put(R.layout.item_related_question, LAYOUT_ITEMRELATEDQUESTION);
    layoutIds.put(R.layout.item_related_question_divider, LAYOUT_ITEMRELATEDQUESTIONDIVIDER);
    layoutIds.put(R.layout.item_reply, LAYOUT_ITEMREPLY);
    layoutIds.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    layoutIds.put(R.layout.item_search_answer, LAYOUT_ITEMSEARCHANSWER);
    layoutIds.put(R.layout.item_search_people, LAYOUT_ITEMSEARCHPEOPLE);
    layoutIds.put(R.layout.item_search_question, LAYOUT_ITEMSEARCHQUESTION);
    layoutIds.put(R.layout.item_search_topic, LAYOUT_ITEMSEARCHTOPIC);
    layoutIds.put(R.layout.item_string_picker, LAYOUT_ITEMSTRINGPICKER);
    layoutIds.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    layoutIds.put(R.layout.item_topic_list, LAYOUT_ITEMTOPICLIST);
    layoutIds.put(R.layout.item_topic_picker, LAYOUT_ITEMTOPICPICKER);
    layoutIds.put(R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
    layoutIds.put(R.layout.item_your_answer, LAYOUT_ITEMYOURANSWER);
    layoutIds.put(R.layout.item_your_question, LAYOUT_ITEMYOURQUESTION);
    // The menu_ entries begin here.
    layoutIds.put(R.layout.menu_abuse, LAYOUT_MENUABUSE);
    layoutIds.put(R.layout.menu_question_detail, LAYOUT_MENUQUESTIONDETAIL);
    layoutIds.put(R.layout.menu_string_picker, LAYOUT_MENUSTRINGPICKER);
    // The toolbar_ entries begin here.
    layoutIds.put(R.layout.toolbar_answer, LAYOUT_TOOLBARANSWER);
    layoutIds.put(R.layout.toolbar_follow, LAYOUT_TOOLBARFOLLOW);
    layoutIds.put(R.layout.toolbar_profile, LAYOUT_TOOLBARPROFILE);
    layoutIds.put(R.layout.toolbar_submit, LAYOUT_TOOLBARSUBMIT);
    // The view_ entries begin here and continue to the end of the block.
    layoutIds.put(R.layout.view_account_settings, LAYOUT_VIEWACCOUNTSETTINGS);
    layoutIds.put(R.layout.view_change_phone_input, LAYOUT_VIEWCHANGEPHONEINPUT);
    layoutIds.put(R.layout.view_change_phone_verification, LAYOUT_VIEWCHANGEPHONEVERIFICATION);
    layoutIds.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    layoutIds.put(R.layout.view_empty_answer, LAYOUT_VIEWEMPTYANSWER);
    layoutIds.put(R.layout.view_empty_earning_answer, LAYOUT_VIEWEMPTYEARNINGANSWER);
    layoutIds.put(R.layout.view_empty_earning_share, LAYOUT_VIEWEMPTYEARNINGSHARE);
    layoutIds.put(R.layout.view_empty_people, LAYOUT_VIEWEMPTYPEOPLE);
    layoutIds.put(R.layout.view_filter_main, LAYOUT_VIEWFILTERMAIN);
    layoutIds.put(R.layout.view_filter_time, LAYOUT_VIEWFILTERTIME);
    layoutIds.put(R.layout.view_filter_trend, LAYOUT_VIEWFILTERTREND);
    layoutIds.put(R.layout.view_filter_type, LAYOUT_VIEWFILTERTYPE);
    layoutIds.put(R.layout.view_find_account, LAYOUT_VIEWFINDACCOUNT);
    layoutIds.put(R.layout.view_follow_us, LAYOUT_VIEWFOLLOWUS);
    layoutIds.put(R.layout.view_hot_now, LAYOUT_VIEWHOTNOW);
    layoutIds.put(R.layout.view_language_settings, LAYOUT_VIEWLANGUAGESETTINGS);
    layoutIds.put(R.layout.view_login_footer, LAYOUT_VIEWLOGINFOOTER);
    layoutIds.put(R.layout.view_login_horizontal_social, LAYOUT_VIEWLOGINHORIZONTALSOCIAL);
    layoutIds.put(R.layout.view_no_login_profile, LAYOUT_VIEWNOLOGINPROFILE);
    layoutIds.put(R.layout.view_notification_badge, LAYOUT_VIEWNOTIFICATIONBADGE);
    layoutIds.put(R.layout.view_notification_settings, LAYOUT_VIEWNOTIFICATIONSETTINGS);
    layoutIds.put(R.layout.view_post_anonymous, LAYOUT_VIEWPOSTANONYMOUS);
    layoutIds.put(R.layout.view_register_phone_confirmation, LAYOUT_VIEWREGISTERPHONECONFIRMATION);
    layoutIds.put(R.layout.view_register_phone_input, LAYOUT_VIEWREGISTERPHONEINPUT);
    layoutIds.put(R.layout.view_report_non_login, LAYOUT_VIEWREPORTNONLOGIN);
    layoutIds.put(R.layout.view_reset_password, LAYOUT_VIEWRESETPASSWORD);
    layoutIds.put(R.layout.view_reset_password_done, LAYOUT_VIEWRESETPASSWORDDONE);
    // This is the last entry; after it the table holds 135 keys. If a layout had a switch case but
    // no put here, its case could never be reached, because its lookup would return 0 and skip the
    // switch.
    layoutIds.put(R.layout.view_submit, LAYOUT_VIEWSUBMIT);
  }

  /**
   * Builds the binding for a layout with a single root view. It translates layoutId through
   * layoutIds, requires the root view to carry a tag, and lets the matching case compare that tag
   * with one literal and construct the binding. It returns null for any layoutId the table does
   * not know. It throws RuntimeException for a root without a tag, and IllegalArgumentException
   * for a known layout whose tag differs. Each successful call builds a new binding object;
   * nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put, SparseIntArray.get returns 0. That value skips the whole block
    // below and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // This test alone separates mapped layouts, numbered 1 to 135, from unmapped ones, which get
    // 0.
    if(localizedLayoutId > 0) {
      // The tag is read only for mapped layouts, so views of unknown layouts are never inspected
      // and may have no tag at all.
      final Object tag = view.getTag();
      // A null tag can match none of the literals below. Failing here gives one plain message
      // instead of a tag-mismatch message from a specific case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape: compare against one literal tag, construct the
      // binding on a match, throw on a mismatch. Because each case either returns or throws, none
      // falls through into the next. The literal is the receiver of equals, so a tag of any type
      // is compared without a cast, and a non-String tag just fails the test.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWER: {
          // The comparison is exact and case-sensitive, with no trimming. The layoutId chooses the
          // case and the tag only confirms it, so a correct tag passed with another layout's id
          // still ends in that other layout's throw.
          if ("layout/activity_answer_0".equals(tag)) {
            // Code that inflates activity_answer gets an AnswerEditorBindingImpl back. Casting the
            // result to any other binding class throws ClassCastException.
            return new AnswerEditorBindingImpl(component, view);
          }
          // The message names the layout and appends the tag through string concatenation, which
          // calls its toString. For example, a root tagged "layout/activity_ask_question_0" passed
          // with this layout's id produces "Received: layout/activity_ask_question_0".
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKQUESTION: {
          // Only the tag variant ending in _0 is accepted for this layout. A root carrying the
          // same layout name with any other suffix reaches the throw below.
          if ("layout/activity_ask_question_0".equals(tag)) {
            // activity_ask_question yields AskQuestionBindingImpl, while activity_question_tag
            // further down yields AskQuestionBinding. These are two distinct classes, so a cast
            // written for one layout does not fit the other.
            return new AskQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEEMAIL: {
          if ("layout/activity_change_email_0".equals(tag)) {
            // The returned class has no Impl suffix. That makes no difference to the return here:
            // any class returned as ViewDataBinding must be a subclass of it, or this line would
            // not compile.
            return new AccountEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
          if ("layout/activity_change_language_0".equals(tag)) {
            // activity_change_language yields ProfileBindingImpl2. This is a different class from
            // the ProfileBindingImpl returned for activity_other_profile, so the two layouts
            // produce unrelated binding types.
            return new ProfileBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENOTIFICATION: {
          if ("layout/activity_change_notification_0".equals(tag)) {
            // activity_change_notification yields NotificationSettingsBinding2, which is separate
            // from the ViewNotificationSettingsBindingImpl returned for view_notification_settings
            // near the end of the switch.
            return new NotificationSettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            // The activity layout yields ChangePasswordBinding2, and dialog_change_password yields
            // ChangePasswordBindingImpl. Callers must cast to the class that matches the layout
            // they inflated.
            return new ChangePasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            // Constructs ChangePhoneBinding from the same two arguments every case passes through
            // unchanged: the component supplied by the caller and the tagged root view.
            return new ChangePhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARNINGDETAIL: {
          if ("layout/activity_earning_detail_0".equals(tag)) {
            // activity_earning_detail yields EarningDetailBinding. The fragment and item layouts
            // with earning in their names each have their own classes below.
            return new EarningDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_earning_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWEDQUESTION: {
          if ("layout/activity_followed_question_0".equals(tag)) {
            // activity_followed_question yields FollowedQuestionBinding, and the list row layout
            // item_followed_question yields ItemFollowedQuestionBindingImpl.
            return new FollowedQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_followed_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWEDTOPICS: {
          if ("layout/activity_followed_topics_0".equals(tag)) {
            // activity_followed_topics yields FollowedTopicsBinding. Its tag literal uses the
            // plural topics, so a root tagged with item_followed_topic's tag fails here.
            return new FollowedTopicsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_followed_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWER: {
          if ("layout/activity_follower_0".equals(tag)) {
            // activity_follower yields ProfileTabsBinding, while fragment_follower yields
            // FollowerBindingImpl. The class name, not the layout name, decides what a cast must
            // target.
            return new ProfileTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            // activity_forgot_password yields AccountFlowBindingImpl.
            return new AccountFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINEMAIL: {
          if ("layout/activity_login_email_0".equals(tag)) {
            // activity_login_email yields LoginBindingImpl.
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // The result for activity_main is MainBindingImpl. fragment_home, further down,
            // returns a class named ActivityMainBinding instead, so the two are easy to confuse
            // when casting.
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            // activity_onboarding yields IntroBindingImpl, and fragment_onboarding yields
            // ViewBrandingBindingImpl, so the two onboarding layouts bind to different types.
            return new IntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERPROFILE: {
          if ("layout/activity_other_profile_0".equals(tag)) {
            // activity_other_profile yields ProfileBindingImpl. Code that inflates this layout and
            // expects ProfileBindingImpl2 gets a ClassCastException.
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
          if ("layout/activity_question_detail_0".equals(tag)) {
            // activity_question_detail yields QuestionDetailBinding2, and fragment_about_stats
            // yields QuestionDetailBindingImpl.
            return new QuestionDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONTAG: {
          if ("layout/activity_question_tag_0".equals(tag)) {
            // activity_question_tag yields AskQuestionBinding, the class without the Impl suffix.
            return new AskQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDATION: {
          if ("layout/activity_recommendation_0".equals(tag)) {
            // activity_recommendation yields SubmitBinding, a different class from
            // ViewSubmitBindingImpl for view_submit and ToolbarSubmitBindingImpl for
            // toolbar_submit.
            return new SubmitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPHONE: {
          if ("layout/activity_register_phone_0".equals(tag)) {
            // activity_register_phone yields RegisterPhoneBinding. The two view_register_phone_
            // layouts each have their own Impl classes.
            return new RegisterPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTABUSE: {
          if ("layout/activity_report_abuse_0".equals(tag)) {
            // activity_report_abuse yields ReportReasonBindingImpl, and menu_abuse yields
            // MenuAbuseBindingImpl.
            return new ReportReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_abuse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTANSWER: {
          if ("layout/activity_request_answer_0".equals(tag)) {
            return new RequestAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            // activity_search yields SearchBindingImpl. The tag literal is
            // "layout/activity_search_0", so roots tagged for activity_search_filter or
            // activity_search_result do not match here even though their names start the same way.
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFILTER: {
          if ("layout/activity_search_filter_0".equals(tag)) {
            // activity_search_filter yields FilterBindingImpl.
            return new FilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            // activity_search_result yields SearchResultBindingImpl.
            return new SearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            // activity_sign_up yields RegisterBindingImpl.
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODE: {
          if ("layout/activity_verify_code_0".equals(tag)) {
            return new VerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            // activity_web yields ProfileWebBindingImpl.
            return new ProfileWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOURANSWER: {
          if ("layout/activity_your_answer_0".equals(tag)) {
            return new YourAnswerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOURQUESTION: {
          if ("layout/activity_your_question_0".equals(tag)) {
            // activity_your_question is the last activity_ case. From here on the dialog_ cases
            // follow, in the same order as their constants.
            return new YourQuestionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_your_question is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEPASSWORD: {
          if ("layout/dialog_change_password_0".equals(tag)) {
            // dialog_change_password yields ChangePasswordBindingImpl, unlike the
            // ChangePasswordBinding2 returned for the activity layout of a similar name.
            return new ChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMATION: {
          if ("layout/dialog_confirmation_0".equals(tag)) {
            // dialog_confirmation yields ConfirmDialogBindingImpl.
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITYOURNAME: {
          if ("layout/dialog_edit_your_name_0".equals(tag)) {
            // dialog_edit_your_name yields RenameDialogBindingImpl.
            return new RenameDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_your_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEPICKER: {
          if ("layout/dialog_image_picker_0".equals(tag)) {
            return new ImagePickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new ProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCOUNTRY: {
          if ("layout/dialog_select_country_0".equals(tag)) {
            // dialog_select_country yields LanguageSelectionBindingImpl.
            return new LanguageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPLATFORM: {
          if ("layout/dialog_select_platform_0".equals(tag)) {
            // dialog_select_platform yields PlatformSelectBindingImpl.
            return new PlatformSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTRINGPICKER: {
          if ("layout/dialog_string_picker_0".equals(tag)) {
            // dialog_string_picker yields ActionListBindingImpl. The related
            // item_dialog_string_picker and menu_string_picker layouts each have their own
            // classes.
            return new ActionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_string_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOPICPICKER: {
          if ("layout/dialog_topic_picker_0".equals(tag)) {
            // dialog_topic_picker yields ButtonListBindingImpl, while item_topic_picker yields
            // ItemTopicPickerBindingImpl.
            return new ButtonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_topic_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTPROFILE: {
          if ("layout/fragment_about_profile_0".equals(tag)) {
            // fragment_about_profile yields ProfileEditBindingImpl. This is the first fragment_
            // case, local value 40.
            return new ProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTSTATS: {
          if ("layout/fragment_about_stats_0".equals(tag)) {
            // fragment_about_stats yields QuestionDetailBindingImpl, the same class family whose
            // numbered variant serves activity_question_detail.
            return new QuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNINGTRANSACTION: {
          if ("layout/fragment_earning_transaction_0".equals(tag)) {
            // fragment_earning_transaction yields EarningTransactionBindingImpl, and the row
            // layout item_transaction yields ItemTransactionBindingImpl.
            return new EarningTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earning_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWER: {
          if ("layout/fragment_follower_0".equals(tag)) {
            return new FollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home yields ActivityMainBinding. The class is chosen by this line, not by
            // the layout name, so a cast to MainBindingImpl fails for this layout.
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTQUESTION: {
          if ("layout/fragment_hot_question_0".equals(tag)) {
            return new FragmentHotQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            // fragment_onboarding yields ViewBrandingBindingImpl.
            return new ViewBrandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERANSWER: {
          if ("layout/fragment_other_answer_0".equals(tag)) {
            return new FragmentOtherAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERQUESTION: {
          if ("layout/fragment_other_question_0".equals(tag)) {
            // fragment_other_question yields OtherQuestionsBindingImpl; note the plural in the
            // class name and the singular in the tag literal.
            return new OtherQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERTOPICS: {
          if ("layout/fragment_other_topics_0".equals(tag)) {
            // fragment_other_topics yields OtherTopicsBindingImpl.
            return new OtherTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            // fragment_profile yields FragmentProfileBindingImpl. From here the fragment classes
            // mostly follow their layout names, with the Fragment prefix kept.
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEABOUT: {
          if ("layout/fragment_profile_about_0".equals(tag)) {
            return new FragmentProfileAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEACTIVITY: {
          if ("layout/fragment_profile_activity_0".equals(tag)) {
            return new FragmentProfileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESETTINGS: {
          if ("layout/fragment_profile_settings_0".equals(tag)) {
            return new FragmentProfileSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONS: {
          if ("layout/fragment_questions_0".equals(tag)) {
            return new FragmentQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATIONCOUNTRY: {
          if ("layout/fragment_recommendation_country_0".equals(tag)) {
            return new FragmentRecommendationCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation_country is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATIONPEOPLE: {
          if ("layout/fragment_recommendation_people_0".equals(tag)) {
            return new FragmentRecommendationPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation_people is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATIONTOPIC: {
          if ("layout/fragment_recommendation_topic_0".equals(tag)) {
            // fragment_recommendation_topic is the last fragment_ case, local value 58. The item_
            // cases start next at 59.
            return new FragmentRecommendationTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWER: {
          // As in every case, item_answer is matched by equality, not by prefix, so the tag
          // "layout/item_answer_divider_0" fails here and is accepted only in the next case.
          if ("layout/item_answer_0".equals(tag)) {
            return new ItemAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERDIVIDER: {
          if ("layout/item_answer_divider_0".equals(tag)) {
            // item_answer_divider yields ItemAnswerDividerBindingImpl.
            return new ItemAnswerDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASKSUGGESTION: {
          if ("layout/item_ask_suggestion_0".equals(tag)) {
            return new ItemAskSuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ask_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSTRINGPICKER: {
          if ("layout/item_dialog_string_picker_0".equals(tag)) {
            return new ItemDialogStringPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_string_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARNINGANSWER: {
          if ("layout/item_earning_answer_0".equals(tag)) {
            return new ItemEarningAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earning_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEARNINGSHARE: {
          if ("layout/item_earning_share_0".equals(tag)) {
            return new ItemEarningShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_earning_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWPEOPLE: {
          if ("layout/item_follow_people_0".equals(tag)) {
            // item_follow_people and item_followed_question are neighbouring keys with different
            // tag literals. Passing one layout's id with the other's root throws, even though the
            // names differ by only a few letters.
            return new ItemFollowPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWEDQUESTION: {
          if ("layout/item_followed_question_0".equals(tag)) {
            return new ItemFollowedQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_followed_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWEDTOPIC: {
          if ("layout/item_followed_topic_0".equals(tag)) {
            return new ItemFollowedTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_followed_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWER: {
          if ("layout/item_follower_0".equals(tag)) {
            return new ItemFollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETAB: {
          if ("layout/item_home_tab_0".equals(tag)) {
            return new ItemHomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITE: {
          if ("layout/item_invite_0".equals(tag)) {
            return new ItemInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPEOPLELIST: {
          if ("layout/item_people_list_0".equals(tag)) {
            // item_people_list yields ItemPeopleListBindingImpl.
            return new ItemPeopleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_people_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEACTIVITY: {
          if ("layout/item_profile_activity_0".equals(tag)) {
            return new ItemProfileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILETAB: {
          if ("layout/item_profile_tab_0".equals(tag)) {
            return new ItemProfileTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONHOTNOW: {
          if ("layout/item_question_hot_now_0".equals(tag)) {
            return new ItemQuestionHotNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_hot_now is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONNEWQUESTION: {
          if ("layout/item_question_new_question_0".equals(tag)) {
            // The three item_question_new_question layouts differ only by suffix. Each has its own
            // tag literal and class, and only an exact tag match returns.
            return new ItemQuestionNewQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_new_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONNEWQUESTIONMORE: {
          if ("layout/item_question_new_question_more_0".equals(tag)) {
            return new ItemQuestionNewQuestionMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_new_question_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONNEWQUESTIONSECTION: {
          if ("layout/item_question_new_question_section_0".equals(tag)) {
            return new ItemQuestionNewQuestionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_new_question_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONSECTION: {
          if ("layout/item_question_section_0".equals(tag)) {
            return new ItemQuestionSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONTEXT: {
          if ("layout/item_question_text_0".equals(tag)) {
            return new ItemQuestionTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONTOPICMORE: {
          if ("layout/item_question_topic_more_0".equals(tag)) {
            return new ItemQuestionTopicMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_topic_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONTOPICSECTION: {
          if ("layout/item_question_topic_section_0".equals(tag)) {
            return new ItemQuestionTopicSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_topic_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEDEXPERT: {
          if ("layout/item_recommended_expert_0".equals(tag)) {
            // item_recommended_expert and item_recommended_expert_list map to separate classes. A
            // root from one passed with the other's id reaches that case's throw.
            return new ItemRecommendedExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommended_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEDEXPERTLIST: {
          if ("layout/item_recommended_expert_list_0".equals(tag)) {
            return new ItemRecommendedExpertListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommended_expert_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDQUESTION: {
          if ("layout/item_related_question_0".equals(tag)) {
            return new ItemRelatedQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATEDQUESTIONDIVIDER: {
          if ("layout/item_related_question_divider_0".equals(tag)) {
            return new ItemRelatedQuestionDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_question_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPLY: {
          if ("layout/item_reply_0".equals(tag)) {
            return new ItemReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            // item_search is the bare search row. The four item_search_ variants that follow each
            // have their own tag and class.
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHANSWER: {
          if ("layout/item_search_answer_0".equals(tag)) {
            return new ItemSearchAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHPEOPLE: {
          if ("layout/item_search_people_0".equals(tag)) {
            return new ItemSearchPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHQUESTION: {
          if ("layout/item_search_question_0".equals(tag)) {
            return new ItemSearchQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTOPIC: {
          if ("layout/item_search_topic_0".equals(tag)) {
            return new ItemSearchTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTRINGPICKER: {
          if ("layout/item_string_picker_0".equals(tag)) {
            return new ItemStringPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_string_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPIC: {
          if ("layout/item_topic_0".equals(tag)) {
            // item_topic yields ItemTopicBindingImpl. item_topic_list and item_topic_picker are
            // separate keys and cases that follow.
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICLIST: {
          if ("layout/item_topic_list_0".equals(tag)) {
            return new ItemTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICPICKER: {
          if ("layout/item_topic_picker_0".equals(tag)) {
            return new ItemTopicPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTION: {
          if ("layout/item_transaction_0".equals(tag)) {
            return new ItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOURANSWER: {
          if ("layout/item_your_answer_0".equals(tag)) {
            return new ItemYourAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_your_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOURQUESTION: {
          if ("layout/item_your_question_0".equals(tag)) {
            // item_your_question is the last item_ case, local value 100.
            return new ItemYourQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_your_question is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUABUSE: {
          if ("layout/menu_abuse_0".equals(tag)) {
            // menu_abuse yields MenuAbuseBindingImpl. Menu layouts here must have a tagged root
            // like any other layout, or the check before the switch throws.
            return new MenuAbuseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_abuse is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUQUESTIONDETAIL: {
          if ("layout/menu_question_detail_0".equals(tag)) {
            return new MenuQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUSTRINGPICKER: {
          if ("layout/menu_string_picker_0".equals(tag)) {
            return new MenuStringPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_string_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARANSWER: {
          if ("layout/toolbar_answer_0".equals(tag)) {
            // The toolbar_ cases, 104 to 107, each return a Toolbar-prefixed Impl class named
            // after the layout.
            return new ToolbarAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARFOLLOW: {
          if ("layout/toolbar_follow_0".equals(tag)) {
            return new ToolbarFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARPROFILE: {
          if ("layout/toolbar_profile_0".equals(tag)) {
            return new ToolbarProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSUBMIT: {
          if ("layout/toolbar_submit_0".equals(tag)) {
            return new ToolbarSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACCOUNTSETTINGS: {
          if ("layout/view_account_settings_0".equals(tag)) {
            // view_account_settings is the first view_ case, local value 108.
            return new ViewAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHANGEPHONEINPUT: {
          if ("layout/view_change_phone_input_0".equals(tag)) {
            return new ViewChangePhoneInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_change_phone_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHANGEPHONEVERIFICATION: {
          if ("layout/view_change_phone_verification_0".equals(tag)) {
            return new ViewChangePhoneVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_change_phone_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            // view_empty and its four variants view_empty_answer, view_empty_earning_answer,
            // view_empty_earning_share and view_empty_people are five separate keys with five
            // separate classes.
            return new ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYANSWER: {
          if ("layout/view_empty_answer_0".equals(tag)) {
            return new ViewEmptyAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYEARNINGANSWER: {
          if ("layout/view_empty_earning_answer_0".equals(tag)) {
            return new ViewEmptyEarningAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_earning_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYEARNINGSHARE: {
          if ("layout/view_empty_earning_share_0".equals(tag)) {
            return new ViewEmptyEarningShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_earning_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYPEOPLE: {
          if ("layout/view_empty_people_0".equals(tag)) {
            return new ViewEmptyPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_people is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERMAIN: {
          if ("layout/view_filter_main_0".equals(tag)) {
            // The four view_filter_ layouts each return their own class; none shares the
            // FilterBindingImpl returned for activity_search_filter.
            return new ViewFilterMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_main is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERTIME: {
          if ("layout/view_filter_time_0".equals(tag)) {
            return new ViewFilterTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_time is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERTREND: {
          if ("layout/view_filter_trend_0".equals(tag)) {
            return new ViewFilterTrendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_trend is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFILTERTYPE: {
          if ("layout/view_filter_type_0".equals(tag)) {
            return new ViewFilterTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_filter_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFINDACCOUNT: {
          if ("layout/view_find_account_0".equals(tag)) {
            return new ViewFindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_find_account is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFOLLOWUS: {
          if ("layout/view_follow_us_0".equals(tag)) {
            return new ViewFollowUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_follow_us is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOTNOW: {
          if ("layout/view_hot_now_0".equals(tag)) {
            return new ViewHotNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_hot_now is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLANGUAGESETTINGS: {
          if ("layout/view_language_settings_0".equals(tag)) {
            // view_language_settings yields ViewLanguageSettingsBindingImpl, separate from the
            // ProfileBindingImpl2 returned for activity_change_language.
            return new ViewLanguageSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_language_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGINFOOTER: {
          if ("layout/view_login_footer_0".equals(tag)) {
            return new ViewLoginFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_login_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOGINHORIZONTALSOCIAL: {
          if ("layout/view_login_horizontal_social_0".equals(tag)) {
            return new ViewLoginHorizontalSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_login_horizontal_social is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOLOGINPROFILE: {
          if ("layout/view_no_login_profile_0".equals(tag)) {
            return new ViewNoLoginProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_login_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTIFICATIONBADGE: {
          if ("layout/view_notification_badge_0".equals(tag)) {
            return new ViewNotificationBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notification_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNOTIFICATIONSETTINGS: {
          if ("layout/view_notification_settings_0".equals(tag)) {
            // view_notification_settings yields ViewNotificationSettingsBindingImpl, separate from
            // NotificationSettingsBinding2.
            return new ViewNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOSTANONYMOUS: {
          if ("layout/view_post_anonymous_0".equals(tag)) {
            return new ViewPostAnonymousBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_post_anonymous is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREGISTERPHONECONFIRMATION: {
          if ("layout/view_register_phone_confirmation_0".equals(tag)) {
            return new ViewRegisterPhoneConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_register_phone_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREGISTERPHONEINPUT: {
          if ("layout/view_register_phone_input_0".equals(tag)) {
            return new ViewRegisterPhoneInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_register_phone_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREPORTNONLOGIN: {
          if ("layout/view_report_non_login_0".equals(tag)) {
            return new ViewReportNonLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_report_non_login is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESETPASSWORD: {
          if ("layout/view_reset_password_0".equals(tag)) {
            return new ViewResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRESETPASSWORDDONE: {
          if ("layout/view_reset_password_done_0".equals(tag)) {
            // view_reset_password_done and view_reset_password are separate cases. Exact tag
            // equality keeps one from matching the other.
            return new ViewResetPasswordDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_reset_password_done is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBMIT: {
          if ("layout/view_submit_0".equals(tag)) {
            // view_submit is the last case, local value 135, the highest value in layoutIds.
            return new ViewSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_submit is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup returned 0. A mapped layout always leaves the
    // switch by a return or a throw, because each of the 135 values has a case.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. It returns null for a null or empty
   * array, and otherwise applies the same id lookup and tag presence check as the single-view
   * form, using only the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read, so a null or zero-length array returns null
    // instead of throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown id gives 0 here as well and
    // skips the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are never
      // inspected.
      final Object tag = views[0].getTag();
      // A mapped layout whose first root has no tag fails here with the same message the
      // single-view overload uses.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for every known layout whose first view has a tag. No case
    // here builds a binding from several root views, so the result is null whenever no exception
    // was thrown.
    return null;
  }

  /**
   * Turns a binding variable id into its name. For example, 20 gives "viewModel" and 0 gives
   * "_all". The first call touches InnerBrLookup, which runs that class's static initializer, so
   * the name table is built only when a name is first requested.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 53, negative ids
    // included, gives null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one newly created mapper from the base adapters
   * library. The data binding runtime uses the mappers listed here alongside this one, so layouts
   * this class maps to 0 can still be served by that library's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required here. The dependency has the same simple name as this
    // class, DataBinderMapperImpl, and a class cannot import another class with its own simple
    // name.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. Java initializes a nested static class only when it is
   * first used, so the map is filled on the first convertBrIdToString call rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 55 leaves room for the 54 entries put below, ids 0 through 53,
     * without a reallocation.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // Id 0 is "_all", the data binding convention for a change notice that covers every
      // property. The ids are dense from 0 upward, so an id n in range returns the name put with
      // key n.
      sKeys.put(0, "_all");
      sKeys.put(1, "upvotes");
      sKeys.put(2, "listener");
      sKeys.put(3, "topicOverlayVisible");
      sKeys.put(4, "postingTime");
      sKeys.put(5, "notification");
      sKeys.put(6, "downvoted");
      sKeys.put(7, "followVisible");
      sKeys.put(8, "answerViewModel");
      sKeys.put(9, "peopleViewModel");
      sKeys.put(10, "selected");
      sKeys.put(11, "commentVisible");
      sKeys.put(12, "info");
      sKeys.put(13, "userPicture");
      sKeys.put(14, "summaryVisible");
      sKeys.put(15, "read");
      sKeys.put(16, "topicsViewModel");
      sKeys.put(17, "downvotes");
      sKeys.put(18, "questionRequested");
      sKeys.put(19, "topicItemView");
      // The plain name "viewModel" has id 20. The many more specific names in this table, such as
      // "answerViewModel" at 8 and "topicViewModel" at 53, each have their own id and are not
      // aliases of it.
      sKeys.put(20, "viewModel");
      sKeys.put(21, "topic");
      sKeys.put(22, "topicFollowed");
      sKeys.put(23, "followCount");
      sKeys.put(24, "questionViewModel");
      sKeys.put(25, "expertViewModel");
      // An example lookup: convertBrIdToString(26) returns "icon" from this entry.
      sKeys.put(26, "icon");
      sKeys.put(27, "shareViewModel");
      sKeys.put(28, "postAnonActive");
      sKeys.put(29, "title");
      sKeys.put(30, "userFollowed");
      sKeys.put(31, "relatedViewModel");
      sKeys.put(32, "topicTitle");
      sKeys.put(33, "historyViewModel");
      sKeys.put(34, "topViewModel");
      sKeys.put(35, "expertOverlayVisible");
      sKeys.put(36, "clickListener");
      sKeys.put(37, "summary");
      sKeys.put(38, "itemView");
      sKeys.put(39, "userName");
      sKeys.put(40, "followed");
      sKeys.put(41, "people");
      sKeys.put(42, "picture");
      sKeys.put(43, "inviteEmailString");
      sKeys.put(44, "answer");
      sKeys.put(45, "dividerText");
      sKeys.put(46, "suggestionViewModel");
      sKeys.put(47, "commentString");
      sKeys.put(48, "upvoted");
      sKeys.put(49, "seeCommentVisible");
      sKeys.put(50, "comment");
      sKeys.put(51, "questionFollowed");
      sKeys.put(52, "answerVisible");
      // This is the highest id in the table. convertBrIdToString(53) returns "topicViewModel", and
      // convertBrIdToString(54) returns null.
      sKeys.put(53, "topicViewModel");
    }
  }
}
