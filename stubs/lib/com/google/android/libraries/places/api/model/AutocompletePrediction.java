// Stands in for Google Places' AutocompletePrediction: a place matching the typed query, with the matched text styled.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.Locale;

public final class AutocompletePrediction {
    private final String primaryText;
    private final String fullText;
    private final String query;

    public AutocompletePrediction(String primaryText, String fullText, String query) {
        this.primaryText = primaryText;
        this.fullText = fullText;
        this.query = query;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(fullText, matchStyle);
    }

    /**
     * Styles every case-insensitive occurrence of the query, where Places styles the ranges its
     * service matched; a null style or empty query leaves the text plain.
     */
    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString result = new SpannableString(text);
        if (matchStyle == null || query.isEmpty()) return result;
        String lower = text.toLowerCase(Locale.ROOT), match = query.toLowerCase(Locale.ROOT);
        for (int i = lower.indexOf(match); i >= 0; i = lower.indexOf(match, i + match.length())) {
            result.setSpan(CharacterStyle.wrap(matchStyle), i, i + match.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
