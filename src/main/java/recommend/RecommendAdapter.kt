package recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SingleTextBinding
import app.route.Router
import com.garrovia.chat.common.net.entity.RecommendUserBean

/**
 * The recommended users shown when a list is empty, one row each; tapping a row opens that user's
 * detail page. It shows users itself, so the owner only notifies it after changing users.
 */
class RecommendAdapter(private val users: List<RecommendUserBean>) :
    RecyclerView.Adapter<RecommendAdapter.RecommendHolder>() {

    class RecommendHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendHolder =
        RecommendHolder(SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecommendHolder, position: Int) {
        val user = users[position]
        holder.binding.root.text = user.userId
        holder.binding.root.setOnClickListener {
            Router.navigateWithString("/home/userDetail", user.userId)
        }
    }

    override fun getItemCount(): Int = users.size
}
