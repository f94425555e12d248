package app.chat.render;

/** What renderMarkdown draws in order: a group of blocks, or one block drawn on its own (maths). */
public interface RenderItem {
}
