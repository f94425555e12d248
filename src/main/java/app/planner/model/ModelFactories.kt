/*
 * Builds the app's Java model objects from Kotlin code, one top-level function per model, each
 * named after the model it returns. @file:JvmName makes Java callers see these functions as static
 * methods of a ModelFactories class. Most functions forward their arguments in the same order to
 * the model's constructor. Some also adjust values first. They turn null strings and lists into
 * empty ones, supply a default streak, copy nullable collections into ArrayList or LinkedHashMap,
 * wrap lists or maps in other collection types, or pass an enum's code instead of the enum. The
 * functions share no state, so they can be called in any order.
 */
@file:JvmName("ModelFactories")

package app.planner.model

// Kotlin-side builders for the Java models: the callers name their fields (named arguments
// cannot be used on Java constructors) and pass Kotlin lists and maps. Where a builder would
// take the same parameters as the constructor, a trailing unused Unit parameter keeps positional
// calls on the constructor.

fun AgentConfig(
    enabled: Boolean,
    reason: String?,
    onboarded: Boolean,
    dailyLimit: Int,
    usedToday: Int,
    maxFileMb: Int,
    allowedMimes: List<String>?,
    welcome: String?,
    agentName: String?,
    role: String?,
    autoResumeWindowHours: Int,
): AgentConfig = AgentConfig(enabled, reason, onboarded, dailyLimit, usedToday, maxFileMb, allowedMimes?.let { ArrayList(it) }, welcome, agentName, role, autoResumeWindowHours)

/**
 * A call that names its arguments, such as id = "c1", must land here, because Kotlin cannot use
 * named arguments on a Java constructor. The positional call in the body passes nothing for
 * unused, so it goes straight to the Java constructor instead of calling this function again.
 * docIds is handed over as given, without being wrapped or copied here.
 */
fun AgentConversationSummary(
    id: String?,
    title: String?,
    lastAt: java.time.Instant?,
    docIds: List<String>?,
    unused: Unit = Unit,
): AgentConversationSummary = AgentConversationSummary(id, title, lastAt, docIds)

fun AgentOutputRef(
    output_id: String?,
    title: String?,
    kind: String?,
    mime: String?,
    url: String?,
    unused: Unit = Unit,
): AgentOutputRef = AgentOutputRef(output_id, title, kind, mime, url)

/**
 * newSkills is wrapped in choices.ChoiceList only when it is non-null, so a null list stays null
 * rather than becoming an empty wrapper. The two timestamps stay as strings and are not parsed
 * here.
 */
fun AgentPulse(
    memoryUpdatedAt: String?,
    personaUpdatedAt: String?,
    newSkills: List<Any?>?,
): AgentPulse = AgentPulse(memoryUpdatedAt, personaUpdatedAt, newSkills?.let { choices.ChoiceList(it) })

fun AgentStep(
    id: Int,
    title: String?,
    status: String?,
    note: String?,
    unused: Unit = Unit,
): AgentStep = AgentStep(id, title, status, note)

fun AppConfig(
    supportWhatsapp: String?,
    supportTelegram: String?,
    retentionDays: Int?,
    socialFacebook: String?,
    socialTelegram: String?,
    socialWhatsapp: String?,
    socialInstagram: String?,
    unused: Unit = Unit,
): AppConfig = AppConfig(supportWhatsapp, supportTelegram, retentionDays, socialFacebook, socialTelegram, socialWhatsapp, socialInstagram)

fun AppNotification(
    id: String?,
    kind: String?,
    title: String?,
    body: String?,
    read: Boolean,
    createdAt: String?,
    data: Map<out Any?, Any?>?,
    unused: Unit = Unit,
): AppNotification = AppNotification(id, kind, title, body, read, createdAt, data)

