@file:JvmName("QuestionParser")

package content

import app.planner.model.TeacherQuestion
import org.json.JSONObject

/** A teacher question, under the package the bank search names it in. */
fun parseQuestion(o: JSONObject): TeacherQuestion = app.content.parseQuestion(o)
