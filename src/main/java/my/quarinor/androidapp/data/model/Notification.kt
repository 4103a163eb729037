/*
 * Holds a user's notification settings as strings from the server. Each is*Active check is true
 * only when its field equals "yes", ignoring case. A null or any other value reads as off.
 * emailFrequency has no check.
 */
package my.quarinor.androidapp.data.model

class Notification(
  val emailFrequency: String?,
  val questionsAsked: String?,
  val followingQuestion: String?,
  val upvotes: String?,
  val newFollowers: String?,
  val newTopics: String?,
  val newAnswer: String?
) {

  fun isQuestionsAskedActive(): Boolean {
    return questionsAsked.equals("yes", true)
  }

  fun isFollowingQuestionActive(): Boolean {
    return followingQuestion.equals("yes", true)
  }

  fun isUpvotesActive(): Boolean {
    return upvotes.equals("yes", true)
  }

  fun isNewFollowersActive(): Boolean {
    return newFollowers.equals("yes", true)
  }

  fun isNewTopicsActive(): Boolean {
    return newTopics.equals("yes", true)
  }

  fun isNewAnswerActive(): Boolean {
    return newAnswer.equals("yes", true)
  }
}
