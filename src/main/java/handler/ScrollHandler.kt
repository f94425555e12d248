package handler

/** The type a waiter queue like [app.scroll.AnnotationQuery] is handed on as; callers only hold it. */
interface ScrollHandler
