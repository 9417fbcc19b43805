package permission

import android.widget.ImageView
import app.databinding.PermissionItemBindingBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdaro.yixi.R
import com.ixdaro.yixi.vos.PermissionVo

/**
 * The permissions the app asks for (adapter_permission rows). The binding shows name and
 * description; the icon is set here, since the binding does not bind it.
 */
class PermissionAdapter :
    BaseQuickAdapter<PermissionVo, BaseDataBindingHolder<PermissionItemBindingBase>>(R.layout.adapter_permission) {

    override fun convert(holder: BaseDataBindingHolder<PermissionItemBindingBase>, item: PermissionVo) {
        // The icon is a drawable resource id, set on every bind since rows are reused.
        holder.getView<ImageView>(R.id.ivIcon).setImageResource(item.icon)
        holder.dataBinding?.let {
            it.setPermission(item)
            // Applies the item now, so a reused row never shows the previous permission.
            it.executePendingBindings()
        }
    }
}
