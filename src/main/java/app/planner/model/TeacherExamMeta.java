/*
 * Holds every setting for a teacher-mode exam in twenty-two public final fields: sixteen strings,
 * two Integers, two booleans and two string lists. The constructor passes seventeen reference
 * parameters to PlannerComposables.checkNotNullParameter before any assignment, leaving only
 * examDate, durationMinutes and totalPoints unchecked. equals, hashCode and toString then cover
 * all twenty-two fields in declaration order, and hashCode null-guards exactly those three
 * unchecked fields.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

/** Exam metadata and layout settings for teacher mode. */
public final class TeacherExamMeta {
    public final String stage;
    public final String university;
    public final String college;
    public final String course;
    public final String instructor;
    /**
     * A plain string that the constructor does not check; it is not parsed or validated here.
     */
    public final String examDate;
    /**
     * Boxed so these two may be null; hashCode adds 0 for null, and a value such as 90 adds 90 at
     * its step.
     */
    public final Integer durationMinutes;
    public final Integer totalPoints;
    /**
     * Must pass the constructor's check, but no length or content rule is applied, so an empty
     * string is kept as is.
     */
    public final String instructions;
    /**
     * These flags have no checks and count as 1 or 0 in hashCode.
     */
    public final boolean showPageRefs;
    public final boolean showExplanations;
    public final String template;
    public final String font;
    public final String stateName;
    public final String directorate;
    public final String session;
    public final String department;
    public final String semester;
    public final String accentColor;
    /**
     * The constructor checks both lists and keeps the same references, so later edits to them
     * change this object's equality and hash.
     */
    public final List<String> headerLines;
    public final List<String> studentFields;
    public final String language;

    public TeacherExamMeta(
            String stage, String university,
            String college, String course,
            String instructor, String examDate,
            Integer durationMinutes, Integer totalPoints,
            String instructions, boolean showPageRefs,
            boolean showExplanations,
            String template, String font,
            String stateName, String directorate,
            String session, String department,
            String semester, String accentColor,
            List<String> headerLines, List<String> studentFields,
            String language) {
        // Each check names its parameter exactly as declared; examDate, durationMinutes,
        // totalPoints and the two booleans are not passed to it.
        PlannerComposables.checkNotNullParameter(stage, "stage");
        PlannerComposables.checkNotNullParameter(university, "university");
        PlannerComposables.checkNotNullParameter(college, "college");
        PlannerComposables.checkNotNullParameter(course, "course");
        PlannerComposables.checkNotNullParameter(instructor, "instructor");
        PlannerComposables.checkNotNullParameter(instructions, "instructions");
        PlannerComposables.checkNotNullParameter(template, "template");
        PlannerComposables.checkNotNullParameter(font, "font");
        PlannerComposables.checkNotNullParameter(stateName, "stateName");
        PlannerComposables.checkNotNullParameter(directorate, "directorate");
        PlannerComposables.checkNotNullParameter(session, "session");
        PlannerComposables.checkNotNullParameter(department, "department");
        PlannerComposables.checkNotNullParameter(semester, "semester");
        PlannerComposables.checkNotNullParameter(accentColor, "accentColor");
        PlannerComposables.checkNotNullParameter(headerLines, "headerLines");
        PlannerComposables.checkNotNullParameter(studentFields, "studentFields");
        PlannerComposables.checkNotNullParameter(language, "language");
        // Every parameter is stored unchanged, with nothing trimmed, defaulted or copied.
        this.stage = stage;
        this.university = university;
        this.college = college;
        this.course = course;
        this.instructor = instructor;
        this.examDate = examDate;
        this.durationMinutes = durationMinutes;
        this.totalPoints = totalPoints;
        this.instructions = instructions;
        this.showPageRefs = showPageRefs;
        this.showExplanations = showExplanations;
        this.template = template;
        this.font = font;
        this.stateName = stateName;
        this.directorate = directorate;
        this.session = session;
        this.department = department;
        this.semester = semester;
        this.accentColor = accentColor;
        this.headerLines = headerLines;
        this.studentFields = studentFields;
        this.language = language;
    }