/**
 * meta is reduced to a string-to-string map in two steps. filterValues drops every entry whose
 * value is null, then mapValues calls toString on each remaining value. For example, {"page": 3,
 * "note": null, "ok": true} becomes {"page": "3", "ok": "true"}. The result is copied into a
 * LinkedHashMap, which keeps the source map's insertion order. A null meta stays null, and an
 * all-null map gives an empty map.
 */
fun Attachment(
    kind: String?,
    title: String?,
    refId: String?,
    url: String?,
    meta: Map<String, *>?,
): Attachment = Attachment(kind, title, refId, url, meta?.let { m -> LinkedHashMap(m.filterValues { it != null }.mapValues { it.value.toString() }) })

/**
 * category is passed through as a SlotType without being converted. Unlike PlanHead and
 * QuizQuestion, this function does not reduce its enum-like argument to a code.
 */
fun BreakPrompt(
    eventId: String?,
    promptId: String?,
    category: SlotType?,
    textAr: String?,
    source: String?,
    grade: String?,
    repeatHint: String?,
    unused: Unit = Unit,
): BreakPrompt = BreakPrompt(eventId, promptId, category, textAr, source, grade, repeatHint)

fun Compaction(
    beforeChars: Int,
    afterChars: Int,
    unused: Unit = Unit,
): Compaction = Compaction(beforeChars, afterChars)

/**
 * sessionId and planId become "" when null, and blocks becomes an empty list. The constructor
 * therefore never receives null for these three. summary, diagram, quizId, reflow and review stay
 * nullable, and the caller must treat them as possibly absent.
 */
fun DayBundle(
    sessionId: String?,
    planId: String?,
    dayIndex: Int,
    blocks: List<PlanBlock>?,
    summary: DayArtifact?,
    diagram: DayArtifact?,
    quizId: String?,
    reflow: ReflowNotice?,
    review: ReviewDue?,
    unused: Unit = Unit,
): DayBundle = DayBundle(sessionId.orEmpty(), planId.orEmpty(), dayIndex, blocks.orEmpty(), summary, diagram, quizId, reflow, review)

/**
 * A missing streak is replaced by PlanStreak(0, false, 0), so the model always has a streak
 * object. A null sessionId becomes "". dayCompleted, firstTime, planCompleted and quizzable are
 * passed through as given. This function does not check them against each other or against
 * blocksCompleted.
 */
fun DayCompletion(
    sessionId: String?,
    dayIndex: Int,
    dayCompleted: Boolean,
    firstTime: Boolean,
    blocksCompleted: Int,
    planCompleted: Boolean,
    streak: PlanStreak?,
    quizId: String?,
    quizzable: Boolean,
    unused: Unit = Unit,
): DayCompletion = DayCompletion(sessionId.orEmpty(), dayIndex, dayCompleted, firstTime, blocksCompleted, planCompleted, streak ?: PlanStreak(0, false, 0), quizId, quizzable)

/**
 * sections is wrapped in lists.BuiltList when present. null is passed on unchanged, so a note with
 * no sections list differs from one with an empty list.
 */
fun DiagramNote(
    overview: String?,
    sections: List<Any?>?,
): DiagramNote = DiagramNote(overview, sections?.let { lists.BuiltList(it) })

fun DiagramThemeCatalog(
    themes: List<DiagramThemeOption>?,
    defaultKey: String?,
    unused: Unit = Unit,
): DiagramThemeCatalog = DiagramThemeCatalog(themes, defaultKey)

fun DiagramThemeOption(
    key: String?,
    label: String?,
    note: String?,
    dark: Boolean,
    unused: Unit = Unit,
): DiagramThemeOption = DiagramThemeOption(key, label, note, dark)

fun Done(
    messageId: String?,
    unused: Unit = Unit,
): Done = Done(messageId)

fun Error(
    code: String?,
    message: String?,
    unused: Unit = Unit,
): Error = Error(code, message)

/**
 * This is the only builder whose trailing parameters have defaults. A caller can pass just status,
 * url and errorCode, and the other five model fields start as null. The last constructor argument
 * is fixed to 0 on every call and cannot be set from here.
 */
