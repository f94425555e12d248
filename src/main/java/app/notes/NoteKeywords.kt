package app.notes

/** The words that name a note: two English forms and four Arabic ones. */
val noteKeywords: Set<String> = setOf(
    "note", "notes",
    "\u0645\u0644\u0627\u062d\u0638\u0629", "\u0645\u0644\u0627\u062d\u0638\u0647",
    "\u0645\u0644\u0627\u062d\u0638\u0627\u062a", "\u062a\u0646\u0648\u064a\u0647",
)
