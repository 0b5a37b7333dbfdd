package br.com.rz2.checklistfacil.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.ActivitySearchBinding;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.fragments.ChecklistFragment;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Searches the items of the checklist being applied: each submitted query shows, below the search
 * bar, the items whose text matches it, answered in place as in the checklist screen.
 */
@AndroidEntryPoint
public class SearchActivity extends Hilt_SearchActivity {

    private static final String EXTRA_CHECKLIST_RESPONSE = "extra_checklist_response";
    private static final String EXTRA_CHECKLIST_ID = "extra_checklist_id";

    private ActivitySearchBinding binding;
    private ChecklistResponse checklistResponse;

    public static void startActivity(Context context, ChecklistResponse checklistResponse, int checklistId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_CHECKLIST_RESPONSE, checklistResponse);
        intent.putExtra(EXTRA_CHECKLIST_ID, checklistId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResource());

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            checklistResponse = intent.getExtras().getParcelable(EXTRA_CHECKLIST_RESPONSE);
        }
        if (checklistResponse == null) {
            Log.e(SearchActivity.class.getSimpleName(), "ChecklistResponse extra must not be null");
            finish();
            return;
        }

        binding.linearLayoutResults.setVisibility(View.GONE);
        binding.floatingSearchView.setOnHomeActionClickListener(this::finish);
        binding.floatingSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                search(searchSuggestion.getBody());
            }

            @Override
            public void onSearchAction(String currentQuery) {
                search(currentQuery);
            }
        });
    }

    /**
     * A blank query leaves the last results on screen.
     */
    private void search(String query) {
        if (query == null || query.trim().isEmpty()) {
            return;
        }
        binding.linearLayoutResults.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(binding.frameLayout.getId(),
                        ChecklistFragment.newInstanceForQuery(query.trim(), checklistResponse, ChecklistFragment.ListType.QUERY))
                .commit();
    }
}