fun JobStatus(
    status: String?,
    url: String?,
    errorCode: String?,
    viewerUrl: String? = null,
    note: DiagramNote? = null,
    noteOutcome: String? = null,
    sectionsTotal: Int? = null,
    sectionsDone: Int? = null,
): JobStatus = JobStatus(status, url, errorCode, viewerUrl, note, noteOutcome, sectionsTotal, sectionsDone, 0)

/**
 * details is wrapped in app.data.DetailsMap only when non-null. The other fields, qrUrl included,
 * are passed as given.
 */
fun PaymentMethod(
    code: String?,
    label: String?,
    kind: String?,
    instructions: String?,
    details: Map<String, String>?,
    qrUrl: String?,
): PaymentMethod = PaymentMethod(code, label, kind, instructions, details?.let { app.data.DetailsMap(it) }, qrUrl)

fun PaymentRecord(
    id: String?,
    tierCode: String?,
    amount: String?,
    currency: String?,
    reference: String?,
    methodLabel: String?,
    status: String?,
    createdAt: String?,
    planName: String?,
    unused: Unit = Unit,
): PaymentRecord = PaymentRecord(id, tierCode, amount, currency, reference, methodLabel, status, createdAt, planName)

fun Phase(
    stage: String?,
    pages: Int,
    unused: Unit = Unit,
): Phase = Phase(stage, pages)

fun PlanBlock(
    id: String?,
    sortIndex: Int,
    documentId: String?,
    documentTitle: String?,
    pageFrom: Int?,
    pageTo: Int?,
    durationMin: Int,
    breakMin: Int,
    completedAt: String?,
    unused: Unit = Unit,
): PlanBlock = PlanBlock(id, sortIndex, documentId, documentTitle, pageFrom, pageTo, durationMin, breakMin, completedAt)

fun PlanCreated(
    planId: String?,
    dayCount: Int,
    dayCountRequested: Int,
    shortened: Boolean,
    firstUnlockAt: String?,
    unused: Unit = Unit,
): PlanCreated = PlanCreated(planId, dayCount, dayCountRequested, shortened, firstUnlockAt)

fun PlanDay(
    sessionId: String?,
    dayIndex: Int,
    unlockAt: String?,
    localDate: String?,
    status: DayStatus?,
    lessonStatus: LessonState?,
    blocks: Int,
    blocksDone: Int,
    minutes: Int,
    pageFrom: Int?,
    pageTo: Int?,
    documentId: String?,
    completedAt: String?,
    opened: Boolean,
    hasSummary: Boolean,
    hasDiagram: Boolean,
    hasQuiz: Boolean,
    unused: Unit = Unit,
): PlanDay = PlanDay(sessionId, dayIndex, unlockAt, localDate, status, lessonStatus, blocks, blocksDone, minutes, pageFrom, pageTo, documentId, completedAt, opened, hasSummary, hasDiagram, hasQuiz)

fun PlanExamQuestion(
    id: String?,
    type: String?,
    text: String?,
    options: List<Any?>?,
    answerIndex: Int?,
    explanation: String?,
    unused: Unit = Unit,
): PlanExamQuestion = PlanExamQuestion(id, type, text, options, answerIndex, explanation)

fun PlanExamSection(
    index: Int,
    title: String?,
    documentId: String?,
    pageFrom: Int?,
    pageTo: Int?,
    questions: List<Any?>?,
    unused: Unit = Unit,
): PlanExamSection = PlanExamSection(index, title, documentId, pageFrom, pageTo, questions)

fun PlanFolder(
    folderId: String?,
    name: String?,
    path: String?,
    plannableCount: Int,
    plannable: Boolean,
    unused: Unit = Unit,
): PlanFolder = PlanFolder(folderId, name, path, plannableCount, plannable)

