package app.chat.render;

/**
 * One block of a reply's markdown, as MarkdownRenderer.renderMarkdown parses it and renderBlock
 * draws it: heading, list item, quote, code, maths, paragraph, table or break.
 */
public interface MarkdownBlock {
}
