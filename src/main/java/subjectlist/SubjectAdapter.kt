/*
 * Binds each Subject to its card through data binding; LoadMoreModule gives the adapter the
 * library's load-more support.
 */
package subjectlist

import app.databinding.SubjectItemBaseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdaro.yixi.R
import com.ixdaro.yixi.entities.Subject

/**
 * The subject list (adapter_subject cards), with load-more at its end.
 */
class SubjectAdapter :
    BaseQuickAdapter<Subject, BaseDataBindingHolder<SubjectItemBaseBinding>>(R.layout.adapter_subject),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<SubjectItemBaseBinding>, item: Subject) {
        holder.dataBinding?.let {
            it.setSubject(item)
            // Flushes the binding right away, so a recycled card does not show the previous
            // subject until the next frame.
            it.executePendingBindings()
        }
    }
}
