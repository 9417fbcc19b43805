/*
 * BaseQuickAdapter inflates each row from the given layout and calls convert for each item;
 * convert pushes the LoginDevice into the row's data binding.
 */
package device

import app.databinding.LoginDeviceItemBindingBase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ixdaro.yixi.R
import com.ixdaro.yixi.entities.LoginDevice

/**
 * The login devices of the account (adapter_login_device rows).
 */
class DeviceAdapter :
    BaseQuickAdapter<LoginDevice, BaseDataBindingHolder<LoginDeviceItemBindingBase>>(R.layout.adapter_login_device) {

    override fun convert(holder: BaseDataBindingHolder<LoginDeviceItemBindingBase>, item: LoginDevice) {
        // dataBinding is nullable, so a row without a binding is skipped rather than failing.
        holder.dataBinding?.let {
            it.setLoginDevice(item)
            it.executePendingBindings()
        }
    }
}
