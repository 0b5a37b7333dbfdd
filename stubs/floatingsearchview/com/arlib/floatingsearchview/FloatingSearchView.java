// Stand-in for FloatingSearchView (com.arlib.floatingsearchview, not usable here): only what the app calls; a back button and a text field whose search key reports the query.
package com.arlib.floatingsearchview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

/** A search bar: the home (back arrow) button and the query field. */
public class FloatingSearchView extends LinearLayout {

    public interface OnHomeActionClickListener {
        void onHomeClicked();
    }

    public interface OnSearchListener {
        /**
         * Never called in this stub, since no suggestions are ever shown, unlike the library,
         * which calls it when a suggestion is tapped.
         */
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    private final ImageButton homeButton;
    private final EditText queryField;
    private OnHomeActionClickListener homeActionClickListener;
    private OnSearchListener searchListener;

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    /**
     * The library's own XML attributes, such as its left action mode, are not read here, so the
     * left button always shows the back arrow.
     */
    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        homeButton = new ImageButton(context);
        DrawerArrowDrawable arrow = new DrawerArrowDrawable(context);
        arrow.setProgress(1f);
        homeButton.setImageDrawable(arrow);
        homeButton.setBackground(null);
        homeButton.setOnClickListener(v -> {
            if (homeActionClickListener != null) {
                homeActionClickListener.onHomeClicked();
            }
        });
        addView(homeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        queryField = new EditText(context);
        queryField.setSingleLine(true);
        queryField.setInputType(InputType.TYPE_CLASS_TEXT);
        queryField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        queryField.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
                return false;
            }
            hideKeyboard();
            if (searchListener != null) {
                searchListener.onSearchAction(getQuery());
            }
            return true;
        });
        addView(queryField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnHomeActionClickListener(OnHomeActionClickListener listener) {
        homeActionClickListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    private String getQuery() {
        return queryField.getText().toString();
    }

    private void hideKeyboard() {
        queryField.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(queryField.getWindowToken(), 0);
        }
    }
}