/**
 * status arrives as a PlanStatus, but the constructor receives status.code. Because status is
 * non-nullable, a caller cannot build a head with no status through this function. The nine other
 * fields pass through unchanged.
 */
fun PlanHead(
    id: String?,
    title: String?,
    status: PlanStatus,
    timezone: String?,
    startsOn: String?,
    unlockHour: Int,
    dayCount: Int,
    dailyMinutes: Int,
    breakMinutes: Int,
    reflowedAt: String?,
): PlanHead = PlanHead(id, title, status.code, timezone, startsOn, unlockHour, dayCount, dailyMinutes, breakMinutes, reflowedAt)

/**
 * plans and heatmap go to the constructor exactly as given, with no null handling. Any default for
 * a missing list or map is up to the PlanList class itself.
 */
fun PlanList(
    plans: List<Any?>?,
    streak: PlanStreak?,
    canCreate: Boolean,
    maxActivePlans: Int?,
    maxDurationDays: Int?,
    heatmap: Map<out Any?, Any?>?,
    unused: Unit = Unit,
): PlanList = PlanList(plans, streak, canCreate, maxActivePlans, maxDurationDays, heatmap)

/**
 * Five string fields are normalized with orEmpty, so the model gets "" in place of null for
 * itemId, documentId, title, state and createdAt. pageCount alone stays nullable, which keeps
 * "unknown page count" apart from a count of zero.
 */
fun PlanMaterial(
    itemId: String?,
    documentId: String?,
    title: String?,
    pageCount: Int?,
    state: String?,
    ready: Boolean,
    createdAt: String?,
    unused: Unit = Unit,
): PlanMaterial = PlanMaterial(itemId.orEmpty(), documentId.orEmpty(), title.orEmpty(), pageCount, state.orEmpty(), ready, createdAt.orEmpty())

/**
 * Missing materials and folders lists become empty lists. maxDurationDays stays nullable, while
 * maxMaterials and canCreate are required values.
 */
fun PlanMaterials(
    materials: List<PlanMaterial>?,
    maxMaterials: Int,
    maxDurationDays: Int?,
    canCreate: Boolean,
    folders: List<PlanFolder>?,
    unused: Unit = Unit,
): PlanMaterials = PlanMaterials(materials.orEmpty(), maxMaterials, maxDurationDays, canCreate, folders.orEmpty())

fun PlanProgress(
    percent: Int,
    daysTotal: Int,
    daysDone: Int,
    daysSkipped: Int,
    daysRemaining: Int,
    blocksTotal: Int,
    blocksDone: Int,
    minutesTotal: Int,
    minutesDone: Int,
    unused: Unit = Unit,
): PlanProgress = PlanProgress(percent, daysTotal, daysDone, daysSkipped, daysRemaining, blocksTotal, blocksDone, minutesTotal, minutesDone)

fun PlanTimeline(
    head: PlanHead?,
    days: List<Any?>?,
    progress: PlanProgress?,
    streak: PlanStreak?,
    unused: Unit = Unit,
): PlanTimeline = PlanTimeline(head, days, progress, streak)

/**
 * A non-null questions list is copied into a new ArrayList, so later changes to the caller's list
 * do not reach the quiz. null stays null. This builder has no unused parameter because its list
 * type already differs from the Java constructor's.
 */
fun Quiz(
    quizId: String?,
    difficulty: String?,
    questions: List<Any?>?,
): Quiz = Quiz(quizId, difficulty, questions?.let { ArrayList(it) })

fun QuizGrade(
    questionId: String?,
    isCorrect: Boolean?,
    rationale: String?,
    explanation: String?,
    unused: Unit = Unit,
): QuizGrade = QuizGrade(questionId, isCorrect, rationale, explanation)

/**
 * type is given as a QuizType, and only its code reaches the constructor. options is copied into
 * an ArrayList when present.
 */
