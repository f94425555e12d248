/*
 * Gathers many small one-argument mappings into one Function1 class, with kind picking the branch
 * in invoke. The companion creates one shared instance for each kind from 0 to 29, and callers use
 * those named instances. The branches cover list keys, which are paired with kinds that return
 * null, plus a localized page label, integer scaling and negation, annotation conversion, WebView
 * creation and teardown, and hex formatting. Branches that read their input cast it without a
 * check, so an input of the wrong type throws ClassCastException.
 */
package com.selvidor.app.feature.chat

import android.content.Context
import android.webkit.WebView
import annotations.AnnotationItem
import com.selvidor.app.R
import com.selvidor.app.feature.agent.AgentViewModel2
import kotlin.jvm.internal.Lambda
import app.planner.model.AppNotification
import app.planner.model.ChatMessage
import app.planner.model.DiagramNoteSection
import app.planner.model.PageRange
import app.planner.model.PaymentMethod
import app.planner.model.PlanExamSection
import app.planner.model.PlanSummary
import app.planner.model.TeacherExamSummary
import app.pdf.model.AnnotationRecord
import app.pdf.model.Priority
import screens.ContentScreens

class ChatMappers(
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val item = p1
        return when (kind) {
            0 -> {
                val chatMessage = item as ChatMessage
                chatMessage.localId
            }

            // Kinds 1, 4, 6, 11, 13, 16, 23, 24 and 26 ignore the input and yield null, and kind
            // 19 yields Unit.
            1 -> null
            2 -> {
                val pageRange = item as PageRange
                val argFrom = pageRange.from
                // Equal ends give a single-page label. For example, 3 to 3 formats
                // companion_page_single with 3, while 3 to 5 formats companion_page_range with 3
                // and 5.
                if (argFrom == pageRange.to) {
                    // The localized context is preferred over the app context. If neither is set,
                    // this throws IllegalArgumentException instead of formatting.
                    val context: Context = ContentScreens.localizedContext ?: ContentScreens.appContext
                        ?: throw IllegalArgumentException("LocaleManager.init() must run before string() is used")
                    context.getString(R.string.companion_page_single, argFrom)
                } else {
                    val context: Context = ContentScreens.localizedContext ?: ContentScreens.appContext
                        ?: throw IllegalArgumentException("LocaleManager.init() must run before string() is used")
                    context.getString(
                        R.string.companion_page_range,
                        argFrom,
                        pageRange.to
                    )
                }
            }

            3 -> {
                val diagramNoteSection = item as DiagramNoteSection
                diagramNoteSection.heading
            }

            4 -> null
            5 -> {
                val appNotification = item as AppNotification
                appNotification.title
            }

            6 -> null
            7, 8, 9 -> convert((item as Number).toInt())
            10 -> {
                val planExamSection = item as PlanExamSection
                planExamSection.title
            }

            11 -> null
            12 -> {
                val planSummary = item as PlanSummary
                planSummary.title
            }

            13 -> null
            14 -> {
                // A fresh AgentViewModel2 over the input's repository is returned; the input's
                // state is discarded.
                AgentViewModel2((item as AgentViewModel2).repository)
            }
            15 -> {
                val paymentMethod = item as PaymentMethod
                paymentMethod.label
            }

            16 -> null
            17 -> {
                val annotationRecord = item as AnnotationRecord
                // True only when the record's kind field equals 4.
                annotationRecord.kind == 4
            }

            18 -> {
                val item1 = item as AnnotationRecord
                // The page number is shifted up by one, so pageNo 0 becomes 1. A null note becomes
                // an empty string, and a null priority becomes Priority.NORMAL.
                AnnotationItem(
                    item1.annotationId,
                    item1.pageNo + 1,
                    item1.note ?: "",
                    item1.color,
                    item1.priority ?: Priority.NORMAL
                )
            }

            19 -> Unit
            20, 21 -> convert((item as Number).toInt())
            22 -> {
                val annotationRecord2 = item as AnnotationRecord
                annotationRecord2.annotationId
            }

            23, 24 -> null
            25 -> {
                val teacherExamSummary = item as TeacherExamSummary
                teacherExamSummary.title
            }

            26 -> null
            27 -> {
                val context = item as Context
                val webView = WebView(context)
                val settings = webView.settings
                // JavaScript, file access and content access are all turned off. The page is laid
                // out to a wide viewport zoomed out to fit, and pinch zoom works while the
                // on-screen zoom buttons stay hidden.
                settings.setJavaScriptEnabled(false)
                settings.setAllowFileAccess(false)
                settings.setAllowContentAccess(false)
                settings.setUseWideViewPort(true)
                settings.setLoadWithOverviewMode(true)
                settings.setBuiltInZoomControls(true)
                settings.setDisplayZoomControls(false)
                settings.setSupportZoom(true)
                // -1 is the ARGB int for opaque white.
                webView.setBackgroundColor(-1)
                webView
            }

            28 -> {
                val webView2 = item as WebView
                // Loading is stopped and the page is replaced with about:blank before destroy,
                // because the WebView must not be used after destroy.
                webView2.stopLoading()
                webView2.loadUrl("about:blank")
                webView2.destroy()
                Unit
            }

            else -> {
                // Kind 29 and any other unlisted kind narrow the number to a byte and print two
                // lowercase hex digits of its unsigned value. So 10 gives 0a, 255 gives ff, and
                // 256 wraps to 00.
                val any2 = String.format("%02x", (item as Number).toByte())
                any2
            }
        }
    }

    /**
     * Within this class it is called only from kinds 7, 8, 9, 20 and 21. Division truncates toward
     * zero, so kind 7 turns 7 into 3 and -7 into -3, kinds 8 and 9 turn 100 into 16, and kinds 20
     * and 21 negate the value.
     */
    fun convert(value: Int): Int {
        return when (kind) {
            7 -> value / 2
            8 -> value / 6
            9 -> value / 6
            20 -> -value
            else -> -value
        }
    }

    /**
     * HEX_BYTE uses kind 29, which has no branch of its own and falls through to the else branch
     * of invoke.
     */
    companion object {
        @JvmField val CHAT_MESSAGE_KEY = ChatMappers(0)
        @JvmField val CHAT_MESSAGE_TYPE = ChatMappers(1)
        @JvmField val PAGE_RANGE_LABEL = ChatMappers(2)
        @JvmField val DIAGRAM_SECTION_KEY = ChatMappers(3)
        @JvmField val DIAGRAM_SECTION_TYPE = ChatMappers(4)
        @JvmField val NOTIFICATION_KEY = ChatMappers(5)
        @JvmField val NOTIFICATION_TYPE = ChatMappers(6)
        @JvmField val HALF = ChatMappers(7)
        @JvmField val SIXTH_ENTER = ChatMappers(8)
        @JvmField val SIXTH_EXIT = ChatMappers(9)
        @JvmField val EXAM_SECTION_KEY = ChatMappers(10)
        @JvmField val EXAM_SECTION_TYPE = ChatMappers(11)
        @JvmField val PLAN_SUMMARY_KEY = ChatMappers(12)
        @JvmField val PLAN_SUMMARY_TYPE = ChatMappers(13)
        @JvmField val RESET_STATE = ChatMappers(14)
        @JvmField val PAYMENT_METHOD_KEY = ChatMappers(15)
        @JvmField val PAYMENT_METHOD_TYPE = ChatMappers(16)
        @JvmField val IS_KIND_FOUR = ChatMappers(17)
        @JvmField val TO_ANNOTATION_ITEM = ChatMappers(18)
        @JvmField val NO_OP = ChatMappers(19)
        @JvmField val NEGATE_ENTER = ChatMappers(20)
        @JvmField val NEGATE_EXIT = ChatMappers(21)
        @JvmField val ANNOTATION_KEY = ChatMappers(22)
        @JvmField val ANNOTATION_TYPE = ChatMappers(23)
        @JvmField val EMPTY_RESULT = ChatMappers(24)
        @JvmField val TEACHER_EXAM_KEY = ChatMappers(25)
        @JvmField val TEACHER_EXAM_TYPE = ChatMappers(26)
        @JvmField val CREATE_WEB_VIEW = ChatMappers(27)
        @JvmField val RELEASE_WEB_VIEW = ChatMappers(28)
        @JvmField val HEX_BYTE = ChatMappers(29)
    }
}
