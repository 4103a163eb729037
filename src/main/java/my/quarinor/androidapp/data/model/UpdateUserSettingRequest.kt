/*
 * Carries notification and subscription settings as nullable strings; only preferTopics may be
 * left out, and it then defaults to null.
 */
package my.quarinor.androidapp.data.model

class UpdateUserSettingRequest(
    var emailSubscribe: String?,
    var smsSubscribe: String?,
    var emailFrequency: String?,
    var newAnswer: String?,
    var upvotes: String?,
    var newFollowers: String?,
    var newTopics: String?,
    var questionsAsked: String?,
    var followingQuestion: String?,
    var preferTopics: String? = null
)
