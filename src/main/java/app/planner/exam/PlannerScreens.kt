/*
 * Defines the planner's editing UI: a bottom sheet for a document's title and exam metadata, an
 * alert dialog for one question, and the small pickers and rows those two use. The template, color
 * and font lists at the top are the choices the sheet offers. The sheet keeps every field as local
 * Compose state, and the caller only receives results when the sheet calls back with a fresh
 * ExamMeta built from that state. The lines editor changes the caller's SnapshotStateList in
 * place, so what it edits is exactly what the sheet later reads back when it builds the metadata.
 */
package app.planner.exam

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.planner.exam.ExamMeta
import app.planner.model.TeacherQuestion
import app.theme.CardSpacing
import app.theme.LocalExtendedColors
import com.selvidor.app.R

/**
 * Each entry's set lists the advanced sections the edit sheet shows when that template is
 * selected; the keys checked there are "state_name", "directorate", "session", "department",
 * "semester", "accent_color", "header_lines" and "student_fields". An empty set, as in two entries
 * here, shows no advanced fields.
 */
internal val PLANNER_TEMPLATES: List<PlannerTemplate> = listOf(
    PlannerTemplate(
        "classic", "الكلاسيكي",
        "ترويسة مزدوجة الإطار مع البسملة",
        emptySet()
    ),
    PlannerTemplate(
        "ministry", "رسمي وزاري (الشام)",
        "الدولة والوزارة والمديرية والدورة ورقم الاكتتاب",
        setOf("state_name", "directorate", "session")
    ),
    PlannerTemplate(
        "university_formal", "جامعي رسمي",
        "القسم والفصل الدراسي وجدول توزيع الدرجات",
        setOf("state_name", "department", "semester")
    ),
    PlannerTemplate(
        "gulf_official", "رسمي خليجي",
        "رقم الجلوس وجدول المصحح والمراجع والدرجة كتابةً",
        setOf("state_name", "directorate", "session")
    ),
    PlannerTemplate(
        "compact", "مختصر عملي",
        "ترويسة سطر واحد — أكبر مساحة للأسئلة",
        emptySet()
    ),
    PlannerTemplate(
        "custom", "ورقة بيضاء (تصميم مخصّص)",
        "ابدأ من ورقة بيضاء: أسطر ترويسة حرّة + حقول طالب تختارها + لون مميّز",
        setOf("accent_color", "header_lines", "student_fields")
    )
)

/**
 * Pairs of stored value and displayed label. The empty value stands for the template's own color
 * and is drawn differently by ColorPicker; every other value is a "#rrggbb" string that
 * ColorPicker parses.
 */
internal val PLANNER_COLOR_OPTIONS: List<Pair<String, String>> = listOf(
    Pair("", "الافتراضي"), Pair("#4338ca", "نيلي"),
    Pair("#0a7d55", "زمرّدي"), Pair("#b91c1c", "قرمزي"),
    Pair("#b45309", "كهرماني"), Pair("#7c3aed", "بنفسجي"),
    Pair("#0e7490", "فيروزي"), Pair("#be185d", "وردي"),
    Pair("#1f2937", "فحمي")
)

/**
 * Pairs of stored font value and displayed label; the empty value leaves the font to the template,
 * and it is the selected row whenever the metadata's font is blank.
 */
internal val PLANNER_FONT_OPTIONS: List<Pair<String, String>> = listOf(
    Pair("", "خط القالب"), Pair("amiri", "أميري"),
    Pair("scheherazade", "شهرزاد"), Pair("noto_naskh", "نوتو نسخ"),
    Pair("noto_sans", "نوتو سانس"), Pair("lateef", "لطيف"),
    Pair("kacst", "كاكست")
)

