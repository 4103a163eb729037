/*
 * Declares the Retrofit contract for the app's server. Each method maps one endpoint to a path, an
 * HTTP verb and its query, header, body or multipart arguments, and returns an RxJava Single that
 * sends the request only when subscribed. Most replies come wrapped in BaseResponse, but a few
 * arrive as BaseExpertResponse, plain lists, Any or a raw ResponseBody, so callers unwrap each by
 * its declared type. The session token goes either in a "token" header or in a "token" query
 * parameter, depending on the endpoint, and most reads also send a cookie_id. Retrofit leaves a
 * nullable Int argument out of the URL when it is null, which is how paging and filter options
 * become optional.
 */
package my.quarinor.androidapp.data.remote

import io.reactivex.Single
import my.quarinor.androidapp.data.model.AddAnswerRequest
import my.quarinor.androidapp.data.model.AddCommentRequest
import my.quarinor.androidapp.data.model.AddQuestionRequest
import my.quarinor.androidapp.data.model.AddReplyRequest
import my.quarinor.androidapp.data.model.AddSocialAccountRequest
import my.quarinor.androidapp.data.model.Answer
import my.quarinor.androidapp.data.model.BaseExpertResponse
import my.quarinor.androidapp.data.model.BaseResponse
import my.quarinor.androidapp.data.model.ChangePasswordRequest
import my.quarinor.androidapp.data.model.CheckAccount
import my.quarinor.androidapp.data.model.Comment
import my.quarinor.androidapp.data.model.Earning
import my.quarinor.androidapp.data.model.EarningDetail
import my.quarinor.androidapp.data.model.FollowQuestionRequest
import my.quarinor.androidapp.data.model.FollowUserRequest
import my.quarinor.androidapp.data.model.ForgetPasswordRequest
import my.quarinor.androidapp.data.model.HotNowRequest
import my.quarinor.androidapp.data.model.HotQuestionResponse
import my.quarinor.androidapp.data.model.InviteFriendRequest
import my.quarinor.androidapp.data.model.LogSearchRequest
import my.quarinor.androidapp.data.model.LoginRequest
import my.quarinor.androidapp.data.model.People
import my.quarinor.androidapp.data.model.PeopleList
import my.quarinor.androidapp.data.model.Question
import my.quarinor.androidapp.data.model.QuestionSuggestion
import my.quarinor.androidapp.data.model.RecommendedExpert
import my.quarinor.androidapp.data.model.RegisterRequest
import my.quarinor.androidapp.data.model.Reply
import my.quarinor.androidapp.data.model.ReportAnswerRequest
import my.quarinor.androidapp.data.model.ReportQuestionRequest
import my.quarinor.androidapp.data.model.ReportRequest
import my.quarinor.androidapp.data.model.RequestAnswerRequest
import my.quarinor.androidapp.data.model.SearchResult
import my.quarinor.androidapp.data.model.State
import my.quarinor.androidapp.data.model.SubscribeNotificationRequest
import my.quarinor.androidapp.data.model.TopAndHistory
import my.quarinor.androidapp.data.model.Topic
import my.quarinor.androidapp.data.model.TransactionReport
import my.quarinor.androidapp.data.model.UpdateNotificationRequest
import my.quarinor.androidapp.data.model.UpdateUserAccountRequest
import my.quarinor.androidapp.data.model.UpdateUserProfileRequest
import my.quarinor.androidapp.data.model.UpdateUserSettingRequest
import my.quarinor.androidapp.data.model.UpdateUserTopicsRequest
import my.quarinor.androidapp.data.model.UserAnswer
import my.quarinor.androidapp.data.model.UserLanguageRequest
import my.quarinor.androidapp.data.model.UserNotification
import my.quarinor.androidapp.data.model.UserResponse
import my.quarinor.androidapp.data.model.VoteAnswerRequest
import my.quarinor.androidapp.data.model.VoteQuestionRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. Method names are therefore
 * free, but every parameter needs an annotation, and each return type must be one the configured
 * call adapter and converter can produce.
 */
interface QuarinorApi {

    /**
     * Empty, but it still lets extension functions be declared on QuarinorApi.Companion.
     */
    companion object