fun QuizQuestion(
    id: String?,
    type: com.selvidor.app.data.model.QuizType,
    text: String?,
    options: List<String>?,
    pageRef: Int,
): QuizQuestion = QuizQuestion(id, type.code, text, options?.let { ArrayList(it) }, pageRef)

/**
 * grades is copied into a fresh ArrayList when non-null. score and total are not checked against
 * each other or against the number of grades.
 */
fun QuizResult(
    score: Int,
    total: Int,
    grades: List<QuizGrade>?,
): QuizResult = QuizResult(score, total, grades?.let { ArrayList(it) })

fun ReflowNotice(
    skippedDays: Int,
    extendedDays: Int,
    dayCount: Int,
    compressed: Boolean,
    unused: Unit = Unit,
): ReflowNotice = ReflowNotice(skippedDays, extendedDays, dayCount, compressed)

fun RenderedDiagram(
    svgUrl: String?,
    theme: String?,
    rendered: Boolean,
    unused: Unit = Unit,
): RenderedDiagram = RenderedDiagram(svgUrl, theme, rendered)

fun ReviewDue(
    due: Int,
    pages: List<Any?>?,
    unused: Unit = Unit,
): ReviewDue = ReviewDue(due, pages)

fun ReviewItem(
    id: String?,
    documentId: String?,
    pageRef: Int,
    paragraphRef: Int?,
    lapses: Int,
    streak: Int,
    box: Int,
    strength: Float?,
    freshQuestion: Boolean,
    question: ReviewQuestion?,
    unused: Unit = Unit,
): ReviewItem = ReviewItem(id, documentId, pageRef, paragraphRef, lapses, streak, box, strength, freshQuestion, question)

fun ReviewOutcome(
    itemId: String?,
    correct: Boolean,
    answerIndex: Int,
    explanation: String?,
    pageRef: Int,
    paragraphRef: Int?,
    box: Int,
    returnsInDays: Int,
    graduated: Boolean,
    brokeAStreak: Boolean,
    streakLost: Int,
    unused: Unit = Unit,
): ReviewOutcome = ReviewOutcome(itemId, correct, answerIndex, explanation, pageRef, paragraphRef, box, returnsInDays, graduated, brokeAStreak, streakLost)

fun ReviewQuestion(
    id: String?,
    type: String?,
    text: String?,
    options: List<Any?>?,
    difficulty: String?,
): ReviewQuestion = ReviewQuestion(id, type, text, options?.let { app.collections.ChoiceList(it) }, difficulty)

fun ReviewSession(
    items: List<Any?>?,
    dueTotal: Int,
    sessionCap: Int,
    unservable: Int,
    unused: Unit = Unit,
): ReviewSession = ReviewSession(items, dueTotal, sessionCap, unservable)

fun Session(
    sessionId: String?,
    isNew: Boolean,
    unused: Unit = Unit,
): Session = Session(sessionId, isNew)

fun Shaky(
    documentId: String?,
    documentTitle: String?,
    ranges: List<Any?>?,
    pages: List<Any?>?,
    dueNow: Int,
    shown: Int,
    cap: Int,
    unused: Unit = Unit,
): Shaky = Shaky(documentId, documentTitle, ranges, pages, dueNow, shown, cap)

fun Step(
    id: Int,
    status: String?,
    note: String?,
    tool: String?,
    label: String?,
    batchId: Int?,
    scopeName: String?,
    parentId: Int?,
    unused: Unit = Unit,
): Step = Step(id, status, note, tool, label, batchId, scopeName, parentId)

fun StyleOption(
    key: String?,
    label: String?,
    blurb: String?,
    note: String?,
    unlockTier: String?,
    unlockTierName: String?,
    locked: Boolean,
    unused: Unit = Unit,
): StyleOption = StyleOption(key, label, blurb, note, unlockTier, unlockTierName, locked)

/**
 * All six fields are strings normalized with orEmpty. A subscription built from a reply with no
 * period dates gets "" for periodStartedAt and periodEndsAt, not null.
 */
