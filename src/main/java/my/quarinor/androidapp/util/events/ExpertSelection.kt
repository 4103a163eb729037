package my.quarinor.androidapp.util.events

import my.quarinor.androidapp.data.model.RecommendedExpert
import my.quarinor.androidapp.ui.feed.RecommendedExpertViewModel

/**
 * Represents [expert] selection.
 */
class ExpertSelection(val view: RecommendedExpertViewModel,
                      val expert: RecommendedExpert)
