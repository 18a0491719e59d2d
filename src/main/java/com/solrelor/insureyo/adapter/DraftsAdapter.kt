/*
 * Shows a mutable list of customer profiles as rows, each with a name, phone number and first
 * initial on a randomly tinted circle, plus an options popup. The caller's list object is the
 * adapter's data, so deletions made here change it too. The Delete menu item calls deleteItem
 * first, then removes the profile and redraws every row, while Upload only calls uploadItem. Both
 * callbacks are optional properties that the owner sets after construction.
 */
package com.solrelor.insureyo.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.solrelor.insureyo.R
import com.solrelor.insureyo.databinding.CustomerItemBinding
import com.solrelor.insureyo.model.CustomerProfile
import java.util.Random

class DraftsAdapter(
    private val context:Context,
    val list: MutableList<CustomerProfile>
) : RecyclerView.Adapter<DraftsAdapterViewHolder>(){

    /**
     * A null callback skips the hook, but the row is still removed.
     */
    var deleteItem: ((CustomerProfile) -> Unit)? = null
    var uploadItem: ((CustomerProfile) -> Unit)? = null
    private lateinit var  binding: CustomerItemBinding


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DraftsAdapterViewHolder {
        binding= CustomerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return DraftsAdapterViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: DraftsAdapterViewHolder, position: Int) {
        // Keeps this holder from being reused for another position.
        holder.setIsRecyclable(false)
        // The views of this holder, not of the holder created last.
        val binding = CustomerItemBinding.bind(holder.itemView)
        val profile = list[position]
        binding.name.text = "${profile.first_name} ${profile.surname}"
        binding.address.text = profile.phone_number
        // Needs a non-empty first name.
        binding.iconText.text = "${profile.first_name.substring(0, 1)}"
        binding.iconProfile.setImageResource(R.drawable.bg_circle)
        // A new colour is picked on each bind, so a row's tint changes whenever it is rebound.
        val randomColor = getRandomColor()
        binding.iconProfile.setColorFilter(randomColor)
        binding.textViewOptions.visibility = View.VISIBLE

        // PopupMenu for options menu
        binding.textViewOptions.setOnClickListener {
            val popupMenu = PopupMenu(context, it)
            popupMenu.inflate(R.menu.draft_menu)
            popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener,
                MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    when (item.itemId) {
                        R.id.upload -> {
                           uploadItem?.let {
                               it(profile)
                           }
                            return true
                        }
                        R.id.delete -> {

                            deleteItem?.let {
                                it(profile)
                            }

                            // The position is looked up again at click time because removals shift
                            // positions after this row was bound.
                            val indexToRemove = list.indexOf(profile)
                            list.removeAt(indexToRemove)
                            // Rebinds all rows, so each gets a new random colour.
                            notifyDataSetChanged()
                            return true
                        }
                    }
                    // Returning false leaves other menu items unhandled.
                    return false
                }
            })
            popupMenu.show()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun getRandomColor(): Int {
        // Generate a random color
        val random = Random()
        return Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
    }
}
