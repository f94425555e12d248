/*
 * Parses markdown text into a list of block records and draws each one with Compose.
 * renderMarkdown splits the input into lines and sorts them in one pass into math, code, table,
 * heading, list, quote, paragraph, spacer and divider blocks, and it remembers that list keyed on
 * the markdown string; inline markers inside a line go through parseInlineSpans. It then groups
 * the blocks so that formulas drawn through MathViewFactory stand alone, and hands every block to
 * renderBlock, which calls the matching render function. Each render function follows the same
 * composer sequence: open a group with j0, fold argument changes into a dirty mask, skip or draw,
 * then store a restart value built from its arguments in the scope returned by y(). Both math
 * renderers keep remembered height, rendered and fallback state, and they pass those holders to an
 * effect and to the view factory.
 */
package app.chat.render;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.c2_2;
import androidx.compose.material3.e7_2;
import androidx.compose.material3.r7;
import androidx.compose.material3.s7;
import androidx.compose.material3.t7;

import app.planner.content.p3_2;
import app.planner.content.q3_2;
import app.planner.content.s2_2;
import app.planner.content.u1_2;

import com.selvidor.app.R;
import com.selvidor.app.feature.planner.PlannerActionLambda2;
import com.selvidor.app.feature.planner.PlannerComponents;
import com.selvidor.app.feature.planner.PlannerComposables;

import app.planner.ui.PlannerNavLambda;
import mathview.MathViewFactory;
import app.annotation.DocumentCardContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

import app.compose.lambda2.d2_2;

/**
 * Static members only, so the abstract class is never instantiated; all per-call state lives in
 * composer slots that each function reads with K() and writes with v0().
 */
public abstract class MarkdownRenderer {
    /**
     * Matches a whole numbered-list line: group 1 is the digits and group 2 the text after the dot
     * and at least one whitespace character. "12. Buy milk" yields "12" and "Buy milk", and
     * renderMarkdown builds the marker "12.". "12.Buy" has no whitespace after the dot and so does
     * not match; it falls through to paragraph handling.
     */
    public static final d7.f_2 orderedListRegex = new d7.f_2("^(\\d+)\\.\\s+(.*)$");
    /**
     * Accepts a line made only of pipes, colons, dashes and whitespace, with an optional pipe at
     * each end, such as "| :--- | ---: |". renderMarkdown also requires a dash, so a line of only
     * pipes and spaces is not taken as a separator.
     */
    public static final d7.f_2 tableSeparatorRegex = new d7.f_2("^\\|?[\\s:\\-|]+\\|?$");
    /**
     * Finds a dollar-delimited span of 1 to 200 characters with no dollar or newline inside and no
     * whitespace just inside either dollar; the lazy quantifier takes the shortest such run. In
     * "$5 and $10" the only candidate ends in a space, so nothing matches, while "$x^2$" matches
     * whole, dollars included. hasMathSyntax also requires one of \ ^ _ { } = inside the match.
     */
    public static final d7.f_2 inlineDollarMathRegex = new d7.f_2("\\$(?!\\s)[^$\\n]{1,200}?(?<!\\s)\\$");
    /**
     * Matches an inline \( … \) pair; without a DOTALL flag the dot stops at line breaks, and the
     * lazy quantifier stops at the first closing \).
     */
    public static final d7.f_2 inlineParenMathRegex = new d7.f_2("\\\\\\(.+?\\\\\\)");
    /**
     * Same rule as the \( pattern, but for \[ … \] written inside a single line.
     */
    public static final d7.f_2 displayBracketMathRegex = new d7.f_2("\\\\\\[.+?\\\\\\]");
    /**
     * Captures the text between two double-asterisk markers; renderInlineMath runs it over the
     * HTML-escaped formula text and hands each match to PlannerNavLambda.BOLD_REPLACER.
     */
    public static final d7.f_2 boldRegex = new d7.f_2("\\*\\*(.+?)\\*\\*");
    /**
     * Padding handed to every table row's modifier in renderTableRow.
     */
    public static final float tableRowPadding;
    /**
     * Per-side cell padding: renderTableRow applies it to each cell, and renderTable counts it
     * twice when sizing a column.
     */
    public static final float cellHorizontalPadding;
    /**
     * With maxColumnWidth, the bounds that renderTable passes through localDensity.N and then
     * e7.x.T for every column width.
     */
    public static final float minColumnWidth;
    public static final float maxColumnWidth;

    static {
        Pattern.compile("_(.+?)_|(?<!\\*)\\*(?!\\*)(.+?)(?<!\\*)\\*(?!\\*)");
        Pattern.compile("`([^`]+)`");
        Pattern.compile("~~(.+?)~~");
        Pattern.compile("\\[([^\\]]+)\\]\\(([^)]+)\\)");
        tableRowPadding = 10;
        cellHorizontalPadding = 4;
        minColumnWidth = 56;
        maxColumnWidth = 260;
    }

