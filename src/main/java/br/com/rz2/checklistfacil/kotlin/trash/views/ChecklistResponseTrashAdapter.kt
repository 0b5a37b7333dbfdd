package br.com.rz2.checklistfacil.kotlin.trash.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.entity.ChecklistResponse

import timezone.TimeZoneProvider
import dateformat.DateFormatOptions

import validation.brazil.formatLocalizedDateTime

/**
 * Binds a fixed list of trashed responses; rows call back to the listener for the options menu.
 */
class ChecklistResponseTrashAdapter(
    val list: List<ChecklistResponse>,
    val callback: OptionClickListner
) : RecyclerView.Adapter<ChecklistResponseTrashAdapter.ViewHolder>() {

    interface OptionClickListner {
        fun optionClicked(view: View, checklistResponse: ChecklistResponse)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list never changes after construction, so the position indexes it directly.
        val checklistResponse = list[position]
        holder.checklistName.text = checklistResponse.checklist.name
        holder.evaluationId.text = checklistResponse.evaluationId.toString()
        holder.unityName.text = checklistResponse.checklist.unitName
        // Start and deletion dates use default formatting options for localized date and time
        // output.
        holder.startDate.text = checklistResponse.startDate.formatLocalizedDateTime(
            DateFormatOptions(),
            TimeZoneProvider()
        )
        holder.deletedDate.text = checklistResponse.deletedOnAppDate.formatLocalizedDateTime(
            DateFormatOptions(),
            TimeZoneProvider()
        )
        // The listener is reset on each bind so a recycled row reports its current response, not
        // an earlier one.
        holder.optionButton.setOnClickListener {
            callback.optionClicked(it, checklistResponse)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_view_checklistresponse_deleted, parent, false)

        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Views are looked up once per holder and reused across binds.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checklistName: TextView = itemView.findViewById(R.id.checklistName)
        val evaluationId: TextView = itemView.findViewById(R.id.evaluationId)
        val optionButton: ImageView = itemView.findViewById(R.id.optionButton)
        val unityName: TextView = itemView.findViewById(R.id.unityName)
        val startDate: TextView = itemView.findViewById(R.id.startDate)
        val deletedDate: TextView = itemView.findViewById(R.id.deletedDate)
    }

}
