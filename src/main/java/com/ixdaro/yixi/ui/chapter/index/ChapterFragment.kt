/*
 * Shows chapters as a horizontal, page-snapping list loaded through Paging, with pull-to-refresh.
 * initData builds the adapter and starts feeding it paged data from the view model. initView
 * attaches that adapter to the RecyclerView and mirrors its refresh state onto the swipe spinner.
 * chapterAdapter is lateinit, so initData must have run before initView reads it. Tapping a
 * chapter opens ChapterActivity with that chapter's guid.
 */
package com.ixdaro.yixi.ui.chapter.index

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SwipeListBindingBase
import com.ixdaro.yixi.R
import com.ixdaro.yixi.ui.chapter.ChapterActivity
import app.ui.fragment.HiltBaseFragment
import common.ChapterAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChapterFragment : HiltBaseFragment<SwipeListBindingBase>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val viewModel by viewModels<ChapterViewModel>()

    private lateinit var chapterAdapter: ChapterAdapter

    override fun getLayoutId() = R.layout.fragment_chapter

    override fun initView() {
        binding.swipeRefreshLayout.apply {
            // 设置转圈的颜色
            setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark)
            // 设置转圈的背景颜色
            setProgressBackgroundColorSchemeResource(R.color.white)
            // This only asks the adapter to reload from the start; the spinner is turned off by
            // the load-state collector below.
            setOnRefreshListener { chapterAdapter.refresh() }
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                isSmoothScrollbarEnabled = false
            }
            adapter = chapterAdapter
            // 吸附对齐列表项
            PagerSnapHelper().attachToRecyclerView(this)
        }
        // 监听adapter变化情况
        lifecycleScope.launchWhenCreated {
            chapterAdapter.loadStateFlow.collectLatest {
                // isRefreshing 是否刷新，当使用Loadding动画时，需更改刷新状态
                binding.swipeRefreshLayout.isRefreshing = it.refresh is LoadState.Loading
            }
        }
    }

    override fun initData() {
        chapterAdapter = ChapterAdapter { chapter, _ ->
            Intent(requireContext(), ChapterActivity::class.java).apply {
                putExtra("chapter_detail", getString(R.string.chapter_detail))
                putExtra("chapter_guid", chapter.guid)
            }.also {
                requireContext().startActivity(it)
            }
        }
        binding.statueView.showLoading()
        lifecycleScope.launch {
            viewModel.getChapters().collectLatest {
                binding.statueView.showContent()
                // submitData suspends while this generation is active; collectLatest cancels it
                // when newer PagingData arrives.
                chapterAdapter.submitData(it)
            }
        }
    }
}
