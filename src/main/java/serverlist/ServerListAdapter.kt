/*
 * Shows STServer rows with one radio button checked and moves the check on tap. selectedPosition
 * is shared by binding and the click handler. A tap stores the new index, rebinds the old and new
 * rows so only one radio stays checked, then reports the tapped server. setItems does not reset
 * the selection, so an old index carries over to a new list.
 */
package serverlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.R
import com.valbetor.wifi.network.analyzer.wifi.scanner.speedtest.speedTestNew.models.STServer

/**
 * Rows of speed-test servers with one selected; a tap selects the row and tells the listener.
 */
class ServerListAdapter(
    private val listener: ServerSelectListener,
    @Suppress("UNUSED_PARAMETER") preferences: AppPreferences,
) : RecyclerView.Adapter<ServerListAdapter.ServerViewHolder>() {

    interface ServerSelectListener {
        fun onServerSelected(server: STServer)
    }

    private val items = ArrayList<STServer>()
    /**
     * Starts at 0, so the first row shows as checked before any tap; an index past the end of the
     * list checks no row.
     */
    private var selectedPosition = 0

    /**
     * Only stores the index and redraws nothing, so it shows once rows are next bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setItems(servers: List<*>) {
        items.clear()
        // filterIsInstanceTo drops elements that are not STServer, so row positions count only the
        // servers kept.
        servers.filterIsInstanceTo(items)
        notifyDataSetChanged()
    }

    inner class ServerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sponsor: TextView = view.findViewById(R.id.serverSponsor)
        val name: TextView = view.findViewById(R.id.serverName)
        val radio: RadioButton = view.findViewById(R.id.serverSelected)

        init {
            view.setOnClickListener {
                val position = bindingAdapterPosition
                // RecyclerView gives NO_POSITION for a row that is being removed or whose data was
                // just reset; the tap is ignored then.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val previous = selectedPosition
                selectedPosition = position
                // Notifying both the previous and the new row updates just those two radios;
                // tapping the checked row rebinds it twice.
                notifyItemChanged(previous)
                notifyItemChanged(position)
                listener.onServerSelected(items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ServerViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_server, parent, false)
    )

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val server = items[position]
        holder.sponsor.text = server.sponsor
        holder.name.text = server.name
        holder.radio.isChecked = position == selectedPosition
    }

    override fun getItemCount() = items.size
}
