// Stand-in for FloatingSearchView's SearchSuggestion (com.arlib.floatingsearchview, not usable here): a suggestion shown under the search bar.
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {
    /** The text the suggestion shows, and the query it stands for. */
    String getBody();
}
