package app.chat.render;

/**
 * The markdown block type under the name the block classes (Heading, Bullet, Blockquote, Code,
 * Math, MathText, ThematicBreak) implement.
 */
public interface RunSafelyContinuation extends MarkdownBlock {
}
