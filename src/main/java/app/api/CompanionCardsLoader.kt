/*
 * Fetches the companion JSON text and walks its "cards" array, turning each object into one of
 * four card models chosen by its "kind" string and collecting them into a CompanionFeed. The opt
 * getters turn missing numbers and flags into 0 or false, except "window_days", which defaults to
 * 7. Page bounds and some titles become null instead. The nested "ranges" and "pages" arrays of a
 * shaky card are mapped through JsonArrayParsers.mapArray with the mappers in ShakyCardMappers.
 */
package app.api

import app.planner.model.CompanionFeed
import app.planner.model.Shaky
import app.planner.model.Today
import app.planner.model.Week
import app.planner.model.Yesterday
import app.util.nullableString
import org.json.JSONObject

/**
 * Loads the companion cards from the API into the feed model; cards of unknown kind are skipped.
 */
class CompanionCardsLoader(private val repository: TaskApiClient) {
    suspend operator fun invoke(): CompanionFeed {
        // The JSONObject constructor throws JSONException when the text is not a JSON object, and
        // that exception reaches the caller unhandled.
        val root = JSONObject(repository.api.getText("/companion"))
        val cards = buildList {
            // If "cards" is absent or not an array, optJSONArray returns null, nothing is added
            // and the feed comes back empty.
            root.optJSONArray("cards")?.let { array ->
                for (index in 0 until array.length()) {
                    // Entries that are not objects, such as numbers or nulls, are skipped so one
                    // bad entry does not fail the whole feed.
                    val card = array.optJSONObject(index) ?: continue
                    // A missing "kind" reads as an empty string and matches no branch, so that
                    // card is dropped like any unknown kind. The remaining cards keep their order,
                    // so kinds today, foo, week yield Today then Week.
                    when (card.optString("kind")) {
                        "yesterday" -> add(
                            Yesterday(
                                sessionId = card.optString("session_id"),
                                dayIndex = card.optInt("day_index"),
                                totalBlocks = card.optInt("blocks"),
                                blocksDone = card.optInt("blocks_done"),
                                minutesDone = card.optInt("minutes_done"),
                                completed = card.optBoolean("completed"),
                                skipped = card.optBoolean("skipped"),
                                reflowed = card.optBoolean("reflowed"),
                                localDate = card.nullableString("local_date").orEmpty(),
                            ),
                        )

                        "today" -> add(
                            Today(
                                sessionId = card.optString("session_id"),
                                planId = card.optString("plan_id"),
                                planTitle = card.optString("plan_title"),
                                dayIndex = card.optInt("day_index"),
                                totalBlocks = card.optInt("blocks"),
                                blocksDone = card.optInt("blocks_done"),
                                minutes = card.optInt("minutes"),
                                pageStart = JsonArrayParsers.optIntOrNull(card, "page_from"),
                                pageEnd = JsonArrayParsers.optIntOrNull(card, "page_to"),
                                documentTitle = card.nullableString("document_title"),
                            ),
                        )

                        "week" -> add(
                            Week(
                                daysStudied = card.optInt("days_studied"),
                                windowDays = card.optInt("window_days", 7),
                                minutes = card.optInt("minutes"),
                                attempts = card.optInt("attempts"),
                                correct = card.optInt("correct"),
                            ),
                        )

                        "shaky" -> add(
                            Shaky(
                                documentId = card.nullableString("document_id"),
                                documentTitle = card.nullableString("document_title"),
                                ranges = JsonArrayParsers.mapArray(card.optJSONArray("ranges"), ShakyCardMappers.range),
                                pages = JsonArrayParsers.mapArray(card.optJSONArray("pages"), ShakyCardMappers.pageStats),
                                dueNow = card.optInt("due_now"),
                                shown = card.optInt("shown"),
                                cap = card.optInt("cap"),
                            ),
                        )
                    }
                }
            }
        }
        return CompanionFeed(cards)
    }
}