    /**
     * Booleans compare with ==, while the sixteen strings, two Integers and two lists go through
     * PlannerComposables.equalsNullSafe, so all twenty-two fields must match.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeacherExamMeta)) return false;
        TeacherExamMeta that = (TeacherExamMeta) o;
        return PlannerComposables.equalsNullSafe(stage, that.stage)
                && PlannerComposables.equalsNullSafe(university, that.university)
                && PlannerComposables.equalsNullSafe(college, that.college)
                && PlannerComposables.equalsNullSafe(course, that.course)
                && PlannerComposables.equalsNullSafe(instructor, that.instructor)
                && PlannerComposables.equalsNullSafe(examDate, that.examDate)
                && PlannerComposables.equalsNullSafe(durationMinutes, that.durationMinutes)
                && PlannerComposables.equalsNullSafe(totalPoints, that.totalPoints)
                && PlannerComposables.equalsNullSafe(instructions, that.instructions)
                && showPageRefs == that.showPageRefs
                && showExplanations == that.showExplanations
                && PlannerComposables.equalsNullSafe(template, that.template)
                && PlannerComposables.equalsNullSafe(font, that.font)
                && PlannerComposables.equalsNullSafe(stateName, that.stateName)
                && PlannerComposables.equalsNullSafe(directorate, that.directorate)
                && PlannerComposables.equalsNullSafe(session, that.session)
                && PlannerComposables.equalsNullSafe(department, that.department)
                && PlannerComposables.equalsNullSafe(semester, that.semester)
                && PlannerComposables.equalsNullSafe(accentColor, that.accentColor)
                && PlannerComposables.equalsNullSafe(headerLines, that.headerLines)
                && PlannerComposables.equalsNullSafe(studentFields, that.studentFields)
                && PlannerComposables.equalsNullSafe(language, that.language);
    }

    @Override public int hashCode() {
        // Folds the fields in declaration order as result = 31 * result + part, wrapping on int
        // overflow; swapping two field values, such as course and instructor, generally changes
        // the hash.
        int result = stage.hashCode();
        result = 31 * result + university.hashCode();
        result = 31 * result + college.hashCode();
        result = 31 * result + course.hashCode();
        result = 31 * result + instructor.hashCode();
        // These are the three reference fields the constructor does not check, and the only ones
        // guarded here, each adding 0 when null.
        result = 31 * result + (examDate != null ? examDate.hashCode() : 0);
        result = 31 * result + (durationMinutes != null ? durationMinutes.hashCode() : 0);
        result = 31 * result + (totalPoints != null ? totalPoints.hashCode() : 0);
        result = 31 * result + instructions.hashCode();
        // true adds 1 and false adds 0; two exams differing only in showExplanations differ in
        // hash by 31 to the eleventh power, wrapped to int, because eleven fields follow it.
        result = 31 * result + (showPageRefs ? 1 : 0);
        result = 31 * result + (showExplanations ? 1 : 0);
        result = 31 * result + template.hashCode();
        result = 31 * result + font.hashCode();
        result = 31 * result + stateName.hashCode();
        result = 31 * result + directorate.hashCode();
        result = 31 * result + session.hashCode();
        result = 31 * result + department.hashCode();
        result = 31 * result + semester.hashCode();
        result = 31 * result + accentColor.hashCode();
        // List.hashCode folds elements in order, so header lines A then B hash differently from B
        // then A.
        result = 31 * result + headerLines.hashCode();
        result = 31 * result + studentFields.hashCode();
        result = 31 * result + language.hashCode();
        return result;
    }

    /**
     * Prints every field in declaration order, with any null optional field shown as the text null
     * by string concatenation.
     */
    @Override public String toString() {
        return "TeacherExamMeta(stage=" + stage + ", university=" + university
                + ", college=" + college + ", course=" + course
                + ", instructor=" + instructor + ", examDate=" + examDate
                + ", durationMinutes=" + durationMinutes + ", totalPoints=" + totalPoints
                + ", instructions=" + instructions + ", showPageRefs=" + showPageRefs
                + ", showExplanations=" + showExplanations + ", template=" + template
                + ", font=" + font + ", stateName=" + stateName
                + ", directorate=" + directorate + ", session=" + session
                + ", department=" + department + ", semester=" + semester
                + ", accentColor=" + accentColor + ", headerLines=" + headerLines
                + ", studentFields=" + studentFields + ", language=" + language + ")";
    }
}