    /**
     * Draws one blockquote line as a padded, tinted row holding a bar 3 wide, a spacer 8 wide and
     * the text. Bar and background are the q() colour read through composerImpl.l at 40% and 5%
     * alpha. The text uses color at 85% alpha, the same q1.z_2(1) style value that
     * parseInlineSpans uses for italic spans, and a direction from textDirectionOf. In defaults,
     * bit 1 marks text as omitted, bit 2 color and bit 4 level; an omitted level becomes 1.
     */
    public static final void renderBlockquote(l1.e_2 text, long color, int level, b0.i_2 composer, int changed, int defaults) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-386605841);
        int dirty;
        // changed holds three bits per parameter, 0xe for text and 0x70 for color. An omitted
        // argument sets its slot to 6. An empty slot is filled from the composer: 4 when f or e
        // returns true, 2 otherwise. A slot the caller already filled is kept unchanged.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.e(color) ? 32 : 16;
        }
        // 0x5b keeps bit 0 plus the low two bits of each slot, so the masked value equals 18 only
        // when the text slot holds 2, the color slot holds 16 and bit 0 is clear; in that case, if
        // H() also holds, c0() runs and nothing is drawn.
        if ((dirty & 0x5b) == 18 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            // Runs only on the draw path, and the value set here is also what the restart value at
            // the end receives.
            level = (defaults & 4) != 0 ? 1 : level;
            q3_2 colorSchemeLocal = (q3_2) (Object) androidx.compose.material3.f0_2.a;
            // Both tints come from the same q() colour through r0.q_2.b with different alphas, 0.4
            // for the bar and 0.05 for the row background.
            long barColor = r0.q_2.b(((androidx.compose.material3.e0_2) composerImpl.l(colorSchemeLocal)).q(), 0.4F);
            long backgroundColor = r0.q_2.b(((androidx.compose.material3.e0_2) composerImpl.l(colorSchemeLocal)).q(), 0.05F);
            m0.j_2 modifierCompanion = m0.j_2.c;
            m0.m_2 fullWidth = androidx.compose.foundation.layout.d_2.f(modifierCompanion, 1.0F);
            float outerPadding = 4;
            // Full width, then outerPadding of 4 through a_2.x before the background, which is
            // painted in backgroundColor with shape s.f_2.b(4); the padding therefore sits outside
            // the tinted area.
            m0.m_2 background = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.x(fullWidth, 0.0F, outerPadding, 1),
                    backgroundColor, s.f_2.b(outerPadding));
            float startPadding = 8;
            float verticalPadding = 6;
            m0.m_2 rowModifier = androidx.compose.foundation.layout.a_2.y(background, startPadding, verticalPadding, 12, verticalPadding);
            // Row setup shared by the other renderers. It opens groups, builds the measure policy
            // with n.j1_2.a, creates a node from nodeFactory when composerImpl.M is set or calls
            // x0() otherwise, and writes the measure policy, locals and compound key hash through
            // e7.x.P0. Every group and node opened here is closed by the i.j_2.y call at the end
            // of this branch, so the open and close calls must stay paired.
            composerImpl.i0(693286680);
            d1.i0_2 measurePolicy = n.j1_2.a(n.j_2.a, d2_2.x_2, composerImpl);
            composerImpl.i0(-1323940314);
            int compoundKeyHash = composerImpl.N;
            u1_2 localMap = composerImpl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 content = androidx.compose.ui.layout.a_2.n(rowModifier);
            // composerImpl.a must be a b0.c_2; otherwise e7.x.A0() runs and the method throws
            // before any node is emitted.
            if (!(composerImpl.a instanceof b0.c_2)) {
                e7.x.A0();
                throw null;
            }
            composerImpl.l0();
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.x0();
            }
            e7.x.P0(composerImpl, measurePolicy, f1.g_2.f);
            e7.x.P0(composerImpl, localMap, f1.g_2.e);
            v0.z_2 setCompoundKeyHash = f1.g_2.i;
            // The key hash is written when M is set and whenever the remembered value differs from
            // compoundKeyHash.
            if (composerImpl.M || !PlannerComposables.equalsNullSafe(composerImpl.K(), compoundKeyHash)) {
                androidx.activity.e_2.p(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash);
            }
            i.j_2.u(0, content, new s2_2(composerImpl), composerImpl, 2058660585);
            // The bar is 3 wide through d_2.q and filled with barColor in shape s.f_2.b(1). The
            // next call adds a gap as wide as startPadding.
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.q(modifierCompanion,
                    3), barColor, s.f_2.b(1)), composerImpl, 0);
            androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.q(modifierCompanion, startPadding), composerImpl, 6);
            long textColor = r0.q_2.b(color, 0.85F);
            // Field j of the s7 read via t7.a; renderNumberedItem, renderInlineMath and paragraph
            // blocks use the same field, so quoted and plain text share one base style.
            l1.e0_2 bodyStyle = ((s7) composerImpl.l(t7.a)).j;
            int textDirection = textDirectionOf(text);
            // Copies bodyStyle with q1.z_2(1) and the text direction; textDirectionOf yields 2 for
            // mostly right-to-left text and 1 otherwise.
            l1.e0_2 style = l1.e0_2.b(bodyStyle, 0L, new q1.z_2(1), new w1.n_2(textDirection), 16711671);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // LayoutWeightElement(true) lets the text fill the rest of the row after the bar and
            // the spacer. Only the text slot of dirty is forwarded because text is also the first
            // argument of r7.c.
            r7.c(text, new LayoutWeightElement(true), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, style, composerImpl, dirty & 0xe, 0, 131064);
            i.j_2.y(composerImpl, false, true, false, false);
        }
        // When y() returns a scope, its d field gets a BlockquoteLambda that holds the arguments
        // plus the original changed and defaults, so a later call repeats the same defaulting.
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new BlockquoteLambda(text, color, level, changed, defaults);
        }
    }

    /**
     * Draws a list item: the prefix plus a space in weight q1.d0_2.s, then the item text, in a row
     * padded by indent times 16, so indent 2 gives 32. renderBlock passes either the bullet marker
     * or a numbered prefix such as "3." together with the Bullet's level. Four parameters have
     * change slots (0xe, 0x70, 0x380, 0x1c00) and defaults bits 1, 2, 4 and 8; an omitted indent
     * becomes 0.
     */
    public static final void renderNumberedItem(String prefix, l1.e_2 text, long color, int indent, b0.i_2 composer, int changed, int defaults) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-606098385);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(prefix) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.e(color) ? 256 : 128;
        }
        int indentDefault = defaults & 8;
        if (indentDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.d(indent) ? 2048 : 1024;
        }
        // 0x16db keeps bit 0 and the low bits of all four slots; 1170 is 2 + 16 + 128 + 1024,
        // every parameter marked unchanged.
        if ((dirty & 0x16db) == 1170 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            if (indentDefault != 0) {
                indent = 0;
            }
            // indent * 16 goes into a_2.w as the row padding; indent 0 leaves the row flush with
            // its parent.
            m0.m_2 rowModifier = androidx.compose.foundation.layout.a_2.w(m0.j_2.c, indent * 16, 1);
            composerImpl.i0(693286680);
            d1.i0_2 measurePolicy = n.j1_2.a(n.j_2.a, d2_2.x_2, composerImpl);
            composerImpl.i0(-1323940314);
            int compoundKeyHash = composerImpl.N;
            u1_2 localMap = composerImpl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 content = androidx.compose.ui.layout.a_2.n(rowModifier);
            if (!(composerImpl.a instanceof b0.c_2)) {
                e7.x.A0();
                throw null;
            }
            composerImpl.l0();
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.x0();
            }
            e7.x.P0(composerImpl, measurePolicy, f1.g_2.f);
            e7.x.P0(composerImpl, localMap, f1.g_2.e);
            v0.z_2 setCompoundKeyHash = f1.g_2.i;
            if (composerImpl.M || !PlannerComposables.equalsNullSafe(composerImpl.K(), compoundKeyHash)) {
                androidx.activity.e_2.p(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash);
            }
            content.g0(new s2_2(composerImpl), composerImpl, 0);
            composerImpl.i0(2058660585);
            // The space is appended to the prefix rather than added as a separate gap, so "3." and
            // "•" are both followed by one space drawn in the prefix weight.
            String prefixWithSpace = prefix + " ";
            q3_2 typographyLocal = (q3_2) (Object) t7.a;
            l1.e0_2 bodyStyle = ((s7) composerImpl.l(typographyLocal)).j;
            q1.d0_2 semiBold = q1.d0_2.s;
            // colorFlags is the color slot left at 0x380, which is also color's position in r7.b
            // and r7.c, so it passes through unshifted to both calls.
            int colorFlags = dirty & 0x380;
            r7.b(prefixWithSpace, null, color, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl,
                    colorFlags | 0x30000, 0, 65498);
            l1.e0_2 textStyle = ((s7) composerImpl.l(typographyLocal)).j;
            int textDirection = textDirectionOf(text);
            r7.c(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    l1.e0_2.b(textStyle, 0L, null, new w1.n_2(textDirection), 16711679), composerImpl,
                    dirty >> 3 & 0xe | colorFlags, 0, 131066);
            i.j_2.y(composerImpl, false, true, false, false);
        }
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new TipContentLambda(prefix, text, color, indent, changed, defaults);
        }
    }

    /**
     * Draws a fenced code block in a padded box with fixed colours. Inside is a column with an
     * optional language label above the highlighted code in monospace, and next to it a copy label
     * whose click runs PlannerActionLambda2 with the clipboard local and the original code text.
     * The highlighted text is remembered keyed on the code string and the language, so
     * highlighting reruns only when one of them changes.
     */
    public static final void renderCodeBlock(l1.e_2 text, String language, long color, b0.i_2 composer, int changed) {
        l1.e_2 originalText = text;
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-288361404);
        int changedFlags;
        if ((changed & 0xe) == 0) {
            changedFlags = changed | (composerImpl.f(text) ? 4 : 2);
        } else {
            changedFlags = changed;
        }
        // Only text and language get change slots; color is not checked here and only reaches the
        // restart value.
        int dirty = (changed & 0x70) == 0 ? changedFlags | (composerImpl.f(language) ? 32 : 16) : changedFlags;
        if ((dirty & 0x5b) == 18 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            androidx.compose.ui.platform.f1_2 clipboard = (androidx.compose.ui.platform.f1_2) composerImpl.l(androidx.compose.ui.platform.i1_2.d);
            long contentColor = androidx.compose.ui.graphics.a_2.c(4292927712L);
            long backgroundColor = androidx.compose.ui.graphics.a_2.c(4280163886L);
            String code = text.a;
            composerImpl.i0(511388516);
            // The single | evaluates both f calls on every pass, even when the first already
            // reports a change.
            boolean invalidateHighlight = composerImpl.f(code) | composerImpl.f(language);
            Object highlighted = composerImpl.K();
            Integer stringStart = null;
            int start = 0;
            // Recomputes when either key changed or when the slot still holds the a1.n_2.u marker.
            if (invalidateHighlight || highlighted == a1.n_2.u) {
                // Three outcomes: an empty language keeps the text exactly as passed, a source for
                // which d7.k_2.z2 is true gets a plain copy built from its string, and anything
                // else runs the keyword highlighter below.
                if (language.length() > 0) {
                    String source = text.a;
                    if (!d7.k_2.z2(source)) {
                        // Lowercasing with Locale.ROOT makes "Kotlin" or "JSON" select the same
                        // set on every device locale. The token lookup below is case-sensitive,
                        // though, so only upper-case SQL keywords, and Python's True, False and
                        // None as written, are coloured.
                        String lang = language.toLowerCase(Locale.ROOT);
                        Set keywords;
                        switch (lang) {
                            case "kotlin":
                            case "java":
                                keywords = PlannerComponents.asSet(new String[]{"fun", "class", "val", "var", "if", "else",
                                        "for", "while", "return", "object", "interface", "enum", "when", "as", "is", "in",
                                        "true", "false", "null", "import", "package", "override", "suspend", "async",
                                        "data"});
                                break;
                            case "javascript":
                            case "js":
                            case "typescript":
                            case "ts":
                                keywords = PlannerComponents.asSet(new String[]{"function", "const", "let", "var", "if",
                                        "else", "for", "while", "return", "class", "extends", "import", "export", "async",
                                        "await", "true", "false", "null", "undefined", "new", "this", "super", "try",
                                        "catch", "finally"});
                                break;
                            case "python":
                                keywords = PlannerComponents.asSet(new String[]{"def", "class", "if", "else", "elif", "for",
                                        "while", "return", "import", "from", "as", "try", "except", "finally", "with",
                                        "lambda", "True", "False", "None", "async", "await", "yield", "pass", "break",
                                        "continue"});
                                break;
                            case "sql":
                                keywords = PlannerComponents.asSet(new String[]{"SELECT", "FROM", "WHERE", "INSERT", "UPDATE",
                                        "DELETE", "CREATE", "DROP", "ALTER", "JOIN", "LEFT", "RIGHT", "INNER", "OUTER", "ON",
                                        "AS", "AND", "OR", "NOT", "IN", "LIKE", "BETWEEN", "ORDER", "BY", "GROUP",
                                        "HAVING"});
                                break;
                            case "cpp":
                            case "c++":
                            case "c":
                                keywords = PlannerComponents.asSet(new String[]{"int", "void", "char", "float", "double",
                                        "bool", "if", "else", "for", "while", "return", "class", "struct", "enum", "const",
                                        "static", "virtual", "template", "typename", "auto", "nullptr", "true", "false",
                                        "include"});
                                break;
                            case "json":
                                keywords = PlannerComponents.asSet(new String[]{"true", "false", "null"});
                                break;
                            case "html":
                            case "xml":
                                keywords = PlannerComponents.asSet(new String[]{"html", "body", "head", "meta", "style",
                                        "script", "div", "span", "p", "a", "img", "class", "id", "src", "href", "xmlns"});
                                break;
                            default:
                                // Any other language name uses m6.u_2.m as the set; numbers and
                                // double-quoted strings are still coloured by the loop below.
                                keywords = m6.u_2.m;
                                break;
                        }
                        // out collects the styled result. lastPos is an offset inside the current
                        // raw stretch, not inside source, which is why it is reset for every
                        // stretch.
                        l1.c_2 out = new l1.c_2();
                        int lastPos = 0;
                        // Alternates between plain code and double-quoted string literals.
                        while (start < source.length()) {
                            // A non-negative result becomes stringStart; otherwise stringStart
                            // stays null and the raw stretch runs to the end of the source.
                            Integer quoteIndex = d7.k_2.w2(source, '"', start, false, 4);
                            if (quoteIndex.intValue() >= 0) {
                                stringStart = quoteIndex;
                            }
                            int rawEnd;
                            if (stringStart != null) {
                                rawEnd = stringStart;
                            } else {
                                rawEnd = source.length();
                            }
                            // Between start and the next quote, the regex picks out identifiers,
                            // digit runs and whitespace runs. Any other character, such as
                            // punctuation or an operator, falls in a gap between matches and is
                            // appended unstyled.
                            if (rawEnd > start) {
                                String rawStr = source.substring(start, rawEnd);
                                for (Iterator matchIter = d7.f_2.c(new d7.f_2("[a-zA-Z_]\\w*|\\d+|\\s+"), rawStr).iterator(); matchIter.hasNext();) {
                                    d7.d_2 match = (d7.d_2) matchIter.next();
                                    // A gap exists when a match begins after lastPos. In "val x =
                                    // 1;" with the Kotlin set, the matches are "val", " ", "x", "
                                    // ", " " and "1"; "=" is appended as a gap before the second
                                    // space, "val" gets the keyword colour and weight q1.d0_2.t,
                                    // "1" gets the number colour, and ";" is appended after the
                                    // loop.
                                    if (match.b().m > lastPos) {
                                        String gap = rawStr.substring(lastPos, match.b().m);
                                        out.b(gap);
                                    }
                                    String tokenText = match.a.group();
                                    if (keywords.contains(tokenText)) {
                                        // The index returned by out.e is handed back to out.d in
                                        // the finally block, so every e call is paired with a d
                                        // call even if appending throws.
                                        int spanIndex = out.e(new l1.x(androidx.compose.ui.graphics.a_2.c(4285239248L), 0L,
                                                q1.d0_2.t, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                                null, 65530));
                                        try {
                                            out.b(tokenText);
                                        } finally {
                                            out.d(spanIndex);
                                        }
                                    } else {
                                        if (tokenText.length() == 0) {
                                            throw new NoSuchElementException("Char sequence is empty.");
                                        }
                                        // A non-keyword token is coloured only when it starts with
                                        // a digit, so x1 stays plain while 42 is coloured;
                                        // whitespace tokens go through unchanged.
                                        if (Character.isDigit(tokenText.charAt(0))) {
                                            int spanIndex = out.e(new l1.x(androidx.compose.ui.graphics.a_2.c(4294945681L), 0L,
                                                    null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                                    null, 65534));
                                            try {
                                                out.b(tokenText);
                                            } finally {
                                                out.d(spanIndex);
                                            }
                                        } else {
                                            out.b(tokenText);
                                        }
                                    }
                                    // match.b().n is the last index of the match, so adding 1
                                    // gives the first position not yet consumed; the gap check
                                    // above depends on this.
                                    lastPos = match.b().n + 1;
                                }
                                if (lastPos < rawStr.length()) {
                                    String rest = rawStr.substring(lastPos);
                                    out.b(rest);
                                }
                            }
                            // With no quote left, rawEnd equals the length and the loop stops
                            // here.
                            if (rawEnd >= source.length()) {
                                break;
                            }
                            // The closing quote is searched from just after the opening one. For
                            // say("hi") the opening quote is at 4 and the closing one at 7; start
                            // becomes 8 after the increment, the literal "hi" with both quotes is
                            // appended in the string colour, and scanning resumes at 8.
                            Integer closingQuote = d7.k_2.w2(source, '"', rawEnd + 1, false, 4);
                            if (closingQuote.intValue() < 0) {
                                closingQuote = null;
                            }
                            if (closingQuote != null) {
                                start = closingQuote;
                            } else {
                                start = source.length();
                            }
                            // The string span is opened before the literal is appended and closed
                            // in finally, as for keywords and numbers.
                            int stringSpan = out.e(new l1.x(androidx.compose.ui.graphics.a_2.c(4287688336L), 0L, null, null,
                                    null, null, null, 0L, null, null, null, 0L, null, null, null, 65534));
                            start++;
                            // An unterminated string literal runs to the end of the code.
                            if (start > source.length()) {
                                start = source.length();
                            }
                            try {
                                String literal = source.substring(rawEnd, start);
                                out.b(literal);
                            } finally {
                                out.d(stringSpan);
                            }
                            // Resetting both values prepares the next raw stretch, whose match
                            // offsets start again from 0.
                            stringStart = null;
                            lastPos = 0;
                        }
                        // The finished text replaces the remembered value, and v0 below stores it
                        // in the slot that K() read.
                        highlighted = out.f();
                    } else {
                        highlighted = new l1.e_2(source, null, 6);
                    }
                } else {
                    highlighted = originalText;
                }
                composerImpl.v0(highlighted);
            }
            // Closes the group opened by i0(511388516) around the remembered highlight; it runs
            // whether or not the highlight was recomputed.
            composerImpl.u(false);
            l1.e_2 annotatedText = (l1.e_2) highlighted;
            m0.j_2 modifierCompanion = m0.j_2.c;
            // Full width, 6 of outer vertical padding, shape s.f_2.b(10) through draw.a_2.b, then
            // backgroundColor, then 12 of inner padding.
            m0.m_2 padded = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                    1.0F), 0.0F, 6, 1), s.f_2.b(10)), backgroundColor), 12);
            n.e_2 spaceBetween = n.j_2.g;
            composerImpl.i0(693286680);
            d1.i0_2 rowMeasurePolicy = n.j1_2.a(spaceBetween, d2_2.x_2, composerImpl);
            composerImpl.i0(-1323940314);
            int rowKeyHash = composerImpl.N;
            u1_2 rowLocalMap = composerImpl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 rowContent = androidx.compose.ui.layout.a_2.n(padded);
            // Stored once so that the inner column's applier check below reuses it.
            boolean validApplier = composerImpl.a instanceof b0.c_2;
            if (!validApplier) {
                e7.x.A0();
                throw null;
            }
            composerImpl.l0();
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.x0();
            }
            v0.z_2 setMeasurePolicy = f1.g_2.f;
            e7.x.P0(composerImpl, rowMeasurePolicy, setMeasurePolicy);
            v0.z_2 setLocalMap = f1.g_2.e;
            e7.x.P0(composerImpl, rowLocalMap, setLocalMap);
            v0.z_2 setCompoundKeyHash = f1.g_2.i;
            if (composerImpl.M || !PlannerComposables.equalsNullSafe(composerImpl.K(), rowKeyHash)) {
                androidx.activity.e_2.p(rowKeyHash, composerImpl, rowKeyHash, setCompoundKeyHash);
            }
            i.j_2.u(0, rowContent, new s2_2(composerImpl), composerImpl, 2058660585);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            int hasLanguage = 1;
            // i.j_2.e builds the weight element for the column and opens its group; the column
            // stacks the optional language label above the code.
            LayoutWeightElement weight = i.j_2.e(true, composerImpl, -483455358);
            d1.i0_2 columnMeasurePolicy = n.x.a(n.j_2.c, d2_2.A, composerImpl);
            composerImpl.i0(-1323940314);
            int columnKeyHash = composerImpl.N;
            u1_2 columnLocalMap = composerImpl.o();
            i0.b_2 columnContent = androidx.compose.ui.layout.a_2.n(weight);
            if (!validApplier) {
                e7.x.A0();
                throw null;
            }
            composerImpl.l0();
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.x0();
            }
            e7.x.P0(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            e7.x.P0(composerImpl, columnLocalMap, setLocalMap);
            if (composerImpl.M || !PlannerComposables.equalsNullSafe(composerImpl.K(), columnKeyHash)) {
                androidx.activity.e_2.p(columnKeyHash, composerImpl, columnKeyHash, setCompoundKeyHash);
            }
            i.j_2.v(0, columnContent, new s2_2(composerImpl), composerImpl, 2058660585, 94158819);
            // The label is drawn only for a non-empty language; dirty >> 3 & 0xe moves the
            // language slot from 0x70 into r7.b's first-argument slot.
            if ((language.length() <= 0 ? 0 : hasLanguage) != 0) {
                long languageColor = androidx.compose.ui.graphics.a_2.c(4286348442L);
                l1.e0_2 labelStyle = ((s7) composerImpl.l(t7.a)).o;
                q1.e0_2 monoFont = q1.s_2.o;
                r7.b(language, androidx.compose.foundation.layout.a_2.z(modifierCompanion, 0.0F, 0.0F, 0.0F, 4, 7), languageColor, 0L, null, null, monoFont,
                        0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, dirty >> 3 & 0xe | 0x1b0, 0, 65464);
            }
            composerImpl.u(false);
            q3_2 typographyLocal = (q3_2) (Object) t7.a;
            l1.e0_2 codeStyle = ((s7) composerImpl.l(typographyLocal)).l;
            // Draws annotatedText, the remembered highlight, rather than text, so the keyword,
            // number and string spans built above are what appear on screen.
            r7.c(annotatedText, null, contentColor, 0L, null, null, q1.s_2.o, 0L, null, null, 0L, 0, false, 0, 0, null, null, codeStyle, composerImpl, 384,
                    0, 131002);
            i.j_2.y(composerImpl, false, true, false, false);
            // i.j_2.n adds a gap of 8 and returns the string resource used as the copy label.
            String copyLabel = i.j_2.n(modifierCompanion, 8, composerImpl, 6, R.string.cmp_code_copy_button, composerImpl);
            long copyTextColor = androidx.compose.ui.graphics.a_2.c(4287214842L);
            l1.e0_2 copyStyle = ((s7) composerImpl.l(typographyLocal)).o;
            // The click lambda captures text, the argument as passed, so copying gives the code
            // string that renderMarkdown built, not the highlighted copy shown on screen.
            r7.b(copyLabel, androidx.compose.foundation.a_2.k(modifierCompanion, false, new PlannerActionLambda2(24, clipboard, text),
                    7), copyTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, copyStyle, composerImpl, 384, 0, 65528);
            i.j_2.y(composerImpl, false, true, false, false);
        }
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            // The restart value is a t.b_2 whose last argument is 5 here and 6 in
            // renderLabeledItem; the other arguments are this call's inputs.
            scope.d = new t.b_2(text, language, color, changed, 5);
        }
    }

    /**
     * Draws a heading line in style field i of the s7 read via t7.a, with weight q1.d0_2.t, the
     * text's direction, and padding values 6 and 2 through a_2.z. renderMarkdown strips "# ", "##
     * " or "### " and keeps no level, so all three prefixes render alike.
     */
    public static final void renderHeading(l1.e_2 text, long color, b0.i_2 composer, int changed) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-649547825);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.e(color) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            l1.e0_2 titleStyle = ((s7) composerImpl.l(t7.a)).i;
            int textDirection = textDirectionOf(text);
            l1.e0_2 textStyle = l1.e0_2.b(titleStyle, 0L, null, new w1.n_2(textDirection), 16711679);
            q1.d0_2 bold = q1.d0_2.t;
            // dirty & 0xe keeps the text slot in place, while dirty << 3 & 0x380 moves the color
            // slot from 0x70 to 0x380, where r7.c has its third argument.
            r7.c(text, androidx.compose.foundation.layout.a_2.z(m0.j_2.c, 0.0F, 6, 0.0F, 2, 5), color, 0L, null, bold, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, textStyle, composerImpl, dirty & 0xe | 0x30030 | dirty << 3 & 0x380, 0,
                    131032);
        }
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new e7_2(text, color, changed, 2);
        }
    }

    /**
     * Draws a table. It works out the column count, remembers a text measurer and per-column
     * widths, then hands header, rows, widths, colours and density to DocumentCardContent inside a
     * full-width a_2.a container. With no columns nothing is drawn.
     */
    public static final void renderTable(List header, List rows, long textColor, b0.i_2 composer, int changed) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-1262770321);
        // columnCount is the larger of the header length and the longest row: a header of 2 with
        // rows of 3 and 1 cells gives 3.
        int headerSize = header.size();
        Iterator rowIterator = rows.iterator();
        Integer maxRowSize;
        if (!rowIterator.hasNext()) {
            maxRowSize = null;
        } else {
            maxRowSize = ((List) rowIterator.next()).size();
            while (rowIterator.hasNext()) {
                Integer rowSize = ((List) rowIterator.next()).size();
                if (maxRowSize.compareTo(rowSize) < 0) {
                    maxRowSize = rowSize;
                }
            }
        }
        int columnCount = java.lang.Math.max(headerSize, maxRowSize != null ? maxRowSize.intValue() : 0);
        // With no header cells and no row cells there is nothing to size; the method stores its
        // restart value and returns before opening any i0 group.
        if (columnCount == 0) {
            b0.a2_2 scope = composerImpl.y();
            if (scope != null) {
                scope.d = new TableLambda(header, rows, textColor, changed, 0);
            }
            return;
        }
        // The border colour is textColor at 14% alpha and travels to DocumentCardContent as
        // borderColor.
        long borderColor = r0.q_2.b(textColor, 0.14F);
        l1.e0_2 cellStyle = ((s7) composerImpl.l(t7.a)).k;
        composerImpl.i0(1538166871);
        // The measurer is rebuilt when the font resolver, density or layout direction changes; the
        // fourth key is the constant 8, which is also passed to l1.c0_2.
        Object[] measurerKeys = new Object[4];
        q1.r_2 fontFamilyResolver = (q1.r_2) composerImpl.l(androidx.compose.ui.platform.i1_2.h);
        measurerKeys[0] = fontFamilyResolver;
        x1.b_2 density = (x1.b_2) composerImpl.l(androidx.compose.ui.platform.i1_2.e);
        measurerKeys[1] = density;
        x1.j_2 layoutDirection = (x1.j_2) composerImpl.l(androidx.compose.ui.platform.i1_2.k);
        measurerKeys[2] = layoutDirection;
        measurerKeys[3] = 8;
        composerImpl.i0(-568225417);
        boolean measurerChanged = false;
        // The |= keeps every f call running even after one reports a change.
        for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
            measurerChanged |= composerImpl.f(measurerKeys[keyIndex]);
        }
        Object measurerValue = composerImpl.K();
        a0.b_2 empty = a1.n_2.u;
        if (measurerChanged || measurerValue == empty) {
            measurerValue = new l1.c0_2(fontFamilyResolver, density, layoutDirection, 8);
            composerImpl.v0(measurerValue);
        }
        composerImpl.u(false);
        l1.c0_2 measurer = (l1.c0_2) measurerValue;
        // The two u(false) calls close i0(-568225417) and then i0(1538166871), the reverse of
        // their opening order.
        composerImpl.u(false);
        x1.b_2 localDensity = (x1.b_2) composerImpl.l(androidx.compose.ui.platform.i1_2.e);
        composerImpl.i0(511388516);
        // allRows joins header and rows through m6.q_2.H2. It is read only for measuring, where
        // only maxima are kept, so row order does not affect the widths.
        boolean rowsChanged = composerImpl.f(header) | composerImpl.f(rows);
        Object allRowsValue = composerImpl.K();
        if (rowsChanged || allRowsValue == empty) {
            allRowsValue = m6.q_2.H2(rows, PlannerComposables.listOf(header));
            composerImpl.v0(allRowsValue);
        }
        composerImpl.u(false);
        Object[] widthKeys = new Object[4];
        List allRows = (List) allRowsValue;
        widthKeys[0] = allRows;
        widthKeys[1] = columnCount;
        widthKeys[2] = cellStyle;
        widthKeys[3] = localDensity;
        composerImpl.i0(-568225417);
        boolean widthsChanged = false;
        for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
            widthsChanged |= composerImpl.f(widthKeys[keyIndex]);
        }
        Object widthsValue = composerImpl.K();
        // Widths depend on measured text, so they are recomputed only when the rows, column count,
        // cell style or density change, or on the first pass.
        if (widthsChanged || widthsValue == empty) {
            float two = 2;
            // Padding counts both sides of a cell: 4 twice gives 8 before N converts it, in the
            // same way as the 56 and 260 bounds.
            float horizontalPadding = localDensity.N(cellHorizontalPadding * two);
            float minWidth = localDensity.N(minColumnWidth);
            float maxWidth = localDensity.N(maxColumnWidth);
            ArrayList columnWidths = new ArrayList<>(columnCount);
            ArrayList wordWidths = new ArrayList<>(columnCount);
            // For each column, textWidth is the widest whole cell and wordWidth the widest single
            // word, splitting on space, newline and tab. A cell missing from a short row, where
            // m6.q_2.x2 returns null, is skipped, and an empty string measures 0.
            for (int column = 0; column < columnCount; column++) {
                float textWidth = 0.0F;
                float wordWidth = 0.0F;
                for (List row : (List<List>) allRows) {
                    l1.e_2 cell = (l1.e_2) m6.q_2.x2(column, row);
                    if (cell != null) {
                        String cellText = cell.a;
                        if (cellText != null) {
                            textWidth = java.lang.Math.max(textWidth, measureTextWidth(measurer, cellStyle, cellText));
                            for (String word : (List<String>) d7.k_2.L2(cellText, new char[]{' ', '\n', '\t'})) {
                                wordWidth = java.lang.Math.max(wordWidth, measureTextWidth(measurer, cellStyle, word));
                            }
                        }
                    }
                }
                // Each width adds horizontalPadding and goes through e7.x.T with minWidth and
                // maxWidth; both lists are kept in column order starting at index 0.
                columnWidths.add(Float.valueOf(e7.x.T(textWidth + horizontalPadding, minWidth, maxWidth)));
                wordWidths.add(Float.valueOf(e7.x.T(wordWidth + horizontalPadding, minWidth, maxWidth)));
            }
            // ColumnWidths carries both lists, full-cell and longest-word widths, and is passed to
            // DocumentCardContent.
            widthsValue = new ColumnWidths(columnWidths, wordWidths);
            composerImpl.v0(widthsValue);
        }
        composerImpl.u(false);
        ColumnWidths widths = (ColumnWidths) widthsValue;
        // Full width with 6 of vertical padding; the content lambda is built by e7.x.X under key
        // 1125276613 and captures density, widths, colours, header and rows.
        androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.layout.d_2.f(m0.j_2.c,
                1.0F), 0.0F, 6, 1), null, false, e7.x.X(composerImpl, 1125276613, new DocumentCardContent(localDensity, widths, textColor, header, changed, rows, borderColor)),
                composerImpl, 3078, 6);
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            // This restart value differs from the early-return one only in its last argument, 1
            // here and 0 above.
            scope.d = new TableLambda(header, rows, textColor, changed, 1);
        }
    }

    /**
     * Entry point: turns markdown into blocks and draws them in a column. Blocks are remembered
     * keyed on the markdown string alone, so changing the colour or the flags does not reparse.
     * The grouped list is keyed on the blocks and mathSimplified, and each group is drawn directly
     * or, when selectable, inside the wrapper made by t.b1_2.E. Omitted arguments (defaults bits
     * 4, 8 and 0x10) become m0.j_2.c, false and false.
     */
    public static final void renderMarkdown(String markdown, long textColor, m0.m_2 modifier, boolean mathSimplified, boolean selectable, b0.i_2 composer, int changed, int defaults) {
        PlannerComposables.checkNotNullParameter(markdown, "markdown");
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-1127349512);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(markdown) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.e(textColor) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        m0.m_2 layoutModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            layoutModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            layoutModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            layoutModifier = modifier;
        }
        int mathSimplifiedDefault = defaults & 8;
        if (mathSimplifiedDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.g(mathSimplified) ? 2048 : 1024;
        }
        int selectableDefault = defaults & 0x10;
        if (selectableDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.g(selectable) ? 16384 : 8192;
        }
        // 0xb6db keeps bit 0 and the low bits of all five slots; 9362 is 2 + 16 + 128 + 1024 +
        // 8192, every parameter marked unchanged.
        if ((0xb6db & dirty) == 9362 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            if (modifierDefault != 0) {
                layoutModifier = m0.j_2.c;
            }
            int index = 0;
            if (mathSimplifiedDefault != 0) {
                mathSimplified = false;
            }
            if (selectableDefault != 0) {
                selectable = false;
            }
            composerImpl.i0(1157296644);
            boolean invalidateBlocks = composerImpl.f(markdown);
            Object blocksValue = composerImpl.K();
            a0.b_2 empty = a1.n_2.u;
            if (invalidateBlocks || blocksValue == empty) {
                // CRLF pairs become "\n" before the split, so no line keeps a trailing "\r" that
                // would break the exact comparisons such as "---".
                List lines = d7.k_2.K2(d7.k_2.H2(markdown, "\r\n", "\n"), new String[]{"\n"});
                ArrayList blocks = new ArrayList<>(lines.size());
                blocksValue = blocks;
                // Each pass handles the block that starts at index. Branches that end in continue
                // have already moved index past everything they consumed; all others fall through
                // to the single index++ at the bottom.
                while (index < lines.size()) {
                    String line = d7.k_2.R2((String) lines.get(index)).toString();
                    // Display math opened by "$$". When the rest of the line ends in "$$" and is
                    // longer than 2, it is a one-line formula: "$$a+b$$" leaves "a+b$$", which
                    // gives the latex "a+b". Otherwise the rest of the line starts a multi-line
                    // formula.
                    if (d7.k_2.M2(line, "$$") && line.length() >= 2) {
                        ArrayList mathLines = new ArrayList<>();
                        String afterOpen = d7.k_2.E2("$$", line);
                        if (!(d7.k_2.r2(afterOpen, "$$", false) && afterOpen.length() > 2)) {
                            mathLines.add(afterOpen);
                            // Collects raw lines until one whose R2 form ends in "$$". That line
                            // adds its text without the "$$" and is consumed. With no closing
                            // line, every remaining line joins the formula.
                            while (true) {
                                index++;
                                if (index >= lines.size()) {
                                    break;
                                }
                                String nextLine = (String) lines.get(index);
                                if (d7.k_2.r2(d7.k_2.R2(nextLine).toString(), "$$", false)) {
                                    mathLines.add(d7.k_2.F2("$$", d7.k_2.R2(nextLine).toString()));
                                    index++;
                                    break;
                                }
                                mathLines.add(nextLine);
                            }
                            // The lines are joined with newlines and passed through R2; a formula
                            // that leaves no text, such as "$$" followed directly by "$$", adds no
                            // block.
                            String latex = d7.k_2.R2(m6.q_2.B2(mathLines, "\n", null, null, null, 62)).toString();
                            if (latex.length() > 0) {
                                blocks.add(new Math(latex));
                            }
                            continue;
                        }
                        String latex = d7.k_2.R2(d7.k_2.F2("$$", afterOpen)).toString();
                        if (latex.length() > 0) {
                            blocks.add(new Math(latex));
                        }
                    } else if (!line.startsWith("\\[")) {
                        // A fence line such as "```kotlin" opens a code block whose language is
                        // the text after the backticks, possibly empty. Lines are kept unchanged
                        // until one starting with ```, and that closing line is skipped by the
                        // index++ at the bottom. If no fence closes, the block runs to the end and
                        // the continue avoids a second increment.
                        if (line.startsWith("```") && line.length() >= 3) {
                            String codeLanguage = d7.k_2.R2(d7.k_2.E2("```", line)).toString();
                            ArrayList codeLines = new ArrayList<>();
                            while (true) {
                                index++;
                                if (index >= lines.size() || d7.k_2.M2(d7.k_2.R2((String) lines.get(index)).toString(), "```")) {
                                    break;
                                }
                                codeLines.add(lines.get(index));
                            }
                            blocks.add(new Code(codeLanguage, new l1.e_2(m6.q_2.B2(codeLines, "\n", null, null, null, 62), null, 6)));
                            if (index >= lines.size()) {
                                continue;
                            }
                        } else {
                            // A table needs this line and the next to contain at least two pipes
                            // each, and the next to match tableSeparatorRegex and contain a dash.
                            // "| a | b |", "|---|---|", "| 1 | 2 |" give header [a, b] and one row
                            // [1, 2], each cell parsed for inline styles. Rows continue while
                            // lines keep two pipes; the first line that does not is handled on the
                            // next pass.
                            if (isTableRow(line)) {
                                int separatorIndex = index + 1;
                                if (separatorIndex < lines.size() && isTableRow(d7.k_2.R2((String) lines.get(separatorIndex)).toString())) {
                                    String separator = d7.k_2.R2((String) lines.get(separatorIndex)).toString();
                                    if (tableSeparatorRegex.m.matcher(separator).matches() && d7.k_2.q2((CharSequence) lines.get(separatorIndex), '-')) {
                                        ArrayList headerCells = splitTableCells(line);
                                        ArrayList tableHeader = new ArrayList<>(d7.h_2.k2(headerCells));
                                        for (String cell : (ArrayList<String>) headerCells) {
                                            tableHeader.add(parseInlineSpans(cell));
                                        }
                                        ArrayList tableRows = new ArrayList<>();
                                        // Skips the header line and the separator line together.
                                        index += 2;
                                        for (; index < lines.size() && isTableRow(d7.k_2.R2((String) lines.get(index)).toString()); index++) {
                                            ArrayList rowCells = splitTableCells(d7.k_2.R2((String) lines.get(index)).toString());
                                            ArrayList row = new ArrayList<>(d7.h_2.k2(rowCells));
                                            for (String cell : (ArrayList<String>) rowCells) {
                                                row.add(parseInlineSpans(cell));
                                            }
                                            tableRows.add(row);
                                        }
                                        blocks.add(new Table(tableHeader, tableRows));
                                        continue;
                                    }
                                }
                            }
                            // Counts leading '>' characters to get the quote level: ">> note"
                            // gives level 2 and the text "note" after R2. A line made only of '>'
                            // keeps the whole line as its prefix.
                            int quoteEnd = 0;
                            // Matched here but read only after the quote, heading and bullet
                            // checks have all failed.
                            d7.d_2 orderedMatch = orderedListRegex.b(line, 0);
                            int length = line.length();
                            String quotePrefix;
                            while (true) {
                                if (quoteEnd >= length) {
                                    quotePrefix = line;
                                    break;
                                }
                                if (line.charAt(quoteEnd) != '>') {
                                    quotePrefix = line.substring(0, quoteEnd);
                                    break;
                                }
                                quoteEnd++;
                            }
                            int quoteLevel = quotePrefix.length();
                            Object block;
                            // The order of checks decides the block. An empty line is a small
                            // spacer (ThematicBreak.primary) and exactly "---", "***" or "___" a
                            // divider (secondary). Quote prefixes come before headings, so "> # x"
                            // is a quote whose text is "# x". "#### x" matches no heading prefix
                            // and becomes a paragraph.
                            if (line.length() == 0) {
                                block = ThematicBreak.primary;
                            } else if (!PlannerComposables.equalsNullSafe(line, "---") && !PlannerComposables.equalsNullSafe(line, "***") && !PlannerComposables.equalsNullSafe(line, "___")) {
                                if (quoteLevel > 0) {
                                    String quoteText = line.substring(quoteLevel);
                                    String content = d7.k_2.R2(quoteText).toString();
                                    block = new Blockquote(parseInlineSpans(content), quoteLevel);
                                } else if (line.startsWith("### ")) {
                                    block = new Heading(parseInlineSpans(d7.k_2.E2("### ", line)));
                                } else if (line.startsWith("## ")) {
                                    block = new Heading(parseInlineSpans(d7.k_2.E2("## ", line)));
                                } else if (line.startsWith("# ")) {
                                    block = new Heading(parseInlineSpans(d7.k_2.E2("# ", line)));
                                } else if (!line.startsWith("- ") && !line.startsWith("* ")) {
                                    // For "3. Use $x^2$" the content has ^ inside a dollar span,
                                    // so it becomes MathText("3.", content) instead of a Bullet.
                                    // In every list and paragraph case, hasMathSyntax decides
                                    // between the math type and the plain one.
                                    if (orderedMatch != null) {
                                        String content = (String) ((m6.y_2) orderedMatch.a()).get(2);
                                        String prefix = ((m6.y_2) orderedMatch.a()).get(1) + ".";
                                        block = hasMathSyntax(content) ? new MathText(prefix, content) : new Bullet(prefix, parseInlineSpans(content));
                                    } else {
                                        // A plain line becomes a Paragraph, or a MathText with a
                                        // null marker when it has math syntax, in which case
                                        // renderLabeledItem draws no label.
                                        block = hasMathSyntax(line) ? new MathText(null, line) : new Paragraph(parseInlineSpans(line));
                                    }
                                } else {
                                    // A "- " or "* " bullet drops its first two characters and
                                    // uses "•" as its marker.
                                    String content = d7.l_2.T2(2, line);
                                    block = hasMathSyntax(content) ? new MathText("\u2022", content) : new Bullet("\u2022", parseInlineSpans(content));
                                }
                            } else {
                                block = ThematicBreak.secondary;
                            }
                            blocks.add(block);
                        }
                    } else {
                        // Display math opened by "\[" and handled like "$$": "\[x\]" on one line
                        // yields "x", otherwise lines are gathered until one that ends in "\]".
                        // Unlike the "$$" case, the closing line is not passed through R2, so
                        // trailing whitespace is cut by hand before "\]" can be found and removed.
                        String afterOpen = d7.k_2.E2("\\[", line);
                        if (!d7.k_2.r2(afterOpen, "\\]", false)) {
                            List mathLines = PlannerComposables.mutableListOf(new String[]{afterOpen});
                            while (true) {
                                index++;
                                if (index >= lines.size()) {
                                    break;
                                }
                                String nextLine = (String) lines.get(index);
                                if (!d7.k_2.r2(d7.k_2.R2(nextLine).toString(), "\\]", false)) {
                                    mathLines.add(nextLine);
                                    continue;
                                }
                                // Drops trailing whitespace before removing the closing bracket.
                                int last = nextLine.length() - 1;
                                // If the line is empty or all of it is rejected by e7.x.C0,
                                // trimmedEnd is empty; otherwise it ends at the last character C0
                                // does not reject. For "x \]  " that gives "x \]" and then "x ".
                                CharSequence trimmedEnd;
                                trimEnd: {
                                    if (last >= 0) {
                                        while (true) {
                                            int previous = last - 1;
                                            if (!e7.x.C0(nextLine.charAt(last))) {
                                                last++;
                                                trimmedEnd = nextLine.subSequence(0, last);
                                                break trimEnd;
                                            }
                                            if (previous < 0) {
                                                break;
                                            }
                                            last = previous;
                                        }
                                    }
                                    trimmedEnd = "";
                                }
                                mathLines.add(d7.k_2.F2("\\]", trimmedEnd.toString()));
                                index++;
                                break;
                            }
                            String latex = d7.k_2.R2(m6.q_2.B2(mathLines, "\n", null, null, null, 62)).toString();
                            if (latex.length() > 0) {
                                blocks.add(new Math(latex));
                            }
                            continue;
                        }
                        String latex = d7.k_2.R2(d7.k_2.F2("\\]", afterOpen)).toString();
                        if (latex.length() > 0) {
                            blocks.add(new Math(latex));
                        }
                    }
                    // Single-line blocks arrive here, having consumed exactly one line.
                    index++;
                }
                composerImpl.v0(blocksValue);
            }
            composerImpl.u(false);
            Iterable blocks = (List) blocksValue;
            // Boxed so it can be passed to f as a key next to the block list.
            Boolean mathSimplifiedKey = mathSimplified;
            int modifierFlags = dirty >> 6;
            composerImpl.i0(511388516);
            boolean blocksChanged = composerImpl.f(blocks);
            boolean invalidateGroups = composerImpl.f(mathSimplifiedKey) | blocksChanged;
            Object groupsValue = composerImpl.K();
            // Unless mathSimplified is set, every Math and MathText block stands alone and splits
            // runs of other blocks. [Paragraph, Paragraph, Math, Paragraph] gives [BlockGroup(P,
            // P), SingleBlock(Math), BlockGroup(P)]; with mathSimplified the same list gives one
            // BlockGroup. Empty runs are never added.
            if (invalidateGroups || groupsValue == empty) {
                PlannerComposables.checkNotNullParameter(blocks, "blocks");
                // Math rendered in web views gets its own item, outside the grouped blocks.
                ArrayList groups = new ArrayList<>();
                groupsValue = groups;
                ArrayList current = new ArrayList<>();
                for (MarkdownBlock block : (Iterable<MarkdownBlock>) blocks) {
                    if (!mathSimplified && (block instanceof Math || block instanceof MathText)) {
                        if (!current.isEmpty()) {
                            groups.add(new BlockGroup(current));
                            current = new ArrayList<>();
                        }
                        groups.add(new SingleBlock(block));
                        continue;
                    }
                    current.add(block);
                }
                if (!current.isEmpty()) {
                    groups.add(new BlockGroup(current));
                    new ArrayList<>();
                }
                composerImpl.v0(groupsValue);
            }
            composerImpl.u(false);
            Iterable groupList = (List) groupsValue;
            composerImpl.i0(-483455358);
            // One column, laid out with n.j_2.c and d2_2.A and using layoutModifier, holds every
            // group in order.
            d1.i0_2 columnMeasurePolicy = n.x.a(n.j_2.c, d2_2.A, composerImpl);
            composerImpl.i0(-1323940314);
            int compoundKeyHash = composerImpl.N;
            u1_2 localMap = composerImpl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 content = androidx.compose.ui.layout.a_2.n(layoutModifier);
            int layoutFlags = ((modifierFlags & 0xe) << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composerImpl.a instanceof b0.c_2)) {
                e7.x.A0();
                throw null;
            }
            composerImpl.l0();
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.x0();
            }
            e7.x.P0(composerImpl, columnMeasurePolicy, f1.g_2.f);
            e7.x.P0(composerImpl, localMap, f1.g_2.e);
            v0.z_2 setCompoundKeyHash = f1.g_2.i;
            if (composerImpl.M || !PlannerComposables.equalsNullSafe(composerImpl.K(), compoundKeyHash)) {
                androidx.activity.e_2.p(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash);
            }
            i.j_2.v(layoutFlags >> 3 & 0x70, content, new s2_2(composerImpl), composerImpl, 2058660585, 1146997280);
            // Each branch uses its own i0 key, so the direct and wrapped paths never share a group
            // key even for the same item.
            for (RenderItem item : (Iterable<RenderItem>) groupList) {
                if (item instanceof SingleBlock) {
                    composerImpl.i0(-1120040903);
                    // textColor's slot stays at 0x70, and mathSimplified's slot moves from 0x1c00
                    // down to 0x380, its position in renderBlock; the block slot is left 0 for
                    // renderBlock to fill itself.
                    renderBlock(((SingleBlock) item).block, textColor, mathSimplified, composerImpl, dirty & 0x70 | dirty >> 3 & 0x380);
                    composerImpl.u(false);
                } else if (item instanceof BlockGroup) {
                    composerImpl.i0(-1120040798);
                    if (selectable) {
                        composerImpl.i0(-1120040782);
                        // c2_2 with last argument 1 builds the group content for t.b1_2.E;
                        // renderBlock's own restart value is a c2_2 with last argument 2.
                        t.b1_2.E(null, e7.x.X(composerImpl, 1751262750, new c2_2(item, textColor, mathSimplified, dirty, 1)), composerImpl, 48, 1);
                        composerImpl.u(false);
                    } else {
                        composerImpl.i0(-1120040582);
                        Iterator iterator = ((BlockGroup) item).blocks.iterator();
                        while (iterator.hasNext()) {
                            renderBlock((MarkdownBlock) iterator.next(), textColor, mathSimplified, composerImpl, dirty & 0x70 | dirty >> 3 & 0x380);
                        }
                        composerImpl.u(false);
                    }
                    composerImpl.u(false);
                } else {
                    // Only SingleBlock and BlockGroup values are added above, so this branch opens
                    // and closes an empty group.
                    composerImpl.i0(-1120040460);
                    composerImpl.u(false);
                }
            }
            i.j_2.y(composerImpl, false, false, true, false);
            composerImpl.u(false);
        }
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new MarkdownRenderLambda(markdown, textColor, layoutModifier, mathSimplified, selectable, changed, defaults);
        }
    }

    /**
     * Draws a display formula through MathViewFactory with a remembered height that starts at 48,
     * a rendered flag and a fallback flag, all three recreated when text changes. MathStateEffect,
     * started by t.b1_2.o keyed on text, receives the rendered and fallback holders. Once the
     * fallback flag is true, the formula is drawn instead as plain monospace text through
     * renderMath. The factory gets the colour as hex, the formula as a quoted JSON string and a
     * null direction.
     */
    public static final void renderMathBlock(String text, long color, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(1702624281);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.e(color) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        m0.m_2 layoutModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            layoutModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            layoutModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            layoutModifier = modifier;
        }
        // 0x2db keeps bit 0 and the low bits of the three slots; 146 is 2 + 16 + 128, every
        // parameter marked unchanged.
        if ((dirty & 0x2db) == 146 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            if (modifierDefault != 0) {
                layoutModifier = m0.j_2.c;
            }
            int textFlags = dirty & 0xe;
            composerImpl.i0(1157296644);
            boolean invalidateHeight = composerImpl.f(text);
            Object heightValue = composerImpl.K();
            a0.b_2 empty = a1.n_2.u;
            if (invalidateHeight || heightValue == empty) {
                heightValue = t.b1_2.c1(new x1.d_2(48));
                composerImpl.v0(heightValue);
            }
            composerImpl.u(false);
            p3_2 height = (b0.i1_2) heightValue;
            composerImpl.i0(1157296644);
            boolean invalidateRendered = composerImpl.f(text);
            Object renderedValue = composerImpl.K();
            if (invalidateRendered || renderedValue == empty) {
                renderedValue = t.b1_2.c1(Boolean.FALSE);
                composerImpl.v0(renderedValue);
            }
            composerImpl.u(false);
            b0.i1_2 rendered = (b0.i1_2) renderedValue;
            composerImpl.i0(1157296644);
            boolean invalidateFallback = composerImpl.f(text);
            Object fallbackValue = composerImpl.K();
            if (invalidateFallback || fallbackValue == empty) {
                fallbackValue = t.b1_2.c1(Boolean.FALSE);
                composerImpl.v0(fallbackValue);
            }
            composerImpl.u(false);
            b0.i1_2 showFallback = (b0.i1_2) fallbackValue;
            String colorHex = toHexColor(color);
            composerImpl.i0(511388516);
            // The effect is remembered per pair of holders; because both are recreated when text
            // changes, a new formula also gets a new effect object.
            boolean invalidateEffect = composerImpl.f(rendered) | composerImpl.f(showFallback);
            Object effect = composerImpl.K();
            if (invalidateEffect || effect == empty) {
                effect = new MathStateEffect(rendered, showFallback, null);
                composerImpl.v0(effect);
            }
            composerImpl.u(false);
            t.b1_2.o(text, (v6.e_2) effect, composerImpl);
            composerImpl.i0(621510217);
            // The fallback path closes group 621510217, stores its own restart value (a MathLambda
            // ending in 0) and returns without building the view.
            if ((Boolean) showFallback.getValue()) {
                renderMath(text, color, composerImpl, dirty & 0x70 | textFlags);
                composerImpl.u(false);
                b0.a2_2 scope = composerImpl.y();
                if (scope != null) {
                    scope.d = new MathLambda(text, color, layoutModifier, changed, defaults, 0);
                }
                return;
            }
            composerImpl.u(false);
            // Width from d_2.g, height from the value currently held by the remembered height,
            // then 6 of vertical padding.
            m0.m_2 viewModifier = androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.g(layoutModifier),
                    ((x1.d_2) height.getValue()).m), 0.0F, 6, 1);
            // The factory is rebuilt when the text, the colour hex or either holder changes, and
            // it receives the same rendered and height holders that this function reads.
            Object[] factoryKeys = {text, colorHex, rendered, height};
            composerImpl.i0(-568225417);
            boolean factoryChanged = false;
            for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
                factoryChanged |= composerImpl.f(factoryKeys[keyIndex]);
            }
            Object factory = composerImpl.K();
            if (factoryChanged || factory == empty) {
                composerImpl.v0(factory = new MathViewFactory(colorHex, toJsonString(text), null, rendered, height));
            }
            composerImpl.u(false);
            // SECTION_CONTENT here and INLINE_CONTENT in renderInlineMath are the values passed in
            // the same position to e7.x.b.
            e7.x.b((v6.c_2) factory, viewModifier, null, PlannerNavLambda.SECTION_CONTENT, null, composerImpl, 3072, 20);
        }
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new MathLambda(text, color, layoutModifier, changed, defaults, 1);
        }
    }

    /**
     * Draws an optional label and an inline formula side by side. MathText blocks supply their
     * marker as the label: "•" for bullets, "3." for numbered items and null for paragraphs, in
     * which case the label and its trailing space are left out. The formula takes the rest of the
     * row through LayoutWeightElement(true).
     */
    public static final void renderLabeledItem(String label, String value, long color, b0.i_2 composer, int changed) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(1793988647);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.f(value) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.e(color) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            // Vertical padding of 1 through a_2.x, the same value renderBlock gives plain
            // paragraphs.
            m0.m_2 rowModifier = androidx.compose.foundation.layout.a_2.x(m0.j_2.c, 0.0F, 1, 1);
            composerImpl.i0(693286680);
            d1.i0_2 measurePolicy = n.j1_2.a(n.j_2.a, d2_2.x_2, composerImpl);
            composerImpl.i0(-1323940314);
            int compoundKeyHash = composerImpl.N;
            u1_2 localMap = composerImpl.o();
            f1.h_2.d.getClass();
            f1.y_2 nodeFactory = f1.g_2.b;
            i0.b_2 content = androidx.compose.ui.layout.a_2.n(rowModifier);
            if (!(composerImpl.a instanceof b0.c_2)) {
                e7.x.A0();
                throw null;
            }
            composerImpl.l0();
            if (composerImpl.M) {
                composerImpl.n(nodeFactory);
            } else {
                composerImpl.x0();
            }
            e7.x.P0(composerImpl, measurePolicy, f1.g_2.f);
            e7.x.P0(composerImpl, localMap, f1.g_2.e);
            v0.z_2 setCompoundKeyHash = f1.g_2.i;
            if (composerImpl.M || !PlannerComposables.equalsNullSafe(composerImpl.K(), compoundKeyHash)) {
                androidx.activity.e_2.p(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash);
            }
            i.j_2.v(0, content, new s2_2(composerImpl), composerImpl, 2058660585, 144493771);
            if (label != null) {
                String labelWithSpace = label.concat(" ");
                l1.e0_2 bodyStyle = ((s7) composerImpl.l(t7.a)).j;
                // dirty & 0x380 forwards color's slot unchanged, since color is third here and in
                // r7.b.
                r7.b(labelWithSpace, null, color, 0L, null, q1.d0_2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl,
                        dirty & 0x380 | 0x30000, 0, 65498);
            }
            composerImpl.u(false);
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            LayoutWeightElement weight = new LayoutWeightElement(true);
            // dirty >> 3 moves the value slot from 0x70 to 0xe and the color slot from 0x380 to
            // 0x70, matching text and color in renderInlineMath; defaults 0 means the weight
            // modifier is used as given.
            int shifted = dirty >> 3;
            renderInlineMath(value, color, weight, composerImpl, shifted & 0xe | shifted & 0x70, 0);
            i.j_2.y(composerImpl, false, true, false, false);
        }
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new t.b_2(label, value, color, changed, 6);
        }
    }

    /**
     * Draws inline math like renderMathBlock, but with a starting height of 28,
     * DelayedReadyCoroutine as the effect, and a direction of "rtl" or "ltr" from isMostlyRtl. The
     * text is HTML-escaped, its bold markers rewritten and the result quoted as JSON for the
     * factory. When the fallback flag becomes true, the original unescaped text is drawn as body
     * text in the matching direction instead.
     */
    public static final void renderInlineMath(String text, long color, m0.m_2 modifier, b0.i_2 composer, int changed, int defaults) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-233424646);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.e(color) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        m0.m_2 layoutModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            layoutModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            layoutModifier = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            layoutModifier = modifier;
        }
        if ((dirty & 0x2db) == 146 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            if (modifierDefault != 0) {
                layoutModifier = m0.j_2.c;
            }
            int textFlags = dirty & 0xe;
            composerImpl.i0(1157296644);
            boolean invalidateHeight = composerImpl.f(text);
            Object heightValue = composerImpl.K();
            a0.b_2 empty = a1.n_2.u;
            if (invalidateHeight || heightValue == empty) {
                heightValue = t.b1_2.c1(new x1.d_2(28));
                composerImpl.v0(heightValue);
            }
            composerImpl.u(false);
            b0.i1_2 height = (b0.i1_2) heightValue;
            composerImpl.i0(1157296644);
            boolean invalidateRendered = composerImpl.f(text);
            Object renderedValue = composerImpl.K();
            if (invalidateRendered || renderedValue == empty) {
                renderedValue = t.b1_2.c1(Boolean.FALSE);
                composerImpl.v0(renderedValue);
            }
            composerImpl.u(false);
            b0.i1_2 rendered = (b0.i1_2) renderedValue;
            composerImpl.i0(1157296644);
            boolean invalidateFallback = composerImpl.f(text);
            Object fallbackValue = composerImpl.K();
            if (invalidateFallback || fallbackValue == empty) {
                fallbackValue = t.b1_2.c1(Boolean.FALSE);
                composerImpl.v0(fallbackValue);
            }
            composerImpl.u(false);
            b0.i1_2 showFallback = (b0.i1_2) fallbackValue;
            String direction;
            if (PlannerComposables.isMostlyRtl(text)) {
                direction = "rtl";
            } else {
                direction = "ltr";
            }
            String colorHex = toHexColor(color);
            // "&" is handled first so the "&" inside "&lt;" and "&gt;" is not escaped again. For
            // example, "a<b & c" becomes "a&lt;b &amp; c".
            String escaped = d7.k_2.H2(d7.k_2.H2(d7.k_2.H2(text, "&", "&amp;"), "<", "&lt;"), ">", "&gt;");
            // Bold rewriting runs after escaping, so whatever BOLD_REPLACER inserts reaches the
            // factory unescaped, while the formula's own <, > and & stay escaped.
            PlannerNavLambda boldReplacer = PlannerNavLambda.BOLD_REPLACER;
            String json = toJsonString(boldRegex.d(escaped, boldReplacer));
            composerImpl.i0(511388516);
            boolean invalidateEffect = composerImpl.f(rendered) | composerImpl.f(showFallback);
            Object effect = composerImpl.K();
            if (invalidateEffect || effect == empty) {
                effect = new DelayedReadyCoroutine(rendered, showFallback, null);
                composerImpl.v0(effect);
            }
            composerImpl.u(false);
            t.b1_2.o(text, (v6.e_2) effect, composerImpl);
            composerImpl.i0(1125732499);
            if ((Boolean) showFallback.getValue()) {
                l1.e0_2 bodyStyle = ((s7) composerImpl.l(t7.a)).j;
                // 2 and 1 are the same direction codes that textDirectionOf returns.
                int textDirection = PlannerComposables.equalsNullSafe(direction, "rtl") ? 2 : 1;
                l1.e0_2 style = l1.e0_2.b(bodyStyle, 0L, null, new w1.n_2(textDirection), 16711679);
                m0.m_2 textModifier = androidx.compose.foundation.layout.a_2.x(layoutModifier, 0.0F, 1, 1);
                r7.b(text, textModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl,
                        textFlags | dirty << 3 & 0x380, 0, 65528);
                composerImpl.u(false);
                b0.a2_2 scope = composerImpl.y();
                if (scope != null) {
                    scope.d = new MathLambda(text, color, layoutModifier, changed, defaults, 2);
                }
                return;
            }
            composerImpl.u(false);
            m0.m_2 viewModifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.g(layoutModifier),
                    ((x1.d_2) height.getValue()).m);
            // Five keys here against four in renderMathBlock: the direction string is added, and
            // the JSON string is keyed in place of the raw text.
            Object[] factoryKeys = {colorHex, json, direction, rendered, height};
            composerImpl.i0(-568225417);
            boolean factoryChanged = false;
            for (int keyIndex = 0; keyIndex < 5; keyIndex++) {
                factoryChanged |= composerImpl.f(factoryKeys[keyIndex]);
            }
            Object factory = composerImpl.K();
            if (factoryChanged || factory == empty) {
                factory = new MathViewFactory(colorHex, json, direction, rendered, height);
                composerImpl.v0(factory);
            }
            composerImpl.u(false);
            e7.x.b((v6.c_2) factory, viewModifier, null, PlannerNavLambda.INLINE_CONTENT, null, composerImpl, 3072, 20);
        }
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new MathLambda(text, color, layoutModifier, changed, defaults, 3);
        }
    }

    /**
     * Draws one block according to its type, each type under its own i0 key. ThematicBreak.primary
     * gives a spacer of height 6, and secondary a full-width line of height 1 with 7 of vertical
     * padding in textColor at 18% alpha. Math goes to renderMath when mathSimplified is set and to
     * renderMathBlock otherwise; MathText likewise goes to plain text or renderLabeledItem. Any
     * other type draws nothing.
     */
    public static final void renderBlock(MarkdownBlock block, long textColor, boolean mathSimplified, b0.i_2 composer, int changed) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(-965727059);
        int rtlDirection = 2;
        int changedFlags;
        if ((changed & 0xe) == 0) {
            changedFlags = (composerImpl.f(block) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 0x70) == 0) {
            changedFlags |= composerImpl.e(textColor) ? 32 : 16;
        }
        int dirty = (changed & 0x380) == 0 ? changedFlags | (composerImpl.g(mathSimplified) ? 256 : 128) : changedFlags;
        if ((dirty & 0x2db) == 146 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            boolean isSpacer = PlannerComposables.equalsNullSafe(block, ThematicBreak.primary);
            m0.j_2 modifierCompanion = m0.j_2.c;
            if (isSpacer) {
                composerImpl.i0(-1125449063);
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.h(modifierCompanion, 6), composerImpl, 6);
                composerImpl.u(false);
            } else if (PlannerComposables.equalsNullSafe(block, ThematicBreak.secondary)) {
                composerImpl.i0(-1125449006);
                androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                        1.0F), 0.0F, 7, 1), 1), r0.q_2.b(textColor, 0.18F)), composerImpl, 0);
                composerImpl.u(false);
            } else if (block instanceof Heading) {
                composerImpl.i0(-1125448777);
                // textColor's slot is already at 0x70, where renderHeading has color; the block
                // slot is not forwarded because the heading text is a different value from block.
                renderHeading((l1.e_2) ((Heading) block).content, textColor, composerImpl, dirty & 0x70);
                composerImpl.u(false);
            } else if (block instanceof Bullet) {
                composerImpl.i0(-1125448718);
                Bullet bullet = (Bullet) block;
                // dirty << 3 & 0x380 moves textColor's slot to the third position, where
                // renderNumberedItem has color; the prefix, text and indent slots stay 0 for that
                // function to fill.
                renderNumberedItem(bullet.marker, (l1.e_2) bullet.content, textColor, bullet.level, composerImpl, dirty << 3 & 0x380, 0);
                composerImpl.u(false);
            } else if (block instanceof Blockquote) {
                composerImpl.i0(-1125448590);
                Blockquote quote = (Blockquote) block;
                renderBlockquote((l1.e_2) quote.content, textColor, quote.level, composerImpl, dirty & 0x70, 0);
                composerImpl.u(false);
            } else if (block instanceof Code) {
                composerImpl.i0(-1125448505);
                Code code = (Code) block;
                renderCodeBlock((l1.e_2) code.content, code.language, textColor, composerImpl, dirty << 3 & 0x380);
                composerImpl.u(false);
            } else if (block instanceof Math) {
                composerImpl.i0(-1125448109);
                if (mathSimplified) {
                    composerImpl.i0(-1125448094);
                    renderMath(((Math) block).latex, textColor, composerImpl, dirty & 0x70);
                    composerImpl.u(false);
                } else {
                    composerImpl.i0(-1125448027);
                    // defaults 4 marks the modifier as omitted, so renderMathBlock replaces the
                    // null with m0.j_2.c.
                    renderMathBlock(((Math) block).latex, textColor, null, composerImpl, dirty & 0x70, 4);
                    composerImpl.u(false);
                }
                composerImpl.u(false);
            } else if (block instanceof MathText) {
                composerImpl.i0(-1125447936);
                if (mathSimplified) {
                    composerImpl.i0(-1125447921);
                    MathText mathText = (MathText) block;
                    String prefix = mathText.marker;
                    // Simplified MathText becomes one plain string: marker "3." and text "x^2"
                    // give "3. x^2", and a null marker gives the text alone. The direction comes
                    // from the text without the marker.
                    String prefixWithSpace = prefix != null ? prefix.concat(" ") : "";
                    String latex = mathText.text;
                    String text = prefixWithSpace + latex;
                    l1.e0_2 bodyStyle = ((s7) composerImpl.l(t7.a)).j;
                    int textDirection = !PlannerComposables.isMostlyRtl(latex) ? 1 : rtlDirection;
                    l1.e0_2 style = l1.e0_2.b(bodyStyle, 0L, null, new w1.n_2(textDirection), 16711679);
                    m0.m_2 textModifier = androidx.compose.foundation.layout.a_2.x(modifierCompanion, 0.0F, 1, 1);
                    r7.b(text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl,
                            dirty << 3 & 0x380 | 0x30, 0, 65528);
                    composerImpl.u(false);
                } else {
                    composerImpl.i0(-1125447327);
                    MathText mathText = (MathText) block;
                    renderLabeledItem(mathText.marker, mathText.text, textColor, composerImpl, dirty << 3 & 0x380);
                    composerImpl.u(false);
                }
                composerImpl.u(false);
            } else if (block instanceof Paragraph) {
                composerImpl.i0(-1125447192);
                Paragraph paragraph = (Paragraph) block;
                l1.e_2 annotatedText = paragraph.text;
                l1.e0_2 bodyStyle = ((s7) composerImpl.l(t7.a)).j;
                int textDirection = textDirectionOf(paragraph.text);
                l1.e0_2 style = l1.e0_2.b(bodyStyle, 0L, null, new w1.n_2(textDirection), 16711679);
                m0.m_2 textModifier = androidx.compose.foundation.layout.a_2.x(modifierCompanion, 0.0F, 1, 1);
                // Same body style and direction handling as headings and quotes, with 1 of
                // vertical padding; textColor's slot is moved to 0x380 for r7.c's third argument.
                r7.c(annotatedText, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, style, composerImpl,
                        dirty << 3 & 0x380 | 0x30, 0, 131064);
                composerImpl.u(false);
            } else if (block instanceof Table) {
                composerImpl.i0(-1125446897);
                Table table = (Table) block;
                renderTable(table.header, table.rows, textColor, composerImpl, dirty << 3 & 0x380 | 0x48);
                composerImpl.u(false);
            } else {
                composerImpl.i0(-1125446821);
                composerImpl.u(false);
            }
        }
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new c2_2(block, textColor, mathSimplified, changed, 2);
        }
    }

    /**
     * Plain form of a formula: the LaTeX source as monospace text in style field k at 72% alpha,
     * full width, with 6 of vertical padding. renderBlock uses it in simplified mode and
     * renderMathBlock when its fallback flag is set.
     */
    public static final void renderMath(String text, long color, b0.i_2 composer, int changed) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(2130358519);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = changed | (composerImpl.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.e(color) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.H()) {
            composerImpl.c0();
        } else {
            long currentColor = r0.q_2.b(color, 0.72F);
            l1.e0_2 bodyStyle = ((s7) composerImpl.l(t7.a)).k;
            q1.e0_2 monoFont = q1.s_2.o;
            r7.b(text, androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.layout.d_2.f(m0.j_2.c, 1.0F),
                    0.0F, 6, 1), currentColor, 0L, null, null, monoFont, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl,
                    dirty & 0xe | 0x30, 0, 65464);
        }
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new MathLambda(text, color, null, changed, 0, 4);
        }
    }

    /**
     * Draws one table row with one cell per entry in columnWidths, each a fixed width taken from
     * x1.d_2.m with cellHorizontalPadding at its sides. Cells beyond the number of widths are not
     * drawn and missing cells show a remembered empty text, so three widths with cells [x, y] draw
     * x, y and one empty cell. Header rows get a background of textColor at 8% alpha and weight
     * q1.d0_2.t; other rows use r0.q_2.f.
     */
    public static final void renderTableRow(List cells, List columnWidths, long textColor, boolean headerStyle, b0.i_2 composer, int changed) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.j0(133710068);
        // Remembered once with no keys, so every missing cell in this row uses the same empty text
        // instance.
        composerImpl.i0(-492369756);
        Object rememberedText = composerImpl.K();
        if (rememberedText == a1.n_2.u) {
            rememberedText = new l1.e_2("", null, 6);
            composerImpl.v0(rememberedText);
        }
        composerImpl.u(false);
        l1.e_2 emptyText = (l1.e_2) rememberedText;
        m0.j_2 modifierCompanion = m0.j_2.c;
        m0.m_2 rowModifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.f(modifierCompanion,
                1.0F), headerStyle ? r0.q_2.b(textColor, 0.08F) : r0.q_2.f), tableRowPadding, 7);
        composerImpl.i0(693286680);
        d1.i0_2 measurePolicy = n.j1_2.a(n.j_2.a, d2_2.x_2, composerImpl);
        composerImpl.i0(-1323940314);
        int compoundKeyHash = composerImpl.N;
        u1_2 localMap = composerImpl.o();
        f1.h_2.d.getClass();
        f1.y_2 nodeFactory = f1.g_2.b;
        i0.b_2 content = androidx.compose.ui.layout.a_2.n(rowModifier);
        if (!(composerImpl.a instanceof b0.c_2)) {
            e7.x.A0();
            throw null;
        }
        composerImpl.l0();
        if (composerImpl.M) {
            composerImpl.n(nodeFactory);
        } else {
            composerImpl.x0();
        }
        e7.x.P0(composerImpl, measurePolicy, f1.g_2.f);
        e7.x.P0(composerImpl, localMap, f1.g_2.e);
        v0.z_2 setCompoundKeyHash = f1.g_2.i;
        if (composerImpl.M || !PlannerComposables.equalsNullSafe(composerImpl.K(), compoundKeyHash)) {
            androidx.activity.e_2.p(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash);
        }
        s2_2 updater = new s2_2(composerImpl);
        int column = 0;
        i.j_2.v(0, content, updater, composerImpl, 2058660585, 700882797);
        for (Object widthValue : columnWidths) {
            int nextColumn = column + 1;
            // column counts up from 0 and can only turn negative through int overflow, which
            // throwIndexOverflow reports.
            if (column < 0) {
                PlannerComposables.throwIndexOverflow();
                throw null;
            }
            float width = ((x1.d_2) widthValue).m;
            l1.e_2 cell = (l1.e_2) (column >= 0 && column <= PlannerComposables.lastIndex(cells) ? cells.get(column) : emptyText);
            l1.e0_2 bodyStyle = ((s7) composerImpl.l(t7.a)).k;
            int textDirection = textDirectionOf(cell);
            l1.e0_2 cellStyle = l1.e0_2.b(bodyStyle, 0L, null, new w1.n_2(textDirection), 16711679);
            q1.d0_2 fontWeight = headerStyle ? q1.d0_2.t : null;
            // changed & 0x380 forwards textColor's slot, which is third both in this function and
            // in r7.c.
            r7.c(cell,
                    androidx.compose.foundation.layout.a_2.x(androidx.compose.foundation.layout.d_2.q(modifierCompanion, width), cellHorizontalPadding, 0.0F,
                    2), textColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cellStyle, composerImpl, changed & 0x380, 0,
                    131032);
            column = nextColumn;
        }
        i.j_2.y(composerImpl, false, false, true, false);
        composerImpl.u(false);
        b0.a2_2 scope = composerImpl.y();
        if (scope != null) {
            scope.d = new ChipListLambda(cells, columnWidths, textColor, headerStyle, changed);
        }
    }

    /**
     * 2 when PlannerComposables.isMostlyRtl reports the string, else 1; these codes are passed to
     * w1.n_2 throughout the file.
     */
    public static final int textDirectionOf(l1.e_2 text) {
        return PlannerComposables.isMostlyRtl(text.a) ? 2 : 1;
    }

    /**
     * Formats the low 24 bits of androidx.compose.ui.graphics.a_2.s(color) as six upper-case hex
     * digits after "#", dropping any higher bits; an int of 0x1234 gives "#001234". Used to pass
     * colours to MathViewFactory.
     */
    public static final String toHexColor(long color) {
        String format = String.format("#%06X",
                Arrays.copyOf(new Object[]{Integer.valueOf(androidx.compose.ui.graphics.a_2.s(color) & 0xffffff)}, 1));
        return format;
    }

    /**
     * Decides whether a list item or paragraph becomes MathText. It is true for any \( … \) or \[
     * … \] on the line, for "$$" anywhere but at the very start, or for a dollar span containing
     * one of \ ^ _ { } =. "Use $x^2$" is math; "$5 and $10" is not, because its only candidate
     * ends in a space; "$x$" is not either, having none of those characters.
     */
    public static final boolean hasMathSyntax(String text) {
        if (inlineParenMathRegex.a(text)) {
            return true;
        }
        if (displayBracketMathRegex.a(text)) {
            return true;
        }
        if (d7.k_2.p2(text, "$$", false) && !text.startsWith("$$")) {
            return true;
        }
        for (Iterator iterator = d7.f_2.c(inlineDollarMathRegex, text).iterator(); iterator.hasNext();) {
            d7.d_2 match = (d7.d_2) iterator.next();
            String mathContent = match.a.group();
            for (int position = 0; position < mathContent.length(); position++) {
                if (d7.k_2.q2("\\^_{}=", mathContent.charAt(position))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts pipes anywhere in the line: "a | b | c" and "x || y" both qualify, "a | b" does not.
     * renderMarkdown combines this with the separator test before treating lines as a table.
     */
    public static final boolean isTableRow(String line) {
        int pipeCount = 0;
        for (int position = 0; position < line.length(); position++) {
            if (line.charAt(position) == '|') {
                pipeCount++;
            }
        }
        return pipeCount >= 2;
    }

    public static final String toJsonString(String value) {
        return androidx.activity.e_2.k("\"",
                d7.k_2.H2(d7.k_2.H2(d7.k_2.H2(d7.k_2.H2(d7.k_2.H2(d7.k_2.H2(d7.k_2.H2(value, "\\", "\\\\"), "\"", "\\\""),
                "\n", "\\n"), "\r", "\\r"), "<", "\\u003c"), ">", "\\u003e"), "&", "\\u0026"), "\"");
    }

    /**
     * Returns the laid-out width of text in one style, or 0 for an empty string. It builds a
     * request with soft wrap off, overflow 1 and Integer.MAX_VALUE lines, looks in measurer.d for
     * a cached result and, on a miss, lays the text out and stores the result there when that
     * cache exists.
     */
    public static final float measureTextWidth(l1.c0_2 measurer, l1.e0_2 style, String text) {
        float width;
        if (text.length() == 0) {
            width = 0.0F;
        } else {
            l1.e_2 annotatedText = new l1.e_2(text, null, 6);
            m6.s_2 placeholders = m6.s_2.m;
            long constraints = f.f_2.v(0, 0, 15);
            x1.j_2 layoutDirection = measurer.c;
            x1.b_2 density = measurer.b;
            q1.r_2 fontFamilyResolver = measurer.a;
            l1.a0_2 request = new l1.a0_2(annotatedText, style, placeholders, Integer.MAX_VALUE, false, 1, density, layoutDirection, fontFamilyResolver, constraints);
            p.j_2 cache = measurer.d;
            l1.b0_2 cached;
            if (cache != null) {
                cached = (l1.b0_2) ((p1.a_2) cache.b).a(new l1.h_2(request));
                // A cached entry is discarded when cached.b.a.b() is true, which forces a fresh
                // layout below.
                if (cached == null || cached.b.a.b()) {
                    cached = null;
                }
            } else {
                cached = null;
            }
            l1.b0_2 result;
            if (cached != null) {
                l1.j_2 paragraph = cached.b;
                long size = f.f_2.q0(constraints, t.b1_2.l((int) (float) java.lang.Math.ceil(paragraph.d), (int) (float) java.lang.Math.ceil(paragraph.e)));
                result = new l1.b0_2(request, paragraph, size);
            } else {
                l1.e_2 requestText = request.a;
                l1.e0_2 resolvedStyle = z4.s_2.s0(request.b, request.h);
                x1.b_2 requestDensity = request.g;
                q1.r_2 requestResolver = request.i_3;
                List requestPlaceholders = request.c;
                l1.l_2 intrinsics = new l1.l_2(requestText, resolvedStyle, requestPlaceholders, requestDensity, requestResolver);
                long requestConstraints = request.j;
                int minWidth = x1.a_2.j(requestConstraints);
                boolean softWrap = request.e;
                int overflow = request.f;
                int maxWidth;
                // With soft wrap false and overflow 1 as passed above, this takes the else path,
                // so maxWidth is Integer.MAX_VALUE and maxLines below is request.d, also
                // Integer.MAX_VALUE.
                if ((softWrap || overflow == 2) && x1.a_2.d(requestConstraints)) {
                    maxWidth = x1.a_2.h(requestConstraints);
                } else {
                    maxWidth = Integer.MAX_VALUE;
                }
                int maxLines = !softWrap && overflow == 2 ? 1 : request.d;
                int layoutWidth = minWidth != maxWidth ? e7.x.U((int) (float) java.lang.Math.ceil(intrinsics.c()), minWidth, maxWidth) : maxWidth;
                l1.j_2 paragraph = new l1.j_2(intrinsics, f.f_2.v(layoutWidth, x1.a_2.g(requestConstraints), 5), maxLines, overflow == 2);
                result = new l1.b0_2(request, paragraph,
                        f.f_2.q0(requestConstraints, t.b1_2.l((int) (float) java.lang.Math.ceil(paragraph.d), (int) (float) java.lang.Math.ceil(paragraph.e))));
                if (cache != null) {
                    ((p1.a_2) cache.b).b(new l1.h_2(request), result);
                }
            }
            // result.c packs the size; its upper 32 bits are the width as an int, which is widened
            // to the float returned.
            width = (int) (result.c >> 32);
        }
        return width;
    }

    /**
     * Turns inline markers into styled text in two passes. The scan records spans for **bold**,
     * _italic_, `code`, ~~strike~~ and [text](url), jumping past each one it finds; the second
     * pass appends the gaps unstyled and each span's inner text with its style. Spans do not nest:
     * "**_x_**" shows "_x_" in bold. A link keeps only its bracket text, coloured and underlined,
     * and the URL is dropped.
     */
    public static final l1.e_2 parseInlineSpans(String text) {
        l1.c_2 builder = new l1.c_2();
        ArrayList spans = new ArrayList<>();
        int lastEnd = 0;
        int pos = 0;
        while (pos < text.length()) {
            int end;
            // An unclosed "**" skips the other marker checks at this position and moves on by one
            // character.
            if (text.startsWith("**", pos)) {
                int contentStart = pos + 2;
                int close = d7.k_2.x2(text, "**", contentStart, false, 4);
                // A negative search result means no closing marker; any found index lies after
                // contentStart, which is already past 0.
                if (close > 0) {
                    end = close + 2;
                    String content = text.substring(contentStart, close);
                    spans.add(new Span(pos, end, "bold", content));
                    pos = end;
                    continue;
                }
            } else {
                // Any pair of underscores makes an italic span, so "a_b_c" shows "abc" with "b" in
                // italic.
                if (text.startsWith("_", pos)) {
                    int contentStart = pos + 1;
                    if (d7.k_2.x2(text, "_", contentStart, false, 4) > 0) {
                        int close = d7.k_2.x2(text, "_", contentStart, false, 4);
                        end = close + 1;
                        String content = text.substring(contentStart, close);
                        spans.add(new Span(pos, end, "italic", content));
                        pos = end;
                        continue;
                    }
                }
                if (text.startsWith("`", pos)) {
                    int contentStart = pos + 1;
                    if (d7.k_2.x2(text, "`", contentStart, false, 4) > 0) {
                        int close = d7.k_2.x2(text, "`", contentStart, false, 4);
                        end = close + 1;
                        String content = text.substring(contentStart, close);
                        spans.add(new Span(pos, end, "code", content));
                        pos = end;
                        continue;
                    }
                }
                if (text.startsWith("~~", pos)) {
                    int contentStart = pos + 2;
                    if (d7.k_2.x2(text, "~~", contentStart, false, 4) > 0) {
                        int close = d7.k_2.x2(text, "~~", contentStart, false, 4);
                        end = close + 2;
                        String content = text.substring(contentStart, close);
                        spans.add(new Span(pos, end, "strike", content));
                        pos = end;
                        continue;
                    }
                }
                // A link needs "]" directly before "(" and a ")" after at least one URL character:
                // "[a](x)" becomes one span from "[" through ")", while "[a] (x)" and "[a]()" stay
                // plain.
                if (text.startsWith("[", pos)) {
                    int closeBracket = d7.k_2.x2(text, "]", pos, false, 4);
                    if (closeBracket > pos) {
                        int parenIndex = closeBracket + 1;
                        if (parenIndex < text.length() && text.charAt(parenIndex) == '(') {
                            int urlStart = closeBracket + 2;
                            end = d7.k_2.x2(text, ")", urlStart, false, 4);
                            if (end > urlStart) {
                                end++;
                                String content = text.substring(pos + 1, closeBracket);
                                spans.add(new Span(pos, end, "link", content));
                                pos = end;
                                continue;
                            }
                        }
                    }
                }
            }
            pos++;
        }
        // With no spans the whole text is appended as one plain run.
        if (spans.isEmpty()) {
            builder.b(text);
        } else {
            // Spans are sorted with the b0.r_2(10) comparator; the scan already produces them left
            // to right without overlap, because pos jumps past each span.
            for (Span span : (List<Span>) m6.q_2.L2(new b0.r_2(10), spans)) {
                // For "a **b** _c_" the spans are bold 2–7 with "b" and italic 8–11 with "c",
                // giving "a " plain, "b" bold, " " plain and "c" italic.
                int spanStart = span.start;
                if (spanStart > lastEnd) {
                    String before = text.substring(lastEnd, spanStart);
                    builder.b(before);
                }
                String type = span.type;
                String spanContent = "";
                String content = span.content;
                switch (type) {
                    case "italic": {
                        q1.z_2 italic = new q1.z_2(1);
                        int styleIndex = builder.e(new l1.x(0L, 0L, null, italic, null, null, null, 0L, null, null, null, 0L, null,
                                null, null, 65527));
                        if (content != null) {
                            spanContent = content;
                        }
                        try {
                            builder.b(spanContent);
                        } finally {
                            builder.d(styleIndex);
                        }
                        break;
                    }
                    case "strike": {
                        w1.m_2 lineThrough = w1.m_2.d;
                        int styleIndex = builder.e(new l1.x(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, lineThrough,
                                null, null, 61439));
                        if (content != null) {
                            spanContent = content;
                        }
                        try {
                            builder.b(spanContent);
                        } finally {
                            builder.d(styleIndex);
                        }
                        break;
                    }
                    case "bold": {
                        q1.d0_2 bold = q1.d0_2.t;
                        int styleIndex = builder.e(new l1.x(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, null, 65531));
                        if (content != null) {
                            spanContent = content;
                        }
                        try {
                            builder.b(spanContent);
                        } finally {
                            builder.d(styleIndex);
                        }
                        break;
                    }
                    case "code": {
                        q1.e0_2 monoFont = q1.s_2.o;
                        // Code spans use the monospace family on a tinted background at 30% alpha.
                        long background = r0.q_2.b(androidx.compose.ui.graphics.a_2.c(4282400832L), 0.3F);
                        int styleIndex = builder.e(new l1.x(0L, 0L, null, null, null, monoFont, null, 0L, null, null, null, background, null,
                                null, null, 63455));
                        if (content != null) {
                            spanContent = content;
                        }
                        try {
                            builder.b(spanContent);
                        } finally {
                            builder.d(styleIndex);
                        }
                        break;
                    }
                    case "link": {
                        // Links get a fixed colour and underline; the span carries no URL, so
                        // nothing here makes the text clickable.
                        long linkColor = androidx.compose.ui.graphics.a_2.c(4280391411L);
                        w1.m_2 underline = w1.m_2.c;
                        int styleIndex = builder.e(new l1.x(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline,
                                null, null, 61438));
                        if (content != null) {
                            spanContent = content;
                        }
                        try {
                            builder.b(spanContent);
                        } finally {
                            builder.d(styleIndex);
                        }
                        break;
                    }
                    default:
                        break;
                }
                // lastEnd moves to the span's end for every type, so the marker characters of a
                // span never appear in the output.
                lastEnd = span.end;
            }
            // Text after the last span is appended unstyled.
            if (lastEnd < text.length()) {
                String rest = text.substring(lastEnd);
                builder.b(rest);
            }
        }
        return builder.f();
    }

    /**
     * Splits a table line into cells after removing one leading and one trailing pipe, each cell
     * passed through R2: "| a | b |" and "a | b" both give [a, b], and "| a || b |" keeps an empty
     * middle cell, giving [a, , b].
     */
    public static final ArrayList splitTableCells(String row) {
        Iterable parts = d7.k_2.K2(d7.k_2.F2("|", d7.k_2.E2("|", d7.k_2.R2(row).toString())), new String[]{"|"});
        ArrayList cells = new ArrayList<>(d7.h_2.k2(parts));
        for (String part : (Iterable<String>) parts) {
            cells.add(d7.k_2.R2(part).toString());
        }
        return cells;
    }
}