fun SubscriptionInfo(
    tierCode: String?,
    tierName: String?,
    budgetUsd: String?,
    budgetDuration: String?,
    periodStartedAt: String?,
    periodEndsAt: String?,
    unused: Unit = Unit,
): SubscriptionInfo = SubscriptionInfo(tierCode.orEmpty(), tierName.orEmpty(), budgetUsd.orEmpty(), budgetDuration.orEmpty(), periodStartedAt.orEmpty(), periodEndsAt.orEmpty())

/**
 * All four style fields fall back to "" when null, so the model always holds four non-null
 * strings.
 */
fun SummaryStyle(
    template: String?,
    theme: String?,
    font: String?,
    size: String?,
    unused: Unit = Unit,
): SummaryStyle = SummaryStyle(template.orEmpty(), theme.orEmpty(), font.orEmpty(), size.orEmpty())

fun TeacherBankItem(
    id: String?,
    sourceTitle: String?,
    question: TeacherQuestion?,
    createdAt: String?,
    unused: Unit = Unit,
): TeacherBankItem = TeacherBankItem(id, sourceTitle, question, createdAt)

/**
 * Of the list and map arguments, only forms is copied, into an ArrayList, when non-null. scope and
 * meta are passed through as objects. status is a plain Int, passed on without being mapped to any
 * named state.
 */
fun TeacherExam(
    id: String?,
    documentId: String?,
    title: String?,
    difficulty: String?,
    nQuestions: Int,
    nForms: Int,
    status: Int,
    scope: PageScope?,
    meta: TeacherExamMeta?,
    forms: List<Any?>?,
    studentPdfUrl: String?,
    teacherPdfUrl: String?,
    studentDocxUrl: String?,
    teacherDocxUrl: String?,
    errorMessage: String?,
    createdAt: String?,
): TeacherExam = TeacherExam(id, documentId, title, difficulty, nQuestions, nForms, status, scope, meta, forms?.let { ArrayList(it) }, studentPdfUrl, teacherPdfUrl, studentDocxUrl, teacherDocxUrl, errorMessage, createdAt)

fun TeacherExamForm(
    label: String?,
    questions: List<Any?>?,
    unused: Unit = Unit,
): TeacherExamForm = TeacherExamForm(label, questions)

fun TeacherExamMeta(
    stage: String?,
    university: String?,
    college: String?,
    course: String?,
    instructor: String?,
    examDate: String?,
    durationMinutes: Int?,
    totalPoints: Int?,
    instructions: String?,
    showPageRefs: Boolean,
    showExplanations: Boolean,
    template: String?,
    font: String?,
    stateName: String?,
    directorate: String?,
    session: String?,
    department: String?,
    semester: String?,
    accentColor: String?,
    headerLines: List<String>?,
    studentFields: List<String>?,
    language: String?,
    unused: Unit = Unit,
): TeacherExamMeta = TeacherExamMeta(stage, university, college, course, instructor, examDate, durationMinutes, totalPoints, instructions, showPageRefs, showExplanations, template, font, stateName, directorate, session, department, semester, accentColor, headerLines, studentFields, language)

fun Today(
    sessionId: String?,
    planId: String?,
    planTitle: String?,
    dayIndex: Int,
    totalBlocks: Int,
    blocksDone: Int,
    minutes: Int,
    pageStart: Int?,
    pageEnd: Int?,
    documentTitle: String?,
    unused: Unit = Unit,
): Today = Today(sessionId, planId, planTitle, dayIndex, totalBlocks, blocksDone, minutes, pageStart, pageEnd, documentTitle)

fun Week(
    daysStudied: Int,
    windowDays: Int,
    minutes: Int,
    attempts: Int,
    correct: Int,
    unused: Unit = Unit,
): Week = Week(daysStudied, windowDays, minutes, attempts, correct)

