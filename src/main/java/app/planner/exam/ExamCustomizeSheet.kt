/*
 * Renders an exam paper customization form whose every input is a caller-owned MutableState or
 * SnapshotStateList, so edits write straight into the caller's state and no local copies are kept.
 * The selected template's option keys decide which extra sections appear, and the chosen stage
 * switches several field labels between university and school wording. Nothing is validated or
 * converted: text stays as typed. Only the Save and Save-and-use clicks read all the state at
 * once. They build a TeacherExamMeta by copying `meta` with the current values and pass it to
 * `onSave` or `onSaveAndUse`, and the `applying` and `saving` flags gate which buttons can be
 * pressed.
 */
package app.planner.exam

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import app.planner.model.TeacherExamMeta
import app.theme.CardSpacing
import com.selvidor.app.theme.LocalExtendedColors

/**
 * Declared on ColumnScope so it can be called from inside a column, though its content sits in its
 * own inner Column. The caller owns all state and reacts to the callbacks. `errorMessage` is shown
 * as given. `applying` and `saving` only switch buttons and spinners. `meta` supplies every
 * TeacherExamMeta field this form does not overwrite.
 */
@Composable
fun ColumnScope.ExamCustomizeSheet(
    title: MutableState<String>,
    headerLines: SnapshotStateList<String>,
    studentFields: SnapshotStateList<String>,
    stateName: MutableState<String>,
    instructions: MutableState<String>,
    showPageRefs: MutableState<Boolean>,
    showExplanations: MutableState<Boolean>,
    errorMessage: String?,
    applying: Boolean,
    saving: Boolean,
    onSave: (String, TeacherExamMeta) -> Unit,
    stage: MutableState<String>,
    institution: MutableState<String>,
    faculty: MutableState<String>,
    subject: MutableState<String>,
    teacher: MutableState<String>,
    examDate: MutableState<String>,
    duration: MutableState<String>,
    totalMarks: MutableState<String>,
    templateKey: MutableState<String>,
    font: MutableState<String>,
    directorate: MutableState<String>,
    session: MutableState<String>,
    department: MutableState<String>,
    semester: MutableState<String>,
    accentColor: MutableState<String>,
    meta: TeacherExamMeta,
    onDismiss: () -> Unit,
    onSaveAndUse: (String, TeacherExamMeta) -> Unit,
) {
    // The system-bar and keyboard insets come before verticalScroll, so the scrollable area
    // shrinks to fit above the navigation bar and the keyboard. The paddings listed after
    // verticalScroll pad the scrolled content itself, so the bottom gap scrolls with the form.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = CardSpacing.extraLarge)
            .padding(bottom = CardSpacing.extraLarge),
        verticalArrangement = Arrangement.spacedBy(CardSpacing.medium),
    ) {
        Text(
            stringResource(R.string.teacher_exam_customize_paper),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge,
        )
        // The title is kept separate from the meta and is passed as the first callback argument,
        // not written into `meta`.
        OutlinedTextField(
            value = title.value,
            onValueChange = { title.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.teacher_exam_title)) },
            placeholder = { Text(stringResource(R.string.teacher_exam_title_hint)) },
            singleLine = true,
        )
        // The extended color set is read once per composition and shared by every chip, row and
        // label below.
        val c = LocalExtendedColors.current
        // Some field labels differ between university and school papers
        val isSchool = stage.value != "university"
        // If `templateKey` matches no spec, the last template's options drive the optional
        // sections, while no radio row shows as selected. The unmatched key is still saved as
        // typed.
        val selectedTemplate = exam_templates.find { it.key == templateKey.value } ?: exam_templates.last()

        // Template picker: a full-width list of radio rows, one per entry of `exam_templates`.
        Column {
            Text(stringResource(R.string.teacher_exam_template), color = c.inkSoft, style = MaterialTheme.typography.labelLarge)
            Spacer(Modifier.height(CardSpacing.small))
            // Selection is derived from `templateKey` on every recomposition rather than stored
            // per row. If two specs shared a key, both rows would show as selected.
            exam_templates.forEach { spec ->
                val selected = templateKey.value == spec.key
                // Tapping anywhere on the row and tapping the radio button both write the same
                // key, so either gesture selects the template.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 2.dp)
                        .clickable { templateKey.value = spec.key }
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (selected) c.emeraldContainer else c.paperSunken)
                        .padding(horizontal = CardSpacing.large, vertical = CardSpacing.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = { templateKey.value = spec.key })
                    Column(Modifier.weight(1f)) {
                        Text(
                            spec.title,
                            color = if (selected) c.emerald else c.ink,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // The subtitle is limited to one line so every row keeps the same height.
                        Text(spec.subtitle, color = c.inkSoft, maxLines = 1, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }

        // Font picker: the chips sit in a horizontally scrolling row, so a long font list scrolls
        // sideways instead of wrapping.
        Column {
            Text(stringResource(R.string.teacher_exam_font), color = c.inkSoft, style = MaterialTheme.typography.labelLarge)
            Spacer(Modifier.height(CardSpacing.small))
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Each entry is destructured into a stored key and a display label. Only the key
                // is written to `font` and later saved.
                exam_fonts.forEach { (key, label) ->
                    val selected = font.value == key
                    Box(
                        Modifier
                            .clickable { font.value = key }
                            .clip(RoundedCornerShape(10.dp))
                            .background(if (selected) c.emeraldContainer else c.paperSunken)
                            .padding(horizontal = CardSpacing.large, vertical = CardSpacing.small),
                    ) {
                        Text(
                            label,
                            color = if (selected) c.emerald else c.inkSoft,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }

        // This section and the ones that follow appear only when the selected template lists the
        // matching option key. Hiding a section does not clear its state, so its last value is
        // still copied into the meta on save.
        if (selectedTemplate.options.contains("accent_color")) {
            Column {
                Text(stringResource(R.string.teacher_exam_accent_color), color = c.inkSoft, style = MaterialTheme.typography.labelLarge)
                Spacer(Modifier.height(CardSpacing.small))
                // The picker gets the current value and a setter that writes the picked color back
                // into `accentColor`.
                ColorPicker(accentColor.value, { accentColor.value = it })
            }
        }
        if (selectedTemplate.options.contains("header_lines")) {
            // Header lines are edited in place in `headerLines`. The numeric argument is 6 here,
            // against 10 for student fields below.
            LinesEditor(
                stringResource(R.string.teacher_exam_header_lines),
                stringResource(R.string.teacher_exam_header_lines_hint),
                headerLines,
                6,
                stringResource(R.string.teacher_exam_add_header_line),
                R.string.teacher_exam_header_line_field,
            )
        }
        if (selectedTemplate.options.contains("student_fields")) {
            // Student fields use the same editor on `studentFields`, with their own label, hint,
            // add-button text and per-field string resource.
            LinesEditor(
                stringResource(R.string.teacher_exam_student_fields),
                stringResource(R.string.teacher_exam_student_fields_hint),
                studentFields,
                10,
                stringResource(R.string.teacher_exam_add_student_field),
                R.string.teacher_exam_student_field_field,
            )
        }
        // The state name is a single free-text line, shown only for templates that list
        // "state_name".
        if (selectedTemplate.options.contains("state_name")) {
            OutlinedTextField(
                value = stateName.value,
                onValueChange = { stateName.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.teacher_exam_state_name)) },
                placeholder = { Text(stringResource(R.string.teacher_exam_state_name_hint)) },
                singleLine = true,
            )
        }
        // The shared row appears if either option is present. When only one is present, that
        // field's weight of 1 makes it fill the whole row.
        if (selectedTemplate.options.contains("directorate") || selectedTemplate.options.contains("session")) {
            Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.medium)) {
                if (selectedTemplate.options.contains("directorate")) {
                    OutlinedTextField(
                        value = directorate.value,
                        onValueChange = { directorate.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.teacher_exam_directorate)) },
                        placeholder = { Text(stringResource(R.string.teacher_exam_directorate_hint)) },
                        singleLine = true,
                    )
                }
                if (selectedTemplate.options.contains("session")) {
                    OutlinedTextField(
                        value = session.value,
                        onValueChange = { session.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.teacher_exam_session)) },
                        placeholder = { Text(stringResource(R.string.teacher_exam_session_hint)) },
                        singleLine = true,
                    )
                }
            }
        }
        // Department and semester follow the same paired-row pattern as directorate and session.
        if (selectedTemplate.options.contains("department") || selectedTemplate.options.contains("semester")) {
            Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.medium)) {
                if (selectedTemplate.options.contains("department")) {
                    OutlinedTextField(
                        value = department.value,
                        onValueChange = { department.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.teacher_exam_department)) },
                        placeholder = { Text(stringResource(R.string.teacher_exam_department_hint)) },
                        singleLine = true,
                    )
                }
                if (selectedTemplate.options.contains("semester")) {
                    OutlinedTextField(
                        value = semester.value,
                        onValueChange = { semester.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.teacher_exam_semester)) },
                        placeholder = { Text(stringResource(R.string.teacher_exam_semester_hint)) },
                        singleLine = true,
                    )
                }
            }
        }

        // Stage chips: four fixed keys, each chip weighted equally so all four share one row's
        // width.
        Column {
            Text(stringResource(R.string.teacher_exam_stage), color = c.inkSoft, style = MaterialTheme.typography.labelLarge)
            Spacer(Modifier.height(CardSpacing.small))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Picking "university" sets `isSchool` to false on the next recomposition, which
                // swaps the institution, faculty, subject and teacher labels below.
                listOf(
                    "university" to R.string.teacher_stage_university,
                    "secondary" to R.string.teacher_stage_secondary,
                    "middle" to R.string.teacher_stage_middle,
                    "primary" to R.string.teacher_stage_primary,
                ).forEach { (key, labelRes) ->
                    val selected = stage.value == key
                    Box(
                        Modifier
                            .weight(1f)
                            .clickable { stage.value = key }
                            .clip(RoundedCornerShape(12.dp))
                            .background(if (selected) c.emeraldContainer else c.paperSunken)
                            .padding(vertical = CardSpacing.medium),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            stringResource(labelRes),
                            color = if (selected) c.emerald else c.inkSoft,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
        }

        // Only the labels change with `isSchool`. The same four state holders are used for both
        // wordings, so switching stage keeps the typed text.
        Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.medium)) {
            OutlinedTextField(
                value = institution.value,
                onValueChange = { institution.value = it },
                modifier = Modifier.weight(1f),
                label = {
                    Text(stringResource(if (isSchool) R.string.teacher_exam_school_name else R.string.teacher_exam_university_name))
                },
                placeholder = { Text(stringResource(R.string.teacher_exam_institution_hint)) },
                singleLine = true,
            )
            OutlinedTextField(
                value = faculty.value,
                onValueChange = { faculty.value = it },
                modifier = Modifier.weight(1f),
                label = {
                    Text(stringResource(if (isSchool) R.string.teacher_exam_class else R.string.teacher_exam_faculty))
                },
                placeholder = { Text(stringResource(R.string.teacher_exam_faculty_hint)) },
                singleLine = true,
            )
        }
        // Subject and teacher follow the same rule: course and professor wording when the stage is
        // "university", subject and teacher wording otherwise.
        Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.medium)) {
            OutlinedTextField(
                value = subject.value,
                onValueChange = { subject.value = it },
                modifier = Modifier.weight(1f),
                label = {
                    Text(stringResource(if (isSchool) R.string.teacher_exam_subject else R.string.teacher_exam_course))
                },
                placeholder = { Text(stringResource(R.string.teacher_exam_subject_hint)) },
                singleLine = true,
            )
            OutlinedTextField(
                value = teacher.value,
                onValueChange = { teacher.value = it },
                modifier = Modifier.weight(1f),
                label = {
                    Text(stringResource(if (isSchool) R.string.teacher_exam_teacher else R.string.teacher_exam_professor))
                },
                placeholder = { Text(stringResource(R.string.teacher_exam_teacher_hint)) },
                singleLine = true,
            )
        }
        // The date is free text. No parsing or format check happens here.
        Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.medium)) {
            OutlinedTextField(
                value = examDate.value,
                onValueChange = { examDate.value = it },
                modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.teacher_exam_date)) },
                placeholder = { Text(stringResource(R.string.teacher_exam_date_hint)) },
                singleLine = true,
            )
            // The number keyboard only changes the on-screen keyboard. The value is not filtered,
            // so any text that reaches the field is stored and saved as a String.
            OutlinedTextField(
                value = duration.value,
                onValueChange = { duration.value = it },
                modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.teacher_exam_duration)) },
                placeholder = { Text(stringResource(R.string.teacher_exam_duration_hint)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            // Total marks is likewise stored as raw text, with no numeric conversion or range
            // check.
            OutlinedTextField(
                value = totalMarks.value,
                onValueChange = { totalMarks.value = it },
                modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.teacher_exam_total_marks)) },
                placeholder = { Text(stringResource(R.string.teacher_exam_total_marks_hint)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
        }
        // This field is multi-line and opens at two lines tall, so it can grow for longer
        // instructions.
        OutlinedTextField(
            value = instructions.value,
            onValueChange = { instructions.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.teacher_exam_instructions)) },
            singleLine = false,
            minLines = 2,
        )
        // Both toggles write straight into their caller-owned Boolean states, and those values are
        // copied into the meta on save.
        LabeledSwitchRow(stringResource(R.string.teacher_exam_show_page_refs), showPageRefs.value, { showPageRefs.value = it })
        LabeledSwitchRow(stringResource(R.string.teacher_exam_show_explanations), showExplanations.value, { showExplanations.value = it })
        // The error text appears just above the action buttons only while the caller passes a
        // non-null message. Clearing it is up to the caller.
        if (errorMessage != null) {
            Text(errorMessage, color = MaterialTheme.colorScheme.error)
        }

        // Save is disabled while either `applying` or `saving` is true, which blocks a second save
        // while one is running.
        OutlinedButton(
            onClick = {
                onSave(
                    title.value,
                    meta.copy(
                        headerLines = headerLines.toList(),
                        studentFields = studentFields.toList(),
                        stage = stage.value,
                        institution = institution.value,
                        faculty = faculty.value,
                        subject = subject.value,
                        teacher = teacher.value,
                        examDate = examDate.value,
                        duration = duration.value,
                        totalMarks = totalMarks.value,
                        instructions = instructions.value,
                        showPageRefs = showPageRefs.value,
                        showExplanations = showExplanations.value,
                        templateKey = templateKey.value,
                        font = font.value,
                        stateName = stateName.value,
                        directorate = directorate.value,
                        session = session.value,
                        department = department.value,
                        semester = semester.value,
                        accentColor = accentColor.value,
                    ),
                )
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !applying && !saving,
        ) {
            // The spinner replaces the label while `saving` is true, so the button keeps roughly
            // its size.
            if (saving) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.teacher_exam_save))
            }
        }
        // Cancel is disabled only while `applying` is true. It stays enabled during `saving`.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss, enabled = !applying) {
                Text(stringResource(android.R.string.cancel))
            }
            // The primary action builds the same meta as Save but calls `onSaveAndUse`. It is
            // gated only on `applying`, so it is not disabled by `saving`.
            Button(
                onClick = {
                    onSaveAndUse(
                        title.value,
                        meta.copy(
                            headerLines = headerLines.toList(),
                            studentFields = studentFields.toList(),
                            stage = stage.value,
                            institution = institution.value,
                            faculty = faculty.value,
                            subject = subject.value,
                            teacher = teacher.value,
                            examDate = examDate.value,
                            duration = duration.value,
                            totalMarks = totalMarks.value,
                            instructions = instructions.value,
                            showPageRefs = showPageRefs.value,
                            showExplanations = showExplanations.value,
                            templateKey = templateKey.value,
                            font = font.value,
                            stateName = stateName.value,
                            directorate = directorate.value,
                            session = session.value,
                            department = department.value,
                            semester = semester.value,
                            accentColor = accentColor.value,
                        ),
                    )
                },
                enabled = !applying,
            ) {
                // While `applying` is true, the label gives way to a small spinner, and the button
                // is disabled by the same flag.
                if (applying) {
                    CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                } else {
                    Text(stringResource(R.string.teacher_exam_save_and_use))
                }
            }
        }
    }
}