/**
 * Edits the title and ExamMeta in local state and builds a new ExamMeta only when Preview or Save
 * is tapped. All state is seeded once through remember without keys, so new initialTitle or
 * initialMeta values passed while the sheet stays composed do not reset the fields. Dismissing
 * discards every edit, and neither Preview nor Save closes the sheet here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditDocumentDialog(
    initialTitle: String,
    initialMeta: ExamMeta,
    hasTeacherMode: Boolean,
    hideStudentAnswers: Boolean,
    teacherStateName: String?,
    onSubmit: (String, ExamMeta) -> Unit,
    onPreview: (String, ExamMeta) -> Unit,
    onDismiss: () -> Unit
) {
    var title by remember { mutableStateOf(initialTitle) }
    // A blank stage opens as "university", so saving without touching this field writes
    // "university" instead of an empty stage.
    var stage by remember { mutableStateOf(initialMeta.stage.ifBlank { "university" }) }
    var school by remember { mutableStateOf(initialMeta.school) }
    var class_ by remember { mutableStateOf(initialMeta.class_) }
    var subject by remember { mutableStateOf(initialMeta.subject) }
    var teacher by remember { mutableStateOf(initialMeta.teacher) }
    // Nullable numbers and the exam type are edited as text, with null shown as an empty field;
    // buildMeta turns them back into nullable values.
    var examType by remember { mutableStateOf(initialMeta.examType ?: "") }
    var durationMin by remember { mutableStateOf(initialMeta.durationMin?.toString() ?: "") }
    var totalPoints by remember { mutableStateOf(initialMeta.totalPoints?.toString() ?: "") }
    var instructions by remember { mutableStateOf(initialMeta.instructions) }
    var showAnswers by remember { mutableStateOf(initialMeta.showAnswers) }
    var showExpl by remember { mutableStateOf(initialMeta.showExplanations) }
    // A blank template opens as "classic", which keeps one radio row selected and gives the
    // advanced-fields lookup a known id.
    var template by remember { mutableStateOf(initialMeta.template.ifBlank { "classic" }) }
    var font by remember { mutableStateOf(initialMeta.font) }
    // These template-specific values stay in state and are saved even while the chosen template
    // hides their fields, so switching templates back and forth loses nothing.
    var tState by remember { mutableStateOf(initialMeta.stateName) }
    var tDir by remember { mutableStateOf(initialMeta.directorate) }
    var tSession by remember { mutableStateOf(initialMeta.session) }
    var tDept by remember { mutableStateOf(initialMeta.department) }
    var tSem by remember { mutableStateOf(initialMeta.semester) }
    var accent by remember { mutableStateOf(initialMeta.accentColor) }
    // حقول متعدّدة الأسطر تُحفَظ كقوائم قابلة للتحرير
    val tHeaderLines = remember { SnapshotStateList<String>().apply { addAll(initialMeta.headerLines) } }
    // Copies of the initial lists, because LinesEditor adds, removes and replaces entries in place
    // and must not change initialMeta.
    val tStudentFields = remember { SnapshotStateList<String>().apply { addAll(initialMeta.studentFields) } }

    // Trims every text field and drops blank entries from both line lists. For example, duration "
    // 45 " becomes 45, while "abc" or "" becomes null; an exam type of "   " becomes null. Fields
    // hidden by the current template are still copied in, and extras pass through from initialMeta
    // unchanged.
    fun buildMeta(): ExamMeta {
        val type = examType.trim()
        return ExamMeta(
            stage = stage,
            school = school.trim(),
            class_ = class_.trim(),
            subject = subject.trim(),
            teacher = teacher.trim(),
            examType = if (type.isBlank()) null else type,
            durationMin = durationMin.trim().toIntOrNull(),
            totalPoints = totalPoints.trim().toIntOrNull(),
            instructions = instructions.trim(),
            showAnswers = showAnswers,
            showExplanations = showExpl,
            template = template,
            font = font,
            stateName = tState.trim(),
            directorate = tDir.trim(),
            session = tSession.trim(),
            department = tDept.trim(),
            semester = tSem.trim(),
            accentColor = accent,
            headerLines = tHeaderLines.map { it.trim() }.filter { !it.isBlank() },
            studentFields = tStudentFields.map { it.trim() }.filter { !it.isBlank() },
            extras = initialMeta.extras
        )
    }

    // skipPartiallyExpanded opens the sheet fully, because the scrollable column can be much
    // taller than half the screen.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            OutlinedTextField(
                value = title, onValueChange = { title = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("عنوان المستند") }, singleLine = true
            )
            Text("قالب التصميم", style = MaterialTheme.typography.titleSmall)
            // Tapping either the whole row or its radio button selects the template, and the
            // template also sets which advanced sections appear further down.
            PLANNER_TEMPLATES.forEach { option ->
                Row(
                    Modifier.fillMaxWidth().clickable { template = option.id },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = template == option.id, onClick = { template = option.id })
                    Column {
                        Text(option.label, style = MaterialTheme.typography.bodyMedium)
                        Text(option.description, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
            OutlinedTextField(
                value = stage, onValueChange = { stage = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("المرحلة") }, singleLine = true
            )
            OutlinedTextField(
                value = school, onValueChange = { school = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("المدرسة") }, singleLine = true
            )
            OutlinedTextField(
                value = class_, onValueChange = { class_ = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("الصف / الفوج") }, singleLine = true
            )
            OutlinedTextField(
                value = subject, onValueChange = { subject = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("المادة") }, singleLine = true
            )
            OutlinedTextField(
                value = teacher, onValueChange = { teacher = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("المعلّم") }, singleLine = true
            )
            OutlinedTextField(
                value = examType, onValueChange = { examType = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("نوع الاختبار (دفتري / فصلي …)") }, singleLine = true
            )
            OutlinedTextField(
                value = durationMin, onValueChange = { durationMin = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("المدة (بالدقائق)") }, singleLine = true
            )
            OutlinedTextField(
                value = totalPoints, onValueChange = { totalPoints = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("الدرجة الكلية") }, singleLine = true
            )
            OutlinedTextField(
                value = instructions, onValueChange = { instructions = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("ملاحظات للطالب") }
            )
            // Without teacher mode neither switch is shown, but the initial showAnswers and
            // showExplanations values are still written back by buildMeta.
            if (hasTeacherMode) {
                // hideStudentAnswers only hides the answers switch; the current showAnswers value
                // is still saved as it stands.
                if (!hideStudentAnswers) {
                    LabeledSwitchRow("إظهار الإجابات", showAnswers) { showAnswers = it }
                }
                LabeledSwitchRow("إظهار الشرح", showExpl) { showExpl = it }
            }
            // ── الحقول المتقدّمة للقالب المختار ──
            val sections = PLANNER_TEMPLATES.firstOrNull { it.id == template }?.sections ?: emptySet()
            // An unknown template id finds no entry and yields an empty set, so none of these
            // advanced fields are shown.
            if ("state_name" in sections) {
                // teacherStateName is only a placeholder hint, with an empty hint when it is null,
                // and is never copied into the saved value; an empty field saves an empty
                // stateName.
                OutlinedTextField(
                    value = tState, onValueChange = { tState = it }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("الدولة") }, placeholder = { Text(teacherStateName ?: "") }, singleLine = true
                )
            }
            if ("directorate" in sections) {
                OutlinedTextField(
                    value = tDir, onValueChange = { tDir = it }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("المديرية") }, singleLine = true
                )
            }
            if ("session" in sections) {
                OutlinedTextField(
                    value = tSession, onValueChange = { tSession = it }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("الدورة") }, singleLine = true
                )
            }
            if ("department" in sections) {
                OutlinedTextField(
                    value = tDept, onValueChange = { tDept = it }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("القسم") }, singleLine = true
                )
            }
            if ("semester" in sections) {
                OutlinedTextField(
                    value = tSem, onValueChange = { tSem = it }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("الفصل الدراسي") }, singleLine = true
                )
            }
            // Selecting a swatch stores its raw value, with "" meaning the template's color.
            if ("accent_color" in sections) {
                ColorPicker(accent) { accent = it }
            }
            // Header lines are capped at 6 and student fields at 10 by LinesEditor, which hides
            // its add button once the list reaches that size.
            if ("header_lines" in sections) {
                LinesEditor(
                    stringResource(R.string.teacher_exam_header_lines), stringResource(R.string.teacher_exam_header_lines_hint),
                    tHeaderLines, 6, stringResource(R.string.teacher_exam_add_header_line), R.string.teacher_exam_header_line_field
                )
            }
            if ("student_fields" in sections) {
                LinesEditor(
                    stringResource(R.string.teacher_exam_student_fields), stringResource(R.string.teacher_exam_student_fields_hint),
                    tStudentFields, 10, stringResource(R.string.teacher_exam_add_student_field), R.string.teacher_exam_student_field_field
                )
            }
            Text("خط جسم المستند", style = MaterialTheme.typography.titleSmall)
            // An empty font value stands for the template's font, and that row is the one selected
            // when the metadata's font is blank.
            PLANNER_FONT_OPTIONS.forEach { (value, label) ->
                Row(
                    Modifier.fillMaxWidth().clickable { font = value },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = font == value, onClick = { font = value })
                    Text(label, style = MaterialTheme.typography.bodyMedium)
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onDismiss) { Text("إلغاء") }
                // Preview and Save each build a fresh ExamMeta from the current state, so
                // previewing then saving with no edits in between sends equal values.
                TextButton(onClick = { onPreview(title, buildMeta()) }) { Text("معاينة / تحميل PDF") }
                Button(onClick = { onSubmit(title, buildMeta()) }) { Text("حفظ الكل") }
            }
        }
    }
}

/**
 * Edits a copy of one question and hands it to onSave. Whether it shows choices is fixed by the
 * original question having options, and this dialog can edit existing options but never add or
 * remove them.
 */