    /**
     * Looks up a profile by user_id with the token in a header, unlike getUser, which sends the
     * token as a query parameter.
     */
    @GET("/api/getUserProfile")
    fun getUserProfile(
        @Header("token") token: String,
        @Query("user_id") userId: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<UserResponse>>

    /**
     * Returns the topic list for a language. A null platformId removes platform_id from the query
     * instead of sending an empty value.
     */
    @GET("/api/categorylist")
    fun getTopics(
        @Header("token") token: String,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Topic>>>

    /**
     * Serves the general question feed, paged by start plus noOfRecords, with tag, category_id and
     * platform_id as optional filters that are each dropped when null. The key here is "filterby",
     * while getNotifications uses "filter_by".
     */
    @GET("/api/getQuestions")
    fun getQuestions(
        @Query("token") token: String,
        @Query("sort_by") sortBy: String,
        @Query("filterby") filterBy: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("tag") tag: String?,
        @Query("category_id") categoryId: Int?,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Question>>>

    /**
     * Returns notifications page by page. filter_by is non-null, so it is always sent, unlike the
     * nullable paging values.
     */
    @GET("/api/getNotifications")
    fun getNotifications(
        @Header("token") token: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("filter_by") filterBy: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<UserNotification>>>

    /**
     * Retrofit URL-encodes the query text, so raw user input can be passed unchanged. limit is
     * dropped when null.
     */
    @GET("/api/getQuestionSuggestion")
    fun getQuestionSuggestion(
        @Header("token") token: String,
        @Query("query") query: String,
        @Query("limit") limit: Int?,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<QuestionSuggestion>>>

    /**
     * Returns questions related to questionId, paged with start and noOfRecords. The token travels
     * as a query parameter here, not a header.
     */
    @GET("/api/getRelatedQuestions")
    fun getRelatedQuestions(
        @Query("token") token: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("question_id") questionId: Int?,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Question>>>

    /**
     * Returns answers for one post, page by page. A null postId removes post_id from the request
     * entirely.
     */
    @GET("/api/getAnswers")
    fun getAnswersForPost(
        @Query("token") token: String,
        @Query("post_id") postId: Int?,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Answer>>>

    /**
     * Returns comments under one answer, with the token in a header. getRepliesForComment reads
     * the level below these comments.
     */
    @GET("/api/getAnswerComments")
    fun getCommentsForAnswer(
        @Header("token") token: String,
        @Query("answer_id") answerId: Int?,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Comment>>>

    /**
     * Returns answers by a numeric author_id. Kotlin picks this overload when the fourth argument
     * is an Int? and no userId string is given.
     */
    @GET("/api/getUserAnswers")
    fun getUserAnswer(
        @Query("token") token: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("author_id") authorId: Int?,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<UserAnswer>>>

    /**
     * Uses the same path as the overload above but names the user by a string user_id. author_id
     * defaults to null, so Retrofit omits it unless a caller passes it, in which case both keys
     * are sent.
     */
    @GET("/api/getUserAnswers")
    fun getUserAnswer(
        @Query("token") token: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("author_id") authorId: String? = null,
        @Query("user_id") userId: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<UserAnswer>>>

    /**
     * Fetches specific questions from the shared getQuestions path by question_id, post_id or
     * both, and a null for either drops that key. The reply is still a list, so callers must
     * handle zero or several entries.
     */
    @GET("/api/getQuestions")
    fun getQuestionsById(
        @Query("token") token: String,
        @Query("question_id") questionId: Int?,
        @Query("post_id") postId: Int?,
        @Query("sort_by") sortBy: String,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Question>>>

    /**
     * Returns replies under one comment, paged. This is the level below getCommentsForAnswer.
     */
    @GET("/api/getCommentReplies")
    fun getRepliesForComment(
        @Header("token") token: String,
        @Query("comment_id") commentId: Int?,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Reply>>>

    /**
     * Reads the getQuestions path filtered by the followed flag, which is passed as a plain
     * string.
     */
    @GET("/api/getQuestions")
    fun getQuestionsFollowed(
        @Query("token") token: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("followed") followed: String,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Question>>>

    /**
     * Returns questions by a numeric author_id. This is overloaded with the next method by the
     * type of the fourth argument: Int? here, String there.
     */
    @GET("/api/getQuestions")
    fun getQuestionsOfUser(
        @Query("token") token: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("author_id") authorId: Int?,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Question>>>

    /**
     * Uses the same path as the overload above but identifies the user by a string user_id instead
     * of author_id.
     */
    @GET("/api/getQuestions")
    fun getQuestionsOfUser(
        @Query("token") token: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("user_id") userId: String,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Question>>>

    /**
     * Takes no token argument. Its payload is typed Any, so the converter decides the shape and
     * the caller must inspect it at runtime.
     */
    @POST("/api/login/email")
    fun login(@Body data: LoginRequest): Single<BaseResponse<Any>>

    /**
     * Registers by email and returns the same untyped payload as login.
     */
    @POST("/api/register/email")
    fun register(@Body data: RegisterRequest): Single<BaseResponse<Any>>

    /**
     * Shares its ForgetPasswordRequest body with resetPassword but returns a typed CheckAccount
     * payload instead of Any.
     */
    @POST("/api/login/forgetpasswordcheck")
    fun checkForgetPassword(@Body data: ForgetPasswordRequest): Single<BaseResponse<CheckAccount>>

    @POST("/api/login/forgetpassword")
    fun resetPassword(@Body data: ForgetPasswordRequest): Single<BaseResponse<Any>>

    /**
     * Returns top and recent searches in one TopAndHistory payload, with the token in a header.
     */
    @GET("/api/search/topandhistory")
    fun getTopAndHistorySearch(
        @Header("token") token: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<TopAndHistory>>

    /**
     * Sends the language in the body and the token in a header.
     */
    @POST("/api/setUserLanguage")
    fun setUserLanguage(
        @Header("token") token: String,
        @Body data: UserLanguageRequest
    ): Single<BaseResponse<Any>>

    /**
     * Reads a JSON file path rather than an /api endpoint, and its reply is a bare list with no
     * BaseResponse envelope. Retrofit URL-encodes the state value before putting it into the path.
     */
    @GET("/allstates/{state}.json")
    fun getState(
        @Path("state") state: String
    ): Single<List<State>>

    /**
     * Has no header or query arguments, so every option, including paging, must travel inside
     * HotNowRequest.
     */
    @POST("/api/hotnow")
    fun getHotNow(
        @Body data: HotNowRequest
    ): Single<BaseResponse<List<Question>>>

    /**
     * Takes a keyword plus type, time and trend filters, all required strings, while paging and
     * platform are nullable and dropped when null. The result is a single SearchResult object, not
     * a list.
     */
    @GET("/api/search/search")
    fun search(
        @Header("token") token: String,
        @Query("keyword") keyword: String,
        @Query("filter_type") filterType: String,
        @Query("filter_time") filterTime: String,
        @Query("filter_trend") filterTrend: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<SearchResult>>

    /**
     * Is independent of search: subscribing to search never triggers this request, so a search is
     * only logged if this call is made as well.
     */
    @POST("/api/search/logsearch")
    fun logSearch(
        @Header("token") token: String,
        @Body data: LogSearchRequest
    ): Single<BaseResponse<Any>>

    /**
     * Reads a different path from getQuestions with the same sort, filter and paging keys, and
     * yields HotQuestionResponse items.
     */
    @GET("/api/getPostsnew")
    fun getHotQuestions(
        @Query("token") token: String,
        @Query("sort_by") sortBy: String,
        @Query("filterby") filterBy: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<HotQuestionResponse>>>

    /**
     * Filters people by category_id or post_id, which both default to null so callers may leave
     * either out. keyword is always sent.
     */
    @GET("/api/getPeopleList")
    fun getPeopleList(
        @Query("token") token: String,
        @Query("category_id") categoryId: Int? = null,
        @Query("post_id") postId: Int? = null,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("keyword") keyword: String,
        @Query("platform_id") platformId: Int?,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<PeopleList>>>

    /**
     * Sends no user id, unlike getFollowedTopicsOfUser, which adds user_id on the same path.
     */
    @GET("/api/getFollowedTopics")
    fun getFollowedTopics(
        @Query("token") token: String,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Topic>>>

    @GET("/api/getFollowedTopics")
    fun getFollowedTopicsOfUser(
        @Query("token") token: String,
        @Query("user_id") userId: String,
        @Query("platform_id") platformId: Int?,
        @Query("lang") lang: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Topic>>>

    /**
     * This is the only method wrapped in BaseExpertResponse, so its envelope must be unwrapped
     * differently from BaseResponse. post_id comes last and defaults to null, so callers can skip
     * it.
     */
    @GET("/api/getRecommendedExperts")
    fun getRecommendedExperts(
        @Query("token") token: String,
        @Query("start") startFrom: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("platform_id") platformId: Int?,
        @Query("cookie_id") cookieId: String,
        @Query("post_id") postId: Int? = null
    ): Single<BaseExpertResponse<List<RecommendedExpert>>>

    /**
     * Posts a new question. The reply payload is untyped.
     */
    @POST("/api/addQuestion")
    fun addQuestion(
        @Header("token") token: String,
        @Body data: AddQuestionRequest
    ): Single<BaseResponse<Any>>

    /**
     * Always sends date, while a null month, year or filter_category is left out of the URL.
     */
    @GET("/api/getEarningReport")
    fun getEarningReport(
        @Header("token") token: String,
        @Query("date") date: String,
        @Query("filter_category") filterCategory: Int?,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): Single<BaseResponse<Earning>>

    /**
     * Sends the same date, month and year keys as getEarningReport, without the category filter.
     */
    @GET("/api/getEarningReportDetail")
    fun getEarningReportDetail(
        @Header("token") token: String,
        @Query("date") date: String,
        @Query("month") month: Int?,
        @Query("year") year: Int?
    ): Single<BaseResponse<EarningDetail>>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. It reaches the same place as the slash-prefixed paths only when the base
     * URL's path is just "/".
     */
    @GET("api/getUserFollowers")
    fun getUserFollowers(
        @Header("token") token: String,
        @Query("user_id") userId: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<People>>>

    /**
     * Mirrors getUserFollowers for the followings list and uses the same relative path form.
     */
    @GET("api/getUserFollowings")
    fun getUserFollowings(
        @Header("token") token: String,
        @Query("user_id") userId: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<People>>>

    /**
     * Needs only the token header, and its path is relative like getUserFollowers.
     */
    @GET("api/getTransactionsReport")
    fun getTransactionReport(
        @Header("token") token: String
    ): Single<BaseResponse<List<TransactionReport>>>

    /**
     * Identifies the account only by token and cookie_id, and returns the same UserResponse
     * payload as getUserProfile.
     */
    @GET("/api/getLoginProfile")
    fun getUser(
        @Query("token") token: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<UserResponse>>

    /**
     * The payload is typed Any, so callers must convert whatever the converter produced.
     */
    @GET("/api/getUnreadNotif")
    fun getUnreadNotification(
        @Query("token") token: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<Any>>

    /**
     * Posts an answer with the token in a header and returns an untyped payload.
     */
    @POST("/api/addAnswer")
    fun addAnswer(
        @Header("token") token: String,
        @Body data: AddAnswerRequest
    ): Single<BaseResponse<Any>>

    /**
     * Searches through the getQuestions path rather than the search endpoint. The Kotlin parameter
     * is named start but maps to the same "start" key as startFrom elsewhere.
     */
    @GET("/api/getQuestions")
    fun searchQuestions(
        @Query("token") token: String,
        @Query("sort_by") sortBy: String,
        @Query("start") start: Int?,
        @Query("noOfRecords") recordCount: Int?,
        @Query("keyword") keyword: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<List<Question>>>

    /**
     * Returns Single<Any> with no BaseResponse envelope and takes no token. It shares its body
     * type with unsubscribeNotification, and only the path differs.
     */
    @POST("/api/notif/subscribe")
    fun subscribeNotification(
        @Body data: SubscribeNotificationRequest
    ): Single<Any>

    @POST("/api/notif/unsubscribe")
    fun unsubscribeNotification(
        @Body data: SubscribeNotificationRequest
    ): Single<Any>

    /**
     * Posts notification changes with the token in a header.
     */
    @POST("/api/updateNotification")
    fun updateNotification(
        @Header("token") token: String,
        @Body data: UpdateNotificationRequest
    ): Single<BaseResponse<Any>>

    /**
     * Posts profile changes with the token in a header.
     */
    @POST("/api/updateUserProfile")
    fun updateUserProfile(
        @Header("token") token: String,
        @Body data: UpdateUserProfileRequest
    ): Single<BaseResponse<Any>>

    @POST("/api/updateUserSetting")
    fun updateUserSetting(
        @Header("token") token: String,
        @Body data: UpdateUserSettingRequest
    ): Single<BaseResponse<Any>>

    /**
     * Posts to the same path as updateUserSetting with a different body type, so both reach one
     * endpoint and differ only in their body.
     */
    @POST("/api/updateUserSetting")
    fun updateUserTopics(
        @Header("token") token: String,
        @Body data: UpdateUserTopicsRequest
    ): Single<BaseResponse<Any>>

    /**
     * Posts account changes with the token in a header.
     */
    @POST("/api/updateUserAccount")
    fun updateUserAccount(
        @Header("token") token: String,
        @Body data: UpdateUserAccountRequest
    ): Single<BaseResponse<Any>>

    /**
     * Unlike the other update calls, this one sends the token in the query string next to the
     * body.
     */
    @POST("/api/changePassword")
    fun changePassword(
        @Query("token") token: String,
        @Body data: ChangePasswordRequest
    ): Single<BaseResponse<Any>>

    /**
     * Takes a generic ReportRequest with the token in a header. reportAnswer and reportQuestion
     * use their own bodies and send the token as a query parameter.
     */
    @POST("/api/addReportAbuse")
    fun reportAbuse(
        @Header("token") token: String,
        @Body data: ReportRequest
    ): Single<BaseResponse<Any>>

    /**
     * Adds a reply to a comment, the write counterpart of getRepliesForComment.
     */
    @POST("/api/addCommentReply")
    fun addReply(
        @Header("token") token: String,
        @Body data: AddReplyRequest
    ): Single<BaseResponse<Any>>

    /**
     * Adds a comment, the write counterpart of getCommentsForAnswer.
     */
    @POST("/api/addComment")
    fun addComment(
        @Header("token") token: String,
        @Body data: AddCommentRequest
    ): Single<BaseResponse<Any>>

    /**
     * Sends the request in the body with the token in a header.
     */
    @POST("/api/requestAnswer")
    fun requestAnswer(
        @Header("token") token: String,
        @Body data: RequestAnswerRequest
    ): Single<BaseResponse<Any>>

    /**
     * Sends the vote in the body with an untyped reply. voteQuestion follows the same pattern.
     */
    @POST("/api/voteAnswer")
    fun voteAnswer(
        @Header("token") token: String,
        @Body data: VoteAnswerRequest
    ): Single<BaseResponse<Any>>

    @POST("/api/voteQuestion")
    fun voteQuestion(
        @Header("token") token: String,
        @Body data: VoteQuestionRequest
    ): Single<BaseResponse<Any>>

    /**
     * Sends the token as a query parameter, whereas followUser sends it as a header.
     */
    @POST("/api/followQuestion")
    fun followQuestion(
        @Query("token") token: String,
        @Body data: FollowQuestionRequest
    ): Single<BaseResponse<Any>>

    @POST("/api/followUser")
    fun followUser(
        @Header("token") token: String,
        @Body data: FollowUserRequest
    ): Single<BaseResponse<Any>>

    /**
     * Uses a relative path without a leading slash, resolved like getUserFollowers.
     */
    @POST("api/inviteFriend")
    fun inviteFriend(
        @Header("token") token: String,
        @Body data: InviteFriendRequest
    ): Single<BaseResponse<Any>>

    /**
     * A POST with no body: the question id, share type and cookie go in the query string, and a
     * null questionId drops question_id.
     */
    @POST("/api/shareQuestion")
    fun shareQuestion(
        @Query("token") token: String,
        @Query("question_id") questionId: Int?,
        @Query("share_type") shareType: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<Any>>

    /**
     * Takes no token. The body alone carries the account data.
     */
    @POST("/api/register/addsocialaccount")
    fun addSocialAccount(
        @Body data: AddSocialAccountRequest
    ): Single<BaseResponse<Any>>

    /**
     * Sends the token as a query parameter beside an answer-specific report body.
     */
    @POST("/api/reportAnswer")
    fun reportAnswer(
        @Query("token") token: String,
        @Body data: ReportAnswerRequest
    ): Single<BaseResponse<Any>>

    /**
     * Sends the token as a query parameter beside a question-specific report body.
     */
    @POST("/api/reportQuestion")
    fun reportQuestion(
        @Query("token") token: String,
        @Body data: ReportQuestionRequest
    ): Single<BaseResponse<Any>>

    /**
     * The key here is "platformId" in camel case, not the "platform_id" used elsewhere. sender,
     * type, country_code and recipient are required and always sent.
     */
    @GET("/api/otvc/generate")
    fun generateOtvc(
        @Header("token") token: String,
        @Query("platformId") platformId: Int?,
        @Query("sender") sender: String,
        @Query("type") type: String,
        @Query("country_code") countryCode: String,
        @Query("recipient") recipient: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<Any>>

    /**
     * Sends the same keys as generateOtvc plus code, with the token in a header.
     */
    @GET("/api/otvc/verify")
    fun verifyOtvc(
        @Header("token") token: String,
        @Query("platformId") platformId: Int?,
        @Query("sender") sender: String,
        @Query("type") type: String,
        @Query("country_code") countryCode: String,
        @Query("recipient") recipient: String,
        @Query("code") code: String,
        @Query("cookie_id") cookieId: String
    ): Single<BaseResponse<Any>>

    @Multipart
    @POST("/upload_imageanswer.php?folder=data/answers")
    fun uploadAnswerImage(
        @Part part: MultipartBody.Part
    ) : Single<ResponseBody>
}
