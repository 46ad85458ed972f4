package viewholder

import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor is protected on a final class, so it is reachable only from inside.
 */
class BaseViewHolder protected constructor() : RecyclerView.ViewHolder(null)
