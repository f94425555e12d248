package app.chat.render

import androidx.compose.foundation.layout.fillMaxWidth

/** Modifier steps the chat's composer-form code calls by hand. */
object ModifierDefaults {
    /** [modifier].fillMaxWidth(). */
    @JvmStatic
    fun fillMaxWidth(modifier: m0.m_2): m0.m_2 = (modifier as androidx.compose.ui.Modifier).fillMaxWidth()
}
