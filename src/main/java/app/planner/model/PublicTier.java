/*
 * Describes a tier: code and name, optional limits on documents, storage and pages per document,
 * budget figures as strings, a feature list with a label map, and pricing with an optional
 * discount. It holds values only, with no validation or derived fields. The constructor stores all
 * fourteen arguments as given, and equals, hashCode and toString cover each of them.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;
import java.util.Map;

public final class PublicTier {
    public final String code;
    public final String name;
    /**
     * The three limits are boxed Integers and may be null. hashCode counts a null limit as 0, and
     * toString prints it as null.
     */
    public final Integer maxDocs;
    public final Integer storageMb;
    public final Integer maxPagesDoc;
    /**
     * Budget and price amounts are kept as text, so no rounding or currency arithmetic happens in
     * this class.
     */
    public final String budgetUsd;
    public final String budgetDuration;
    public final List features;
    public final Map featureLabels;
    public final String priceAmount;
    public final String priceCurrency;
    /**
     * discountActive, discountPercent and effectivePriceAmount are stored independently of each
     * other. Nothing here ties the effective price to priceAmount and the percent, so callers must
     * pass consistent values.
     */
    public final boolean discountActive;
    public final Integer discountPercent;
    public final String effectivePriceAmount;

    /**
     * No argument is checked, but code, featureLabels and effectivePriceAmount must be non-null
     * for hashCode, which dereferences them.
     */
    public PublicTier(String code, String name, Integer maxDocs, Integer storageMb, Integer maxPagesDoc, String budgetUsd, String budgetDuration, List features, Map featureLabels, String priceAmount, String priceCurrency, boolean discountActive, Integer discountPercent, String effectivePriceAmount) {
        this.code = code;
        this.name = name;
        this.maxDocs = maxDocs;
        this.storageMb = storageMb;
        this.maxPagesDoc = maxPagesDoc;
        this.budgetUsd = budgetUsd;
        this.budgetDuration = budgetDuration;
        this.features = features;
        this.featureLabels = featureLabels;
        this.priceAmount = priceAmount;
        this.priceCurrency = priceCurrency;
        this.discountActive = discountActive;
        this.discountPercent = discountPercent;
        this.effectivePriceAmount = effectivePriceAmount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PublicTier)) {
                return false;
            }
            PublicTier publicTier = (PublicTier) obj;
            // discountActive is compared with ==, and every other field goes through
            // PlannerComposables.areEqual.
            return PlannerComposables.areEqual(this.code, publicTier.code) && PlannerComposables.areEqual(this.name, publicTier.name) && PlannerComposables.areEqual(this.maxDocs, publicTier.maxDocs) && PlannerComposables.areEqual(this.storageMb, publicTier.storageMb) && PlannerComposables.areEqual(this.maxPagesDoc, publicTier.maxPagesDoc) && PlannerComposables.areEqual(this.budgetUsd, publicTier.budgetUsd) && PlannerComposables.areEqual(this.budgetDuration, publicTier.budgetDuration) && PlannerComposables.areEqual(this.features, publicTier.features) && PlannerComposables.areEqual(this.featureLabels, publicTier.featureLabels) && PlannerComposables.areEqual(this.priceAmount, publicTier.priceAmount) && PlannerComposables.areEqual(this.priceCurrency, publicTier.priceCurrency) && this.discountActive == publicTier.discountActive && PlannerComposables.areEqual(this.discountPercent, publicTier.discountPercent) && PlannerComposables.areEqual(this.effectivePriceAmount, publicTier.effectivePriceAmount);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31. A null maxDocs, storageMb,
        // maxPagesDoc or discountPercent adds 0, and effectivePriceAmount is added last without a
        // further multiply.
        int hc = this.code.hashCode() * 31;
        int hcName = e_2.c(this.name, hc, 31);
        int hcMaxDocs = (hcName + (this.maxDocs == null ? 0 : this.maxDocs.hashCode())) * 31;
        int hcStorageMb = (hcMaxDocs + (this.storageMb == null ? 0 : this.storageMb.hashCode())) * 31;
        int hcMaxPagesDoc = (hcStorageMb + (this.maxPagesDoc == null ? 0 : this.maxPagesDoc.hashCode())) * 31;
        int hcBudgetUsd = e_2.c(this.budgetUsd, hcMaxPagesDoc, 31);
        int hcBudgetDuration = e_2.c(this.budgetDuration, hcBudgetUsd, 31);
        int hcFeatures = e_2.c(this.features, hcBudgetDuration, 31);
        int hcFeatureLabels = (this.featureLabels.hashCode() + hcFeatures) * 31;
        int hcPriceAmount = e_2.c(this.priceAmount, hcFeatureLabels, 31);
        int hcPriceCurrency = e_2.c(this.priceCurrency, hcPriceAmount, 31);
        int hcDiscountActive = (hcPriceCurrency + (this.discountActive ? 1 : 0)) * 31;
        int hcDiscountPercent = (hcDiscountActive + (this.discountPercent != null ? this.discountPercent.hashCode() : 0)) * 31;
        return this.effectivePriceAmount.hashCode() + hcDiscountPercent;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PublicTier(code=");
        sb.append(this.code).append(", name=").append(this.name).append(", maxDocs=").append(this.maxDocs).append(", storageMb=").append(this.storageMb).append(", maxPagesDoc=").append(this.maxPagesDoc).append(", budgetUsd=").append(this.budgetUsd).append(", budgetDuration=").append(this.budgetDuration).append(", features=").append(this.features).append(", featureLabels=").append(this.featureLabels).append(", priceAmount=").append(this.priceAmount).append(", priceCurrency=").append(this.priceCurrency).append(", discountActive=").append(this.discountActive).append(", discountPercent=").append(this.discountPercent).append(", effectivePriceAmount=");
        // The builder, the last field and the closing parenthesis are handed together to
        // UrlBuilder.finish.
        return UrlBuilder.finish(sb, this.effectivePriceAmount, ")");
    }
}
