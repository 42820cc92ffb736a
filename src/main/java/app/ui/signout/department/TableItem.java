/*
 * One row for MicrobiologyAdapter: styled text plus a flag that picks the highlighted background.
 * The no-argument constructor gives empty text and no highlight.
 */
package app.ui.signout.department;

import android.text.SpannableStringBuilder;

import kotlin.jvm.internal.Intrinsics;


public final class TableItem {
    public boolean isHighlighted;
    public final SpannableStringBuilder spanText;

    public TableItem() {
        this(new SpannableStringBuilder(), false);
    }

    public TableItem(SpannableStringBuilder spannableStringBuilder, boolean highlighted) {
        // Rejects null text, so spanText is never null after construction.
        Intrinsics.checkNotNullParameter(spannableStringBuilder, "spanText");
        this.spanText = spannableStringBuilder;
        this.isHighlighted = highlighted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Both the text and the flag must match; spanText is compared through its own equals.
            return (obj instanceof TableItem) && Intrinsics.areEqual(this.spanText, ((TableItem) obj).spanText) && this.isHighlighted == ((TableItem) obj).isHighlighted;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SpannableStringBuilder spannableStringBuilder = this.spanText;
        // Worked example: for text with hash h, a highlighted item hashes to 31h + 1 and a plain
        // one to 31h, so changing the mutable isHighlighted changes the hash.
        int hashCode = (spannableStringBuilder != null ? spannableStringBuilder.hashCode() : 0) * 31;
        boolean highlighted = this.isHighlighted;
        if (highlighted) {
            highlighted = true;
        }
        return hashCode + (highlighted ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TableItem(spanText=");
        builder.append((Object) this.spanText);
        builder.append(", isHightlight=");
        builder.append(this.isHighlighted);
        builder.append(")");
        return builder.toString();
    }
}