/**
 * Each nullable collection is copied only when present: folders, items and allFolders into
 * ArrayList, and counts into LinkedHashMap, which keeps its entry order. Because the copies are
 * made here, the caller can reuse or change the lists it passed in afterwards. folderCount and
 * maxFolders are passed as given, with no check against the list sizes.
 */
fun WorkspaceContents(
    folderId: String?,
    folders: List<Any?>?,
    items: List<Any?>?,
    folderCount: Int,
    maxFolders: Int,
    allFolders: List<Any?>?,
    foldersEnabled: Boolean,
    counts: Map<out Any?, Any?>?,
): WorkspaceContents = WorkspaceContents(folderId, folders?.let { ArrayList(it) }, items?.let { ArrayList(it) }, folderCount, maxFolders, allFolders?.let { ArrayList(it) }, foldersEnabled, counts?.let { LinkedHashMap(it) })

fun WorkspaceFolder(
    id: String?,
    parentId: String?,
    name: String?,
    sortIndex: Int,
    depth: Int,
    childFolderCount: Int,
    itemCount: Int,
    systemKey: String?,
    unused: Unit = Unit,
): WorkspaceFolder = WorkspaceFolder(id, parentId, name, sortIndex, depth, childFolderCount, itemCount, systemKey)

fun WorkspaceItem(
    id: String?,
    kind: ItemKind?,
    title: String?,
    folderId: String?,
    sortIndex: Int,
    pinned: Boolean,
    assetId: String?,
    createdAt: String?,
    assetStatus: String?,
    unused: Unit = Unit,
): WorkspaceItem = WorkspaceItem(id, kind, title, folderId, sortIndex, pinned, assetId, createdAt, assetStatus)

fun Yesterday(
    sessionId: String?,
    dayIndex: Int,
    totalBlocks: Int,
    blocksDone: Int,
    minutesDone: Int,
    completed: Boolean,
    skipped: Boolean,
    reflowed: Boolean,
    localDate: String?,
    unused: Unit = Unit,
): Yesterday = Yesterday(sessionId, dayIndex, totalBlocks, blocksDone, minutesDone, completed, skipped, reflowed, localDate)

fun DoneEvent(
    messageId: String?,
    citations: List<Any?>?,
    unused: Unit = Unit,
): DoneEvent = DoneEvent(messageId, citations)

fun ErrorEvent(
    code: String?,
    message: String?,
    unused: Unit = Unit,
): ErrorEvent = ErrorEvent(code, message)

/**
 * A non-null items list is copied into an ArrayList, and a null one is passed on as null.
 */
fun Suggestions(
    items: List<String>?,
): Suggestions = Suggestions(items?.let { ArrayList(it) })

fun Token(
    content: String?,
    unused: Unit = Unit,
): Token = Token(content)


/**
 * This builder takes conversationId where Session takes sessionId. It is a separate function for
 * the separate Session2 model, and the unused parameter plays the same part here as elsewhere.
 */
fun Session2(
    conversationId: String?,
    isNew: Boolean,
    unused: Unit = Unit,
): Session2 = Session2(conversationId, isNew)

/**
 * Same shape as Token, but it builds Token2.
 */
fun Token2(
    content: String?,
    unused: Unit = Unit,
): Token2 = Token2(content)

/** A stored chat message (not streaming, no suggestions), with its own local id. */
fun ChatMessage(
    role: Int,
    text: String,
    citations: List<Any?>,
): ChatMessage = ChatMessage(role, text, citations, false, 8 or 32 or 64)

/**
 * messages and docIds are non-nullable and are always copied into new ArrayLists, so the history
 * never shares list instances with its caller. sessionId, title and scope may be null.
 */
fun ChatHistory(
    sessionId: String?,
    title: String?,
    messages: List<Any?>,
    docIds: List<String>,
    scope: PageScope?,
): ChatHistory = ChatHistory(sessionId, title, ArrayList(messages), ArrayList(docIds), scope)