@Composable
internal fun QuestionEditSheet(
    question: TeacherQuestion,
    onSave: (TeacherQuestion) -> Unit,
    onDismiss: () -> Unit
) {
    val colors = LocalExtendedColors.current
    var text by remember { mutableStateOf(question.text) }
    var options by remember { mutableStateOf(question.options) }
    // A missing answerIndex starts at 0 so a choice question always has one radio selected; for a
    // non-choice question it is written back as null anyway.
    var answerIndex by remember { mutableStateOf(question.answerIndex ?: 0) }
    var correctAnswer by remember { mutableStateOf(question.correctAnswer ?: "") }
    var explanation by remember { mutableStateOf(question.explanation ?: "") }
    // أسئلة الاختيار من متعدّد هي التي تحمل خيارات في الأصل
    val isChoice = question.options.isNotEmpty()
    // correctAnswer and explanation are trimmed and saved as null when blank, for choice and
    // non-choice questions alike, while option texts are saved untrimmed.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onSave(
                    question.copy(
                        text = text.trim(),
                        options = options,
                        answerIndex = if (isChoice) answerIndex else null,
                        correctAnswer = correctAnswer.trim().ifBlank { null },
                        explanation = explanation.trim().ifBlank { null }
                    )
                )
            }) { Text("حفظ التعديلات") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("إلغاء", color = colors.textSecondary) }
        },
        title = { Text("تحرير السؤال", color = colors.textPrimary) },
        text = {
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                OutlinedTextField(
                    value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("نص السؤال") }
                )
                if (isChoice) {
                    options.forEachIndexed { index, option ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = answerIndex == index, onClick = { answerIndex = index })
                            // Each edit builds a new list with one entry replaced, so the state
                            // gets a new list value that differs from the old one and the rows
                            // recompose.
                            OutlinedTextField(
                                value = option,
                                onValueChange = { value -> options = options.toMutableList().also { it[index] = value } },
                                modifier = Modifier.weight(1f),
                                singleLine = true
                            )
                        }
                    }
                } else {
                    // Only non-choice questions show this field, but a choice question's existing
                    // correctAnswer still passes through save, trimmed.
                    OutlinedTextField(
                        value = correctAnswer, onValueChange = { correctAnswer = it },
                        modifier = Modifier.fillMaxWidth(), label = { Text("الإجابة الصحيحة") }
                    )
                }
                OutlinedTextField(
                    value = explanation, onValueChange = { explanation = it }, modifier = Modifier.fillMaxWidth(),
                    label = { Text("الشرح") }
                )
            }
        }
    )
}

