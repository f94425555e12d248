/*
 * Normalizes citation references in text with NFKC first, then two regex rewrites using the
 * replacements held in PlannerNavLambda.
 */
package app.chat.render;

import java.text.Normalizer;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.planner.ui.PlannerNavLambda;

import regex.Regex;

public abstract class CitationText {

    public static final Regex pageRefPattern;

    public static final Regex sectionPattern;

    static {
        // Both patterns accept ASCII digits or the extra digit range in the class. The bracketed
        // form captures the page number in group 1 and the section number in group 2.
        pageRefPattern = new Regex("\\[\\s*(?:\u0635(?:\u0641\u062d\u0629)?|page)\\s*\\.?\\s*([0-9\u0660-\u0669]+)\\s*[\u060c,.]?\\s*\u00a7\\s*([0-9\u0660-\u0669]+)\\s*]");
        sectionPattern = new Regex("\u00a7\\s*([0-9\u0660-\u0669]+)");
    }

    public static final String normalizeCitations(String s) {
        PlannerComposables.checkParamNotNull(s, "s");
        String s2 = Normalizer.normalize(s, Normalizer.Form.NFKC);
        PlannerComposables.checkNotNull(s2, "normalized");
        // Order matters here: the section pattern would also match inside a bracketed reference,
        // so the bracketed form is rewritten first.
        String s3 = pageRefPattern.replace(s2, PlannerNavLambda.pageRefReplacement);
        String s4 = sectionPattern.replace(s3, PlannerNavLambda.sectionReplacement);
        return s4;
    }
}
