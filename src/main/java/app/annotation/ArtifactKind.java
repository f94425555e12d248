/*
 * Names the four artifact kinds: chat, summary, quiz and diagram.
 */
package app.annotation;

public enum ArtifactKind {
    CHAT,
    SUMMARY,
    QUIZ,
    DIAGRAM
}