/**
 * Shows each option as a tappable circle in a row that scrolls sideways. The selected value gets a
 * thicker, primary-colored border, and onSelect receives the raw option value.
 */
@Composable
internal fun ColorPicker(selected: String, onSelect: (String) -> Unit) {
    val colors = LocalExtendedColors.current
    Row(
        Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        for ((value, label) in PLANNER_COLOR_OPTIONS) {
            // Matching is by exact string, so a stored color not in PLANNER_COLOR_OPTIONS leaves
            // every swatch unselected.
            val isSelected = selected == value
            // القيمة الفارغة تعني لون القالب؛ غير ذلك يُضاف FF كقناة ألفا للون السداسي
            val swatch = if (value.isBlank()) {
                colors.surfaceVariant
            } else {
                // For example, "#4338ca" becomes "FF4338ca", which parses to 0xFF4338CA, an opaque
                // color.
                Color(("FF" + value.removePrefix("#")).toLong(16))
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                        .background(swatch)
                        .border(
                            if (isSelected) 3.dp else 1.dp,
                            if (isSelected) colors.primary else colors.border,
                            CircleShape
                        )
                        .clickable { onSelect(value) },
                    contentAlignment = Alignment.Center
                ) {
                    // The template-default swatch always shows the letter instead of a check mark,
                    // so only its thicker border marks it as selected.
                    if (value.isBlank()) {
                        Text(
                            "A",
                            color = colors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelLarge
                        )
                    } else if (isSelected) {
                        Icon(Icons.Default.Check, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
                    }
                }
                Spacer(Modifier.height(2.dp))
                Text(
                    label,
                    color = if (isSelected) colors.primary else colors.textSecondary,
                    style = MaterialTheme.typography.labelSmall,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Edits the caller's list in place: typing replaces one entry, the close button removes it, and
 * the add button appends an empty entry while the list holds fewer than maxCount entries. Blank
 * entries are kept here; the caller decides whether to drop them. labelRes is a string resource
 * formatted with the 1-based row number.
 */
@Composable
internal fun LinesEditor(
    title: String,
    subtitle: String,
    lines: SnapshotStateList<String>,
    maxCount: Int,
    addLabel: String,
    labelRes: Int
) {
    val colors = LocalExtendedColors.current
    Column {
        Text(title, color = colors.textPrimary, style = MaterialTheme.typography.bodyMedium)
        Text(subtitle, color = colors.textSecondary, style = MaterialTheme.typography.labelSmall)
        Spacer(Modifier.height(CardSpacing.small))
        lines.forEachIndexed { index, line ->
            key(index) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The label numbers rows from 1, so the first field's label is formatted with
                    // 1 and the third with 3.
                    OutlinedTextField(
                        value = line,
                        onValueChange = { lines[index] = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(labelRes, index + 1)) },
                        singleLine = true
                    )
                    // Removing an entry shifts the entries after it up one index, and their labels
                    // renumber to match.
                    IconButton(onClick = { lines.removeAt(index) }) {
                        Icon(Icons.Default.Close, contentDescription = null, tint = colors.textSecondary)
                    }
                }
                Spacer(Modifier.height(CardSpacing.small))
            }
        }
        // With maxCount 6 and six entries the add button disappears, and it returns as soon as one
        // entry is removed.
        if (lines.size < maxCount) {
            TextButton(onClick = { lines.add("") }) { Text(addLabel) }
        }
    }
}

/**
 * A full-width row with the label taking all free space, so the switch stays at the row's far end.
 */
@Composable
internal fun LabeledSwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    val colors = LocalExtendedColors.current
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = colors.textPrimary, style = MaterialTheme.typography.bodyMedium)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
