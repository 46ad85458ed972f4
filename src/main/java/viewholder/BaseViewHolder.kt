/*
 * Generic RecyclerView view holder that wraps a single item view.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder<T> protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
