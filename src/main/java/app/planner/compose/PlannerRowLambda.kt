/*
 * Holds the full argument list of a text-field call so it can be replayed later as a two-argument
 * function taking a composer and an Int. The constructor used decides kind. The String constructor
 * sets 0 and forwards to z4.s_2.b with InputOptions, while the r1.c0_2 constructor sets 1 and
 * forwards to merged.i_2.e with r1.m_2 options. Both constructors fill the same fields, so invoke
 * only casts its arguments and calls renderContent.
 */
package app.planner.compose

class PlannerRowLambda : (Any?, Any?) -> Any? {
    val kind: Int
    /**
     * value and options are typed Any? so the same fields can hold the String and InputOptions of
     * kind 0 or the r1.c0_2 and r1.m_2 of kind 1. renderContent casts them back according to kind,
     * so a mismatch throws ClassCastException there.
     */
    val value: Any?
    val onValueChange: ((Any?) -> Any?)?
    val modifier: m0.m_2?
    val enabled: Boolean
    val readOnly: Boolean
    val textStyle: l1.e0_2?
    val options: Any?
    val actions: InputActions?
    val singleLine: Boolean
    val maxLines: Int
    val minLines: Int
    val visualTransformation: r1.l0_2?
    val onTextLayout: ((Any?) -> Any?)?
    val interactionSource: m.m_2?
    val cursorBrush: r0.m_2?
    val decorationBox: ((Any?, Any?, Any?) -> Any?)?
    val changed: Int
    /**
     * changed1 is passed through updateChangedFlags as stored, while changed has bit 1 set first.
     * A stored changed of 6 is therefore forwarded as updateChangedFlags(7).
     */
    val changed1: Int
    /**
     * defaults is forwarded exactly as stored, with no flag adjustment.
     */
    val defaults: Int

    /**
     * Sets kind 0 for a String value. options must be an InputOptions or null, because
     * renderContent casts it back to that type.
     */
    constructor(
        value: String?,
        onValueChange: ((Any?) -> Any?)?,
        modifier: m0.m_2?,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: l1.e0_2?,
        options: InputOptions?,
        actions: InputActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: r1.l0_2?,
        onTextLayout: ((Any?) -> Any?)?,
        interactionSource: m.m_2?,
        cursorBrush: r0.m_2?,
        decorationBox: ((Any?, Any?, Any?) -> Any?)?,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        kind = 0
        this.value = value
        this.onValueChange = onValueChange
        this.modifier = modifier
        this.enabled = enabled
        this.readOnly = readOnly
        this.textStyle = textStyle
        this.options = options
        this.actions = actions
        this.singleLine = singleLine
        this.maxLines = maxLines
        this.minLines = minLines
        this.visualTransformation = visualTransformation
        this.onTextLayout = onTextLayout
        this.interactionSource = interactionSource
        this.cursorBrush = cursorBrush
        this.decorationBox = decorationBox
        this.changed = changed
        this.changed1 = changed1
        this.defaults = defaults
    }

    /**
     * Sets kind 1. Its parameter order differs from the kind 0 constructor, so an argument list
     * written for one constructor must not be passed positionally to the other.
     */
    constructor(
        value: r1.c0_2?,
        onValueChange: ((Any?) -> Any?)?,
        modifier: m0.m_2?,
        textStyle: l1.e0_2?,
        visualTransformation: r1.l0_2?,
        onTextLayout: ((Any?) -> Any?)?,
        interactionSource: m.m_2?,
        cursorBrush: r0.m_2?,
        enabled: Boolean,
        maxLines: Int,
        minLines: Int,
        options: r1.m_2?,
        actions: InputActions?,
        readOnly: Boolean,
        singleLine: Boolean,
        decorationBox: ((Any?, Any?, Any?) -> Any?)?,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        kind = 1
        this.value = value
        this.onValueChange = onValueChange
        this.modifier = modifier
        this.textStyle = textStyle
        this.visualTransformation = visualTransformation
        this.onTextLayout = onTextLayout
        this.interactionSource = interactionSource
        this.cursorBrush = cursorBrush
        this.enabled = enabled
        this.maxLines = maxLines
        this.minLines = minLines
        this.options = options
        this.actions = actions
        this.readOnly = readOnly
        this.singleLine = singleLine
        this.decorationBox = decorationBox
        this.changed = changed
        this.changed1 = changed1
        this.defaults = defaults
    }

    /**
     * The two targets take the same values in different orders. The order of arguments in each
     * call must follow that target's parameter list, not the order of the fields.
     */
    fun renderContent(composer: b0.i_2?, flags: Int) {
        when (kind) {
            0 -> z4.s_2.b(
                value as String?,
                onValueChange,
                modifier,
                enabled,
                readOnly,
                textStyle,
                options as InputOptions?,
                actions,
                singleLine,
                maxLines,
                minLines,
                visualTransformation,
                onTextLayout,
                interactionSource,
                cursorBrush,
                decorationBox,
                composer,
                ComposeEffects.updateChangedFlags(changed or 1),
                ComposeEffects.updateChangedFlags(changed1),
                defaults,
            )
            else -> merged.i_2.e(
                value as r1.c0_2?,
                onValueChange,
                modifier,
                textStyle,
                visualTransformation,
                onTextLayout,
                interactionSource,
                cursorBrush,
                enabled,
                maxLines,
                minLines,
                options as r1.m_2?,
                actions,
                readOnly,
                singleLine,
                decorationBox,
                composer,
                ComposeEffects.updateChangedFlags(changed or 1),
                ComposeEffects.updateChangedFlags(changed1),
                defaults,
            )
        }
    }

    /**
     * Both branches cast p1 to a nullable composer and convert p2 to an Int before calling
     * renderContent, which does the work for each kind. A p2 that is not a Number throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                renderContent(p1 as b0.i_2?, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                renderContent(p1 as b0.i_2?, (p2 as Number).toInt())
                return Unit
            }
        }
    }
}
