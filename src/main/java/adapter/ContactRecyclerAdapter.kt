/*
 * Lists address-book users as rows with a circle-cropped avatar and a name, and on tap routes to
 * the user detail path with the row's uid. The list comes from the constructor and can be swapped
 * whole through setContacts; a null list on either path is held as empty, so the count is 0.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.route.Router
import app.ui.databinding.SimpleRowBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garrovia.chat.common.net.entity.ContactUserBean

/**
 * The address-book rows: avatar and name (the remark when set, with the nickname under it).
 * Tapping a row opens that user's profile.
 */
open class ContactRecyclerAdapter(
    private val context: Context?,
    contacts: List<ContactUserBean>?
) : RecyclerView.Adapter<ContactRecyclerAdapter.ContactHolder>() {

    private var contacts: List<ContactUserBean> = contacts.orEmpty()

    class ContactHolder(val binding: SimpleRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Redraws every row because no difference between the old and new lists is worked out; the
     * lint warning about that is silenced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setContacts(list: List<ContactUserBean>?) {
        contacts = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = contacts.size

    /**
     * A null constructor context falls back to the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder =
        ContactHolder(SimpleRowBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val contact = contacts[position]
        val binding = holder.binding
        Glide.with(binding.icon).load(contact.avatar).apply(RequestOptions.circleCropTransform()).into(binding.icon)
        // Both branches set secondaryText's visibility, because a reused holder may still carry
        // the other branch's state.
        if (contact.remark.isNotEmpty()) {
            binding.primaryText.text = contact.remark
            binding.secondaryText.text = contact.nickname
            binding.secondaryText.visibility = View.VISIBLE
        } else {
            binding.primaryText.text = contact.nickname
            binding.secondaryText.visibility = View.GONE
        }
        // Each row's listener captures its own contact, so rebinding a reused holder also replaces
        // the target uid.
        binding.root.setOnClickListener { Router.navigateWithString("/home/userDetail", contact.uid) }
    }
}
