/*
 * Saves an attachment through t.b1_2.H0, with a file name chosen by mode. The (url, context,
 * attachment) constructor selects mode 0, which builds a name from the title and does nothing when
 * url is null. The (context, url, attachment) constructor selects mode 1, which passes the title
 * and "pdf" to i6.i_2.c0 for the name and forwards url even when it is null.
 */
package com.selvidor.app.feature.agent

import android.content.Context
import java.util.regex.Pattern
import kotlin.jvm.internal.Lambda
import model.AgentAttachment

class SaveFileAction private constructor(
    val mode: Int,
    val context: Context,
    val url: String?,
    val attachment: AgentAttachment
) : Lambda<Any?>(0), v6.a_2<Any?> {

    constructor(context: Context, url: String?, attachment: AgentAttachment) : this(1, context, url, attachment)

    constructor(url: String?, context: Context, attachment: AgentAttachment) : this(0, context, url, attachment)

    fun perform() {
        when (mode) {
            0 -> {
                if (url != null) {
                    val title = attachment.title
                    // Replaces each of the characters \ / : * ? " < > | with a space, so "a/b:c"
                    // becomes "a b c".
                    val pattern = Pattern.compile("[\\/:*?\"<>|]")
                    val sanitized = pattern.matcher(title).replaceAll(" ")
                    var fileName = d7.l_2.V2(60, d7.k_2.R2(sanitized).toString())
                    val titleExtension = d7.k_2.P2(fileName, '.', "")
                    // Keep the title's own extension when it looks valid, otherwise take one from the URL path
                    val titleHasExtension = titleExtension.length > 0 && titleExtension.length <= 5 &&
                        titleExtension.all { Character.isLetterOrDigit(it) }
                    // The same rule applies to both extensions: 1 to 5 characters, all letters or
                    // digits. A title extension such as "pdf" keeps the name as is, while an empty
                    // or six-character one falls back to the URL's extension, then to "bin".
                    if (!titleHasExtension) {
                        val path = d7.k_2.Q2(url, '?')
                        val urlExtension = d7.k_2.P2(d7.k_2.P2(path, '/', path), '.', "")
                        var extension: String? = urlExtension
                        if (!(urlExtension.length > 0 && urlExtension.length <= 5 &&
                                urlExtension.all { Character.isLetterOrDigit(it) })
                        ) {
                            extension = null
                        }
                        if (extension == null) {
                            extension = "bin"
                        }
                        if (d7.k_2.z2(fileName)) {
                            // This default is used when z2 returns true for the derived name,
                            // before the extension is appended, giving for example
                            // "learnpad-file.bin".
                            fileName = "learnpad-file"
                        }
                        fileName = fileName + "." + extension
                    }
                    t.b1_2.H0(context, url, fileName)
                }
            }
            else -> {
                t.b1_2.H0(context, url, i6.i_2.c0(attachment.title, "pdf"))
            }
        }
    }

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                perform()
                return Unit
            }
            else -> {
                perform()
                return Unit
            }
        }
    }
}
