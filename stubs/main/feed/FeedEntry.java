// Stand-in for the Compose runtime's ProvidedValue under an invented name (feed.FeedEntry): the
// value a single-value CompositionLocalProvider restart lambda carries. The real ProvidedValue
// implements it.
package feed;

public interface FeedEntry {
}
