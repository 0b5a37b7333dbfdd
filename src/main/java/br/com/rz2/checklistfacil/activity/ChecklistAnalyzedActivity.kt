/*
 * Shows ListChecklistAnalyzedFragment under a toolbar tinted with the session's system color, and
 * turns the toolbar search into text posted on
 * ChecklistReprovedViewModel.searchTextMutableLiveData. onCreateOptionsMenu trims the checklist
 * menu and wires the search view and its close button, the query callbacks post each query, and
 * the update-data item opens NewUpdateDataActivity.
 */
package br.com.rz2.checklistfacil.activity

import events.AppEventListener
import app.ui.binding.FrameContainerBinding
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.base.BaseActivity
import br.com.rz2.checklistfacil.fragments.ListChecklistAnalyzedFragment
import br.com.rz2.checklistfacil.kotlin.updatedata.views.NewUpdateDataActivity
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.ScreenUtils
import br.com.rz2.checklistfacil.viewmodel.ChecklistReprovedViewModel

class ChecklistAnalyzedActivity : BaseActivity(), AppEventListener, SearchView.OnQueryTextListener {

    private lateinit var binding: FrameContainerBinding
    /**
     * Scoped to this activity by viewModels(); every search callback below posts into its
     * searchTextMutableLiveData.
     */
    private val checklistReprovedViewModel by viewModels<ChecklistReprovedViewModel>()
    override fun enableRoutes() {

    }

    override fun logginAgain() {

    }

    override fun getLayoutResource(): Int {
        return R.layout.base_fragment_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // layoutResource is the getLayoutResource() value; the binding has to exist before
        // setupColors reads the toolbar from it.
        binding = DataBindingUtil.setContentView(this, layoutResource)
        setupColors()

        setSupportActionBar(binding.commonActionBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only on a fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(binding.container.id, ListChecklistAnalyzedFragment())
                .commit()
        }
    }

    private fun setupColors() {
        val systemColor = SessionRepository.getSession().systemColor
        // Colors apply only to values longer than three characters; a four-character value passes,
        // while null or a three-character value keeps the default theme.
        if (systemColor != null && systemColor.length > 3) {
            val screenUtils = ScreenUtils(systemColor, window)
            screenUtils.changeColor(supportActionBar, binding.commonActionBar.toolbar)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.checklist_menu, menu)
        // With no menu the search wiring is skipped, yet true is still returned so the menu is
        // displayed.
        menu?.let {
            it.removeItem(R.id.action_bar_copy_url)
            it.removeItem(R.id.action_bar_configuration)
            val searchMenuItem: MenuItem = it.findItem(R.id.action_bar_search)
            // The item shows as an icon and expands into the search field, which the close button
            // collapses again.
            searchMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
            val searchView: SearchView = searchMenuItem.actionView as SearchView
            val showAllResultButton = searchView.findViewById<ImageView>(R.id.search_close_btn)
            // Replaces the close button's default click: it clears focus, collapses the view and
            // the item, then posts an empty query directly to the view model.
            showAllResultButton?.setOnClickListener { _ ->
                searchView.clearFocus()
                searchView.onActionViewCollapsed()
                searchMenuItem.collapseActionView()
                checklistReprovedViewModel.searchTextMutableLiveData.postValue("")
            }
            searchView.setOnQueryTextListener(this)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_bar_update_data -> {
                updateData()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun updateData() {
        val updateData = Intent(applicationContext, NewUpdateDataActivity::class.java)
        startActivity(updateData)
    }

    /**
     * Up navigation goes through onBackPressed, so it behaves like the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * postValue delivers on the main thread later, and if several values are posted before
     * delivery only the last reaches observers; returning false keeps the SearchView's default
     * handling.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        checklistReprovedViewModel.searchTextMutableLiveData.postValue(newText)
        return false
    }

    /**
     * Submit posts the same way; returning false lets the SearchView run its default submit
     * action.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        checklistReprovedViewModel.searchTextMutableLiveData.postValue(query)
        return false
    }
}
