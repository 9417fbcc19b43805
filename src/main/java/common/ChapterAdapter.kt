/*
 * Binds each Chapter from the paging stream into a data-bound card and reports taps. The
 * guid-based diff callback lets PagingDataAdapter rebind only the cards whose chapters changed
 * between pages of data.
 */
package common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChapterItemBinding
import com.ixdaro.yixi.R
import com.ixdaro.yixi.entities.Chapter

/**
 * Paged list of chapter cards (adapter_chapter). A tap on a card hands its chapter and position
 * to onItemClick.
 */
class ChapterAdapter(
    private val onItemClick: (Chapter, Int) -> Unit
) : PagingDataAdapter<Chapter, ChapterAdapter.ChapterViewHolder>(DIFF_CALLBACK) {

    class ChapterViewHolder(val binding: ChapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        val binding = DataBindingUtil.inflate<ChapterItemBinding>(
            LayoutInflater.from(parent.context), R.layout.adapter_chapter, parent, false
        )
        return ChapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        // Paging can hand back null for a placeholder slot; such a row is left unbound.
        val chapter = getItem(position) ?: return
        holder.binding.setChapter(chapter)
        // Applies the binding now rather than on the next frame, so a recycled card never briefly
        // shows the previous chapter.
        holder.binding.executePendingBindings()
        // The position is read when the tap happens, not when the card was bound, so it stays
        // right after items above are inserted or removed.
        holder.itemView.setOnClickListener { onItemClick(chapter, holder.bindingAdapterPosition) }
    }

    companion object {
        /** Chapters are the same item when their guid is the same. */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Chapter>() {
            override fun areItemsTheSame(oldItem: Chapter, newItem: Chapter) = oldItem.guid == newItem.guid
            // Uses Chapter's equals to decide whether a card with the same guid must be rebound.
            override fun areContentsTheSame(oldItem: Chapter, newItem: Chapter) = oldItem == newItem
        }
    }
}
