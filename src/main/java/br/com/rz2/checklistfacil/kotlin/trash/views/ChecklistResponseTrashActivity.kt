/*
 * Shows the app's trash: it loads deleted, unsynchronized checklist responses, lists them, and
 * lets the user restore one through a popup menu on each row. onCreate asks the view model to
 * load. The list observer installs a new adapter, and a row's option button calls optionClicked.
 * The restore choice goes to the view model, and the update observer then reloads the list and
 * shows a snackbar. The activity passes itself to every adapter as the click callback.
 */
package br.com.rz2.checklistfacil.kotlin.trash.views

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ChecklistsTrashBaseBinding

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.base.BaseActivity
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.kotlin.trash.viewmodels.ChecklistResponseTrashVM
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.ScreenUtils

class ChecklistResponseTrashActivity : BaseActivity(), ChecklistResponseTrashAdapter.OptionClickListner {

    private lateinit var binding: ChecklistsTrashBaseBinding
    private val checklistResponseTrashVM: ChecklistResponseTrashVM by viewModels()

    private fun recoveryChecklistReponse(checklistResponse: ChecklistResponse) {
        checklistResponseTrashVM.recoveryChecklistResponse(checklistResponse)
    }

    private fun setObervers() {
        // Each emission builds a fresh adapter and layout manager instead of updating the existing
        // adapter's data.
        checklistResponseTrashVM.checklistResponsesLiveData.observe(this) { checklistResponses ->
            if (checklistResponses.isNullOrEmpty()) {
                binding.content.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                val adapter = ChecklistResponseTrashAdapter(checklistResponses, this)
                binding.recyclerView.apply {
                    this.adapter = adapter
                    this.layoutManager = LinearLayoutManager(
                        this@ChecklistResponseTrashActivity,
                        RecyclerView.VERTICAL,
                        false
                    )
                }

            }
        }

        // The emitted value is ignored, so any emission triggers a reload and the "restored"
        // message.
        checklistResponseTrashVM.checklistResponseUpdateLiveData.observe(this) {
            checklistResponseTrashVM.getDeletedChecklistResponses()
            showSnackBar(getString(R.string.restaurada_do_lixo_classe_bin))
        }
    }

    private fun setupColor() {
        val systemColor = SessionRepository.getSession().systemColor
        systemColor?.let {
            // Colors change only for strings longer than three characters, so a null or a value of
            // up to three characters leaves the default colors.
            if (systemColor.length > 3) {
                val screenUtils = ScreenUtils(systemColor, window)
                screenUtils.changeColor(supportActionBar, binding.actionBar.toolbar)
            }
        }
    }


    /**
     * Returns 0, and the layout comes from view binding in onCreate.
     */
    override fun getLayoutResource(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChecklistsTrashBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The load runs before the observers are attached. LiveData still delivers the latest
        // value to an observer added later, so the first list is not lost.
        checklistResponseTrashVM.getDeletedChecklistResponses()
        setObervers()
        setSupportActionBar(binding.actionBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.lixeira_do_app)
        setupViews()
    }


    override fun optionClicked(view: View, checklistResponse: ChecklistResponse) {
        // Anchors the menu to the tapped row's option button, aligned to its right edge.
        val popup = PopupMenu(this, view, Gravity.RIGHT)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.list_item_checklist_trash, popup.menu)

        // Only restoreChecklist acts, and any other item is ignored. Returning true marks the
        // click as handled either way.
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.restoreChecklist -> {
                    recoveryChecklistReponse(checklistResponse)
                }

                else -> {

                }
            }
            true
        }
        popup.show()
    }

    fun setupViews() {
        setupColor()
    }


}
